/*
 * Builds a filter bar with three header tabs (city, job type, company scale) above a drop-down
 * panel holding two lists and a dimming mask. A header tap only records the tab position 0, 1 or 2
 * and passes it to OnFilterClickListener; the host then calls showFilterLayout with that position,
 * which fills the left list with types or the right list with scales and slides the panel in.
 * Picking an item updates the tab text and colour, closes the panel and reports the entity to the
 * type or scale listener. setFilterData must run before showFilterLayout, otherwise nothing opens,
 * and OnHideChangeListener hears each open and close.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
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
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterJobData;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;

/**
 * 名企招聘筛选
 */
public class FilterFamousCorpView extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in init; the three tabs are the category, type and scale rows,
     * and both lists sit in one panel container under the mask.
     */
    @Bind(R.id.tv_category)                TextView        mTvCategory;
    @Bind(R.id.iv_category_arrow)          ImageView       mIvCategoryArrow;
    @Bind(R.id.ll_category)                LinearLayout    mLlCategory;
    @Bind(R.id.tv_type)                    TextView        mTvType;
    @Bind(R.id.iv_type_arrow)              ImageView       mIvTypeArrow;
    @Bind(R.id.rl_type)                    RelativeLayout  mRlType;
    @Bind(R.id.iv_scale_arrow)             ImageView       mIvScaleArrow;
    @Bind(R.id.tv_scale)                   TextView        mTvScale;
    @Bind(R.id.rl_scale)                   RelativeLayout mRlScale;
    @Bind(R.id.ll_head_layout)             LinearLayout    mLlHeadLayout;
    @Bind(R.id.view_mask_bg)               View            mViewMaskBg;
    @Bind(R.id.lv_left)                    ListView        mLvLeft;
    @Bind(R.id.lv_right)                   ListView        mLvRight;
    @Bind(R.id.ll_content_list_view)       LinearLayout    mLlContentListView;
    @Bind(R.id.fl_parent)                  FrameLayout     mFlParent;
    /**
     * Set only in onViewClicked, to 0, 1 or 2, and passed on to the host; nothing else here reads
     * it.
     */
    private int mFilterPosition = -1; //筛选的位置
    private boolean isShowing = false; //下拉筛选项是否正在显示,false:关闭, true:显示
    private FilterJobData mFilterJobData; //筛选的数据
    private Context mContext;
    /**
     * Measured each time the panel opens; hide slides by this amount, so it stays 0 until a show
     * has been laid out.
     */
    private int     mPanelHeight;
    private int mTextColorSelected;//选中时的颜色
    private int mTextColorDefault; //默认字体颜色
    /**
     * Tab labels given to setFilterData; they are shown again when the "不限" (no limit) entry is
     * picked.
     */
    private String mScale_default;
    private String mType_default;

    public FilterFamousCorpView(Context context) {
        this(context, null);
    }

    public FilterFamousCorpView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both other constructors delegate here, so init runs once per instance.
     */
    public FilterFamousCorpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Colours are read first; the layout is inflated with this view as root so its children attach
     * here, and binding must come before initView, which uses the bound fields.
     */
    private void init() {
        mTextColorDefault = mContext.getResources().getColor(R.color.font_black_2);
        mTextColorSelected = mContext.getResources().getColor(R.color.select_ed);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_famous_crop, this);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Stores the lists and shows the defaults as tab text. The adapters are built only on the
     * first open of each tab, so a list already wrapped by an adapter keeps the entries it was
     * built with.
     */
    public void setFilterData(FilterJobData filterJobData, @NonNull String type_default, @NonNull String scale_default) {
        this.mFilterJobData = filterJobData;
        mType_default = type_default;
        mTvType.setText(mType_default);
        mScale_default = scale_default;
        mTvScale.setText(mScale_default);
    }

    /**
     * Saves the name and code in shared preferences under cityName, citycode and cityCodeSecond
     * (the code twice), then shows the name on the category tab.
     */
    public void setCity(String cityName,String citycode){
        AbSharedUtil.putString(mContext, "cityName", cityName);
        AbSharedUtil.putString(mContext, "citycode", citycode);
        AbSharedUtil.putString(mContext, "cityCodeSecond", citycode);
        mTvCategory.setText(cityName);
    }

    /**
     * Only changes the tab text; nothing is saved.
     */
    public void setCity(String cityName){
        mTvCategory.setText(cityName);
    }

    /**
     * Both tabs are first reset to down arrows so only the tab being opened gets an up arrow.
     * Position 0 fills no list. When the panel is already open, the visible list is swapped but
     * show is skipped, so a second call with another position switches lists without sliding
     * again.
     */
    public void showFilterLayout(int position) {
        resetFilterViewStatus();
        if (mFilterJobData == null) {
            return;
        }
        switch (position) {
            case 1:
                setTypeAdapter();
                break;
            case 2:
                setScaleAdapter();
                break;
        }
        if (isShowing) {
            return;
        }
        show();
    }

    public boolean isShowing(){
        return isShowing;
    }
    /**
     * 公司规模岗位过滤数据适配器
     */
    private FilterEntity          mFilterScaleEntity;
    private FilterOneHomeAdapter  mScaleAdapter;
    /**
     * Marks the scale tab as open, highlighted when a non-"不限" entry is chosen, then shows only
     * the right list.
     */
    private void setScaleAdapter(){
        if (mFilterScaleEntity!=null&&!TextUtils.equals(mFilterScaleEntity.getKey(),"不限")){//有对应item被选中
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow);
        }else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        // First call only: later calls just refresh the existing adapter, and the click listener
        // set below stays in place.
        if (mScaleAdapter == null) {
            mScaleAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getScales());
            mLvRight.setAdapter(mScaleAdapter);
            // With a null or empty list the adapter is still attached, but no default is picked
            // and no click listener is set.
            if (mFilterJobData.getScales() != null && !mFilterJobData.getScales().isEmpty()) {
                boolean hasSelected = false;
                for (int i = 0; i < mFilterJobData.getScales().size(); i++) {
                    if (mFilterJobData.getScales().get(i).isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }

                // When no entry is flagged selected, the first becomes the current choice; the tab
                // text is left unchanged, and "不限" at index 0 keeps the default colour.
                if (!hasSelected) {
                    //没有默认选中项 ，默认选中
                    mFilterScaleEntity = mFilterJobData.getScales().get(0);
                    mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                }
                final FilterJobData scaleData = mFilterJobData;
                mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked row position indexes the scales list directly, so the
                        // adapter rows must match it one to one.
                        mFilterScaleEntity = scaleData.getScales().get(position);
                        mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                        if (TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
                            mTvScale.setText(mScale_default);
                            //无对应选项被选中
                            mTvScale.setTextColor(mTextColorDefault);
                        } else {
                            mTvScale.setText(mFilterScaleEntity.getKey());
                            //有对应选项被选中
                            mTvScale.setTextColor(mTextColorSelected);
                        }
                        // The panel closes before the listener runs, so the host reacts with the
                        // panel already closed and arrows reset.
                        hide();
                        if (mOnItemScaleClickListener != null) {
                            mOnItemScaleClickListener.onItemScaleClick(mFilterScaleEntity);
                        }
                    }
                });

            }
        } else {
            mScaleAdapter.notifyDataSetChanged();
        }
    }




    /**
     * 过滤职位类型适配器
     */
    private FilterOneHomeAdapter mTypesAdapter;
    private FilterEntity mFilterTypeEntity;

    /**
     * Same flow as setScaleAdapter for the job-type tab and the left list, with the same
     * first-call, default-choice and "不限" rules.
     */
    private void setTypeAdapter() {
        if (mFilterTypeEntity!=null&&!TextUtils.equals(mFilterTypeEntity.getKey(),"不限")){//有对应item被选中
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow);
        }else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }
        mLvRight.setVisibility(GONE);
        mLvLeft.setVisibility(VISIBLE);
        if (mTypesAdapter == null) {
            mTypesAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getTypes());
            mLvLeft.setAdapter(mTypesAdapter);
            if (mFilterJobData.getTypes() != null && !mFilterJobData.getTypes().isEmpty()) {
                boolean hasSelected = false;
                for (int i = 0; i < mFilterJobData.getTypes().size(); i++) {
                    if (mFilterJobData.getTypes().get(i).isSelected()) {
                        hasSelected = true;
                        break;
                    }
                }

                if (!hasSelected) {
                    //没有默认选中项 ，默认选中
                    mFilterTypeEntity = mFilterJobData.getTypes().get(0);
                    mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                }

                final FilterJobData typeData = mFilterJobData;
                mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mFilterTypeEntity = typeData.getTypes().get(position);
                        mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                        if (TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
                            mTvType.setText(mType_default);
                            //无对应选项被选中
                            mTvType.setTextColor(mTextColorDefault);
                        } else {
                            mTvType.setText(mFilterTypeEntity.getKey());
                            //有对应选项被选中
                            mTvType.setTextColor(mTextColorSelected);
                        }
                        hide();
                        if (mOnItemTypeClickListener != null) {
                            mOnItemTypeClickListener.onItemTypeClick(mFilterTypeEntity);
                        }
                    }
                });
            }
        } else {
            mTypesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives both tabs the closed look: selected colour and highlighted down arrow when a non-"不限"
     * entry is chosen, default colour and plain down arrow otherwise, including before any choice.
     */
    private void resetFilterViewStatus() {
        if (mFilterTypeEntity!=null&&!TextUtils.equals(mFilterTypeEntity.getKey(),"不限")){//有对应item被选中
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }

        if (mFilterScaleEntity!=null&&!TextUtils.equals(mFilterScaleEntity.getKey(),"不限")){//有对应item被选中
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_select);
        }else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
    }

    /**
     * 过滤下拉列表选项点击回调
     */
    public interface OnItemTypeClickListener{
        void onItemTypeClick(FilterEntity selectFilterEntity);
    }
    public interface OnItemScaleClickListener{
        void onItemScaleClick(FilterEntity selectFilterEntity);
    }

    /**
     * When null, item picks still update the tab and close the panel; only the report is skipped.
     */
    public OnItemTypeClickListener mOnItemTypeClickListener;
    public OnItemScaleClickListener mOnItemScaleClickListener;

    public void setOnItemTypeClickListener(OnItemTypeClickListener onItemTypeClickListener) {
        mOnItemTypeClickListener = onItemTypeClickListener;
    }
    public void setOnItemScaleClickListener(OnItemScaleClickListener onItemScaleClickListener) {
        mOnItemScaleClickListener = onItemScaleClickListener;
    }

    /**
     * 展示视图
     */
    private void show() {
        // The flag is set before the listener call, so isShowing() already returns true inside it;
        // change(false) means not hidden.
        isShowing = true;
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(false);
        }
        mViewMaskBg.setVisibility(VISIBLE);
        mLlContentListView.setVisibility(VISIBLE);
        // 获取布局高度
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback so the slide runs once per show; the
                        // height is known only after layout, which is why the animation waits.
                        mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mPanelHeight = mLlContentListView.getHeight();
                        // Starts one panel height above its place and slides down over 200 ms;
                        // with the half-screen height from initView on a 1920 px screen that is
                        // -960 to 0.
                        ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
                    }
                }
        );
    }

    /**
     * 隐藏布局
     */
    public void hide() {
        // The flag clears and arrows return to down arrows before the listener hears change(true).
        isShowing = false;
        resetFilterViewStatus();
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(true);
        }
        mViewMaskBg.setVisibility(GONE);
        mLlContentListView.setVisibility(GONE);
        // The views are hidden at once; the slide upward uses the height from the last show, or 0
        // if none was laid out.
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight).setDuration(200).start();
    }

    public interface OnHideChangeListener {
        void change(boolean isHide);
    }

    public OnHideChangeListener mOnHideChangeListener;

    public void setOnHideChangeListener(OnHideChangeListener onHideChangeListener) {
        mOnHideChangeListener = onHideChangeListener;
    }

    /**
     * Starts closed and sizes the panel to half the screen height, e.g. 1920 px gives 960; width
     * -1 is MATCH_PARENT. The cast requires the panel's parent in the inflated layout to be a
     * FrameLayout.
     */
    private void initView() {
        mViewMaskBg.setVisibility(GONE);
        mLlContentListView.setVisibility(GONE);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        DensityUtil.getWindowManger(mContext).getDefaultDisplay().getMetrics(dm);
        layoutParams.height = dm.heightPixels * 50 / 100;
        layoutParams.width = -1;
        mLlContentListView.setLayoutParams(layoutParams);
    }

    /**
     * Header taps only report a position, leaving the opening to the host through
     * showFilterLayout; taps on the mask or the panel container close the panel.
     */
    @OnClick({R.id.ll_category, R.id.rl_type, R.id.rl_scale,R.id.view_mask_bg, R.id.ll_content_list_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                mFilterPosition = 0;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;

            case R.id.rl_type:
                mFilterPosition = 1;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.rl_scale:
                mFilterPosition = 2;
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.ll_content_list_view:
                hide();
                break;
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public OnFilterClickListener mOnFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        mOnFilterClickListener = onFilterClickListener;
    }



}
