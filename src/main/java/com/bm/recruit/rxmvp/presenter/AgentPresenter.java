/*
 * Presenter that loads agent-center data with one request built from the caller's parameter map,
 * and forwards either the result or a translated error message to the bound view.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AgentContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class AgentPresenter extends BasePresenter<AgentContract.View> implements AgentContract.Presenter {
    public AgentPresenter(Activity activity, AgentContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestAgents(Map<String, String> parameters) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").requestAgentCenter(parameters)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.requestAgentsFinally();
                })
                .subscribe(agentCenterModel -> {
                    if (mView != null) mView.refreshAgents(agentCenterModel);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }
}
