/*
 * Shows and edits a job seeker's basic profile: name, gender, birth year, highest education, years
 * worked and avatar. After lazy view setup, showUserInfo asks the presenter for the stored
 * profile, and refreshBasicResumeInfo keeps it in microData and fills the form. A shared
 * three-wheel picker writes its choices straight into the text views, and saving validates those
 * views and sends them through the presenter. refreshSaveBasicInfo then routes on the befrom
 * argument. The flags isEdit and isRecruEdit, together with dealEqual, decide whether back shows
 * an unsaved-changes dialog, and the avatar goes through a gallery result, an upload thread and a
 * second presenter call.
 */
package com.bm.recruit.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.AddWorkChangeBean;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.ResumeBasicBean;
import com.bm.recruit.mvp.model.enties.platform.CardItemBean;
import com.bm.recruit.mvp.model.enties.platform.ShopSignupJudge;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.UserResumeJobStatusActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.YoulanShopSigninFragment;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.MyUserBasicResumeContract;
import com.bm.recruit.rxmvp.data.model.MicroResumeData;
import com.bm.recruit.rxmvp.presenter.UserBasicResumePresenter;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.pickview.CustomListener;
import com.bm.recruit.util.pickview.OnOptionsSelectListener;
import com.bm.recruit.util.pickview.OptionsPickerBuilder;
import com.bm.recruit.util.pickview.OptionsPickerView;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.ApplyIntentionDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.RedPacketTipDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.collection.GrowingIO;
import com.nineoldandroids.view.animation.AnimatorProxy;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 基本资料
 */
public class MyUserBasicResumeInfoFragment extends BaseMvpFragment<UserBasicResumePresenter> implements PicPostFtpThread.uploadSucess, MyUserBasicResumeContract.View {

    /**
     * TYPE_BASE_INFO is passed to UserResumeJobStatusActivity after a save. TYPE_PERSON_TYPE is
     * compared with the INTO_PERSON_TYPE argument to open the platform screen instead of going
     * back.
     */
    public static final int TYPE_BASE_INFO = 1;
    public static final int TYPE_PERSON_TYPE = 2;
    private ApplyIntentionDialog emplotipDialog;
    private RedPacketTipDialog mRedPacketTipDialog;
    /**
     * isEdit stays true until the user changes a field, and false makes back show the exit dialog.
     * isRecruEdit enables the dealEqual check on back and is turned off after a save or after
     * choosing to leave.
     */
    private boolean isEdit = true;
    private boolean isRecruEdit = true;
    /**
     * Becomes true after a successful save and lets dealEqual accept an empty stored work-years
     * value.
     */
    private boolean isSaveStutas = false;
    private boolean isSaveEdit = true;
    /**
     * Runs the delayed close after the red-packet dialog. onDestroyView clears its queue so that
     * close cannot fire after the view is gone.
     */
    private final Handler mHandler = new Handler();
    private ShopSignupJudge mShopSignupJudge;
    private String mStore_id;

    @Override
    protected int getLayoutId() {
        return R.layout.my_resume_user_head_basic;
    }


