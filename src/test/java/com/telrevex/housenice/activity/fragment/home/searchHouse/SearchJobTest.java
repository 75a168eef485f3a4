/*
 * Covers the city picker and the house search screen. The first test opens the picker from the
 * home screen, filters cities by typed text, picks one and hands the picker's result back to home
 * by hand. The second test types into the search box and opens a tapped suggestion in either the
 * second-hand or the rent list. It then checks that the stored history shows on later screens and
 * that a clear still holds on a fresh screen. pickSuggestion is shared by both search steps and
 * relies on the list's adapter changing type once suggestions arrive.
 */
package com.telrevex.housenice.activity.fragment.home.searchHouse;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.telrevex.housenice.R;
import com.telrevex.housenice.StandIns;
import com.telrevex.housenice.activity.fragment.HomeActivity;
import com.telrevex.housenice.activity.fragment.home.renthouse.RentHouseListActivity;
import com.telrevex.housenice.activity.fragment.home.secondhandhouse.SecondHouseListActivity;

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
        // Home starts the picker for a result. Its intent is used both to build the picker and as
        // the request given back in receiveResult.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        SearchCityActivity city = Robolectric.buildActivity(SearchCityActivity.class, pick).setup().get();
        ListView list = city.findViewById(R.id.lvCityList);
        city.etKeyWords.setText("北京");
        // The filter follows each change of text: 北京 matches no city and 西 matches exactly one.
        assertEquals(0, list.getAdapter().getCount());
        city.etKeyWords.setText("西");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ((android.widget.TextView) home.findViewById(R.id.home_activity_tvSelectCity)).setText("");
        // Robolectric does not route one built activity's result to another, so the picker's
        // result code and intent are handed to home directly.
        shadowOf(home).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("西安", ((android.widget.TextView) home.findViewById(R.id.home_activity_tvSelectCity)).getText().toString());
    }

    /** Types the text, taps the first suggestion, and gives its name. */
    private static String pickSuggestion(SearchHouseActivity search, String text) {
        search.etKeyWords.setText(text);
        // While history is shown, the list holds a HeaderViewListAdapter wrapping a
        // SearchHistoryAdapter. It becomes a SearchHouseAdapter only once suggestions for the text
        // arrive, which is what this waits for.
        StandIns.waitFor(() -> search.lvSearchHistory.getAdapter() instanceof SearchHouseAdapter);
        // The name is read before the click, because the click starts the next screen with it as
        // the keywords extra.
        String name = ((SearchHouseAdapter) search.lvSearchHistory.getAdapter()).getItem(0).getDomain_name();
        search.lvSearchHistory.performItemClick(null, 0, 0);
        return name;
    }

    @Test
    public void h6SuggestionsHistoryAndClear() {
        SearchHouseActivity search = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        // With no history yet, the empty-history layout is visible.
        assertEquals(View.VISIBLE, search.llNoSearchHistory.getVisibility());
        String first = pickSuggestion(search, "曲江");
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(SecondHouseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, opened.getStringExtra("keywords"));

        // the history shows it; then 租房 from the type popup, and a tapped suggestion is read from the suggestions
        SearchHouseActivity again = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        // A new screen reads the stored history. The history adapter sits inside a header wrapper,
        // so it is unwrapped before position 0, the latest search, is read.
        assertEquals(first, ((SearchHistoryAdapter) ((HeaderViewListAdapter) again.lvSearchHistory.getAdapter()).getWrappedAdapter()).getItem(0).getName());
        again.tvSelectHouseType.performClick();
        // Picking the tvNewHouse entry in the type popup makes the next suggestion open the rent
        // list, as the assertions below require.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvNewHouse).performClick();
        String second = pickSuggestion(again, "花园");
        opened = shadowOf(again).getNextStartedActivity();
        assertEquals(RentHouseListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(second, opened.getStringExtra("keywords"));

        // an emptied box shows the history again, with its clear footer
        SearchHouseActivity clear = Robolectric.buildActivity(SearchHouseActivity.class).setup().get();
        clear.etKeyWords.setText("曲江");
        StandIns.waitFor(() -> clear.lvSearchHistory.getAdapter() instanceof SearchHouseAdapter);
        // Emptying the box swaps the suggestions back for the wrapped history adapter.
        clear.etKeyWords.setText("");
        assertEquals(first, ((SearchHistoryAdapter) ((HeaderViewListAdapter) clear.lvSearchHistory.getAdapter()).getWrappedAdapter()).getItem(0).getName());
        // a tap on the footer beside its clear button opens nothing
        int footer = clear.lvSearchHistory.getAdapter().getCount() - 1;
        clear.lvSearchHistory.performItemClick(null, footer, footer);
        assertNull(shadowOf(clear).getNextStartedActivity());
        // The clear button asks for confirmation. The positive button confirms it, and idling the
        // main looper lets the clear finish before the check.
        clear.findViewById(R.id.house_fragment_home_search_keywords_list_footer_tvClearHistory).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, clear.llNoSearchHistory.getVisibility());
        // A newly built screen also shows no history, so the clear reached the stored history and
        // not only this screen's list.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(SearchHouseActivity.class).setup().get().llNoSearchHistory.getVisibility());
    }
}
