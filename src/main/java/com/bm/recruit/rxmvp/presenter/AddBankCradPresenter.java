/*
 * Presenter that sends a request map to the remote API service either to look up a bank card's
 * name or to check ID card authentication, then hands the result or an error message back to the
 * bound view. Both methods use the same chain. It builds the service call, composes the shared
 * scheduler transformer and shows a progress dialog when the subscription starts. It then
 * dismisses the dialog in doFinally and subscribes with a success handler and an error handler.
 * The resulting subscription is handed to addDisposable.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AddBankCradContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

public class AddBankCradPresenter extends BasePresenter<AddBankCradContract.View> implements AddBankCradContract.Presenter {
    public AddBankCradPresenter(Activity activity, AddBankCradContract.View view) {
        super(activity,view);
    }

    @Override
    public void requestBankCardName(Map<String, String> map) {
         // doFinally runs after the success or error handler has finished, or on disposal, so the
         // progress dialog closes whichever way the request ends.
         addDisposable(RetrofitClient.getApiService("https://service.example/").findBankCardName(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> mView.showProgressDialog())
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(bankcardResult -> {
                    if (mView != null) mView.refreshBankCardName(bankcardResult);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }

    @Override
    public void isIdcardAuthen(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").isIdcardAuthen(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(sub -> mView.showProgressDialog())
                .doFinally(() -> mView.dismissProgressDialog())
                .subscribe(idCardAuthResult -> {
                    if (mView != null) mView.refreshIdCardAuth(idCardAuthResult);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                })
        );
    }
}
