/*
 * Binds MyActivity's view fields to the views in its layout and attaches click listeners that call
 * its handler methods. ButterKnife.inject(this) in MyActivity.onCreate routes here, and reset
 * clears the same fields. Each lookup uses findRequiredView, so every listed id must exist in the
 * source layout, or inject stops at that id and no later field is set. Both methods write
 * package-private fields of MyActivity directly, so these field and method names must stay in step
 * with its @InjectView and @OnClick declarations.
 */
package com.telrevex.housenice.activity.fragment;

import ab.view.DrawableCenterButton;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MyActivity$$ViewInjector {
  /**
   * Views are bound one after another in this fixed order. target is final because the anonymous
   * listeners capture it. Each listener ignores the clicked view p0 and calls one handler on
   * target for every tap.
   */
  public static void inject(final ButterKnife.Finder finder, final MyActivity target, Object source) {
    View view;
    // The third argument only describes the binding for the error raised when the id is missing.
    // Here it names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.my_fragment_ivUserPhoto, "field 'myFragmentIvUserPhoto' and method 'userInfo'");
    target.myFragmentIvUserPhoto = (ImageView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.userInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'login'");
    target.btnLogin = (TextView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    // A tap on the wallet balance text calls the rollout() method, while the rollout field
    // assigned below holds a different view, the roll-out text.
    view = finder.findRequiredView(source, R.id.me_my_wallet, "field 'meMyWallet' and method 'rollout'");
    target.meMyWallet = (TextView)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.rollout();
        }
      });
    // Display-only views are cast and assigned straight from the lookup with no listener, so
    // meMyRedpackage only gets its text later from MyActivity.
    target.meMyRedpackage = (TextView) finder.findRequiredView(source, R.id.me_my_redpackage, "field 'meMyRedpackage'");
    view = finder.findRequiredView(source, R.id.me_my_wallet_roll_out, "field 'rollout'");
    target.rollout = (TextView)view;
    // The whole red-package row is the tap target, not just its count text, so taps anywhere on
    // the row reach hongbao().
    view = finder.findRequiredView(source, R.id.me_my_llredpackage, "field 'meMyLlredpackage' and method 'hongbao'");
    target.meMyLlredpackage = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.hongbao();
        }
      });
    target.meMyCoupons = (TextView) finder.findRequiredView(source, R.id.me_my_coupons, "field 'meMyCoupons'");
    view = finder.findRequiredView(source, R.id.me_my_llcoupons, "field 'meMyLlcoupons' and method 'youhuiquan'");
    target.meMyLlcoupons = (LinearLayout)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.youhuiquan();
        }
      });
    target.tvUserName = (TextView) finder.findRequiredView(source, R.id.my_fragment_tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView)view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar)view;
    view = finder.findRequiredView(source, R.id.tab_menu, "field 'tabMenu'");
    target.tabMenu = (RadioGroup)view;
    // The field and the handler share the name title1, and both are used on target.
    view = finder.findRequiredView(source, R.id.title1, "field 'title1' and method 'title1'");
    target.title1 = (DrawableCenterButton)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title1();
        }
      });
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'title2'");
    target.title2 = (DrawableCenterButton)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title2();
        }
      });
    // title3 gets no click handler. It is the tab MyActivity marks as checked for this screen, so
    // tapping it runs no code of this activity.
    target.title3 = (DrawableCenterButton) finder.findRequiredView(source, R.id.title3, "field 'title3'");
    view = finder.findRequiredView(source, R.id.title4, "field 'title4' and method 'title4'");
    target.title4 = (DrawableCenterButton)view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.title4();
        }
      });
    // The pager is the last required view. MyActivity.initModle later gives it its adapter and
    // single grid page.
    target.expressionViewpager = (ViewPager) finder.findRequiredView(source, R.id.vPager, "field 'expressionViewpager'");
  }

  /**
   * Nulls every field that inject assigned, releasing the activity's references to those views.
   * Listeners already set on the views are not removed here.
   */
  public static void reset(MyActivity target) {
    target.myFragmentIvUserPhoto = null;
    target.btnLogin = null;
    target.meMyWallet = null;
    target.meMyRedpackage = null;
    target.rollout = null;
    target.meMyLlredpackage = null;
    target.meMyCoupons = null;
    target.meMyLlcoupons = null;
    target.tvUserName = null;
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.tabMenu = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.expressionViewpager = null;
  }
}
