/*
 * Presenter that saves or deletes a work-experience entry by passing the caller's parameter map to
 * the remote API service, then reports the server's reply to the bound view. Each method composes
 * the shared scheduler transformer, subscribes and registers the subscription with addDisposable;
 * neither shows a loading indicator, since both doOnSubscribe and doFinally are empty. Success
 * reaches the view only when both the view and the response are non-null. Any error is turned into
 * a message by ExceptionHandler and shown as a toast.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AddWorkExpressContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class AddWorkexpressPresenter extends BasePresenter<AddWorkExpressContract.View> implements AddWorkExpressContract.Presenter {
    public AddWorkexpressPresenter(Activity activity, AddWorkExpressContract.View view) {
        super(activity, view);
    }

    @Override
    public void saveUserWorkExpress(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").saveAddWorkExpresstion(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {

                })
                .doFinally(() -> {
                })
                .subscribe(addWorkExperienceSaveBean -> {
                    if (mView == null) {
                        return;
                    }
                    // A null response is dropped silently, so in that case the view gets neither a
                    // refresh nor a toast.
                    if (addWorkExperienceSaveBean != null){
                        mView.refreshUserWorkerInfo(addWorkExperienceSaveBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void deleteInfo(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/api/").deleteExpresstion(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {

                })
                .doFinally(() -> {
                })
                .subscribe(addWorkExperienceSaveBean -> {
                    if (mView == null) {
                        return;
                    }
                    // Same rule as the save path: a null reply produces no view callback at all.
                    if (addWorkExperienceSaveBean != null){
                        mView.refreshDeleteInfo(addWorkExperienceSaveBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }
}
