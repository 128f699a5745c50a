/*
 * Builds everything in code: a row of three tabs above one panel that holds either the
 * side-by-side city and district lists, the sort list or the kind list. setFilterData must run
 * first, since it installs the adapters for cities, sorts and kinds. Picking a city writes city_no
 * to shared preferences, empties district_no and loads that city's districts through its own
 * TaskHelper. mIsShowing and mFilterPosition decide whether showFilterLayout switches panels or
 * closes the open one.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.bm.recruit.mvp.model.enties.FindCityByBranchIdItem;
import com.bm.recruit.mvp.model.enties.FindDistrictByCity;
import com.bm.recruit.mvp.model.enties.FindDistrictByCityItem;
import com.bm.recruit.mvp.model.task.FIndDiscCityIdTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterData;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.util.AbSharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-tab filter bar: area (cities of the branch, then the districts of the chosen city), sort
 * and kind. A tab tap only reports its index; the host opens the panel with showFilterLayout,
 * and each pick is reported to the matching listener before the panel closes.
 */
public class FilterView extends LinearLayout {
    /**
     * Tab indexes, used for mTabs and for showFilterLayout's position; POSITION_FILTER is also
     * reported to OnFilterDoneListener.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_FILTER = 2;

    /**
     * Indexed by the POSITION constants. A picked city, sort or kind replaces the matching tab's
     * text.
     */
    private final TextView[] mTabs = new TextView[3];
    /**
     * Hidden until showFilterLayout; it holds all three sub-panels, and only one is visible at a
     * time.
     */
    private final LinearLayout mPanel;
    private final LinearLayout mAreaPanel;
    private final ListView mLvCity, mLvDistrict, mLvSort, mLvFilter;
    /**
     * Districts of the last city whose load was delivered; mLvDistrict row positions index into
     * it, so it changes only together with that list's adapter.
     */
    private final List<FindDistrictByCityItem> mDistricts = new ArrayList<>();
    /**
     * Replaced by setFilterData; city row positions index into it.
     */
    private List<FindCityByBranchIdItem> mCities = new ArrayList<>();
    /**
     * Null until setFilterData; before that the sort and kind lists have no adapter, so no row can
     * be clicked.
     */
    private FilterOneHomeAdapter mSortAdapter, mFilterAdapter;
    /**
     * Stays the last opened tab after hide; the toggle check needs both this and mIsShowing.
     */
    private boolean mIsShowing;
    private int mFilterPosition = -1;

