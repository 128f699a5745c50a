/*
 * Presenter for identity and bank-card verification: each of its four methods sends the caller's
 * parameter map to a matching remote API call and passes the result, or a message from
 * ExceptionHandler, to one view callback. The two send-code requests subscribe without a progress
 * dialog. addRealNameAuthentication and addUserBankCard call showProgressDialog when the
 * subscription starts and dismissProgressDialog in doFinally. The presenter keeps no state between
 * calls, and each subscription is handed to addDisposable.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AuthenticationContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.View> implements AuthenticationContract.Presenter {
    public AuthenticationPresenter(Activity activity, AuthenticationContract.View view) {
        super(activity,view);
    }

    @Override
    public void authenIdentitySendCode(Map<String, String> map) {
        // No progress dialog is shown for this request; the view only hears back through
        // refreshAuthenIdentityCode or a toast.
        addDisposable(RetrofitClient.getApiService("https://service.example/").authenIdentitySendCode(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(allianceAccountBalanceResultBean -> {
                    if (mView != null) mView.refreshAuthenIdentityCode(allianceAccountBalanceResultBean);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void addRealNameAuthentication(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").addRealNameAuthentication(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> mView.showProgressDialog())
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(allianceAccountSendCodeResultBean -> {
                    if (mView != null) mView.refreshRealNameAuthentication(allianceAccountSendCodeResultBean);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void addUserBankCard(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").addUserBankCard(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> mView.showProgressDialog())
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(allianceAccountAddResultBean -> {
                    if (mView != null) mView.refreshAddBankCard(allianceAccountAddResultBean);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void applyBindBankCardSendCode(Map<String, String> map) {
        // Like authenIdentitySendCode, this code request runs without a progress dialog and
        // reports through refreshBindBankCardSendCode.
        addDisposable(RetrofitClient.getApiService("https://service.example/").applyBindBankCardSendCode(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(allianceAccountBalanceResultBeans -> {
                    if (mView != null) mView.refreshBindBankCardSendCode(allianceAccountBalanceResultBeans);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }
}
