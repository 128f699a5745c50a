/*
 * Receives the caller's inflated layout view once, right after the picker adds it.
 */
package com.bm.recruit.util.pickview;

import android.view.View;

/**
 * 自定义布局载入后回调，用来找到其中的按钮
 */
public interface CustomListener {
    void customLayout(View v);
}
