/*
 * Loads the interview registration data and submits the filled-in form, one request each, using
 * the same pattern as the other presenters. The map goes to the endpoint as is, the result goes to
 * a view callback, and errors become a toast via ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.EmploInterviewContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the interview registration: loads the form and submits it.
 */
public class EmploInterviewRegiterPresenter extends BasePresenter<EmploInterviewContract.View> implements EmploInterviewContract.Presenter {
    public EmploInterviewRegiterPresenter(Activity activity, EmploInterviewContract.View view) {
        super(activity, view);
    }

    @Override
    public void setEmploParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.refreshEmploInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }

    @Override
    public void setSaveEmploParames(Map<String, String> map) {
        // Each call sends its own save request, and nothing in this presenter waits for or cancels
        // an earlier one. The outcome reaches the view through submitInterviewInfo, or as a toast
        // on failure.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploSaveInterviewInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    if (mView != null) mView.submitInterviewInfo(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
