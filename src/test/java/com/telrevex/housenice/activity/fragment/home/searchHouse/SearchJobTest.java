package com.telrevex.housenice.activity.fragment.home.searchHouse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.HomeActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    static {
        StandIns.start();
    }

    @Test
    public void h5PickedCityShowsOnHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_activity_tvSelectCity).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        SearchCityActivity city = Robolectric.buildActivity(SearchCityActivity.class, pick).setup().get();
        ListView list = city.findViewById(R.id.lvCityList);
        city.etKeyWords.setText("北京");
        assertEquals(0, list.getAdapter().getCount());
        city.etKeyWords.setText("西");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ((android.widget.TextView) home.findViewById(R.id.home_activity_tvSelectCity)).setText("");
        shadowOf(home).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("西安", ((android.widget.TextView) home.findViewById(R.id.home_activity_tvSelectCity)).getText().toString());
    }

    @Test
    public void h6SuggestionsHistoryAndClear() throws Exception {
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, search.llNoSearchHistory.getVisibility());
        // 租房 from the type popup, then a suggestion: the tap reads the suggestion list
        search.tvSelectHouseType.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvNewHouse).performClick();
        search.etKeyWords.setText("曲江");
        StandIns.waitFor(() -> search.lvSearchHistory.getAdapter() instanceof SearchHouseAdapter);
        String first = ((SearchHouseAdapter) search.lvSearchHistory.getAdapter()).getItem(0).getDomain_name();
        search.lvSearchHistory.performItemClick(null, 0, 0);
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(RentHouseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, opened.getStringExtra("keywords"));

        SearchHouseActivity again = Robolectric.buildActivity(SearchHouseActivity.class).setup().visible().get();
        assertEquals(View.VISIBLE, again.lvSearchHistory.getVisibility());
        assertEquals(first, ((SearchHistoryAdapter) ((android.widget.HeaderViewListAdapter) again.lvSearchHistory.getAdapter()).getWrappedAdapter()).getItem(0).getName());
        again.findViewById(R.id.house_fragment_home_search_keywords_list_footer_tvClearHistory).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, again.llNoSearchHistory.getVisibility());
        SearchHouseActivity emptied = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        assertEquals(View.VISIBLE, emptied.llNoSearchHistory.getVisibility());
    }
}
