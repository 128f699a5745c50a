/*
 * Pairs a user resume view with a presenter of three parameter-setting requests, each taking a
 * String map; the view receives a UserResumeBean and two BasicRequestResult callbacks.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface UserBasicResumeContract {

     interface View extends IView{
          void refreshUserBasicResumeInfo(UserResumeBean data);
          void refreshPictureinfo(BasicRequestResult result);
          /**
           * Shares BasicRequestResult with refreshPictureinfo, so the callback called, not the
           * type, tells the two results apart.
           */
          void refreshSkillUpdate(BasicRequestResult result);
     }

     interface Presenter{
          void setResumeParames(Map<String, String> paramsResume);
          void setUpdatePictureParames(Map<String, String> paramsPictures);
          void setDeletePictureParames(Map<String, String> paramsPic);
     }
}
