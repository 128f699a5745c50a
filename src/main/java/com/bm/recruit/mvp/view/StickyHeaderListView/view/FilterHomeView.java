/*
 * A filter bar with three tabs (category, sort, filter) above a drop-down panel, which shows
 * either a category list, a sort list or a grid of filter options. Tab clicks in onClick only
 * report positions 0, 1 or 2 to OnFilterClickListener. The panel opens through showFilterLayout,
 * which fills the panel for that position and then calls show. Picking a list item stores the
 * choice, relabels the tab, calls hide and notifies the matching item listener. setFilterData and
 * setHideChange have to come before the panel is opened: the adapters read filterData, and show
 * and hide call hideChange without a null check.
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
import com.bm.recruit.mvp.view.dropmenu.view.doubleGrid.DoubleHomeGridView;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own click listener for the three tab containers, the mask, the panel and the
 * filter-grid container, and onClick tells them apart by id.
 */
public class FilterHomeView extends LinearLayout implements View.OnClickListener {

    /**
     * The bound fields are package-private so the binder in this package can assign them.
     */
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
    @Bind(R.id.lin_left)
    LinearLayout mLInLeft;
    @Bind(R.id.fl_parent)
    FrameLayout flParent;

    /**
     * Supplies the category and sort lists. Their first entry is treated as the default selection
     * on reset.
     */
    private FilterHomeData filterData;

    private Context mContext;

    /**
     * Records the last tab clicked (0 category, 1 sort, 2 filter) and is -1 before any click. Its
     * only use is to be passed to OnFilterClickListener.
     */
    private int filterPosition = -1;
    /**
     * This is true from show until hide. showFilterLayout checks it so it can swap the panel
     * content without running the opening animation again.
     */
    private boolean isShowing = false;
    //临时数据
    private FilterEntity selectedCategoryEntity;
    /**
     * The selected entities stay null until a list is first opened or an item is picked.
     * resetAllFilterData sets them back to null, and it skips any tab whose entity is already
     * null.
     */
    private FilterEntity selectedSortEntity;
    private FilterEntity selectedFilterEntity;

    /**
     * Each adapter is created on the first opening of its tab and then reused, only being
     * refreshed on later openings.
     */
    private FilterOneHomeAdapter categoryAdapter;
    private FilterOneHomeAdapter sortAdapter;

    /**
     * This stays null until createDoubleGrid runs, either on the first opening of the filter tab
     * or from setFilterAdapter(List).
     */
    private DoubleHomeGridView doubleGridView;

    /**
     * Measured in show's layout callback. It is 0 until the first show, so a hide before that
     * animates from 0 to 0.
     */
    private int panelHeight;//目标View 的高度

    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnFilterClickListener onFilterClickListener;
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * The field shares its name with the interface type declared at the bottom of the class. show
     * tells it false and hide tells it true.
     */
    private hideChange hideChange;

    /**
     * Counts the selected filter options, taken from setFilterAdapter(List) or the grid's change
     * callback. Any non-zero value highlights the filter tab.
     */
    private int filterSelectNum;
    private int textColor_default; //默认颜色
    private int textColor_select; //选中颜色

    public void setChange(boolean change) {
        isChange = change;
    }

    private boolean isChange;

