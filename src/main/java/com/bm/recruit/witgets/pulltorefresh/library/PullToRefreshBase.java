package com.bm.recruit.witgets.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Frame around a refreshable view made by the subclass; it keeps the pull mode, the loading
 * style and the loading icon for it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final T mRefreshableView;
    private final Mode mMode;
    private final AnimationStyle mAnimationStyle;
    private boolean mScrollingWhileRefreshingEnabled;
    private Drawable mLoadingDrawable;

    /**
     * mode and animStyle are stored as given, with no null check.
     */
    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        super(context);
        mMode = mode;
        mAnimationStyle = animStyle;
        // The subclass hook runs inside this constructor, before the subclass's fields are
        // initialised. There is no XML constructor, so attrs is always null.
        mRefreshableView = createRefreshableView(context, null);
        // The list sits in a FrameLayout, as its callers' FrameLayout.LayoutParams expect.
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Must return a new view with no parent. It is added to the wrapper once, and a view that
     * already has a parent cannot be added.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        mScrollingWhileRefreshingEnabled = enabled;
    }

    public void setLoadingDrawable(Drawable drawable) {
        mLoadingDrawable = drawable;
    }

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }
}
