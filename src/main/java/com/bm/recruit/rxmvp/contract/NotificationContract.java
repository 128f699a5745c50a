/*
 * Pairs a notification view with a presenter of three requests over String parameter maps; the
 * view takes real-name data, notification data, and completion and failure signals.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface NotificationContract {

     interface View extends IView{
          void refreshRellaynfo(UserReallyIdcardBean data);
          void refreshJobNotificatin(JobNotivicationData data);
          void requestJobNotificatinFinally();
          void requestJobNotificatinException();
     }

     interface Presenter{
          void requestRellayName(Map<String, String> params);
          void requestJobNotification(Map<String, String> params);

          /**
           * The view declares two data callbacks against three presenter requests, so none is
           * named after this one.
           */
          void requestJobNotificationMessage(Map<String, String> params);
     }
}
