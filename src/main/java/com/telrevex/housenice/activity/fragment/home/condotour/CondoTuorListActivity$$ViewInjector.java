/*
 * Binds the six view fields of CondoTuorListActivity (toolbar, its title text, the pull-to-refresh
 * list and the no-data, no-network and loading overlays) to layout views by id. Each view is cast
 * to its field's type, so a mismatched layout fails at inject time. findRequiredView fails on a
 * missing id, naming the field from the quoted string.
 */
package com.telrevex.housenice.activity.fragment.home.condotour;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class CondoTuorListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CondoTuorListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
        target.mToolBarTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'condoTourList'");
        target.condoTourList = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
        target.noData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
        target.noNetWork = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
        target.bgLoading = (LinearLayout) view;
    }

    /**
     * Nulls the same six fields so the activity stops holding its views.
     */
    public static void reset(CondoTuorListActivity target) {
        target.mToolBarTextView = null;
        target.mToolbar = null;
        target.condoTourList = null;
        target.noData = null;
        target.noNetWork = null;
        target.bgLoading = null;
    }
}
