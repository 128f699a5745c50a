/*
 * Fetches the message groups for the messages tab and reports a group as read, each through one
 * Retrofit call that runs on the io scheduler and answers on the main thread. Each subscription
 * goes to addDisposable from the base class. mView is checked again in every callback because it
 * is read only when the answer arrives.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.HomeMessageContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the messages tab: each group's newest message with its unread count, and marking a
 * group read.
 */
public class HomeMessagePresenter extends BasePresenter<HomeMessageContract.View> implements HomeMessageContract.Presenter {
    public HomeMessagePresenter(Activity activity, HomeMessageContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserServserNotice(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").requestMessage(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.requestMessageFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreHomeMessage(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void sendMessageStatus(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").sendMessageStatus(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    // Only success reaches the view, and the error branch is empty, so a failed
                    // status update shows nothing.
                    if (mView != null) mView.refreshReadStatus();
                }, throwable -> {
                }));
    }
}
