/*
 * Fetches the list of bank types with one request, passing the caller's parameter map to the API
 * service and delivering the parsed BankTypeBean to the view. The call applies the
 * RequestManager.applyIoSchedulers transformer, subscribes with a result consumer and an error
 * consumer, and registers the Disposable through addDisposable. No loading state is shown.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.BankTypeBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.BankTypeContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class BankTypePresenter extends BasePresenter<BankTypeContract.View>implements BankTypeContract.Presenter {
    public BankTypePresenter(Activity activity, BankTypeContract.View view) {
        super(activity, view);
    }

    @Override
    public void setBankTypeParames(Map<String, String> stringMap) {
        // The doOnSubscribe and doFinally hooks do nothing, so the view gets only a refresh or an
        // error toast.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").bankTypecardInfo(stringMap)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<BankTypeBean>() {
                    @Override
                    public void accept(BankTypeBean userResumeBean) throws Exception {
                        // A missing view or body ends the call silently; neither a refresh nor a
                        // toast is shown.
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        mView.refreshBankTypeInfo(userResumeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The throwable is reduced to display text by ExceptionHandler before it
                        // reaches the view.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }
}
