/*
 * Sends two reports from a web page screen: requestShareSuccess posts the map to jobShareSuccess
 * and passes the ShareGetGoldBean reply to the view's refreshShre, while toLog posts the map to
 * postTelPhoneLog and ignores both its result and its error. Both compose their call with
 * RequestManager.applyIoSchedulers and route the subscription through addDisposable. Neither
 * method tells the view about a failure.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.ShareGetGoldBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.WebViewTithTileContract;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class WebViewTithTilePresenter extends BasePresenter<WebViewTithTileContract.View> implements WebViewTithTileContract.Presenter {

    public WebViewTithTilePresenter(Activity activity, WebViewTithTileContract.View view) {
        super(activity, view);
    }


    @Override
    public void requestShareSuccess(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").jobShareSuccess(map)
                .compose(RequestManager.<ShareGetGoldBean>applyIoSchedulers())
                .subscribe(new Consumer<ShareGetGoldBean>() {
                    @Override
                    public void accept(ShareGetGoldBean model) throws Exception {
                        // Reading mView unqualified inside the anonymous class resolves to the
                        // same inherited field the other presenters reach through the qualified
                        // form.
                        if (mView != null) {
                            mView.refreshShre(model);

                        }
                    }
                }, new Consumer<Throwable>() {
                    // An empty error consumer still counts as an error handler, so a failed share
                    // request is swallowed instead of surfacing as an unhandled RxJava error, and
                    // the view sees nothing.
                    @Override
                    public void accept(Throwable throwable) throws Exception {


                    }
                }));
    }

    @Override
    public void toLog(Map<String, String> map) {
        addDisposable(RetrofitClient.getApiService("https://api.recruit.example/").postTelPhoneLog(map)
                .compose(RequestManager.<BasicRequestResult>applyIoSchedulers())
                .subscribe(new Consumer<BasicRequestResult>() {
                    // The BasicRequestResult is never inspected, so whether the server accepted
                    // the log has no effect on the screen.
                    @Override
                    public void accept(BasicRequestResult model) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
