/*
 * Binds the faster-login fragment's five views from its inflated layout and attaches click
 * listeners that call getCode, login and forgotPsw on the fragment. The local view variable is
 * reused for each lookup, and each button's listener is attached right after its own lookup. reset
 * sets the five fields back to null when the fragment's view is torn down.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class LoginFragmentFasterLoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.login.LoginFragmentFasterLoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_faster_login_etPhoneNum, "field 'houseFragmentMeLoginFasterLoginEtPhoneNum'");
    target.houseFragmentMeLoginFasterLoginEtPhoneNum = (EditText) view;
    // The get-code button's listener captures the final target, so clicks reach the fragment that
    // was injected.
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_faster_login_btnGetCode, "field 'houseFragmentMeLoginFasterLoginBtnGetCode' and method 'getCode'");
    target.houseFragmentMeLoginFasterLoginBtnGetCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.getCode();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_faster_login_etPsw, "field 'houseFragmentMeLoginFasterLoginEtPsw'");
    target.houseFragmentMeLoginFasterLoginEtPsw = (EditText) view;
    // The login button calls the fragment's login method.
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_faster_login_btnLogin, "field 'houseFragmentMeLoginFasterLoginBtnLogin' and method 'login'");
    target.houseFragmentMeLoginFasterLoginBtnLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.login();
        }
      });
    // The forgot-password button calls forgotPsw.
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_faster_login_btnForgotPsw, "field 'houseFragmentMeLoginFasterLoginBtnForgotPsw' and method 'forgotPsw'");
    target.houseFragmentMeLoginFasterLoginBtnForgotPsw = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.forgotPsw();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the buttons.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.login.LoginFragmentFasterLoginFragment target) {
    target.houseFragmentMeLoginFasterLoginEtPhoneNum = null;
    target.houseFragmentMeLoginFasterLoginBtnGetCode = null;
    target.houseFragmentMeLoginFasterLoginEtPsw = null;
    target.houseFragmentMeLoginFasterLoginBtnLogin = null;
    target.houseFragmentMeLoginFasterLoginBtnForgotPsw = null;
  }
}
