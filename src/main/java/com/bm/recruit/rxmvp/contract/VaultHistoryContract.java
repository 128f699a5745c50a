/*
 * Pairs a vault income history view with a presenter whose one request takes a String parameter
 * map; the view has a data callback and an exception callback.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.VaultIncomeModel;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface VaultHistoryContract {

     interface View extends IView{
          void refreshVaultHistory(VaultIncomeModel data);

          void requestVaultHistoryException();
     }

     interface Presenter{
          void requestVaultIncomeHistory(Map<String, String> params);
     }
}
