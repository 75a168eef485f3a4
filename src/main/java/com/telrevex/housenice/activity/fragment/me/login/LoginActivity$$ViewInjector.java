/*
 * Binds the login screen's views to LoginActivity's fields and wires its two buttons. inject looks
 * up the phone and password inputs and the login and forgot-password buttons in source, stores
 * them on target, and forwards each button's clicks to target.login() or target.forgotPsw(). reset
 * nulls the same four fields.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so if the layout lacks any of the four ids, Butter Knife
   * throws here with the quoted description naming the field instead of leaving a null field for
   * later code.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.login.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_normal_login_etPhoneNum, "field 'houseFragmentMeLoginNormalLoginEtPhoneNum'");
    target.houseFragmentMeLoginNormalLoginEtPhoneNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_normal_login_etPsw, "field 'houseFragmentMeLoginNormalLoginEtPsw'");
    target.houseFragmentMeLoginNormalLoginEtPsw = (EditText) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_normal_login_btnLogin, "field 'houseFragmentMeLoginNormalLoginBtnLogin' and method 'login'");
    target.houseFragmentMeLoginNormalLoginBtnLogin = (Button) view;
    // The clicked view p0 is ignored. target is final so the anonymous listener can call back into
    // the activity when a click arrives later.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_normal_login_btnForgotPsw, "field 'houseFragmentMeLoginNormalLoginBtnForgotPsw' and method 'forgotPsw'");
    target.houseFragmentMeLoginNormalLoginBtnForgotPsw = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.forgotPsw();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set by inject stay attached to the
   * views.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.login.LoginActivity target) {
    target.houseFragmentMeLoginNormalLoginEtPhoneNum = null;
    target.houseFragmentMeLoginNormalLoginEtPsw = null;
    target.houseFragmentMeLoginNormalLoginBtnLogin = null;
    target.houseFragmentMeLoginNormalLoginBtnForgotPsw = null;
  }
}
