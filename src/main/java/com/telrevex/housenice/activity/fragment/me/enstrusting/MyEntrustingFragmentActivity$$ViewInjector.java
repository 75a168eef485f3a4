/*
 * Binds the two tab RadioButtons, the pager and the tab indicator image of
 * MyEntrustingFragmentActivity by id, and sets the same four fields back to null on reset.
 */
package com.telrevex.housenice.activity.fragment.me.enstrusting;

import ab.view.CustomCanStopViewPager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MyEntrustingFragmentActivity$$ViewInjector {
  /**
   * Every view is required, so injection fails if the content layout lacks an id. The activity
   * must therefore set its layout before this runs, which its onCreate does.
   */
  public static void inject(ButterKnife.Finder finder, final MyEntrustingFragmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_order_wm, "field 'titleOrderWm'");
    target.titleOrderWm = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title_order_yy, "field 'titleOrderYy'");
    target.titleOrderYy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.order_pager, "field 'orderPager'");
    target.orderPager = (CustomCanStopViewPager) view;
    view = finder.findRequiredView(source, R.id.img_tab_now1, "field 'imgTabNow1'");
    target.imgTabNow1 = (ImageView) view;
  }

  public static void reset(MyEntrustingFragmentActivity target) {
    target.titleOrderWm = null;
    target.titleOrderYy = null;
    target.orderPager = null;
    target.imgTabNow1 = null;
  }
}
