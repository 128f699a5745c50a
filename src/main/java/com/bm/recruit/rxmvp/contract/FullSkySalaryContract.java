/*
 * Declares a View with two refresh callbacks and a Presenter with three void calls that take
 * string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;

import java.util.Map;

public interface FullSkySalaryContract {

    interface View extends IView {

        void  refreshUserWorkerMonery(LanBeiUrlData lanBeiUrlData);

        void  refreshUserSignInfo(FullskySalarySignList userSignResult);

    }

    interface Presenter {

       void getUserWorkerMonery(Map<String,String>mObject);

      void getUserSign(Map<String,String>map);

        /**
         * Unlike the other two calls, this one has no View callback with a matching name.
         */
        void isCheckSalaryPasswordSet(Map<String,String>mObject);

    }
}
