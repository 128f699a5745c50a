/*
 * Loads the attendance record list with getSignRecordList and passes it to refreshSignRecordList,
 * in the same shape as the detail presenter: a result or a toast, then stopRefresh.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalarySignRecodListContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the months of attendance records.
 */
public class FullSkySalarySignRecodListPresenter extends BasePresenter<FullSkySalarySignRecodListContract.View> implements FullSkySalarySignRecodListContract.Presenter {
    public FullSkySalarySignRecodListPresenter(Activity activity, FullSkySalarySignRecodListContract.View view) {
        super(activity, view);
    }

    @Override
    public void getSignRecordList(Map<String, String> map) {
        // The caller's map is sent unchanged as the request parameters.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getSignRecordList(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.stopRefresh();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshSignRecordList(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
