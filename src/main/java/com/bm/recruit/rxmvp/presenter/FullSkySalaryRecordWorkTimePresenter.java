/*
 * Saves a day's work hours by sending the caller's map, unchanged, to the editRecordWorkHour
 * request, then reports the outcome to refreshStatus or shows the error as a toast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryRecordWorkTimeContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter that records (or re-records) the work hours of a day.
 */
public class FullSkySalaryRecordWorkTimePresenter extends BasePresenter<FullSkySalaryRecordWorkTimeContract.View> implements FullSkySalaryRecordWorkTimeContract.Presenter {
    public FullSkySalaryRecordWorkTimePresenter(Activity activity, FullSkySalaryRecordWorkTimeContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveWorkTime(Map<String, String> map) {
        // The same editRecordWorkHour request also backs deleteWorkTime in
        // FullSkySalaryUserWorkTimePresenter; here its result goes to refreshStatus instead.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").editRecordWorkHour(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshStatus(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
