/*
 * Fills the daily red-packet page from three independent requests to HOST: the top banner, the
 * agent id and the day's task list. Each runs on the io scheduler and answers on the main thread,
 * and the answers may arrive in any order. They differ in failure handling. The banner calls a
 * dedicated error hook, the agent id is dropped without notice, and the task list shows a toast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.RedPacketContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the daily red-packet page: its top banner, the user's agent and the day's cash tasks.
 */
public class RedPacketPresenter extends BasePresenter<RedPacketContract.View> implements RedPacketContract.Presenter {
    /**
     * All three requests use this base URL, so they reuse one cached service in RetrofitClient.
     */
    private static final String HOST = "https://api.jobapp.example/";

    public RedPacketPresenter(Activity activity, RedPacketContract.View view) {
        super(activity, view);
    }

    @Override
    public void getBannerTop(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).getRedPacketTopBanner(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshBannerTop(result);
                }, throwable -> {
                    // doGetBannerTopExcption gets no throwable or text, so the view cannot tell a
                    // network failure from a server one.
                    if (mView != null) mView.doGetBannerTopExcption();
                }));
    }

    @Override
    public void requestAgentId(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).requestAgentId(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshAgentId(result);
                }, throwable -> {
                }));
    }

    @Override
    public void getRedPacketTask(Map<String, String> params) {
        addDisposable(RetrofitClient.getApiService(HOST).getRedPacketTask(params)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshRedPacketTask(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
