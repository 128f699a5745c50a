/*
 * Shows the skill and work-experience part of the user's default resume. Lazy init first sets up a
 * tag grid and an experience list, then getUserResumeInfo fetches the resume through a TaskHelper.
 * setUserResumeInfo then switches between an empty-state row and the filled layout, and refills
 * mlist and both adapters. Two ChangeUserResume type codes trigger a new fetch. mUserResumeInfos
 * holds the latest result and is read by the handlers that open UserExpectJobFragment or
 * UserSkillFragment.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeAddJobTagAdapter;
import com.bm.recruit.adapter.UserResumeHomeAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkillWorkExpRel;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.GetUserResumeInfosTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.SyLinearLayoutManager;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoIntoCompanySkillFragment extends BaseFragment {


    @Bind(R.id.rl_no_work_experence)
    LinearLayout rlNoWorkExperence;
    @Bind(R.id.lin_have_done_work)
    LinearLayout linHaveDoneWork;
    @Bind(R.id.rv_add_jobs)
    RecyclerView rvAddJobs;
    @Bind(R.id.rv_user_expreience)
    RecyclerView rvUserExpreience;
    /**
     * Span count of the tag grid, computed in onLazyInitView before initWorkTag builds the grid.
     */
    private int count;

    private View mView;


    private TextView tvAddTag;
    private View mFootViewAddTags;
    private View mFootView;

    /**
     * Skill names shown as tags. The same list object is handed to the tag adapter, so
     * setUserResumeInfo refills it in place and then notifies the adapter.
     */
    private ArrayList<String> mlist;
    private UserResumeAddJobTagAdapter userResumeAddJobTagAdapter;
    private UserResumeAddJobTagAdapter userResumeAddJobTagAdapters;
    private UserResumeHomeAdapter userResumeHomeAdapter;
    private UserResumeInfos mUserResumeInfos;
    private TaskHelper<UserResumeInfos, String> getUserResumeInfoHelper;


    public static AutoIntoCompanySkillFragment newInstance() {
        Bundle args = new Bundle();
        AutoIntoCompanySkillFragment fragment = new AutoIntoCompanySkillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ChangeUserResume events reach this
        // fragment even between onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.auto_into_company_skill_fragment, container, false);
        // Fills the @Bind fields; ButterKnife.unbind in onDestroyView sets them back to null.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The span count subtracts 70dp from the screen width, divides by 53dp and drops one more
        // column. For example, with a width of 1080px and dip2px giving 210 and 159,
        // (1080-210)/159 = 5 by integer division, so count is 4. GridLayoutManager needs at least
        // 1. The grid and list are built before the fetch because its result fills their adapters.
        int width = DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth();
        /**
         *计算一行可以放几个标签
         */
        count = (width - DensityUtil.dip2px(_mActivity, 70)) / DensityUtil.dip2px(_mActivity, 53) - 1;
        //初始化addJobs
        initWorkTag();
        //初始化工作经验列表
        initWorkList();
        //获取用户简历
        getUserResumeInfo();


    }

    private void initWorkTag() {
        // The footer is the add-tag button at the end of the grid. It opens the expected-job
        // screen only once a resume with a non-null getResume has loaded, and it passes no skill
        // list.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_addjobtags, null);
        tvAddTag = ButterKnife.findById(mFootView, R.id.tv_title);
        tvAddTag.setText(Res.getString(R.string.addjob));
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != mUserResumeInfos) {
                    if (null != mUserResumeInfos.getResume()) {

                        start(UserExpectJobFragment.newInstance(Res.getString(R.string.tv_user_work_experience),
                                mUserResumeInfos, "", null));

                    }

                }

            }
        });

        // Created before the adapter that wraps it, and stays empty until a fetch reports skills.
        mlist = new ArrayList<>();

        userResumeAddJobTagAdapter = new UserResumeAddJobTagAdapter(_mActivity, mlist);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, count) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvAddJobs.setLayoutManager(gridLayoutManager);
        rvAddJobs.setAdapter(userResumeAddJobTagAdapter);
        userResumeAddJobTagAdapter.addFooter(mFootView);
    }


    @Subscribe
    public void changeResumeUserEducation(final ChangeUserResume changeUserResume) {
        // Only the two type codes compared below lead to a new fetch; any other ChangeUserResume
        // is ignored. The reload is passed to enqueueAction instead of running inside the
        // subscriber.
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                int getmTytpe = changeUserResume.getmTytpe();
                if (getmTytpe == 232332245 || getmTytpe == 321212245) { //有工作经验的添加删除 编辑触发这个方法
                    getUserResumeInfo();
                }

            }
        });
    }

    private void initWorkList() {
        SyLinearLayoutManager linearLayoutManager = new SyLinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUserExpreience.setLayoutManager(linearLayoutManager);
        userResumeHomeAdapter = new UserResumeHomeAdapter(rvUserExpreience);
        rvUserExpreience.setAdapter(userResumeHomeAdapter);
        userResumeHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                //跳转到技能
                if (null != mUserResumeInfos && null != mUserResumeInfos.getResume()) {
                    // Opens the skill screen for the tapped item with the resume id. Taps before a
                    // resume with getResume has loaded do nothing.
                    start(UserSkillFragment.newInstance(mUserResumeInfos.getResume().getId(),
                            userResumeHomeAdapter.getItem(position)));
                }

            }
        });


    }


    @OnClick({R.id.rl_back, R.id.rl_no_work_experence})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (CommonUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_no_work_experence: {
                // Passes the current tag list mlist along with mUserResumeInfos, which stays null
                // until a fetch succeeds.
                start(UserExpectJobFragment.newInstance(Res.getString(R.string.tv_user_work_experience),
                        mUserResumeInfos, "", mlist));
                break;
            }

            case R.id.rl_back: {

                _mActivity.onBackPressed();
            }

        }
    }


    /**
     * 获取简历详情
     */
    private void getUserResumeInfo() {
        getUserResumeInfoHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.example/api/v8/resume/defaultResume").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // The request carries the app key, the login token read from shared preferences under
        // "token", and a device id as client_id.
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        getUserResumeInfoHelper.setTask(new GetUserResumeInfosTask(_mActivity, builder));
        getUserResumeInfoHelper.setCallback(new Callback<UserResumeInfos, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, UserResumeInfos result, String params) {
                // The loading dialog closes for every result code, but only SUCESS updates the
                // data. On any other code mUserResumeInfos keeps its previous value.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        mUserResumeInfos = result;
                        if (null != mUserResumeInfos)
                            if (null != mUserResumeInfos.getResume()) {
                                String resume_id = mUserResumeInfos.getResume().getId();
                                // The id is stored in shared preferences under "resume_id", and
                                // only when the result has a resume.
                                AbSharedUtil.putString(_mActivity, "resume_id", resume_id);
                            }
                        // The views are filled through enqueueAction, not straight from the
                        // callback. A null result still reaches setUserResumeInfo, which returns
                        // early.
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                setUserResumeInfo();
                            }
                        });
                        break;

                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {

            }
        });
        getUserResumeInfoHelper.execute();
    }

    private void setUserResumeInfo() {
        if (mUserResumeInfos == null) {
            return;
        }
        // A status equal to the failure string shows the server message as a toast and leaves the
        // views as they were.
        if (mUserResumeInfos.getStatus().equals(Res.getString(R.string.faliure))) {
            ToastUtil(mUserResumeInfos.getMsg());
            return;
        }
        if (mUserResumeInfos.getResume() == null) {
            return;
        }

        // A null or empty skill list shows the no-experience row and hides the filled layout.
        // Otherwise the reverse happens and the tags are rebuilt.
        if (null == mUserResumeInfos.getSkillList() || (null != mUserResumeInfos.getSkillList() && mUserResumeInfos.getSkillList().size() <= 0)) { //无工作经验

            setViewVisiblity(rlNoWorkExperence, View.VISIBLE);
            setViewVisiblity(linHaveDoneWork, View.GONE);
        } else { //有工作经验
            setViewVisiblity(rlNoWorkExperence, View.GONE);
            setViewVisiblity(linHaveDoneWork, View.VISIBLE);
            // Cleared first so a repeated fetch replaces the tags instead of appending. For
            // example, two skills fetched twice leave two tags, not four.
            mlist.clear();
            for (int i = 0; i < mUserResumeInfos.getSkillList().size(); i++) {
                ResumeSkillWorkExpRel resumeSkillWorkExpRel = mUserResumeInfos.getSkillList().get(i);

                mlist.add(resumeSkillWorkExpRel.getSkillName());
            }
            userResumeAddJobTagAdapter.notifyDataSetChanged();
            userResumeHomeAdapter.setData(mUserResumeInfos.getSkilllist());
        }
    }

    private void setViewVisiblity(View view, int visiblity) {
        // The views are null after ButterKnife.unbind, so visibility changes from a fetch that
        // finishes after onDestroyView are skipped here.
        if (view == null) {
            return;
        }
        if (view.getVisibility() != visiblity) {
            view.setVisibility(visiblity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getUserResumeInfoHelper != null) {
            // Only the helper from the latest getUserResumeInfo call is held, because each call
            // replaces the field, so only that request is cancelled.
            getUserResumeInfoHelper.cancle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
