/*
 * Binds the filter screen's toolbar, its two option lists and its submit button to the matching
 * fields of a SecondFilterMoreActivity, and wires the button's click to its submit method. inject
 * looks each view up by id in the given source. reset clears those fields again.
 */
package com.telrevex.housenice.activity.fragment.home.secondhandhouse;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class SecondFilterMoreActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description when
   * the id is absent. The cast that follows then fixes the expected widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondFilterMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_lvFilterContent, "field 'lvLeftList'");
    target.lvLeftList = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_lvFilterContentRank, "field 'lvRightList'");
    target.lvRightList = (ListView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_home_filter_more_btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = (Button) view;
    // The listener holds the final target, so every click on the submit button calls
    // target.submit().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.submit();
        }
      });
  }

  /**
   * Only the five field references are nulled; the click listener set on the button in inject
   * stays attached to the view.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondFilterMoreActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.lvLeftList = null;
    target.lvRightList = null;
    target.btnSubmit = null;
  }
}
