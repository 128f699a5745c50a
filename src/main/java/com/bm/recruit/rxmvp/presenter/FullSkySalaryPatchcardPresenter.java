/*
 * Makes two requests on one shared base URL: one reads the user's sign-in info and one submits a
 * make-up clock request through sumbitBuka. They do not depend on each other in this class; the
 * view calls them in whatever order it needs and gets each answer through its own callback.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryPatchcardContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for making up a missed clock-in or clock-out.
 */
public class FullSkySalaryPatchcardPresenter extends BasePresenter<FullSkySalaryPatchcardContract.View> implements FullSkySalaryPatchcardContract.Presenter {
    public FullSkySalaryPatchcardPresenter(Activity activity, FullSkySalaryPatchcardContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserSignInfo(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserSignInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserSignInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void sumbitBUKa(Map<String, String> map) {
        // The submit result reaches refreshBuKaStatus only on success. A failure surfaces solely
        // as a toast, so the view gets no status callback in that case.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").sumbitBuka(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshBuKaStatus(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
