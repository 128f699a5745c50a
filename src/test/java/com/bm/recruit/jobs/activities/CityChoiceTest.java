/*
 * Tests the city chooser, whose list comes from the assets file. The open helper seeds the located
 * address, runs the screen's AsyncTasks inline and idles the looper, so the list is loaded before
 * assertions. The cities and names helpers unwrap the ListView's header adapter to reach the city
 * rows. Choosing a city, whether the located one or a list row, stores city name and code
 * preferences, sets the result and finishes the screen.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.putPref;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.view.activity.CityListViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** Choose a city from the located city, the search filter or the list (assets branch.json). */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    /**
     * USERADDRESS is written before the activity is built so its located-city view reads it. The
     * executor override makes AsyncTasks run on the calling thread, so loading finishes inside
     * setup() and the idle that follows. The override is static and still applies on later opens.
     */
    private static CityListViewActivity open(String address) {
        putPref("USERADDRESS", address);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CityListViewActivity a = Robolectric.buildActivity(CityListViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * A ListView with headers wraps its adapter in a HeaderViewListAdapter; the wrapped adapter
     * indexes cities from 0 with no header offset.
     */
    private static BaseAdapter cities(ListView list) {
        return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Calls cities(list) again on each pass, so the count and items always come from the
        // current adapter after filtering.
        for (int i = 0; i < cities(list).getCount(); i++) names.add(((CityId) cities(list).getItem(i)).getCityName());
        return names;
    }

    /**
     * Idles after typing so the filtering posted by the text change has run before names are read.
     */
    private static void search(Activity a, String text) {
        type(a, R.id.content, text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locatedCityIsSavedWithItsBranchCodeOrCodeOne() {
        // "苏州市" is shown as "苏州", and clicking it stores branch code "2". "拉萨市" below has no entry
        // in the branch list and stores "1".
        CityListViewActivity a = open("苏州市");
        assertEquals("苏州", Ui.text(a, R.id.position_city));
        a.findViewById(R.id.position_city).performClick();
        assertEquals("2", pref("cityCodeSecond"));
        assertEquals("苏州", pref("cityName"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        open("拉萨市").findViewById(R.id.position_city).performClick();
        assertEquals("1", pref("cityCodeSecond"));
        assertEquals("拉萨", pref("cityName"));
    }

    @Test
    public void listIsSortedByPinyinAndSearchFiltersByHanziOrPinyinPrefix() {
        CityListViewActivity a = open("上海市");
        ListView list = (ListView) a.findViewById(R.id.listView);
        // The full list holds 28 cities, starts with 北京, and is ordered by first letter:
        // neighbours compare with compareTo ≤ 0.
        assertEquals(28, names(list).size());
        assertEquals("北京", names(list).get(0));
        for (int i = 1; i < 28; i++) {
            String before = ((CityId) cities(list).getItem(i - 1)).getFirstLetter();
            assertTrue(before.compareTo(((CityId) cities(list).getItem(i)).getFirstLetter()) <= 0);
        }
        // Recorded so the test can show a non-empty search hides one header and clearing the
        // search puts it back.
        int headers = list.getHeaderViewsCount();

        // "su" matches as a pinyin prefix and leaves only 苏州; "州" matches by character and keeps
        // cities such as 广州, 杭州 and 郑州.
        search(a, "su");
        assertEquals(List.of("苏州"), names(list));
        assertEquals(headers - 1, list.getHeaderViewsCount());
        search(a, "州");
        List<String> zhou = names(list);
        assertTrue(zhou.contains("广州") && zhou.contains("杭州") && zhou.contains("郑州") && !zhou.contains("上海"));
        search(a, "");
        assertEquals(28, names(list).size());
        assertEquals(headers, list.getHeaderViewsCount());
    }

    @Test
    public void tappingAListRowSavesItsCode() {
        CityListViewActivity a = open("上海市");
        ListView list = (ListView) a.findViewById(R.id.listView);
        // Builds 杭州's row view through the adapter and clicks its relative child, as a tap on the
        // row would. That stores code "6" in both code preferences, puts the name in the result
        // intent and finishes the screen.
        cities(list).getView(names(list).indexOf("杭州"), null, list).findViewById(R.id.relative).performClick();
        assertEquals("6", pref("citycode"));
        assertEquals("6", pref("cityCodeSecond"));
        assertEquals("杭州", pref("cityName"));
        assertEquals("杭州", shadowOf(a).getResultIntent().getStringExtra("cityName"));
        assertTrue(a.isFinishing());
    }
}
