/*
 * Lets the user pick up to five expected job types from a fixed string array, saves them to the
 * resume, and then moves on to the salary step. One of three newInstance factories supplies the
 * arguments, which onCreate reads. onLazyInitView fills the TagFlowLayout, keeps the selection as
 * a comma-joined string in mLabes through the subscribe listener, and wires the close and next
 * buttons. The next button calls nextSave only when mLabes is non-empty. nextSave posts the
 * selection with the resume id and, on a success status, replaces this fragment with
 * UserExpMoneyFragmet.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.tagview.StringTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 期望工作
 */
public class UserExpJobFragment extends BaseFragment {
    private String mResumeID;
    private String mBeFrom;
    /**
     * Holds -1 when no factory supplied "updateresume", which is the default read in onCreate.
     */
    private int mUpdateResumeFromRecruitment;

    /**
     * With this factory, "befrom" is absent, so mBeFrom is null and the save path takes the
     * one-argument UserExpMoneyFragmet branch.
     */
    public static UserExpJobFragment newInstance(String ResumeID) {
        Bundle args = new Bundle();
        args.putString(RESUMEID, ResumeID);
        UserExpJobFragment fragment = new UserExpJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the origin but not the update flag, so mUpdateResumeFromRecruitment falls back to -1.
     */
    public static UserExpJobFragment newInstance(String ResumeID, String befrom) {
        Bundle args = new Bundle();
        args.putString(RESUMEID, ResumeID);
        args.putString("befrom", befrom);
        UserExpJobFragment fragment = new UserExpJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only factory that sets the update flag, which is later passed on to UserExpMoneyFragmet.
     */
    public static UserExpJobFragment newInstance(String ResumeID, String befrom, int updateResume) {
        Bundle args = new Bundle();
        args.putString(RESUMEID, ResumeID);
        args.putString("befrom", befrom);
        args.putInt("updateresume", updateResume);
        UserExpJobFragment fragment = new UserExpJobFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument key shared by every factory and by onCreate.
     */
    private static final String RESUMEID = "RESUMEID";
    @Bind(R.id.img_colose)
    ImageView imgColose;
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.img_save)
    ImageView imgSave;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_exp)
    TextView tvTitleExp;
    @Bind(R.id.flow_layout)
    TagFlowLayout flowLayout;//期望工作
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.lin_nomor)
    LinearLayout linNomor;


    private StringTagAdapter mAdapter;//期望工作adapter

    /**
     * Starts empty, so Next shows a toast instead of saving until at least one tag is selected.
     */
    private String mLabes = "";
    private List<String> mlistJOb;//工作类型数组

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced directly, so the fragment must be created through a
        // newInstance factory.
        mResumeID = getArguments().getString(RESUMEID);
        mBeFrom = getArguments().getString("befrom");
        mUpdateResumeFromRecruitment = getArguments().getInt("updateresume",-1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_job, container, false);
        // Fills the @Bind fields through UserExpJobFragment$$ViewBinder; they stay usable until
        // onDestroyView unbinds them.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Next is shown while the lin_nomor row and the save icon are hidden.
        tvNext.setVisibility(View.VISIBLE);
        linNomor.setVisibility(View.GONE);
        imgSave.setVisibility(View.GONE);
        tvToolbarTitle.setText(Res.getString(R.string.expect_job));
        tvTitle.setText(Res.getString(R.string.select_you_want_job));

        //初始化工作数组
        mlistJOb = new ArrayList<String>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        imgColose.setVisibility(View.VISIBLE);
        flowLayout.setMode(0);
        // The layout allows at most five job types to be selected.
        flowLayout.setMaxSelection(5);
        mAdapter = new StringTagAdapter(_mActivity, mlistJOb, new ArrayList<String>());
        flowLayout.setAdapter(mAdapter);
        mAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> userLabelBeanList) {
                // Rebuilds the string from scratch on every change, so deselected tags drop out.
                // For example, selecting ["A", "B"] gives "A,B," with the trailing comma kept, and
                // an empty selection gives "".
                mLabes = "";
                for (String strings : userLabelBeanList) {
                    mLabes = mLabes + strings + ",";
                }
            }
        });
        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    // mLabes is the only check; an empty selection never reaches the server.
                    if (!TextUtils.isEmpty(mLabes)) {
                        nextSave();
                    } else {
                        Toast.makeText(_mActivity, Res.getString(R.string.plese_select_next), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 保存期望工作
     */
    private void nextSave() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://service.jobs.example/api/v7/resume/saveResumeIntentionPosition").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("id", mResumeID);
        // Sent exactly as built, including the trailing comma.
        builder.appendQueryParameter("position_name", mLabes);
        // Logs only the path, not the query parameters.
        Log.d("saveuserexp==", builder.build().getPath());

        // The request is a POST tagged "saveUserExpjob", and all of its fields travel in the
        // builder's query.
        helper.setTask(new RequestBasicTask(_mActivity, "saveUserExpjob", builder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog shown here is stopped at the start of onPostExecute, whatever
                // the code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    // EXCEPTION and FAIL both show the same network-failure toast.
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // Success requires the server's status to equal the localized
                        // R.string.sucess text, and on SUCESS the result is dereferenced without a
                        // null check.
                        if (result.getStatus().equals(Res.getString(R.string.sucess))) {
                            if(TextUtils.isEmpty(mBeFrom))
                            {
                                // startWithPop removes this fragment, so going back from the
                                // salary step skips this page.
                                startWithPop(UserExpMoneyFragmet.newInstance(mResumeID));
                            }
                            else {
                                // Forwards the origin and the update flag, which is -1 if none was
                                // given.
                                startWithPop(UserExpMoneyFragmet.newInstance(mResumeID, mBeFrom,mUpdateResumeFromRecruitment));
                            }
                        } else {
                            // A non-success status is only logged, and the user stays on this page
                            // with no message.
                            Log.d("saveuserexperror", "保存失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed, matching the bind in
        // onCreateView.
        ButterKnife.unbind(this);
    }

}
