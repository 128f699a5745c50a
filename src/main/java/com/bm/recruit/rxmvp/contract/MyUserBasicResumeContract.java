/*
 * Pairs a basic resume view with a presenter of three requests, each taking a String parameter
 * map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.ResumeBasicBean;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.MicroResumeData;

import java.util.Map;

public interface MyUserBasicResumeContract {

     interface View extends IView{
          void refreshBasicResumeInfo(MicroResumeData data);
          void updateUserHead(BasicRequestResult result);

          /**
           * Takes a ResumeBasicBean, a different type from the MicroResumeData that
           * refreshBasicResumeInfo receives, so the two results never share a callback.
           */
          void refreshSaveBasicInfo(ResumeBasicBean data);
     }

     interface Presenter{
          void showUserBasicInfo(Map<String, String> paramsResume);
          void submitUserHead(Map<String, String> paramsHead);

          void saveUserWorkExpress(Map<String, String> params);
     }

}
