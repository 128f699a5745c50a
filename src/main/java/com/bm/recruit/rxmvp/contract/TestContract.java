/*
 * Pairs a view that receives a YanlanShopList with a presenter requesting it from a String
 * parameter map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.YanlanShopList;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface TestContract {

     interface View extends IView{
          void refreshYouLanShops(YanlanShopList data);
     }

     interface Presenter{
          void requestYouLanShops(Map<String, String> params);
     }
}
