/*
 * Pairs a schedule view with a presenter whose one request takes a String-keyed parameter map; the
 * view has separate callbacks for data, completion and failure.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.ScheduleModelData;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface MyScheduleContract {

     interface View extends IView{

          void refreshMySchedule(ScheduleModelData data);

          void doRequestMyScheduleFinally();

          void requestMyScheduleException();
     }

     interface Presenter{
          void requestMySchedule(Map<String, String> params);
     }

}
