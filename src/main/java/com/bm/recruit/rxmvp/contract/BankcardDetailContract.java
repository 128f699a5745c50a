/*
 * Declares a View that receives a BindcardInfoModel and a Presenter whose isBindBankcard takes a
 * string map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BindcardInfoModel;

import java.util.Map;

public interface BankcardDetailContract {

    interface View extends IView {

        void refreshIsBindCard(BindcardInfoModel bindcardInfoModel);

    }

    interface Presenter {

    void  isBindBankcard(Map<String ,String> map);
    }
}
