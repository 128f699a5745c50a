/*
 * Fetches employee entry information with the caller's parameter map and passes the resulting
 * EmploEntryInfoBean to refreshEmploInfo, or shows a toast built by ExceptionHandler on failure.
 * The chain applies the RequestManager.applyIoSchedulers transformer and registers its Disposable
 * through addDisposable; no loading state is shown.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.EmploEntryInfoBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.EmploEntryInfoContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class EmploEntryCompanyPresenter extends BasePresenter<EmploEntryInfoContract.View>implements EmploEntryInfoContract.Presenter{
    public EmploEntryCompanyPresenter(Activity activity, EmploEntryInfoContract.View view) {
        super(activity, view);
    }

    @Override
    public void setEmploentryParames(Map<String, String> stringMap) {
        // The map is sent unchanged, and the doOnSubscribe and doFinally hooks do nothing for this
        // call.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploEntryInfo(stringMap)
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
                .subscribe(new Consumer<EmploEntryInfoBean>() {
                    @Override
                    public void accept(EmploEntryInfoBean userResumeBean) throws Exception {
                        // A detached view and a null body both end the call with no view update.
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        mView.refreshEmploInfo(userResumeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // Errors never reach refreshEmploInfo; only the toast text reaches the
                        // view.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }
}
