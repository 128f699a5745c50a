/*
 * Pairs a View that shows a bank card list, the result of setting a default card and a progress
 * dialog with a Presenter that requests the list and sets the default card from string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BankCardListResult;
import com.bm.recruit.rxmvp.data.model.DefaultBankCardResult;

import java.util.Map;

public interface BankCardListContract {

    interface View extends IView {

        /**
         * 刷新银行卡列表信息
         * @param bankCardListResult
         */
        void refreshBankCardList(BankCardListResult bankCardListResult);

        /**
         * 显示进度条
         */
        void showProgressDialog();

        /**
         * 隐藏进度条
         */
        void dismissProgressDialog();

        /**
         * 刷新设置默认卡的状态信息
         * @param defaultBankCardResult
         */
        void refreshSetDefaultBankCard(DefaultBankCardResult defaultBankCardResult);
    }

    /**
     * Both calls return nothing, so results must reach the screen through View callbacks such as
     * refreshBankCardList and refreshSetDefaultBankCard.
     */
    interface Presenter {

        /**
         * 获取银行卡列表
         * @param map
         */
        void requestBankCardList(Map<String, String> map);

        /**
         * 设置默认卡
         * @param map
         */
        void setDefaultBankCard(Map<String, String> map);
    }
}
