/*
 * Binds a CreditContract view to BasePresenter and defines no requests of its own, so any
 * presenter behavior comes from BasePresenter.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.CreditContract;

public class CreditPresenter extends BasePresenter<CreditContract.View> implements CreditContract.Presenter {
    public CreditPresenter(Activity activity, CreditContract.View view) {
        super(activity, view);
    }
}