    /**
     * The INTO_PERSON_TYPE key is not set here, so onCreate reads 0 for it and the person-type
     * branch after saving is never taken.
     */
    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int interntype, String jobAgentId) {
        Bundle args = new Bundle();
        args.putString("befrom", befrom);
        args.putInt("updateresume", interntype);
        args.putString("job_agent_id", jobAgentId);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 通过befrom 进入个人资料
     *
     * @param befrom
     */
    public static MyUserBasicResumeInfoFragment newInstance(String befrom, int interntype, int persontype) {
        // Passing TYPE_PERSON_TYPE as persontype makes a successful save open
        // PlatformForFragmentActivity instead of going back.
        Bundle args = new Bundle();
        args.putString("befrom", befrom);
        args.putInt("updateresume", interntype);
        args.putInt("INTO_PERSON_TYPE", persontype);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Year and month taken from the last pick of the year-month TimePickerView. The mPre fields
     * hold the values from before that pick.
     */
    private int mStartTime = 0;
    private int mEndTime = 0;
    private int mDateTimeFromDay = 0;
    private int mDateTimeToDay = 0;
    private int mPreStartTime;
    private int mPreEndTime;
    private int mPreDateTimeFromDay;
    private int mPreDateTimeToDay;

    @Bind(R.id.fl_close)
    FrameLayout mFlClose;
    @Bind(R.id.tv_title)
    TextView mTitle;


    /***基本信息***/
    private String userName;
    /**
     * Backs the single-wheel education picker. Its listener reads the chosen text back from this
     * list by index.
     */
    private ArrayList<String> mlist;
    private ArrayList<String> mListUserWorkTimes;
    TaskHelper<ResumeBasicBean, String> saveUserResumeInfo;
    @Bind(R.id.sri_circle_avator)
    SelectableRoundedImageView sri_circle_avator;
    private String savePath;//上传截图的路径
    private AlertDialog dialog;
    @Bind(R.id.edit_user_name)
    EditText editUserName;
    private AddWorkChangeBean cha;
    @Bind(R.id.hint_tv)
    TextView hint_tv;


    @Bind(R.id.work_time)
    LinearLayout work_time;
    @Bind(R.id.high_educat)
    LinearLayout high_educat;
    @Bind(R.id.birth_year_month)
    LinearLayout birth_year_month;
    @Bind(R.id.choose_educat_tv)
    TextView choose_educat_tv;
    @Bind(R.id.birth_year_month_tv)
    TextView birth_year_month_tv;
    @Bind(R.id.work_year_tv)
    TextView work_year_tv;


    @Bind(R.id.sex_label_tv)
    TextView sex_label_tv;
    @Bind(R.id.man_tv)
    TextView man_tv;
    @Bind(R.id.woman_tv)
    TextView woman_tv;
    @Bind(R.id.space_content_tv)
    TextView space_content_tv;
    @Bind(R.id.user_head_tip)
    TextView user_head_tip;
    @Bind(R.id.base_info_phone_tv)
    TextView base_info_phone_tv;
    @Bind(R.id.bg_check_tv)
    ImageView bg_check_tv;


    private int mBirthYear;
    private int mBirthMonth;
    private String mBeFrom = "";
    private String mGender = "";
    private String hightEducation = "";
    private String workYear = "";
    private String year_month = "";
    private String img_path;
    private final int REQUEST_CODE_GALLERY = 1001;                    //相册
    private int mUpdateResumeFromRecruitment;
    private boolean switchSexFlag = false;
    /**
     * onCreate overwrites the -1 with Bundle.getInt, which returns 0 when the key is missing. So
     * only the factory that takes persontype leaves a meaningful value here.
     */
    private int into_person_type = -1; //据此判断进入哪个逻辑页面
    private MicroResumeData.Data microData;    //简历信息
    private String mAgentId = "";

    private static String USERRESME = "USERRESME";
    private String getYear_month = "";
    private String currentYear_month = "";
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvTime;
    private com.bigkoo.pickerview.OptionsPickerView pvUserWorkTime;
    private com.bigkoo.pickerview.OptionsPickerView pvUserEducation;
    /**
     * These three lists are filled once by getCardData and serve as the wheels of pvCustomOptions.
     * Wheel positions and the lookups in setUserInfo are indices into them.
     */
    private ArrayList<CardItemBean> cardItem = new ArrayList<>();
    private ArrayList<String> highEdu_List = new ArrayList<>();
    private ArrayList<String> workYear_List = new ArrayList<>();
    /**
     * These are the default wheel positions. Index 2 selects "高中" and "4~5年". In the 119-entry
     * year list that starts 118 years back, index 96 selects the year 22 years before the current
     * one.
     */
    private int highEdu_index_position = 2;
    private int workYear_index_position = 2;
    private int birthYear_index_position = 96;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle getters return null or 0 for missing keys. With the first factory,
        // into_person_type is 0, and mStore_id and mShopSignupJudge stay null unless the arguments
        // also carry "store_id" and the SHOPSIGNUPJUDGE entry.
        mBeFrom = getArguments().getString("befrom");
        mUpdateResumeFromRecruitment = getArguments().getInt("updateresume");
        into_person_type = getArguments().getInt("INTO_PERSON_TYPE");
        // SHOPSIGNUPJUDGE is a static field, so it is already initialized here even though it is
        // declared further down.
        mShopSignupJudge = (ShopSignupJudge) getArguments().getSerializable(SHOPSIGNUPJUDGE);
        mStore_id = getArguments().getString("store_id");
        mAgentId = getArguments().getString("job_agent_id", "");

    }


    private static String SHOPSIGNUPJUDGE = "shopsignupjudge";

    /**
     * This bundle carries none of the keys onCreate reads except through defaults. mBeFrom and
     * mStore_id come out null, the ints come out 0, and mAgentId is "".
     */
    public static MyUserBasicResumeInfoFragment newInstance(UserResumeInfos userResumeInfos) {
        Bundle args = new Bundle();
        args.putSerializable(USERRESME, userResumeInfos);
        MyUserBasicResumeInfoFragment fragment = new MyUserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // cha is the event posted to other EventBus subscribers after an avatar change, or after a
        // save whose befrom has no dedicated RefreshUrl code.
        cha = new AddWorkChangeBean();
        cha.setmTytpe(1244);          //修改个人基本资料


        // Order matters here. getCardData must fill the lists before initCustomOptionPicker hands
        // them to the three-wheel picker, and showUserInfo goes last so that setUserInfo's index
        // lookups find filled lists when the reply arrives.
        initToolBar();
        hightEducation();
        bitthYearMonth();
        workTime();
        initTextChangeListener();
        listenerEditText();
        getCardData();
        initCustomOptionPicker();

        showUserInfo();
    }

    private void initToolBar() {
        mTitle.setText("基本资料");
        mFlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button routes through the activity's back handling, so the
                // unsaved-change checks in onBackPressedSupport still apply.
                _mActivity.onBackPressed();
            }
        });
    }

    private boolean isClearEdit = true;

    private void initTextChangeListener() {
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the profile loads, typing never marks the form as edited. After it loads,
                // any non-empty text that differs from the stored full name sets isEdit to false,
                // while emptying the field does not.
                if (microData == null) return;
                if (!TextUtils.isEmpty(s)) {
                    if (!s.toString().equals(microData.getFullName())) {
                        isEdit = false;
                    }
                }
            }
        });
    }


    /**
     * 显示用户信息
     */
    private void setUserInfo() {
        // Does nothing until refreshBasicResumeInfo has stored a non-null profile.
        if (microData != null) {
            if (!TextUtils.isEmpty(microData.getAvatar())) {
                setUserAvator(microData.getAvatar());
                // The tip text and color switch between the change-avatar prompt and the call to
                // add one, depending on whether an avatar URL is stored.
                user_head_tip.setText("点击修改头像");
                user_head_tip.setTextColor(Color.parseColor("#354242"));
            } else {
                user_head_tip.setText("头像，一份好工作的开始");
                user_head_tip.setTextColor(Color.parseColor("#25BFA7"));
            }

            if (!TextUtils.isEmpty(microData.getMobile())) {
                base_info_phone_tv.setText(microData.getMobile());
                bg_check_tv.setVisibility(View.VISIBLE);
            } else {
                bg_check_tv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(microData.getFullName())) {
                setShowHint(true);
                editUserName.setText(microData.getFullName());
            }

            // Moves the caret to the end of whatever name is now shown, or to position 0 when the
            // field is empty.
            editUserName.setSelection(editUserName.getText().toString().length());
            //性别
            if (!TextUtils.isEmpty(microData.getGender())) {
                // With a stored gender, only the matching chip stays visible and switchSexFlag is
                // set, so the next tap on that chip clears the choice. A value other than "男" or
                // "女" shows the label but leaves the chips untouched.
                mGender = microData.getGender();
                switchSexFlag = true;
                sex_label_tv.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(mGender)) {
                    if (mGender.equals("男")) {

                        man_tv.setVisibility(View.VISIBLE);
                        woman_tv.setVisibility(View.GONE);
                        space_content_tv.setVisibility(View.GONE);
                    } else if (mGender.equals("女")) {
                        man_tv.setVisibility(View.GONE);
                        woman_tv.setVisibility(View.VISIBLE);
                        space_content_tv.setVisibility(View.GONE);
                    }
                }
            } else {
                switchSexFlag = false;
                man_tv.setVisibility(View.VISIBLE);
                woman_tv.setVisibility(View.VISIBLE);
                sex_label_tv.setVisibility(View.GONE);
                space_content_tv.setVisibility(View.VISIBLE);
            }


            if (!TextUtils.isEmpty(microData.getBirthYear())) {
                // Seeding mBirthYear from the stored year means a save without touching the picker
                // resends that year instead of "".
                mBirthYear = Integer.parseInt(microData.getBirthYear());
                getYear_month = microData.getBirthYear() + "年";
                currentYear_month = microData.getBirthYear();
                birth_year_month_tv.setText(microData.getBirthYear() + "年");

                String birthYear_ = microData.getBirthYear();
                if (birthYear_ != null) {
                    // The match is on the bean id. For example, a stored "1990" matches the
                    // CardItemBean built with id "1990", and its index becomes the year wheel's
                    // position; with no match, the default of 96 stays.
                    if (cardItem.size() > 0) {
                        for (int i = 0; i < cardItem.size(); i++) {
                            if (birthYear_.equals(cardItem.get(i).getId() + "")) {
                                birthYear_index_position = i;
                                break;
                            }
                        }
                    }
                }
            }


            if (!TextUtils.isEmpty(microData.getStartWorkingYear())) {
                work_year_tv.setText(microData.getStartWorkingYear());


                String workYear_time = microData.getStartWorkingYear();
                if (workYear_time != null) {
                    if (workYear_List != null && workYear_List.size() > 0) {
                        for (int i = 0; i < workYear_List.size(); i++) {
                            // This is an exact text match against the four work-year labels. A
                            // stored value outside them keeps the default index 2.
                            if (workYear_time.equals(workYear_List.get(i).toString())) {
                                workYear_index_position = i;
                                break;
                            }
                        }
                    }
                }
            }


            if (!TextUtils.isEmpty(microData.getLastEducationTitle())) {
                choose_educat_tv.setText(microData.getLastEducationTitle() + "");

                String eduContent = microData.getLastEducationTitle();
                if (eduContent != null) {
                    if (highEdu_List.size() > 0) {
                        for (int i = 0; i < highEdu_List.size(); i++) {
                            if (eduContent.equals(highEdu_List.get(i).toString())) {
                                highEdu_index_position = i;
                                break;
                            }
                        }
                    }
                }


            }

            // Positions all three wheels so the picker opens on the profile's current values.
            if (pvCustomOptions != null) {
                pvCustomOptions.setSelectOptions(birthYear_index_position, highEdu_index_position, workYear_index_position);
            }


        }


    }

     /**
     * 更新用户头像
     */
    private void setUserAvator(String avator) {
        // Loads through the application context and falls back to the default avatar image if the
        // load fails.
        Glide.with(MyApplication.getContext()).load(avator).error(R.mipmap.icon_user_avator_default).centerCrop().into(sri_circle_avator);
    }


    /**
     * 学历
     */
    public void hightEducation() {
        // Single-wheel education picker filled from the user_education array. onBackPressedSupport
        // dismisses it if it is showing.
        pvUserEducation = new com.bigkoo.pickerview.OptionsPickerView(_mActivity);
        String[] mContents = _mActivity.getResources().getStringArray(R.array.user_education);
        mlist = new ArrayList<>();
        for (int i = 0; i < mContents.length; i++) {
            mlist.add(mContents[i]);
        }
        pvUserEducation.setPicker(mlist);
        pvUserEducation.setCyclic(false);
        pvUserEducation.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                isEdit = false;
                choose_educat_tv.setText(mlist.get(options1));
                hightEducation = mlist.get(options1);
            }
        });
    }

    /**
     * 出生年月
     */
    public void bitthYearMonth() {
        pvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);

        Calendar calendar = Calendar.getInstance();
        //控制时间范围

        pvTime.setRange((calendar.get(Calendar.YEAR) - 118), (calendar.get(Calendar.YEAR)));

        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {


                isEdit = false;
                mPreStartTime = mStartTime;
                mPreDateTimeFromDay = mDateTimeFromDay;
                mStartTime = DateUtils.getYear(date);
                mDateTimeFromDay = DateUtils.getMonth(date);
                // This text carries both year and month. The three-wheel picker writes the year
                // alone, which is the form dealEqual compares with the stored birth year.
                currentYear_month = DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月";
                birth_year_month_tv.setText(DateUtils.getYear(date) + "年" + DateUtils.getMonth(date) + "月");
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);

            }
        });

    }

    /**
     * 工作时间
     */
    public void workTime() {
        pvUserWorkTime = new com.bigkoo.pickerview.OptionsPickerView(_mActivity);
        mListUserWorkTimes = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_jobs_worktimes)));//工作年限

        pvUserWorkTime.setPicker(mListUserWorkTimes);
        pvUserWorkTime.setCyclic(false);
        pvUserWorkTime.setOnoptionsSelectListener(new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置

                try {
                    // The null check covers a pick that arrives after unbind has cleared the
                    // field. Any exception from the lookup is caught and ignored.
                    if (work_year_tv != null) {
                        isEdit = false;
                        work_year_tv.setText(mListUserWorkTimes.get(options1));
                        workYear = mListUserWorkTimes.get(options1);
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    @Subscribe
    public void changeUserResume(ChangeUserResume presume) {
        presume.getmTytpe();
    }


    /**
     * 三级联动 选择
     */
    private void initCustomOptionPicker() {

        // options1 indexes cardItem (year), option2 indexes highEdu_List and options3 indexes
        // workYear_List. With the defaults (96, 2, 2), for example, it writes the year 22 years
        // back, "高中" and "4~5年".
        pvCustomOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置


                String tx_year_month = cardItem.get(options1).getId();
                // Stores the bare year, such as "1990", which is the same form as the stored
                // birthYear, so dealEqual can compare the two.
                currentYear_month = tx_year_month + "";
                birth_year_month_tv.setText(tx_year_month + "年");
                mBirthYear = Integer.parseInt(tx_year_month);

                if (work_year_tv != null) {
                    isEdit = false;
                    work_year_tv.setText(workYear_List.get(options3).toString());
                    workYear = workYear_List.get(options3).toString();
                }

                String highEdu_txt = highEdu_List.get(option2).toString();
                isEdit = false;
                choose_educat_tv.setText(highEdu_txt);
                hightEducation = highEdu_txt;
            }
        })
                .setLayoutRes(R.layout.choose_picket_view_option, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);


                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the selection listener above with the current
                                // wheel positions. Cancel only dismisses, so the form and the
                                // fields stay as they were.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setDividerColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(false)
                .build();

        // The three lists must already be filled at this point, since the picker is built from
        // them as they stand.
        pvCustomOptions.setNPicker(cardItem, highEdu_List, workYear_List);//三级选择器

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //可以根据多个请求代码来作相应的操作
        if (Activity.RESULT_OK == resultCode) {
            // Takes the first path from the "data" string-list extra. It previews that path in the
            // avatar view, records a temp path as savePath, and starts the upload.
            if (requestCode == 10607) {
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                String afterDownPath = paths.get(0);

                final File file = new File("" + afterDownPath.toString());
                Uri resultUri = Uri.fromFile(file);

                Glide.with(_mActivity).load(resultUri).centerCrop().error(R.mipmap.img_default_femal).into(sri_circle_avator);
                // The file name of savePath later forms part of the avatar address sent in
                // updateUserHead.
                savePath = PictureUtil.getTempUri().getPath();
                img_path = file.getPath();
                upLoadPic();

            }
        }
    }

    @OnClick({R.id.high_educat,
            R.id.work_time,
            R.id.birth_year_month,
            R.id.choose_dialog_lin,
            R.id.man_tv,
            R.id.woman_tv,
            R.id.btn_save_userInfo,
            R.id.user_head_tip,
            R.id.sri_circle_avator})
    public void onClick(View view) {
        // A second tap arriving too quickly is dropped before any branch runs.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.man_tv:
                hideSoftInput();
                isEdit = false;
                // The gender chips toggle. With nothing chosen, tapping "男" hides the other chip
                // and sets mGender to "男". Tapping it again shows both chips and sets mGender back
                // to "".
                if (switchSexFlag == true) {
                    space_content_tv.setVisibility(View.VISIBLE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.VISIBLE);

                    sex_label_tv.setVisibility(View.GONE);
                    mGender = "";
                    switchSexFlag = false;
                } else {
                    space_content_tv.setVisibility(View.GONE);
                    woman_tv.setVisibility(View.GONE);
                    man_tv.setVisibility(View.VISIBLE);
                    man_tv.setBackground(Res.getDrawable(R.drawable.sex_shape_deep_bg));
                    sex_label_tv.setVisibility(View.VISIBLE);
                    switchSexFlag = true;
                    mGender = "男";
                }

                break;
            case R.id.woman_tv:
                hideSoftInput();
                isEdit = false;
                if (switchSexFlag == true) {
                    space_content_tv.setVisibility(View.VISIBLE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.VISIBLE);
                    mGender = "";
                    sex_label_tv.setVisibility(View.GONE);
                    switchSexFlag = false;
                } else {
                    space_content_tv.setVisibility(View.GONE);
                    woman_tv.setVisibility(View.VISIBLE);
                    man_tv.setVisibility(View.GONE);
                    woman_tv.setBackground(Res.getDrawable(R.drawable.sex_shape_deep_bg));
                    sex_label_tv.setVisibility(View.VISIBLE);
                    switchSexFlag = true;
                    mGender = "女";
                }

                break;
            case R.id.user_head_tip:
            case R.id.sri_circle_avator:
                //头像上传
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Without camera permission this tap only requests it. The gallery opens on a
                // later tap once the permission is granted.
                if (PermissionsUtil.lacksPermission(_mActivity, "android.permission.CAMERA")) {
                    PermissionsUtil.checkPermissions(_mActivity, "android.permission.CAMERA");
                } else {
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }

                break;
            case R.id.btn_save_userInfo:
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                saveUserResumeInfo();

                break;
            case R.id.high_educat:
            case R.id.work_time:
            case R.id.birth_year_month:
            case R.id.choose_dialog_lin:
                // All four rows open the same three-wheel picker. The keyboard is hidden first so
                // it does not cover the picker.
                hideSoftInput();

                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
        }
    }

    private void saveUserResumeInfo() {
        // Checks run in order, and the first failure shows a toast and stops. For example, a valid
        // name with an empty mGender stops at the select-gender message, and the picker fields are
        // not checked.
        if (!TextUtils.isEmpty(editUserName.getText().toString())) {
            final String userName = editUserName.getText().toString().trim();
            if (StringUtils.inputUserNameChinese(userName) || StringUtils.inputUserNameEG(userName)) {

                if (StringUtils.isEmpty(mGender)) {
                    ToastUtil(Res.getString(R.string.select_gender));
                    return;
                }
                // The stored name is the raw field text, not the trimmed copy checked above.
                this.userName = editUserName.getText().toString();
                // "请选择" is the placeholder text, so matching it means no choice has been made for
                // that field.
                if (choose_educat_tv.getText().toString().equals("请选择")) {
                    Toast.makeText(_mActivity, Res.getString(R.string.input_user_high_education), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (birth_year_month_tv.getText().toString().equals("请选择")) {
                    ToastUtil(Res.getString(R.string.select_birth));
                    return;
                }
                if (work_year_tv.getText().toString().equals("请选择")) {
                    ToastUtil(Res.getString(R.string.plese_input_job_work_time));
                    return;
                }

                saveUserInfo();
            } else {
                ToastUtil("请输入3-12英文或2-6位中文字符");
            }
        } else {
            ToastUtil(Res.getString(R.string.plase_inoput_name));
            return;
        }
    }

    public void dialogRedPackage(String money) {
        // The dialog is created once and reused, which lets the delayed close in
        // refreshSaveBasicInfo dismiss the same instance.
        if (mRedPacketTipDialog == null) {
            mRedPacketTipDialog = new RedPacketTipDialog(_mActivity);
        }
        mRedPacketTipDialog.setGodNum(money);
        mRedPacketTipDialog.show(1);
    }


    /**
     * 上传头像
     */
    private void upLoadPic() {
        // The loading dialog stays up until upLoadFailued or the avatar reply in
        // updateUserHead(BasicRequestResult) stops it.
        CustomProgressDialog.showLoading(_mActivity, false);
        //savePath:裁剪  img_path:原图
        PicPostFtpThread pFThread = new PicPostFtpThread(_mActivity, "o/img/head/yyyymm/" + DateUtils.getDateString(), img_path, savePath);
        pFThread.setUploadSucess(this);
        pFThread.start();
    }

    /**
     * Upload callback. It sets the resume-updated flag and asks the presenter to record the new
     * avatar, while the loading dialog stays up until that reply arrives.
     */
    @Override
    public void uploadSucess() {
        //上传头像成功后，设置添加地址
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
        Log.d("tag", "uploadSucess<>" + Thread.currentThread().getName());
        updateUserHead();
    }

    @Override
    public void upLoadFailued() {
        if (_mActivity != null) {
            // Dialog and toast work is posted to the UI thread. The null check skips it when the
            // fragment is no longer attached.
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.stopLoading();
                    Log.d("tag", "upLoadFailued");
                    ToastUtil(Res.getString(R.string.choosephoto));
                }
            });
        }
    }


    /**
     * 编辑时监控
     */
    public void listenerEditText() {
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the floating hint whenever the field holds text and hides it when the
                // field is empty.
                if (!TextUtils.isEmpty(s)) {
                    setShowHint(true);
                } else {
                    setShowHint(false);
                }
            }
        });


        // The field starts non-focusable so it does not take focus or raise the keyboard on entry.
        // The touch listener below turns focus on.
        editUserName.setFocusable(false);
        editUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChanged(hasFocus);
                if (hasFocus) {

                    setShowHint(true);
                    // The name is cleared once, on first focus, when the loaded profile has no
                    // gender. isClearEdit then turns false, so later focus changes keep what was
                    // typed.
                    if (microData != null && TextUtils.isEmpty(microData.getGender()) && isClearEdit) {//如果没有填写基本信息
                        //清空
                        editUserName.setText("");
                        isClearEdit = false;
                    }

                    if (editUserName != null) {
                        editUserName.setCursorVisible(true);
                    }
                } else {
                    setShowHint(false);


                    if (editUserName != null) {
                        editUserName.setCursorVisible(false);
                    }
                }
            }
        });


        // On ACTION_DOWN the field becomes focusable, requests focus and forces the keyboard open.
        // Returning true consumes every touch, so the EditText's own touch handling does not run.
        editUserName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        editUserName.setFocusable(true);
                        editUserName.setEnabled(true);
                        editUserName.setFocusableInTouchMode(true);
                        editUserName.requestFocus();
                        //键盘管理类
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editUserName, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


                        break;
                }
                return true;
            }
        });

    }


    private void setShowHint(final boolean flag) {
        if (hint_tv == null) {
            return;
        }
        AnimatorSet animatSet = null;
        // Only two transitions animate: visible-to-hidden, and hidden-to-visible. Any other
        // combination leaves the hint as it is. The slide distance is the height divided by 8 in
        // integer math, so a 40-pixel hint moves 5 pixels.
        if ((hint_tv.getVisibility() == View.VISIBLE) && (!flag)) {
            animatSet = new AnimatorSet();
            animatSet.playTogether(ObjectAnimator.ofFloat(hint_tv, "translationY", 0, hint_tv.getHeight() / 8),
                    ObjectAnimator.ofFloat(hint_tv, "alpha", 1.0f, 0.0f));
        } else if ((hint_tv.getVisibility() != View.VISIBLE) && (flag)) {
            animatSet = new AnimatorSet();
            ObjectAnimator objectAnim = ObjectAnimator.ofFloat(hint_tv, "translationY", hint_tv.getHeight() / 8, 0);
            ObjectAnimator alphaAnim;
            if ((editUserName != null) && (editUserName.isFocused())) {
                alphaAnim = ObjectAnimator.ofFloat(hint_tv, "alpha", 0.0f, 1.0f);
            } else {
                // An unfocused show fades only to 0.33 alpha; a focused one goes to full alpha.
                alphaAnim = ObjectAnimator.ofFloat(hint_tv, "alpha", 0.0f, 0.33f);
            }
            animatSet.playTogether(objectAnim, alphaAnim);
        }


        if (animatSet != null) {
            final boolean flagF = flag;
            animatSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (hint_tv != null) {
                        hint_tv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (hint_tv != null) {
                        // The end state is set explicitly: VISIBLE with alpha 1.0 when shown,
                        // INVISIBLE with alpha 0 when hidden. This holds even when the show
                        // animation itself stopped at 0.33.
                        hint_tv.setVisibility(flagF == true ? View.VISIBLE : View.INVISIBLE);
                        AnimatorProxy.wrap(hint_tv).setAlpha(flagF == true ? 1.0f : 0.0f);
                    }
                }
            });
            animatSet.start();
        }
    }

    private void onFocusChanged(boolean hasFocus) {
        if (hint_tv == null) {
            return;
        }
        // When the hint is visible, gaining focus brightens it from 0.33 to 1.0 and losing focus
        // dims it from 1.0 to 0.33. A hidden hint is left alone.
        if ((hasFocus) && (hint_tv.getVisibility() == View.VISIBLE)) {
            ObjectAnimator.ofFloat(hint_tv, "alpha", new float[]{0.33F, 1.0F}).start();
        } else if (hint_tv.getVisibility() == View.VISIBLE) {
            AnimatorProxy.wrap(hint_tv).setAlpha(1.0f);
            ObjectAnimator.ofFloat(hint_tv, "alpha", new float[]{1.0F, 0.33F}).start();
        }
    }


    @Override
    public boolean onBackPressedSupport() {
        // Any open picker is dismissed first, and that back press is consumed. Only then are
        // unsaved edits checked, and returning false lets the back action go ahead.
        super.onBackPressedSupport();
        hideSoftInput();
        if (pvUserWorkTime.isShowing()) {
            pvUserWorkTime.dismiss();
            return true;

        } else if (pvUserEducation.isShowing()) {
            pvUserEducation.dismiss();
            return true;

        } else if (pvTime.isShowing()) {
            pvTime.dismiss();
            return true;

        } else if (isRecruEdit && !dealEqual()) {
            showExitDialog();
            return true;

        } else if (!isEdit) {
            showExitDialog();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Returns true only when the profile has loaded and its gender, birth year and education are
     * non-empty. Work years must also be non-empty unless a save has succeeded. At least one of
     * the five form values must then equal its stored value; for example, an unchanged name alone
     * is enough.
     */
    private boolean dealEqual() {
        if (microData != null) {
            String userNames = microData.getFullName() == null ? "" : microData.getFullName();
            String gender = microData.getGender() == null ? "" : microData.getGender();
            String birthYear = microData.getBirthYear() == null ? "" : microData.getBirthYear();
            String lastEducationTitle = microData.getLastEducationTitle() == null ? "" : microData.getLastEducationTitle();
            String startWorkingYear = microData.getStartWorkingYear() == null ? "" : microData.getStartWorkingYear();
            if (!gender.equals("") && !birthYear.equals("") && !lastEducationTitle.equals("") && (!startWorkingYear.equals("") || isSaveStutas)) {
                if (userNames.equals(editUserName.getText().toString()) || gender.equals(mGender) || birthYear.equals(currentYear_month) || lastEducationTitle.equals(choose_educat_tv.getText().toString()) || startWorkingYear.equals(work_year_tv.getText().toString())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 显示未保存退出提示框
     */
    public void showExitDialog() {
        // A new dialog is built on every call, and emplotipDialog always points to the latest one.
        emplotipDialog = new ApplyIntentionDialog(_mActivity);
        emplotipDialog.setText(R.id.tip_message_tv, "还未保存用户基本资料，你确认要退出吗？");
        emplotipDialog.setViewVisiable(R.id.img_colose, View.GONE);
        emplotipDialog.show();
        emplotipDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resID) {
                switch (resID) {
                    case R.id.exit:
                    case R.id.img_colose:
                        emplotipDialog.dismiss();
                        isSaveEdit = true;
                        break;
                    case R.id.save_exit:
                        // Clearing the edit flags first lets the onBackPressed below pass through
                        // onBackPressedSupport without opening this dialog again.
                        emplotipDialog.dismiss();
                        isEdit = true;
                        isRecruEdit = false;
                        isSaveEdit = false;
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });

    }

    private void getCardData() {
//添加年份
        Calendar calendar = Calendar.getInstance();
        // Builds the years from the current year minus 118 through the current year inclusive,
        // which gives 119 entries. Each id is the bare year, and each label adds "年".
        for (int i = calendar.get(Calendar.YEAR) - 118; i < calendar.get(Calendar.YEAR) + 1; i++) {
            CardItemBean tipMonthBean = new CardItemBean(i + "", i + "年");

            cardItem.add(tipMonthBean);
        }
//添加学历
        highEdu_List.add("小学及以下");
        highEdu_List.add("初中");
        highEdu_List.add("高中");
        highEdu_List.add("中专/技校");
        highEdu_List.add("大专");
        highEdu_List.add("本科及以上");
//添加工作年限
        workYear_List.add("1年以下");
        workYear_List.add("1~3年");
        workYear_List.add("4~5年");
        workYear_List.add("5年以上");

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRedPacketTipDialog != null) {
            mRedPacketTipDialog.dismiss();
        }
        if (mHandler != null) {
            // Removes the pending red-packet close so it cannot touch the dialog or activity after
            // the view is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /*** mvp 使用方法**/
    @Override
    protected UserBasicResumePresenter getPresenter() {
        // Each call constructs a new presenter. showUserInfo, saveUserInfo and updateUserHead call
        // this method directly for their requests.
        return new UserBasicResumePresenter(_mActivity, this);
    }


    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    /**
     * 发送网络请求
     */
    public void showUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The load request takes its clientId from ParamUtils. The save and avatar requests use
        // UserUtils.getDeviceIds instead.
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        getPresenter().showUserBasicInfo(map);
    }

    /**
     * 保存基本信息
     */
    public void saveUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("source", "1");
        map.put("fullName", userName);
        map.put("gender", mGender);
        // A birth year of 0 means none was ever set, so it is sent as "". Education and work years
        // are read from the text views, so the values sent match what the form shows.
        map.put("birthYear", (mBirthYear == 0) ? "" : String.valueOf(mBirthYear));
        map.put("startWorkingYear", work_year_tv.getText().toString());
        map.put("lastEducationTitle", choose_educat_tv.getText().toString());
        getPresenter().saveUserWorkExpress(map);


        // Profile values are also pushed to GrowingIO after the request is issued. A JSON error
        // here is only printed and does not affect the save.
        JSONObject peopleVariable = new JSONObject();
        try {
            peopleVariable.put("loginUserId", ParamUtils.getUid());
            peopleVariable.put("fullname", userName);
            peopleVariable.put("gender", mGender);
            peopleVariable.put("Mobile", ParamUtils.getMobilePhone());
            if (mBirthYear == 0) {
                peopleVariable.put("Integerage", "");
            } else {
                peopleVariable.put("Integerage", String.valueOf(mBirthYear));
            }
            if (TextUtils.isEmpty(choose_educat_tv.getText().toString())) {
                peopleVariable.put("lastEducationTitle","");
            } else {
                peopleVariable.put("lastEducationTitle", choose_educat_tv.getText().toString());
            }
            if (TextUtils.isEmpty(work_year_tv.getText().toString())) {
                peopleVariable.put("startWorkingYear", "");
            } else {
                peopleVariable.put("startWorkingYear", work_year_tv.getText().toString());
            }
            GrowingIO.getInstance().setPeopleVariable(peopleVariable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新头像
     */
    public void updateUserHead() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", UserUtils.getDeviceIds(_mActivity));
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // The avatar address combines the same date folder used in upLoadPic with the file name of
        // savePath and a ".jpg" suffix.
        map.put("avatar", "https://img.cdn.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(savePath) + ".jpg");
        getPresenter().submitUserHead(map);
    }



    @Override
    public void refreshBasicResumeInfo(MicroResumeData result) {

        if (result != null) {
            if (result.getData() != null) {
                microData = result.getData();
                // The resume id is cached in shared preferences under "resume_id" before the form
                // is filled.
                String resumeId = result.getData().getResumeId();
                AbSharedUtil.putString(_mActivity, "resume_id", resumeId);
                setUserInfo();


            }

        }
    }

    @Override
    public void refreshSaveBasicInfo(ResumeBasicBean result) {
        // isEdit becomes true and isSaveStutas becomes true, so back no longer flags unsaved edits
        // and dealEqual accepts an empty stored work-years value.
        if (result.isSuccess()) {
            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
            AbSharedUtil.putString(_mActivity, "USERNAME", userName);
            ToastUtil(Res.getString(R.string.save_success));
            isSaveStutas = true;
            isEdit = true;


            // Exactly one event is posted per save: a RefreshUrl for the two listed befrom values,
            // otherwise cha.
            if (TextUtils.equals(mBeFrom, "USER_BASE_INFO")) {
                EventBus.getDefault().post(new RefreshUrl(1314550));
            } else if (TextUtils.equals(mBeFrom, "WEBAGENT")) {
                EventBus.getDefault().post(new RefreshUrl(82734));
            } else {
                EventBus.getDefault().post(cha);
            }
            //直接进入完善求职状态
            if (TextUtils.equals(mBeFrom, "recruitmentspecial") || TextUtils.equals(mBeFrom, "overseaswork")) {
                if (microData!=null) {
                    UserResumeJobStatusActivity.newInstance(_mActivity, microData.getResumeId(), TYPE_BASE_INFO, mBeFrom, mUpdateResumeFromRecruitment);
                }
            }
            // This path replaces the current screen with the shop sign-in fragment and returns,
            // skipping the red-packet check and the back navigation.
            if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
                //兼职店铺
                startWithPop(YoulanShopSigninFragment.newInstance(mStore_id, mShopSignupJudge));
                return;
            }
            // The person-type entry returns without going back, after opening the platform screen
            // when data is present.
            if (into_person_type == TYPE_PERSON_TYPE) {
                if (result.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 72);
                    bundle.putInt("formType", 2);
                    bundle.putString("resumeId", result.getData().getResumeInfoId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                return;
            }
            isEdit = true;
            isRecruEdit = false;

            // A money value that is present and not "0" shows the red-packet dialog, then closes
            // it and goes back after 2000 ms. Otherwise the screen goes back at once.
            if (result.getData() != null && !TextUtils.isEmpty(result.getData().getMoney()) && !TextUtils.equals(result.getData().getMoney(), "0")) {
                //是否发放了红包
                dialogRedPackage(result.getData().getMoney());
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

        }
    }

    @Override
    public void updateUserHead(BasicRequestResult result) {

        CustomProgressDialog.stopLoading();
        if (result != null) {
            // Only the code "10000" counts as success. It shows the local original image and posts
            // cha, while any other code shows the server's message.
            if (TextUtils.equals("10000", result.getCode())) {
                setUserAvator("file://" + img_path);
                EventBus.getDefault().post(cha);
            } else {
                ToastUtil(result.getMsg());
            }
        } else {
            ToastUtil("修改失败");
        }

    }


}
