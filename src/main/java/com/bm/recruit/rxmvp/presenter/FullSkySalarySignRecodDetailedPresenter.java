/*
 * Loads the attendance record details for the parameters in the map and delivers them to
 * refreshSignRecordDetail. It ends by calling stopRefresh on the view whatever the outcome.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalarySignRecodDetailedContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for one month of attendance records.
 */
public class FullSkySalarySignRecodDetailedPresenter extends BasePresenter<FullSkySalarySignRecodDetailedContract.View> implements FullSkySalarySignRecodDetailedContract.Presenter {
    public FullSkySalarySignRecodDetailedPresenter(Activity activity, FullSkySalarySignRecodDetailedContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSignRecordDetail(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getSignRecordDetail(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.stopRefresh();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshSignRecordDetail(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
