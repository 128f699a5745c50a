/*
 * Fetches vault income history for a view: requestVaultIncomeHistory sends the caller's map to the
 * requestValutHistory endpoint, composes the call with RequestManager.applyIoSchedulers and hands
 * the subscription to addDisposable from BasePresenter. Each model that comes back goes to the
 * view's refreshVaultHistory and any failure to requestVaultHistoryException, each only while the
 * inherited mView is non-null.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.VaultIncomeModel;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.VaultHistoryContract;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VaultHistoryPresenter extends BasePresenter<VaultHistoryContract.View> implements VaultHistoryContract.Presenter{

    public VaultHistoryPresenter(Activity activity, VaultHistoryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestVaultIncomeHistory(Map<String, String> map) {
        // The map is forwarded unchanged as the request parameters; this presenter adds and checks
        // no keys itself.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestValutHistory(map)
                .compose(RequestManager.<VaultIncomeModel>applyIoSchedulers())
                .subscribe(new Consumer<VaultIncomeModel>() {
                    @Override
                    public void accept(VaultIncomeModel model) throws Exception {
                        if (VaultHistoryPresenter.this.mView != null) {
                            VaultHistoryPresenter.this.mView.refreshVaultHistory(model);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures carry no detail to the view: the throwable is dropped and only
                        // the no-argument exception callback is invoked.
                        if (VaultHistoryPresenter.this.mView != null) {
                            VaultHistoryPresenter.this.mView.requestVaultHistoryException();

                        }
                    }
                }));
    }
}
