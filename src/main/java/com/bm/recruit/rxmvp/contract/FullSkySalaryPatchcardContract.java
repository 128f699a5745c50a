/*
 * Pairs a View that receives sign info as a FullskySalarySignList and a patch-card status as a
 * BasicRequestResult with a Presenter whose two void calls take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;

import java.util.Map;

public interface FullSkySalaryPatchcardContract {

    interface View extends IView {

        void refreshUserSignInfo(FullskySalarySignList userSignResult);

        void refreshBuKaStatus(BasicRequestResult basicRequestResult);

    }

    interface Presenter {

        void getUserSignInfo(Map<String,String> map);

        void sumbitBUKa(Map<String,String>mObject);

    }
}
