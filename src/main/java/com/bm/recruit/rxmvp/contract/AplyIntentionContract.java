/*
 * Declares a View and a Presenter for apply-intention data; both Presenter calls take a string map
 * and return nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.SaveApplyIntetionBean;
import com.bm.recruit.mvp.model.enties.UserApplyIntentionBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface AplyIntentionContract {
    interface View extends IView {

        /**
         * The two callbacks take different bean types: SaveApplyIntetionBean here and
         * UserApplyIntentionBean in refreshUserWorkerInfo.
         */
        void refreshSaveApplyInfo(SaveApplyIntetionBean saveApplyIntetionBean);
        void  refreshUserWorkerInfo(UserApplyIntentionBean userApplyIntentionBean);

    }

    interface Presenter {
        void   setApplyIntentionInfo(Map<String ,String>mObject);
        void   getUserWorker(Map<String ,String>getObject);
    }
}
