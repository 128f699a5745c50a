package com.bm.recruit.mvp.view.interfaceview;

import com.bm.recruit.mvp.base.MvpView;

/**
 * The find screen that HomeFindPresent reports to.
 */
public interface HomeFindView extends MvpView {
}
