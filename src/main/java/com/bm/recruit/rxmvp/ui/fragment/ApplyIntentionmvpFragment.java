/*
 * Loads a resume's job-intention data for a given resume id. The id comes from the fragment
 * arguments in onCreate. On lazy init, setParames sends an app key, the device id, the stored
 * token and the id to the presenter. The reply reaches refreshUserWorkerInfo, which only logs the
 * competent jobs. The two-argument factory also stores a status under "type".
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.SaveApplyIntetionBean;
import com.bm.recruit.mvp.model.enties.UserApplyIntentionBean;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AplyIntentionContract;
import com.bm.recruit.rxmvp.presenter.ApplyIntetionPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class ApplyIntentionmvpFragment extends BaseMvpFragment<ApplyIntetionPresenter> implements AplyIntentionContract.View {

    private String resumeID;
    /**
     * The status is stored in the arguments under the key "type", alongside the resume id.
     */
    public static ApplyIntentionmvpFragment newInstance(String resumeid, String status) {
        Bundle args = new Bundle();
        ApplyIntentionmvpFragment fragment=new ApplyIntentionmvpFragment();
        args.putString("resumeID", resumeid);
        args.putString("type", status);
        fragment.setArguments(args);
        return fragment;
    }

    public static ApplyIntentionmvpFragment newInstance(String resumeID) {
        Bundle args = new Bundle();
        ApplyIntentionmvpFragment fragment = new ApplyIntentionmvpFragment();
        args.putString("resumeID", resumeID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires construction through one of the newInstance factories, because both of
        // them set the arguments bundle read here.
        resumeID = getArguments().getString("resumeID");

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Log.i("简历id===", resumeID);
        setParames(resumeID);
    }

    @Override
    protected ApplyIntetionPresenter getPresenter() {
        return new ApplyIntetionPresenter( _mActivity ,this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_job_want_purpose;
    }



    /**
     * The request map is built fresh on each call, and the token is read from shared preferences
     * under the key "token".
     */
    public void setParames(String resumeID) {

        Map<String, String> map = new HashMap<>();
        map.put("appkey","YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity,"token"));
        map.put("id", resumeID );
        // getPresenter returns a new ApplyIntetionPresenter bound to this fragment on each call.
        getPresenter().getUserWorker(map);
    }

    @Override
    public void refreshSaveApplyInfo(SaveApplyIntetionBean saveApplyIntetionBean) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void refreshUserWorkerInfo(UserApplyIntentionBean userWorkerInfoBean) {


        // Logs nothing when the response has no intention data; missing competent jobs log as null.
        if (userWorkerInfoBean.getData().getResumeIntention() != null) {
            Log.v("TAG","refreshUserWorkerInfo=="+userWorkerInfoBean.getData().getResumeIntention().getCompetentJobs());
        }


    }
}
