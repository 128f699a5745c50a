/*
 * A two-tab drop-down filter: a header row with a type tab and a scale tab over a panel that
 * slides down with a list for the tapped tab. A tab tap only reports position 0 or 1 to
 * OnFilterClickListener; the host then calls showFilterLayout(position), which colours the tabs,
 * fills the left or right ListView from the FilterJobData and animates the panel in. Picking a
 * list item stores it as the tab's selected entity, updates the tab label, hides the panel and
 * reports the entity to the matching item listener. An entity whose key is "不限" counts as no
 * filter: the tab shows its default label in the default colour. Nothing opens until the
 * three-argument setFilterData has supplied the data.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.StickyHeaderListView.adapter.FilterOneHomeAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterJobData;
import com.bm.recruit.util.DensityUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 *
 * 过滤器(外企)
 *
 */

public class FilterOverseasView extends LinearLayout {

    /**
     * Source of both lists; null until the three-argument setFilterData, and while null
     * showFilterLayout only resets the tabs.
     */
    private FilterJobData mFilterJobData;

    /* 过滤选项 */
    @Bind(R.id.tv_type) TextView mTvType;//推荐类型
    @Bind(R.id.iv_type_arrow) ImageView mIvTypeArrow;

    @Bind(R.id.rl_type) RelativeLayout mRlType;
    @Bind(R.id.iv_scale_arrow) ImageView mIvScaleArrow;
    @Bind(R.id.tv_scale) TextView mTvScale;//在招岗位
    @Bind(R.id.rl_scale) RelativeLayout mRlScale;
    /* 上部 */
    @Bind(R.id.ll_head_layout)
    LinearLayout mLlHeadLayout;
    /* 底部 ListView*/
    @Bind(R.id.view_mask_bg) View mViewMaskBg;
    @Bind(R.id.lv_left) ListView mLvLeft;
    @Bind(R.id.lv_right) ListView mLvRight;
    @Bind(R.id.ll_content_list_view) LinearLayout mLlContentListView;

    @Bind(R.id.fl_parent) FrameLayout mFlParent;
    /**
     * Each adapter is built the first time its tab is shown and kept; later shows only call
     * notifyDataSetChanged on it.
     */
    private FilterOneHomeAdapter mTypesAdapter;
    private FilterOneHomeAdapter  mScaleAdapter;
    /**
     * Current selection per tab, read by every colour/arrow decision; null until a default is
     * picked on first show or an item is clicked.
     */
    private FilterEntity mFilterTypeEntity;
    private FilterEntity mFilterScaleEntity;

    private int mTextColorDefault;
    private int mTextColorSelected;

    /**
     * 0 for the type tab, 1 for the scale tab, -1 before any tab tap; written only in
     * onViewClicked.
     */
    private int mFilterPosition = -1;//过滤器位置

    private Context mContext;

    private boolean isShowing = false;

    /**
     * Labels restored when the "不限" entry is picked, as given to setFilterData.
     */
    private String mScale_default;
    private String mType_default;

    public FilterOverseasView(Context context) {
        this(context, null);
    }

    public FilterOverseasView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs once per instance with the stored context.
     */
    public FilterOverseasView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mTextColorDefault = mContext.getResources().getColor(R.color.font_black_2);
        mTextColorSelected = mContext.getResources().getColor(R.color.select_ed);

        // Inflating with this as root attaches the layout as children; binding must follow the
        // inflate, and initView must follow binding because it uses the bound panel.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_overseas_work, this);
        ButterKnife.bind(this, view);

