/*
 * Binds the lease details screen's views into the activity. inject finds the title text, the
 * toolbar and two buttons by id, casts each one and stores it on target, and routes the pay
 * button's clicks to target.pay(). reset nulls the four fields but leaves the click listener on
 * the view.
 */
package com.telrevex.housenice.activity.fragment.me.lease;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class LeaseDetailsInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LeaseDetailsInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
    target.mToolBarTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.me_my_lease_detailsinfo_btnPay, "field 'meMyLeaseDetailsinfoBtnPay' and method 'pay'");
    target.meMyLeaseDetailsinfoBtnPay = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // The anonymous listener captures target, which is why target is declared final; each
        // click calls pay on that activity.
        @Override public void onClick(
          View p0
        ) {
          target.pay();
        }
      });
    view = finder.findRequiredView(source, R.id.me_my_lease_detailsinfo_btnNonePay, "field 'meMyLeaseDetailsinfoBtnNonePay'");
    target.meMyLeaseDetailsinfoBtnNonePay = (Button) view;
  }

  public static void reset(LeaseDetailsInfoActivity target) {
    target.mToolBarTextView = null;
    target.mToolbar = null;
    target.meMyLeaseDetailsinfoBtnPay = null;
    target.meMyLeaseDetailsinfoBtnNonePay = null;
  }
}
