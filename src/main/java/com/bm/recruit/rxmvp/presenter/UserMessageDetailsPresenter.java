/*
 * Fetches job notification data and identity-card data for the UserMessageDetailsContract view,
 * and can schedule a delayed openWeChat call. Each network method sends the caller's map to one
 * API endpoint through RetrofitClient and RequestManager's shared transformer. The typed reply
 * reaches the view only when both mView and the reply are non-null, and failures become a toast
 * through ExceptionHandler. The timer method uses the same transformer. Every subscription is
 * passed to addDisposable, and the methods share no state besides mView.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.UserReallyIdcardBean;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenterList;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.UserMessageDetailsContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserMessageDetailsPresenter extends BasePresenter<UserMessageDetailsContract.View> implements UserMessageDetailsContract.Presenter {

    public UserMessageDetailsPresenter(Activity activity, UserMessageDetailsContract.View v) {
        super(activity, v);
    }

    @Override
    public void requestJobNotification(Map<String, String> map) {
        // requestJobNotification calls requestJobOrderDatelis and hands the UserNoticeCenterList
        // reply to refreshJobNotificatin.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").requestJobOrderDatelis(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<UserNoticeCenterList>() {
                    @Override
                    public void accept(UserNoticeCenterList data) throws Exception {
                        // The view may be gone when the reply lands, and a null list is skipped
                        // too, so refreshJobNotificatin never sees null.
                        if (mView == null){
                            return;
                        }
                        if(data !=null){
                            mView.refreshJobNotificatin(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no view, the failure is consumed here and nothing is shown.
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void requestRellayName(Map<String, String> map) {
        // requestRellayName calls rellayIdcardInfo, and a non-null UserReallyIdcardBean goes to
        // refreshRellaynfo.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").rellayIdcardInfo(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<UserReallyIdcardBean>() {
                    @Override
                    public void accept(UserReallyIdcardBean data) throws Exception {
                        // Same two guards as the notification request: first the view, then the
                        // reply.
                        if (mView == null){
                            return;
                        }
                        if(data !=null){
                            mView.refreshRellaynfo(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Identity-card lookup failures reach the user only as a toast built from
                        // the throwable.
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }

    /**
     * The int time is widened to long for Observable.timer and read as milliseconds. For example,
     * time 500 emits one 0L after half a second, and then openWeChat runs.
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
                    // Both the success and error consumers call openWeChat, so the delayed action
                    // happens even if the timer stream fails.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.openWeChat();
                    }
                });
        // The pending timer is tracked through addDisposable like the two requests above.
        addDisposable(subscribe);
    }
}
