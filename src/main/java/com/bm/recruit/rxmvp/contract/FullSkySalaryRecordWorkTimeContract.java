/*
 * Declares a View that receives a BasicRequestResult status and a Presenter whose saveWorkTime
 * takes a string map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface FullSkySalaryRecordWorkTimeContract {

    interface View extends IView {

        void refreshStatus(BasicRequestResult basicRequestResult);


    }

    interface Presenter {

        void  saveWorkTime(Map<String,String>map);


    }
}
