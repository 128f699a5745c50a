/*
 * Binds a presenter to HomeMeView through the shared base presenter and implements the person-info
 * call of its interface.
 */
package com.bm.recruit.mvp.presenter.presenterimp;

import com.bm.recruit.mvp.base.MvpBasePresenter;
import com.bm.recruit.mvp.presenter.ipresenter.IHomeMePresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeMeView;

public class HomeMePresenter extends MvpBasePresenter<HomeMeView>implements IHomeMePresenter {


    @Override
    public void initPersonInfo() {

    }
}
