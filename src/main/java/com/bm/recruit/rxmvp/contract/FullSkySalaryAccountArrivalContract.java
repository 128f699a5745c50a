/*
 * Defines a View that receives a FullSkySalaryAccountAeeival and has a stopRefresh hook, and a
 * Presenter that requests it from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryAccountAeeival;

import java.util.Map;

public interface FullSkySalaryAccountArrivalContract {

    interface View extends IView {

        void refreshAccountArrival(FullSkySalaryAccountAeeival fullSkySalaryAccountAeeival);

        void stopRefresh();

    }

    interface Presenter {

        void getAccountArrival(Map<String, String> map);
    }
}
