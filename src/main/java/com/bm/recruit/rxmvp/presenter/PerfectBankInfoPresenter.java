/*
 * Loads member info, saves the bank info and fetches the LanBeiVaultOut URL, each behind a
 * progress dialog. Every call shows the dialog when it is subscribed and hides it in doFinally, so
 * the dialog closes whether the request succeeds, fails or is disposed. Errors become toast text
 * through ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.PerfectBankInfoContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for completing the bank info of the salary account.
 */
public class PerfectBankInfoPresenter extends BasePresenter<PerfectBankInfoContract.View> implements PerfectBankInfoContract.Presenter {
    public PerfectBankInfoPresenter(Activity activity, PerfectBankInfoContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestMemberInfo(boolean isCharge, Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").requestMemberInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    // This doOnSubscribe sits after compose, so it runs on the thread that calls
                    // subscribe rather than on the io thread. Called from the main thread, the
                    // dialog shows before the request starts.
                    if (mView != null) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    // Runs after the success or error callback, so the view updates first and the
                    // dialog closes last.
                    if (mView != null) mView.hideProgressDialog();
                })
                .subscribe(result -> {
                    // isCharge is never sent to the server. The lambda captures it and returns it
                    // with the answer, so a call with true ends in refreshMemberInfo(true,
                    // result).
                    if (mView != null) mView.refreshMemberInfo(isCharge, result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void saveBankInfo(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").saveBankInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    if (mView != null) mView.hideProgressDialog();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshSaveBankInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestLanBeiVaultOutUrl(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").requestLanBeiVaultOutUrl(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    if (mView != null) mView.hideProgressDialog();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshLanBeiVaultOutUrl(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
