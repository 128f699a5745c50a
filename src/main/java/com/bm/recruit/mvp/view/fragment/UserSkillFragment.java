/*
 * Lists the work experiences attached to one resume skill and keeps that list in step with edits
 * made on another screen. onLazyInitView copies the experiences from the passed
 * ResumeSkillWorkExpRel into mList and shows them through UserSkillListAdapter, with a footer
 * holding an add button. Both the add button and a row tap open PlatformForFragmentActivity with
 * type 94; isNewData and mPosition record which kind of result is pending. Results come back as
 * ChangeUserResume events, which the subscriber queues through enqueueAction to append, replace or
 * remove an entry.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotoAdapter;
import com.bm.recruit.adapter.UserSkillListAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.userresume.InnerEnterprise;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkillWorkExpRel;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserSkillFragment extends BaseFragment implements UserSkillListAdapter.StartFragemt {
    private static final String USER_SKILL_NAME = "USER_SKILL_NAME";
    private static String RESUMESKILLEXP = "RESUMESKILLEXP";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.rv_user_skill_list)
    RecyclerView mRvUserSkillList;
    /**
     * Lives in the footer view rather than the fragment layout, so ButterKnife.bind does not reach
     * it; onCreateView finds it by hand.
     */
    private Button mBtnLikeJob;
    private Button mBtnDeleteJob;
    //经历标题
    private String mUserSkillName;
    //数据集合
    private List<ResumeWorkExperience> mList;
    //布局管理器
    private LinearLayoutManager mlinerLayoutManager;
    //适配器
    private UserSkillListAdapter userSkillListAdapter;
    //脚布局
    private View mFootView;
    private ResumeSkillWorkExpRel resumeSkillWorkExpRel;
    /**
     * Row index of the last tapped experience. The edit and delete results act on this index, so
     * it must still point at the same row when the result arrives.
     */
    private int mPosition = 0;
    /**
     * True after the footer add button and false after a row tap; it decides whether a saved
     * experience is appended or replaces a row.
     */
    private boolean isNewData;
    private String img_path;
    private String saveImagePath;
    private List<PhotoInfo> mPhotoList;
    private List<String> mPicList;
    private UserResumeSkillPhotoAdapter userResumeSkillPhotoAdapter;


    public static UserSkillFragment newInstance(String skillName, ResumeSkillWorkExpRel resumeSkillWorkExpRel) {
        Bundle args = new Bundle();
        args.putString(USER_SKILL_NAME, skillName);
        args.putSerializable(RESUMESKILLEXP, resumeSkillWorkExpRel);
        UserSkillFragment fragment = new UserSkillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, which is longer than the view's lifetime.
        EventBus.getDefault().register(this);
        mUserSkillName = this.getArguments().getString(USER_SKILL_NAME);
        // If this argument is missing the value is null, and onLazyInitView fails on its first
        // use.
        resumeSkillWorkExpRel = (ResumeSkillWorkExpRel) this.getArguments().getSerializable(RESUMESKILLEXP);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_skill, container, false);
        // Inflated with no parent, so layout params on the footer's root element are not applied.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_userskill_list, null);
        mBtnLikeJob = ButterKnife.findById(mFootView, R.id.button_like_job);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mList = new ArrayList<>();
        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();
        // The title comes from the relation's skill name. mUserSkillName, from the arguments, is
        // what the bundles below send as "resumeId".
        tvJobName.setText(resumeSkillWorkExpRel.getSkillName());
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();//返回
            }
        });

        mBtnLikeJob.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Marks the pending result as a new entry, so the saved-experience event appends
                // rather than replaces.
                isNewData = true;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 94);
                bundle.putString("resumeId", mUserSkillName);
                bundle.putString("userLabelId", resumeSkillWorkExpRel.getId());
                bundle.putString("skillName", resumeSkillWorkExpRel.getSkillName());
                bundle.putString("selfId", "");
                // With no existing record, selfId is empty and resumeWorkExperience is null,
                // unlike the row-tap path below.
                bundle.putSerializable("resumeWorkExperience", null);
                bundle.putBoolean("isNeed", false);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
        // mList is a separate ArrayList, so the appends and removals below leave the relation's
        // own list unchanged. A null getWorkExpList() would throw here.
        mList.addAll(resumeSkillWorkExpRel.getWorkExpList());
        userSkillListAdapter = new UserSkillListAdapter(_mActivity, mList);
        userSkillListAdapter.setTakePhoto(this);
        mlinerLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvUserSkillList.setLayoutManager(mlinerLayoutManager);
        mRvUserSkillList.setAdapter(userSkillListAdapter);
        userSkillListAdapter.addFooter(mFootView);
        userSkillListAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // The same position indexes getmList() below and is kept for when the result comes
                // back.
                mPosition = position;
                isNewData = false;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 94);
                bundle.putString("resumeId", mUserSkillName);
                bundle.putString("userLabelId", resumeSkillWorkExpRel.getId());
                bundle.putString("skillName", resumeSkillWorkExpRel.getSkillName());
                bundle.putString("selfId", userSkillListAdapter.getmList().get(position).getId());
                bundle.putSerializable("resumeWorkExperience", (Serializable) userSkillListAdapter.getmList().get(position));
                bundle.putBoolean("isNeed", false);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onBackPressedSupport() {
        // Posted before super, so subscribers, including this fragment's own, see it before the
        // fragment is popped. Type codes other than the two handled below do nothing.
        EventBus.getDefault().post(new ChangeUserResume());
        return super.onBackPressedSupport();
    }

    @Subscribe
    public void changeUserResume(final ChangeUserResume changeUserResume) {
        switch (changeUserResume.getmTytpe()) {
            // For this code the event carries a saved experience: its id, dates, photo paths and
            // company name are copied into a new ResumeWorkExperience.
            case 232332245:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        ResumeWorkExperience resumeWorkExperience = new ResumeWorkExperience();
                        resumeWorkExperience.setId(changeUserResume.getResumeId());
                        resumeWorkExperience.setDateFrom(changeUserResume.getUserHaveSchoolTimeFrom());
                        resumeWorkExperience.setDateTo(changeUserResume.getUserHaveSchoolTimeTo());
                        // A null or empty photo list gives an empty path list, never null.
                        List<String> photoinfo = new ArrayList<>();
                        if (changeUserResume.getPhotoInfo() != null && !changeUserResume.getPhotoInfo().isEmpty()) {
                            for (PhotoInfo photoinf : changeUserResume.getPhotoInfo()
                                    ) {
                                photoinfo.add(photoinf.getPhotoPath());
                            }
                        }
                        resumeWorkExperience.setRelPhotos(photoinfo);
                        InnerEnterprise innerEnterprise = new InnerEnterprise();
                        innerEnterprise.setEnterpriseName(changeUserResume.getUserCompanyName());
                        resumeWorkExperience.setEnterprise(innerEnterprise);
                        // Replace works by inserting and then removing the shifted old row. With
                        // [A,B,C] and mPosition 1, add gives [A,N,B,C] and remove(2) gives
                        // [A,N,C].
                        if (isNewData) {
                            mList.add(resumeWorkExperience);
                        } else {
                            mList.add(mPosition, resumeWorkExperience);
                            mList.remove(mPosition + 1);
                        }

                        // Redraws every row, since the exact change is not reported to the
                        // adapter.
                        userSkillListAdapter.notifyDataSetChanged();
                    }
                });

                break;
            case 321212245:
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Requires mPosition to be below mList.size(). With [A,N,C] and mPosition
                        // 1, the result is [A,C].
                        mList.remove(mPosition);
                        userSkillListAdapter.notifyDataSetChanged();
                    }
                });
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void attemptSmoothScrollToBottom() {
        // On an empty list pos is -1; the condition is then false whenever the layout manager
        // reports -1 for no visible item, so nothing scrolls. Example: 5 items with the last
        // visible at 2 scrolls to 4.
        int pos = mList.size() - 1;
        if (mlinerLayoutManager.findLastVisibleItemPosition() < pos) {
            mRvUserSkillList.scrollToPosition(pos);
            mRvUserSkillList.getLayoutManager().scrollToPosition(pos);
        }
    }

    @Override
    public void startFragemt() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
