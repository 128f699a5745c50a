/*
 * Declares empty View and Presenter interfaces, so the View carries only what IView declares.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.rxmvp.base.IView;

public interface AuthenticationBankcardContract {

    interface View extends IView {

    }

    interface Presenter {

    }
}
