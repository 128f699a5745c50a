/*
 * Loads the real-name info and two kinds of job notification lists. The two list requests differ
 * only in the endpoint they call and report to the same three view hooks, so nothing in a callback
 * tells which list answered. The real-name request toasts a mapped error message on failure, while
 * the list requests call an error hook without text.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.NotificationContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the notification lists and the real-name info.
 */
public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {
    public NotificationPresenter(Activity activity, NotificationContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestRellayName(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").rellayIdcardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshRellaynfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestJobNotification(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").requestJobNotificatin(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    // Fires after refreshJobNotificatin or requestJobNotificatinException, or on
                    // disposal. If both list requests are in flight, it fires once for each of
                    // them.
                    if (mView != null) mView.requestJobNotificatinFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshJobNotificatin(result);
                }, throwable -> {
                    if (mView != null) mView.requestJobNotificatinException();
                }));
    }

    @Override
    public void requestJobNotificationMessage(Map<String, String> map) {
        // Same pipeline as requestJobNotification against a different endpoint, and the results go
        // to the same view methods.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").requestJobNotificatinMessage(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.requestJobNotificatinFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshJobNotificatin(result);
                }, throwable -> {
                    if (mView != null) mView.requestJobNotificatinException();
                }));
    }
}
