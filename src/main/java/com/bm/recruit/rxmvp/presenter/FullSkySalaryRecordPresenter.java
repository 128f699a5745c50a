/*
 * Fetches the payout record list through the getUserMTXRecord request and passes it to
 * refreshUserReceiveRecord; failures reach the user only as a toast built by ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryRecordContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the full-day salary payout records.
 */
public class FullSkySalaryRecordPresenter extends BasePresenter<FullSkySalaryRecordContract.View> implements FullSkySalaryRecordContract.Presenter {
    public FullSkySalaryRecordPresenter(Activity activity, FullSkySalaryRecordContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserRecordList(Map<String, String> map) {
        // Unlike the attendance and arrival presenters, there is no doFinally here. The view hears
        // only of success through refreshUserReceiveRecord or of failure through showToast.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getUserMTXRecord(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserReceiveRecord(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
