/*
 * Shows three tag grids in a vertical panel and tracks which tags are picked in each. Each public
 * data setter appends entries to its grid's data list. On the first call it also creates that
 * grid's StringHomeTagAdapter; on later calls it only refreshes it. Each adapter's subscribe
 * callback replaces the matching selection list and then calls selecetChange, which reports the
 * summed selection count to OnSelectChangeListener. The confirm button hands the three selection
 * lists to the filter-done listener, and cancel empties them.
 */
package com.bm.recruit.mvp.view.dropmenu.view.doubleGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeView;
import com.bm.recruit.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeGridView extends LinearLayout {
    private Context mContext;
    @Bind(R.id.grid_top)
    TagFlowLayout mTopGrid;
    @Bind(R.id.grid_bottom)
    TagFlowLayout mBottomGrid;
    @Bind(R.id.grid_salary)
    TagFlowLayout mGridSalary;
    @Bind(R.id.bt_confirm)
    TextView bt_confirm;
    @Bind(R.id.btn_cancel)
    TextView btn_cancel;
    private StringHomeTagAdapter mMobileTagAdapter;
    private StringHomeTagAdapter mBottomTagAdapters;
    private StringHomeTagAdapter msalaryTagAdapters;
    private List<FilterEntity> mMobileData = new ArrayList<>(); //下拉列表第一项数据
    private List<FilterEntity> mBottomData = new ArrayList<>(); //下拉列表第二项数据
    private List<FilterEntity> msalaryData = new ArrayList<>(); //下拉列表第三项数据

    /**
     * These three lists are the live selections. selecetChange sums their sizes, and confirm
     * passes them out as they are.
     */
    private List<FilterEntity> mMobileSelectData = new ArrayList<>(); //下拉列表第一项数据选择后结果
    private List<FilterEntity> mBottomSelectData = new ArrayList<>(); //下拉列表第二项数据选择后结果
    private List<FilterEntity> msalarySelectData = new ArrayList<>(); //下拉列表第三项数据选择选中后结果



    private FilterHomeView.OnItemFilterClickListener onFilterDoneListener;
    private OnSelectChangeListener onSelectChangeListener;
    private String value="";
    private String valuebootom="";
    private String valuesalary="";
    private int positions;

    public void setPositions(int positions) {
        this.positions = positions;
    }




    public void setFilterView(FilterHomeView filterView) {
        this.filterView = filterView;
    }

    /**
     * Confirm calls hide on this without a null check whenever onFilterDoneListener is set, so
     * both must be set together.
     */
    private FilterHomeView filterView;



    public DoubleHomeGridView(Context context) {
        this(context, null);
    }

    public DoubleHomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before ButterKnife.bind, so the ids exist.
        // Binding must in turn come before initAdapter, which uses bt_confirm and btn_cancel.
        inflate(mContext, R.layout.merge_filter_third_home, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        initAdapter(context);

    }

    private void initAdapter(Context context) {
            bt_confirm.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // With no filter-done listener set, confirm does nothing: the panel is not
                    // hidden either.
                    if (onFilterDoneListener != null) {
                        onFilterDoneListener.onItemFilterClick(mMobileSelectData,
                                mBottomSelectData, msalarySelectData);

                        filterView.hide();
                    }
                }
        });


        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clears all three selections in place; the notify calls below skip any
                // adapter not yet created by its data setter.
                mBottomSelectData.clear();
                mMobileSelectData.clear();
                msalarySelectData.clear();
                if (mMobileTagAdapter != null) mMobileTagAdapter.notifyDataSetChanged();
                if (mBottomTagAdapters != null) mBottomTagAdapters.notifyDataSetChanged();
                if (msalaryTagAdapters != null) msalaryTagAdapters.notifyDataSetChanged();
                // All three lists are now empty, so any registered listener receives change(0).
                selecetChange();
                Log.d("chanecancle===", String.valueOf(mMobileSelectData.size()) + String.valueOf(mBottomSelectData.size()) +String.valueOf( msalarySelectData.size()));

            }
        });

    }

    //福利
    public void setTopGridData(List<FilterEntity> mobileList) {
        // An empty input leaves both the data and the adapter untouched.
        if (CommonUtil.isEmpty(mobileList)) {
            return;
        }


        // Entries are appended rather than replacing the old ones, so passing the same list twice
        // shows each tag twice.
        mMobileData.addAll(mobileList);

        setMobileTagAdapter();

    }


    public void setTopGridData(List<FilterEntity> mobileList,List<FilterEntity>mMobileSelectData) {
        if (CommonUtil.isEmpty(mobileList)) {
            return;
        }

        mMobileData.addAll(mobileList);
        // The preselected entries are added to the selection list before the adapter exists. They
        // are therefore included in the count reported when the adapter is first created.
        this.mMobileSelectData.addAll(mMobileSelectData);
        setMobileTagAdapter();

    }


    private void setMobileTagAdapter() {
        // The adapter and its subscribe callback are created only once; later data calls take the
        // else branch and only refresh it.
        if (mMobileTagAdapter == null) {
            mTopGrid.setMode(0);
            mMobileTagAdapter =
                    new StringHomeTagAdapter(mContext, mMobileData, mMobileSelectData, 101);
            mMobileTagAdapter.setLineNum(4);
            mTopGrid.setAdapter(mMobileTagAdapter);
            // Only the top grid reports a count at creation. For example, with two preselected
            // entries and empty other lists, the listener receives change(2).
            selecetChange();
            mMobileTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> subscribeList) {


                    // The list is cleared first, so the callback's list replaces the selection
                    // rather than adding to it.
                    mMobileSelectData.clear();
                    mMobileSelectData.addAll(subscribeList);
                    selecetChange();
                    Log.d("chanefuli===", String.valueOf(mMobileSelectData.size()) + String.valueOf(mBottomSelectData.size()) +String.valueOf( msalarySelectData.size()));
                }
            });
        } else {
            mMobileTagAdapter.notifyDataSetChanged();
        }
    }



    //学历
    private void setHighestEDUTagAdapter() {
        // Unlike the top grid, the bottom and salary grids report no count when their adapters are
        // created; only later subscribe callbacks do.
        if (mBottomTagAdapters == null) {
            mBottomTagAdapters =
                    new StringHomeTagAdapter(mContext, mBottomData, mBottomSelectData, 101);
            mBottomTagAdapters.setLineNum(4);
            mBottomTagAdapters.setSingleSelectModeFalse(false);
            mBottomGrid.setMode(1);
            mBottomGrid.setAdapter(mBottomTagAdapters);
            mBottomTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> subscribeList) {
                    mBottomSelectData.clear();
                    mBottomSelectData.addAll(subscribeList);
                    selecetChange();
                    Log.d("chanexueli===", String.valueOf(mMobileSelectData.size()) + String.valueOf(mBottomSelectData.size()) +String.valueOf( msalarySelectData.size()));

                }
            });
        } else {
            mBottomTagAdapters.notifyDataSetChanged();
        }
    }



    //月薪
    private void setSalaryTagAdapter() {
        if (msalaryTagAdapters == null) {
            msalaryTagAdapters =
                    new StringHomeTagAdapter(mContext, msalaryData, msalarySelectData, 101);
            msalaryTagAdapters.setLineNum(3);
            msalaryTagAdapters.setSingleSelectModeFalse(false);
            mGridSalary.setMode(1);
            mGridSalary.setAdapter(msalaryTagAdapters);
            msalaryTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> subscribeList) {
                    msalarySelectData.clear();
                    msalarySelectData.addAll(subscribeList);
                    selecetChange();
                    Log.d("chanexinzi===", String.valueOf(mMobileSelectData.size()) + String.valueOf(mBottomSelectData.size()) +String.valueOf( msalarySelectData.size()));

                }
            });
        } else {
            msalaryTagAdapters.notifyDataSetChanged();
        }
    }


    /**
     * Unlike cancel, this notifies all three adapters without null checks. Each data setter must
     * already have been called with a non-empty list.
     */
    public void resetFilterData() {
        mBottomSelectData.clear();
        mMobileSelectData.clear();
        msalarySelectData.clear();
        mMobileTagAdapter.notifyDataSetChanged();
        mBottomTagAdapters.notifyDataSetChanged();
        msalaryTagAdapters.notifyDataSetChanged();
        mMobileTagAdapter.notifyDataSetChanged();
        selecetChange();

    }



    private void selecetChange() {
        if (this.onSelectChangeListener != null) {
            Log.d("chaneshezhi===", String.valueOf(mMobileSelectData.size()) + String.valueOf(mBottomSelectData.size()) + String.valueOf(msalarySelectData.size()));
            // For example, two top selections, one bottom and none in salary give change(3).
            onSelectChangeListener.change(mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());

        }
    }

    //学历
    public void setBottomGridList(List<FilterEntity> bottomGridList) {

        if (CommonUtil.isEmpty(bottomGridList)) {
            return;
        }

        mBottomData.addAll(bottomGridList);
        setHighestEDUTagAdapter();
    }


    //薪资
    public void setsalaryGridList(List<FilterEntity> salaryGridList) {
        if (CommonUtil.isEmpty(salaryGridList)) {
            return;
        }
        msalaryData.addAll(salaryGridList);
        setSalaryTagAdapter();
    }




    public void setOnFilterDoneListener(FilterHomeView.OnItemFilterClickListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * change receives the total count of selected tags across all three grids, not the selected
     * items themselves.
     */
    public interface OnSelectChangeListener {
        void change(int size);
    }
}
