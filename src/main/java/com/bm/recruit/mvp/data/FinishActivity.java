package com.bm.recruit.mvp.data;

/**
 * 通知结束activity
 */

public class FinishActivity {
}
