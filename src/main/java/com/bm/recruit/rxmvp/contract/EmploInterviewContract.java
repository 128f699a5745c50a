/*
 * Nests public interfaces in a class: a View that receives interview info and a submit result, and
 * a Presenter with load and save calls that take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.EmploInterviewBean;
import com.bm.recruit.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public class EmploInterviewContract {

    public interface View extends IView {

        void   refreshEmploInfo(EmploInterviewBean  emploInterviewBean);

        void   submitInterviewInfo(EmploInterviewSubmitBean  emploInterviewSubmitBean);

    }

    public interface Presenter {

        void  setEmploParames(Map<String ,String> mObject);

        void  setSaveEmploParames(Map<String,String>mObject);


    }


}
