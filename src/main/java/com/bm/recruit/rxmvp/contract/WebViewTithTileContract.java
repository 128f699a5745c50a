/*
 * Pairs a web page view with a presenter that reports a share success and a log entry over String
 * parameter maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface WebViewTithTileContract {
     interface View extends IView{
          void refreshShre(ShareGetGoldBean data);
          void refreshLog(BasicRequestResult data);
          /**
           * These finally and exception callbacks carry the same names as those in
           * NotificationContract, though this presenter declares no notification request.
           */
          void requestJobNotificatinFinally();
          void requestJobNotificatinException();

     }

     interface Presenter{
          void requestShareSuccess(Map<String, String> params);
          void toLog(Map<String, String> params);
     }
}
