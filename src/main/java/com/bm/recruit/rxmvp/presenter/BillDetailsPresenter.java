/*
 * Requests bill details with a caller-built parameter map and hands the BillDetailModel straight
 * to the view, or shows a toast built by ExceptionHandler on failure. The chain applies the
 * RequestManager.applyIoSchedulers transformer, and its Disposable is registered through
 * addDisposable; no loading state is shown.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.BillDetailsContract;
import com.bm.recruit.rxmvp.data.model.BillDetailModel;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class BillDetailsPresenter extends BasePresenter<BillDetailsContract.View>implements BillDetailsContract.Presenter{

    public BillDetailsPresenter(Activity activity, BillDetailsContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestBillDetails(Map<String, String> parames) {
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").requestBillDetails(parames)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BillDetailModel>() {
                    @Override
                    public void accept(BillDetailModel model) throws Exception {
                        // Both consumers call mView without a null check, so the view has to be
                        // set whenever a response or an error arrives.
                        mView.refreshBillDetails(model);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToast(ExceptionHandler.handleException(throwable));
                    }
                }));
    }
}
