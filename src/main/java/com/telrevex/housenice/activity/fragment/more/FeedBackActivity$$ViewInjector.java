/*
 * Binds the feedback screen's views from source onto a FeedBackActivity's fields and routes clicks
 * on the submit button to its submit method. The reset method clears the same five fields again.
 */
package com.telrevex.housenice.activity.fragment.more;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class FeedBackActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up its id in source and throws with the given description if
   * the view is absent, so all five fields are non-null once inject returns. The casts assume the
   * layout's view types match.
   */
  public static void inject(ButterKnife.Finder finder, final FeedBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.me_fragment_etreturn_content, "field 'meFragmentEtreturnContent'");
    target.meFragmentEtreturnContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.me_fragment_etreturn_contact, "field 'meFragmentEtreturnContact'");
    target.meFragmentEtreturnContact = (EditText) view;
    view = finder.findRequiredView(source, R.id.me_fragment_btnSubmit, "field 'meFragmentBtnSubmit' and method 'submit'");
    target.meFragmentBtnSubmit = (Button) view;
    // Every click on the submit button calls target.submit().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.submit();
        }
      });
  }

  /**
   * Nulls only the five view references set by inject; the click listener already on the button is
   * left in place.
   */
  public static void reset(FeedBackActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.meFragmentEtreturnContent = null;
    target.meFragmentEtreturnContact = null;
    target.meFragmentBtnSubmit = null;
  }
}
