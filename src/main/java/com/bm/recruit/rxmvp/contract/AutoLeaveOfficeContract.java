/*
 * Declares the View and Presenter for leave-office data: the Presenter has three void calls, each
 * taking a string map, and the View has three refresh callbacks.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface AutoLeaveOfficeContract {

    /**
     * Three refresh callbacks, each with its own bean type, plus the no-argument loadloding and
     * hideLoading hooks.
     */
    interface View extends IView {

        void refreshLeaveInfo(EmploLeaveBean emploLeaveBean);

        void refreshLeaveCompanyInfo(EmploHelpLeaveBean emploLeaveBean);

        void refreshsubmitLeaveCompanyInfo(EmpSaveLeaveBean saveLeaveBean);

        void loadloding();

        void hideLoading();

    }

    /**
     * None of these calls returns a result, so an outcome can reach the screen only through a View
     * callback.
     */
    interface Presenter {

        void setLeaveOfficeParames(Map<String,String>mObject);

        void setEmploLeaveParames(Map<String,String>mObject);

        void setsaveEmploLeaveParames(Map<String,String>mObject);
    }
}
