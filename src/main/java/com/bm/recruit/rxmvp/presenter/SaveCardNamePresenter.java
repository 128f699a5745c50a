/*
 * Sends two request maps to the remote API service and routes each typed reply to the
 * SaveCardNameContract view. Both methods follow one shape. Each builds the call through
 * RetrofitClient with a fixed base address and applies RequestManager's shared transformer. It
 * then subscribes with a success consumer that hands the bean to the view and an error consumer
 * that turns the throwable into a toast through ExceptionHandler, and registers the subscription
 * with addDisposable. The two calls share no state beyond the inherited mView, so neither depends
 * on the other having run.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SaveResultBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.SaveCardNameContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SaveCardNamePresenter extends BasePresenter<SaveCardNameContract.View> implements SaveCardNameContract.Presenter {
    public SaveCardNamePresenter(Activity activity, SaveCardNameContract.View v) {
        super(activity, v);
    }

    @Override
    public void saveNameAndIdCard(Map<String, String> map) {
        // The caller's map goes unchanged to saveNameAndIdCard, and only a successful
        // SaveResultBean reply reaches refreshNameAndIdCard.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").saveNameAndIdCard(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SaveResultBean>() {
                    @Override
                    public void accept(SaveResultBean bean) throws Exception {
                        // mView is read when the reply arrives, not when the call starts, so it is
                        // checked here; when it is null the result is dropped.
                        if (mView != null) {
                            mView.refreshNameAndIdCard(bean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                });
        // The returned Disposable is kept nowhere but in the base presenter via addDisposable.
        addDisposable(disposable);
    }

    @Override
    public void requestSalaryUrl(Map<String, String> map) {
        // The endpoint called is isCheckSalaryPasswordSet, and its LanBeiUrlData reply goes to
        // refreshSalaryUrl; failures take the same toast path as saveNameAndIdCard.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").isCheckSalaryPasswordSet(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<LanBeiUrlData>() {
                    @Override
                    public void accept(LanBeiUrlData data) throws Exception {
                        if (mView != null) {
                            mView.refreshSalaryUrl(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                });
        addDisposable(disposable);
    }
}
