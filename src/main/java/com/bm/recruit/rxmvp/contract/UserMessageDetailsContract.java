/*
 * Pairs a message details view with a presenter that requests real-name data and notices over
 * String parameter maps; the view also has finally and exception callbacks named for the
 * notification request.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenterList;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface UserMessageDetailsContract {

     interface View extends IView{
          void refreshRellaynfo(UserReallyIdcardBean data);
          void refreshJobNotificatin(UserNoticeCenterList data);
          void requestJobNotificatinFinally();
          void requestJobNotificatinException();

          void openWeChat();
     }

     interface Presenter{
          void requestRellayName(Map<String, String> params);
          void requestJobNotification(Map<String, String> params);

          /**
           * Takes an int status rather than a map; openWeChat is the view callback with no data.
           */
          void alterOpenWeChat(int status);
     }
}
