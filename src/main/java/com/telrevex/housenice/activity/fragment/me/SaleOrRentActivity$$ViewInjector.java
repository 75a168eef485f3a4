/*
 * Binds the views of the sale-or-rent form layout to the fields of a SaleOrRentActivity and
 * connects the submit button's clicks to its submit method. inject looks up each view by resource
 * id through the finder, casts it to the field's widget type and stores it on the target. reset
 * nulls the same fields afterwards. Each description string names the field, and the method where
 * there is one, that ButterKnife reports when a required view is absent.
 */
package com.telrevex.housenice.activity.fragment.me;

import android.view.View;

import butterknife.ButterKnife;

import com.telrevex.housenice.R;

public class SaleOrRentActivity$$ViewInjector {
    /**
     * source is the object the views are searched in. For an activity this is the activity itself.
     * Every lookup is required, so an id missing from the layout stops injection at that lookup.
     */
    public static void inject(ButterKnife.Finder finder, final com.telrevex.housenice.activity.fragment.me.SaleOrRentActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etContact, "field 'moreMyEntrustingActivityEtContact'");
        target.moreMyEntrustingActivityEtContact = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etPhoneNo, "field 'moreMyEntrustingActivityEtPhoneNo'");
        target.moreMyEntrustingActivityEtPhoneNo = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etEstateName, "field 'moreMyEntrustingActivityEtEstateName'");
        target.moreMyEntrustingActivityEtEstateName = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etRoomNum, "field 'moreMyEntrustingActivityEtRoomNum'");
        target.moreMyEntrustingActivityEtRoomNum = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etHallNum, "field 'moreMyEntrustingActivityEtHallNum'");
        target.moreMyEntrustingActivityEtHallNum = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etToliteNum, "field 'moreMyEntrustingActivityEtToliteNum'");
        target.moreMyEntrustingActivityEtToliteNum = (android.widget.EditText) view;
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_etHouseArea, "field 'moreMyEntrustingActivityEtHouseArea'");
        target.moreMyEntrustingActivityEtHouseArea = (android.widget.EditText) view;
        // The submit button is both stored and given a click listener, so its description names
        // the field and the submit method.
        view = finder.findRequiredView(source, R.id.more_my_entrusting_activity_btnSubmit, "field 'moreMyEntrustingActivityBtnSubmit' and method 'submit'");
        target.moreMyEntrustingActivityBtnSubmit = (android.widget.Button) view;
        // Each click calls target.submit() and ignores the clicked view passed in as p0.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.submit();
                    }
                }
        );
        // The title text view is cast and assigned in one step, without going through the shared
        // view variable.
        target.mToolBarTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.text_view_toolbar_title, "field 'mToolBarTextView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (android.support.v7.widget.Toolbar) view;
    }

    /**
     * Drops the widget references set by inject. The click listener stays attached to the button
     * view itself.
     */
    public static void reset(com.telrevex.housenice.activity.fragment.me.SaleOrRentActivity target) {
        target.moreMyEntrustingActivityEtContact = null;
        target.moreMyEntrustingActivityEtPhoneNo = null;
        target.moreMyEntrustingActivityEtEstateName = null;
        target.moreMyEntrustingActivityEtRoomNum = null;
        target.moreMyEntrustingActivityEtHallNum = null;
        target.moreMyEntrustingActivityEtToliteNum = null;
        target.moreMyEntrustingActivityEtHouseArea = null;
        target.moreMyEntrustingActivityBtnSubmit = null;
        target.mToolBarTextView = null;
        target.mToolbar = null;
    }
}
