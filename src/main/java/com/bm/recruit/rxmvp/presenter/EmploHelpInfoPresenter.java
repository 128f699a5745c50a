/*
 * Sends five separate requests for the employee assistant screen, each built from the caller's
 * parameter map and none depending on another. Every method follows one pattern: get an API
 * service for a fixed base URL, apply RequestManager's shared scheduler transformer, subscribe,
 * and register the subscription with addDisposable from BasePresenter. A result goes to a matching
 * view callback. An error is turned into a message by ExceptionHandler and shown as a toast. Each
 * callback checks mView for null because the answer arrives later, so a missing view simply drops
 * it.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.EmploHelpContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the employee assistant home: its state, interview, entry, leave and real-name info.
 */
public class EmploHelpInfoPresenter extends BasePresenter<EmploHelpContract.View> implements EmploHelpContract.Presenter {
    public EmploHelpInfoPresenter(Activity activity, EmploHelpContract.View view) {
        super(activity, view);
    }

    @Override
    public void setEmploParames(Map<String, String> map) {
        // The map is passed on unchanged as the request's parameters; nothing here checks or fills
        // in keys, so the caller must supply what the endpoint expects.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploHelpInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setEmploInterviewParames(Map<String, String> map) {
        // Although this is the interview request, its result goes to refreshEmploInfo, the same
        // view callback that setEmploParames uses, so the view has to tell the two answers apart
        // itself if it needs to.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setEmploEntryParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploEntryInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploEntryInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setEmploLeaveParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploLeaveComnpanyInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshLeaveCompanyInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setRellayParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").rellayIdcardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshRellaynfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
