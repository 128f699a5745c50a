package com.bm.recruit.rxmvp.presenter;

import android.app.Activity;

import com.bm.recruit.rxmvp.base.BasePresenter;
import com.bm.recruit.rxmvp.contract.JobBrowserHistoryContract;
import com.bm.recruit.util.AbSharedUtil;

/**
 * Presenter for the browsed jobs, which the job lists keep in shared preferences under a key.
 */
public class JobBrowserHistoryPresenter extends BasePresenter<JobBrowserHistoryContract.View> implements JobBrowserHistoryContract.Presenter {
    public JobBrowserHistoryPresenter(Activity activity, JobBrowserHistoryContract.View view) {
        super(activity, view);
    }

    /**
     * Reads shared preferences on the calling thread, with no request and no scheduler switch. The
     * key must match the one the job lists store under.
     */
    @Override
    public void getJobBrowserHistory(String key) {
        if (mView != null) mView.refreshBrowserHistory(AbSharedUtil.getJobModelList(mActivity, key));
    }
}
