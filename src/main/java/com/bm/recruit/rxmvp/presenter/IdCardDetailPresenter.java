/*
 * Asks the server whether the user's ID card is verified and passes the answer to the view. On
 * failure it shows a readable message from ExceptionHandler instead. The request runs on the io
 * scheduler and both callbacks land on the main thread.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.IdCardDetailContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import java.util.Map;

/**
 * Presenter for the verified ID card.
 */
public class IdCardDetailPresenter extends BasePresenter<IdCardDetailContract.View> implements IdCardDetailContract.Presenter {
    public IdCardDetailPresenter(Activity activity, IdCardDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void isIdcardAuthen(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://service.example/").isIdcardAuthen(map)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(result -> {
                    // There is no doFinally here, so the view gets only the result or the toast,
                    // with no separate end signal.
                    if (mView != null) mView.refreshIdCardAuth(result);
                }, throwable -> {
                    if (mView != null) mView.showToast(ExceptionHandler.handleException(throwable));
                }));
    }
}