        initView();
    }

    /**
     * Stores the data and both labels; tab colours are not touched until the next show or hide.
     */
    public void setFilterData(FilterJobData filterJobData, @NonNull String type_default, @NonNull String scale_default){
        mFilterJobData = filterJobData;
        mType_default = type_default;
        mTvType.setText(mType_default);
        mScale_default = scale_default;
        mTvScale.setText(mScale_default);
    }
    /**
     * Same as above but keeps the current data.
     */
    public void setFilterData(@NonNull String type_default, @NonNull String scale_default){
        mType_default = type_default;
        mTvType.setText(mType_default);
        mScale_default = scale_default;
        mTvScale.setText(mScale_default);
    }


    /**
     * Order matters: the reset first points both arrows down, then the chosen tab's branch turns
     * its own arrow up. A position other than 0 or 1 leaves the lists as they were.
     */
    public void showFilterLayout(int position) {
        resetFilterViewStatus();
        if (mFilterJobData == null) {
            return;
        }
        switch (position) {
            case 0:
                setTypeAdapter();
                break;
            case 1:
                setScaleAdapter();
                break;
            default:
                break;
        }
        // Already open (e.g. tapping the scale tab while the type list shows): only the visible
        // list is switched, without a second slide-in.
        if (isShowing) {
            return;
        }
        show();

    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 选择公司规模
     */
    private void setScaleAdapter() {
        // A real selection gets the highlight colour and the selected up arrow; null or "不限" gets
        // the default pair.
        if (mFilterScaleEntity != null && !TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow);
        } else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }

        mLvLeft.setVisibility(GONE);
        mLvRight.setVisibility(VISIBLE);

        // First show of this tab: build the adapter from the current scale list and pick a default
        // selection.
        if (mScaleAdapter == null) {
            this.mScaleAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getScales());
            mLvRight.setAdapter(mScaleAdapter);

            // With a null or empty scale list, no item listener is set, so the right list stays
            // inert.
            if (mFilterJobData.getScales() != null && !mFilterJobData.getScales().isEmpty()) {
                // The flag turns true when any scale is already marked selected; only when none is
                // does entry 0 become the selection.
                boolean isSelectedNull = false;
                for (int i = 0; i < mFilterJobData.getScales().size(); i++) {
                    if (mFilterJobData.getScales().get(i).isSelected()) {
                        isSelectedNull = true;
                        break;
                    }
                }
                if (!isSelectedNull) {
                    // 默认“不限”
                    mFilterScaleEntity = mFilterJobData.getScales().get(0);
                    mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                }
                mLvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // The clicked position indexes straight into the scale list.
                        mFilterScaleEntity = mFilterJobData.getScales().get(position);
                        mScaleAdapter.setSelectedEntity(mFilterScaleEntity);
                        if(TextUtils.equals(mFilterScaleEntity.getKey(), "不限")){
                            mTvScale.setText(mScale_default);//在招岗位
                            mTvScale.setTextColor(mTextColorDefault);
                        } else {
                            mTvScale.setText(mFilterScaleEntity.getKey());
                            mTvScale.setTextColor(mTextColorSelected);
                        }

                        // The entity is updated before hide, so hide's resetFilterViewStatus
                        // already colours the tab by the new pick; the listener then runs with the
                        // panel closed.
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
     * 选择推荐类型
     */
    private void setTypeAdapter() {
        if (mFilterTypeEntity != null && !TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow);
        } else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_up_arrow_default);
        }

        mLvRight.setVisibility(GONE);
        mLvLeft.setVisibility(VISIBLE);

        // Mirrors setScaleAdapter for the type list in the left ListView.
        if (mTypesAdapter == null) {
            this.mTypesAdapter = new FilterOneHomeAdapter(mContext, mFilterJobData.getTypes());
            mLvLeft.setAdapter(mTypesAdapter);

            if (mFilterJobData.getTypes() != null && !mFilterJobData.getTypes().isEmpty()) {
                boolean isSelectedNull = false;
                for (int i = 0; i < mFilterJobData.getTypes().size(); i++) {
                    if (mFilterJobData.getTypes().get(i).isSelected()) {
                        isSelectedNull = true;
                        break;
                    }
                }
                if (!isSelectedNull) {
                    // 默认“不限”
                    mFilterTypeEntity = mFilterJobData.getTypes().get(0);
                    mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                }
                // The type click listener follows the same order as the scale one: store, relabel,
                // hide, then notify.
                mLvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        mFilterTypeEntity = mFilterJobData.getTypes().get(position);
                        mTypesAdapter.setSelectedEntity(mFilterTypeEntity);
                        if (TextUtils.equals(mFilterTypeEntity.getKey(), "不限")){
                            mTvType.setText(mType_default);
                            mTvType.setTextColor(mTextColorDefault);
                        } else {
                            mTvType.setText(mFilterTypeEntity.getKey());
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
     * 重置过滤器状态
     */
    private void resetFilterViewStatus() {
        // Closed state for both tabs: down arrows, with the "select" variant and highlight colour
        // only for a real (non-"不限") selection.
        if (mFilterTypeEntity != null && !TextUtils.equals(mFilterTypeEntity.getKey(), "不限")) {
            mTvType.setTextColor(mTextColorSelected);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            mTvType.setTextColor(mTextColorDefault);
            mIvTypeArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }


        if (mFilterScaleEntity != null && !TextUtils.equals(mFilterScaleEntity.getKey(), "不限")) {
            mTvScale.setTextColor(mTextColorSelected);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_select);
        } else {
            mTvScale.setTextColor(mTextColorDefault);
            mIvScaleArrow.setImageResource(R.mipmap.home_down_arrow_default);
        }
    }

    /**
     * Panel height measured in show's layout callback; 0 before the first show, so an earlier hide
     * animates from 0 to 0.
     */
    private int mPanelHeight;


    /*
           点击过滤器  Y轴动画显示
            */
    private void show() {
        // change(false) tells the host the panel is now visible.
        isShowing = true;
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(false);
        }

        mViewMaskBg.setVisibility(VISIBLE);
        mLlContentListView.setVisibility(VISIBLE);

        //在开始计算之前获取值：
        mLlContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLlContentListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPanelHeight = mLlContentListView.getHeight();
                ObjectAnimator.ofFloat(mLlContentListView, "translationY", -mPanelHeight, 0).setDuration(200).start();
            }
        });
    }

	/*
       点击过滤器  Y轴动画隐藏
        */
    public void hide() {
        // Flag and tab state are reset before the host is told via change(true).
        isShowing = false;
        resetFilterViewStatus();
        if (mOnHideChangeListener != null) {
            mOnHideChangeListener.change(true);
        }
        mViewMaskBg.setVisibility( GONE);
        mLlContentListView.setVisibility(GONE);
        // The views are already GONE, so this mainly leaves the panel shifted up by its height,
        // the same offset show's animation starts from.
        ObjectAnimator.ofFloat(mLlContentListView, "translationY", 0, -mPanelHeight)
                .setDuration(200)
                .start();
    }

    /**
     * Starts closed and fixes the panel height at half the screen height, e.g. 1920 px tall gives
     * 960 px. The cast requires the panel's parent in the layout to be a FrameLayout.
     */
    private void initView() {
        mViewMaskBg.setVisibility( GONE);
        mLlContentListView.setVisibility(GONE);

        //动态修改列表高度,宽度
        FrameLayout.LayoutParams listViewParams = (FrameLayout.LayoutParams) mLlContentListView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        DensityUtil.getWindowManger(mContext).getDefaultDisplay().getMetrics(dm);
        listViewParams.height = dm.heightPixels * 50 / 100;
        listViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        mLlContentListView.setLayoutParams(listViewParams);

    }


    /**
     * Tab taps only report the position and do not open anything themselves; a tap on the mask or
     * on the panel container closes the panel.
     */
    @OnClick({R.id.rl_type, R.id.rl_scale, R.id.view_mask_bg, R.id.ll_content_list_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_type:
                mFilterPosition = 0;//推荐类型
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.rl_scale:
                mFilterPosition = 1;//在招岗位
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick(mFilterPosition);
                }
                break;
            case R.id.view_mask_bg:
            case R.id.ll_content_list_view:
                hide();
                break;
            default:
                break;
        }
    }


    /**
     * Set by the host, which is expected to call showFilterLayout with the reported position.
     */
    public interface OnFilterClickListener {
        /**
         * 过滤器选择监听
         *
         * @param position 对应过滤器位置
         */
        void onFilterClick(int position);
    }

    public OnFilterClickListener mOnFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener filterClickListener) {
        this.mOnFilterClickListener = filterClickListener;
    }

    /**
     * Called with false from show and true from hide.
     */
    public interface OnHideChangeListener {
        /**
         * 点击过滤器
         *
         * @param isHide 是否是隐藏
         */
        void change(boolean isHide);
    }

    public OnHideChangeListener mOnHideChangeListener;

    public void setOnHideChangeListener(OnHideChangeListener onHideChangeListener) {
        this.mOnHideChangeListener = onHideChangeListener;
    }

    /**
     * Called after hide with the picked type entity, including the "不限" entry.
     */
    public interface OnItemTypeClickListener {
        /**
         * 过滤器选择监听
         *
         * @param entity 推荐类型
         */
        void onItemTypeClick(FilterEntity entity);
    }


    public OnItemTypeClickListener mOnItemTypeClickListener;

    public void setOnItemTypeClickListener(OnItemTypeClickListener itemTypeClickListener) {
        this.mOnItemTypeClickListener = itemTypeClickListener;
    }

    /**
     * Called after hide with the picked scale entity, including the "不限" entry.
     */
    public interface OnItemScaleClickListener {
        /**
         * 规模选择监听
         *
         * @param entity 规模
         */
        void onItemScaleClick(FilterEntity entity);
    }


    public OnItemScaleClickListener mOnItemScaleClickListener;

    public void setOnItemScaleClickListener(OnItemScaleClickListener itemScaleClickListener) {
        this.mOnItemScaleClickListener = itemScaleClickListener;
    }



}
