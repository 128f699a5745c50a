/*
 * Pairs a view that receives an advertising resource record list with a presenter whose one
 * request takes a String map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface SpringFestivalContract {

     interface View extends IView{
          void freshActivity(AdvResourcePubRecordList data);
     }

     interface Persenter{
          void getActivity(Map<String,String> params);
     }
}
