/*
 * Presenter that only binds an activity and a view through BasePresenter; it declares no requests
 * of its own, so all of its behavior comes from the base class.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AuthenticationBankcardContract;

public class AuthenticationBankcardPresenter extends BasePresenter<AuthenticationBankcardContract.View> implements AuthenticationBankcardContract.Presenter {
    public AuthenticationBankcardPresenter(Activity activity, AuthenticationBankcardContract.View view) {
        super(activity, view);
    }
}
