/*
 * Loads the list from the getReplenishClokRecord request and passes it to refreshRecordList; a
 * failure is shown as a toast, and stopRefresh follows in either case.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullskySalaryPatchRecordContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the make-up clock records.
 */
public class FullSkySalaryPatchRecordPresenter extends BasePresenter<FullskySalaryPatchRecordContract.View> implements FullskySalaryPatchRecordContract.Presenter {
    public FullSkySalaryPatchRecordPresenter(Activity activity, FullskySalaryPatchRecordContract.View view) {
        super(activity, view);
    }

    @Override
    public void getRecordList(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getReplenishClokRecord(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.stopRefresh();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshRecordList(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
