/*
 * Defines a View that receives sign info as a UserSignInfoModel and a sign status as a
 * CurrencyModel, and a Presenter with load and update calls that take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserSignInfoModel;

import java.util.Map;

public interface FullSkySalarySignContract {

    interface View extends IView {

        void  reFreshUserSignWoekInfo(UserSignInfoModel userSignInfoModel);

        void  refreshUserSignStatus(CurrencyModel currencyModel);

    }

    interface Presenter {

        void  getUserSignInfo(Map<String,String>mObject);

        void  upDataUserSign(Map<String,String>map);
    }
}
