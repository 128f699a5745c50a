/*
 * Presenter contract bound to HomeMeView, exposing one call to initialise person information.
 */
package com.bm.recruit.mvp.presenter.ipresenter;

import com.bm.recruit.mvp.base.MvpPresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeMeView;

public interface IHomeMePresenter extends MvpPresenter<HomeMeView> {

    void initPersonInfo();
}