    /**
     * Both constructors take an AttributeSet, and there is no constructor that takes only a
     * Context.
     */
    public FilterHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated with this view as its root, so its children are attached directly to
     * this LinearLayout. ButterKnife.bind has to run before initView and initListener, because
     * both use the bound fields.
     */
    private void init(Context context) {
        mContext = context;
        textColor_default = mContext.getResources().getColor(R.color.font_black_2);
        textColor_select = mContext.getResources().getColor(R.color.select_ed);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_filter_layout_home, this);
        ButterKnife.bind(this, inflate);
        initData();
        initView();
        initListener();
    }

    /**
     * The cast needs llContentListView's parent in the layout to be a FrameLayout, or it throws
     * ClassCastException. The panel height is set to half the display height; for example, a 1920
     * px display gives 960 px.
     */
    private void initView() {
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llContentListView.getLayoutParams();
        layoutParams.height = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight() * 50
            / 100;
        layoutParams.width = LayoutParams.MATCH_PARENT;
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
     * Only a tab that has both an adapter and a current choice is reset. That tab's first entry is
     * marked selected in the adapter, its label and colour are restored, and the field is cleared
     * to null, so the next opening treats the tab as having no choice. The filter grid, if it
     * exists, resets its own data, and the filter tab label goes back to 筛选.
     */
    public void resetAllFilterData() {
        if (categoryAdapter != null && null != selectedCategoryEntity) {
            selectedCategoryEntity = filterData.getCategorys().get(0);
            categoryAdapter.setSelectedEntity(selectedCategoryEntity);
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvCategory.setText("职位");
            tvCategory.setTextColor(textColor_default);
            selectedCategoryEntity = null;
        }
        if (sortAdapter != null && null != selectedSortEntity) {
            selectedSortEntity = filterData.getSorts().get(0);
            sortAdapter.setSelectedEntity(selectedSortEntity);
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
            tvSort.setText("排序");
            tvSort.setTextColor(textColor_default);
            selectedSortEntity = null;
        }
        if (null != doubleGridView) {
            doubleGridView.resetFilterData();
            tvFilter.setText("筛选");
            tvFilter.setTextColor(textColor_default);
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
    }

    /**
     * A down arrow is highlighted only when a choice exists and it is not the "any" key 不限
     * (category) or the default 综合排序 (sort). Otherwise the plain down arrow is shown. The filter
     * tab icon is not touched here.
     */
    public void resetFilterStatus() {
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }else {
            ivCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }else {
            ivSortArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
    }

    /**
     * Restores the category and sort arrows and then closes the panel.
     */
    public void resetAllStatus() {
        resetFilterStatus();
        hide();
    }


    /**
     * type uses the same 0/1/2 numbering that onClick reports. The arrows are reset first, so only
     * the tab being opened shows an up arrow. Any other type leaves the panel content as it is but
     * still opens the panel. If the panel is already showing, only the content changes.
     */
    public void showFilterLayout(int type) {
        resetFilterStatus();
        switch (type) {
            case 0:
                setCategoryAdapter();
                break;
            case 1:
                setSortAdapter();
                break;
            case 2:
                setFilterAdapter();
                break;
            default:
                break;
        }
        if (isShowing) {
            return;
        }
        show();
    }

    /**
     * Shows lvLeft alone. The first call builds the adapter from filterData's categories. If no
     * entry is flagged as selected, the first entry becomes the choice; for example, [不限, X] with
     * nothing flagged selects 不限, so the tab keeps its default look. Later calls only refresh the
     * adapter.
     */
    private void setCategoryAdapter() {
        if (selectedCategoryEntity != null && !TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
            tvCategory.setTextColor(textColor_select);
        } else {
            ivCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        lvLeft.setVisibility(VISIBLE);
        lvRight.setVisibility(GONE);
        mLInLeft.setVisibility(GONE);
        if (null == categoryAdapter) {
            categoryAdapter = new FilterOneHomeAdapter(mContext, filterData.getCategorys());
            lvLeft.setAdapter(categoryAdapter);
            if (null != filterData.getCategorys() && !filterData.getCategorys().isEmpty()) {
                boolean select = false;
                for (int i = 0; i < filterData.getCategorys().size(); i++) {
                    if (filterData.getCategorys().get(i).isSelected()) {
                        select = true;
                    }
                }
                if (!select) {
                    selectedCategoryEntity = filterData.getCategorys().get(0);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);
                }
            }
            // position indexes filterData.getCategorys() directly, so the list must show exactly
            // that list with no header rows. The panel is hidden before the listener is called, so
            // the listener sees isShowing as false.
            lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    selectedCategoryEntity = filterData.getCategorys().get(position);
                    categoryAdapter.setSelectedEntity(selectedCategoryEntity);
                    // Choosing 不限 puts the tab back to its 职位 label in the default colour, instead
                    // of showing the key.
                    if (TextUtils.equals(selectedCategoryEntity.getKey(), "不限")) {
                        tvCategory.setText("职位");
                        tvCategory.setTextColor(textColor_default);
                    }else {
                        tvCategory.setText(selectedCategoryEntity.getKey());
                        tvCategory.setTextColor(textColor_select);
                    }
                    hide();
                    if (onItemCategoryClickListener != null) {
                        onItemCategoryClickListener.onItemCategoryClick(selectedCategoryEntity);
                    }
                }
            });
        } else {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works the same way as the category list but uses lvRight. Its default key is 综合排序, and the
     * default tab label is 排序.
     */
    private void setSortAdapter() {
        if (selectedSortEntity != null && !TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow);
            tvSort.setTextColor(textColor_select);
        } else {
            ivSortArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLInLeft.setVisibility(GONE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        if (null == sortAdapter) {
            sortAdapter = new FilterOneHomeAdapter(mContext, filterData.getSorts());
            lvRight.setAdapter(sortAdapter);
            if (null != filterData.getSorts() && !filterData.getSorts().isEmpty()) {
                boolean select = false;
                for (int i = 0; i < filterData.getSorts().size(); i++) {
                    if (filterData.getSorts().get(i).isSelected()) {
                        select = true;
                    }
                }
                if (!select) {
                    selectedSortEntity = filterData.getSorts().get(0);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                }
            }
            lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    // Each click replaces the stored sort choice, relabels the tab, closes the
                    // panel, and only then notifies the sort listener.
                    selectedSortEntity = filterData.getSorts().get(position);
                    sortAdapter.setSelectedEntity(selectedSortEntity);
                    if (TextUtils.equals(selectedSortEntity.getKey(), "综合排序")) {
                        tvSort.setText("排序");
                        tvSort.setTextColor(textColor_default);
                    }else {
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
     * The icon follows filterSelectNum. Only the grid container is made visible. The grid is built
     * once, and the container is emptied before the grid is added, so it holds exactly one child.
     */
    private void setFilterAdapter() {
        if (filterSelectNum != 0) {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            tvFilter.setTextColor(textColor_select);
        } else {
            ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
        }
        mLInLeft.setVisibility(VISIBLE);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(GONE);
        if (null == doubleGridView) {
            mLInLeft.removeAllViews();
            mLInLeft.addView(createDoubleGrid());
        }
    }

    /**
     * Preselected filter items, which are read only inside createDoubleGrid. They reach the grid
     * only if the grid is created after setFilterAdapter(List) stores them.
     */
    private List<FilterEntity> mSelectItems;
    private boolean mIsSelectItems;

    /**
     * A null or empty list is ignored, so this method cannot bring the count back to zero. With
     * three items, for example, the tab reads 筛选(3) in the selected colour.
     */
    public void setFilterAdapter(List<FilterEntity> selectItems) {
        if (null != selectItems && selectItems.size() > 0) {
            mIsSelectItems = true;
            mSelectItems = selectItems;
            filterSelectNum = selectItems.size();
            if (filterSelectNum != 0) {
                tvFilter.setText("筛选(" + filterSelectNum + ")");
                tvFilter.setTextColor(textColor_select);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter_selected);
            } else {
                tvFilter.setText("筛选");
                tvFilter.setTextColor(textColor_default);
                ivFilterArrow.setImageResource(R.mipmap.icon_home_filter);
            }
            mLInLeft.setVisibility(VISIBLE);
            lvRight.setVisibility(GONE);
            if (null == doubleGridView) {
                mLInLeft.removeAllViews();
                mLInLeft.addView(createDoubleGrid());
            }
        }
    }


    /**
     * Builds the grid with three fixed option lists: benefits, education level and salary range.
     */
    private View createDoubleGrid() {
        MyApplication.setmNumber(6);
        doubleGridView = new DoubleHomeGridView(mContext);
        doubleGridView.setPositions(100);
        List<FilterEntity> topListFilter = new ArrayList<>();
        topListFilter.add(new FilterEntity("包住宿", "包住"));
        topListFilter.add(new FilterEntity("包用餐", "包吃"));
        topListFilter.add(new FilterEntity("缴纳社保", "缴纳社保"));
        topListFilter.add(new FilterEntity("免费体检", "免费体检"));
        topListFilter.add(new FilterEntity("用餐补贴", "餐补"));
        topListFilter.add(new FilterEntity("住房补贴", "住房补贴"));
        topListFilter.add(new FilterEntity("班车接送", "班车"));
        List<FilterEntity> bottomListFilter = new ArrayList<>();
        bottomListFilter.add(new FilterEntity("学历不限", "不限"));
        bottomListFilter.add(new FilterEntity("初中", "初中"));
        bottomListFilter.add(new FilterEntity("高中", "高中"));
        bottomListFilter.add(new FilterEntity("中专/技校", "中专/技校"));
        bottomListFilter.add(new FilterEntity("大专", "大专"));
        bottomListFilter.add(new FilterEntity("本科及以上", "本科及以上"));
        List<FilterEntity> salaryListFilter = new ArrayList<>();
        salaryListFilter.add(new FilterEntity("薪资不限", "0-0"));
        salaryListFilter.add(new FilterEntity("2000以下", "0-2000"));
        salaryListFilter.add(new FilterEntity("2000~3000", "2000-3000"));
        salaryListFilter.add(new FilterEntity("3000~4000", "3000-4000"));
        salaryListFilter.add(new FilterEntity("4000~5000", "4000-5000"));
        salaryListFilter.add(new FilterEntity("5000~6000", "5000-6000"));
        salaryListFilter.add(new FilterEntity("6000~7000", "6000-7000"));
        salaryListFilter.add(new FilterEntity("7000~8000", "7000-8000"));
        salaryListFilter.add(new FilterEntity("8000以上", "8000-0"));
        // The grid receives onItemFilterClickListener at creation only, so
        // setOnItemFilterClickListener has to be called before the grid is first built if it is to
        // take effect.
        doubleGridView.setFilterView(this);
        if (mIsSelectItems) {
            doubleGridView.setTopGridData(topListFilter, mSelectItems);
        } else {
            doubleGridView.setTopGridData(topListFilter);
        }
        doubleGridView.setBottomGridList(bottomListFilter);
        doubleGridView.setsalaryGridList(salaryListFilter);
        doubleGridView.setOnFilterDoneListener(onItemFilterClickListener);
        // Keeps filterSelectNum and the tab label in step with the grid's count; for example, a
        // count of 2 shows 筛选(2), and 0 restores 筛选 in the default colour.
        doubleGridView.setOnSelectChangeListener(new DoubleHomeGridView.OnSelectChangeListener() {
            @Override
            public void change(int num) {
                Log.d("changefliter=", num + "");
                filterSelectNum = num;
                if (num != 0) {
                    tvFilter.setText("筛选(" + num + ")");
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

    public DoubleHomeGridView getDoubleHomeGridView() {
        return doubleGridView;
    }

    /**
     * The panel is made visible first so that it can be measured. The layout listener removes
     * itself on its first call, so the height is read and the animation started only once. The
     * panel then slides from -panelHeight to 0 over 200 ms.
     */
    private void show() {
        isShowing = true;
        hideChange.change(false);
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();//获取高度成功
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * This runs even when the panel is not showing and still calls hideChange.change(true). The
     * animation leaves translationY at -panelHeight, and the next show animates from that value
     * back to 0.
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200).start();
        hideChange.change(true);
    }

    /**
     * This must be called before the category or sort tab is opened, because the adapters are
     * built from these lists.
     */
    public void setFilterData(FilterHomeData filterData) {
        this.filterData = filterData;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.onFilterClickListener = listener;
    }

    /**
     * Tab clicks only record a position and notify the listener; they do not open the panel.
     * Clicks on the mask, the panel background or the filter-grid container close it.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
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
            case R.id.ll_content_list_view:
            case R.id.view_mask_bg:
            case R.id.lin_left:
                hide();
                break;
            default:
                break;
        }
    }

    private void initData() {

    }

    /**
     * Receives 0 for category, 1 for sort or 2 for filter.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);

    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity categoryEntity);
    }

    public interface OnItemSortClickListener {
        void onItemSortClick(FilterEntity sortEntity);
    }

    /**
     * This is never called from this class; it is handed to the grid as the grid's done listener.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(List<FilterEntity> categorys, List<FilterEntity> sorts, List<FilterEntity> sals);
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener listener) {
        this.onItemCategoryClickListener = listener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener listener) {
        this.onItemSortClickListener = listener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener listener) {
        this.onItemFilterClickListener = listener;
    }

    public void setOnFilterDoneListener(OnFilterDoneListener listener) {
        this.onFilterDoneListener = listener;
    }

    public hideChange getHideChange() {
        return hideChange;
    }

    public void setHideChange(hideChange hideChange) {
        this.hideChange = hideChange;
    }

    /**
     * Receives false when show starts and true at the end of hide.
     */
    public interface hideChange {
        void change(boolean isHide);
    }
}
