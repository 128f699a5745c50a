/*
 * Answers the share board's result callbacks by writing a debug log line only: the success code is
 * ignored, and a failure logs its message.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.witgets.CustomShareBoard;

import java.io.Serializable;

public class TeacherEvalutionShareResultListener implements CustomShareBoard.OnShareResultListener, Serializable {


    @Override
    public void success(int code) {
        LogJoneUtil.d("成功啦");
    }

    @Override
    public void failure(String msg) {
        LogJoneUtil.d("失败啦<>" + msg);
    }
}
