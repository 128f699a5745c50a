/*
 * Declares a View that receives a BillDetailModel and a Presenter that requests bill details from
 * a string map, returning nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.BillDetailModel;

import java.util.Map;

public interface BillDetailsContract {

    interface View extends IView {

        void refreshBillDetails(BillDetailModel billDetailModel);

    }

    interface Presenter {

        void requestBillDetails(Map<String,String> map);
    }
}
