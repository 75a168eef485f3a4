/*
 * Binds the three view fields of ImgShowActivity to their layout views by id, and clears them
 * again in reset. Each found view is cast to the field's type, so an id that points to another
 * view class fails with ClassCastException. findRequiredView fails when the id is absent, and the
 * quoted text names the field in that error.
 */
package com.telrevex.housenice.activity.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class ImgShowActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ImgShowActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.show_houseimg_tvHouseImgType, "field 'showHouseimgTvHouseImgType'");
        target.showHouseimgTvHouseImgType = (TextView) view;
        view = finder.findRequiredView(source, R.id.show_houseimg_relBottom, "field 'showHouseimgRelBottom'");
        target.showHouseimgRelBottom = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.show_houseimg_tvRecordImgNo, "field 'showHouseimgTvRecordImgNo'");
        target.showHouseimgTvRecordImgNo = (TextView) view;
    }

    /**
     * Nulls the same three fields that inject set, so the activity no longer holds its views.
     */
    public static void reset(ImgShowActivity target) {
        target.showHouseimgTvHouseImgType = null;
        target.showHouseimgRelBottom = null;
        target.showHouseimgTvRecordImgNo = null;
    }
}
