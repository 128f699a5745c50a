/*
 * Loads a user's basic resume and sends picture delete and picture update requests, each driven by
 * a caller-built parameter map. The resume request uses the base address, while the two picture
 * requests build their service on that base plus an api path segment. Each chain applies the
 * RequestManager.applyIoSchedulers transformer, subscribes with a result consumer and an error
 * consumer that both skip work when mView is null, and registers its Disposable through
 * addDisposable. None of the three shows a loading state, and failures all become a toast via
 * ExceptionHandler.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.UserBasicResumeContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class BasicResumePresenter extends BasePresenter<UserBasicResumeContract.View>implements UserBasicResumeContract.Presenter{
    public BasicResumePresenter(Activity activity, UserBasicResumeContract.View view) {
        super(activity, view);
    }

    @Override
    public void setResumeParames(Map<String, String> stringMap) {
        // Results go to refreshUserBasicResumeInfo; a null body is dropped without any callback.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").getUserResumeInfo(stringMap)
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
                .subscribe(new Consumer<UserResumeBean>() {
                    @Override
                    public void accept(UserResumeBean userResumeBean) throws Exception {
                        if (mView == null || userResumeBean == null) {
                            return;
                        }
                        mView.refreshUserBasicResumeInfo(userResumeBean);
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
    public void setDeletePictureParames(Map<String, String> stringMap) {
        // This service is built on the base address plus an api segment, so the picture calls and
        // the resume call are made against different base addresses.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/api/").deletePictureResumeInfo(stringMap)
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
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult resultBean) throws Exception {
                        if (mView == null || resultBean == null) {
                            return;
                        }
                        // The delete result is a generic BasicRequestResult, so the view is left
                        // to inspect it to learn whether the deletion succeeded.
                        mView.refreshPictureinfo(resultBean);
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
    public void setUpdatePictureParames(Map<String, String> stringMap) {
        // Shares the api-segment base address and the result type with the delete call; only the
        // endpoint and the view callback differ.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/api/").updatePictureResumeInfo(stringMap)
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
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult resultBean) throws Exception {
                        if (mView == null || resultBean == null) {
                            return;
                        }
                        // The update result goes to refreshSkillUpdate rather than
                        // refreshPictureinfo, so the view tells an update from a delete by which
                        // callback runs.
                        mView.refreshSkillUpdate(resultBean);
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
