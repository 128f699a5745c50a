/*
 * Defines a View that shows and dismisses a progress dialog and receives an OpenCkAccountResult,
 * and a Presenter whose openCkAccount takes a string map.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;
import com.bm.recruit.rxmvp.data.model.OpenCkAccountResult;

import java.util.Map;

public interface HeadAuthContract {

    interface View extends IView {

        void showProgressDialog();

        void dimissProgressDialog();

        void refreshOpenCkAccount(OpenCkAccountResult openCkAccountResult);

    }

    interface Presenter {

        void openCkAccount(Map<String, String> map);

    }
}
