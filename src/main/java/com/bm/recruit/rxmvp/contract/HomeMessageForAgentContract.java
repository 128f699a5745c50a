/*
 * Pairs a View that receives a UserAgentMessage and has separate exception and finally hooks with
 * a Presenter that requests job notification messages from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.UserAgentMessage;

import java.util.Map;

public interface HomeMessageForAgentContract {

    interface View extends IView {

        void refreshJobNotificatin(UserAgentMessage userAgentMessage);

        void requestJobNotificatinException();

        void requestJobNotificatinFinally();

    }

    interface Presenter {
        void requestJobNotificationMessage(Map<String, String> map);
    }
}
