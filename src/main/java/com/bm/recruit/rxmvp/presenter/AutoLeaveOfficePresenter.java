/*
 * Sends three form requests, each built from a caller-supplied string map, through the API service
 * and reports each result to the view through its own refresh callback. Every call follows the
 * same chain: build the call on the shared base address, apply the
 * RequestManager.applyIoSchedulers transformer, attach hooks, subscribe with a success consumer
 * and an error consumer, and register the resulting Disposable with addDisposable from
 * BasePresenter. Only setLeaveOfficeParames drives a loading indicator around its request. Errors
 * are turned into toast text by ExceptionHandler.handleException.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.bm.recruit.mvp.model.enties.platform.EmploLeaveBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.AutoLeaveOfficeContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class AutoLeaveOfficePresenter extends BasePresenter<AutoLeaveOfficeContract.View>implements AutoLeaveOfficeContract.Presenter{

    /**
     * Both arguments go straight to BasePresenter; the callbacks below reach the view only through
     * the inherited mView.
     */
    public AutoLeaveOfficePresenter(Activity activity, AutoLeaveOfficeContract.View view) {
        super(activity, view);
    }

    @Override
    public void setLeaveOfficeParames(Map<String, String> stringMap) {
        // The map is passed unchanged as the request parameters; nothing here checks it for null
        // or for required keys.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").autoLeaveOfficeInfo(stringMap)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the chain is subscribed, before any response can arrive, so
                        // the loading state is always shown before doFinally hides it.
                        mView.loadloding();

                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the loading state after success and error alike.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                    }
                })
                .subscribe(new Consumer<EmploLeaveBean>() {
                    @Override
                    public void accept(EmploLeaveBean userResumeBean) throws Exception {
                        // A null view means nothing can be shown, and a null body is dropped
                        // without a result callback; only doFinally's hideLoading reaches the view.
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        mView.refreshLeaveInfo(userResumeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // Failures never reach refreshLeaveInfo; the throwable is mapped to toast
                        // text instead, and doFinally above still closes the loading state.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }

    @Override
    public void setEmploLeaveParames(Map<String, String> stringMap) {

        // Fetches company leave information with the same map; this call shows no loading
        // indicator because its subscribe and finally hooks do nothing.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emploLeaveComnpanyInfo(stringMap)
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
                .subscribe(new Consumer<EmploHelpLeaveBean>() {
                    @Override
                    public void accept(EmploHelpLeaveBean userResumeBean) throws Exception {
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        // The result goes to refreshLeaveCompanyInfo; a null body or a missing
                        // view produces no callback at all.
                        mView.refreshLeaveCompanyInfo(userResumeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }

    @Override
    public void setsaveEmploLeaveParames(Map<String, String> stringMap) {
        // Submits the leave request with the same map-in, callback-out pattern, again with no
        // loading state around the call.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").emplosubmitLeaveComnpanyInfo(stringMap)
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
                .subscribe(new Consumer<EmpSaveLeaveBean>() {
                    @Override
                    public void accept(EmpSaveLeaveBean userResumeBean) throws Exception {
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        // A successful submit reaches refreshsubmitLeaveCompanyInfo, while errors
                        // go only to showToast, so the view can tell the two outcomes apart by
                        // which callback runs.
                        mView.refreshsubmitLeaveCompanyInfo(userResumeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }
}
