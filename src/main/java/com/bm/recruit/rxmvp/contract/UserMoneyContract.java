/*
 * Pairs a user money view with a presenter of three requests over String parameter maps, for
 * balance, contract signing and cash withdrawal results.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.SignContractResult;
import com.bm.recruit.rxmvp.data.model.TakeCashResult;
import com.bm.recruit.rxmvp.data.model.UserMoneyModel;

import java.util.Map;

public interface UserMoneyContract {

     interface View extends IView{
          void refreshUserMoney(UserMoneyModel data);

          void refreshSignContract(SignContractResult data);

          void refreshTakeCash(TakeCashResult data);

          /**
           * Start and end callbacks are declared only for the take cash request; the other two
           * requests have none.
           */
          void doTakeCashStart();
          void doTakeCashEnd();
     }

     interface Presenter{
          void requestUserMoney(Map<String, String> params);

          void requestSignContract(Map<String, String> params);

          void requestTakeCash(Map<String, String> params);
     }
}
