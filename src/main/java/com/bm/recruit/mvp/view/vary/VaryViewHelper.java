/*
 * Keeps the original view and whichever view now fills its slot. The parent and layout params are
 * captured on the first showLayout. After that, each swap removes the current child at its index
 * and inserts the new one there with the original params. restoreView puts the original view back
 * the same way.
 */
package com.bm.recruit.mvp.view.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view for another one (loading, empty, error) in the same place of its parent, and
 * back again with restoreView.
 */
public class VaryViewHelper implements IVaryViewHelper {

    /**
     * The original view always marks the slot and supplies the context.
     */
    private final View view;
    /**
     * Both stay null until the first showLayout that finds the view attached to a ViewGroup.
     */
    private ViewGroup parentView;
    private ViewGroup.LayoutParams params;
    /**
     * Starts as the original view and equals it again after restoreView.
     */
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public void showLayout(int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated with no parent, so the XML root's layout params are dropped, and showLayout
        // applies the original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) {
            // If the view is not attached yet, the call does nothing and the next call tries
            // again.
            if (!(view.getParent() instanceof ViewGroup)) {
                return;
            }
            parentView = (ViewGroup) view.getParent();
            params = view.getLayoutParams();
        }
        // Showing the view that is already in place does nothing.
        if (layout == currentView) {
            return;
        }
        // A negative index means the current view was removed from the parent elsewhere, so the
        // swap is skipped.
        int index = parentView.indexOfChild(currentView);
        if (index < 0) {
            return;
        }
        // addView throws IllegalStateException for a child that already has a parent, so the new
        // layout is detached first.
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parentView.removeViewAt(index);
        // Using the same index and params gives the replacement the original's exact place and
        // size rules.
        parentView.addView(layout, index, params);
        currentView = layout;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }
}
