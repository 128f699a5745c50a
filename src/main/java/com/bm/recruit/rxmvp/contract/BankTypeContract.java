/*
 * Nests public interfaces in a class: a View that receives a BankTypeBean and a Presenter that
 * takes a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BankTypeBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public class BankTypeContract {

    public interface View extends IView {

        void refreshBankTypeInfo(BankTypeBean bankTypeBean);

    }

    public interface Presenter {

        void   setBankTypeParames(Map<String,String> mObject);
    }

}
