/*
 * Opens an account after head-photo verification with a single request. A progress dialog is shown
 * for the whole duration, and the outcome is passed to refreshOpenCkAccount.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.HeadAuthContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the head-photo verification that opens the account.
 */
public class HeadAuthPresenter extends BasePresenter<HeadAuthContract.View> implements HeadAuthContract.Presenter {
    public HeadAuthPresenter(Activity activity, HeadAuthContract.View view) {
        super(activity, view);
    }

    @Override
    public void openCkAccount(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").openCkAccount(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    if (mView != null) mView.dimissProgressDialog();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshOpenCkAccount(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
