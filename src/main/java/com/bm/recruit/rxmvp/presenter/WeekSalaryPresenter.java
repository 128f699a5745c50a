/*
 * Drives a job screen with three kinds of request. requestRegionCity loads city data, requestDanMu
 * picks one of three parameterless danmu endpoints by stype, and requestWeekSalayJobList picks one
 * of three job-list endpoints by type; all compose with RequestManager.applyIoSchedulers and
 * register through addDisposable. Both selectors map 1, 2 and anything else to three branches, and
 * each branch reuses the same view callbacks, so only the stype echoed to refreshDanMu tells the
 * view which source answered. Finally hooks notify the view once city and job-list requests end,
 * whether they succeeded or failed.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.CitySeletedModel;
import com.bm.recruit.mvp.model.enties.platform.DanMuModel;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.WeekSalaryContract;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class WeekSalaryPresenter extends BasePresenter<WeekSalaryContract.View> implements WeekSalaryContract.Presenter {
    public WeekSalaryPresenter(Activity activity, WeekSalaryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestRegionCity(Map<String, String> map) {
        // The finally hook sits before subscribe, so it runs after the success or error consumer
        // has handled the terminal event, and also if the subscription is disposed early.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestRegionCity(map)
                .compose(RequestManager.<CitySeletedModel>applyIoSchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (WeekSalaryPresenter.this.mView != null) {
                            // Because it fires on both paths, the view gets
                            // doRequestRegionCityFinally after refreshRegionCity on success and
                            // after requestRegionCityException on failure.
                            WeekSalaryPresenter.this.mView.doRequestRegionCityFinally();

                        }
                    }
                }).subscribe( new Consumer<CitySeletedModel>() {
                    @Override
                    public void accept(CitySeletedModel model) throws Exception {
                        if (WeekSalaryPresenter.this.mView != null) {
                            WeekSalaryPresenter.this.mView.refreshRegionCity(model);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The throwable is dropped; the view only learns that the city request
                        // failed, and the finally hook above still follows.
                        if (mView != null) {
                            mView.requestRegionCityException();

                        }

                    }
                }));
    }

    /**
     * stype 1 calls requestHighReturnDanmu, 2 calls requestHourSalaryDanmu, and every other value,
     * such as 0 or 3, falls to requestWeekSalaryDanmu; none of the three sends any parameters.
     */
    @Override
    public void requestDanMu(int stype) {
        if(stype==1){
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestHighReturnDanmu()
                    .compose(RequestManager.<DanMuModel>applyIoSchedulers())
                    .subscribe(new Consumer<DanMuModel>() {
                        @Override
                        public void accept(DanMuModel model) throws Exception {
                            if (mView != null) {
                                // stype is passed back with the model so the view can tell which
                                // of the three sources this DanMuModel came from; using it inside
                                // the anonymous class requires the parameter to stay effectively
                                // final.
                                mView.refreshDanMu(model,stype);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Danmu failures are swallowed: the empty consumer keeps the error from
                        // escaping as unhandled, and the view is never told, so it keeps whatever
                        // it showed before.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }else if(stype==2){
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestHourSalaryDanmu()
                    .compose(RequestManager.<DanMuModel>applyIoSchedulers())
                    .subscribe(new Consumer<DanMuModel>() {
                        @Override
                        public void accept(DanMuModel model) throws Exception {
                            if (mView != null) {
                                mView.refreshDanMu(model,stype);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }else{
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestWeekSalaryDanmu()
                    .compose(RequestManager.<DanMuModel>applyIoSchedulers())
                    .subscribe(new Consumer<DanMuModel>() {
                        @Override
                        public void accept(DanMuModel model) throws Exception {
                            if (mView != null) {
                                mView.refreshDanMu(model,stype);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }

    }

    @Override
    public void requestWeekSalayJobList(int type,Map<String, String> map) {
        // type 1 goes to requestHighReturnJobList, 2 to requestStudentHourJobList and any other
        // value to requestWeekSalayJobList; all three send the same map and share the same view
        // callbacks.
        if(type==1){
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestHighReturnJobList(map)
                    .compose(RequestManager.<JobDataModel>applyIoSchedulers())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (WeekSalaryPresenter.this.mView != null) {
                                // doRequestWeekSalaryFianlly is sent by all three branches, so the
                                // view cannot tell from it which list kind just finished.
                                WeekSalaryPresenter.this.mView.doRequestWeekSalaryFianlly();

                            }
                        }
                    }).subscribe( new Consumer<JobDataModel>() {
                        @Override
                        public void accept(JobDataModel model) throws Exception {
                            if (WeekSalaryPresenter.this.mView != null) {
                                WeekSalaryPresenter.this.mView.refreshWeekSalaryJobList(model);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mView != null) {
                                // Only the no-argument exception callback reaches the view, with
                                // no error detail, and doRequestWeekSalaryFianlly still runs
                                // afterwards.
                                mView.requestWeekSalaryJobListException();

                            }

                        }
                    }));
        }else  if(type==2){
            // Identical in shape to the type 1 branch; only the endpoint differs, so a change to
            // the callbacks must be repeated in all three branches.
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestStudentHourJobList(map)
                    .compose(RequestManager.<JobDataModel>applyIoSchedulers())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (WeekSalaryPresenter.this.mView != null) {
                                WeekSalaryPresenter.this.mView.doRequestWeekSalaryFianlly();

                            }
                        }
                    }).subscribe( new Consumer<JobDataModel>() {
                @Override
                public void accept(JobDataModel model) throws Exception {
                    if (WeekSalaryPresenter.this.mView != null) {
                        WeekSalaryPresenter.this.mView.refreshWeekSalaryJobList(model);

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (mView != null) {
                        mView.requestWeekSalaryJobListException();

                    }

                }
            }));

        }else {
            // The else branch also takes negative or unexpected type values, so a wrong type
            // quietly requests requestWeekSalayJobList instead of failing.
            addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestWeekSalayJobList(map)
                    .compose(RequestManager.<JobDataModel>applyIoSchedulers())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (WeekSalaryPresenter.this.mView != null) {
                                WeekSalaryPresenter.this.mView.doRequestWeekSalaryFianlly();

                            }
                        }
                    }).subscribe( new Consumer<JobDataModel>() {
                        @Override
                        public void accept(JobDataModel model) throws Exception {
                            if (WeekSalaryPresenter.this.mView != null) {
                                WeekSalaryPresenter.this.mView.refreshWeekSalaryJobList(model);

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mView != null) {
                                mView.requestWeekSalaryJobListException();

                            }

                        }
                    }));
        }

    }



}
