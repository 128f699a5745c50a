/*
 * Declares a View that receives an IdCardAuthResult and a Presenter whose isIdcardAuthen takes a
 * string map and returns nothing.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;

import java.util.Map;

public interface IdCardDetailContract {

    interface View extends IView {

        void refreshIdCardAuth(IdCardAuthResult idCardAuthResult);

    }

    interface Presenter {

        void isIdcardAuthen(Map<String, String> map);
    }
}
