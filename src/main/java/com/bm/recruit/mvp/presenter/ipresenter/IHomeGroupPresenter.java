/*
 * Presenter contract bound to HomeGroupView, with calls to load initial data and load more, each
 * taking string arguments.
 */
package com.bm.recruit.mvp.presenter.ipresenter;

import com.bm.recruit.mvp.base.MvpPresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeGroupView;

public interface IHomeGroupPresenter extends MvpPresenter<HomeGroupView> {

    void getInitData(String... args);

    void getMoreData(String... args) ;
}
