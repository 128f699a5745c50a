/*
 * Share result callback that only writes a debug log on success or failure, adding the error text
 * on failure; the success flag is not read. Implementing Serializable lets it be carried inside
 * serialized data.
 */
package com.bm.recruit.mvp.model.enties.platform;

import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.witgets.CustomShareBoard;

import java.io.Serializable;

public class CommonShareResultListener implements CustomShareBoard.OnShareResultListener,Serializable {



    @Override
    public void success(int flag) {
        LogJoneUtil.d("成功啦");
    }

    @Override
    public void failure(String error) {
        LogJoneUtil.d("失败啦<>" + error);
    }

}
