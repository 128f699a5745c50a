/*
 * Declares a View that receives an IncomeExpendModel and has a finally hook, and a Presenter that
 * requests income and expense detail from a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.IncomeExpendModel;

import java.util.Map;

public interface ImcomeDetailContract {

    interface View extends IView {

        void refreshIncomeExpendDetail(IncomeExpendModel incomeExpendModel);

        void refreshIncomeExpendFinally();

    }

    interface Presenter {

        void requestIncomeExpendDetail(Map<String,String> map);

    }
}
