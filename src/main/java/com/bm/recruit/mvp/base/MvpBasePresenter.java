package com.bm.recruit.mvp.base;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly, so a presenter outliving its screen does not keep it alive.
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V view) {
        // Held weakly: once the view is collected, getView returns null, so callers check
        // isViewAttached first.
        viewRef = new WeakReference<>(view);
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored; the view is always dropped.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
