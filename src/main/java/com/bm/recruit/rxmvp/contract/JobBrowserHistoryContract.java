/*
 * Pairs a view that receives an ArrayList of job models with a presenter whose only request takes
 * the page as a String.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.rxmvp.base.IView;

import java.util.ArrayList;

public interface JobBrowserHistoryContract {

     interface View extends IView{
          void refreshBrowserHistory(ArrayList<JobDataModel.JobModel> models);
     }

     interface Presenter{
          void getJobBrowserHistory(String page);
     }
}
