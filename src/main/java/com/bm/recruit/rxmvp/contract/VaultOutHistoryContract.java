/*
 * Pairs a vault out history view with a presenter whose one request takes a String parameter map;
 * the view has a data callback and an exception callback.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.VaultOutHistoryModel;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface VaultOutHistoryContract {

     interface View extends IView{
          void refreshVaultOutHistory(VaultOutHistoryModel data);

          void requestVaultOutHistoryException();
     }

     interface Presenter{
          void requestVaultOutHistory(Map<String, String> params);
     }
}
