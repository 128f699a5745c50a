/*
 * Fetches the salary arrival data for the parameters in the map and hands it to
 * refreshAccountArrival, then calls stopRefresh on the view however the request ends.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryAccountArrivalContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the full-day salary arrivals.
 */
public class FullSkySalaryAccountArrivalPresenter extends BasePresenter<FullSkySalaryAccountArrivalContract.View> implements FullSkySalaryAccountArrivalContract.Presenter {
    public FullSkySalaryAccountArrivalPresenter(Activity activity, FullSkySalaryAccountArrivalContract.View view) {
        super(activity, view);
    }

    @Override
    public void getAccountArrival(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getAccountArrival(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.stopRefresh();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshAccountArrival(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
