package com.bm.recruit.mvp.view.interfaceview;

import com.bm.recruit.mvp.base.MvpView;

/**
 * The "me" screen that HomeMePresenter reports to.
 */
public interface HomeMeView extends MvpView {
}
