/*
 * Declares a View that receives a UserRecordList and a Presenter whose getUserRecordList takes a
 * string map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.UserRecordList;

import java.util.Map;

public interface FullSkySalaryRecordContract {

    interface View extends IView {

        void refreshUserReceiveRecord(UserRecordList userRecordList);

    }

    interface Presenter {

        void getUserRecordList(Map<String,String> map);
    }
}
