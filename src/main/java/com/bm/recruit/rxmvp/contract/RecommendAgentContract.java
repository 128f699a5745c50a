/*
 * Pairs a recommend agent view with a presenter of three requests over String parameter maps; the
 * view has callbacks for the agent phone number and resume integrity results.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.AgentTelModel;
import com.bm.recruit.rxmvp.data.model.ResumeIntegrityModel;

import java.util.Map;

public interface RecommendAgentContract {

     interface View extends IView{
          void refreshRealTelNum(AgentTelModel data);

          void refreshResumeIntegrity(ResumeIntegrityModel data);
     }

     interface Presenter{
          void requestRealTelNum(Map<String, String> params);
          void postTelPhoneLog(Map<String, String> params);

          void requestResumeIntegrity(Map<String, String> params);
     }
}
