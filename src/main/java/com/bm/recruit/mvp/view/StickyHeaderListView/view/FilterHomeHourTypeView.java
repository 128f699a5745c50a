/*
 * A header bar with three tabs (job category, sort, filter) above a drop-down panel and a dimming
 * mask. A tab click only reports position 0, 1 or 2 to OnFilterClickListener;
 * showFilterLayout(position) then fills the panel with a single-choice list of categories or sorts
 * from FilterHomeData, or with a multi-section grid built once, and slides the panel in. Picking a
 * list item updates that tab's text, colour and arrow, hides the panel and passes the entity to
 * the matching item listener, while the grid reports its selection count back so the filter tab
 * shows "筛选(n)". The selected entities, filterSelectNum, isShowing and panelHeight are shared
 * between these paths, and setFilterData and setHideChange must be called before the panel first
 * opens, because the lists read filterData and show and hide call hideChange.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.mvp.view.dropmenu.view.doubleGrid.DoubleHomeHourTypeGridView;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class FilterHomeHourTypeView extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @Bind(R.id.tv_sort)
    TextView tvSort;
    @Bind(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @Bind(R.id.ll_category)
    LinearLayout llCategory;
    @Bind(R.id.ll_sort)
    RelativeLayout llSort;
    @Bind(R.id.ll_filter)
    LinearLayout llFilter;
    @Bind(R.id.lv_left)
    ListView lvLeft;
    @Bind(R.id.lv_right)
    ListView lvRight;
    @Bind(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @Bind(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @Bind(R.id.view_mask_bg)
    View viewMaskBg;
    /**
     * Supplies the category and sort lists. It is read when a list's adapter is first built and on
     * every list item click, so it must be set before the panel first opens.
     */
    private FilterHomeData filterData;
    @Bind(R.id.lin_left)
    LinearLayout mLInLeft;
    private Context mContext;
    /**
     * Tab label colours, resolved once in init: the default colour when nothing or the "any" entry
     * is chosen, the select colour otherwise.
     */
    private int textColor_default;
    private int textColor_select;
    private FilterOneHomeAdapter categoryAdapter;
    private FilterOneHomeAdapter sortAdapter;
    /**
     * Null means "no real choice made" for the arrow icons; resetAllFilterData nulls them
     * deliberately even though the adapters may still highlight the first entry.
     */
    private FilterEntity selectedCategoryEntity;
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;
    private int filterPosition = -1; //0：分类；1：排序；2：筛选
    private DoubleHomeHourTypeGridView doubleGridView;
    /**
     * Measured height of the panel from the most recent show; hide slides up by this amount, and
     * it stays 0 until the first layout pass after a show.
     */
    private int panelHeight;
    /**
     * Lets showFilterLayout swap the panel content without replaying the open animation when the
     * panel is already visible.
     */
    private boolean isShowing = false;
    private OnFilterClickListener onFilterClickListener;
    private int filterSelectNum;     // 筛选项数量
    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnFilterDoneListener onFilterDoneListener;
    @Bind(R.id.fl_parent)
    FrameLayout flParent;
    /**
     * Preselected grid items recorded by setFilterAdapter(List); they only reach the grid if it
     * has not been created yet, because createDoubleGrid runs once.
     */
    private List<FilterEntity> mSelectItems;
    private boolean mIsSelectItems;
    private boolean isChange;

    /**
     * Told false when the panel opens and true when it closes; both show and hide call it without
     * a null check.
     */
    private hideChange hideChange;


    public void setChange(boolean change) {
        isChange = change;
    }

    public FilterHomeHourTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public FilterHomeHourTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Colours are resolved before inflating, and the views are bound before initView and
     * initListener, because those two dereference the bound fields.
     */
    private void init(Context context) {
        this.mContext = context;
        textColor_default = mContext.getResources().getColor(R.color.font_black_2);
        textColor_select = mContext.getResources().getColor(R.color.select_ed);
        // Inflating with this as the root attaches the layout's views directly under this
        // LinearLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_home, this);
        ButterKnife.bind(this, inflate);
        initData();
        initView();
        initListener();
    }


    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        // The panel is fixed at three quarters of the display height; integer division happens
        // first, so a 1920-pixel display gives 1920/4 = 480, times 3 = 1440, and 1921 also gives
        // 1440.
        layoutParams.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() / 4 * 3;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        llContentListView.setLayoutParams(layoutParams);
    }

    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        mLInLeft.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        llContentListView.setOnClickListener(this);
    }

    /**
     * Puts all three tabs back to their default text, colour and icon; each part runs only if that
     * tab has been set up, so tabs never opened are left alone.
     */
    public void resetAllFilterData() {
        if (categoryAdapter != null && selectedCategoryEntity != null) {
            // The first category entry is re-selected in the adapter so the list highlights it,
            // and then the field is nulled so the arrows treat it as "no choice". This needs
            // filterData with at least one category.
            selectedCategoryEntity = filterData.getCategorys().get(0);
            categoryAdapter.setSelectedEntity(selectedCategoryEntity);
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvCategory.setText("职位");
            tvCategory.setTextColor(textColor_default);
            selectedCategoryEntity = null;
        }
        if (selectedSortEntity != null) {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvSort.setText("排序");
            tvSort.setTextColor(textColor_default);
            selectedSortEntity = null;
        }
        // The grid keeps its own selections, so it is asked to clear them; filterSelectNum itself
        // is not changed here.
        if (doubleGridView != null) {
            doubleGridView.resetFilterData();
            tvFilter.setText("筛选");
            tvFilter.setTextColor(textColor_default);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
    }

    /*重置筛选按钮*/
    public void resetFilterStatus() {
        // Shows the "selected" arrow only for a real choice: null or the "不限" category entry (and
        // "综合排序" for sort) counts as the default. It touches only the two list tabs; the filter
        // tab icon is left as is.
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }

    }

    /**
     * Closes the panel after resetting the arrows; hide also resets them, so the order does not
     * matter for the result.
     */
    public void resetAllStatus() {
        resetFilterStatus();
        hide();

    }

    /**
     * @param position 控件的位置
     */
    public void showFilterLayout(int position) {
        // The arrows of all tabs are reset first, so only the tab being opened gets its "up" arrow
        // from the case below. Positions other than 0, 1 or 2 change no content but still open the
        // panel.
        resetFilterStatus();
        switch (position) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setSortAdapter();
                break;
            case 2:
                setFilterAdapter();
                break;
        }
        // Already open: the content has just been swapped, so the slide-in is not replayed.
        if (isShowing) {
            return;
        }
        show();
    }


    private void setCategoryAdapter() {
        // "Up" arrow for the open tab: the select variant and select colour when a real category
        // is chosen, the default variant otherwise.
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            tvCategory.setTextColor(textColor_select);
        } else {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(GONE);
        mLInLeft.setVisibility(GONE);
        // The adapter, its data list and the item click handler are created only once; later
        // openings only refresh it, so a changed category list in filterData is not picked up by
        // this tab after that.
        if (categoryAdapter == null) {
            categoryAdapter = new FilterOneHomeAdapter(mContext, filterData.getCategorys());
            lvLeft.setAdapter(categoryAdapter);

            // When no entry comes marked as selected, the first one is selected by default; a null
            // or empty list leaves the selection untouched.
            if (filterData.getCategorys() != null && !filterData.getCategorys().isEmpty()) {
                boolean isChoose = false;
                for (int i = 0; i < filterData.getCategorys().size(); i++) {
                    if (filterData.getCategorys().get(i).isSelected()) {
                        isChoose = true;
                    }
                }
                if (!isChoose) {
                    selectedCategoryEntity = filterData.getCategorys().get(0);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);
                }
            }

            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // The clicked row index is used directly as an index into the category list,
                    // so the list shown and filterData's list must stay the same one.
                    selectedCategoryEntity = filterData.getCategorys().get(position);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);
                    // Choosing "不限" restores the placeholder label "职位" instead of showing the
                    // entry's key.
                    if (TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {   //选择不限时，文字显示原来的文字
                        tvCategory.setText("职位");
                        tvCategory.setTextColor(textColor_default);
                    } else {
                        tvCategory.setText(selectedCategoryEntity.getKey());
                        tvCategory.setTextColor(textColor_select);
                    }
                    // The panel closes before the listener runs, so a listener that reopens it
                    // starts from a closed state.
                    hide();
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } else {
            // Later openings only redraw, so a highlight changed elsewhere (for example by
            // resetAllFilterData) becomes visible.
            categoryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Same pattern as the category tab, but uses the right list and the sort entries, with "综合排序"
     * as the default entry and "排序" as the placeholder label.
     */
    public void setSortAdapter() {
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow);
            tvSort.setTextColor(textColor_select);
        } else {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLInLeft.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        // Built once like the category adapter; updateSortAdapter clears it, so the next opening
        // rebuilds it from the current sort list.
        if (sortAdapter == null) {
            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);

            if (filterData.getSorts() != null && !filterData.getSorts().isEmpty()) {
                boolean isChoose = false;
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        isChoose = true;
                    }
                }
                if (!isChoose) {
                    selectedSortEntity = filterData.getSorts().get(0);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                }
            }

            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    // Choosing the default sort entry shows the placeholder "排序" instead of its
                    // key.
                    if (TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
                        tvSort.setText("排序");
                        tvSort.setTextColor(textColor_default);
                    } else {
                        tvSort.setText(selectedSortEntity.getKey());
                        tvSort.setTextColor(textColor_select);
                    }
                    hide();
                    if (onItemSortClickListener != null) {
                        onItemSortClickListener.onItemSortClick(selectedSortEntity);
                    }
                }
            });
        } else {
            sortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The filter tab shows mLInLeft holding the grid and hides both lists.
     */
    private void setFilterAdapter() {
        // filterSelectNum is the count last reported by the grid or by setFilterAdapter(List); 0
        // means nothing is chosen, so the plain icon is used.
        if (filterSelectNum != 0) {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            tvFilter.setTextColor(textColor_select);
        } else {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
        mLInLeft.setVisibility(VISIBLE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
        // The grid is built once and then kept, so its selections survive the panel closing and
        // other tabs being opened.
        if (doubleGridView == null) {
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }

    /**
     * Applies an externally given selection to the filter tab. A null or empty list does nothing
     * at all, so it cannot be used to clear the label.
     */
    public void setFilterAdapter(List<FilterEntity> selectItems) {

        if (selectItems != null && selectItems.size() > 0) {
            mIsSelectItems = true;
            // Recorded before the grid is built so createDoubleGrid can preselect these items;
            // once the grid exists, only the label and count change.
            mSelectItems = selectItems;

            // Example: three items give the label "筛选(3)" together with the select colour and the
            // selected icon.
            filterSelectNum = selectItems.size();
            if (filterSelectNum != 0) {
                tvFilter.setText("筛选" + "(" + filterSelectNum + ")");
                tvFilter.setTextColor(textColor_select);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            } else {
                tvFilter.setText("筛选");
                tvFilter.setTextColor(textColor_default);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
            }
            mLInLeft.setVisibility(VISIBLE);
            lvRight.setVisibility(GONE);
            if (doubleGridView == null) {
                mLInLeft.removeAllViews();
                mLInLeft.addView(createDoubleGrid());
            }
        }
    }

    /**
     * Builds the filter grid once: fixed option lists for the top section, education, payment type
     * and salary ranges, each entry pairing the shown text with a second string. It passes in this
     * view and the item filter listener, and hooks the selection count back into the filter tab.
     */
    private View createDoubleGrid() {

        MyApplication.setmNumber(6);

        doubleGridView = new DoubleHomeHourTypeGridView(mContext);
        doubleGridView.setPositions(100);

        // Hard-coded option lists; changing an entry changes both what the grid shows and the
        // second string it carries.
        List<FilterEntity> topGridList = new ArrayList<>();
        topGridList.add(new FilterEntity("包住宿", "包住"));
        topGridList.add(new FilterEntity("包用餐", "包吃"));
        topGridList.add(new FilterEntity("缴纳社保", "缴纳社保"));
        topGridList.add(new FilterEntity("免费体检", "免费体检"));
        topGridList.add(new FilterEntity("用餐补贴", "餐补"));
        topGridList.add(new FilterEntity("住房补贴", "住房补贴"));
        topGridList.add(new FilterEntity("班车接送", "班车"));
        List<FilterEntity> bottomGridList = new ArrayList<>();
        bottomGridList.add(new FilterEntity("学历不限", "不限"));
        bottomGridList.add(new FilterEntity("初中", "初中"));
        bottomGridList.add(new FilterEntity("高中", "高中"));
        bottomGridList.add(new FilterEntity("中专/技校", "中专/技校"));
        bottomGridList.add(new FilterEntity("大专", "大专"));
        bottomGridList.add(new FilterEntity("本科及以上", "本科及以上"));

        //结算方式

        List<FilterEntity> accountGridList = new ArrayList<>();
        accountGridList.add(new FilterEntity("按月结", "2"));
        accountGridList.add(new FilterEntity("按天结", "4"));
        accountGridList.add(new FilterEntity("按小时结", "5"));

        // Salary options for the general list; the day and hour lists below have the same shape at
        // other scales, and each begins with a "薪资不限" entry.
        List<FilterEntity> salaryGridList = new ArrayList<>();
        salaryGridList.add(new FilterEntity("薪资不限", "0"));
        salaryGridList.add(new FilterEntity("2000以下", "0-2000"));
        salaryGridList.add(new FilterEntity("2000~3000", "2000-3000"));
        salaryGridList.add(new FilterEntity("3000~4000", "3000-4000"));
        salaryGridList.add(new FilterEntity("4000~5000", "4000-5000"));
        salaryGridList.add(new FilterEntity("5000~6000", "5000-6000"));
        salaryGridList.add(new FilterEntity("6000~7000", "6000-7000"));
        salaryGridList.add(new FilterEntity("7000~8000", "7000-8000"));
        salaryGridList.add(new FilterEntity("8000以上", "8000-"));

        List<FilterEntity> chooseSalaryGridDayList = new ArrayList<>();
        chooseSalaryGridDayList.add(new FilterEntity("薪资不限", "0"));
        chooseSalaryGridDayList.add(new FilterEntity("100以下", "0-100"));
        chooseSalaryGridDayList.add(new FilterEntity("100~150", "100-150"));
        chooseSalaryGridDayList.add(new FilterEntity("150~200", "150-200"));
        chooseSalaryGridDayList.add(new FilterEntity("200~250", "200-250"));
        chooseSalaryGridDayList.add(new FilterEntity("250~300", "250-300"));
        chooseSalaryGridDayList.add(new FilterEntity("300以上", "300-"));

        List<FilterEntity> chooseSalaryGridHourList = new ArrayList<>();
        chooseSalaryGridHourList.add(new FilterEntity("薪资不限", "0"));
        chooseSalaryGridHourList.add(new FilterEntity("10以下", "0-10"));
        chooseSalaryGridHourList.add(new FilterEntity("10~15", "10-15"));
        chooseSalaryGridHourList.add(new FilterEntity("15~20", "15-20"));
        chooseSalaryGridHourList.add(new FilterEntity("20~25", "20-25"));
        chooseSalaryGridHourList.add(new FilterEntity("25~30", "25-30"));
        chooseSalaryGridHourList.add(new FilterEntity("30以上", "30-"));


        // The grid gets a reference back to this view, and the top section is preselected with
        // mSelectItems only when setFilterAdapter(List) ran earlier with a non-empty list.
        doubleGridView.setFilterView(this);
        if (mIsSelectItems) {
            doubleGridView.setTopGridData(topGridList, mSelectItems);
        } else {
            doubleGridView.setTopGridData(topGridList);

        }
        doubleGridView.setBottomGridList(bottomGridList);
        doubleGridView.setsalaryGridList(salaryGridList);
        doubleGridView.setaccountGridList(accountGridList);
        doubleGridView.setchoosesalaryGridList(salaryGridList);
        doubleGridView.setDayType(chooseSalaryGridDayList);
        doubleGridView.setHourType(chooseSalaryGridHourList);
        // Results from the grid go straight to onItemFilterClickListener as it is at this moment,
        // so that listener has to be set before the filter tab is first opened.
        doubleGridView.setOnFilterDoneListener(onItemFilterClickListener);
        // Keeps the filter tab in step with the grid: each reported count is stored in
        // filterSelectNum for the next opening and shown in the label, for example 2 gives
        // "筛选(2)", while 0 restores the plain label, colour and icon.
        doubleGridView.setOnSelectChangeListener(new DoubleHomeHourTypeGridView.OnSelectChangeListener() {
            @Override
            public void change(int number) {
                Log.d("changefliter=", number + "");
                filterSelectNum = number;
                if (number != 0) {
                    tvFilter.setText("筛选" + "(" + number + ")");
                    tvFilter.setTextColor(textColor_select);
                    ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
                } else {
                    tvFilter.setText("筛选");
                    tvFilter.setTextColor(textColor_default);
                    ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
                }
            }
        });
        return doubleGridView;
    }

    public DoubleHomeHourTypeGridView getDoubleHomeGridView() {
        return doubleGridView;
    }


    /**
     * Makes the mask and panel visible first, then waits for layout to learn the panel's height
     * before animating.
     */
    private void show() {
        isShowing = true;
        // The hideChange callback is told false (not hidden) as soon as the panel opens, before
        // the animation runs.
        hideChange.change(false);
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);

        // 利用ViewTreeObserver获取控件的高度
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                                              @Override
                                                                              public void onGlobalLayout() {
                                                                                  // The listener removes itself on the first layout
                                                                                  // pass, so each show measures and animates exactly
                                                                                  // once.
                                                                                  llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                                                                  // 获取高度
                                                                                  panelHeight = llContentListView.getHeight();
                                                                                  // Slides the panel down from one full height above
                                                                                  // its place to its laid-out position over 200 ms;
                                                                                  // with a height of 1440 it moves from -1440 to 0.
                                                                                  ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0)
                                                                                          .setDuration(200)
                                                                                          .start();
                                                                              }
                                                                          }
        );
    }

    /**
     * Hides the mask and panel, resets the arrow icons and tells hideChange true; listeners can
     * rely on isShowing being false by then.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        // The view is already GONE when this slide-up starts, and before any show panelHeight is
        // 0, so the animation runs from 0 to 0.
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight)
                .setDuration(200)
                .start();
        hideChange.change(true);
    }

    /**
     * Only stores the reference; adapters already built keep the lists they were created with.
     */
    public void setFilterData(FilterHomeData filterData) {
        this.filterData = filterData;
    }

    public void cleanFilterData(FilterHomeData filterData) {
        this.filterData = null;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    /**
     * The three tabs only report their position (0, 1 or 2) to onFilterClickListener; opening the
     * panel is left to that listener, so with none set a tab click does nothing. Clicks on the
     * grid container, the mask or the panel background close the panel.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_category:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sort:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_filter:
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.lin_left:
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
        }

    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }


    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /**
     * Receives 0 for the category tab, 1 for sort and 2 for filter, the same values
     * showFilterLayout accepts.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity categoryTag);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity sortTag);
    }

    /**
     * Implemented by the owner to receive the grid's result; the grid calls it through
     * setOnFilterDoneListener in createDoubleGrid.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(List<FilterEntity> selectFilterTags, List<FilterEntity> selectFilterBottomTags, List<FilterEntity> salaryGridList, List<FilterEntity> accountGridList, String choosetype);
    }


    public hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(hideChange hideChange) {
        this.hideChange = hideChange;
    }


    /**
     * Receives true when the panel closes and false when it opens.
     */
    public interface hideChange {
        void change(boolean ishide);
    }

    /**
     * Clearing the sort adapter makes the next sort opening rebuild it from filterData's current
     * sort list, re-picking the first entry if none is marked selected.
     */
    public void updateSortAdapter() {
        // resetAllFilterData runs after the adapter is cleared and touches the sort tab only
        // through selectedSortEntity, so the sort label is reset even without an adapter.
        sortAdapter = null;
        resetAllFilterData();
        if (isShowing) {
            hide();
        }
    }

    private void initData() {
    }
}
