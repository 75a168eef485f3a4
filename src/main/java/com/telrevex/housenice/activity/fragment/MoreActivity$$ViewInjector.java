/*
 * Binds MoreActivity's layout views to its fields and click handlers, and clears those fields
 * again. inject finds each id in source through the Finder, casts the view to the field's type and
 * stores it on target. For ids tied to a handler, it also attaches an OnClickListener that calls
 * that method on target. Some ids get only a field (title4, lvStoreList), and seven rows get only
 * a listener. reset nulls the ten fields that inject set but leaves the listeners on the views.
 * inject needs the layout already set, because findRequiredView raises an error that names the
 * binding's description when an id is missing.
 */
package com.telrevex.housenice.activity.fragment;

import ab.view.DrawableCenterButton;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class MoreActivity$$ViewInjector {
  /**
   * Each cast follows its lookup directly, so a layout view of the wrong type fails with a
   * ClassCastException at that binding, and any bindings after it are not made.
   */
  public static void inject(ButterKnife.Finder finder, final MoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.more_fragment_tvBindingManager, "field 'tvBindingManager' and method 'bindingManager'");
    target.tvBindingManager = (TextView) view;
    // target is final so the listener can capture it; the clicked view p0 is not passed on, and
    // the handler takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.bindingManager();
        }
      });
    view = finder.findRequiredView(source, R.id.title1, "field 'title1' and method 'title1'");
    target.title1 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.title1();
        }
      });
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'title2'");
    target.title2 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.title2();
        }
      });
    view = finder.findRequiredView(source, R.id.title3, "field 'title3' and method 'title3'");
    target.title3 = (DrawableCenterButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.title3();
        }
      });
    // title4 gets a field but no listener, so a tap on it calls nothing in MoreActivity.
    view = finder.findRequiredView(source, R.id.title4, "field 'title4'");
    target.title4 = (DrawableCenterButton) view;
    view = finder.findRequiredView(source, R.id.more_fragment_btnLogout, "field 'moreFragmentBtnLogout' and method 'logout'");
    target.moreFragmentBtnLogout = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.logout();
        }
      });
    view = finder.findRequiredView(source, R.id.more_mark_appstore_lvStoreList, "field 'lvStoreList'");
    target.lvStoreList = (ListView) view;
    // flContainer is both stored and clickable; its click calls hide, which is how a tap outside
    // the store list closes the overlay.
    view = finder.findRequiredView(source, R.id.more_mark_appstore_flContainer, "field 'flContainer' and method 'hide'");
    target.flContainer = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.hide();
        }
      });
    // From here on the views are bound only to methods, so no field holds them and reset has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.more_fragment_tvHouseCalculator, "method 'houseCalculator'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.houseCalculator();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvUserFeedBack, "method 'returnAdvice'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.returnAdvice();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvPushSetting, "method 'push'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.push();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvRecomandArcode, "method 'recARCode'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.recARCode();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvToMark, "method 'toMark'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.toMark();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvCheckUpdate, "method 'checkUpdate'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.checkUpdate();
        }
      });
    view = finder.findRequiredView(source, R.id.more_fragment_tvAboutUs, "method 'aboutUs'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.aboutUs();
        }
      });
  }

  /**
   * Only the fields are cleared; the views keep their listeners, and those listeners still hold
   * target.
   */
  public static void reset(MoreActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.tvBindingManager = null;
    target.title1 = null;
    target.title2 = null;
    target.title3 = null;
    target.title4 = null;
    target.moreFragmentBtnLogout = null;
    target.lvStoreList = null;
    target.flContainer = null;
  }
}