    private OnFilterClickListener onFilterClickListener;
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnFilterDoneListener onFilterDoneListener;
    private onChangeCityIds onChangeCityIds;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Sizes below are dp times density; for example, the 44dp bar at density 3 is 132px tall.
        float d = getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        String[] titles = {"区域", "排序", "筛选"};
        for (int i = 0; i < 3; i++) {
            // Final copy of i for the click listener, so each tab reports its own index.
            final int position = i;
            TextView tab = new TextView(context);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFilterClickListener != null) {
                        onFilterClickListener.onFilterClick(position);
                    }
                }
            });
            mTabs[i] = tab;
            // Width 0 with weight 1 gives the three tabs equal widths.
            bar.addView(tab, new LayoutParams(0, (int) (44 * d), 1));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(VERTICAL);
        mPanel.setVisibility(GONE);
        mAreaPanel = new LinearLayout(context);
        mLvCity = newList(context);
        mLvDistrict = newList(context);
        // City and district lists share the row half and half, each 300dp tall.
        mAreaPanel.addView(mLvCity, new LayoutParams(0, (int) (300 * d), 1));
        mAreaPanel.addView(mLvDistrict, new LayoutParams(0, (int) (300 * d), 1));
        mLvSort = newList(context);
        mLvFilter = newList(context);
        mPanel.addView(mAreaPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPanel.addView(mLvSort, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPanel.addView(mLvFilter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mLvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Leaves the panel open so the user can go on to pick a district.
                onCityPicked(mCities.get(position));
            }
        });
        mLvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closed before reporting, so the listener already sees isShowing false.
                hide();
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(mDistricts.get(position));
                }
            }
        });
        mLvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Updates the highlight and the tab label before closing and reporting.
                FilterEntity entity = mSortAdapter.getItem(position);
                mSortAdapter.setSelectedEntity(entity);
                mTabs[POSITION_SORT].setText(entity.getKey());
                hide();
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(entity);
                }
            }
        });
        mLvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterEntity entity = mFilterAdapter.getItem(position);
                mFilterAdapter.setSelectedEntity(entity);
                mTabs[POSITION_FILTER].setText(entity.getKey());
                hide();
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(entity);
                }
                if (onFilterDoneListener != null) {
                    // Passes index 2, the entry's value, and its key twice; only kind picks reach
                    // this listener.
                    onFilterDoneListener.onFilterDone(POSITION_FILTER, entity.getValue(), entity.getKey(), entity.getKey());
                }
            }
        });
    }

    private static ListView newList(Context context) {
        ListView lv = new ListView(context);
        lv.setBackgroundColor(Color.WHITE);
        return lv;
    }

    public void setFilterData(Context context, FilterData filterData) {
        // A null city list becomes empty, so the name loop and city clicks see zero rows.
        mCities = filterData.getCategory() == null ? new ArrayList<FindCityByBranchIdItem>() : filterData.getCategory();
        List<String> names = new ArrayList<>();
        for (FindCityByBranchIdItem city : mCities) {
            names.add(city.getDivisionsName());
        }
        // Row order matches mCities, which the city click handler relies on.
        mLvCity.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // Fresh adapters drop any earlier highlighted selection.
        mSortAdapter = new FilterOneHomeAdapter(context, filterData.getSorts());
        mLvSort.setAdapter(mSortAdapter);
        mFilterAdapter = new FilterOneHomeAdapter(context, filterData.getCategorys());
        mLvFilter.setAdapter(mFilterAdapter);
    }

    private void onCityPicked(FindCityByBranchIdItem city) {
        // The tab shows the city at once; the stored district_no is emptied because it belonged to
        // the previous city.
        setTvCategoryName(city.getDivisionsName());
        AbSharedUtil.putString(getContext(), "city_no", city.getDivisionsNo());
        AbSharedUtil.putString(getContext(), "district_no", "");
        if (onChangeCityIds != null) {
            // Called after both preference writes and before the district load starts.
            onChangeCityIds.changeCityIds();
        }
        // Each pick creates its own TaskHelper, so TaskHelper's generation check works only within
        // one pick; the last result delivered fills the district list.
        TaskHelper<FindDistrictByCity, String> helper = new TaskHelper<>();
        helper.setTask(new FIndDiscCityIdTask(city.getDivisionsNo(), getContext()));
        helper.setCallback(new Callback<FindDistrictByCity, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception exception, FindDistrictByCity data, String fail) {
                // On FAIL, EXCEPTION or missing data the list ends up empty, so the previous
                // city's districts are not left on screen.
                mDistricts.clear();
                if (code == Code.SUCESS && data != null && data.data != null) {
                    mDistricts.addAll(data.data);
                }
                List<String> names = new ArrayList<>();
                for (FindDistrictByCityItem district : mDistricts) {
                    names.add(district.getDivisionsName());
                }
                // Row positions match mDistricts, which the district click handler indexes.
                mLvDistrict.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            }
        });
        helper.execute();
    }

    public void setTvCategoryName(String name) {
        mTabs[POSITION_CATEGORY].setText(name);
    }

    /** Opens the panel of the tab at position (0 area, 1 sort, 2 kind); the open tab closes it. */
    public void showFilterLayout(int position) {
        // Tapping the open tab closes the panel; a different tab switches panels without closing.
        if (mIsShowing && mFilterPosition == position) {
            hide();
            return;
        }
        mFilterPosition = position;
        // Only the sub-panel for position stays visible; any other value hides all three while
        // still opening the panel.
        mAreaPanel.setVisibility(position == POSITION_CATEGORY ? VISIBLE : GONE);
        mLvSort.setVisibility(position == POSITION_SORT ? VISIBLE : GONE);
        mLvFilter.setVisibility(position == POSITION_FILTER ? VISIBLE : GONE);
        // For example, position 1 gives the sort tab the accent colour and the others grey.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(Color.parseColor(i == position ? "#26C4B6" : "#333333"));
        }
        mPanel.setVisibility(VISIBLE);
        mIsShowing = true;
    }

    public void hide() {
        // mFilterPosition is kept, but mIsShowing is false, so calling showFilterLayout again with
        // the same position reopens the panel.
        mPanel.setVisibility(GONE);
        mIsShowing = false;
        for (TextView tab : mTabs) {
            tab.setTextColor(Color.parseColor("#333333"));
        }
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    /** Once the bar no longer sticks to the top, an open panel closes. */
    public void setStickyTop(boolean stickyTop) {
        // true has no effect; only false with an open panel closes it.
        if (!stickyTop && mIsShowing) {
            hide();
        }
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        onFilterClickListener = listener;
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        onItemCategoryClickListener = listener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        onItemSortClickListener = listener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        onItemFilterClickListener = listener;
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        onFilterDoneListener = listener;
    }

    public void setOnChangeCityIds(onChangeCityIds listener) {
        onChangeCityIds = listener;
    }

    /**
     * Receives the tapped tab's index; the host decides whether to call showFilterLayout.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    /**
     * Receives the picked district after the panel has closed.
     */
    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FindDistrictByCityItem item);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity entity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity entity);
    }

    /**
     * Called with no arguments after a city pick; the new city_no and the emptied district_no are
     * already in shared preferences.
     */
    public interface onChangeCityIds {
        void changeCityIds();
    }
}
