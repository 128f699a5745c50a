package com.bm.recruit.rxmvp.base;

/**
 * A screen a BasePresenter reports to.
 */
public interface IView {

    /**
     * Both base screens ignore a null or empty msg.
     */
    void showToast(String msg);
}
