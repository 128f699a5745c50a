/*
 * Reads the user's money data, submits a take-cash request and requests contract signing for the
 * UserMoneyContract view. Each method sends the caller's map to one API endpoint, applies
 * RequestManager's shared transformer, hands the typed reply to a view refresh method, and turns
 * failures into a toast through ExceptionHandler. Only requestTakeCash also brackets its call with
 * start and end callbacks. Every subscription goes to addDisposable, and each callback checks
 * mView first.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.UserMoneyContract;
import com.bm.recruit.rxmvp.data.model.SignContractResult;
import com.bm.recruit.rxmvp.data.model.TakeCashResult;
import com.bm.recruit.rxmvp.data.model.UserMoneyModel;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class UserMoneyPresenter extends BasePresenter<UserMoneyContract.View> implements UserMoneyContract.Presenter {

    public UserMoneyPresenter(Activity activity, UserMoneyContract.View v) {
        super(activity, v);
    }

    @Override
    public void requestUserMoney(Map<String, String> map) {
        // requestUserMoney sends the map to requestUserMoney on the API and passes the
        // UserMoneyModel reply, unchecked, to refreshUserMoney.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").requestUserMoney(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<UserMoneyModel>() {
                    @Override
                    public void accept(UserMoneyModel userMoney) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.refreshUserMoney(userMoney);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // A failed balance request shows only a toast; no other view state is
                        // touched.
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void requestTakeCash(Map<String, String> map) {
        // The take-cash call is the one request here whose start and end are both reported to the
        // view.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").requestTakeCash(map)
                .compose(RequestManager.applyIoSchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe runs when subscribe is called, before any reply, so
                    // doTakeCashStart reaches the view while the request is still pending.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.doTakeCashStart();
                    }
                })
                .doFinally(new Action() {
                    // doFinally runs after refreshTakeCash or the toast, and also on disposal, so
                    // every attached start is matched by doTakeCashEnd. For example, after a
                    // failure the view gets the toast first and then doTakeCashEnd.
                    @Override
                    public void run() throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.doTakeCashEnd();
                    }
                })
                .subscribe(new Consumer<TakeCashResult>() {
                    @Override
                    public void accept(TakeCashResult result) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The TakeCashResult is forwarded as received once the view is known to be
                        // attached.
                        mView.refreshTakeCash(result);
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
    public void requestSignContract(Map<String, String> map) {
        // Signing sends the map to requestSignContract and reports only the SignContractResult or
        // a toast, with no start or end callbacks.
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").requestSignContract(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<SignContractResult>() {
                    @Override
                    public void accept(SignContractResult result) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.refreshSignContract(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A signing failure is dropped when no view is attached; otherwise the
                        // message from ExceptionHandler is shown.
                        if (mView == null) {
                            return;
                        }
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                });
        addDisposable(disposable);
    }
}
