/*
 * Pairs the platform user center view with a presenter whose thirteen requests each take a String
 * parameter map. The view declares thirteen data callbacks plus a start and finally pair used only
 * around the vault out request. Several results share BasicRequestResult, so a view tells them
 * apart by which callback is called, not by type.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.ResumeCheckBean;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.WelfareExchangeUrlData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WorkInfoData;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.DisplaySpotModel;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;

import java.util.Map;

public interface PlatformUserCenterContract {

     interface View extends IView{
          /**
           * Takes UserCenterModel from the rxmvp data model package, whereas refreshUserInfo takes
           * UserInfo from the mvp entity package; the two are separate callbacks.
           */
          void refreshUserInfoNew(UserCenterModel data);
          void refreshUserInfo(UserInfo data);

          void refreshEmployeeServerHome(WorkInfoData data);

          void refreshMemberInfo(MemberInfoModel data);

          /**
           * This, refreshEveryDayPoint and refreshSigin all take BasicRequestResult.
           */
          void refreshDuibaUrl(BasicRequestResult data);

          void refreshWelfareExchangeUrl(WelfareExchangeUrlData data);

          void refreshEveryDayPoint(BasicRequestResult data);

          void refreshSigin(BasicRequestResult data);

          void refreshUserAdviseInfo(AdviserInfo data);

          void refreshCheckPersonInfoAndApplyIntention(ResumeCheckBean data);

          /**
           * Takes LanBeiUrlData, the same type that refreshSalaryPasswordSet receives in
           * PlatformJobListContract.
           */
          void refreshUserWorkerMonery(LanBeiUrlData data);

          void refreshDisplaySpot(DisplaySpotModel data);

          void refreshLanBeiVaultOutUrl(LanBeiVaultOutData data);

          /**
           * Only the vault out request has start and finally callbacks in this contract.
           */
          void doRequestLanBeiVaultOutStart();
          void doRequestLanBeiVaultOutFinally();
     }

     interface Presenter{
          void getPersonalCenterInfo(Map<String, String> paramsPerInfo);

          void getUserInfo(Map<String, String> paramsUserInfo);

          void getemployeeServerHome(Map<String, String> paramsHome);

          void getMemberInfo(Map<String, String> paramsMember);

          void getDuiBaUrl(Map<String, String> paramsDui);

          void requestWelfareExchangeUrl(Map<String, String> paramsFare);

          void requestEveryDayRedPoint(Map<String, String> paramsRed);
          void signIn(Map<String, String> paramsBasic);
          void getUseradviserInfo(Map<String, String> paramsAdv);

          void isCheckPersonInfoAndApplyIntention(Map<String, String> params);
          void isCheckSalaryPasswordSet(Map<String, String> params);

          void isDisplaySpot(Map<String, String> params);

          void requestLanBeiVaultOutUrl(Map<String, String> params);
     }
}
