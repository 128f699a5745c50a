/*
 * Pairs the platform job list view with a presenter covering job lists, news, WeChat number,
 * games, banners, salary password, shop data and user info. Most presenter requests take a String
 * parameter map, while requestBanMaNews takes nothing and delayToweChat takes a long. Each of the
 * view's data callbacks takes a single model type, and stopResfrshAndLoadMore and openWechat carry
 * no data at all.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.GamesInfoData;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.HomeWeChatNum;
import com.bm.recruit.rxmvp.data.model.UserCenterModel;

import java.util.Map;

public interface PlatformJobListContract {

     interface View extends IView{
          void refreshJobList(JobDataModel data);
          /**
           * Takes no data, so it can be called after a job list request whether or not a
           * JobDataModel arrived.
           */
          void stopResfrshAndLoadMore();

          void refreshBanMaNews(DanMuModel data);

          void refreshWeChatNum(HomeWeChatNum data);

          void refreshUnbindTelNum(BaseModel data);

          void openWechat();

          void refreshShandianGameUrl(GamesInfoData data);

          void refreshBottomBanner(AdvResourcePubRecordList data);

          void refreshSalaryPasswordSet(LanBeiUrlData data);

          void refreshShopData(YanlanShopList data);

          /**
           * Takes the same isEvent flag that getUserInfo accepts, alongside the user center model.
           */
          void freshaUserInfo(UserCenterModel data, boolean isEvent);
     }

     interface Presenter{
          void getJobList(Map<String, String> paramsMain);

          void requestWeChatNum(Map<String, String> params);

          /**
           * Takes no parameters, unlike every other request here.
           */
          void requestBanMaNews();

          /**
           * Takes a long stopTime instead of a parameter map.
           */
          void delayToweChat(long stopTime);

          void requestUnbindTelNum(Map<String, String> params);

          void getrequestShanDianGamesUrl(Map<String, String> params);

          /**
           * The boolean isEvent here matches the one freshaUserInfo receives.
           */
          void getUserInfo(Map<String, String> params, boolean isEvent);

          void getBottomBanner(Map<String, String> params);

          void getCheckSalaryPasswordSet(Map<String, String> params);
          void getShopData(Map<String, String> params);
     }
}
