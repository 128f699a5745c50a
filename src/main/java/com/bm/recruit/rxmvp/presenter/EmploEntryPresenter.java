package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.EmploEntryContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the entry form of the employee assistant: loads it and submits it.
 */
public class EmploEntryPresenter extends BasePresenter<EmploEntryContract.View> implements EmploEntryContract.Presenter {
    public EmploEntryPresenter(Activity activity, EmploEntryContract.View view) {
        super(activity, view);
    }

    @Override
    public void setEmploEntryParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploEntryInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploEntryInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setEmploSaveEntryParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploSaveEntryInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploSaveEntryInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
