/*
 * Nests public interfaces in a class: a View with five refresh callbacks and a Presenter with five
 * void calls, each taking a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpInfo;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public class EmploHelpContract {

    public interface View extends IView {

        void   refreshEmploInfo(EmploHelpInfo  emploHelpInfo);

        /**
         * Overloads refreshEmploInfo, so the compiler picks the callback from the argument's
         * declared type, EmploHelpInfo or EmploInterviewBean, and a bare null argument would not
         * compile because both overloads fit.
         */
        void   refreshEmploInfo(EmploInterviewBean  emploHelpInfo);

        void   refreshEmploEntryInfo(EmploEntryInfoBean  emploEntryInfoBean);

        void   refreshLeaveCompanyInfo(EmploHelpLeaveBean  emploLeaveBean);

        void   refreshRellaynfo(UserReallyIdcardBean  userReallyIdcardBean);



    }

    public interface Presenter {

        void  setEmploParames(Map<String ,String> mObject);

        void  setEmploInterviewParames(Map<String ,String> mObject);

        void  setEmploEntryParames(Map<String ,String> mObject);

        void  setEmploLeaveParames(Map<String,String>mObject);

        void  setRellayParames(Map<String,String>mObject);
    }

}
