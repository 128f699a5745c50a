/*
 * Shows the current user's resume in a fragment and lets the user edit parts of it: avatar,
 * personal facts, job intention, work experience entries and a grid of skill photos.
 * onLazyInitView builds both lists and calls setsShowResumeInfo, which passes request parameters
 * to the presenter. Results come back through the UserBasicResumeContract.View methods below, and
 * refreshUserBasicResumeInfo stores them in mUserResumeInfos and renders them with
 * setUserResumeInfo. Adding a photo goes from the grid footer through the gallery,
 * onActivityResult, a PicPostFtpThread upload and updateSkillPicture. Deleting goes from a long
 * click through a confirm dialog to deletePicture. Each successful change, and each
 * AddWorkChangeBean event, reloads the whole resume; mUserResumeInfos stays null until the first
 * load.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.finalteam.galleryfinal.FunctionConfig;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotosAdapter;
import com.bm.recruit.adapter.UserWorkExperienceAdapter;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.mvp.data.StartBrotherEventResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.UserBasicResumeContract;
import com.bm.recruit.rxmvp.presenter.BasicResumePresenter;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.NetworkUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.ApplyIntentionDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：我的简历分内容模块
 */
public class MyResumeBaseInfoFragment extends BaseMvpFragment<BasicResumePresenter> implements PicPostFtpThread.uploadSucess, UserBasicResumeContract.View {

