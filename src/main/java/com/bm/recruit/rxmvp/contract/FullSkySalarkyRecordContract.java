/*
 * Declares a View that receives a FullSkySignList and a Presenter whose getUserTakeMoneyList takes
 * a string map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullSkySignList;

import java.util.Map;

public interface FullSkySalarkyRecordContract {

    interface View extends IView {

        void refreshUserRecordList(FullSkySignList userRecordList);

    }

    interface Presenter {

        void getUserTakeMoneyList(Map<String,String> map);

    }
}
