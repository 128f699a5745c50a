/*
 * Defines a View that receives an AutoDefaultResumeBean and, for the save, an EmploLeaveBean, with
 * loadView and hideView hooks, and a Presenter whose two void calls take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface AutoCompanyContract {
    interface View extends IView {

        void refreshAutoCompanyInfo(AutoDefaultResumeBean autoDefaultResumeBean1);

        void loadView();

        void hideView();

        void refreshSaveAutoCompanyInfo(EmploLeaveBean emploLeaveBean);
    }

    interface Presenter {
        void setAutoCompanyParames(Map<String,String>mObject);

        void setSaveAutoCompany(Map<String,String>mObject);
    }
}
