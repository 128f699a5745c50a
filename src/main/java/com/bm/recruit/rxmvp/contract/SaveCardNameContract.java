/*
 * Pairs a view with a presenter that saves a name and ID card and requests a salary URL from
 * String parameter maps, returning SaveResultBean and LanBeiUrlData.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SaveResultBean;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface SaveCardNameContract {

     interface View extends IView{
          void refreshNameAndIdCard(SaveResultBean data);

          void refreshSalaryUrl(LanBeiUrlData data);
     }

     interface Presenter{
          void saveNameAndIdCard(Map<String, String> params);

          void requestSalaryUrl(Map<String, String> params);
     }
}
