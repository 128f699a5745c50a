/*
 * Defines a View that receives an AgentCenterModel and has a separate requestAgentsFinally hook,
 * and a Presenter that starts the agent request from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.AgentCenterModel;

import java.util.Map;

public interface AgentContract {

    interface View extends IView {

        void refreshAgents(AgentCenterModel agentCenterModel);

        void requestAgentsFinally();
    }

    interface Presenter {

        void requestAgents(Map<String, String> map);
    }
}
