/*
 * Declares the View and Presenter halves of a screen that checks identity-card authentication and
 * looks up a bank card's name.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BankcardResult;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;

import java.util.Map;

public interface AddBankCradContract {

    interface View extends IView {

        /**
         * 显示进度条
         */
        void showProgressDialog();

        /**
         * 隐藏进度条
         */
        void dismissProgressDialog();

        void refreshIdCardAuth(IdCardAuthResult idCardAuthResult);

        void refreshBankCardName(BankcardResult mBankcardResult);

    }

    interface Presenter {

        /**
         * Returns nothing, so an outcome can reach the screen only through a View callback such as
         * refreshIdCardAuth.
         */
        void isIdcardAuthen(Map<String, String> map);

        void requestBankCardName(Map<String, String>map);
    }
}
