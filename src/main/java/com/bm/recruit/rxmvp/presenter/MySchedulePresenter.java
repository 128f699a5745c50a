/*
 * Requests the interview schedule and reports back through three view hooks: the result, an error
 * hook that carries no message, and doRequestMyScheduleFinally once either has run. It shows no
 * toast and passes no error text on failure, so the view decides what a failed load looks like.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.MyScheduleContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the interview schedule.
 */
public class MySchedulePresenter extends BasePresenter<MyScheduleContract.View> implements MyScheduleContract.Presenter {
    public MySchedulePresenter(Activity activity, MyScheduleContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestMySchedule(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestMySchedule(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    // Runs after refreshMySchedule or requestMyScheduleException returns, or on
                    // disposal, so the view's end-of-load step always comes last.
                    if (mView != null) mView.doRequestMyScheduleFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshMySchedule(result);
                }, throwable -> {
                    if (mView != null) mView.requestMyScheduleException();
                }));
    }
}
