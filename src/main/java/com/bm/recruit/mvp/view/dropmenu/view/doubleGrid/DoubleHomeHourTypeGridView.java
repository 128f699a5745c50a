/*
 * A drop-down filter panel that shows four tag grids: a top grid, a bottom grid, a settlement-type
 * grid and a salary grid. It keeps a data list and a selection list for each grid. Each grid's
 * adapter is built lazily by its public data setter. Tag taps replace that grid's selection list
 * and report the summed selection count through OnSelectChangeListener. Picking a settlement type
 * swaps the salary grid's options for the stored month, day or hour list. Confirm hands all four
 * selections plus salaryType to the done listener, while cancel and resetFilterData clear them and
 * restore the monthly salary options.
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
import com.bm.recruit.mvp.view.StickyHeaderListView.view.FilterHomeHourTypeView;
import com.bm.recruit.witgets.tagview.StringHomeTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeHourTypeGridView extends LinearLayout {


    @Bind(R.id.bt_confirm)
    TextView bt_confirm;
    @Bind(R.id.btn_cancel)
    TextView btn_cancel;
    private FilterHomeHourTypeView filterView;
    private Context mContext;
    @Bind(R.id.grid_salary)
    TagFlowLayout mGridSalary;
    @Bind(R.id.grid_bottom)
    TagFlowLayout mBottomGrid;
    @Bind(R.id.grid_top)
    TagFlowLayout mTopGrid;
    @Bind(R.id.grid_jiesuan)
    TagFlowLayout grid_jiesuan;

    /**
     * Lists currently displayed by the grids; the three maccount_* lists below are only option
     * pools that setsalaryGridList copies into msalaryData.
     */
    private List<FilterEntity> mMobileData = new ArrayList<>();
    private List<FilterEntity> mBottomData = new ArrayList<>();
    private List<FilterEntity> msalaryData = new ArrayList<>();
    private List<FilterEntity> maccountData = new ArrayList<>();
    private List<FilterEntity> defaultCurrent = new ArrayList<>();
    private List<FilterEntity> maccount_mouthData = new ArrayList<>();
    private List<FilterEntity> maccount_DayData = new ArrayList<>();
    private List<FilterEntity> maccount_HourData = new ArrayList<>();


    /**
     * Selection lists, one per grid, replaced wholesale by each grid's subscribe callback and
     * passed as-is to the done listener on confirm.
     */
    private List<FilterEntity> mMobileSelectData = new ArrayList<>();

    private List<FilterEntity> mBottomSelectData = new ArrayList<>();

    private List<FilterEntity> msalarySelectData = new ArrayList<>();

    private List<FilterEntity> maccountSelectData = new ArrayList<>();

    private StringHomeTagAdapter mMobileTagAdapter, mBottomTagAdapters, msalaryTagAdapters, accountTagAdapter;
    private FilterHomeHourTypeView.OnItemFilterClickListener onFilterDoneListener;
    private OnSelectChangeListener onSelectChangeListener;
    private int positions;


    private String value = "", valuebootom = "", valuesalary = "";
    /**
     * Holds the value of the chosen settlement entity; confirm, cancel and reset fall back to "2".
     */
    private String salaryType = "";


    public void setPositions(int positions) {
        this.positions = positions;
    }


    public DoubleHomeHourTypeGridView(Context context) {
        this(context, null);
    }


    public void setFilterView(FilterHomeHourTypeView filterView) {
        this.filterView = filterView;
    }

    public DoubleHomeHourTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        // The layout is merged into this view before ButterKnife.bind, because binding looks the
        // ids up inside this view; initAdapter then needs the bound buttons.
        inflate(mContext, R.layout.merge_filter_hourtype_home, this);
        setBackgroundResource(android.R.color.white);
        ButterKnife.bind(this, this);
        initAdapter(context);
    }

    private void initAdapter(Context context) {

        bt_confirm.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onFilterDoneListener != null) {

                    // Example: with no settlement tag and no salary tag chosen, salaryType is
                    // forced to "2" even if an earlier settlement pick had set another value.
                    if (maccountSelectData.size() == 0 && msalarySelectData.size() == 0){
                        salaryType  = "2" ;//属于按月
                    }
                    onFilterDoneListener.onItemFilterClick(mMobileSelectData, mBottomSelectData,msalarySelectData,maccountSelectData,salaryType);
                    // setFilterView must have been called before confirm is tapped while a done
                    // listener is set, since hide is called on it directly.
                    filterView.hide();
                }
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Cancel refreshes only the adapters already created by their data setters.
                mBottomSelectData.clear();
                mMobileSelectData.clear();
                msalarySelectData.clear();
                salaryType ="2" ;
                maccountSelectData.clear();
                if (mMobileTagAdapter != null) mMobileTagAdapter.notifyDataSetChanged();
                if (mBottomTagAdapters != null) mBottomTagAdapters.notifyDataSetChanged();
                if (msalaryTagAdapters != null) msalaryTagAdapters.notifyDataSetChanged();
                if (accountTagAdapter != null) accountTagAdapter.notifyDataSetChanged();
                // Rebuilds the salary grid from the monthly options, which also empties the salary
                // selection; the count then reported is 0.
                setsalaryGridList(maccount_mouthData);
                selecetChange();
                Log.d("chanecancle===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());
            }
        });


    }


    public void setTopGridData(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // Entries are appended, so calling this twice shows both lists; later calls only notify
        // the existing adapter.
        mMobileData.addAll(list);
        setMobileTagAdapter();
    }

    public void setTopGridData(List<FilterEntity> list, List<FilterEntity> mSelectList) {

        if (CommonUtil.isEmpty(list)) {
            return;
        }
        mMobileData.addAll(list);
        // The given entries start as the top grid's selection and are included in the first count
        // reported by setMobileTagAdapter.
        mMobileSelectData.addAll(mSelectList);
        setMobileTagAdapter();
    }

    /**
     * 第一顶部表格取值
     */
    private void setMobileTagAdapter() {

        // Only the first call builds the adapter and registers the listener; any later call just
        // refreshes the data shown.
        if (mMobileTagAdapter == null) {
            mTopGrid.setMode(0);
            mMobileTagAdapter = new StringHomeTagAdapter(
                    mContext, mMobileData, mMobileSelectData, 101);
            mMobileTagAdapter.setLineNum(4);
            mTopGrid.setAdapter(mMobileTagAdapter);
            // Reports the count right after creation, so a preselection passed to setTopGridData
            // is reflected at once.
            selecetChange();
            mMobileTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> data) {

                    // The callback delivers the grid's full current selection, so clear-then-add
                    // replaces it rather than accumulating taps.
                    mMobileSelectData.clear();
                    mMobileSelectData.addAll(data);
                    selecetChange();


                    Log.d("chanefuli===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size());

                }
            });
        } else {
            mMobileTagAdapter.notifyDataSetChanged();
        }
    }

    /* 第二顶部表格 */

    private void setHighestEDUTagAdapter() {

        // Built once, on the first non-empty setBottomGridList call; the listener keeps
        // mBottomSelectData equal to the grid's current selection.
        if (mBottomTagAdapters == null) {
            mBottomTagAdapters = new StringHomeTagAdapter(
                    mContext, mBottomData, mBottomSelectData, 101);
            mBottomTagAdapters.setLineNum(4);
            mBottomTagAdapters.setSingleSelectModeFalse(false);
            mBottomGrid.setMode(1);
            mBottomGrid.setAdapter(mBottomTagAdapters);
            mBottomTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> mDatas) {

                    mBottomSelectData.clear();
                    mBottomSelectData.addAll(mDatas);
                    selecetChange();
                    Log.d("chanexueli===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());

                }
            });
        } else {
            mBottomTagAdapters.notifyDataSetChanged();
        }
    }

    /*第四顶部表格
    结算类型*/

    private void setAccountType() {

        if (accountTagAdapter == null) {
            accountTagAdapter = new StringHomeTagAdapter(
                    mContext, maccountData, maccountSelectData, 101);
            accountTagAdapter.setLineNum(4);
            accountTagAdapter.setSingleSelectModeFalse(false);
            grid_jiesuan.setMode(1);
            grid_jiesuan.setAdapter(accountTagAdapter);
            accountTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> mDatas) {
                    maccountSelectData.clear();
                    maccountSelectData.addAll(mDatas);
                    selecetChange();
                    Log.d("chanexueli===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());
                    // The count is reported before the salary grid changes; the rest runs only
                    // when something is selected, and only the first selected entity decides the
                    // settlement type.
                    if (CommonUtil.isEmpty(mDatas)) return;

                    FilterEntity filterEntity = mDatas.get(0);
                    if (filterEntity == null) return;

                    // The month, day and hour keys pick which stored salary pool replaces the
                    // salary grid; any other key leaves salaryType and the salary grid unchanged.
                    switch (filterEntity.getKey()) {
                        case "按月结":
                            salaryType = filterEntity.getValue();
                            setsalaryGridList(maccount_mouthData);
                            break;
                        case "按天结":
                            salaryType = filterEntity.getValue();
                            setsalaryGridList(maccount_DayData);
                            break;
                        case "按小时结":
                            salaryType = filterEntity.getValue();
                            setsalaryGridList(maccount_HourData);
                            break;
                    }
                    // Reported again because setsalaryGridList cleared the salary selection; e.g.
                    // 1 top, 0 bottom, 1 salary and 1 account first gives 3, then 2.
                    selecetChange();
                }
            });
        } else {

            accountTagAdapter.notifyDataSetChanged();
        }
    }


    /*第三顶部表格
    薪资*/

    private void setSalaryTagAdapter() {

        // Always null when reached through setsalaryGridList, which drops the old adapter so a
        // fresh one and a fresh listener are built for the new list.
        if (msalaryTagAdapters == null) {


            msalaryTagAdapters = new StringHomeTagAdapter(
                    mContext, msalaryData, msalarySelectData, 101);
            msalaryTagAdapters.setLineNum(3);
            msalaryTagAdapters.setSingleSelectModeFalse(false);
            mGridSalary.setMode(1);
            mGridSalary.setAdapter(msalaryTagAdapters);
            msalaryTagAdapters.setOnSubscribeListener(new OnFlexboxSubscribeListener<FilterEntity>() {
                @Override
                public void onSubscribe(List<FilterEntity> mDatas) {

                    msalarySelectData.clear();
                    msalarySelectData.addAll(mDatas);
                    selecetChange();
                    Log.d("chanexinzi===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());



                }
            });
        } else {
            msalaryTagAdapters.notifyDataSetChanged();
        }
    }


    /**
     * 重置数据
     */
    public void resetFilterData() {
        mBottomSelectData.clear();
        mMobileSelectData.clear();
        msalarySelectData.clear();
        maccountSelectData.clear();
        salaryType = "2";
        // Requires that all four adapters exist, that is, that each of the four grid setters has
        // already run with a non-empty list, because they are notified without checks.
        mMobileTagAdapter.notifyDataSetChanged();
        mBottomTagAdapters.notifyDataSetChanged();
        msalaryTagAdapters.notifyDataSetChanged();
        accountTagAdapter.notifyDataSetChanged();
        // This does nothing when no monthly options were stored, and the salary grid then keeps
        // its old entries.
        setsalaryGridList(maccount_mouthData);
        selecetChange();
    }


    /**
     * Sends the total of the four selection sizes, e.g. 2 top + 1 bottom + 0 salary + 1 account =
     * 4.
     */
    private void selecetChange() {
        if (onSelectChangeListener != null) {
            Log.d("chaneshezhi===","" + mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());
            onSelectChangeListener.change(mMobileSelectData.size() + mBottomSelectData.size() + msalarySelectData.size()+maccountSelectData.size());

        }
    }


    public void setBottomGridList(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }

        // The list is appended like the top grid's, and only the first non-empty call creates the
        // bottom adapter.
        mBottomData.addAll(list);

        setHighestEDUTagAdapter();
    }

    public void setsalaryGridList(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // The list is replaced rather than appended, and the old salary selection is cleared
        // because it refers to options that may no longer be shown.
        msalarySelectData.clear();
        msalaryData.clear();
        msalaryData.addAll(list);
        msalaryTagAdapters = null ;
        setSalaryTagAdapter();
    }


    /**
     * 设置结算类型
     */
    public void setaccountGridList(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // Settlement tags accumulate across calls; their selection drives the salary pool swap in
        // setAccountType.
        maccountData.addAll(list);

        setAccountType();

    }

    /**
     * 设置月结薪资
     */
    public void setchoosesalaryGridList(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // This only stores the list; it is shown when the monthly settlement tag is chosen, and
        // also by cancel and resetFilterData.
        maccount_mouthData.addAll(list);

    }

    /**
     * 设置日结薪资
     */
    public void setDayType(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // This only stores the list, which is shown after the day settlement tag is picked, so it
        // must be set before the user picks that tag.
        maccount_DayData.addAll(list);
    }

    /**
     * 设置小时结薪资
     */
    public void setHourType(List<FilterEntity> list) {
        if (CommonUtil.isEmpty(list)) {
            return;
        }
        // This only stores the list, which is shown after the hour settlement tag is picked, so it
        // must be set before the user picks that tag.
        maccount_HourData.addAll(list);
    }


    public void setOnFilterDoneListener(FilterHomeHourTypeView.OnItemFilterClickListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    //接口
    public interface OnSelectChangeListener {
        /**
         * Receives the summed size of the four selection lists.
         */
        void change(int position);
    }

}
