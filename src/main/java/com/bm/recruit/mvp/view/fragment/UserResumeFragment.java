/*
 * Shows and edits the signed-in user's default resume: personal line, job-seeking status, expected
 * job, city and salary, work experience, education, and a grid of photos. onLazyInitView builds
 * the adapters, pickers and toolbar first, then getUserResumeInfo fetches the resume into
 * mUserResumeInfos, and setUserResumeInfo copies it into the views and backing lists. Edits are
 * either sent straight from here (working years, salary, photo delete, photo upload) or handed to
 * other fragments. Those fragments post ChangeUserResume, which triggers another full reload. The
 * shared preference flag is_update_resume_by_personal records that a save succeeded, and the back
 * handler reads it and clears it to send one analytics event.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeAddJobTagAdapter;
import com.bm.recruit.adapter.UserResumeHomeAdapter;
import com.bm.recruit.adapter.UserResumeSkillPhotosAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.StartBrotherEventResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserSkillPhotoList;
import com.bm.recruit.mvp.model.enties.userresume.InnerLocation;
import com.bm.recruit.mvp.model.enties.userresume.ResumeInfo;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkill;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.GetUserResumeInfosTask;
import com.bm.recruit.mvp.model.task.GetUserSkillPhotoListTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.UserResumeJobStatusActivity;
import com.bm.recruit.mvp.view.popularplatform.ConfirmDeleteImageFragment;
import com.bm.recruit.mvp.view.popularplatform.EditResumeSkillFragment;
import com.bm.recruit.mvp.view.popularplatform.adapter.UserSkillsAdapter;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.SyLinearLayoutManager;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the upload callbacks of PicPostFtpThread. uploadSucess continues a picked photo into
 * a skill-save request, and upLoadFailued only stops the loading dialog.
 */
