/*
 * Pairs a week salary view with a presenter that requests region cities, week salary jobs and
 * danmu data, with separate exception and finally callbacks for the city and job list requests.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.CitySeletedModel;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface WeekSalaryContract {

     interface View extends IView{

          void refreshRegionCity(CitySeletedModel data);

          void refreshWeekSalaryJobList(JobDataModel data);

          void refreshDanMu(DanMuModel data, int type);

          void requestRegionCityException();
          void requestWeekSalaryJobListException();

          void doRequestRegionCityFinally();
          void doRequestWeekSalaryFianlly();
     }

     interface Presenter{

          void requestRegionCity(Map<String, String> params);

          /**
           * Takes the page as an int separate from the parameter map.
           */
          void requestWeekSalayJobList(int page, Map<String, String> params);

          /**
           * Takes only an int type, and refreshDanMu carries an int type alongside the data.
           */
          void requestDanMu(int type);
     }
}
