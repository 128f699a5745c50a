/*
 * Presenter for TestContract that passes the activity and view to BasePresenter when it is
 * constructed.
 */
package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.TestContract;

import java.util.Map;

public class TestPresenter extends BasePresenter<TestContract.View> implements TestContract.Presenter {
    public TestPresenter(Activity activity, TestContract.View v) {
        super(activity, v);
    }

    @Override
    public void requestYouLanShops(Map<String, String> map) {
    }
}
