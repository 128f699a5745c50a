/*
 * Drives the job detail screen: loading the detail, posting favourites and sign-ups, reporting a
 * share, loading comments, fetching the agent's number, logging a dial and looking up the user's
 * job adviser. Each method sends one request built from the caller's map to either HOST or
 * HOST_API and registers it with addDisposable. Most results go to a matching view callback and
 * most errors become toasts. The detail and sign-up requests also surround the request with start
 * and finally hooks on the view, while the adviser lookup decides by itself whether to open
 * another screen or show a toast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.HomeJobDetailContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the job detail: the detail, comments, favourite, sign-up, share reward, the agent's
 * privacy number with its dial log, and the user's job adviser.
 */
public class HomeJobDetailPresenter extends BasePresenter<HomeJobDetailContract.View> implements HomeJobDetailContract.Presenter {
    /**
     * This is the base URL for the detail, sign-up, share, phone-number and dial-log requests.
     */
    private static final String HOST = "https://api.recruit.example/";
    // The favourite, comment and adviser paths sit under api/ on the same host.
    private static final String HOST_API = "https://api.recruit.example/api/";

    public HomeJobDetailPresenter(Activity activity, HomeJobDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestJobDetailInfo(Map<String, String> map) {
        // The view is told the request has started before it goes out and told it has finished
        // once it ends on any path. The finally hook comes after either the result or the error
        // handling.
        addDisposable(RetrofitClient.getApiService(HOST).requestJobDetailInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.doRequestJobDetailStart();
                })
                .doFinally(() -> {
                    if (mView != null) mView.doRequestJobDetailFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshJobDetailInfo(result);
                }, throwable -> {
                    // On failure the view gets both a toast and doRequestJobDetaiException, so it
                    // can show an error state as well as the message. doRequestJobDetailFinally
                    // still follows.
                    if (mView != null) {
                        mView.showToast(ExceptionHandler.handleException(throwable));
                        mView.doRequestJobDetaiException();
                    }
                }));
    }

    @Override
    public void addCollectRequest(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService(HOST_API).addCollectRequest(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshAddCollect(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void postSignUp(Map<String, String> map) {
        // Sign-up is surrounded by doSignUpStart and doSignUpFinally. Unlike the detail request, a
        // failure gets only a toast and no separate exception callback.
        addDisposable(RetrofitClient.getApiService(HOST).postSignUp(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(disposable -> {
                    if (mView != null) mView.doSignUpStart();
                })
                .doFinally(() -> {
                    if (mView != null) mView.doSignUpFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshSignUp(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void shareSuccess(Map<String, String> map) {
        // A failed share report is dropped: the error handler is empty, so the user sees nothing
        // and refreshShareSuccess is not called.
        addDisposable(RetrofitClient.getApiService(HOST).jobShareSuccess(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshShareSuccess(result);
                }, throwable -> {
                }));
    }

    @Override
    public void requestComments(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService(HOST_API).requestComments(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshComments(result);
                }, throwable -> {
                    // On failure the view receives refreshComments(null) instead of a toast, so
                    // that callback has to accept null as the no-data case.
                    if (mView != null) mView.refreshComments(null);
                }));
    }

    @Override
    public void requestRealTelNum(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService(HOST).requestAgentRealTelNum(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshRealTelNum(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void postTelPhoneLog(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService(HOST).postTelPhoneLog(map)
                .compose(RequestManager.applyIoSchedulers())
                // Only a dial log: nothing on the screen waits for it.
                .subscribe(result -> {
                }, throwable -> {
                }));
    }

    /**
     * The view has no hook for the adviser: as on the Me tab, one with a work number opens the
     * adviser screen (type 54), else the user is told there is none.
     */
    @Override
    public void goBindUseradviserInfo(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService(HOST_API).goBindUseradviserInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    // mView is not used below, but its absence still ends the callback, so no
                    // toast or new screen appears once the view is gone.
                    if (mView == null) {
                        return;
                    }
                    // Three cases count as having no adviser: no result, no data, or an empty work
                    // number. TextUtils.isEmpty treats null and the empty string alike.
                    if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getWorkNumber())) {
                        Toast.makeText(mActivity, "你暂时还没有求职顾问", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 54);
                    // putSerializable takes the whole response, so its type has to be
                    // Serializable; the opened screen is handed it under AdviserInfo next to the
                    // type value.
                    bundle.putSerializable("AdviserInfo", result);
                    PlatformForFragmentActivity.newInstance(mActivity, bundle);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
