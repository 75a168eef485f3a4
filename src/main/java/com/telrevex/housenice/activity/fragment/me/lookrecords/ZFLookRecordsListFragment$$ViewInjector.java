/*
 * Binds the four views that the rental look-records fragment uses from its inflated layout into
 * its package-visible fields, and clears them again. inject must run before the fragment uses the
 * fields. reset nulls each one, which the fragment's main-thread result handler checks for before
 * touching any view.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.view.pulltorefresh.library.PullToRefreshListView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class ZFLookRecordsListFragment$$ViewInjector {
    /**
     * Every lookup is required, so a missing id fails here; the casts assume a pull-to-refresh
     * list and three linear layouts.
     */
    public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.lookrecords.ZFLookRecordsListFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'lvRentHouse'");
        target.lvRentHouse = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.noData, "field 'noData'");
        target.noData = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.noNetWork, "field 'noNetWork'");
        target.noNetWork = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bgLoading, "field 'bgLoading'");
        target.bgLoading = (LinearLayout) view;
    }
    
    public static void reset(com.telrevex.housenice.activity.fragment.me.lookrecords.ZFLookRecordsListFragment target) {
        target.lvRentHouse = null;
        target.noData = null;
        target.noNetWork = null;
        target.bgLoading = null;
    }
}
