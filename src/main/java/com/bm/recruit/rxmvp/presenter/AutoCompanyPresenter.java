/*
 * Presenter that sends the caller's parameter map to the getAutoCompany or saveAutoCompany call
 * and reports the reply to the bound view. Both methods call loadView when the subscription starts
 * and hideView in doFinally, each guarded against a null view. Success reaches the view only when
 * both the view and the response are non-null, through refreshAutoCompanyInfo for the fetch and
 * refreshSaveAutoCompanyInfo for the save. Errors become a toast through ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AutoCompanyContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class AutoCompanyPresenter extends BasePresenter<AutoCompanyContract.View> implements AutoCompanyContract.Presenter {
    public AutoCompanyPresenter(Activity activity, AutoCompanyContract.View view) {
        super(activity, view);
    }

    @Override
    public void setAutoCompanyParames(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").getAutoCompany(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {
                    if (mView != null) mView.loadView();
                })
                .doFinally(() -> {
                    if (mView != null) mView.hideView();
                })
                .subscribe(autoDefaultResumeBean -> {
                    if (mView == null) {
                        return;
                    }
                    if (autoDefaultResumeBean != null){
                        mView.refreshAutoCompanyInfo(autoDefaultResumeBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void setSaveAutoCompany(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").saveAutoCompany(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> {
                    if (mView != null) mView.loadView();
                })
                .doFinally(() -> {
                    if (mView != null) mView.hideView();
                })
                .subscribe(autoDefaultResumeBean -> {
                    if (mView == null) {
                        return;
                    }
                    // A null save response still triggers hideView, but produces no refresh and no
                    // toast.
                    if (autoDefaultResumeBean != null){
                        mView.refreshSaveAutoCompanyInfo(autoDefaultResumeBean);
                    }

                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

}