    @Bind(R.id.birth_lin)
    LinearLayout birth_lin;
    @Bind(R.id.work_experience_tv_line)
    View work_experience_tv_line;
    @Bind(R.id.job_statr_tv)
    TextView job_statr_tv;
    @Bind(R.id.job_post_tv)
    TextView job_post_tv;
    @Bind(R.id.job_salary_tv)
    TextView job_salary_tv;
    @Bind(R.id.sri_circle_avator)
    SelectableRoundedImageView sriUserAvator;
    @Bind(R.id.tv_real_user_name)
    TextView tvRealUserName;
    @Bind(R.id.tv_real_user_amount)
    TextView tvRealUserAmount;
    @Bind(R.id.person_data_lin)
    LinearLayout person_data_lin;
    @Bind(R.id.user_sex)
    TextView user_sex;
    @Bind(R.id.birthday_date_tv)
    TextView birthday_date_tv;
    @Bind(R.id.education_high_tv)
    TextView education_high_tv;
    @Bind(R.id.work_time_tv)
    TextView work_time_tv;
    @Bind(R.id.phone_info_tv)
    TextView phone_info_tv;
    @Bind(R.id.user_info_no)
    TextView user_info_no;
    @Bind(R.id.apply_intention_lin)
    LinearLayout apply_intention_lin;
    @Bind(R.id.apply_intention_add_tv)
    TextView apply_intention_add_tv;
    @Bind(R.id.intent_city_tv)
    TextView intent_city_tv;
    @Bind(R.id.job_label_tv)
    TextView job_label_tv;
    @Bind(R.id.sal_tv)
    TextView sal_tv;
    //修改信息文字
    @Bind(R.id.apply_intention_alert_tv)
    TextView apply_intention_alert_tv;
    //修改姓名
    @Bind(R.id.name_sex_tv)
    TextView name_sex_tv;
    //技能照片
    @Bind(R.id.rv_user_garlly)
    RecyclerView rvUserGarlly;
    //工作经验
    @Bind(R.id.rv_user_expreience)
    RecyclerView rvUserExpreience;
    private AlertDialog alertDialog;
    private int count;
    /**
     * Temporary destination path passed to the upload thread. Its file name also forms the remote
     * image URL in uploadSucess, so it must not change between upLoadPic and that callback.
     */
    private String savePath;
    /**
     * Local path of the picked image; it is the source file of the upload.
     */
    private String img_path;
    private String url = "";
    /**
     * Read from the "befrom" argument. The value "recruitmentspecial" skips the exit prompt in
     * onBackPressedSupport.
     */
    private String mBeform;
    private boolean isEdit = true;
    private int flag;
    private String mSalaryFrom;
    private String mSalaryTo;
    private ApplyIntentionDialog emplotipDialog;
    private ApplyIntentionDialog exitDialog;
    private OptionsPickerView pvUserApplyStatus;
    private ArrayList<String> mListUserApplyStatus;
    /**
     * Display labels for the salary ranges, loaded from R.array.exprence_moneys. setUserSalary
     * indexes this list with a row number of userSaveSalary, so both must keep the same order and
     * length.
     */
    private ArrayList<String> userExpSalary;
    private String userApplyStatus = "";
    private int mDeletePosition;
    private OptionsPickerView pvUserEducation;
    private RedPacketTipDialog mRedPacketTipDialog;
    private LinearLayoutManager mSeletedTopicsLayoutManager;
    private UserResumeSkillPhotosAdapter userResumeSkillPhotosAdapter;
    private UserWorkExperienceAdapter userResumeHomeAdapter;
    /**
     * Set when the user confirms the exit dialog, so that the re-entered onBackPressedSupport lets
     * the back press through.
     */
    private boolean isColose;
    private ArrayList<String> mlist;
    private ViewGroup.LayoutParams mFooterLp;
    private ViewGroup.LayoutParams mFooterLpGone;
    private View mSkillPhotosFootView;
    private FunctionConfig mFunctionConfig;
    /**
     * Backing list shared with userResumeSkillPhotosAdapter. It holds plain photos first, then
     * each skill's certificate file; deletePicture and the long-click handler rely on that order
     * to map grid positions.
     */
    private List<String> mListUserSkillPhotos;
    private View work_experience_FootView;
    private int mFromUpdateResume;
    /**
     * Last resume delivered to refreshUserBasicResumeInfo. It is null until then and is read by
     * click handlers and by the delete and upload paths.
     */
    private UserResumeBean mUserResumeInfos;
    /**
     * From/to salary pairs in the same order as the userExpSalary labels. setUserResumeInfo must
     * match both strings of a row. For example, from "3000" and to "4000" match row 3, and label 3
     * is then shown.
     */
    private String[][] userSaveSalary = {{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"},
            {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};
    private TaskHelper<UserResumeBean, String> getUserResumeInfoHelper;
    private int currentPosition = -1;


    /**
     * Supplies an empty argument Bundle, so onCreate finds no "befrom" or "updateresume" entry and
     * reads null and 0. Callers that need those values must add them to the arguments before
     * onCreate runs.
     */
    public static MyResumeBaseInfoFragment newInstance() {
        Bundle args = new Bundle();
        MyResumeBaseInfoFragment fragment = new MyResumeBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBeform = getArguments().getString("befrom");
        mFromUpdateResume = getArguments().getInt("updateresume");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setEnablePreview(true)
                .build();
        // Footers are inflated without a parent, so the layout params set on them afterwards
        // decide their size inside the lists.
        mSkillPhotosFootView = LayoutInflater.from(_mActivity).inflate(R.layout.add_skill_photo_footview, null);
        work_experience_FootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_work_expre, null);
        mFooterLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLpGone = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        work_experience_FootView.setLayoutParams(mFooterLp);
        // Counts how many 53 dp slots fit in the screen width after a 70 dp margin, then subtracts
        // one. On a 1080 px screen where 70 dp is 210 px and 53 dp is 159 px, (1080 - 210) / 159
        // is 5 by integer division, so count becomes 4.
        int width = (DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - (DensityUtil.dip2px(_mActivity, 70))) / (DensityUtil.dip2px(_mActivity, 53));
        count = width - 1;
        //标记修改简历
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
        // Both lists must exist before setsShowResumeInfo runs at the end, because the loaded
        // resume is rendered into their adapters and into the shared photo list.
        initWorkList();
        setViewVisiblity(rvUserExpreience, View.VISIBLE);
        initWorkPhotoList();
        setViewVisiblity(rvUserGarlly, View.VISIBLE);
        // The salary labels are loaded before the resume is requested, since rendering the resume
        // looks labels up by index.
        String[] manageMoneysAttay = _mActivity.getResources().getStringArray(R.array.exprence_moneys);
        userExpSalary = new ArrayList<>(Arrays.asList(manageMoneysAttay));

        // Starts the first load. The screen shows only layout defaults until
        // refreshUserBasicResumeInfo delivers data.
        setsShowResumeInfo();
    }

    //初始化技能经验列表
    private void initWorkList() {
        // The RecyclerView gets the adapter's header-and-footer wrapper, not userResumeHomeAdapter
        // itself, so the add footer is drawn after the last entry.
        mlist = new ArrayList<>();
        mSeletedTopicsLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        rvUserExpreience.setLayoutManager(mSeletedTopicsLayoutManager);
        userResumeHomeAdapter = new UserWorkExperienceAdapter(rvUserExpreience);
        userResumeHomeAdapter.addFooterView(work_experience_FootView);
        rvUserExpreience.setAdapter(userResumeHomeAdapter.getHeaderAndFooterAdapter());
        // Tapping an entry opens the editor host with type 93, the resume id and the chosen entry.
        // Entries only exist after a resume has been set on the adapter, so mUserResumeInfos is
        // loaded by then.
        userResumeHomeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                UserResumeBean.DataBean.ResumeWorkExperienceListBean userResumeWorkExperienceListBean = userResumeHomeAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 93);
                bundle.putString("resumeBeanId", mUserResumeInfos.getData().getResume().getId());
                bundle.putSerializable("experienceObject", userResumeWorkExperienceListBean);
                bundle.putString("experienceId", userResumeWorkExperienceListBean.getId());
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });

        // The footer opens the same editor with a null entry and an empty id, which marks adding
        // instead of editing. mUserResumeInfos must already be loaded when it is tapped.
        work_experience_FootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 93);
                bundle.putString("resumeBeanId", mUserResumeInfos.getData().getResume().getId());
                bundle.putSerializable("experienceObject", null);
                bundle.putString("experienceId", "");
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            }
        });
    }

    // 初始化skillPhotos列表
    private void initWorkPhotoList() {
        // The adapter is given this same list object, so setUserResumeInfo later edits the list in
        // place and only has to call notifyDataSetChanged.
        mListUserSkillPhotos = new ArrayList<>();
        userResumeSkillPhotosAdapter = new UserResumeSkillPhotosAdapter(_mActivity, mListUserSkillPhotos);
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 4) {
            //禁止列表自身纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Sizes the add tile as one of four columns after 75 dp of total margin. On a 1080 px
        // screen where 75 dp is 225 px, (1080 - 225) / 4 gives a 213 px square.
        int itemWidth = (DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - (DensityUtil.dip2px(_mActivity, 75))) / (4);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        RelativeLayout addrel = (RelativeLayout) mSkillPhotosFootView.findViewById(R.id.add_photo_relay);
        addrel.setLayoutParams(params);
        userResumeSkillPhotosAdapter.addFooter(mSkillPhotosFootView);
        rvUserGarlly.setLayoutManager(layoutManager);
        // The spacing decoration uses the same column count of 4 as the layout manager, with 15 dp
        // gaps.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(4, DensityUtil.dip2px(_mActivity, 15), true);
        rvUserGarlly.addItemDecoration(decoration);
        rvUserGarlly.setAdapter(userResumeSkillPhotosAdapter);
        userResumeSkillPhotosAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter hfAdapter, RecyclerView.ViewHolder viewHolder, int i) {
                // Preview opens only once a resume has loaded. It passes the path at index i of
                // the adapter's list, and StartBrotherEventResume is posted over EventBus rather
                // than starting the fragment here.
                if (!CommonUtil.isFastDoubleClick()) {
                    // 跳转预览
                    if (mUserResumeInfos != null) {
                        EventBus.getDefault().post(new StartBrotherEventResume(UserResumeSkillPhotoDetailFragment.newInstance(mUserResumeInfos.getData().getResume().getId(), "", userResumeSkillPhotosAdapter.getmList().get(i), false)));
                    }
                    mDeletePosition = i;
                }

            }
        });
        userResumeSkillPhotosAdapter.setOnItemLongClickListener(new HFAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(HFAdapter hfAdapter, RecyclerView.ViewHolder viewHolder, int i) {
                // Grid positions below the photo count are plain photos and cannot be deleted
                // here; positions at or past it are certificates and get the confirm dialog. For
                // example, with 3 photos, position 2 shows the toast and position 3 opens the
                // dialog. With no photos, every position is a certificate.
                if (mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getPhotos().size() > 0) {
                    if (i > mUserResumeInfos.getData().getPhotos().size() - 1) {         // 否则删除
                        showExitDialog(i);
                    } else {
                        ToastUtil("工作经验照片请到技能经验列表中删除");
                    }
                } else {
                    showExitDialog(i);
                }
            }
        });
        // footerview点击方法
        mSkillPhotosFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the tap only requests it. The user must tap again
                // after granting it to open the gallery.
                if (!CommonUtil.isFastDoubleClick()) {
                    // 调起相册操作
                    boolean cond = PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA);
                    if (cond) {
                        PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA);
                    } else {
                        //拍照， 是否单选
                        PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    }
                }
            }
        });
    }

    //从相册或拍照跳转
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v("TAG", "alex MyResumeBaseInfoFragment.onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10607 is handled. Only the first path in the
        // "data" extra is used; any others are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            // This loading dialog is stopped either by upLoadFailued or, after a successful
            // upload, by refreshSkillUpdate.
            CustomProgressDialog.showLoading(_mActivity, false);
            ArrayList<String> imagePathList = data.getStringArrayListExtra("data");
            File file = new File("" + imagePathList.get(0).toString());
            Uri.fromFile(file);
            // savePath comes from PictureUtil's temporary URI, not from the picked file;
            // uploadSucess later takes the remote file name from it.
            savePath = PictureUtil.getTempUri().getPath();
            img_path = file.getPath();
            upLoadPic();
        }
    }

    private void upLoadPic() {
        // Uploads img_path on a new thread into a folder built from DateUtils.getDateString().
        // uploadSucess calls that method again to rebuild the URL, so both calls must return the
        // same value. This fragment registers itself as the result callback.
        PicPostFtpThread thread = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/"
                + DateUtils.getDateString(), img_path, savePath);
        thread.setUploadSucess(this);
        thread.start();
    }

    //删除照片
    private void showDeleteImageDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.tips));
        builder.setMessage(Res.getString(R.string.did_you_delete_skill_photo));
        builder.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletePicture(position);
            }
        });
        builder.setNegativeButton(Res.getString(R.string.cancel), null);
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        setDiologTheme(alertDialog);
    }

    private void setUserSalary(int userApplyExpSalaryCurrentSelect) {
        // The index must be valid in userExpSalary. setUserResumeInfo only passes a row number it
        // matched in userSaveSalary.
        String currentStr = userExpSalary.get(userApplyExpSalaryCurrentSelect);
        sal_tv.setText(currentStr);
    }

    /**
     * 保存 意向薪资
     *
     * @param build
     * @param index
     */
    private void saveUserExpSalary(Uri.Builder build, final int index) {
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        task.setTask(new RequestBasicTask(_mActivity, "saveUserExpSalary", build, Request.Method.POST));
        task.setCallback(new Callback<BasicRequestResult, String>() {
            public void onPreExecute() {
            }
            @Override
            public void onProgressUpdate(int percent, long current, long max, Object object) {
            }
            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                // An exception and a failure both show the network failure toast. A SUCESS code
                // whose status is not "success" shows nothing.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Setting this flag is what later makes onBackPressedSupport report the
                        // edit.
                        if (basicRequestResult.getStatus().equals("success")) {
                            //保存成功后，标记修改简历
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            Toast toast2 = Toast.makeText(_mActivity, Res.getString(R.string.savesucess), Toast.LENGTH_SHORT);
                            toast2.show();
                            VdsAgent.showToast(toast2);
                        }
                        break;
                }
            }
        });
        task.execute();
    }

    @Subscribe
    public void updateResumeUserEducation(AddWorkChangeBean changeUserResume) {
        // Any AddWorkChangeBean event reloads the resume. The three listed type codes reload
        // inside this queued action; any other code first queues a second action, so its reload
        // runs one queue step later.
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                switch (changeUserResume.getmTytpe()) {
                    case 1244:
                    case 232332245:
                    case 321212245:
                        setsShowResumeInfo();
                        break;
                    default:
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                setsShowResumeInfo();
                            }
                        });
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.job_statr_tv, R.id.job_post_tv, R.id.job_salary_tv, R.id.ll_user_base_resume, R.id.apply_intention_add_tv, R.id.apply_intention_alert_tv})
    public void onClick(View view) {
        //不误操作
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        if (!NetworkUtils.hasNetwork(_mActivity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                hideSoftInput();
                _mActivity.onBackPressed();
                break;
            case R.id.apply_intention_alert_tv://更改意向职位
                start(ApplyIntentionFragment.newInstance(mUserResumeInfos.getData().getResume().getId()));
                break;
            case R.id.apply_intention_add_tv://更改意向职位
                // Starting the intention editor needs a loaded resume with a non-empty id;
                // otherwise the tap does nothing.
                if (mUserResumeInfos != null) {
                    if (mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getResume() != null) {
                        if (!StringUtils.isEmpty(mUserResumeInfos.getData().getResume().getId())) {
                            start(ApplyIntentionFragment.newInstance(mUserResumeInfos.getData().getResume().getId()));
                        }
                    }
                }
                break;
            case R.id.job_salary_tv:
                hideSoftInput();
                pvUserEducation.show();
                break;
            case R.id.job_statr_tv:
                hideSoftInput();
                pvUserApplyStatus.show();
                break;
            case R.id.ll_user_base_resume:
                // Opens the basic info editor through EventBus, tagged "directbaseresume".
                EventBus.getDefault().post(new StartBrotherEventResume(MyUserBasicResumeInfoFragment.newInstance("directbaseresume", 0, "")));
                break;
        }
    }

    //设置用户简历
    private void setUserResumeInfo() {
        // Renders mUserResumeInfos into the views. A null bean or a null resume stops before any
        // view changes. A code other than 10000 shows the server message and stops.
        if (mUserResumeInfos == null) return;
        if (mUserResumeInfos.getCode() != 10000) {
            ToastUtil(mUserResumeInfos.getMsg());
            return;
        }
        if (mUserResumeInfos.getData().getResume() == null) return;
        UserResumeBean.DataBean.ResumeBean resume = mUserResumeInfos.getData().getResume();
        if (!TextUtils.isEmpty(resume.getAvatar())) {
            // The avatar is loaded only when a URL exists; otherwise the image already shown
            // stays.
            Glide.with(this).load(resume.getAvatar()).error(R.mipmap.img_default_male).centerCrop().into(sriUserAvator);
        }
        String lastEducationTitle = resume.getLastEducationTitle();
        String startWorkingYear = resume.getStartWorkingYear();
        // The personal block is filled only when both education and start year are present. If
        // either is empty, those views keep whatever they showed before, and person_data_lin is
        // not hidden here.
        if (!StringUtils.isEmpty(lastEducationTitle) && !StringUtils.isEmpty(startWorkingYear)) {
            setViewVisiblity(person_data_lin, View.VISIBLE);//个人信息
            if (!StringUtils.isEmpty(resume.getGender())) {
                user_sex.setText(resume.getGender());//性别
            }
            if (StringUtils.isEmpty(resume.getBirthYear())) {
                setViewVisiblity(birth_lin, View.GONE);//生日
            } else {
                birthday_date_tv.setText(resume.getBirthYear() + "年");//完善生日信息
            }
            education_high_tv.setText(lastEducationTitle);//最高学历
            work_time_tv.setText(startWorkingYear);//工作时间
            phone_info_tv.setText(resume.getMainMobile() + "");//手机号码
            if (!TextUtils.isEmpty(resume.getFullName())) {
                user_info_no.setText(resume.getFullName());//完善个人资料
            } else {
                user_info_no.setText("请完善个人基本资料");
            }
        }

        UserResumeBean.DataBean.ResumeBean.IntentionBean intention = resume.getIntention();
        // With no intention object, none of the intention views change. The details appear and the
        // add prompt hides only when there is a working place with a non-empty province and city
        // and at least one expected function; otherwise the add prompt shows instead.
        if (intention != null) {
            UserResumeBean.DataBean.ResumeBean.IntentionBean.WorkingPlaceBean workingPlace = intention.getWorkingPlace();
            if (workingPlace != null) {
                String provinceName = workingPlace.getProvinceName();
                String cityName = workingPlace.getCityName();
                List<String> expectFunc = intention.getExpectFunc();
                if (!StringUtils.isEmpty(provinceName) && !StringUtils.isEmpty(cityName) &&
                        expectFunc != null && expectFunc.size() > 0) {
                    setViewVisiblity(apply_intention_lin, View.VISIBLE);//意向信息
                    setViewVisiblity(apply_intention_add_tv, View.GONE);//暂时无意向职位
                    setViewVisiblity(apply_intention_alert_tv, View.VISIBLE);//修改求职意向
                    intent_city_tv.setText(provinceName + ", " + cityName);//意向城市
                    // Joins the labels with "、" and then drops the trailing separator. For
                    // example, ["A", "B"] builds "A、B、" and becomes "A、B"; an empty list leaves
                    // "".
                    String labelAttr = "";
                    for (String label : expectFunc) {
                        labelAttr = labelAttr + label + "、";
                    }
                    if (!StringUtils.isEmpty(labelAttr)) {
                        labelAttr = labelAttr.substring(0, labelAttr.length() - 1);
                    }
                    job_label_tv.setText(labelAttr + "");//意向岗位
                    mSalaryFrom = intention.getSalaryFrom();
                    mSalaryTo = intention.getSalaryTo();
                    String[] userSalaryArray = {intention.getSalaryFrom(), intention.getSalaryTo()};
                    int position = -1;
                    // The loop does not stop at the first hit. The rows are distinct, so at most
                    // one matches. With no match, position stays -1 and sal_tv keeps its earlier
                    // text.
                    for (int i = 0; i < userSaveSalary.length; i++) {
                        String[] salaryArray = userSaveSalary[i];
                        if (salaryArray[0].equals(userSalaryArray[0]) && salaryArray[1].equals(userSalaryArray[1])) {
                            position = i;
                        }
                    }
                    if (position != -1) {
                        setUserSalary(position);//期望薪资
                    }
                } else {
                    setViewVisiblity(apply_intention_lin, View.GONE);//意向信息
                    setViewVisiblity(apply_intention_add_tv, View.VISIBLE);//暂时无意向职位
                }
            } else {
                setViewVisiblity(apply_intention_lin, View.GONE);//意向信息
                setViewVisiblity(apply_intention_add_tv, View.VISIBLE);//暂时无意向职位
            }
        }
        // Builds the summary line from gender, then age when it parses to a number not below zero,
        // then start year, joined by " | ". For example, gender "F", age "25" and start year "3"
        // give "F | 25 | 3工作经验". With only a start year there is no leading separator.
        String userPhotoStr = "";
        if (!TextUtils.isEmpty(resume.getGender())) {
            userPhotoStr = resume.getGender();
            if (!TextUtils.isEmpty(resume.getAge()) && new Double(resume.getAge()) >= 0) {
                userPhotoStr = userPhotoStr + " | " + resume.getAge();
            }
        } else {
            if (!TextUtils.isEmpty(resume.getAge()) && new Double(resume.getAge()) >= 0) {
                userPhotoStr = resume.getAge();
            }
        }

        if (!TextUtils.isEmpty(resume.getStartWorkingYear())) {
            if (TextUtils.isEmpty(userPhotoStr)) {
                userPhotoStr = userPhotoStr + resume.getStartWorkingYear() + "工作经验";
            } else {
                userPhotoStr = userPhotoStr + " | " + resume.getStartWorkingYear() + "工作经验";
            }
        }
        tvRealUserAmount.setText(userPhotoStr);
        // Both branches pass the list to the adapter, even when it is null or empty. An empty or
        // null list also hides work_experience_tv_line.
        if (mUserResumeInfos.getData().getResumeWorkExperienceList() != null && mUserResumeInfos.getData().getResumeWorkExperienceList().size() > 0) {
            userResumeHomeAdapter.setData(mUserResumeInfos.getData().getResumeWorkExperienceList());
            userResumeHomeAdapter.notifyDataSetChanged();
        } else {
            setViewVisiblity(work_experience_tv_line, View.GONE);
            userResumeHomeAdapter.setData(mUserResumeInfos.getData().getResumeWorkExperienceList());
            userResumeHomeAdapter.notifyDataSetChanged();
        }
        // Rebuilds the grid list in place: all photos first, then the certificate file of each
        // skill that has one, which is the order deletePicture's index math relies on. A
        // NullPointerException during the rebuild is swallowed, and the grid is then not
        // refreshed.
        if ((mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getPhotos().size() > 0) ||
                (mUserResumeInfos.getData().getResume() != null && mUserResumeInfos.getData().getResume().getSkillList() != null &&
                        mUserResumeInfos.getData().getResume().getSkillList().size() > 0)) {
            try {
                mListUserSkillPhotos.clear();
                mListUserSkillPhotos.addAll(mUserResumeInfos.getData().getPhotos());
                List<UserResumeBean.DataBean.ResumeBean.SkillListBean> skillListBeen = mUserResumeInfos.getData().getResume().getSkillList();
                if (skillListBeen != null && skillListBeen.size() > 0) {
                    for (int i = 0; i < skillListBeen.size(); i++) {
                        UserResumeBean.DataBean.ResumeBean.SkillListBean skillListBean = skillListBeen.get(i);
                        if (!TextUtils.isEmpty(skillListBean.getCertFile())) {
                            mListUserSkillPhotos.add(skillListBean.getCertFile());
                        }
                    }
                }
                userResumeSkillPhotosAdapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
            }
        } else {
            mListUserSkillPhotos.clear();
            userResumeSkillPhotosAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadSucess() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                // The URL is the image host plus the dated folder used in upLoadPic, the file name
                // of savePath and ".jpg". It is then registered as a new skill certificate, and
                // the work runs through enqueueAction.
                url = "";
                url = "https://img.jobsite.example/o/img/article/yyyymm/"
                        + DateUtils.getDateString()
                        + FileUtils.getFileName(savePath) + ".jpg";
                //调用修改简历图片接口
                updateSkillPicture(url);
            }
        });
    }

    @Override
    public void upLoadFailued() {
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                // Stops the loading started in onActivityResult and redraws the grid without
                // showing any message.
                CustomProgressDialog.stopLoading();
                userResumeSkillPhotosAdapter.notifyDataSetChanged();
            }
        });
    }

    //设置隐藏
    private void setViewVisiblity(View view, int visiblity) {
        // Null views are ignored, so callers can pass views that may not be bound, and visibility
        // is set only when it differs.
        if (view == null) {
            return;
        }
        if (view.getVisibility() != visiblity) {
            view.setVisibility(visiblity);
        }
    }

    //删除照片提示对话框
    public void showExitDialog(final int position) {
        // Each call creates a new dialog and stores it in emplotipDialog, and the listener
        // dismisses through that field. Only the confirm button deletes; the close icon is hidden
        // right away.
        emplotipDialog = new ApplyIntentionDialog<>(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "是否删除这张照片");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int res) {
                switch (res) {
                    case R.id.exit://取消
                    case R.id.img_colose://关闭
                        emplotipDialog.dismiss();
                        break;
                    case R.id.save_exit://确定
                        emplotipDialog.dismiss();
                        deletePicture(position);
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_resume_info_basic;
    }


    @Override
    protected BasicResumePresenter getPresenter() {
        return new BasicResumePresenter(_mActivity, this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press; returning false lets it proceed. The exit prompt
        // shows unless isColose is set, the caller is "recruitmentspecial", or completeness is
        // exactly "100". Confirming the prompt sets isColose and calls onBackPressed again, which
        // comes back here and passes. Every pass that returns false clears and reports a pending
        // edit flag once, provided both ids are present.
        String userId = AbSharedUtil.getString(_mActivity, "userId");
        // resumeId stays null unless the whole data and resume chain exists, and then the report
        // is skipped.
        String resumeId = mUserResumeInfos != null && mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getResume() != null ? mUserResumeInfos.getData().getResume().getId() : null;
        if (isColose) {
            //编辑过简历，上报埋点
            if (AbSharedUtil.getBoolean(_mActivity, "is_update_resume_by_personal", false)
                    && !TextUtils.isEmpty(resumeId)
                    && !TextUtils.isEmpty(userId)
            ) {
                AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
                EmbeddingPoint.postEmbeddingPointNew("求职者", userId, "", MobEventConstant.zhaopin_jianli, "1", resumeId, "", "已验证", "addresume", "主动", "", "");
            }
            return false;
        }
        if (!TextUtils.equals(mBeform, "recruitmentspecial")) {
            // 招聘专版不弹退出弹窗
            if (mUserResumeInfos != null && mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getResume() != null && TextUtils.equals(mUserResumeInfos.getData().getCvPercentage(), "100")) {
                // 简历完整度100%，直接返回
            } else {
                showExitDialog();
                return true;
            }
        }
        //编辑过简历，上报埋点
        if (AbSharedUtil.getBoolean(_mActivity, "is_update_resume_by_personal", false)
                && !TextUtils.isEmpty(resumeId)
                && !TextUtils.isEmpty(userId)
        ) {
            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", false);
            EmbeddingPoint.postEmbeddingPointNew("求职者", userId, "", MobEventConstant.zhaopin_jianli, "1", resumeId, "", "已验证", "addresume", "主动", "", "");
        }
        return false;
    }

    public void showExitDialog() {
        // The exit button only dismisses, which keeps the user on this screen. The save button
        // sets isColose before calling onBackPressed, so the next pass through
        // onBackPressedSupport lets the press through.
        exitDialog = new ApplyIntentionDialog<>(_mActivity);
        exitDialog.setText(R.id.tip_message_tv, Res.getString(R.string.user_ersume_edit));
        exitDialog.setViewVisiable(R.id.img_colose, View.GONE);
        exitDialog.show();
        exitDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int res) {
                switch (res) {
                    case R.id.exit://退出
                    case R.id.img_colose://关闭
                        exitDialog.dismiss();
                        break;
                    case R.id.save_exit://保存退出
                        isColose = true;
                        exitDialog.dismiss();
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });

    }

    public void setsShowResumeInfo() {
        // Builds the resume request from the app key, the device id, the stored token and an empty
        // id, and passes it to the presenter. Every reload path in this class goes through here.
        Map<String, String> maps = new HashMap();
        maps.put("appkey", "YOUR_APP_KEY");
        maps.put("client_id", UserUtils.getDeviceIds(_mActivity));
        maps.put("token", AbSharedUtil.getString(_mActivity, "token"));
        maps.put("id", "");
        getPresenter().setResumeParames(maps);
    }

    /***********************
     * 删除图片功能
     *****************************************/
    public void deletePicture(int position) {
        // Requires a loaded resume whose skill list covers the position. The grid position becomes
        // a skill id, and the app key, device id, token, resume id and skill id are then sent to
        // the presenter.
        String skillBeanId = "";
        if (mUserResumeInfos.getData() != null && mUserResumeInfos.getData().getPhotos().size() > 0) {
            // When photos exist, positions past the photo count map to certificate entries by
            // subtracting that count, e.g. 3 photos and position 4 gives certificate index 1. The
            // long-click handler only reaches this for positions at or past the photo count.
            int skillListPosition = position - mUserResumeInfos.getData().getPhotos().size();
            // The certificate index counts only skills that have a certificate file, the same way
            // the grid was filled, so skillIndexOfCert translates it back to the full skill list.
            skillBeanId = mUserResumeInfos.getData().getResume().getSkillList().get(skillIndexOfCert(skillListPosition)).getId();
        } else {
            // With no photos the grid position is used directly as the certificate index.
            skillBeanId = mUserResumeInfos.getData().getResume().getSkillList().get(skillIndexOfCert(position)).getId();
        }
        Map<String, String> map = new HashMap();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("resume_id", mUserResumeInfos.getData().getResume().getId());
        map.put("skill_id", skillBeanId);
        getPresenter().setDeletePictureParames(map);
    }

    // Maps an index among the skills that have a certificate file to its index in the skill list.
    private int skillIndexOfCert(int certPosition) {
        List<UserResumeBean.DataBean.ResumeBean.SkillListBean> skills = mUserResumeInfos.getData().getResume().getSkillList();
        for (int i = 0; i < skills.size(); i++) {
            // certPosition is decremented only for skills with a certificate, because && skips its
            // right side otherwise. For example, with certificates at indexes 0 and 2 and
            // certPosition 1: index 0 brings it to 0, index 1 is skipped, and index 2 matches and
            // returns 2.
            if (!TextUtils.isEmpty(skills.get(i).getCertFile()) && certPosition-- == 0) {
                return i;
            }
        }
        // Reached when there are fewer certificates than certPosition + 1.
        return -1;
    }

    /***********************
     * 增加技能证书
     *****************************************/
    public void updateSkillPicture(String ImgURL) {
        // Adds the uploaded image as a new skill entry on the loaded resume, with a fixed skill
        // name and a fixed gain time. refreshSkillUpdate stops the loading and reloads on success.
        Map<String, String> map = new HashMap();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("resume_id", mUserResumeInfos.getData().getResume().getId());
        map.put("skill_name", "技能证书");
        map.put("gainTime", "2018.3");
        map.put("certFile", ImgURL);
        getPresenter().setUpdatePictureParames(map);
    }

    @Override
    public void showToast(String s) {
        ToastUtil(s);
    }

    @Override
    public void refreshUserBasicResumeInfo(UserResumeBean userResumeBean) {
        // Stores the bean right away, so handlers see the new data even before the queued render
        // runs. The resume id is also cached in shared preferences under "resume_id".
        mUserResumeInfos = userResumeBean;
        if (mUserResumeInfos.getData() != null) {
            if (mUserResumeInfos != null && mUserResumeInfos.getData().getResume() != null) {
                String id = mUserResumeInfos.getData().getResume().getId();
                AbSharedUtil.putString(_mActivity, "resume_id", id);
            }
        }
        enqueueAction(new Runnable() {
            @Override
            public void run() {
                setUserResumeInfo();
            }
        });
    }

    /**
     * 删除图片信息
     *
     * @param basicRequestResult
     */
    @Override
    public void refreshPictureinfo(BasicRequestResult basicRequestResult) {
        // A "success" status reloads the resume, so the deleted photo leaves the grid. Any other
        // status only shows a toast, and the grid stays as it was.
        if (basicRequestResult.getStatus().equals("success")) {
            setsShowResumeInfo();
        } else {
            Toast toast = Toast.makeText(_mActivity, "删除失败了", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * 增加最新图片后修改简历
     *
     * @param basicRequestResult
     */
    @Override
    public void refreshSkillUpdate(BasicRequestResult basicRequestResult) {
        // Loading stops first whatever the status, which closes the dialog opened in
        // onActivityResult.
        CustomProgressDialog.stopLoading();
        if (basicRequestResult.getStatus().equals("success")) {
            setsShowResumeInfo();
        } else {
            Toast toast = Toast.makeText(_mActivity, "保存失败了", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }
}
