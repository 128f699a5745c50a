/*
 * Drives the home job list screen: the job list itself, several side panels loaded by separate
 * requests, and one delayed action. Every network call goes to HOST, runs on the io scheduler and
 * answers on the main thread. All subscriptions, the timer included, pass through addDisposable.
 * The calls are independent, so the view may receive their answers in any order. Some calls show a
 * toast when they fail, and the others leave the view untouched on error.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.PlatformJobListContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter for the home job list: the jobs, the return-fee news, the WeChat number, the games link,
 * the bottom banner, the salary link, the stores of the city and the user's coins.
 */
public class PlatformJobListPresenter extends BasePresenter<PlatformJobListContract.View> implements PlatformJobListContract.Presenter {
    /**
     * Every request here uses this base URL, so RetrofitClient hands back the same cached service
     * each time.
     */
    private static final String HOST = "https://api.recruit.example/";

    public PlatformJobListPresenter(Activity activity, PlatformJobListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getJobList(Map<String, String> paramsMain) {
        addDisposable(RetrofitClient.getApiService(HOST).getJobList(paramsMain)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    // stopResfrshAndLoadMore runs after the result or the toast, and on disposal,
                    // so both refresh and load-more indicators stop whatever the outcome.
                    if (mView != null) mView.stopResfrshAndLoadMore();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshJobList(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void requestWeChatNum(Map<String, String> params) {
        // An empty error handler still counts as handling onError, so a failure here reaches
        // neither the view nor RxJava's global error handler.
        addDisposable(RetrofitClient.getApiService(HOST).requestHomeWeChatNum(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshWeChatNum(result);
                }, throwable -> {
                }));
    }

    @Override
    public void requestBanMaNews() {
        // No query map is passed; the endpoint is called without arguments each time.
        addDisposable(RetrofitClient.getApiService(HOST).requestHighReturnDanmu()
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshBanMaNews(result);
                }, throwable -> {
                }));
    }

    @Override
    public void delayToweChat(long stopTime) {
        // stopTime is a delay in milliseconds, so a value of 1500 calls openWechat 1.5 seconds
        // later. The timer runs on RxJava's computation scheduler, so observeOn is needed to move
        // the view call to the main thread.
        addDisposable(Observable.timer(stopTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    if (mView != null) mView.openWechat();
                }));
    }

    @Override
    public void requestUnbindTelNum(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).requestUnbindTelNum(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUnbindTelNum(result);
                }, throwable -> {
                }));
    }

    @Override
    public void getrequestShanDianGamesUrl(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).requestShanDianGamesUrl(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshShandianGameUrl(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getUserInfo(Map<String, String> params, boolean isEvent) {
        // isEvent is passed back to freshaUserInfo and also gates the error toast. With false a
        // failure shows nothing, and with true it shows the mapped message.
        addDisposable(RetrofitClient.getApiService(HOST).getUserPersonal(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.freshaUserInfo(result, isEvent);
                }, throwable -> {
                    if (mView != null && isEvent) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getBottomBanner(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).getActivity(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshBottomBanner(result);
                }, throwable -> {
                }));
    }

    @Override
    public void getCheckSalaryPasswordSet(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).isCheckSalaryPasswordSet(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshSalaryPasswordSet(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void getShopData(Map<String, String> params) {
        // Like requestWeChatNum, requestBanMaNews, requestUnbindTelNum and getBottomBanner, this
        // call reports only success to the view.
        addDisposable(RetrofitClient.getApiService(HOST).getStore(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshShopData(result);
                }, throwable -> {
                }));
    }
}
