/*
 * Nests public interfaces in a class: a View that receives entry info and save-entry results, and
 * a Presenter with two void calls that take string maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.mvp.model.enties.platform.EmploSaveEntryBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public class EmploEntryContract {

    public interface View extends IView {

        void   refreshEmploEntryInfo(EmploEntryInfoBean  emploEntryInfoBean);

        void  refreshEmploSaveEntryInfo(EmploSaveEntryBean emploEntryInfoBean);
    }

    public interface Presenter {

        void  setEmploEntryParames(Map<String ,String> mObject);

        void  setEmploSaveEntryParames(Map<String ,String> mObject);
    }

}
