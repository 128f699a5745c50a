/*
 * Fetches an AdvResourcePubRecordList with the caller's map and passes it to the
 * SpringFestivalContract view through freshActivity, or shows a toast built by ExceptionHandler on
 * failure. Unlike the other presenters here, it builds its API service with a base address that
 * carries an extra path segment. The subscription is registered with addDisposable like the rest.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.SpringFestivalContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SpringFertivalPresenter extends BasePresenter<SpringFestivalContract.View> implements SpringFestivalContract.Persenter {

    public SpringFertivalPresenter(Activity activity, SpringFestivalContract.View view) {
        super(activity, view);
    }

    @Override
    public void getActivity(Map<String,String > map) {
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/api/").getActivity(map)
                .compose(RequestManager.applyIoSchedulers())//线程切换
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
                .subscribe(new Consumer<AdvResourcePubRecordList>() {
                    @Override
                    public void accept(AdvResourcePubRecordList activityList) throws Exception {
                        // Two guards in a row: with no view there is nothing to update, and a null
                        // list is skipped, so freshActivity only ever receives a non-null list.
                        if (mView == null){
                            return;
                        }
                        if (activityList!=null){
                            mView.freshActivity(activityList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are turned into a toast only while a view is attached; otherwise
                        // the throwable is consumed silently here.
                        if (mView == null){
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }
}
