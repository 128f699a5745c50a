/*
 * Handles the work badge screen with three independent requests on one base URL: saving the badge
 * info, reading it back, and reading the company's work place address. Each one passes the
 * caller's map through unchanged and registers its subscription with addDisposable. It reports
 * either to its own view callback or, on failure, to showToast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySettingContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the work badge: read it, save it, and the company's work place.
 */
public class FullSkySettingPresenter extends BasePresenter<FullSkySettingContract.View> implements FullSkySettingContract.Presenter {
    public FullSkySettingPresenter(Activity activity, FullSkySettingContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveUserWorkerPhotoInfo(Map<String, String> map) {
        // Saving does not reload the badge; the view gets only reFreshSaveStatus and has to call
        // getUserWorker itself to show the stored data.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").saveUserWorkCardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.reFreshSaveStatus(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getUserWorker(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserWorkerCardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserWorkerInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getCompanyAddress(Map<String, String> map) {
        // This request does not depend on the badge calls in this class, so it can be sent before,
        // after or alongside them.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getCompanyAddress(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshCompanyAddress(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
