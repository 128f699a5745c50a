/*
 * Pairs a bank info view with a presenter of three requests, each over a String parameter map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.data.model.SaveBankInfoResult;

import java.util.Map;

public interface PerfectBankInfoContract {

     interface View extends IView{
          /**
           * Carries a boolean isCharge like the one requestMemberInfo takes, in addition to the
           * member data.
           */
          void refreshMemberInfo(boolean isCharge, MemberInfoModel data);

          void refreshSaveBankInfo(SaveBankInfoResult data);

          /**
           * Show and hide progress dialog calls are the only data-free pair among this view's
           * callbacks.
           */
          void showProgressDialog();

          void hideProgressDialog();

          void refreshLanBeiVaultOutUrl(LanBeiVaultOutData data);
     }

     interface Presenter{

          void requestMemberInfo(boolean isCharge, Map<String, String> params);

          void saveBankInfo(Map<String, String> params);

          void requestLanBeiVaultOutUrl(Map<String, String> params);
     }
}