public class UserResumeFragment extends BaseFragment implements  PicPostFtpThread.uploadSucess {
    @Bind(R.id.lin_user_education)
    LinearLayout linUserEducation;
    @Bind(R.id.sri_circle_avator)
    SelectableRoundedImageView sriUserAvator;
    @Bind(R.id.tv_add_skill_tags)
    TextView mTvAddSkillTags;
    @Bind(R.id.tv_add_work_tags)
    TextView mTvAddWorkTags;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_save)
    TextView mTvSave;
    @Bind(R.id.tv_real_user_name)
    TextView tvRealUserName;
    @Bind(R.id.tv_real_user_amount)
    TextView tvRealUserAmount;
    /**
     * pvUserEducation actually lists the salary strings and saves the chosen salary.
     * pvUserWorkTime lists working-year strings. Both are built in initSelector, and
     * onBackPressedSupport reads both without a null check, so lazy init must already have run.
     */
    private OptionsPickerView pvUserEducation, pvUserWorkTime;
    /**
     * Picker labels from R.array.exprence_moneys. The index of each label is the row index into
     * userSaveSalary, so the array and the table must stay the same length and order.
     */
    private ArrayList<String> userExpSalary;
    @Bind(R.id.ll_expect_job_has)
    LinearLayout ll_expect_job_has;
    @Bind(R.id.ll_expect_job_has_show_detail)
    LinearLayout ll_expect_job_has_show_detail;
    @Bind(R.id.ll_expect_job_no)
    LinearLayout ll_expect_job_no;
    @Bind(R.id.tv_user_job_status)
    TextView tv_user_job_status;

    @Bind(R.id.tv_user_worktimes)
    TextView mTvUserWorktimes;
    @Bind(R.id.tv_user_want_city)
    TextView tv_user_want_city;
    @Bind(R.id.tv_user_want_job)
    TextView tvUserWantJob;
    @Bind(R.id.add_tags)
    RecyclerView addTags;
    @Bind(R.id.tv_you_want_money)
    TextView tvYouWantMoney;
    @Bind(R.id.rl_no_work_experence)
    LinearLayout rlNoWorkExperence;
    @Bind(R.id.lin_have_done_work)
    LinearLayout linHaveDoneWork;
    @Bind(R.id.rv_add_jobs)
    RecyclerView rvAddJobs;
    @Bind(R.id.rv_user_expreience)
    RecyclerView rvUserExpreience;
    @Bind(R.id.tv_user_shcool_name)
    TextView tvUserShcoolName;
    @Bind(R.id.user_graduation_lever)
    TextView userGraduationLever;
    @Bind(R.id.user_graduation_time)
    TextView userGraduationTime;
    @Bind(R.id.user_graduation_major)
    TextView mUserGraduationMajor;
    @Bind(R.id.rl_user_work_photo)
    LinearLayout rlUserWorkPhoto;
    @Bind(R.id.rv_user_garlly)
    RecyclerView rvUserGarlly;
    @Bind(R.id.rl_user_high_education)
    RelativeLayout rlUserHighEducation;
    private View mFootViewAddTags;
    private UserResumeAddJobTagAdapter userResumeAddJobTagAdapters;
    /**
     * Backing list of the expected-job tag grid (addTags). It is refilled from the resume's
     * intention expectFunc, and the save button requires it to be non-empty.
     */
    private ArrayList<String> mlists;
    private UserResumeHomeAdapter userResumeHomeAdapter;
    @Bind(R.id.rv_user_skills)
    RecyclerView mRvUserSkills;
    @Bind(R.id.ll_have_skill_experence)
    LinearLayout mLlHaveSkillExperence;
    @Bind(R.id.ll_no_skill_experence)
    LinearLayout mLlNoSkillExperence;
    @Bind(R.id.rl_skill_certificate_photo)
    LinearLayout mRlSkillCertificatePhoto;
    @Bind(R.id.rv_skills_photo)
    RecyclerView mRvSkillsPhoto;
    private UserSkillsAdapter mUserSkillsAdapter;
    private UserResumeSkillPhotosAdapter userResumeSkillPhotosAdapter;
    /**
     * Photo grid contents: first the entries of mUserResumeInfos.getData(), then every non-empty
     * skill cert file in skill order. Long-click delete depends on this order.
     */
    private List<String> mListUserSkillPhotos;
    private UserResumeSkillPhotosAdapter mUserSkillExpPhotoAdapter;
    private List<String> mListSkillPhotos;
    private ArrayList<String> mListUserWorkTimes;
    private ArrayList<String> mlistJobStatus;//求职状态 列表
    /**
     * Replaced by each getUserResumeInfo call, so onDestroy can cancel only the most recent fetch.
     */
    private TaskHelper<UserResumeInfos, String> getUserResumeInfoHelper;
    /**
     * Null until the first successful fetch. Click handlers check it before use, but the salary
     * and working-year save paths rely on onClick having already checked it.
     */
    private UserResumeInfos mUserResumeInfos;
    /**
     * Row i holds the from/to values sent for picker label i. For example, picking index 2 sends
     * salary_from 2000 and salary_to 3000. On load, a stored pair of 2000/3000 maps back to label
     * 2.
     */
    private String[][] userSaveSalary = {{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"}, {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};
    private UserResumeAddJobTagAdapter userResumeAddJobTagAdapter;
    private ArrayList<String> mlist;
    private String mBeform;
    private String mSalaryFrom;
    private String mSalaryTo;
    /**
     * Set by the exit button of the incomplete-resume dialog so that the next back press skips the
     * completeness check and lets the fragment close.
     */
    private boolean isColose;
    private AlertDialog dialog;
    private View mFootView;
    private TextView tvAddTag;
    private AlertDialog alertDialog;
    private ConfirmDeleteImageFragment mConfirmFragment;
    /**
     * Written on a plain item tap. The long-click delete path passes its own position to
     * deleteSkillPhoto and does not read this field.
     */
    private int mDeletePosition;
    private View mSkillPhotosFootView;
    // 标签网格每行的列数
    private int count;

    /**
     * Leaves both arguments unset, so mBeform reads as null and mFromUpdateResume as 0. That means
     * the save button stays hidden and the incomplete-resume check applies on back.
     */
    public static UserResumeFragment newInstance() {
        Bundle args = new Bundle();
        UserResumeFragment fragment = new UserResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed unchanged to RefreshUrl when the save button closes the screen.
     */
    private int mFromUpdateResume;

    /**
     * A befrom value of "recruitmentspecial" turns on the toolbar save button and its checks,
     * skips the incomplete-resume dialog on back, and makes the work-experience entry start its
     * fragment directly instead of posting an event.
     */
    public static UserResumeFragment newInstance(String befrom, int updateResume) {
        Bundle args = new Bundle();
        args.putString("befrom", befrom);
        args.putInt("updateresume", updateResume);
        UserResumeFragment fragment = new UserResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers on EventBus here and unregisters in onDestroy, so ChangeUserResume events reach
     * the fragment as long as it exists, even while its view is gone. Both factories set a Bundle,
     * which keeps getArguments non-null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mBeform = getArguments().getString("befrom");
        mFromUpdateResume = getArguments().getInt("updateresume");
    }

    /**
     * Inflates the photo footer before binding because initWorkPhotoList later attaches it to the
     * photo grid and sizes its button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_resume, container, false);
        mSkillPhotosFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_skill_photo_resume, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters: count must be set before initWorkTag and initExpectJobTag use it as a
     * span count, and every adapter, list and picker must exist before getUserResumeInfo, whose
     * callback fills them.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tag columns are the screen width minus 70dp, divided by a 53dp cell, minus one. For
        // example, with a 1080px width where 70dp is 210px and 53dp is 159px, (1080-210)/159 is 5
        // and count becomes 4. GridLayoutManager rejects a span count below 1.
        count = ((DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - DensityUtil.dip2px(_mActivity, 70)) / DensityUtil.dip2px(_mActivity, 53)) - 1;
        mlistJobStatus = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_jobs_stutas)));
        // Clears the saved-by-this-screen flag on every open, so the back-press analytics event
        // only counts saves made during this visit.
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
        initSkillList();
        initWorkTag();
        initWorkList();
        initExpectJobTag();
        initSkillPhotoList();
        initWorkPhotoList();
        initToolBar();
        initSelector();
        getUserResumeInfo();

    }

    /**
     * Sets up both pickers as non-cyclic single-column lists. Each selection listener updates its
     * label and then sends its own save request immediately; no separate save step is needed.
     */
    private void initSelector() {
        pvUserWorkTime = new OptionsPickerView<>(_mActivity);
        mListUserWorkTimes = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_jobs_worktimes)));
        pvUserWorkTime.setPicker(mListUserWorkTimes);
        pvUserWorkTime.setCyclic(false);
        pvUserWorkTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // The exception is swallowed only around the label update. The save below still
                // runs with the selected string.
                try {
                    if (mTvUserWorktimes != null)
                        mTvUserWorktimes.setText(mListUserWorkTimes.get(options1));
                } catch (Exception e) {

                }
                // Sends the label text itself, for example the chosen working-years string, as
                // work_years.
                saveUserStartWorkingYear(mListUserWorkTimes.get(options1));
            }
        });
        pvUserEducation = new OptionsPickerView<>(_mActivity);
        userExpSalary = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
        pvUserEducation.setPicker(userExpSalary);
        pvUserEducation.setCyclic(false);

        pvUserEducation.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                // An out-of-range index is caught here, so the label and mSalaryFrom/mSalaryTo
                // keep their earlier values and the request below still goes out with them.
                try {
                    setUserSalary(options1);
                    mSalaryFrom = userSaveSalary[options1][0];
                    mSalaryTo = userSaveSalary[options1][1];
                } catch (IndexOutOfBoundsException e) {
                }
                //保存期望薪资
                Uri.Builder uri = Uri.parse("https://api.jobs.example/api/v7/resume/saveResumeIntentionSalary").buildUpon();
                uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
                uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
                uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
                // Dereferences the loaded resume directly. The picker is opened only from onClick,
                // which returns early while mUserResumeInfos or its resume is null.
                uri.appendQueryParameter("id", mUserResumeInfos.getResume().getId());
                uri.appendQueryParameter("salary_from", mSalaryFrom);
                uri.appendQueryParameter("salary_type", "月薪");
                uri.appendQueryParameter("salary_to", mSalaryTo);
                saveUserExpSalary(uri, 1);
            }
        });

    }

    /**
     * 保存用户现开始工作时间
     *
     * @param year
     */
    private void saveUserStartWorkingYear(String year) {
        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/v7/resume/saveResumeInfo").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("full_name", mUserResumeInfos.getResume().getFullName());
        uri.appendQueryParameter("id_card", mUserResumeInfos.getResume().getIdCard());
        uri.appendQueryParameter("work_years", year);
        // getPath() omits the query string, so this log shows the endpoint path without the token
        // or other parameters.
        Log.d("builder==", uri.build().getPath());
        TaskHelper<BasicRequestResult, String> saveStartWorkTimeTaskHelper = new TaskHelper<>();
        saveStartWorkTimeTaskHelper.setTask(new RequestBasicTask(_mActivity, "saveuserinfo", uri, Request.Method.POST));
        saveStartWorkTimeTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult homeresumebaseinfobean, String s) {
                // Only a transport SUCESS with a "success" status sets the update flag that
                // onBackPressedSupport turns into an analytics event.
                switch (code) {
                    case SUCESS:
                        // Counts as saved only when the status field is also "success", as the
                        // salary save does.
                        if (homeresumebaseinfobean.getStatus().equals("success")) {
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);

                            Toast.makeText(_mActivity, Res.getString(R.string.save_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(_mActivity, "保存失败了", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast.LENGTH_SHORT).show();

                        break;
                }


            }


            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        saveStartWorkTimeTaskHelper.execute();


    }

    /**
     * Back navigation always goes through the activity, which in turn runs onBackPressedSupport
     * and its dialog logic.
     */
    private void initToolBar() {
        toolbar.setNavigationIcon(R.mipmap.job_detail_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        // The save button exists only for the "recruitmentspecial" entry. It saves nothing itself;
        // it checks that the required fields are filled and then closes the screen.
        if (TextUtils.equals(mBeform, "recruitmentspecial")) {
            mTvSave.setVisibility(View.VISIBLE);
            mTvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order and the first failure shows its message and stops.
                    // Status must not be the third job-status label, working years and status must
                    // be set, the city must not be empty or still show its hint text, at least one
                    // expected job must exist, and the salary must not be empty or still show its
                    // hint.
                    if (TextUtils.equals(tv_user_job_status.getText().toString().trim(),mlistJobStatus.get(2))){
                        Toast.makeText(_mActivity, "请修改您目前的状态", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    if (TextUtils.isEmpty(mTvUserWorktimes.getText().toString())) {
                        Toast.makeText(_mActivity, Res.getString(R.string.plese_input_job_work_time), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(tv_user_job_status.getText().toString())) {
                       Toast.makeText(_mActivity, "请填写求职状态", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(tv_user_want_city.getText().toString()) || TextUtils.equals(tv_user_want_city.getText().toString(), Res.getString(R.string.you_experience_city))) {

                        Toast.makeText(_mActivity, Res.getString(R.string.you_experience_city), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (mlists == null || mlists.size() <= 0) {
                        Toast.makeText(_mActivity, "请填写期望的工作", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    if (TextUtils.isEmpty(tvYouWantMoney.getText().toString()) || TextUtils.equals(tvYouWantMoney.getText().toString(), Res.getString(R.string.user_experience_monery))) {
                        Toast.makeText(_mActivity, "请填写期望薪资", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The event is posted before leaving, so listeners receive mFromUpdateResume
                    // while this fragment is still on the stack.
                    EventBus.getDefault().post(new RefreshUrl(mFromUpdateResume));
                    _mActivity.onBackPressed();
                }
            });
        }
    }

    /**
     * 初始化工作经验图片List
     */
    private void initWorkPhotoList() {
        //工作经验 相关信息
        mListUserSkillPhotos = new ArrayList<>();
        userResumeSkillPhotosAdapter = new UserResumeSkillPhotosAdapter(_mActivity, mListUserSkillPhotos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUserGarlly.setLayoutManager(gridLayoutManager);
        rvUserGarlly.setAdapter(userResumeSkillPhotosAdapter);

        // Each footer cell is square: (screen width - 60dp) / 3. With 1080px where 60dp is 180px,
        // the side is 300px, with 20dp top and 10dp left margins.
        int mSpareSpace = (DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - DensityUtil.dip2px(_mActivity, 60)) / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mSpareSpace, mSpareSpace);
        layoutParams.topMargin = DensityUtil.dip2px(_mActivity, 20);
        layoutParams.leftMargin = DensityUtil.dip2px(_mActivity, 10);
        TextView mAddSkillPhotoView = (TextView) mSkillPhotosFootView.findViewById(R.id.tv_add_photos);
        mAddSkillPhotoView.setLayoutParams(layoutParams);
        userResumeSkillPhotosAdapter.addFooter(mSkillPhotosFootView);

        userResumeSkillPhotosAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                // Drops a tap that follows the previous one too quickly, then opens the photo
                // detail for the tapped path with the resume id.
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (mUserResumeInfos != null) {
                    EventBus.getDefault().post(new StartBrotherEventResume(UserResumeSkillPhotoDetailFragment.newInstance(mUserResumeInfos.getResume().getId(), "", userResumeSkillPhotosAdapter.getmList().get(position), false)));

                }
                mDeletePosition = position;

            }
        });

        userResumeSkillPhotosAdapter.setOnItemLongClickListener(new HFAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                // Positions below getData().size() hold work-experience photos and are refused
                // here. Later positions are skill cert photos and can be deleted. With 2 data
                // photos, positions 0 and 1 show the toast and position 2 opens the delete dialog.
                if (mUserResumeInfos.getData() != null && mUserResumeInfos.getData().size() > 0 && position <= mUserResumeInfos.getData().size() - 1) {
                    ToastUtil("工作经验照片请到技能经验列表中删除");
                } else {
                    showDeleteImageDialog(position);
                }
            }

        });

        // Asks for the camera permission first when it is missing; in that case the gallery is not
        // opened on this tap. Otherwise it opens the single-pick gallery, whose result comes back
        // through onActivityResult.
        mSkillPhotosFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA);
                } else
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
            }
        });

    }

    /**
     * 删除技能图片
     *
     * @param mDeletePosition
     */
    private void deleteSkillPhoto(int mDeletePosition) {


        String skillId = "";
        if (mUserResumeInfos.getData() != null && mUserResumeInfos.getData().size() > 0) {
            int position = mDeletePosition - mUserResumeInfos.getData().size();
            skillId = getCertSkillId(position);
        } else {
            skillId = getCertSkillId(mDeletePosition);
        }

        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/platform/v1/ResumeRelated/removeSkillWorkExp").buildUpon();

        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("resume_id", mUserResumeInfos.getResume().getId());
        uri.appendQueryParameter("skill_id", skillId);
        Log.d("builder==", uri.build().getPath());
        TaskHelper<BasicRequestResult, String> deletehelper = new TaskHelper<>();
        deletehelper.setTask(new JoneBaseRequestTask(_mActivity, uri, "deletekill", Request.Method.POST, BasicRequestResult.class));
        deletehelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                CustomProgressDialog.stopLoading();
                // The loading dialog is stopped before the switch so it closes on every outcome.
                // On success, the whole resume is fetched again instead of the photo being removed
                // locally.
                switch (code) {
                    case SUCESS:
                        if (basicRequestResult.getStatus().equals("success")) {
                            getUserResumeInfo();
                        } else {
                            Toast.makeText(_mActivity, "删除失败了", Toast.LENGTH_SHORT).show();

                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        deletehelper.execute();


    }

    /**
     * Returns the id of the skill whose cert file is at the given index among skills that have one.
     */
    private String getCertSkillId(int certIndex) {
        // certIndex-- compares first and then decrements, and only for skills that have a cert
        // file (the && short-circuits on an empty one). Index 0 therefore returns the first skill
        // with a cert.
        List<ResumeSkill> skillList = mUserResumeInfos.getResume().getSkillList();
        for (int i = 0; i < skillList.size(); i++) {
            if (!TextUtils.isEmpty(skillList.get(i).getCertFile()) && certIndex-- == 0)
                return skillList.get(i).getId();
        }
        // Reached when certIndex is negative or at least the number of skills with cert files. The
        // exception propagates to the dialog click that called deleteSkillPhoto.
        throw new IndexOutOfBoundsException("certIndex");
    }

    /**
     * 显示删除照片的Dialog
     *
     * @param position
     */
    private void showDeleteImageDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.tips));
        builder.setMessage(Res.getString(R.string.did_you_delete_skill_photo));
        builder.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //删除数据
                deleteSkillPhoto(position);

            }
        });
        builder.setNegativeButton(Res.getString(R.string.cancel), null);
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        setDiologTheme(alertDialog);

    }

    /**
     * Handles only the gallery result that carries this request code with RESULT_OK. Any other
     * result, including a cancel, is passed to super and otherwise ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 相册选图返回
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            CustomProgressDialog.showLoading(_mActivity, false);

            // Uses just the first path of the "data" list. The gallery is opened in single-pick
            // mode, so one path is expected.
            ArrayList<String> sladd = data.getStringArrayListExtra("data");
            File file = new File(sladd.get(0).toString() + "");
            Uri uri = Uri.fromFile(file);

            // savePath comes from a fresh temp Uri, and uploadSucess later builds the remote file
            // name from it, so it must be set before upLoadPic starts the thread.
            savePath = PictureUtil.getTempUri().getPath();

            img_path = file.getPath();

            upLoadPic();

        }
    }

    private String savePath;
    private String img_path;

    /**
     * Starts a background upload of img_path into a date-based remote folder. Completion arrives
     * through uploadSucess or upLoadFailued on this fragment, and both go through enqueueAction.
     */
    private void upLoadPic() {

        CustomProgressDialog.showLoading(_mActivity, false);

        PicPostFtpThread up = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/" + DateUtils.getDateString(), img_path,
                savePath);
        up.setUploadSucess(this);

        up.start();
    }


    /**
     * 初始化技能的相关照片
     */
    private void initSkillPhotoList() {

        mListSkillPhotos = new ArrayList<>();
        mUserSkillExpPhotoAdapter = new UserResumeSkillPhotosAdapter(_mActivity, mListSkillPhotos);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 3);
        mRvSkillsPhoto.setLayoutManager(gridLayoutManager);
        mRvSkillsPhoto.setAdapter(mUserSkillExpPhotoAdapter);

        mUserSkillExpPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (mUserResumeInfos != null) {
                    EventBus.getDefault().post(new StartBrotherEventResume(UserResumeSkillPhotoDetailFragment.newInstance(mUserResumeInfos.getResume().getId(), "", mUserSkillExpPhotoAdapter.getmList().get(position), false)));

                }
                mDeletePosition = position;

            }
        });
    }

    /**
     * The footer hands mlists itself to UserExpectJobFragment through an EventBus event, so that
     * fragment receives the current expected-job list object. The span count uses count, which
     * onLazyInitView computes beforehand.
     */
    private void initExpectJobTag() {
        //期望的工作 相关信息
        mlists = new ArrayList<>();
        userResumeAddJobTagAdapters = new UserResumeAddJobTagAdapter(_mActivity, mlists);

        mFootViewAddTags = LayoutInflater.from(_mActivity).inflate(R.layout.footview_addjobtags, null);
        mFootViewAddTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserResumeInfos != null && mUserResumeInfos.getResume() != null) {
                    EventBus.getDefault().post(new StartBrotherEventResume(UserExpectJobFragment.newInstance(Res.getString(R.string.expect_job), mUserResumeInfos, "", mlists)));
                }
            }
        });

        GridLayoutManager gridLayoutManagers = new GridLayoutManager(_mActivity, count);
        addTags.setLayoutManager(gridLayoutManagers);
        addTags.setAdapter(userResumeAddJobTagAdapters);

        userResumeAddJobTagAdapters.addFooter(mFootViewAddTags);
    }

    /**
     * The layout manager refuses vertical scrolling so the list lays out inside the page's scroll.
     * A tap passes the adapter item at that position to UserSkillFragment.
     */
    private void initWorkList() {
        SyLinearLayoutManager layoutManagers = new SyLinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUserExpreience.setLayoutManager(layoutManagers);
        userResumeHomeAdapter = new UserResumeHomeAdapter(rvUserExpreience);
        rvUserExpreience.setAdapter(userResumeHomeAdapter);
        userResumeHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The tapped position is passed as the adapter item. Clicks while no resume is
                // loaded are ignored.
                if (null != mUserResumeInfos && null != mUserResumeInfos.getResume()) {
                    start(UserSkillFragment.newInstance(mUserResumeInfos.getResume().getId(), userResumeHomeAdapter.getItem(position)));
                }
            }
        });
    }

    /**
     * A tap opens the skill editor for the skill at the same index in the resume's skill list, so
     * the adapter's rows must follow that list's order.
     */
    private void initSkillList() {
        mRvUserSkills.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mUserSkillsAdapter = new UserSkillsAdapter(mRvUserSkills);
        mRvUserSkills.setHasFixedSize(true);
        mRvUserSkills.setAdapter(mUserSkillsAdapter);
        mUserSkillsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                start(EditResumeSkillFragment.newInstance(mUserResumeInfos.getResume().getSkillList().get(position), false));
            }
        });
    }

    /**
     * The footer's title is changed to the add-job text, and a tap opens UserExpectJobFragment
     * with a null list, unlike the expected-job footer which passes mlists.
     */
    private void initWorkTag() {
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_addjobtags, null);
        tvAddTag = (TextView) ButterKnife.findById(mFootView, R.id.tv_title);
        tvAddTag.setText(Res.getString(R.string.addjob));
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserResumeInfos != null && mUserResumeInfos.getResume() != null)
                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.tv_user_work_experience), mUserResumeInfos, "", null));
            }
        });
        // Skill-name tags. setUserResumeInfo clears this list and refills it from getSkillList()
        // on each load.
        mlist = new ArrayList<>();
        userResumeAddJobTagAdapter = new UserResumeAddJobTagAdapter(_mActivity, mlist);
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, count) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvAddJobs.setLayoutManager(layoutManager);
        rvAddJobs.setAdapter(userResumeAddJobTagAdapter);
        userResumeAddJobTagAdapter.addFooter(mFootView);
    }

    /**
     * Cancels the last resume fetch so its callback does not touch the views afterwards, then
     * unbinds and leaves EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getUserResumeInfoHelper != null) {
            getUserResumeInfoHelper.cancle();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Views are unbound here as soon as the view is destroyed. Late callbacks go through
     * setViewVisiblity, which returns on a null view, while direct setText calls have no such
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Shared handler for every id bound with a click. First a fast-repeat filter and a
     * loaded-resume check, then dispatch by id. Ids without a case below, such as tv_look_detail,
     * do nothing past those checks.
     */
    @OnClick({R.id.img_edt_user_high_education, R.id.lin_user_education, R.id.tv_user_want_job, R.id.tv_user_worktimes, R.id.tv_you_want_money, R.id.ll_basic_resume_job_status, R.id.rl_no_work_experence, R.id.tv_add_skill_tags,R.id.ll_no_skill_experence,R.id.ll_expect_job_no,R.id.lin_go_user_basic_resume, R.id.ll_basic_resume_expect_city, R.id.tv_add_work_tags, R.id.tv_look_detail, R.id.ll_user_base_resume})
    public void onClick(View view) {
        if (CommonUtil.isFastDoubleClick())
            return;
        if (mUserResumeInfos == null || mUserResumeInfos.getResume() == null) {
            Toast.makeText(_mActivity, "获取信息失败", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_skill_tags:
                start(EditResumeSkillFragment.newInstance(mUserResumeInfos.getResume().getId(), true));
                break;
            case R.id.ll_basic_resume_expect_city:

                start(UserExpectCityFragment.newInstance(mUserResumeInfos.getResume().getId(), Res.getString(R.string.title_expect_city), "", null, 0));
                break;

            // Both the edit icon and the empty education row open the education editor, but only
            // when the resume has an id.
            case R.id.img_edt_user_high_education:
            case R.id.lin_user_education://修改最高学历
                if (TextUtils.isEmpty(mUserResumeInfos.getResume().getId()))
                    return;
                start(UserResumeHighEducationFragment.newInstance(mUserResumeInfos));
                break;
            case R.id.tv_you_want_money:
                pvUserEducation.show();
                break;
            // The same fragment is either started here or posted as an event for the host to
            // start, depending on mBeform.
            case R.id.rl_no_work_experence://工作经验
                if (TextUtils.equals(mBeform, "recruitmentspecial")) {
                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.tv_user_work_experience), mUserResumeInfos, "", mlist));
                } else {
                    EventBus.getDefault().post(new StartBrotherEventResume(UserExpectJobFragment.newInstance(Res.getString(R.string.tv_user_work_experience), mUserResumeInfos, "", mlist)));
                }

                break;
            case R.id.tv_user_worktimes://现开始工作时间
                if (pvUserWorkTime != null)
                    pvUserWorkTime.show();
                break;


            case R.id.tv_user_want_job://期望的工作
            case R.id.lin_go_user_basic_resume://期望的工作

                start(UserExpectJobFragment.newInstance(Res.getString(R.string.expect_job), mUserResumeInfos, "", mlists));
                break;
            case R.id.ll_basic_resume_job_status:
            case R.id.ll_expect_job_no:
                // Job status is edited in an activity, not a fragment, and takes the resume id
                // with 0 as its last argument.
                UserResumeJobStatusActivity.newInstance(_mActivity, mUserResumeInfos.getResume().getId(), 0);

                break;

        }


    }

    /**
     * 监听其他的Fragment修改 个人信息
     *
     * @param changeUserResume
     */
    @Subscribe
    public void changeResumeUserEducation(final ChangeUserResume changeUserResume) {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                switch (changeUserResume.getmTytpe()) {
                    case 1244:
                    case 1212134:
                    case 4449200:
                    case 4449201:
                    case 44490009:
                        getUserResumeInfo();
                        break;
                    case 321212245:
                    case 232332245:
                        getUserResumeInfo();
                        break;
                    default:
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                getUserResumeInfo();
                            }
                        });
                        break;
                }
            }
        });

    }


    /**
     * Returning true consumes the back press and returning false lets it close the screen. An open
     * picker is dismissed first, and that press ends there.
     */
    @Override
    public boolean onBackPressedSupport() {
        String mUserId = AbSharedUtil.getString(_mActivity, "userId");

        String id = null;
        if (mUserResumeInfos != null && mUserResumeInfos.getResume() != null)
            id = mUserResumeInfos.getResume().getId();
        if (pvUserEducation.isShowing()) {
            pvUserEducation.dismiss();
            return true;
        }
        if (pvUserWorkTime.isShowing()) {
            pvUserWorkTime.dismiss();
            return true;
        }

        // After the user chose to exit from the dialog, the screen closes without the completeness
        // check. The update event is still sent once if a save succeeded.
        if (isColose) {
            if (AbSharedUtil.getBoolean(_mActivity, "is_update_resume_by_personal", false) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(mUserId)) {

                AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
                EmbeddingPoint.postEmbeddingPointNew("求职者", mUserId, "",
                        MobEventConstant.zhaopin_jianli, "1", id, "",
                        "已验证", "addresume", "主动", "", "");
            }
            return false;
        }


        // Outside "recruitmentspecial", the screen refuses to close and shows the exit dialog
        // while any of these is missing: resume, last education, id card, skill list, intention or
        // work-experience list.
        if (!TextUtils.equals(mBeform, "recruitmentspecial") && (mUserResumeInfos == null || mUserResumeInfos.getResume() == null
                || mUserResumeInfos.getResume().getLastEducation() == null
                || TextUtils.isEmpty(mUserResumeInfos.getResume().getIdCard())
                || mUserResumeInfos.getSkillList() == null || mUserResumeInfos.getResume().getIntention() == null || mUserResumeInfos.getResume().getWorkExpList() == null)) {
            showDialog();
            return true;
        }
        // Clears the flag before posting, so a second back press cannot send the same analytics
        // event twice.
        if (AbSharedUtil.getBoolean(_mActivity, "is_update_resume_by_personal", false) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(mUserId)) {

            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
            EmbeddingPoint.postEmbeddingPointNew("求职者", mUserId, "",
                    MobEventConstant.zhaopin_jianli, "1", id, "",
                    "已验证", "addresume", "主动", "", "");
        }
        return false;

    }


    /**
     * 保存用户的期望薪资
     */
    private void saveUserExpSalary(Uri.Builder url, int what) {
        TaskHelper<BasicRequestResult, String> saveUserExpSalaryHelper = new TaskHelper<>();
        saveUserExpSalaryHelper.setTask(new RequestBasicTask(_mActivity, "saveUserExpSalary", url, Request.Method.POST));
        saveUserExpSalaryHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult saveUserExpSalaryTaskBaseBean, String s) {
                switch (code) {
                    case SUCESS:
                        if (saveUserExpSalaryTaskBaseBean.getStatus().equals("success")) {
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);

                            Toast.makeText(_mActivity, Res.getString(R.string.savesucess), Toast.LENGTH_SHORT).show();
                        }

                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }


            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });

        saveUserExpSalaryHelper.execute();

    }


    /**
     * 获取用户简历信息
     */
    private void getUserResumeInfo() {
        getUserResumeInfoHelper = new TaskHelper<>();
        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/v8/resume/defaultResume").buildUpon();

        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        Log.d("builder===", uri.build().getPath());
        getUserResumeInfoHelper.setTask(new GetUserResumeInfosTask(_mActivity, uri));
        getUserResumeInfoHelper.setCallback(new Callback<UserResumeInfos, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, UserResumeInfos userResumeInfos, String s) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // The field is replaced on every transport success, even with a null body.
                        // setUserResumeInfo and the null checks elsewhere handle that case.
                        mUserResumeInfos = userResumeInfos;

                        if (mUserResumeInfos != null && mUserResumeInfos.getResume() != null) {
                            String mUserResumeId = mUserResumeInfos.getResume().getId();
                            // Stores the resume id in preferences under "resume_id" for other code
                            // to read.
                            AbSharedUtil.putString(_mActivity, "resume_id", mUserResumeId);
                        }
                        //设置简历信息
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                setUserResumeInfo();
                            }
                        });

                        break;
                    // Failures here are silent: the loading dialog closes and the previous resume,
                    // if any, stays on screen.
                    case EXCEPTION:
                    case FAIL:
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        getUserResumeInfoHelper.execute();
    }

    /**
     * 设置简历信息
     */
    private void setUserResumeInfo() {
        if (mUserResumeInfos == null)
            return;
        if (mUserResumeInfos.getStatus().equals(Res.getString(R.string.faliure))) {
            ToastUtil(mUserResumeInfos.getMsg());
            return;
        }
        if (mUserResumeInfos.getResume() == null)
            return;
        ResumeInfo resumeInfo = mUserResumeInfos.getResume();
        //设置头像信息
        if (!TextUtils.isEmpty(resumeInfo.getAvatar())) {
            Glide.with(this).load(resumeInfo.getAvatar()).error(R.mipmap.icon_user_avator_default).into(sriUserAvator);
        }
        //用户姓名

        if (!TextUtils.isEmpty(resumeInfo.getFullName()))
            tvRealUserName.setText(resumeInfo.getFullName());
        else
            tvRealUserName.setText(" ");
        //用户性别
        String snding = "";
        // Builds the summary line from gender, age and working years, joining the parts that are
        // present with " | ". For example, gender G, age "25" and years "3" give "G | 25 | 3"
        // followed by the experience suffix.
        if (!TextUtils.isEmpty(resumeInfo.getGender())) {
            snding = resumeInfo.getGender();

            if (!TextUtils.isEmpty(resumeInfo.getAge())) {//用户设置过年龄

                // A non-numeric age string makes new Double throw NumberFormatException, and a
                // negative age is left out of the line.
                if (new Double(resumeInfo.getAge()) >= 0)
                    snding = snding + " | " + resumeInfo.getAge();
            }
        } else {                    //用户没有设置过性别
            if (!TextUtils.isEmpty(resumeInfo.getAge())) {

                if (new Double(resumeInfo.getAge()) >= 0)
                    snding = resumeInfo.getAge();
            }
        }

        if (!TextUtils.isEmpty(resumeInfo.getStartWorkingYear())) {
            if (TextUtils.isEmpty(snding)) {
                snding = snding + resumeInfo.getStartWorkingYear() + "工作经验";
            } else {
                snding = snding + " | " + resumeInfo.getStartWorkingYear() + "工作经验";
            }


        }
        tvRealUserAmount.setText(snding);
        // An empty status shows only the prompt row. Otherwise status "0" or "1" picks that label
        // and fills in the intention details, and any other value shows the third label and hides
        // the details.
        if (TextUtils.isEmpty(resumeInfo.getEmploymentStatus())) {


            setViewVisiblity(ll_expect_job_no, View.VISIBLE);
            setViewVisiblity(ll_expect_job_has, View.GONE);


        } else {

            setViewVisiblity(ll_expect_job_no, View.GONE);
            setViewVisiblity(ll_expect_job_has, View.VISIBLE);
            if (!TextUtils.isEmpty(resumeInfo.getStartWorkingYear())) {
                mTvUserWorktimes.setText(resumeInfo.getStartWorkingYear());
            }

            if (TextUtils.equals("0", resumeInfo.getEmploymentStatus())) {

                tv_user_job_status.setText(mlistJobStatus.get(0));
                setUserJobStatusDetail(resumeInfo);

                setViewVisiblity(ll_expect_job_has_show_detail, View.VISIBLE);
            } else if (TextUtils.equals("1", resumeInfo.getEmploymentStatus())) {
                tv_user_job_status.setText(mlistJobStatus.get(1));
                setUserJobStatusDetail(resumeInfo);

                setViewVisiblity(ll_expect_job_has_show_detail, View.VISIBLE);
            } else {
                tv_user_job_status.setText(mlistJobStatus.get(2));
                setViewVisiblity(ll_expect_job_has_show_detail, View.GONE);

            }

        }

        // Both skill views come from getSkillList(): the tag grid gets the names and the list
        // adapter gets getSkilllist().
        if (mUserResumeInfos.getSkillList() != null && mUserResumeInfos.getSkillList().size() > 0) {

            setViewVisiblity(rlNoWorkExperence, View.GONE);
            setViewVisiblity(linHaveDoneWork, View.VISIBLE);
            //设置工作经验
            mlist.clear();
            for (int i = 0; i < mUserResumeInfos.getSkillList().size(); i++) {
                mlist.add(mUserResumeInfos.getSkillList().get(i).getSkillName());
            }
            userResumeAddJobTagAdapter.notifyDataSetChanged();
            userResumeHomeAdapter.setData(mUserResumeInfos.getSkilllist());
        } else {
            //没有填写工作经验
            setViewVisiblity(rlNoWorkExperence, View.VISIBLE);
            setViewVisiblity(linHaveDoneWork, View.GONE);
        }

        //设置学历
        if (mUserResumeInfos.getResume().getLastEducation() != null) {
            setViewVisiblity(rlUserHighEducation, View.VISIBLE);
            setViewVisiblity(linUserEducation, View.GONE);
            if (TextUtils.isEmpty(mUserResumeInfos.getResume().getLastEducation().getSchoolName())) {

                //没有填写学校信息
                setViewVisiblity(userGraduationTime, View.GONE);
                setViewVisiblity(userGraduationLever, View.GONE);
                setViewVisiblity(mUserGraduationMajor, View.GONE);
                setViewVisiblity(tvUserShcoolName, View.VISIBLE);
                // With degree D and date T the line reads "D|T" plus the graduation suffix. With
                // only a degree it is just D; otherwise it is just the date, which may be empty.
                if (!TextUtils.isEmpty(mUserResumeInfos.getResume().getLastEducation().getDegreeName()) && !TextUtils.isEmpty(mUserResumeInfos.getResume().getLastEducation().getDateTo()))
                    tvUserShcoolName.setText(mUserResumeInfos.getResume().getLastEducation().getDegreeName() + "|" + mUserResumeInfos.getResume().getLastEducation().getDateTo() + "毕业");
                else if (!TextUtils.isEmpty(mUserResumeInfos.getResume().getLastEducation().getDegreeName())) {

                    tvUserShcoolName.setText(mUserResumeInfos.getResume().getLastEducation().getDegreeName());
                } else {
                    tvUserShcoolName.setText(mUserResumeInfos.getResume().getLastEducation().getDateTo());

                }
            } else {
                setViewVisiblity(userGraduationTime, View.VISIBLE);
                setViewVisiblity(userGraduationLever, View.VISIBLE);
                setViewVisiblity(mUserGraduationMajor, View.VISIBLE);
                mUserGraduationMajor.setText(mUserResumeInfos.getResume().getLastEducation().getMajor());
                userGraduationLever.setText(mUserResumeInfos.getResume().getLastEducation().getDegreeName());
                if (!TextUtils.isEmpty(mUserResumeInfos.getResume().getLastEducation().getDateTo()))
                    userGraduationTime.setText("|" + mUserResumeInfos.getResume().getLastEducation().getDateTo() + "毕业");
                tvUserShcoolName.setText(mUserResumeInfos.getResume().getLastEducation().getSchoolName());
            }


        } else {
            setViewVisiblity(rlUserHighEducation, View.GONE);
            setViewVisiblity(linUserEducation, View.VISIBLE);
        }

        //设置工作经验照片

        if ((mUserResumeInfos.getData() != null && mUserResumeInfos.getData().size() > 0) || (mUserResumeInfos.getResume() != null && mUserResumeInfos.getResume().getSkillList() != null && mUserResumeInfos.getResume().getSkillList().size() > 0)) {


        } else {
            mListUserSkillPhotos.clear();

            userResumeSkillPhotosAdapter.notifyDataSetChanged();
            return;
        }

        // A null within the resume here aborts the refill after clear(), which can leave the list
        // emptied or partly filled without notifying the adapter.
        try {
            mListUserSkillPhotos.clear();

            if (mUserResumeInfos.getData() != null)
                mListUserSkillPhotos.addAll(mUserResumeInfos.getData());

            List<ResumeSkill> skillList = mUserResumeInfos.getResume().getSkillList();
            if (skillList != null && skillList.size() > 0) {

                for (int i = 0; i < skillList.size(); i++) {
                    ResumeSkill resumeSkill = skillList.get(i);
                    if (!TextUtils.isEmpty(resumeSkill.getCertFile()))
                        mListUserSkillPhotos.add(resumeSkill.getCertFile());
                }
            }
            userResumeSkillPhotosAdapter.notifyDataSetChanged();

        } catch (NullPointerException e) {

        }
    }

    /**
     * 设置求职状态
     *
     * @param resumeInfo
     */
    private void setUserJobStatusDetail(ResumeInfo resumeInfo) {
        if (resumeInfo.getIntention() != null) {
            String[] userCurrentSalary = new String[2];
            userCurrentSalary[0] = resumeInfo.getIntention().getSalaryFrom();
            userCurrentSalary[1] = resumeInfo.getIntention().getSalaryTo();
            int salaryIndex = -1;
            // Matches the stored from/to pair against every row without breaking, so the last
            // matching row wins. A null stored value never matches, and the salary label is then
            // left unchanged.
            for (int i = 0; i < userSaveSalary.length; i++) {
                String[] userSalarys = userSaveSalary[i];
                if (userSalarys[0].equals(userCurrentSalary[0]) && userSalarys[1].equals(userCurrentSalary[1]))
                    salaryIndex = i;

            }
            if (salaryIndex != -1)
                setUserSalary(salaryIndex);
            // A non-null expectFunc always shows the tag grid, even when it is empty.
            if (resumeInfo.getIntention().getExpectFunc() != null) {
                setViewVisiblity(addTags, View.VISIBLE);
                setViewVisiblity(tvUserWantJob, View.GONE);

                //设置期望工作
                mlists.clear();
                mlists.addAll(mUserResumeInfos.getResume().getIntention().getExpectFunc());
                userResumeAddJobTagAdapters.notifyDataSetChanged();
            } else {
                setViewVisiblity(addTags, View.GONE);
                setViewVisiblity(tvUserWantJob, View.VISIBLE);

            }
            // The city text is the province alone, or province and city separated by two spaces,
            // for example "P  C". An empty province or no place falls back to the hint text.
            InnerLocation workingPlace = mUserResumeInfos.getResume().getIntention().getWorkingPlace();
            if (workingPlace != null) {
                if (TextUtils.isEmpty(workingPlace.getProvinceName())) {
                    setUserExpectCity(false, "");
                } else {
                    if (TextUtils.isEmpty(workingPlace.getCityName())) {

                        setUserExpectCity(true, workingPlace.getProvinceName());
                    } else {
                        setUserExpectCity(true, workingPlace.getProvinceName() + "  " + workingPlace.getCityName());

                    }
                }
            } else {
                setUserExpectCity(false, "");

            }
        } else {
            setViewVisiblity(addTags, View.GONE);
            setViewVisiblity(tvUserWantJob, View.VISIBLE);


        }

    }

    /**
     * 获取简历的 所有带有照片信息的信息
     */
    private void getUserWorkPhotoList() {
        TaskHelper<UserSkillPhotoList, String> getUserSkillPhotoListTaskHelper = new TaskHelper<>();
        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/v7/resume/exp/resumeWorkExpRelPhoto").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        Log.d("url===", uri.build().getPath());
        getUserSkillPhotoListTaskHelper.setTask(new GetUserSkillPhotoListTask(_mActivity, uri));
        getUserSkillPhotoListTaskHelper.setCallback(new Callback<UserSkillPhotoList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserSkillPhotoList userSkillPhotoList, String s) {
                switch (code) {
                    case SUCESS:
                        if (userSkillPhotoList.getData() != null && userSkillPhotoList.getData().size() > 0) {

                            setViewVisiblity(rlUserWorkPhoto, View.VISIBLE);

                            setViewVisiblity(rvUserGarlly, View.VISIBLE);

                        } else {

                            return;
                        }
                        try {
                            mListUserSkillPhotos.clear();

                            mListUserSkillPhotos.addAll(userSkillPhotoList.getData());
                            List<ResumeSkill> skillList = mUserResumeInfos.getResume().getSkillList();
                            for (int i = 0; i < skillList.size(); i++) {
                                ResumeSkill resumeSkill = skillList.get(i);
                                if (!TextUtils.isEmpty(resumeSkill.getCertFile()))
                                    mListUserSkillPhotos.add(resumeSkill.getCertFile());
                            }
                            userResumeSkillPhotosAdapter.notifyDataSetChanged();
                        } catch (NullPointerException e1) {

                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        getUserSkillPhotoListTaskHelper.execute();

    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setMessage(Res.getString(R.string.user_ersume_edit));
        builder.setPositiveButton(Res.getString(R.string.go_out), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //直接退出操作

                isColose = true;
                _mActivity.onBackPressed();

            }
        });
        builder.setNegativeButton(Res.getString(R.string.go_on_edit_resume), null);

        dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
        setDiologTheme(dialog);

    }

    /**
     * 设置期望城市
     *
     * @param haveCiry
     * @param cityString
     */
    private void setUserExpectCity(boolean haveCiry, String cityString) {
        if (haveCiry) {
            tv_user_want_city.setText(cityString);
        } else {
            tv_user_want_city.setText(Res.getString(R.string.you_experience_city));

        }

    }


    /**
     * userSalaryIndex must be a valid index of userExpSalary. Callers pass either a picker option
     * or a row index of userSaveSalary.
     */
    private void setUserSalary(int userSalaryIndex) {
        tvYouWantMoney.setText(userExpSalary.get(userSalaryIndex));
    }

    /**
     * Returns quietly for a null view, which can happen once ButterKnife.unbind has run. It also
     * skips the call when the visibility is already the requested one.
     */
    private void setViewVisiblity(View view, int status) {
        if (view == null)
            return;
        if (view.getVisibility() == status)
            return;
        view.setVisibility(status);
    }


    /**
     * Starts the page timing under the same constant that onPause ends, so the two calls must stay
     * paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli); //统计页面
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli); // 统计页面结束
        MobclickAgent.onPause(getContext());

    }

    /**
     * Builds the image address from the same date-based folder used in upLoadPic, plus savePath's
     * file name and ".jpg", then saves it as a skill cert. The loading dialog started earlier is
     * stopped by saveSkill's callback.
     */
    @Override
    public void uploadSucess() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                url = "";
                url = "https://img.jobs.example/o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(savePath) + ".jpg";
                saveSkill(url);
            }
        });

    }

    /**
     * Stops the loading dialog and redraws the photo grid. No message is shown to the user.
     */
    @Override
    public void upLoadFailued() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                CustomProgressDialog.stopLoading();

                userResumeSkillPhotosAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the last uploaded image address. saveSkill receives it as a parameter rather than
     * reading this field.
     */
    private String url = "";

    /**
     * Adds a new skill record with a fixed name and gain time, whose certFile is the uploaded
     * image. After this, the photo appears among the cert photos of the grid.
     */
    private void saveSkill(String url) {
        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/platform/v1/ResumeRelated/insertSkill").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("resume_id", mUserResumeInfos.getResume().getId());
        uri.appendQueryParameter("skill_name", "技能证书");
        uri.appendQueryParameter("gainTime", "2018.3");
        uri.appendQueryParameter("certFile", url);
        Log.d("builder==", uri.build().getPath());
        TaskHelper<BasicRequestResult, String> insertSkillHelper = new TaskHelper<>();
        insertSkillHelper.setTask(new JoneBaseRequestTask(_mActivity, uri, "saveskill", Request.Method.POST, BasicRequestResult.class));
        insertSkillHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                CustomProgressDialog.stopLoading();
                // On success the whole resume is reloaded, and setUserResumeInfo then rebuilds the
                // photo list, now including the new cert file.
                switch (code) {
                    case SUCESS:
                        if (basicRequestResult.getStatus().equals("success")) {
                            getUserResumeInfo();
                        } else {
                            ToastUtil("保存失败了");

                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });

        insertSkillHelper.execute();

    }

}
