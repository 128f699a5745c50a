/*
 * Declares a View that receives HomeMessageData, a finally hook and a no-argument read-status
 * refresh, and a Presenter that loads notices and updates read status from string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.HomeMessageData;

import java.util.Map;

public interface HomeMessageContract {

    interface View extends IView {

        void refreHomeMessage(HomeMessageData homeMessageData);

        void requestMessageFinally();

        void refreshReadStatus();

    }

    interface Presenter {

    void  getUserServserNotice(Map<String ,String>mObject);

    /**
     * 更新消息的状体  已读未读
     * @param  map
     */
    void sendMessageStatus(Map<String,String> map);

    }
}
