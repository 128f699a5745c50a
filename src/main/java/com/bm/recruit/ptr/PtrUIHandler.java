package com.bm.recruit.ptr;

/**
 * Callbacks through which a header follows the frame's refresh states and pull position.
 */
public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    /** percent is the pulled distance over the header height. */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, float percent);
}
