/*
 * Declares the View and Presenter for a job detail screen that loads the detail, collects the job,
 * signs up, reports a share, loads comments and fetches a phone number to call. Besides one
 * refresh callback per result type, the View has start, finally and exception hooks around the
 * detail request and start and finally hooks around sign-up. Every Presenter call takes a string
 * map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AddCollectDetail;
import com.bm.recruit.mvp.model.enties.platform.GoodJobDetail;
import com.bm.recruit.mvp.model.enties.platform.JobDetailCommentData;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.mvp.model.enties.platform.SignUpInfo;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.AgentTelModel;

import java.util.Map;

public interface HomeJobDetailContract {

    interface View extends IView {

        void doRequestJobDetailStart();//开始查询详情

        void doRequestJobDetailFinally();//查询详情数据之后调用的方法

        void doRequestJobDetaiException();

        void refreshJobDetailInfo(GoodJobDetail result);

        void refreshAddCollect(AddCollectDetail calllog);

        void refreshSignUp(SignUpInfo postSignUp);

        void doSignUpStart();

        void doSignUpFinally();

        void refreshShareSuccess(ShareGetGoldBean shareGetGoldBean);

        void refreshComments(JobDetailCommentData commentData);

        /**
         * 更新拨打电话页面
         * @param result
         */
        void  refreshRealTelNum(AgentTelModel result);

    }

    /**
     * postTelPhoneLog and goBindUseradviserInfo have no View callback with a matching name, unlike
     * the other calls here.
     */
    interface Presenter {

        /**
         * 获取拨打电话的号码
         * @param map
         */
        void  requestRealTelNum(Map<String, String> map);

        void requestJobDetailInfo(Map<String, String> map);

        void addCollectRequest(Map<String, String> calllog);

        void postSignUp(Map<String, String> callback);
        /**
         * 用户电话记录
         * @param callback
         */
        void  postTelPhoneLog(Map<String,String> callback);

        //用户分享成功上报成功
        void  shareSuccess(Map<String,String>callback);

        /**
         * 获取评论
         * @param mObject
         */
        void requestComments(Map<String, String> mObject);

        /**
         * 获取中介信息
         * @param mObject
         */
        void goBindUseradviserInfo(Map<String, String> mObject);

    }
}
