/*
 * Binds the look-records screen's title text, toolbar, three tab radio buttons, their radio group,
 * the tab indicator image and the pager, then clears them again. inject finds each view by layout
 * id through the ButterKnife finder and casts it to the field's type. reset sets the same eight
 * fields back to null.
 */
package com.telrevex.housenice.activity.fragment.me.lookrecords;

import ab.view.CustomCanStopViewPager;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MyLookRecordsListActivity$$ViewInjector {
  /**
   * source is the root the finder searches. The activity calls ButterKnife.inject(this) after
   * setContentView, so every id here must already be in that layout, or the required lookup
   * throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.lookrecords.MyLookRecordsListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'textViewToolbarTitle'");
    target.textViewToolbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.title_order_xf, "field 'titleOrderXf'");
    target.titleOrderXf = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title_order_esf, "field 'titleOrderEsf'");
    target.titleOrderEsf = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title_order_zf, "field 'titleOrderZf'");
    target.titleOrderZf = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.login_tab_menu, "field 'loginTabMenu'");
    target.loginTabMenu = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.img_tab_now1, "field 'imgTabNow1'");
    target.imgTabNow1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_pager, "field 'orderPager'");
    target.orderPager = (CustomCanStopViewPager) view;
  }

  /**
   * Clears all eight bound fields, the same set that inject fills.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.lookrecords.MyLookRecordsListActivity target) {
    target.textViewToolbarTitle = null;
    target.toolbar = null;
    target.titleOrderXf = null;
    target.titleOrderEsf = null;
    target.titleOrderZf = null;
    target.loginTabMenu = null;
    target.imgTabNow1 = null;
    target.orderPager = null;
  }
}
