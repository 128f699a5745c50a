/*
 * Pairs a View that gets an AddWorkExperienceSaveBean for both a save and a delete with a
 * Presenter whose save and delete calls each take a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AddWorkExperienceSaveBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface AddWorkExpressContract {
    interface View extends IView {
        void refreshUserWorkerInfo(AddWorkExperienceSaveBean result);

        void refreshDeleteInfo(AddWorkExperienceSaveBean result);
    }

    interface Presenter {
        void saveUserWorkExpress(Map<String, String> map);

        void deleteInfo(Map<String, String> stringStringMap);
    }
}
