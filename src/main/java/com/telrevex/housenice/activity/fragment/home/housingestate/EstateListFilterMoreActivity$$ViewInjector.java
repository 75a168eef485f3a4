/*
 * Binds the toolbar, the two filter ListViews, the submit Button and the bottom layout of
 * EstateListFilterMoreActivity to its fields. It routes clicks on the submit button to submit(),
 * and reset clears those fields again.
 */
package com.telrevex.housenice.activity.fragment.home.housingestate;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class EstateListFilterMoreActivity$$ViewInjector {
  /**
   * Every lookup is required, so the source must already contain the home_secondhouse_filter_more
   * layout set in onCreate.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.housingestate.EstateListFilterMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_lvFilterContent, "field 'lvLeftList'");
    target.lvLeftList = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_lvFilterContentRank, "field 'lvRightList'");
    target.lvRightList = (ListView) view;
    // The submit button is stored in btnSubmit, and its clicks are forwarded to target.submit(),
    // ignoring the clicked view.
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
  }

  /**
   * Only the six injected fields are nulled. The submit listener remains attached to the button.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.housingestate.EstateListFilterMoreActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.lvLeftList = null;
    target.lvRightList = null;
    target.btnSubmit = null;
    target.llBottom = null;
  }
}
