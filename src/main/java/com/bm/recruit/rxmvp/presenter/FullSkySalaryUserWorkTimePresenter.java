/*
 * Lists the user's logged work hours and deletes an entry. The list request ends the view's
 * refresh through stopRefresh, and the delete reports to refreshDeleatStatus. Both calls share one
 * base URL and the usual error handling that turns the throwable into a toast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.FullSkySalaryUserWorkTimeContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the logged work hours and their deletion.
 */
public class FullSkySalaryUserWorkTimePresenter extends BasePresenter<FullSkySalaryUserWorkTimeContract.View> implements FullSkySalaryUserWorkTimeContract.Presenter {
    public FullSkySalaryUserWorkTimePresenter(Activity activity, FullSkySalaryUserWorkTimeContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorkTime(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").getRecordWorkHour(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.stopRefresh();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshUserWorkTime(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void deleteWorkTime(Map<String, String> map) {
        // Deletion goes through editRecordWorkHour, the same request
        // FullSkySalaryRecordWorkTimePresenter uses to save hours, so only the map's contents
        // separate the two. No reload follows a delete; the view has to call getUserWorkTime again
        // for fresh data.
        addDisposable(RetrofitClient.getApiService("https://api.jobapp.example/").editRecordWorkHour(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshDeleatStatus(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
