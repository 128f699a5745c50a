/*
 * Runs a search with the caller's map and reports both the outcome and the end of the request to
 * the SearchMoreResultContract view. A SearchingResult goes to refreshSearchResult, and a failure
 * becomes a toast built by ExceptionHandler. requestSearchResultFinally is called once the stream
 * is over, whichever way it ended.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.SearchMoreResultContract;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SearchMoreResultPresenter extends BasePresenter<SearchMoreResultContract.View> implements SearchMoreResultContract.Presenter {
    public SearchMoreResultPresenter(Activity activity, SearchMoreResultContract.View v) {
        super(activity, v);
    }

    @Override
    public void getSearchingResult(Map<String, String> map) {
        Disposable disposable = RetrofitClient.getApiService("https://api.jobapp.example/").requestSearchResult(map)
                .compose(RequestManager.applyIoSchedulers())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mView != null) {
                            mView.requestSearchResultFinally();
                        }
                    }
                })
                .subscribe(new Consumer<SearchingResult>() {
                    @Override
                    public void accept(SearchingResult result) throws Exception {
                        // The view reference may be null by the time the search replies, so each
                        // callback checks it before use.
                        if (mView != null) {
                            mView.refreshSearchResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                });
        addDisposable(disposable);
    }
}
