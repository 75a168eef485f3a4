/*
 * Binds the login activity's views: inject looks up each required view by id in the source, casts
 * it into the matching field of the target, and attaches a click listener to the WeChat button
 * that calls the activity's wechatLogin method, while reset sets the same seven fields back to
 * null. inject must run after the layout is set, because a required lookup fails when the id is
 * absent and the quoted description names the field involved.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import ab.view.CustomCanStopViewPager;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class LoginFragmentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.login.LoginFragmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_order_wm, "field 'titleOrderWm'");
    target.titleOrderWm = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.title_order_yy, "field 'titleOrderYy'");
    target.titleOrderYy = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.login_tab_menu, "field 'tabMenu'");
    target.tabMenu = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.img_tab_now1, "field 'imgTabNow1'");
    target.imgTabNow1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_tab_now2, "field 'imgTabNow2'");
    target.imgTabNow2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_pager, "field 'orderPager'");
    target.orderPager = (CustomCanStopViewPager) view;
    // This view gets both a field and a click listener, so its description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'wechatLogin'");
    target.wechatLogin = (ImageButton) view;
    // The listener captures the final target, so every click calls wechatLogin on the activity
    // that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.wechatLogin();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays on the WeChat button.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.login.LoginFragmentActivity target) {
    target.titleOrderWm = null;
    target.titleOrderYy = null;
    target.tabMenu = null;
    target.imgTabNow1 = null;
    target.imgTabNow2 = null;
    target.orderPager = null;
    target.wechatLogin = null;
  }
}
