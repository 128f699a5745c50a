/*
 * Sends a company search request, picking one of two search endpoints by comparing the type
 * argument against two fixed addresses and sending the caller's parameter map to the chosen one.
 * Both endpoints are subscribed with a SearchCompanyIdBean consumer, and a non-null result goes to
 * refreshSearchCompanyInfo. An unmatched type returns before any request is made or any callback
 * runs.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.mvp.model.enties.platform.SearchCompanyIdBean;
import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.CompanySearchContract;
import com.bm.recruit.rxmvp.request.ApiService;
import com.bm.recruit.rxmvp.request.ExceptionHandler;
import com.bm.recruit.rxmvp.request.RequestManager;
import com.bm.recruit.rxmvp.request.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class CompanySearchPresenter extends BasePresenter<CompanySearchContract.View>implements CompanySearchContract.Presenter {
    public CompanySearchPresenter(Activity activity, CompanySearchContract.View view) {
        super(activity, view);
    }

    @Override
    public void submitSearchParames(Map<String, String> stringMap, String type) {
        // The Observable is raw and holds whichever search call is chosen below, so the compiler
        // does not check that it really emits SearchCompanyIdBean.
        Observable mointservable= null;
        ApiService apiService=RetrofitClient.getApiService("https://life-api.recruit.example/");
        // the search endpoint is chosen by the full URL passed as type; unknown types do nothing
        if (type.equals("https://life-api.recruit.example//rest/v1/company/findDispatchCompanyByLike")){
            mointservable= apiService.searchCommonCompany(stringMap);
        }else if (type.equals("https://life-api.recruit.example/rest/v1/workPlaceConfig/findManTianXinCompanyByLike")){
            mointservable=apiService.searchMTXCompany(stringMap);
        }
        if(mointservable==null)
            return;
        // Only a matched type reaches this point, and from here the chain follows the same
        // scheduler transformer, subscribe and addDisposable steps as the other presenters.
        addDisposable(mointservable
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
                .subscribe(new Consumer<SearchCompanyIdBean>() {
                    @Override
                    public void accept(SearchCompanyIdBean searchJobIdBean) throws Exception {
                        // A null view or body stops here without a callback.
                        if (mView == null || searchJobIdBean == null) {
                            return;
                        }
                        mView.refreshSearchCompanyInfo(searchJobIdBean);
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
