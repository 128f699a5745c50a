/*
 * Declares a View that receives a UserRecordList and has a stopRefresh hook, and a Presenter that
 * requests sign record detail from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullSkySalarySignRecodDetailedContract {

    interface View extends IView {

        void refreshSignRecordDetail(UserRecordList userRecordList);

        void stopRefresh();

    }

    interface Presenter {

        void getSignRecordDetail(Map<String, String> map);

    }
}
