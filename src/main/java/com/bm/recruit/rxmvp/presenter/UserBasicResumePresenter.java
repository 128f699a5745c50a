/*
 * Loads, saves and uploads parts of a user's basic résumé data for the MyUserBasicResumeContract
 * view. Each of its three methods sends the caller's map to one API endpoint, applies
 * RequestManager's shared transformer, and registers the subscription with addDisposable. On
 * success the typed reply goes to a matching view method, but only when both the view and the
 * reply are non-null. On failure ExceptionHandler turns the throwable into a toast. The methods
 * share no state beyond the inherited mView, so they can be called in any order.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.ResumeBasicBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.MyUserBasicResumeContract;
import com.bm.recruit.rxmvp.data.model.MicroResumeData;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UserBasicResumePresenter extends BasePresenter<MyUserBasicResumeContract.View> implements MyUserBasicResumeContract.Presenter {

    public UserBasicResumePresenter(Activity activity, MyUserBasicResumeContract.View v) {
        super(activity, v);
    }

    @Override
    public void showUserBasicInfo(Map<String, String> map) {
        // Calls showUserBasicInfo and delivers the MicroResumeData reply through
        // refreshBasicResumeInfo.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").showUserBasicInfo(map)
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
                .subscribe(new Consumer<MicroResumeData>() {
                    @Override
                    public void accept(MicroResumeData data) throws Exception {
                        // The view is checked first because the reply arrives after an
                        // asynchronous request. The data check then keeps refreshBasicResumeInfo
                        // from ever receiving null.
                        if (mView == null){
                            return;
                        }
                        if(data != null){
                            mView.refreshBasicResumeInfo(data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure with no view attached is dropped; otherwise the message from
                        // ExceptionHandler is shown as a toast.
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }

    //保存微简历的基本信息
    @Override
    public void saveUserWorkExpress(Map<String, String> map) {
        // The request goes to saveUserBasicInfo whatever this method's own name suggests, and the
        // ResumeBasicBean reply is delivered through refreshSaveBasicInfo.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").saveUserBasicInfo(map)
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
                .subscribe(new Consumer<ResumeBasicBean>() {
                    @Override
                    public void accept(ResumeBasicBean bean) throws Exception {
                        if (mView == null){
                            return;
                        }
                        // A null bean produces no callback at all, so the view gets neither a
                        // refresh nor a toast in that case.
                        if (bean != null){
                            mView.refreshSaveBasicInfo(bean);
                        }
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

    @Override
    public void submitUserHead(Map<String, String> map) {
        // Sends the map to updateHeadImageInfo. Nothing here adds or checks keys, so the caller
        // must put every field the endpoint expects into the map.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").updateHeadImageInfo(map)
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
                .subscribe(new Consumer<BasicRequestResult>() {
                    @Override
                    public void accept(BasicRequestResult result) throws Exception {
                        if (mView == null){
                            return;
                        }
                        // Only a non-null BasicRequestResult reaches updateUserHead.
                        if (result != null){
                            mView.updateUserHead(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // Upload failures share the same toast path as the other two requests.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }
}
