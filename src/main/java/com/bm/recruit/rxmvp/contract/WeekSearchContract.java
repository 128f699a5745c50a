/*
 * Pairs a week search view with a presenter whose one request takes a String parameter map; the
 * view has data, exception and finally callbacks.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface WeekSearchContract {

     interface View extends IView{
          void refreshWeekSearch(JobDataModel data);

          void searchResultException();
          void doSearchResultFinally();
     }

     interface Presenter{
          void requestWeekSearch(Map<String, String> params);
     }
}
