/*
 * Serves the salary calendar screen with three requests to one base URL: the worker's money data,
 * the sign-in info, and a check of whether a salary password is set. The requests are independent
 * and follow the same pattern: subscribe, register with addDisposable, hand the result to the view
 * and toast any error.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the full-day salary calendar and the salary statement link.
 */
public class FullSkySalaryPresenter extends BasePresenter<FullSkySalaryContract.View> implements FullSkySalaryContract.Presenter {
    public FullSkySalaryPresenter(Activity activity, FullSkySalaryContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorkerMonery(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserWorkerMonery(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserWorkerMonery(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getUserSign(Map<String, String> map) {
        // This uses the getUserSignInfo request, the same one FullSkySalaryPatchcardPresenter
        // sends, but reports to this view's refreshUserSignInfo.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserSignInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserSignInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void isCheckSalaryPasswordSet(Map<String, String> map) {
        // The password check reports through refreshUserWorkerMonery, the same callback as
        // getUserWorkerMonery. That view method receives both kinds of answer and has to
        // distinguish them by their content.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").isCheckSalaryPasswordSet(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserWorkerMonery(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
