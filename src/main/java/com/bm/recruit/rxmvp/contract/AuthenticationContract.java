/*
 * Declares the View and Presenter for sending verification codes, authenticating a real-name
 * identity card and binding a bank card, with a progress dialog that the View can show and hide.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.AddBankCardResult;
import com.bm.recruit.rxmvp.data.model.AuthenIdcardSendResult;
import com.bm.recruit.rxmvp.data.model.BankCardSendCodeResult;
import com.bm.recruit.rxmvp.data.model.BaseInfoSaveResult;

import java.util.Map;

public interface AuthenticationContract {

    interface View extends IView {

        /**
         * 显示进度条
         */
        void showProgressDialog();

        /**
         * 隐藏进度条
         */
        void dismissProgressDialog();
        //实名认证发送验证码的接口
        void refreshAuthenIdentityCode(AuthenIdcardSendResult mAuthenIdcardSendResult);
        //绑定银行卡发送验证码的接口
        void refreshBindBankCardSendCode(BankCardSendCodeResult mBankCardSendCodeResult);
        //认证实名身份证
        void refreshRealNameAuthentication(BaseInfoSaveResult mBaseInfoSaveResult);
        //绑定银行卡
        void refreshAddBankCard(AddBankCardResult mAddBankCardResult);



    }

    /**
     * Each call takes a string map and returns nothing, so its outcome must reach the screen
     * through a View refresh method, and each of those methods has its own result type.
     */
    interface Presenter {
        //实名认证发送验证码的接口（尝试发送验证码进行身份验证）
        void authenIdentitySendCode(Map<String, String> map);
        //绑定银行卡发送验证码接口
        void applyBindBankCardSendCode(Map<String, String> map);
        //认证实名身份证
        void addRealNameAuthentication(Map<String, String> map);
        //绑定银行卡
        void addUserBankCard(Map<String, String> map);
    }
}
