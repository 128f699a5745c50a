/*
 * Drives a two-part filter bar, with city and category, that sits over a drop-down panel and a
 * dimming mask. Tapping a bar item only records a position and tells OnFilterClickListener;
 * showFilterLayout is the call that fills the category list and slides the panel in. Picking a
 * category, or tapping the mask or panel, calls hide, which slides the panel out and recolours the
 * category label and arrow from mSelectedPostEntity. setFilterData must be called first, because
 * showFilterLayout does nothing without data. Show and hide each report the new state through
 * OnHideChangeListener.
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterHomeData;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FilterJobView extends LinearLayout {

    @Bind(R.id.ll_city)
    LinearLayout mLlCity;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.iv_city_arrow)
    ImageView mIvCityArrow;
    @Bind(R.id.tv_category)
    TextView mTvCategory;
    @Bind(R.id.iv_category_arrow)
    ImageView mIvCategoryArrow;
    @Bind(R.id.ll_category)
    LinearLayout mLlCategory;
    @Bind(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    @Bind(R.id.lv_left)
    ListView mLvLeft;
    @Bind(R.id.lv_right)
    ListView mLvRight;
    @Bind(R.id.ll_content_list_view)
    LinearLayout mLlContentListView;
    @Bind(R.id.view_mask_bg)
    View mViewMaskBg;
    private boolean isShowing = false;
    private int mTextColorDefault;
    private int mTextColorSelect;
    /**
     * Label shown on the category button, and shown again when the "不限" entry is picked;
     * setFilterData replaces it.
     */
    private String mCategory_default = "职位";
    private FilterHomeData mFilterJobData;
    private FilterOneHomeAdapter mPostAdapter;
    private FilterEntity mSelectedPostEntity;
    private FilterHomeView.OnItemCategoryClickListener mOnItemCategoryClickListener;

    /**
     * Panel height measured on the last show; it stays 0 until show has laid the panel out once,
     * and hide slides by this amount.
     */
    private int mPanelHeight;
    private int mFilterPosition;
    public OnFilterClickListener mOnFilterClickListener;
    public OnHideChangeListener mOnHideChangeListener;
    private Context mContext;

    public FilterJobView(Context context) {
        this(context, null);
    }

    public FilterJobView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterJobView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        mTextColorDefault = mContext.getResources().getColor(R.color.text_comment);
        mTextColorSelect = mContext.getResources().getColor(R.color.select_ed);
        // Inflating with this view as root attaches the layout's children directly to this
        // LinearLayout. The binding must come before initView, which reads the bound fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_jobs, this);
        ButterKnife.bind(this, view);
        initView(mContext);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        mViewMaskBg.setVisibility(GONE);
        mLlContentListView.setVisibility(GONE);
        // The cast requires the panel's parent in layout_filter_jobs to be a FrameLayout, or this
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        DensityUtil.getWindowManger(mContext).getDefaultDisplay().getMetrics(dm);
        // The panel is half the screen height, for example 1920 px gives 960 px.
        layoutParams.height = dm.heightPixels * 50 / 100;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLlContentListView.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.ll_city, R.id.ll_category, R.id.view_mask_bg, R.id.ll_content_list_view})
    public void onViewClicked(View view) {
        // The city and category cases do not open the panel; they only pass 0 or 1 to the
        // listener. Tapping the mask or the panel itself closes it.
        switch (view.getId()) {
            case R.id.ll_city:
                mFilterPosition = 0;
                if (null != mOnFilterClickListener) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.ll_category:
                mFilterPosition = 1;
                if (null != mOnFilterClickListener) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
        }
    }

    public void setCity(String cityName, String cityCode) {
        // The same code is stored under both "citycode" and "cityCodeSecond".
        AbSharedUtil.putString(mContext, "cityName", cityName);
        AbSharedUtil.putString(mContext, "citycode", cityCode);
        AbSharedUtil.putString(mContext, "cityCodeSecond", cityCode);
        mTvCity.setText(cityName);
    }

    public void setCity(String city) {
        mTvCity.setText(city);
    }

    public String getCity() {
        // Guards calls made after unbind has cleared the field.
        if (null == mTvCity) {
            return "";
        }
        return mTvCity.getText().toString();
    }

    /**
     * 隐藏View
     */
    public void hide() {
        isShowing = false;
        // The label is recoloured from the current selection before listeners hear that the panel
        // closed.
        resetFilterViewStatus();
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(true);
        }
        mViewMaskBg.setVisibility(GONE);
        mLlContentListView.setVisibility(GONE);
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight).setDuration(200).start();
    }

    private void show() {
        isShowing = true;
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(false);
        }
        mViewMaskBg.setVisibility(VISIBLE);
        mLlContentListView.setVisibility(VISIBLE);
        // The panel's height is 0 until it has been laid out after becoming visible, so it is read
        // in the next global layout pass. The listener removes itself so that it runs only once
        // per show, then slides the panel from -height down to 0 over 200 ms.
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPanelHeight = mLlContentListView.getHeight();
                ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * 重置菜单状态
     */
    private void resetFilterViewStatus() {
        // Collapsed-state styling: no selection or the "不限" key gives the default colour and down
        // arrow, and any other key gives the selected colour.
        if (null != mSelectedPostEntity) {
            if (TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
                mTvCategory.setTextColor(mTextColorDefault);
                mIvCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
            } else {
                mTvCategory.setTextColor(mTextColorSelect);
                mIvCategoryArrow.setImageResource(R.mipmap.home_down_arrow_select);
            }
        } else {
            mTvCategory.setTextColor(mTextColorDefault);
            mIvCategoryArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
    }

    /**
     * Only stores the data. The category adapter is rebuilt with the new list on the next open.
     */
    public void setFilterData(FilterHomeData jobData, @NonNull String defaultCategory) {
        // mSelectedPostEntity is not cleared here, so a selection made from the previous data
        // still drives the label colour.
        mFilterJobData = jobData;
        mPostAdapter = null;
        mCategory_default = defaultCategory;
        mTvCategory.setText(mCategory_default);
    }

    public void setTvCategor(String category){
        mTvCategory.setText(category);
    }

    /**
     * 显示View
     *
     * @param filterPosition
     */
    public void showFilterLayout(int filterPosition) {
        // Runs even when there is no data, so the label is restyled before the early return.
        resetFilterViewStatus();
        if (null == mFilterJobData) {
            return;
        }
        // Only position 1 fills a list. Any other position opens the panel without changing which
        // list is visible.
        if (filterPosition == 1) {
            setPostAdapter();
        }
        show();
    }

    /**
     * Expanded-state styling uses up arrows with the same colour rule as resetFilterViewStatus. It
     * then shows only the right list and builds its adapter once for each setFilterData call.
     */
    private void setPostAdapter() {
        if (null != mSelectedPostEntity) {
            if (TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
                mIvCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
                mTvCategory.setTextColor(mTextColorDefault);
            } else {
                mIvCategoryArrow.setImageResource(R.mipmap.home_up_arrow);
                mTvCategory.setTextColor(mTextColorSelect);
            }
        } else {
            mIvCategoryArrow.setImageResource(R.mipmap.home_up_arrow_default);
            mTvCategory.setTextColor(mTextColorDefault);
        }
        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);
        if (mPostAdapter == null) {
            mPostAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getCategorys());
            mLvRight.setAdapter(mPostAdapter);
            // If no category is flagged as selected, the first one becomes the selection. For
            // example, with [A, B] and neither flagged, A is selected and the adapter marks it. If
            // one is flagged, mSelectedPostEntity keeps its old value.
            boolean isSelect = false;
            if (null != mFilterJobData.getCategorys() && !mFilterJobData.getCategorys().isEmpty()) {
                for (int i = 0; i < mFilterJobData.getCategorys().size(); i++) {
                    FilterEntity entity = mFilterJobData.getCategorys().get(i);
                    if (entity.isSelected()) {
                        isSelect = true;
                        break;
                    }
                }
                if (!isSelect) {
                    mSelectedPostEntity = mFilterJobData.getCategorys().get(0);
                    mPostAdapter.setSelectedEntity(mSelectedPostEntity);
                }
            }
            mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The click is reported to the instrumentation agent before it is handled.
                    VdsAgent.onItemClick(this, adapterView, view, position, id);
                    mSelectedPostEntity = mFilterJobData.getCategorys().get(position);
                    mPostAdapter.setSelectedEntity(mSelectedPostEntity);
                    // Picking "不限" restores the default label text instead of showing the key.
                    if (TextUtils.equals(mSelectedPostEntity.getKey(), "不限")) {
                        mTvCategory.setText(mCategory_default);
                        mTvCategory.setTextColor(mTextColorDefault);
                    } else {
                        mTvCategory.setText(mSelectedPostEntity.getKey());
                        mTvCategory.setTextColor(mTextColorSelect);
                    }
                    // hide runs before the callback so that its restyling uses the new selection.
                    hide();
                    if (mOnItemCategoryClickListener != null) {
                        mOnItemCategoryClickListener.onItemCategoryClick(mSelectedPostEntity);
                    }
                }
            });
        } else {
            // With the adapter already built, the list is only redrawn from the current category
            // data.
            mPostAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Receives 0 for a city tap and 1 for a category tap.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        this.mOnFilterClickListener = listener;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterEntity filterEntity);
    }

    public void setOnItemCategoryClickListener(FilterHomeView.OnItemCategoryClickListener listener) {
        this.mOnItemCategoryClickListener = listener;
    }

    /**
     * isHide is true when hide runs and false when show runs.
     */
    public interface OnHideChangeListener {
        void change(boolean isHide);
    }

    public void setOnHideChangeListener(OnHideChangeListener listener) {
        this.mOnHideChangeListener = listener;
    }

}
