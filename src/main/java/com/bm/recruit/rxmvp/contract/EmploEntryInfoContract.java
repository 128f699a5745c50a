/*
 * Nests public interfaces in a class: a View that receives an EmploEntryInfoBean and a Presenter
 * with one void call that takes a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public class EmploEntryInfoContract {

    public interface View extends IView {

        void   refreshEmploInfo(EmploEntryInfoBean  emploEntryInfoBean);


    }

    public interface Presenter {
        void  setEmploentryParames(Map<String ,String> mObject);

    }

}
