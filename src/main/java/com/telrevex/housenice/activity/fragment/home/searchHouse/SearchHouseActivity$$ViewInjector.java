/*
 * Binds the search screen's views into SearchHouseActivity: inject looks up each id in the source,
 * casts the view into the matching field, and wires the type selector and cancel button to the
 * activity's selectHouseType and cancle methods. reset nulls the same six fields, so it belongs
 * after inject, once the views are no longer needed.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class SearchHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchHouseActivity target, Object source) {
    View view;
    // The description string names the field and, where present, the click method, so
    // ButterKnife's error report can say what is missing if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tvSelectHouseType, "field 'tvSelectHouseType' and method 'selectHouseType'");
    target.tvSelectHouseType = (TextView) view;
    // The listener captures target, which is why the parameter is final; each click calls straight
    // back into the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.selectHouseType();
        }
      });
    target.etKeyWords = (EditText) finder.findRequiredView(source, R.id.etKeyWords, "field 'etKeyWords'");
    view = finder.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'cancle'");
    target.btnCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.cancle();
        }
      });
    target.llNoSearchHistory = (LinearLayout) finder.findRequiredView(source, R.id.llNoSearchHistory, "field 'llNoSearchHistory'");
    view = finder.findRequiredView(source, R.id.lvSearchHistory, "field 'lvSearchHistory'");
    target.lvSearchHistory = (ListView) view;
    view = finder.findRequiredView(source, R.id.ivLoading, "field 'ivLoading'");
    target.ivLoading = (ImageView) view;
  }

  public static void reset(SearchHouseActivity target) {
    target.tvSelectHouseType = null;
    target.etKeyWords = null;
    target.btnCancle = null;
    target.llNoSearchHistory = null;
    target.lvSearchHistory = null;
    target.ivLoading = null;
  }
}
