/*
 * Binds a presenter to HomeMessageView through the shared base presenter, implementing the
 * interface's initial-load and load-more calls for that view.
 */
package com.bm.recruit.mvp.presenter.presenterimp;

import com.bm.recruit.mvp.base.MvpBasePresenter;
import com.bm.recruit.mvp.presenter.ipresenter.IHomeMessagePresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeMessageView;

public class HomeMessagePresenter  extends MvpBasePresenter<HomeMessageView>implements IHomeMessagePresenter {


    @Override
    public void getInitData(String... args) {

    }

    @Override
    public void getMoreData(String... args) {

    }
}
