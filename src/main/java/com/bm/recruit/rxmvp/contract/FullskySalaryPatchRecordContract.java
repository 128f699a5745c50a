/*
 * Declares a View that receives a UserRecordList and has a stopRefresh hook, and a Presenter that
 * requests the records from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullskySalaryPatchRecordContract {

    interface View extends IView {

        void refreshRecordList(UserRecordList userRecordList);

        void stopRefresh();

    }

    interface Presenter {

        void getRecordList(Map<String,String> map);
    }
}
