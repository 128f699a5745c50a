/*
 * Asks the server whether a bank card is bound, sending the caller-supplied map as request
 * parameters and passing the resulting BindcardInfoModel to the view. The Disposable is registered
 * through addDisposable, and the call shows no loading state.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.BankcardDetailContract;
import com.bm.recruit.rxmvp.data.model.BindcardInfoModel;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class BankcardDetailPresenter extends BasePresenter<BankcardDetailContract.View> implements BankcardDetailContract.Presenter{
    public BankcardDetailPresenter(Activity activity, BankcardDetailContract.View view) {
        super(activity, view);
    }

    @Override
    public void isBindBankcard(Map<String, String> divideIntoNumber) {

        // The map is forwarded unchanged to isBindBankcard after the
        // RequestManager.applyIoSchedulers transformer is applied.
        addDisposable(RetrofitClient.getApiService("https://life-api.recruit.example/").isBindBankcard(divideIntoNumber)
                .compose(RequestManager.applyIoSchedulers())
                .subscribe(new Consumer<BindcardInfoModel>() {
                    @Override
                    public void accept(BindcardInfoModel bindcardInfoModel) throws Exception {
                        // Only the view is checked; the model is forwarded without its own null
                        // test, so the view receives whatever the response parsed to.
                        if (mView != null){
                            mView.refreshIsBindCard(bindcardInfoModel);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }

                    }
                }));

    }
}
