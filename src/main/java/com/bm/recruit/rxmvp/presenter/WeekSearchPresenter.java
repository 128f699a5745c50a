/*
 * Runs a job search: requestWeekSearch forwards the caller's map to the requestWeekSearch
 * endpoint, composes it with RequestManager.applyIoSchedulers and registers the subscription
 * through addDisposable. Each JobDataModel goes to refreshWeekSearch and an error to
 * searchResultException, and in both cases doSearchResultFinally follows; each call is made only
 * while the inherited mView is non-null.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.WeekSearchContract;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class WeekSearchPresenter extends BasePresenter<WeekSearchContract.View> implements WeekSearchContract.Presenter {

    public WeekSearchPresenter(Activity activity, WeekSearchContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestWeekSearch(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestWeekSearch(map)
                .compose(RequestManager.<JobDataModel>applyIoSchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (WeekSearchPresenter.this.mView != null) {
                            WeekSearchPresenter.this.mView.doSearchResultFinally();

                        }
                    }
                }).subscribe(new Consumer<JobDataModel>() {
                    @Override
                    public void accept(JobDataModel model) throws Exception {
                        if (WeekSearchPresenter.this.mView != null) {
                            WeekSearchPresenter.this.mView.refreshWeekSearch(model);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The throwable itself is not passed on; the view learns only that the
                            // search failed.
                            mView.searchResultException();

                        }

                    }
                }));
    }
}
