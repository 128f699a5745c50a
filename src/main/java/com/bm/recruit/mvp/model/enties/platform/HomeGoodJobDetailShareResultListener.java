/*
 * Implements the share board's result callback by writing a debug log line: success ignores the
 * platform int, and failure appends the code string.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.witgets.CustomShareBoard;

import java.io.Serializable;

// 分享结果监听类

public class HomeGoodJobDetailShareResultListener implements CustomShareBoard.OnShareResultListener, Serializable {


    // 当分享成功时调用此方法
    @Override
    public void success(int platform) {

        LogJoneUtil.d("成功啦");
    }


    // 当分享失败时调用此方法
    @Override
    public void failure(String code) {
        LogJoneUtil.d("失败啦<>"+code);
    }


}
