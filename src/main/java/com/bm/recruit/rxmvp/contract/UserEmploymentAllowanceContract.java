/*
 * Pairs an employment allowance view with a presenter that fetches and receives subsidies over
 * String parameter maps.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.UserWattingMoney;

import java.util.Map;

public interface UserEmploymentAllowanceContract {

     interface View extends IView{
          void refreshUserWattingMoney(UserWattingMoney data);
          void refreshUserReceviSubsidy(BaseModel data);
          void doRefreshUpFinally();

          void openWeChat();
     }

     interface Presenter{
          void getUserSubsidy(Map<String, String> params);
          void receiveSubsidy(Map<String, String> params);
          /**
           * Takes an int type instead of a map, and openWeChat in the view takes no data at all.
           */
          void alterOpenWeChat(int type);
     }
}
