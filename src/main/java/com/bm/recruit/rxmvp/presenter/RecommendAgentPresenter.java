/*
 * Gets an agent's phone number, logs a dial, and fetches how complete the user's resume is. Each
 * is one Retrofit call on the io scheduler with answers on the main thread. The number and resume
 * answers go to the view, or become a toast through ExceptionHandler on failure. The dial log
 * reports nothing either way.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.RecommendAgentContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for calling a job's agent through a privacy number.
 */
public class RecommendAgentPresenter extends BasePresenter<RecommendAgentContract.View> implements RecommendAgentContract.Presenter {
    public RecommendAgentPresenter(Activity activity, RecommendAgentContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestRealTelNum(Map<String, String> map) {
        // The number reaches refreshRealTelNum unchanged, and what to do with it is up to the
        // view.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestAgentRealTelNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshRealTelNum(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void postTelPhoneLog(Map<String, String> map) {
        // Both callbacks are empty but still given, so a failed log reaches neither the view nor
        // RxJava's global error handler.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").postTelPhoneLog(map)
                .compose(RequestManager.applyIoSchedulers())
                // Only a dial log: nothing on the screen waits for it.
                .subscribe(result -> {
                }, throwable -> {
                }));
    }

    @Override
    public void requestResumeIntegrity(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestResumeIntegrity(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshResumeIntegrity(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
