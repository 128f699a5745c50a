package com.bm.recruit.mvp.view.vary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view for another one (loading, empty, error) in the same place of its parent, and
 * back again with restoreView.
 */
public class VaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
        this.currentView = view;
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    public void showLayout(View layout) {
        if (parentView == null) {
            if (!(view.getParent() instanceof ViewGroup)) {
                return;
            }
            parentView = (ViewGroup) view.getParent();
            params = view.getLayoutParams();
        }
        if (layout == currentView) {
            return;
        }
        int index = parentView.indexOfChild(currentView);
        if (index < 0) {
            return;
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parentView.removeViewAt(index);
        parentView.addView(layout, index, params);
        currentView = layout;
    }

    public void restoreView() {
        showLayout(view);
    }
}
