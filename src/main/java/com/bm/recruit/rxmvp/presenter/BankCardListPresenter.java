/*
 * Loads the bank card list and sets a default card through the API service, passing each
 * caller-built parameter map straight to the request. Both methods apply the
 * RequestManager.applyIoSchedulers transformer, subscribe with a result consumer and an error
 * consumer, and register the Disposable with addDisposable. Only setDefaultBankCard wraps its call
 * in a progress dialog, which is opened on subscribe and dismissed in doFinally.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.BankCardListContract;
import com.bm.recruit.rxmvp.data.model.BankCardListResult;
import com.bm.recruit.rxmvp.data.model.DefaultBankCardResult;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View>implements BankCardListContract.Presenter{
    public BankCardListPresenter(Activity activity, BankCardListContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestBankCardList(Map<String, String> parames) {

        // The list request shows no progress dialog; the result object is handed to
        // refreshBankCardList exactly as received.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").requestBankCardList(parames)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BankCardListResult>() {
                    @Override
                    public void accept(BankCardListResult result) throws Exception {
                        mView.refreshBankCardList(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failure ends here as toast text from ExceptionHandler, including an
                        // exception thrown inside the success consumer, which RxJava routes to
                        // this error consumer.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));

    }


    @Override
    public void setDefaultBankCard(Map<String, String> stringMap) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").setDefaultBankCard(stringMap)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Opens the dialog on subscription, before the request completes; the
                        // doFinally below closes it.
                        mView.showProgressDialog();

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, after error or on disposal, so the dialog
                        // is dismissed on every path that ends the chain.
                        mView.dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer<DefaultBankCardResult>() {
                    @Override
                    public void accept(DefaultBankCardResult loginBean) throws Exception {
                        // The response is passed on as is; reading whether the default card
                        // actually changed is left to the view.
                        mView.refreshSetDefaultBankCard(loginBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }
}
