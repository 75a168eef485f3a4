/*
 * Wires RegGetPackageActivity's close and register buttons to its close() and regist() methods.
 * reset is empty because nothing is stored on the target; the listeners stay on the views.
 */
package com.telrevex.housenice.activity.popularize;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class RegGetPackageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.popularize.RegGetPackageActivity target, Object source) {
    View view;
    // When the id is missing, the failure message names the bound method through this description
    // string.
    view = finder.findRequiredView(source, R.id.home_prompt_reg_redpackage_btnClose, "method 'close'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    view = finder.findRequiredView(source, R.id.home_prompt_reg_redpackage_btnReg, "method 'regist'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.regist();
        }
      });
  }

  public static void reset(com.telrevex.housenice.activity.popularize.RegGetPackageActivity target) {
  }
}
