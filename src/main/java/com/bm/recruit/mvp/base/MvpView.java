package com.bm.recruit.mvp.base;

/**
 * A screen a presenter reports to.
 */
public interface MvpView {
}
