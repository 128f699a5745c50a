/*
 * Declares a View with three refresh callbacks, for a save status, user work-card info and a
 * company address, and a Presenter with three void calls, each taking a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserCompanyAddres;
import com.bm.recruit.rxmvp.data.model.UserWorkCardInfo;

import java.util.Map;

public interface FullSkySettingContract {

    interface View extends IView {

        void   reFreshSaveStatus(CurrencyModel currencyModel);

        void   refreshUserWorkerInfo(UserWorkCardInfo userWorkCardInfo);

        void   refreshCompanyAddress(UserCompanyAddres userCompanyAddres);

    }

    interface Presenter {

        void saveUserWorkerPhotoInfo(Map<String,String> map);

        void getUserWorker(Map<String,String>mObject);


        void getCompanyAddress(Map<String,String>mObject);
    }
}
