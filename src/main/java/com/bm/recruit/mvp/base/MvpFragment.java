package com.bm.recruit.mvp.base;

import android.os.Bundle;

import com.bm.recruit.mvp.base.lce.BaseFragment;

/**
 * Fragment that creates its presenter and attaches itself to it as the view.
 */
public abstract class MvpFragment<P extends MvpPresenter> extends BaseFragment implements MvpView {

    protected P presenter;

    public abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is null before onCreate, and a new one is made each time the fragment is
        // created.
        presenter = createPresenter();
        presenter.attachView(this);
    }
}
