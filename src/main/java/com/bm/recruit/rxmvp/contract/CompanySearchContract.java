/*
 * Defines a View that receives a SearchCompanyIdBean and a Presenter that takes a string map plus
 * a separate string argument.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.SearchCompanyIdBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface CompanySearchContract {

    interface View extends IView {

        void   refreshSearchCompanyInfo(SearchCompanyIdBean searchCompanyIdBean);

    }

    interface Presenter {
        void   submitSearchParames(Map<String,String> mObject,String string);

    }
}
