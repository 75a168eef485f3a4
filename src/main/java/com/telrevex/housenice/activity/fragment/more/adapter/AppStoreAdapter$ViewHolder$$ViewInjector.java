/*
 * Binds the two views of an app-store list row to the AppStoreAdapter.ViewHolder fields. inject
 * finds each required view by id in the source and casts it into its field. reset sets both fields
 * back to null so the holder stops referencing the row's views.
 */
package com.telrevex.housenice.activity.fragment.more.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class AppStoreAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppStoreAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_mark_appstore_list_item_ivStoreLogo, "field 'ivStoreLogo'");
    target.ivStoreLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.more_mark_appstore_list_item_tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = (TextView) view;
  }

  public static void reset(AppStoreAdapter.ViewHolder target) {
    target.ivStoreLogo = null;
    target.tvStoreName = null;
  }
}
