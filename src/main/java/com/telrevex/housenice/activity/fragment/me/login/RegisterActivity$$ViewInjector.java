/*
 * Binds RegisterActivity's toolbar, title, input fields and buttons from a view source into the
 * activity's fields, and sends clicks on the get-code and submit buttons to getRanCode and submit.
 * inject must run after the layout exists so each lookup finds its view, and reset clears the same
 * seven fields so the activity stops holding the views.
 */
package com.telrevex.housenice.activity.fragment.me.login;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so every
   * id here must exist in the layout. The single view variable is reused, and each
   * setOnClickListener attaches to the view fetched just before it.
   */
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.login.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_register_etPhoneNum, "field 'houseFragmentMeLoginRegisterEtPhoneNum'");
    target.houseFragmentMeLoginRegisterEtPhoneNum = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_register_btnGetCode, "field 'houseFragmentMeLoginRegisterBtnGetCode' and method 'getRanCode'");
    target.houseFragmentMeLoginRegisterBtnGetCode = (android.widget.TextView) view;
    // The listener only forwards to getRanCode; target is declared final so the anonymous class
    // can reach it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.getRanCode();
        }
      });
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_register__etCode, "field 'houseFragmentMeLoginRegisterEtCode'");
    target.houseFragmentMeLoginRegisterEtCode = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_register_etNewPsw, "field 'houseFragmentMeLoginRegisterEtNewPsw'");
    target.houseFragmentMeLoginRegisterEtNewPsw = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.house_fragment_me_login_register_btnSubmit, "field 'houseFragmentMeLoginRegisterBtnSubmit' and method 'submit'");
    target.houseFragmentMeLoginRegisterBtnSubmit = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Nulls exactly the fields inject assigned; the click listeners are left on the views.
   */
  public static void reset(com.telrevex.housenice.activity.fragment.me.login.RegisterActivity target) {
    target.mToolbar = null;
    target.mToolBarTextView = null;
    target.houseFragmentMeLoginRegisterEtPhoneNum = null;
    target.houseFragmentMeLoginRegisterBtnGetCode = null;
    target.houseFragmentMeLoginRegisterEtCode = null;
    target.houseFragmentMeLoginRegisterEtNewPsw = null;
    target.houseFragmentMeLoginRegisterBtnSubmit = null;
  }
}
