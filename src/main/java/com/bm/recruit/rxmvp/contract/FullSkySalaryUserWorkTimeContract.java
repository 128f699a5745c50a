/*
 * Pairs a View that receives a work-time list, a delete status and a stopRefresh hook with a
 * Presenter whose get and delete calls take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullSkySalaryUserWorkTimeList;

import java.util.Map;

public interface FullSkySalaryUserWorkTimeContract {

    interface View extends IView {

        void refreshUserWorkTime(FullSkySalaryUserWorkTimeList fullSkySalaryUserWorkTimeList);

        void refreshDeleatStatus(BasicRequestResult basicRequestResult);

        void stopRefresh();

    }

    interface Presenter {

        void getUserWorkTime(Map<String,String> map);

        void deleteWorkTime(Map<String,String> map);
    }
}
