/*
 * Binds the commit button, toolbar title and job-number field of BindManagerActivity, and routes
 * commit-button taps to its submit method. ButterKnife.inject(this) reaches inject; reset nulls
 * the three fields.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class BindManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.more.BindManagerActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming both the field and the method when the button id
    // is missing.
    view = finder.findRequiredView(source, R.id.activity_binding_manager_btnCommit, "field 'activityBindingManagerBtnCommit' and method 'submit'");
    target.activityBindingManagerBtnCommit = (Button) view;
    // The listener calls back into target, which is why that parameter is final; each tap runs
    // submit once.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.submit();
        }
      });
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'textViewToolbarTitle'");
    target.textViewToolbarTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_binding_manager_tvManagerJobNo, "field 'activityBindingManagerTvManagerJobNo'");
    target.activityBindingManagerTvManagerJobNo = (EditText) view;
  }

  public static void reset(com.telrevex.housenice.activity.fragment.more.BindManagerActivity target) {
    target.activityBindingManagerBtnCommit = null;
    target.textViewToolbarTitle = null;
    target.activityBindingManagerTvManagerJobNo = null;
  }
}
