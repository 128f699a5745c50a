/*
 * Loads the message thread with the agent and reports it to refreshJobNotificatin.
 * requestJobNotificatinFinally is called once the request ends on any path.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.HomeMessageForAgentContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the message thread with the agent.
 */
public class HomeMessageForAgentPresenter extends BasePresenter<HomeMessageForAgentContract.View> implements HomeMessageForAgentContract.Presenter {
    public HomeMessageForAgentPresenter(Activity activity, HomeMessageForAgentContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestJobNotificationMessage(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getAgentMessage(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.requestJobNotificatinFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshJobNotificatin(result);
                }, throwable -> {
                    // Unlike most presenters here, a failure shows no toast. The throwable is
                    // ignored, and the view only gets requestJobNotificatinException, followed by
                    // the finally hook.
                    if (mView != null) mView.requestJobNotificatinException();
                }));
    }
}
