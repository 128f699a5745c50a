package com.bm.recruit.rxmvp.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the screen as mView while it is attached and the subscriptions of its requests, which
 * detachView disposes.
 */
public class BasePresenter<V extends IView> {

    protected Activity mActivity;
    protected V mView;
    /**
     * One composite per presenter. Only disposables added here are affected by detachView.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenter(Activity activity, V view) {
        this.mActivity = activity;
        this.mView = view;
    }

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void detachView() {
        // Callbacks test mView for null, so answers arriving after detach are dropped.
        mView = null;
        // clear() disposes the current subscriptions but keeps the composite usable, so
        // addDisposable still works afterwards.
        mDisposables.clear();
    }
}
