/*
 * Exercises the keyword search history of AbFangNiceDBOperation on the Robolectric application
 * context. Rows are inserted through a helper, read back as plain names, and compared in insertion
 * order.
 */
package ab.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ab.net.model.HousingSearchHistory;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The keyword search history (H6) as AbFangNiceDBOperation keeps it: insert, list, LIKE, clear. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    private final AbFangNiceDBOperation db = new AbFangNiceDBOperation();
    private final Context context = RuntimeEnvironment.getApplication();

    private void insert(String name) {
        HousingSearchHistory h = new HousingSearchHistory();
        h.setName(name);
        db.insertHousingSearchHistory(context, h);
    }

    /**
     * Maps the rows to their names so that the assertions compare plain keyword lists.
     */
    private static List<String> names(ArrayList<HousingSearchHistory> list) {
        List<String> names = new ArrayList<String>();
        for (HousingSearchHistory h : list) {
            names.add(h.getName());
        }
        return names;
    }

    @Test
    public void keepsListsFindsAndClearsTheHistory() {
        // Before the first insert, select returns null rather than an empty list.
        assertNull("no table yet", db.selectHousingSearchHistory(context, ""));
        insert("高新");
        insert("曲江");
        // This repeat of 高新 must not add a second row.
        insert("高新");
        insert("高新路");
        assertEquals("a repeated keyword is kept once", Arrays.asList("高新", "曲江", "高新路"),
                names(db.selectHousingSearchHistory(context, "")));
        // The filter matches anywhere in the keyword: 高新 finds 高新 and 高新路, and 新路 finds only 高新路.
        assertEquals(Arrays.asList("高新", "高新路"), names(db.selectHousingSearchHistory(context, "高新")));
        assertEquals(Arrays.asList("高新路"), names(db.selectHousingSearchHistory(context, "新路")));
        // After clearing, select returns null again, the same as before any insert.
        db.deleteAllHousingSearchHistory(context);
        assertNull(db.selectHousingSearchHistory(context, ""));
    }
}
