package com.bm.recruit.jobs.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.view.activity.CityListViewActivity;
import com.bm.recruit.util.AbSharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/** J20: choose a city from the located city, the search filter or the list (assets branch.json). */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    private static CityListViewActivity open(String address) {
        AbSharedUtil.putString(RuntimeEnvironment.getApplication(), "USERADDRESS", address);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CityListViewActivity a = Robolectric.buildActivity(CityListViewActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String pref(String key) {
        return AbSharedUtil.getString(RuntimeEnvironment.getApplication(), key);
    }

    private static List<String> names(ListView list) {
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) names.add(((CityId) adapter.getItem(i)).getCityName());
        return names;
    }

    @Test
    public void locatedCityIsSavedWithItsBranchCodeOrCodeOne() {
        CityListViewActivity a = open("苏州市");
        TextView located = (TextView) a.findViewById(R.id.position_city);
        assertEquals("苏州", located.getText().toString());
        located.performClick();
        assertEquals("2", pref("cityCodeSecond"));
        assertEquals("苏州", pref("cityName"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        a = open("拉萨市");
        a.findViewById(R.id.position_city).performClick();
        assertEquals("1", pref("cityCodeSecond"));
        assertEquals("拉萨", pref("cityName"));
    }

    @Test
    public void listIsSortedByPinyinAndSearchFiltersByHanziOrPinyinPrefix() {
        CityListViewActivity a = open("上海市");
        ListView list = (ListView) a.findViewById(R.id.listView);
        List<String> all = names(list);
        assertEquals(28, all.size());
        assertEquals("北京", all.get(0));
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 1; i < adapter.getCount(); i++) {
            assertTrue(((CityId) adapter.getItem(i - 1)).getFirstLetter().compareTo(((CityId) adapter.getItem(i)).getFirstLetter()) <= 0);
        }
        int headers = list.getHeaderViewsCount();

        EditText search = (EditText) a.findViewById(R.id.content);
        search.setText("su");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("苏州"), names(list));
        assertEquals(headers - 1, list.getHeaderViewsCount());

        search.setText("州");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> zhou = names(list);
        assertTrue(zhou.contains("广州") && zhou.contains("杭州") && zhou.contains("郑州") && !zhou.contains("上海"));

        search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(28, names(list).size());
        assertEquals(headers, list.getHeaderViewsCount());
    }

    @Test
    public void tappingAListRowSavesItsCode() {
        CityListViewActivity a = open("上海市");
        ListView list = (ListView) a.findViewById(R.id.listView);
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int row = names(list).indexOf("杭州");
        adapter.getView(row, null, list).findViewById(R.id.relative).performClick();
        assertEquals("6", pref("citycode"));
        assertEquals("6", pref("cityCodeSecond"));
        assertEquals("杭州", pref("cityName"));
        assertEquals("杭州", shadowOf(a).getResultIntent().getStringExtra("cityName"));
        assertTrue(a.isFinishing());
    }
}
