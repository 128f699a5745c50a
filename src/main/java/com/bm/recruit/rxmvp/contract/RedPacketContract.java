/*
 * Pairs a red packet view with a presenter of three requests over String parameter maps, with one
 * view callback per result type: banner list, agent id and red packet task.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.platform.RedPacketTask;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.AgentIdModel;

import java.util.Map;

public interface RedPacketContract {

     interface View extends IView{

          void refreshBannerTop(AdvResourcePubRecordList data);

          void refreshAgentId(AgentIdModel data);
          void refreshRedPacketTask(RedPacketTask data);

          /**
           * A failure callback is declared only for the top banner request.
           */
          void doGetBannerTopExcption();
     }

     interface Presenter{

          void getBannerTop(Map<String, String> params);

          void requestAgentId(Map<String, String> params);

          void getRedPacketTask(Map<String, String> params);
     }
}
