/*
 * Declares a View that receives a FullSkySalarySignRecodList and has a stopRefresh hook, and a
 * Presenter that requests the list from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullSkySalarySignRecodList;

import java.util.Map;

public interface FullSkySalarySignRecodListContract {

    interface View extends IView {

        void refreshSignRecordList(FullSkySalarySignRecodList fullSkySalarySignRecodList);

        void stopRefresh();

    }

    interface Presenter {

        void getSignRecordList(Map<String,String > map);
    }
}
