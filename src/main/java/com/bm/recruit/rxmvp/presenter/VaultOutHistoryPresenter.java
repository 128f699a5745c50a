/*
 * Requests the vault out history: requestVaultOutHistory passes the caller's map to the
 * requestVaultOutHistory endpoint, composes it with RequestManager.applyIoSchedulers and registers
 * the subscription through addDisposable from BasePresenter. Each emitted VaultOutHistoryModel
 * goes to refreshVaultOutHistory and any error to requestVaultOutHistoryException, both skipped
 * when the inherited mView is null.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.VaultOutHistoryModel;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.VaultOutHistoryContract;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class VaultOutHistoryPresenter extends BasePresenter<VaultOutHistoryContract.View> implements VaultOutHistoryContract.Presenter {

    public VaultOutHistoryPresenter(Activity activity, VaultOutHistoryContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestVaultOutHistory(Map<String, String> map) {
        // getApiService is called afresh for every request with the same base URL string the other
        // presenters use, and the map is forwarded as it is.
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").requestVaultOutHistory(map)
                .compose(RequestManager.<VaultOutHistoryModel>applyIoSchedulers())
                .subscribe(new Consumer<VaultOutHistoryModel>() {
                    @Override
                    public void accept(VaultOutHistoryModel model) throws Exception {
                        // The callback runs when the response arrives rather than when the request
                        // starts, so the view field is read and checked at that moment.
                        if (VaultOutHistoryPresenter.this.mView != null) {
                            VaultOutHistoryPresenter.this.mView.refreshVaultOutHistory(model);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (VaultOutHistoryPresenter.this.mView != null) {
                            VaultOutHistoryPresenter.this.mView.requestVaultOutHistoryException();

                        }
                    }
                }));
    }
}
