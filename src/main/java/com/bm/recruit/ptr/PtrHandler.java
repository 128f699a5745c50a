/*
 * Lets a PtrFrameLayout ask whether a refresh may start, and announce it.
 */
package com.bm.recruit.ptr;

import android.view.View;

public interface PtrHandler {

    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
