/*
 * Reads the user's sign-in work info and uploads a sign-in status change, each as its own request
 * against one base URL. Results reach the view through reFreshUserSignWoekInfo and
 * refreshUserSignStatus, and any failure becomes a toast via ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalarySignContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for clocking in and out.
 */
public class FullSkySalarySignPresenter extends BasePresenter<FullSkySalarySignContract.View> implements FullSkySalarySignContract.Presenter {
    public FullSkySalarySignPresenter(Activity activity, FullSkySalarySignContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserSignInfo(Map<String, String> map) {
        // This reads getUserSignWorkInfo, which is a different request from the getUserSignInfo
        // used by the patch-card and calendar presenters.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserSignWorkInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.reFreshUserSignWoekInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void upDataUserSign(Map<String, String> map) {
        // The status upload has no loading hook; the view learns the outcome only from
        // refreshUserSignStatus or from the error toast.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").upDataUserSignStatu(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserSignStatus(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
