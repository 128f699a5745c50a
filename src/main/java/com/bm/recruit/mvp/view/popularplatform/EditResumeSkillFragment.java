/*
 * Screen for adding or editing one skill certificate on a resume: a name, an obtained year and
 * month, and at most one certificate photo. Arguments set by a factory method choose add or edit
 * mode, and onLazyInitView then fills the form and the photo strip. A picked photo is shown at
 * once and uploaded on a background thread, whose success adds its remote address to mPicList.
 * saveSkill joins that list into the certFile parameter and sends an insert or update, deleteSkill
 * removes the skill, and both report success through an EventBus event and close the screen. A
 * photo-detail screen asks for photo removal through another event.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotoAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkill;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.UserResumeSkillPhotoDetailFragment;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.PermissionsUtil;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑技能证书
 */

public class EditResumeSkillFragment extends BaseFragment {

    /**
     * Argument key for the skill being edited; onCreate reads it back together with IS_ADD and the
     * resume id key.
     */
    public static final String SKILL_ITEM_DATA = "skill_item_data";
    public static final String IS_ADD = "is_add";
    @Bind(R.id.img_colose)
    ImageView mImgColose;
    @Bind(R.id.img_save)
    ImageView mImgSave;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_skill_certificate_name)
    EditText mEtSkillCertificateName;
    @Bind(R.id.tv_skill_obtain_time)
    TextView mTvSkillObtainTime;
    @Bind(R.id.img_edit_resume)
    ImageView mImgEditResume;
    @Bind(R.id.rv_add_photos)
    RecyclerView mRvAddPhotos;
    @Bind(R.id.button_delete_skill_exprence)
    Button mButtonDeleteSkillExprence;
    private View mView;
    private View mFootView;
    private AlertDialog alertDialog;
    private TimePickerView mPvTime;
    private ResumeSkill mResumeSkill;
    private boolean mIsAdd;
    private List<String> mPicList;   // 传到服务器的图片地址
    private List<PhotoInfo> mPhotoList;
    private UserResumeSkillPhotoAdapter mPhotoAdapter;
    /**
     * Photos shown in the strip, local or remote; changeUserResume removes the same index from
     * this list and from mPicList.
     */
    private ArrayList<PhotoInfo> mList;
    /**
     * Also rebuilt by saveSkill as the comma-joined certFile value, and by the upload success
     * callback as the address of the newest upload.
     */
    private String url;  // 传到服务器的图片地址
    private String saveImagePath;   //  临时图片路径
    private String img_path;        // 图片本地地址
    private int mPosition;  // 子条目点击位置
    private String mResumeId;

    /**
     * Factory carrying an existing skill; no resume_id argument is stored, so mResumeId ends up
     * null, and when not adding, saveSkill and deleteSkill take both ids from the skill.
     */
    public static EditResumeSkillFragment newInstance(ResumeSkill item, boolean isAdd) {
        EditResumeSkillFragment fragment = new EditResumeSkillFragment();
        Bundle args = new Bundle();
        args.putSerializable(SKILL_ITEM_DATA, item);
        args.putBoolean(IS_ADD, isAdd);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for a new skill under the given resume; SKILL_ITEM_DATA is left out, so
     * getSerializable returns null and mResumeSkill stays null, and the insert request sends
     * ResumeId as resume_id.
     */
    public static EditResumeSkillFragment newInstance(String ResumeId, boolean isAdd) {
        EditResumeSkillFragment fragment = new EditResumeSkillFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_ADD, isAdd);
        args.putString("resume_id", ResumeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys read back as null, or false for IS_ADD, which is how the two factories end
        // up in different states.
        mResumeSkill = (ResumeSkill) getArguments().getSerializable(SKILL_ITEM_DATA);
        mIsAdd = getArguments().getBoolean(IS_ADD);
        mResumeId =  getArguments().getString("resume_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The footer that acts as the add-photo button is inflated with no parent, since the
        // adapter attaches it later in initRecycleView.
        mView = inflater.inflate(R.layout.item_user_skill_experence, container, false);
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_skill_photo, null);
        ButterKnife.bind(this, mView);
        // Registered per view and unregistered in onDestroyView, so changeUserResume only receives
        // events while the views it touches are bound.
        EventBus.getDefault().register(this);  // 注册事件
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // These tags are the same ones passed to JoneBaseRequestTask in saveSkill and deleteSkill.
        MyVolley.cancleQueue("saveskill");
        MyVolley.cancleQueue("deletekill");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order matters: initView creates mPicList, which initRecycleView appends to when an
        // existing certificate is loaded in edit mode.
        initView();
        initPickerView();
        initRecycleView();
    }

    private void initRecycleView() {
        mList = new ArrayList<>();
        mPhotoAdapter = new UserResumeSkillPhotoAdapter(_mActivity, mList);
        // Horizontal strip of photos; the footer sits after them as the add button.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(false);
        mRvAddPhotos.setLayoutManager(mLayoutManager);
        mRvAddPhotos.setAdapter(mPhotoAdapter);
        mPhotoAdapter.addFooter(mFootView);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the tap only requests it, and the user has to tap
                // again after granting.
                if (PermissionsUtil.lacksPermission(_mActivity, "android.permission.CAMERA")) {
                    PermissionsUtil.checkPermissions(_mActivity, "android.permission.CAMERA");
                } else {
                    // The strip holds at most one photo: with mList empty the gallery opens in
                    // single-pick mode and returns through onActivityResult; otherwise the footer
                    // is hidden instead.
                    if (mList.size() < 1) {
                        mFootView.setVisibility(View.VISIBLE);
                        PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    } else {
                        mFootView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        mPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                if (!CommonUtil.isFastDoubleClick()) {
                    // Remembered so that a later removal event from the detail screen deletes this
                    // index.
                    mPosition = position;
                    EditResumeSkillFragment.this.start(UserResumeSkillPhotoDetailFragment.newInstance("", "", mPhotoAdapter.getmList().get(position).getPhotoPath(), true));

                }
            }
        });
        // In edit mode an existing certificate appears as the only photo and is also put in
        // mPicList, so saving without changes sends it again as certFile. The footer is hidden
        // because the one slot is taken.
        if (!mIsAdd) {
            if (mResumeSkill != null) {
                String mCertFile = mResumeSkill.getCertFile();

                if (!TextUtils.isEmpty(mCertFile)) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setPhotoPath(mCertFile);
                    mList.add(photoInfo);
                    mPicList.add(photoInfo.getPhotoPath());
                    mFootView.setVisibility(View.GONE);
                }
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    private void initPickerView() {
        Calendar calendar = Calendar.getInstance(); //获取日历类对象
        // 时间选择器
        mPvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        // Year-and-month picker limited to the hundred years up to the current one; non-cyclic
        // wheels stop at the range ends instead of wrapping.
        mPvTime.setCyclic(false);
        mPvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        mPvTime.setTime(new Date());

        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                int year = DateUtils.getYear(date);
                int month = DateUtils.getMonth(date);
                // Shown as the year, a dot, then the month as DateUtils returns it, so month 3
                // gives the year followed by .3; saveSkill sends this text unchanged as gainTime.
                mTvSkillObtainTime.setText(year + "." + month);
            }
        });
    }

    private void initView() {
        mPhotoList = new ArrayList<>(); // 本地图片路径
        mPicList = new ArrayList<>();   // 需要传到服务器的图片路径
        // Delete is hidden when adding because there is no stored skill to remove; in edit mode
        // the fields start from the stored skill, with the time text kept in its stored format.
        if (mIsAdd) {
            mButtonDeleteSkillExprence.setVisibility(View.GONE);
        } else {
            mButtonDeleteSkillExprence.setVisibility(View.VISIBLE);
            if (mResumeSkill != null) {
                mEtSkillCertificateName.setText(mResumeSkill.getSkillName());
                mTvSkillObtainTime.setText(mResumeSkill.getGainTime());
            }
        }
    }

    @OnClick({R.id.img_colose, R.id.img_save, R.id.tv_skill_obtain_time, R.id.img_edit_resume,R.id.button_delete_skill_exprence})
    public void onViewClicked(View view) {
        // Close and delete are guarded against fast double clicks; save is not. The time text and
        // the edit icon both open the same picker, after hiding the keyboard.
        switch (view.getId()) {
            case R.id.img_colose:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.img_save:
                saveSkill(mIsAdd);
                break;
            case R.id.tv_skill_obtain_time:
            case R.id.img_edit_resume:
                hideSoftInput();
                mPvTime.show();
                break;
            case R.id.button_delete_skill_exprence:
                if (!CommonUtil.isFastDoubleClick()) {
                    showDialog();
                }
                break;
        }
    }

    /**
     * EventBus 注册，删除已选图片
     */
    @Subscribe
    public void changeUserResume(ChangeUserResume changeUserResume) {
        // Only event type 13434 is handled; the types this screen itself posts after saving or
        // deleting are ignored here.
        if (changeUserResume.getmTytpe() == 13434) {
            // Each removal is bounds-checked separately because mPicList can be shorter than mList
            // while an upload is still pending.
            if (mList.size() > mPosition) {
                mList.remove(mPosition);
            }
            if (mPicList.size() > mPosition) {
                mPicList.remove(mPosition);
            }
            // Removing the photo frees the single slot, so the add footer is shown again.
            mFootView.setVisibility(View.VISIBLE);
            mPhotoAdapter.notifyDataSetChanged();
        }
    }


    private void saveSkill(boolean isAdd) {

        String times = mTvSkillObtainTime.getText().toString();
        // The name is trimmed, so whitespace alone counts as empty; validation stops at the first
        // missing field with a toast.
        String skillName = mEtSkillCertificateName.getText().toString().trim();

        if (TextUtils.isEmpty(skillName)) {
            ToastUtil(Res.getString(R.string.user_skill_certificate_name));
            return;
        }
        if (TextUtils.isEmpty(times)) {
            ToastUtil(Res.getString(R.string.user_skill_obtain_time));
            return;
        }

        String apiUrl;
        // Add mode inserts and edit mode updates; both send every field as a query parameter on
        // the built URI.
        if (mIsAdd) {
            apiUrl = "https://api.example/api/platform/v1/ResumeRelated/insertSkill";
        } else {
            apiUrl = "https://api.example/api/platform/v1/ResumeRelated/updateSkill";
        }
        Uri.Builder builder = Uri.parse(apiUrl).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("skill_name", skillName);
        // Edit mode needs mResumeSkill to be non-null, as both ids come from it; add mode uses the
        // resume id from the factory argument.
        if (!mIsAdd) {  // 更新
            builder.appendQueryParameter("skill_id", mResumeSkill.getId());
            builder.appendQueryParameter("resume_id", mResumeSkill.getResumeInfoId());
        } else {        // 插入
            builder.appendQueryParameter("resume_id", mResumeId);
        }
        builder.appendQueryParameter("gainTime", times);
        // 图片 URL
        url = ""; //数据清空
        // Joins mPicList with commas and no trailing comma: entries a and b give a,b, a single
        // entry gives just that entry, and an empty list leaves certFile empty.
        if (!mPicList.isEmpty()) {
            for (int i = 0; i < mPicList.size(); i++) {
                if (i == mPicList.size() - 1) {
                    url = url + mPicList.get(i);
                } else {
                    url = url + mPicList.get(i) + ",";
                }
            }
        }
        builder.appendQueryParameter("certFile", url);

        Log.d("builder==", builder.build().getPath());
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        // The tag saveskill is the one onDestroyView cancels.
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "saveskill", 1, BasicRequestResult.class));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onPostExecute(Code resId, Exception e, BasicRequestResult resultInfo, String s) {
                CustomProgressDialog.stopLoading();
                switch (resId) {
                    case SUCESS:
                        // Only the exact status string success is accepted; anything else shows a
                        // mode-specific failure toast and leaves the screen open so the user can
                        // retry.
                        if (resultInfo.getStatus().equals("success")) {
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            ChangeUserResume mChangeUserResume = new ChangeUserResume();
                            mChangeUserResume.setmTytpe(4449201);
                            EventBus.getDefault().post(mChangeUserResume);
                            _mActivity.onBackPressed();
                        } else {
                            if (mIsAdd) {
                                ToastUtil("保存失败了");
                            } else {
                                ToastUtil("更新失败了");
                            }
                        }
                        break;
                    // FAIL and EXCEPTION share one network-error toast; the exception itself is
                    // not shown.
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int pro, long total, long rate, Object obj) {

            }
        });
        taskHelper.execute();
    }

    /**
     * Confirm sits on the negative button and cancel on the neutral one; only confirm calls
     * deleteSkill, and cancel just dismisses the dialog.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.tips));
        builder.setMessage(Res.getString(R.string.did_you_delete_skill_true));
        builder.setNegativeButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteSkill();
            }
        });
        builder.setNeutralButton(Res.getString(R.string.cancel), null);
        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        setDiologTheme(alertDialog);
    }

    /**
     * Only reachable in edit mode, since the delete button is hidden when adding; mResumeSkill
     * must be set, as both ids are read from it.
     */
    private void deleteSkill() {
        String url = "https://api.example/api/platform/v1/ResumeRelated/removeSkillWorkExp";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("resume_id", mResumeSkill.getResumeInfoId());
        builder.appendQueryParameter("skill_id", mResumeSkill.getId());

        Log.d("builder==", builder.build().getPath());
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        // Tagged deletekill, which onDestroyView cancels.
        taskHelper.setTask(new JoneBaseRequestTask<>(_mActivity, builder, "deletekill", 1, BasicRequestResult.class));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onPostExecute(Code resId, Exception e, BasicRequestResult resultInfo, String s) {
                CustomProgressDialog.stopLoading();
                switch (resId) {
                    case SUCESS:
                        // Same success handling as saving, but the event posted uses type 4449200
                        // instead of 4449201.
                        if (resultInfo.getStatus().equals("success")) {
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            ChangeUserResume mChangeUserResume = new ChangeUserResume();
                            mChangeUserResume.setmTytpe(4449200);
                            EventBus.getDefault().post(mChangeUserResume);
                            _mActivity.onBackPressed();
                        } else {
                            ToastUtil("删除失败了");
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int pro, long total, long rate, Object obj) {

            }
        });
        taskHelper.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 相册选图返回
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            // Only the first path is used, matching the single-pick gallery call.
            ArrayList<String> strArray = data.getStringArrayListExtra("data");
            String strPath = "" + strArray.get(0).toString();
            File file = new File(strPath);
            Uri uri = Uri.fromFile(file);
            // The temporary path from PictureUtil is handed to the upload thread, and its file
            // name later forms the remote address.
            saveImagePath = PictureUtil.getTempUri().getPath();
            img_path = file.getPath();
            final PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath("file://" + img_path);
            mList.add(photoInfo);
            mPhotoAdapter.notifyDataSetChanged();
            // With one photo the single slot is full, so the add footer is taken out of the
            // layout.
            if (mList.size() >= 1) {
                mFootView.setVisibility(View.GONE);
            }

            // The upload directory is the fixed prefix plus DateUtils.getDateString(); the success
            // callback builds the remote address from the same prefix and date string.
            PicPostFtpThread thread = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/" + DateUtils.getDateString(), img_path, saveImagePath);
            thread.setUploadSucess(new PicPostFtpThread.uploadSucess() {

                @Override
                public void uploadSucess() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            url = ""; //数据清空
                            // The remote address is the image host, the dated directory and the
                            // temp file's name plus .jpg. Each successful upload adds one entry,
                            // which saveSkill later joins into certFile.
                            url = "https://img.example/" + "o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";
                            mPicList.add(url);
                            CustomProgressDialog.stopLoading();
                        }
                    });
                }

                @Override
                public void upLoadFailued() {
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressDialog.stopLoading();
                            // The failed image never joined mPicList, so only its entry in mList
                            // is removed and the footer is shown again for another pick.
                            mList.remove(photoInfo);
                            mFootView.setVisibility(View.VISIBLE);
                            mPhotoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
            thread.start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPause(getContext());//统计时长
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_jinengzhengshu); //统计页面
        MobclickAgent.onResume(getContext());          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_jinengzhengshu); // 保证 onPageEnd 在 onPause 之前调用
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }

}
