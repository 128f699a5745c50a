/*
 * Shows a form that adds or edits one resume work-experience entry: company name, start and end
 * year-month, and up to four photos. newInstance packs the arguments, onCreate reads them, and
 * onLazyInitView builds the pickers and photo grid and prefills the form from the passed entry.
 * Picked photos appear at once in mList and are uploaded on a background thread. Only successful
 * uploads add a URL to mPicList, which is sent on save. Presenter results arrive in
 * refreshUserWorkerInfo and refreshDeleteInfo. The isEdit and isRecruEdit flags decide whether a
 * back press asks for confirmation first.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotoAdapter;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.mvp.model.enties.AddWorkExperienceSaveBean;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AddWorkExpressContract;
import com.bm.recruit.rxmvp.presenter.AddWorkexpressPresenter;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.permission.PermissionsUtil;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
import com.bm.recruit.witgets.dialog.ApplyIntentionDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加 ---------工作经----------- 添加,编辑
 */

public class AddWorkExperienceFragment extends BaseMvpFragment<AddWorkexpressPresenter>
        implements AddWorkExpressContract.View {

    /**
     * Index of the photo last opened for detail view; a later delete event removes the entry at
     * this index from mList and its URL from mPicList.
     */
    private int mPosition = 0;
    private final int REQUEST_CODE_GALLERY = 10011;
    private FunctionConfig mFunctionConfig;
    private static String RESUMESKILLEXP = "RESUMESKILLEXP";
    private static String USER_ONESELF_ID = "USER_ONESELF_ID";
    private static final String ISNEEDGETID = "ISNEEDGETID";
    private List<PhotoInfo> mList;
    private List<PhotoInfo> mPhotoList;
    /**
     * Remote URLs only, joined into rel_photostr on save. It gains a URL on upload success and
     * loses one on the delete event, matched by value against the photo's path.
     */
    private List<String> mPicList;
    private UserResumeSkillPhotoAdapter mUserResumeSkillPhotoAdapter;
    private View mFootView;
    @Bind(R.id.rv_add_photos)
    RecyclerView rvAddPhotos;

    @Bind(R.id.delete_tv)
    TextView delete_tv;

    @Bind(R.id.edt_conpany_name)
    EditText edtConpanyName;

    @Bind(R.id.tv_select_worketime_one)
    TextView tvSelectWorketimeOne;

    @Bind(R.id.tv_select_worketime_two)
    TextView tvSelectWorketimeTwo;

    @Bind(R.id.img_save)
    TextView img_save;

    /**
     * Sent with save and delete requests and passed to the photo detail screen.
     */
    private String resume_id;
    /**
     * Last accepted start and end text, copied into the saved-change event. They change only on
     * prefill or when a picker choice passes validation.
     */
    private String workerTimeFrom;
    private String workerTimeTo;
    /**
     * Year of the chosen start and end. 0 means none has been set, which turns off the
     * start-before-end check in the pickers.
     */
    private int mStartTime = 0;
    private int mEndTime = 0;
    /**
     * Month of the chosen start and end, paired with mStartTime and mEndTime.
     */
    private int mDateTimeFromDay = 0;
    private int mDateTimeToDay = 0;
    /**
     * Values held before a picker choice, restored when that choice is rejected.
     */
    private int mPreDateTimeToday;
    private int mPreDateTimeFromDay;
    private String img_path;
    private String url = "";
    private String saveImagePath;
    private String mOneSelfId = "";
    private String EnterpriseName = "";
    /**
     * The entry being edited, or null for a new entry. It drives prefill, exp_id on save, delete
     * and the change checks on back press.
     */
    private UserResumeBean.DataBean.ResumeWorkExperienceListBean resume_work_exper;
    private int mPreStartTime;
    private int mPreEndTime;
    private int mCurrentYear;
    private int mCurrentMonth;
    /**
     * Becomes false once a picker choice is made or the company name differs from the loaded one,
     * and onBackPressedSupport then asks before leaving. A successful save or delete and the
     * dialog's save_exit set it back to true.
     */
    private boolean isEdit = true;
    /**
     * While true, a back press also runs dealEqual. It is cleared after a successful save or
     * delete and by save_exit, so the next back press leaves.
     */
    private boolean isRecruEdit = true;
    private boolean isSaveEdit = true;
    private boolean isNeedGetId;


    /**
     * Builds the fragment for a known entry. The bean goes under item_bean, which onCreate reads
     * to prefill the form and enable delete.
     */
    public static AddWorkExperienceFragment newInstance(String resume_id, UserResumeBean.DataBean.ResumeWorkExperienceListBean resumeWorkExperience, String oneSelfId) {
        Bundle args = new Bundle();
        args.putString("resume_id", resume_id);
        args.putString(USER_ONESELF_ID, oneSelfId);
        args.putSerializable("item_bean", resumeWorkExperience);
        AddWorkExperienceFragment fragment = new AddWorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are set for resume_id, RESUMESKILLEXP, ISNEEDGETID and USER_ONESELF_ID but not
     * the item bean, so onCreate reads a null item bean from this instance, and the form opens empty.
     */
    public static AddWorkExperienceFragment newInstance(String resume_id, String resumeWorkExperience,
                                                        String skillSkillType, String oneSelfId, ResumeWorkExperience resumeWorkExperienceList, boolean isNeedGetId) {
        Bundle args = new Bundle();
        args.putString("resume_id", resume_id);
        args.putSerializable(RESUMESKILLEXP, resumeWorkExperienceList);
        args.putBoolean(ISNEEDGETID, isNeedGetId);
        args.putString(AddWorkExperienceFragment.USER_ONESELF_ID, oneSelfId);
        AddWorkExperienceFragment fragment = new AddWorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resume_id = getArguments().getString("resume_id");
        resume_work_exper = (UserResumeBean.DataBean.ResumeWorkExperienceListBean)
                getArguments().getSerializable("item_bean");
        mOneSelfId = getArguments().getString(USER_ONESELF_ID);
        isNeedGetId = getArguments().getBoolean(ISNEEDGETID,false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected AddWorkexpressPresenter getPresenter() {
        return new AddWorkexpressPresenter(_mActivity, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != deleteEmplotipDialog) {
            deleteEmplotipDialog.dismiss();
        }
        if (null != emplotipDialog) {
            emplotipDialog.dismiss();
        }
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true) //开启相机
                .setEnableEdit(false)    //开启编辑功能
                .setEnablePreview(true) //开启预览功能
                .setEnablePreview(true)
                .build();

        mPhotoList = new ArrayList<>();
        mPicList = new ArrayList<>();
        // The footer is the add-photo tile shown after the photos in the grid, and its taps open
        // the gallery.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.add_skill_photo_footview, null);
        Calendar calendar = Calendar.getInstance();
        // Both pickers choose only a year and month, from 20 years before the current year up to
        // the current year. The listeners below still reject later months within the current year.
        pvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        pvTime.setCyclic(false);
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        //初始化末
        pvTime1 = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        pvTime1.setCyclic(false);
        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime1.setTime(new Date());
        /**
         ///////////////////工作经历////////////
         */
        mList = new ArrayList<>();
        // Four columns with vertical scrolling off, so the grid grows to show every photo and the
        // add tile inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Tile side in pixels is the screen width minus 75dp, split over four columns. For
        // example, at 1080 px wide and density 3: (1080 - 225) / 4 = 213 by integer division.
        int widthPix = (DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth() - DensityUtil.dip2px(_mActivity, 75)) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widthPix, widthPix);
        RelativeLayout relayContainer = (RelativeLayout) mFootView.findViewById(R.id.add_photo_relay);
        relayContainer.setLayoutParams(params);
        mUserResumeSkillPhotoAdapter = new UserResumeSkillPhotoAdapter(_mActivity, mList);
        rvAddPhotos.setLayoutManager(gridLayoutManager);
        // The same four columns with 15dp spacing, matching the tile width computed above.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(4, DensityUtil.dip2px(_mActivity, 15), true);
        rvAddPhotos.addItemDecoration(itemDecoration);
        rvAddPhotos.setAdapter(mUserResumeSkillPhotoAdapter);
        // The footer is added after setAdapter, so it stays the last cell after every photo.
        mUserResumeSkillPhotoAdapter.addFooter(mFootView);

        // A non-empty oneself id and a loaded bean show the delete button, since deleteInfo reads
        // exp_id from the bean.
        if (!TextUtils.isEmpty(mOneSelfId) && resume_work_exper != null) {
            delete_tv.setVisibility(View.VISIBLE);
        }

        //初始化工作经历数据
        try {
            if (resume_work_exper != null) {
                if (resume_work_exper.getEnterprise() != null) {
                    edtConpanyName.setText(resume_work_exper.getEnterprise().getEnterpriseName());
                }

                if (!TextUtils.isEmpty(resume_work_exper.getDateFrom())) {
                    tvSelectWorketimeOne.setText(resume_work_exper.getDateFrom());
                    String startTime = resume_work_exper.getDateFrom();
                    if (startTime != null && startTime.length() > 5) {
                        // Dates are expected as "yyyy.M" or similar. The first four characters are
                        // the year and everything after the fifth is the month, so "2019.7" gives
                        // 2019 and 7. A shorter string is not parsed.
                        String year = startTime.substring(0, 4);
                        String month = startTime.substring(5, startTime.length()).trim();
                        mStartTime = Integer.parseInt(year);
                        mDateTimeFromDay = Integer.parseInt(month);
                    }
                }

                if (!TextUtils.isEmpty(resume_work_exper.getDateTo())) {
                    tvSelectWorketimeTwo.setText(resume_work_exper.getDateTo());
                    String endTime = resume_work_exper.getDateTo();
                    // The end date is parsed the same way as the start, into mEndTime and
                    // mDateTimeToDay.
                    if (endTime != null && endTime.length() > 5) {
                        String year = endTime.substring(0, 4);
                        String month = endTime.substring(5, endTime.length()).trim();
                        mEndTime = Integer.parseInt(year);
                        mDateTimeToDay = Integer.parseInt(month);
                    }
                }

                // Keeps the prefilled texts, so the saved-change event carries them even if no
                // picker is used.
                workerTimeFrom = tvSelectWorketimeOne.getText().toString();
                workerTimeTo = tvSelectWorketimeTwo.getText().toString();

                // Each stored photo goes into both lists, its URL as-is in mPicList and as a
                // PhotoInfo path in mList, so a later delete can match one to the other.
                if (resume_work_exper.getRelPhotos() != null && !resume_work_exper.getRelPhotos().isEmpty()) {
                    mPicList.addAll(resume_work_exper.getRelPhotos());
                    for (String path : resume_work_exper.getRelPhotos()) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath(path);
                        mList.add(photoInfo);
                    }
                    showOrHideFootView();
                    mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception ex) {}

        // The current year and month bound both pickers. Calendar.MONTH counts January as 0, so +1
        // gives 1 for January.
        mCurrentYear = calendar.get(Calendar.YEAR);
        mCurrentMonth = calendar.get(Calendar.MONTH) + 1;

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // isEdit is cleared before validation, so even a rejected choice counts as a
                // change for the back-press prompt.
                isEdit = false;
                mPreStartTime = mStartTime;
                mPreDateTimeFromDay = mDateTimeFromDay;
                mStartTime = DateUtils.getYear(date);
                mDateTimeFromDay = DateUtils.getMonth(date);
                // Rejects a month after the current one. With current month 5 of year Y, picking
                // Y.6 restores the previous values and shows a toast.
                if (mStartTime > mCurrentYear || (mStartTime == mCurrentYear && mDateTimeFromDay > mCurrentMonth)) {
                    mStartTime = mPreStartTime;
                    mDateTimeFromDay = mPreDateTimeFromDay;
                    Toast.makeText(_mActivity, "时间不能晚于当前月份", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Rejects a start after the end, but only once an end year exists (mEndTime != 0).
                // With end Y.3, start Y.8 is rolled back; start Y.3 passes because equal months
                // are allowed.
                if ((mStartTime > mEndTime && mEndTime != 0) || (mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mEndTime != 0)) {
                    mStartTime = mPreStartTime;
                    mDateTimeFromDay = mPreDateTimeFromDay;
                    Toast.makeText(_mActivity, Res.getString(R.string.mosts), Toast.LENGTH_SHORT).show();
                } else {
                    // Only an accepted choice reaches the text, written as year.month without
                    // padding, so month 7 of Y shows as Y.7.
                    tvSelectWorketimeOne.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date));
                    workerTimeFrom = tvSelectWorketimeOne.getText().toString();
                }
            }
        });

        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                isEdit = false;
                mPreEndTime = mEndTime;
                mPreDateTimeToday = mDateTimeToDay;
                mEndTime = DateUtils.getYear(date);
                mDateTimeToDay = DateUtils.getMonth(date);
                // The end picker applies the same current-month limit as the start picker.
                if (mEndTime > mCurrentYear || (mEndTime == mCurrentYear && mDateTimeToDay > mCurrentMonth)) {
                    mEndTime = mPreEndTime;
                    mDateTimeToDay = mPreDateTimeToday;
                    Toast.makeText(_mActivity, "时间不能晚于当前月份", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same order rule, seen from the end. With start Y.5, end Y.2 rolls back. With
                // no start set, mStartTime is 0 and never exceeds the end.
                if ((mStartTime > mEndTime && mEndTime != 0) || (mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mEndTime != 0)) {
                    mEndTime = mPreEndTime;
                    mDateTimeToDay = mPreDateTimeToday;
                    Toast.makeText(_mActivity, Res.getString(R.string.mosts), Toast.LENGTH_SHORT).show();
                } else {
                    tvSelectWorketimeTwo.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date));
                    workerTimeTo = tvSelectWorketimeTwo.getText().toString();
                }
            }
        });

        // Saving runs through saveUserSkillInfo, which guards against double taps before
        // validating.
        img_save.setOnClickListener(saveUserSkillInfo);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the tap only requests it, and the user must tap again
                // after granting it.
                if (PermissionsUtil.lacksPermission(_mActivity, android.Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(_mActivity, android.Manifest.permission.CAMERA);
                } else {
                    // Opens the gallery for one photo while fewer than four are shown. The pick
                    // comes back in onActivityResult.
                    if (mList.size() < 4) {
                        PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                    } else {
                        mFootView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        mUserResumeSkillPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
                // mPosition records the tapped photo, so the delete event from the detail screen
                // removes that same entry.
                if (!CommonUtil.isFastDoubleClick()) {
                    mPosition = position;
                    start(UserResumeSkillPhotoDetailFragment.newInstance(resume_id, "",
                            mUserResumeSkillPhotoAdapter.getmList().get(position).getPhotoPath(), true));
                }
            }

        });

        // setData runs after the watcher is attached. It writes the loaded name back, which the
        // watcher sees as unchanged, so isEdit stays true.
        initTextChangeListener();
        setData(resume_work_exper);

    }

    /**
     * Writes the entry's name and dates into the fields and records EnterpriseName. For a loaded
     * entry this repeats the prefill with the same text. A null entry leaves everything untouched.
     */
    private void setData(UserResumeBean.DataBean.ResumeWorkExperienceListBean vale) {
        if (vale != null) {
            if (vale.getEnterprise() != null) {
                EnterpriseName = vale.getEnterprise().getEnterpriseName();
                edtConpanyName.setText(EnterpriseName);
            }
            if (!StringUtils.isEmpty(vale.getDateFrom())) {
                tvSelectWorketimeOne.setText(vale.getDateFrom());
            }
            if (!StringUtils.isEmpty(vale.getDateTo())) {
                tvSelectWorketimeTwo.setText(vale.getDateTo());
            }
        }
    }


    /**
     * Hides the footer (gone) at four or more photos and shows it below four. Every change to
     * mList needs this call followed by notifyDataSetChanged.
     */
    private void showOrHideFootView() {
        //判断图片是否超过最大数量
        if (mList.size() >= 4) {
            ViewUtils.setViewGone(mFootView);
        } else {
            ViewUtils.setViewVisable(mFootView);
        }
    }


    //工作经历功能
    public void saveUserSkillWorkExpress() {
        // Checks run in the order name, start, end, and stop at the first empty field with its own
        // toast. The name check uses trimmed text, but company_name is sent untrimmed.
        String companyName = edtConpanyName.getText().toString();
        if (TextUtils.isEmpty(edtConpanyName.getText().toString().trim())) {
            Toast.makeText(_mActivity, Res.getString(R.string.please_input_comoany_join_name), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvSelectWorketimeOne.getText().toString())) {
            Toast.makeText(_mActivity, Res.getString(R.string.jon_company_workertime_from), Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvSelectWorketimeTwo.getText().toString())) {
            Toast.makeText(_mActivity, Res.getString(R.string.jon_company_workertime_to), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> mMap = new HashMap<>();
        mMap.put("appkey", "YOUR_APP_KEY");
        mMap.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mMap.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mMap.put("resume_id", resume_id);
        mMap.put(Constant.skill_real_id, "");
        // exp_id depends on the entry. A loaded entry with an id sends that id. A loaded entry
        // without one sends no exp_id key at all. No entry sends an empty value.
        if (resume_work_exper != null) {
            if (!StringUtils.isEmpty(resume_work_exper.getId())) {
                mMap.put("exp_id", "" + resume_work_exper.getId());
            }
        } else {
            mMap.put("exp_id", "");
        }
        mMap.put("company_name", companyName);
        mMap.put("date_from", tvSelectWorketimeOne.getText().toString());
        mMap.put("date_to", tvSelectWorketimeTwo.getText().toString());
        // url is reset first because the upload callback shares this field. Each URL is followed
        // by a comma, so ["a","b"] gives "a,b," and an empty list gives an empty string.
        url = "";
        if (!mPicList.isEmpty()) {
            for (String and : mPicList) {
                url += and + ",";
            }
        }
        mMap.put("rel_photostr", url);
        getPresenter().saveUserWorkExpress(mMap);
    }

    View.OnClickListener saveUserSkillInfo = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The double-tap check drops rapid repeat taps, so one tap sends at most one save
            // request.
            if (!CommonUtil.isFastDoubleClick()) {
                hideSoftInput();
                saveUserSkillWorkExpress();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery result is handled. Just the first returned path is used, since the
        // gallery was opened in single-pick mode.
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            List<String> paths = data.getStringArrayListExtra("data");
            File file = new File("" + paths.get(0).toString());
            Uri.fromFile(file);
            // Each pick takes a new temp path, and its file name later forms the uploaded URL.
            saveImagePath = PictureUtil.getTempUri().getPath();
            img_path = file.getPath();
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath("file://" + img_path);
            mList.add(photoInfo);
            showOrHideFootView();
            mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
            // This upload's own temp file names its URL, though a later pick replaces the field.
            final String savePath = saveImagePath;
            //提交图片
            PicPostFtpThread mUploadImg = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/"
                    + DateUtils.getDateString(), img_path, saveImagePath);
            // Both callbacks hand their work to enqueueAction before touching the lists, the grid
            // or the loading dialog.
            mUploadImg.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                @Override
                public void uploadSucess() {

                    enqueueAction(() -> {
                        url = "";
                        // The remote URL is built from the date string and the temp file name; it
                        // joins mPicList only on success and only while the photo is still shown,
                        // and becomes the photo's path, as for stored photos, so a delete finds it.
                        url = "https://img.jobsite.example/o/img/article/yyyymm/"
                                + DateUtils.getDateString()
                                + FileUtils.getFileName(savePath) + ".jpg";
                        if (mList.contains(photoInfo)) {
                            photoInfo.setPhotoPath(url);
                            mPicList.add(url);
                        }
                        CustomProgressDialog.stopLoading();
                    });
                }

                @Override
                public void upLoadFailued() {
                    enqueueAction(() -> {
                        CustomProgressDialog.stopLoading();
                        // Drops the failed file's local preview from mList; mPicList keeps only
                        // the uploaded URLs.
                        mList.remove(photoInfo);
                        showOrHideFootView();
                        mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
                    });
                }
            });
            // The upload runs on its own thread, so the preview is already in the grid while it is
            // in progress.
            mUploadImg.start();
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    private RedPacketTipDialog mRedPacketTipDialog;
    private final Handler mHandler = new Handler();

    /**
     * Reuses one dialog across saves and only updates the amount before showing it.
     */
    public void dialogRedPackage(String money) {
        if (mRedPacketTipDialog == null) {
            mRedPacketTipDialog = new RedPacketTipDialog(_mActivity);
        }
        mRedPacketTipDialog.setGodNum(money);
        mRedPacketTipDialog.show(1);
    }

    @OnClick({R.id.rl_back, R.id.tv_select_worketime_one, R.id.tv_select_worketime_two, R.id.delete_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_tv:
                if (!CommonUtil.isFastDoubleClick()) {
                    showDialog();
                }
                break;

            case R.id.rl_back:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    // Goes through the activity so onBackPressedSupport can still show the
                    // unsaved-changes prompt.
                    _mActivity.onBackPressed();
                }
                break;

            case R.id.tv_select_worketime_one:
                hideSoftInput();
                pvTime.show();
                break;
            case R.id.tv_select_worketime_two:
                hideSoftInput();
                pvTime1.show();
                break;
            default:
                break;
        }
    }

    private TimePickerView pvTime;//工作经历开始时间
    private TimePickerView pvTime1;//工作经历结束时间


    @Override
    public boolean onBackPressedSupport() {
        super.onBackPressedSupport();
        if (isRecruEdit) {
            if (!dealEqual()) {
                showExitDialog();
                return true;
            }
        }
        if (!isEdit) {
            showExitDialog();
            return true;
        }
        return false;
    }


    /**
     * For a new entry, returns true only when all three fields are empty. For a loaded entry with
     * a name and both dates, returns true when at least one of name, start or end still equals its
     * loaded value. A loaded entry missing any of these always gives false.
     */
    private boolean dealEqual() {
        if (resume_work_exper == null) {
            if (!StringUtils.isEmpty(edtConpanyName.getText().toString())
                    || !StringUtils.isEmpty(tvSelectWorketimeOne.getText().toString())
                    || !StringUtils.isEmpty(tvSelectWorketimeTwo.getText().toString())) {
                return false;
            }
        } else {
            if ((resume_work_exper != null && resume_work_exper.getEnterprise() != null
                    && !StringUtils.isEmpty(resume_work_exper.getEnterprise().getEnterpriseName()) && resume_work_exper.getDateFrom() != null
                    && resume_work_exper.getDateTo() != null)) {
                if (resume_work_exper.getEnterprise().getEnterpriseName().equals(edtConpanyName.getText().toString()) ||
                        resume_work_exper.getDateFrom().equals(tvSelectWorketimeOne.getText().toString()) ||
                        resume_work_exper.getDateTo().equals(tvSelectWorketimeTwo.getText().toString())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    private void initTextChangeListener() {
        edtConpanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks an edit only for a loaded entry with a name and start date, and only when
                // the text is non-empty and differs from the loaded name.
                if (resume_work_exper != null && resume_work_exper.getEnterprise() != null && !StringUtils.isEmpty(resume_work_exper.getEnterprise().getEnterpriseName())
                        && resume_work_exper.getDateFrom() != null && !TextUtils.isEmpty(s) && !s.toString().equals(resume_work_exper.getEnterprise().getEnterpriseName())) {
                    isEdit = false;
                }
            }
        });
    }

    private ApplyIntentionDialog emplotipDialog;

    public void showExitDialog() {
        // A new dialog is made on every call and kept in emplotipDialog so onDestroyView can
        // dismiss it.
        emplotipDialog = new ApplyIntentionDialog(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "还未保存该工作经验，你确认要退出吗？");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.img_colose:
                    case R.id.exit:
                        emplotipDialog.dismiss();
                        isSaveEdit = true;
                        break;
                    case R.id.save_exit:
                        emplotipDialog.dismiss();
                        // Setting isEdit and clearing isRecruEdit before onBackPressed makes
                        // onBackPressedSupport return false, so this back press leaves without the
                        // prompt.
                        isEdit = true;
                        isRecruEdit = false;
                        isSaveEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
    }


    private ApplyIntentionDialog deleteEmplotipDialog;

    private void showDialog() {
        // Kept in a field so onDestroyView can dismiss it. Only save_exit goes on to send the
        // delete.
        deleteEmplotipDialog = new ApplyIntentionDialog(_mActivity);
        deleteEmplotipDialog.setText(R.id.tip_message_tv, "是否删除此工作信息");
        deleteEmplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        deleteEmplotipDialog.show();
        deleteEmplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.img_colose:
                    case R.id.exit:
                        deleteEmplotipDialog.dismiss();
                        break;
                    case R.id.save_exit:
                        deleteEmplotipDialog.dismiss();
                        deleteInfo();
                        break;
                }
            }
        });
    }

    /**
     * Needs a loaded entry, since exp_id comes from it; delete_tv is shown only when one exists.
     * The result comes back in refreshDeleteInfo.
     */
    public void deleteInfo() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("appkey", "YOUR_APP_KEY");
        mMap.put("client_id", UserUtils.getDeviceIds(_mActivity));
        mMap.put("token", AbSharedUtil.getString(_mActivity, "token"));
        mMap.put(Constant.skill_real_id, "");
        mMap.put("resume_id", resume_id);
        mMap.put("exp_id", resume_work_exper.getId());
        getPresenter().deleteInfo(mMap);
    }


    @Subscribe
    public void changeUserResume(AddWorkChangeBean vale) {
        // Type 13434 is the event handled here; it drops the photo at mPosition and its URL, which
        // is the photo's path once uploaded (a photo still uploading has none yet).
        if (vale.getmTytpe() == 13434) {
            // The size check skips removal when mPosition no longer points into the list, but the
            // footer and grid are refreshed either way.
            if (mList.size() > mPosition) {
                mPicList.remove(mList.remove(mPosition).getPhotoPath());
            }
            showOrHideFootView();
            mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_work_experience_view;
    }

    @Override
    public void refreshUserWorkerInfo(AddWorkExperienceSaveBean vale) {
        // On success the flags are reset so the coming back press is not intercepted. An event of
        // type 232332245 then carries the returned id, both dates, the trimmed name and the
        // adapter's photo list.
        if (vale.getStatus().equals("success")) {
            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
            isEdit = true;
            isRecruEdit = false;
            AddWorkChangeBean addWorkChangeBean = new AddWorkChangeBean();
            addWorkChangeBean.setmTytpe(232332245);
            if(vale.getData()!=null) {
                addWorkChangeBean.setResumeId(vale.getData().getId());
            }
            addWorkChangeBean.setUserHaveSchoolTimeFrom(workerTimeFrom);
            addWorkChangeBean.setUserHaveSchoolTimeTo(workerTimeTo);
            addWorkChangeBean.setuserCompanyName(edtConpanyName.getText().toString().trim());
            addWorkChangeBean.setPhotoInfo(mUserResumeSkillPhotoAdapter.getmList());
            EventBus.getDefault().post(addWorkChangeBean);
            isSaveEdit = false;

            // A money value that is present and not "0" shows the red-packet dialog for 2000 ms
            // before leaving. Otherwise the screen leaves at once.
            String money = vale.getMoney();
            if (!StringUtils.isEmpty(money)) {
                if (!money.equals("0")) {
                    dialogRedPackage(money);
                    if (mHandler != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRedPacketTipDialog.dismiss();
                                _mActivity.onBackPressed();
                            }
                        }, 2000);
                    }
                } else {
                    _mActivity.onBackPressed();
                }
            } else {
                _mActivity.onBackPressed();
            }
        } else {
            // On failure the save listener is set again and a toast shown, and the form keeps what
            // was entered.
            img_save.setOnClickListener(saveUserSkillInfo);
            Toast.makeText(_mActivity, "保存失败了", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void refreshDeleteInfo(AddWorkExperienceSaveBean vale) {
        // On success the flags are reset, an event of type 321212245 with no other data is posted,
        // and the screen leaves. Failure shows the same toast as a failed save.
        if (vale.getStatus().equals("success")) {
            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
            isEdit = true;
            isRecruEdit = false;
            AddWorkChangeBean addWorkChangeBean = new AddWorkChangeBean();
            addWorkChangeBean.setmTytpe(321212245);
            EventBus.getDefault().post(addWorkChangeBean);
            isSaveEdit = false;
            _mActivity.onBackPressed();
        } else {
            img_save.setOnClickListener(saveUserSkillInfo);
            Toast.makeText(_mActivity, "保存失败了", Toast.LENGTH_SHORT).show();
        }
    }
}
