/*
 * Presenter contract bound to HomeMessageView, with calls to load initial data and load more, each
 * taking string arguments.
 */
package com.bm.recruit.mvp.presenter.ipresenter;

import com.bm.recruit.mvp.base.MvpPresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeMessageView;

public interface IHomeMessagePresenter extends MvpPresenter<HomeMessageView> {

    void getInitData(String... args);
    void getMoreData(String... args);
}
