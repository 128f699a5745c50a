/*
 * Loads a UserWattingMoney value, submits a subsidy request, and schedules a delayed openWeChat
 * callback, each reporting back to the UserEmploymentAllowanceContract view. The two network calls
 * go through RetrofitClient with RequestManager's shared transformer, while the delay uses an
 * RxJava timer passed through the same transformer. All three subscriptions are handed to
 * addDisposable, and every callback checks mView before touching the view.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.UserEmploymentAllowanceContract;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.UserWattingMoney;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserEmploymentAllowancePresenter extends BasePresenter<UserEmploymentAllowanceContract.View> implements UserEmploymentAllowanceContract.Presenter {

    public UserEmploymentAllowancePresenter(Activity activity, UserEmploymentAllowanceContract.View v) {
        super(activity, v);
    }

    @Override
    public void getUserSubsidy(Map<String, String> map) {
        // getApplySubsidy's reply goes to refreshUserWattingMoney.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").getApplySubsidy(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(new Action() {
                    // doFinally calls doRefreshUpFinally once the stream has succeeded, failed or
                    // been disposed, so the view gets this end signal in every case while it is
                    // attached.
                    @Override
                    public void run() throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.doRefreshUpFinally();
                    }
                })
                .subscribe(new Consumer<UserWattingMoney>() {
                    @Override
                    public void accept(UserWattingMoney userMoney) throws Exception {
                        // Only the view is checked; the reply is passed on as received.
                        if (mView == null) {
                            return;
                        }
                        mView.refreshUserWattingMoney(userMoney);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Sends the map to getreceveSubsidy and passes the BaseModel reply to
     * refreshUserReceviSubsidy.
     */
    @Override
    public void receiveSubsidy(Map<String, String> map) {
        // A failed claim reaches the view as a toast with the message built by ExceptionHandler.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").getreceveSubsidy(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel baseModel) throws Exception {
                        // A reply that arrives after the view is gone is dropped.
                        if (mView == null) {
                            return;
                        }
                        mView.refreshUserReceviSubsidy(baseModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);

    }

    /**
     * Waits time milliseconds on Observable.timer, which emits a single 0L and then completes. For
     * example, time 2000 calls openWeChat about two seconds later. A negative time is treated as
     * zero by the timer.
     */
    @Override
    public void alterOpenWeChat(int time) {
        Disposable subscribe = Observable.timer(time, TimeUnit.MILLISECONDS)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.openWeChat();
                    }
                }, new Consumer<Throwable>() {
                    // The error path also calls openWeChat, so the view is told to open it whether
                    // the timer emits or fails. Only a null view, or disposing the subscription
                    // before it fires, stops the call.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.openWeChat();
                    }
                });
        // Registering the timer with addDisposable puts the pending delay in the base presenter
        // alongside the network requests.
        addDisposable(subscribe);
    }
}
