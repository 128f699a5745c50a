/*
 * Loads the income and expense records with the caller's query map and hands them to the view. The
 * view hears of every outcome twice. First it gets the result or an error toast, then
 * refreshIncomeExpendFinally, which doFinally fires after either terminal callback and also on
 * disposal.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.ImcomeDetailContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the income and expense records.
 */
public class ImcomeDetailPresenter extends BasePresenter<ImcomeDetailContract.View> implements ImcomeDetailContract.Presenter {
    public ImcomeDetailPresenter(Activity activity, ImcomeDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestIncomeExpendDetail(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").requestIncomeExpendDetail(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(() -> {
                    if (mView != null) mView.refreshIncomeExpendFinally();
                })
                .subscribe(result -> {
                    if (mView != null) mView.refreshIncomeExpendDetail(result);
                }, throwable -> {
                    // Failures go through ExceptionHandler, so an HTTP error or bad JSON shows a
                    // different text from a dropped connection.
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
