/*
 * Loads the data behind the personal centre screen, one Retrofit request per method, all against
 * the same base URL. Each request runs on the io scheduler and delivers on the main thread.
 * Success goes to a matching refresh method on the view, and any failure becomes a toast of the
 * text chosen by ExceptionHandler. The calls share no state besides mView and the disposables, so
 * they may run together and answer in any order. Only requestLanBeiVaultOutUrl also reports its
 * start and end to the view.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.PlatformUserCenterContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the personal centre: profile, services, points, adviser, salary and message badge.
 */
public class PlatformUserCenterPresenter extends BasePresenter<PlatformUserCenterContract.View> implements PlatformUserCenterContract.Presenter {
    public PlatformUserCenterPresenter(Activity activity, PlatformUserCenterContract.View view) {
        super(activity, view);
    }

    @Override
    public void getPersonalCenterInfo(Map<String, String> map) {
        // Uses the same getUserPersonal endpoint as the job list's user info request, but always
        // toasts on failure and reports through refreshUserInfoNew. The base URL's trailing slash
        // matters, because Retrofit rejects a base URL whose path does not end in one.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").getUserPersonal(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserInfoNew(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getUserInfo(Map<String, String> map) {
        // This is a different endpoint from getPersonalCenterInfo, reported through
        // refreshUserInfo, so the two can be fired side by side.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").getUserInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getemployeeServerHome(Map<String, String> map) {
        // The answer goes to refreshEmployeeServerHome, and a failure toasts like every request in
        // this class.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").employeeServerHome(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmployeeServerHome(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getMemberInfo(Map<String, String> map) {
        // Same requestMemberInfo endpoint the bank info screen uses, but without a progress dialog
        // or a flag carried back to the view.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestMemberInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshMemberInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getDuiBaUrl(Map<String, String> map) {
        // The duibaMallAutoLoginUrl answer goes to refreshDuibaUrl unchanged, and opening it is
        // left to the view.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").duibaMallAutoLoginUrl(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshDuibaUrl(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestWelfareExchangeUrl(Map<String, String> map) {
        // The method and endpoint names differ: requestWelfareExchangeUrl calls
        // findCompanyWelfareBanner and reports to refreshWelfareExchangeUrl.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").findCompanyWelfareBanner(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshWelfareExchangeUrl(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestEveryDayRedPoint(Map<String, String> map) {
        // Here too the endpoint (isShowIntegral) and the view method (refreshEveryDayPoint) have
        // other names than the presenter method, so trace it by the endpoint.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").isShowIntegral(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEveryDayPoint(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void signIn(Map<String, String> map) {
        // Sends one sign request per call, and the answer goes to refreshSigin.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").sign(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshSigin(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getUseradviserInfo(Map<String, String> map) {
        // getUseradviserInfo calls getInnovateCustomerInfo and reports to refreshUserAdviseInfo.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").getInnovateCustomerInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserAdviseInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void isCheckPersonInfoAndApplyIntention(Map<String, String> map) {
        // Calls valiteResumeInfo, and the answer goes to refreshCheckPersonInfoAndApplyIntention.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").valiteResumeInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshCheckPersonInfoAndApplyIntention(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void isCheckSalaryPasswordSet(Map<String, String> map) {
        // Same isCheckSalaryPasswordSet endpoint as the job list screen, but here the answer goes
        // to refreshUserWorkerMonery.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").isCheckSalaryPasswordSet(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserWorkerMonery(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void isDisplaySpot(Map<String, String> map) {
        // isDisplaySpot's answer goes to refreshDisplaySpot, and a failure toasts the mapped
        // message.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").isDisplaySpot(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshDisplaySpot(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestLanBeiVaultOutUrl(Map<String, String> map) {
        // This is the only call here with doOnSubscribe, which runs on the subscribing thread
        // before the request. doFinally pairs it with an end signal after the result or toast, or
        // on disposal.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestLanBeiVaultOutUrl(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.doRequestLanBeiVaultOutStart();
                })
                .doFinally(() -> {
                    if (mView != null) mView.doRequestLanBeiVaultOutFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshLanBeiVaultOutUrl(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
