/*
 * Sends the entry form's requests for an EmploEntryContract.View and reports results back to it
 * while it stays attached.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.EmploEntryContract;
import com.bm.recruit.rxmvp.contract.EmploEntryInfoContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the entry form of the employee assistant: loads it and submits it.
 */
public class EmploEntryPresenter extends BasePresenter<EmploEntryContract.View> implements EmploEntryContract.Presenter {
    public EmploEntryPresenter(Activity activity, EmploEntryContract.View view) {
        super(activity, view);
    }

    /** The entry info is EmploEntryCompanyPresenter's request; the screen takes it as its EmploEntryInfoContract.View. */
    @Override
    public void setEmploEntryParames(Map<String, String> map) {
        // Runs only when the screen also implements EmploEntryInfoContract.View; otherwise, and
        // after detachView has cleared mView, the call does nothing. Each call builds a fresh
        // EmploEntryCompanyPresenter for the same activity and screen.
        if (mView instanceof EmploEntryInfoContract.View) {
            new EmploEntryCompanyPresenter(mActivity, (EmploEntryInfoContract.View) mView).setEmploentryParames(map);
        }
    }

    @Override
    public void setEmploSaveEntryParames(Map<String, String> map) {
        // The subscription joins the base presenter's CompositeDisposable, so detachView disposes
        // it.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploSaveEntryInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    // mView is null once detached, hence the check in both callbacks; a failure
                    // becomes a message through ExceptionHandler and is shown as a toast.
                    if (mView != null) mView.refreshEmploSaveEntryInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
