/*
 * Presenter with two requests. One sends the caller's map to the applyIntention call and reports
 * through refreshUserWorkerInfo. The other sends it to saveapplyIntention and reports through
 * refreshSaveApplyInfo. Both compose the shared scheduler transformer, show no loading indicator
 * and register their subscription with addDisposable. Success reaches the view only when both the
 * view and the response are non-null, and errors are shown as a toast through ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AplyIntentionContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class ApplyIntetionPresenter extends BasePresenter<AplyIntentionContract.View> implements AplyIntentionContract.Presenter{
    public ApplyIntetionPresenter(Activity activity, AplyIntentionContract.View view) {
        super(activity, view);
    }

    @Override
    public void getUserWorker(Map<String, String> map) {
         addDisposable(RetrofitClient.getApiService("https://service.example/").applyIntention(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {

                })
                .doFinally(() -> {
                })
                .subscribe(userWorkerInfoBean -> {
                    // The view is checked first and then the response; a null response ends the
                    // callback with no view update and no toast.
                    if (mView == null) {
                        return;
                    }
                    if (userWorkerInfoBean != null){
                        mView.refreshUserWorkerInfo(userWorkerInfoBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void setApplyIntentionInfo(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").saveapplyIntention(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {

                })
                .doFinally(() -> {
                })
                .subscribe(userWorkerInfoBean -> {
                    // Same guard order as getUserWorker: a missing view or a null response skips
                    // refreshSaveApplyInfo.
                    if (mView == null) {
                        return;
                    }
                    if (userWorkerInfoBean != null){
                        mView.refreshSaveApplyInfo(userWorkerInfoBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }
}
