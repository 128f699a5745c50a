/*
 * Shows and edits the basic section of a user's resume: name, ID number, gender, birth date,
 * nation, marital status, work years, registered and present address, special notes and avatar.
 * The factory used fills the arguments, and its "befrom" value picks the entry path.
 * onLazyInitView then builds the pickers and the province/city/area tree, and fills the views
 * either from the passed resume or from a server fetch. Picker selections and ChangeUserResume
 * events posted on EventBus update the views and clear isEdit. Saving validates per entry path,
 * copies view text into fields and into cha, and posts the data. Back presses may open an exit
 * confirmation dialog, and the avatar goes through a gallery pick, an upload thread and a second
 * request.
 */
package com.bm.recruit.mvp.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.ShopSignupJudge;
import com.bm.recruit.mvp.model.enties.userresume.GetJsonDataUtil;
import com.bm.recruit.mvp.model.enties.userresume.InnerLocation;
import com.bm.recruit.mvp.model.enties.userresume.JsonBean;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeInfos;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserResumeInfosTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.UserResumeJobStatusActivity;
import com.bm.recruit.mvp.view.popularplatform.BasicResumeExitFragment;
import com.bm.recruit.mvp.view.popularplatform.YoulanShopSigninFragment;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.IdcardInfoExtractor;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.NoSmileEdittext;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * 人才简历 -- 基本资料、基本信息
 */
public class UserBasicResumeInfoFragment extends BaseFragment implements PicPostFtpThread.uploadSucess {

    @Bind(R.id.edit_user_phone)
    NoSmileEdittext editUserPhone;
    @Bind(R.id.edit_user_name)
    EditText editUserName;
    @Bind(R.id.tv_user_jobstatus)
    TextView tvUserJobstatus;
    @Bind(R.id.tv_user_worktimes)
    TextView tvUserWorktimes;
    @Bind(R.id.edit_user_sfnumber)
    NoSmileEdittext editUserSfnumber;
    @Bind(R.id.tv_user_nation)
    TextView tvUserNation;
    @Bind(R.id.tv_user_now_home_address)
    TextView tvUserNowHomeAddress;
    @Bind(R.id.tv_user_hj_address)
    TextView tvUserHjAddress;
    @Bind(R.id.tv_special_instructions)
    TextView tvSpecialInstructions;
    @Bind(R.id.tv_select_marry_status)
    TextView tvSelectMarryStatus;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.sri_cicle_avator)
    SelectableRoundedImageView sri_cicle_avator;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts from the USERRESME argument, which is null for the other two factories.
     * onLazyInitView replaces it for the shop signup path, and getUserResumeInfo replaces it after
     * a server fetch. Several click, event and save paths call getResume() on it without a null
     * check.
     */
    private UserResumeInfos resumeInfo;
    private int jobStatus = 0;
    private int marryStatus = 0;
    private String userWorkStatus;
    private TimePickerView mPvUserBirth;
    /**
     * All pickers are built in initSelecter, which onLazyInitView runs before setUserInfo;
     * setUserInfo already calls pvUserMarryStatus.setSelectOptions and reads mListUserMarryStatus.
     */
    private OptionsPickerView pvUserWorkTime, pvUserAddress, pvUserMarryStatus, pvUserHJAddress;
    private ArrayList<String> mListUserWorkTimes, mListUserMarryStatus;
    /**
     * Province, city and area names of the present address. They come from the stored resume or
     * from the address picker, are joined with the street text in changeUserResume, and are sent
     * as the presentPlace JSON on save.
     */
    private String mUserPrivence = "";
    private String mUserCity = "";
    private String mUserArea = "";
    /**
     * Same three names for the registered (household) address. They feed the registeredPlace JSON
     * and case 4548 of changeUserResume.
     */
    private String mUserHJPrivence = "";
    private String mUserHJCity = "";
    private String mUserHJArea = "";
    /**
     * Three parallel lists indexed like the address picker wheels: options2Items.get(p) holds the
     * city names of province p, and options3Items.get(p).get(c) holds the area names of city c in
     * that province. The picker listeners look up names with the positions the picker returns.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String useraddress = "", userHJAddress = "", userNation = "", userSpecailPRD = "", userMarryStatus = "", userName = "";
    private String mGender = "", userSFNumber = "";
    private String userWorkTime = "";
    /**
     * isEdit true means there are no unsaved changes. Picker selections, text edits and EventBus
     * updates set it to false; a successful save or a confirmed exit sets it back to true.
     * onBackPressedSupport shows the exit dialog while it is false.
     */
    private boolean isEdit = true;
    /**
     * Both start true. The exit dialog's sure() sets them to false, which turns off the
     * required-field checks in onBackPressedSupport so that the following back press can leave.
     */
    private boolean isRecruEdit = true;
    private boolean isYoulanShopEdit = true;
    /**
     * Event object filled by getUseResumeInfo and posted on EventBus after a save, an avatar
     * change or a confirmed exit.
     */
    private ChangeUserResume cha;
    private String mStore_id;
    private ShopSignupJudge mShopSignupJudge;

    ///解析地区数据
    private static final int MSG_LOAD_DATA = 0x0001;
    /**
     * Message codes handled by mHandler. SUCCESS and FAILED set isLoaded, which the two address
     * pickers require before they open.
     */
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    private boolean isLoaded = false;

    @Bind(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @Bind(R.id.tv_user_gender)
    TextView mTvUserGender;
    @Bind(R.id.tv_user_birth)
    TextView mTvUserBirth;
    @Bind(R.id.view_interval_avater)
    View mViewIntervalAvater;
    @Bind(R.id.tv_id_desc_title)
    TextView mTvIdDescTitle;
    @Bind(R.id.ll_id)
    LinearLayout mLlId;
    @Bind(R.id.ll_special_desc)
    LinearLayout mLlSpecialDesc;
    @Bind(R.id.view_interval_name)
    View mViewIntervalName;
    @Bind(R.id.view_interval_name_10)
    View mViewIntervalName10;


    /**
     * 性别
     */
    private OptionsPickerView mPvUserGender;
    private ArrayList<String> mListUserGender;
    private boolean isEmpty;

    /**
     * 出生年月日
     */
    private int mBirthYear, mBirthMonth, mBirthDay;

    /**
     * 上次选择的出生年月日
     */
    private int mPreYear, mPreMonth, mPreDay;

    private String mUserGender = "";
    private String mUserBirth = "";

    /**
     * Argument keys shared by the factories and onCreate.
     */
    private static final String USERRESME = "USERRESME";
    private static String SHOPSIGNUPJUDGE = "shopsignupjudge";
    private String mBeFrom = "";//上个页面带过来的标识


    /**
     * Factory for a caller that already holds the resume. With no "befrom" argument, mBeFrom is
     * null, so onLazyInitView fills the views from this resume and a save always requires a valid
     * ID number.
     */
    public static UserBasicResumeInfoFragment newInstance(UserResumeInfos resumeInfos) {
        Bundle args = new Bundle();
        args.putSerializable(USERRESME, resumeInfos);
        UserBasicResumeInfoFragment fragment = new UserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory for the shop signup path. onLazyInitView wraps shopSignupJudge.getResumeInfo() in a
     * new UserResumeInfos, and a successful save replaces this page with the shop sign-in page for
     * store_id.
     */
    public static UserBasicResumeInfoFragment newInstance(String str, String store_id, ShopSignupJudge shopSignupJudge) {
        Bundle args = new Bundle();
        args.putSerializable(SHOPSIGNUPJUDGE, shopSignupJudge);
        args.putString("befrom", str);
        args.putString("store_id", store_id);
        UserBasicResumeInfoFragment fragment = new UserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 区分入口进入的地方
     *
     * @param str      区别入口的标识
     * @param position 传给后续简历页面的入口标识
     */
    public static UserBasicResumeInfoFragment newInstance(String str, int position) {
        // No resume is passed, so resumeInfo starts null. For "recruitmentspecial", "overseaswork"
        // and "directbaseresume" it is fetched from the server; for any other value setUserInfo
        // finds nothing and leaves the views empty.
        Bundle args = new Bundle();
        args.putString("befrom", str);
        args.putInt("updateresume", position);
        UserBasicResumeInfoFragment fragment = new UserBasicResumeInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here to receive the ChangeUserResume events that pages started from this
        // fragment post back; it is unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        resumeInfo = (UserResumeInfos) getArguments().getSerializable(USERRESME);
        mBeFrom = getArguments().getString("befrom");
        // getInt returns 0 when the key is absent, which is the case for the first two factories.
        // The value is only passed on to UserResumeJobStatusActivity after a save.
        mUpdateResumeFromRecruitment = getArguments().getInt("updateresume");
        mShopSignupJudge = (ShopSignupJudge) getArguments().getSerializable(SHOPSIGNUPJUDGE);
        mStore_id = getArguments().getString("store_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_basic_resume, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters: the toolbar reads mBeFrom, the address data must exist before the address
     * pickers open, and initSelecter must run before setUserInfo because setUserInfo drives the
     * marital-status picker.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolBar();
        cha = new ChangeUserResume();
        // Posting cha brings it back to this fragment's own changeUserResume subscriber. The
        // switch there has no case for 1244, so this fragment ignores its own event.
        cha.setmTytpe(1244);
        // Called directly, so the asset is read and parsed on the calling thread; the
        // MSG_LOAD_DATA worker path in mHandler is not used here.
        initJsonData();
        initSelecter();
        initTextChangeListener();

        // Shop signup carries the resume inside ShopSignupJudge, so it is wrapped into a
        // UserResumeInfos and then filled through setUserInfo like any passed resume.
        if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
            UserResumeInfos resumeInfos = new UserResumeInfos();
            resumeInfos.setResume(mShopSignupJudge.getResumeInfo());
            resumeInfo = resumeInfos;

        }
        if (TextUtils.equals(mBeFrom, "recruitmentspecial") || TextUtils.equals(mBeFrom, "overseaswork") || TextUtils.equals(mBeFrom, "directbaseresume")) {
            // The views are filled later, from the request callback, once the resume arrives.
            getUserResumeInfo();

        } else {
            setUserInfo();

        }
        /**
         * 隐藏不需要的元素
         */
        if (TextUtils.equals(mBeFrom, "recruitmentspecial")||TextUtils.equals(mBeFrom, "overseaswork")) {
            // These two paths hide the avatar row, the ID section and the special-notes section,
            // which matches saveUserResumeInfo skipping the ID-number check for the same two
            // paths.
            ViewUtils.setViewGone(mRlAvatar);
            ViewUtils.setViewGone(mViewIntervalAvater);
            ViewUtils.setViewGone(mTvIdDescTitle);
            ViewUtils.setViewGone(mLlId);
            ViewUtils.setViewGone(mLlSpecialDesc);
            ViewUtils.setViewGone(mViewIntervalName);
            ViewUtils.setViewVisable(mViewIntervalName10);
        }
    }

    /**
     * 初始化个人信息
     */
    private void setUserInfo() {
        // Each view is set only when the stored value is non-empty, so blank server fields leave
        // the layout's own text in place. The text watchers see the same values as the stored
        // resume, so filling the views does not clear isEdit.
        if (resumeInfo != null && resumeInfo.getResume() != null) {

            if (!TextUtils.isEmpty(resumeInfo.getResume().getAvatar())) {
                setUserAvator(resumeInfo.getResume().getAvatar());
            }
            if (!TextUtils.isEmpty(resumeInfo.getResume().getFullName())) {
                editUserName.setText(resumeInfo.getResume().getFullName());
            }

            if (!TextUtils.isEmpty(resumeInfo.getResume().getGender())) {
                mGender = resumeInfo.getResume().getGender();
                mTvUserGender.setText(resumeInfo.getResume().getGender());
            }
            // All three parts must be present. Integer.parseInt throws on non-numeric text, while
            // the shown text joins the raw strings, so year "1990", month "05" and day "3" display
            // as "1990.05.3".
            if (!TextUtils.isEmpty(resumeInfo.getResume().getBirthYear()) && !TextUtils.isEmpty(resumeInfo.getResume().getBirthMonth()) && !TextUtils.isEmpty(resumeInfo.getResume().getBirthDay())) {
                mBirthYear = Integer.parseInt(resumeInfo.getResume().getBirthYear());
                mBirthMonth = Integer.parseInt(resumeInfo.getResume().getBirthMonth());
                mBirthDay = Integer.parseInt(resumeInfo.getResume().getBirthDay());
                mTvUserBirth.setText(resumeInfo.getResume().getBirthYear() + "." + resumeInfo.getResume().getBirthMonth() + "." + resumeInfo.getResume().getBirthDay());
            }
            if (!TextUtils.isEmpty(resumeInfo.getResume().getMaritalStatus())) {
                userMarryStatus = resumeInfo.getResume().getMaritalStatus();
                // Values "0" to "3" select the matching picker row, and any other non-empty value
                // selects row 0.
                if (TextUtils.equals("0", userMarryStatus)) {
                    pvUserMarryStatus.setSelectOptions(0);
                } else if (TextUtils.equals("1", userMarryStatus)) {
                    pvUserMarryStatus.setSelectOptions(1);
                } else if (TextUtils.equals("2", userMarryStatus)) {
                    pvUserMarryStatus.setSelectOptions(2);
                } else if (TextUtils.equals("3", userMarryStatus)) {
                    pvUserMarryStatus.setSelectOptions(3);
                } else {
                    pvUserMarryStatus.setSelectOptions(0);
                }
                // Parses the stored marital status as an index into the picker labels; a
                // non-numeric or out-of-range value throws here.
                tvSelectMarryStatus.setText(mListUserMarryStatus.get(Integer.parseInt(userMarryStatus)));
            }
            // A literal "null" string from the server is treated like an empty ID number.
            if (!TextUtils.isEmpty(resumeInfo.getResume().getIdCard()) && !TextUtils.equals(resumeInfo.getResume().getIdCard(), "null")) {
                editUserSfnumber.setText(resumeInfo.getResume().getIdCard());
            }
            if (!TextUtils.isEmpty(resumeInfo.getResume().getStartWorkingYear())) {
                tvUserWorktimes.setText(resumeInfo.getResume().getStartWorkingYear());
            }
            // The placeholder text "select nation" is never copied into the view.
            if (!TextUtils.equals(resumeInfo.getResume().getNation(), Res.getString(R.string.select_nation))) {
                tvUserNation.setText(resumeInfo.getResume().getNation());
            }

            // getRegisteredPlace() is expected to be non-null here. The display text joins
            // province, city, and then area and street only when they are present, so province
            // "A", city "B", no area and street "D" display as "ABD". The names are also kept in
            // fields for the next save.
            if (!TextUtils.isEmpty(resumeInfo.getResume().getRegisteredPlace().getProvinceName())) {
                InnerLocation registeredPlace = resumeInfo.getResume().getRegisteredPlace();
                String substring = registeredPlace.getProvinceName() + registeredPlace.getCityName();
                mUserHJPrivence = registeredPlace.getProvinceName();
                mUserHJCity = registeredPlace.getCityName();
                if (!TextUtils.isEmpty(registeredPlace.getAreaName())) {
                    substring = substring + registeredPlace.getAreaName();
                    mUserHJArea = registeredPlace.getAreaName();
                }
                if (!TextUtils.isEmpty(registeredPlace.getAddress())) {
                    substring = substring + registeredPlace.getAddress();
                }
                tvUserHjAddress.setText(substring);
            }
            // Same assembly for the present address, stored in mUserPrivence, mUserCity and
            // mUserArea.
            if (!TextUtils.isEmpty(resumeInfo.getResume().getPresentPlace().getProvinceName())) {
                InnerLocation presentPlace = resumeInfo.getResume().getPresentPlace();
                String substring = presentPlace.getProvinceName() + presentPlace.getCityName();
                mUserPrivence = presentPlace.getProvinceName();
                mUserCity = presentPlace.getCityName();
                if (!TextUtils.isEmpty(presentPlace.getAreaName())) {
                    substring = substring + presentPlace.getAreaName();
                    mUserArea = presentPlace.getAreaName();
                }
                if (!TextUtils.isEmpty(presentPlace.getAddress())) {
                    substring = substring + presentPlace.getAddress();
                }
                tvUserNowHomeAddress.setText(substring);
            }
            if (!TextUtils.isEmpty(resumeInfo.getResume().getSpecialMatter())) {
                tvSpecialInstructions.setText(resumeInfo.getResume().getSpecialMatter());
            }
        }


    }

    /**
     * Name and ID edits clear isEdit only when the new text is non-empty and differs from the
     * stored resume value. Clearing a field to empty, or editing while resumeInfo is null, does
     * not count as a change.
     */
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
                if (resumeInfo != null && resumeInfo.getResume() != null) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!s.toString().equals(resumeInfo.getResume().getFullName())) {
                            isEdit = false;
                        }
                    }
                }
            }
        });
        editUserSfnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (resumeInfo != null && resumeInfo.getResume() != null) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!s.toString().equals(resumeInfo.getResume().getIdCard())) {
                            isEdit = false;
                        }
                    }
                }
            }
        });
    }

    private void initSelecter() {
        // Labels come from the user_jobs_worktimes array, and the selected label text is what the
        // save sends as work_years.
        pvUserWorkTime = new OptionsPickerView(_mActivity);
        mListUserWorkTimes = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_jobs_worktimes)));

        pvUserWorkTime.setPicker(mListUserWorkTimes);
        pvUserWorkTime.setCyclic(false);
        pvUserWorkTime.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    // The null check covers a selection arriving after unbind; any exception
                    // inside the listener is swallowed.
                    if (tvUserWorktimes != null) {
                        tvUserWorktimes.setText(mListUserWorkTimes.get(options1));
                        isEdit = false;
                    }


                } catch (Exception ex) {
                }

            }
        });

        // Present-address picker. The view text is not set here: changeUserResume case 451148
        // builds it from the three names stored below plus the street text it receives.
        pvUserAddress = new OptionsPickerView(_mActivity);
        //选项选择器
        pvUserAddress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                try {

                    mUserPrivence = options1Items.get(options1).getName();
                    mUserCity = options2Items.get(options1).get(option2);
                    // Every city has at least one area entry, since initJsonData adds "" when a
                    // city has no areas. options3 is therefore a valid index, and a city without
                    // areas gives mUserArea "".
                    mUserArea = options3Items.get(options1).get(option2).get(options3);
                    // Opens a single-line input page titled for the present address, seeded with
                    // the joined province, city and area names.
                    start(UserResumeSinglIneFragment.newInstance(Res.getString(R.string.now_home), mUserPrivence + mUserCity + mUserArea));
                } catch (Exception ex) {
                }

            }
        });
        /**
         * 户籍所在地选择器
         */
        pvUserHJAddress = new OptionsPickerView(_mActivity);
        //选项选择器
        pvUserHJAddress.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                try {

                    mUserHJPrivence = options1Items.get(options1).getName();
                    mUserHJCity = options2Items.get(options1).get(option2);
                    mUserHJArea = options3Items.get(options1).get(option2).get(options3);
                    // Same flow for the registered address, whose result is applied in case 4548
                    // of changeUserResume.
                    start(UserResumeSinglIneFragment.newInstance(Res.getString(R.string.user_hj_address), mUserHJPrivence + mUserHJCity + mUserHJArea));

                } catch (Exception ex) {
                }

            }
        });
        //婚姻状况
        pvUserMarryStatus = new OptionsPickerView(_mActivity);
        mListUserMarryStatus = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_marry_status)));
        pvUserMarryStatus.setPicker(mListUserMarryStatus);
        pvUserMarryStatus.setCyclic(false);
        pvUserMarryStatus.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    isEdit = false;
                    // The status is stored as the row index in text form, so the third row gives
                    // "2", the same form that setUserInfo parses back and the save sends as
                    // marital_status.
                    userMarryStatus = options1 + "";
                    tvSelectMarryStatus.setText(mListUserMarryStatus.get(options1));

                } catch (Exception ex) {
                }


            }


        });

        mPvUserGender = new OptionsPickerView(_mActivity);
        mListUserGender = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.user_gender)));
        mPvUserGender.setPicker(mListUserGender);
        mPvUserGender.setCyclic(false);
        mPvUserGender.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                isEdit = false;
                // mUserGender holds the chosen label, but the save reads the gender from
                // mTvUserGender's text instead.
                mUserGender = mListUserGender.get(options1);
                mTvUserGender.setText(mUserGender);
            }
        });

        // Birth picker limited to the last 100 years up to the current year, starting at today.
        mPvUserBirth = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar instance = Calendar.getInstance();
        int mCurrentYear = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 before the month is compared with the picked
        // month.
        int mCurrentMonth = instance.get(Calendar.MONTH) + 1;
        int mCurrentDay = instance.get(Calendar.DAY_OF_MONTH);
        mPvUserBirth.setRange(instance.get(Calendar.YEAR) - 100, instance.get(Calendar.YEAR));//从前100年到当前年
        mPvUserBirth.setTime(new Date());//初始化系统当前时间
        mPvUserBirth.setCyclic(false);//是否循环滚动
        mPvUserBirth.setCancelable(true);
        mPvUserBirth.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Saves the previous date before overwriting it, so that each rejection branch
                // below can restore it.
                mPreYear = mBirthYear;
                mPreMonth = mBirthMonth;
                mPreDay = mBirthDay;
                mBirthYear = DateUtils.getYear(date);
                mBirthMonth = DateUtils.getMonth(date);
                mBirthDay = DateUtils.getDay(date);
                Log.d("TAG==", "" + mBirthYear + mBirthMonth + mBirthDay + "   " + mCurrentYear + mCurrentMonth + mCurrentDay);
                // Rejects any date after today: a later year, the current year with a later month,
                // or the current year and month with a later day. For example, if today is day 10
                // of the current month, picking day 11 of that month restores the previous values
                // and shows a toast.
                if (mBirthYear <= mCurrentYear) {
                    if (mBirthYear == mCurrentYear && mBirthMonth > mCurrentMonth) {
                        mBirthYear = mPreYear;
                        mBirthMonth = mPreMonth;
                        mBirthDay = mPreDay;
                        Toast toast = Toast.makeText(_mActivity, R.string.time_no_after_current_time, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (mBirthYear == mCurrentYear && mBirthMonth == mCurrentMonth && mBirthDay > mCurrentDay) {

                        mBirthYear = mPreYear;
                        mBirthMonth = mPreMonth;
                        mBirthDay = mPreDay;
                        Toast toast = Toast.makeText(_mActivity, R.string.time_no_after_current_time, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        isEdit = false;
                        // The label is rebuilt from the date itself in year.month.day form,
                        // without zero padding.
                        mTvUserBirth.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date) + "." + DateUtils.getDay(date));
                    }
                } else {
                    mBirthYear = mPreYear;
                    mBirthMonth = mPreMonth;
                    mBirthDay = mPreDay;

                    Toast toast = Toast.makeText(_mActivity, R.string.time_no_after_current_time, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
    }


    private void initToolBar() {
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Repeated fast taps on the navigation icon are ignored; otherwise it goes through
                // the activity's back handling and so reaches onBackPressedSupport.
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
            }
        });
        //这些入口下保存按钮显示为“下一步”
        if (TextUtils.equals(mBeFrom, "recruitmentspecial") || TextUtils.equals(mBeFrom, "youlanshopdetailssignup")||TextUtils.equals(mBeFrom, "overseaswork")) {
            // These three paths lead on to a further page after saving, so the save button reads
            // "next step".
            tvSave.setText("下一步");

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // "saveuserinfo" is the tag given to the save request in saveUerResumeBasic.
        MyVolley.cancleQueue("saveuserinfo");
        MyVolley.cancleQueue("getUserResumeInfos");
        EventBus.getDefault().unregister(this);
        // After unbind the @Bind fields are null, so later callbacks that touch views find them
        // gone.
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.tv_user_jobstatus, R.id.tv_user_worktimes, R.id.tv_user_nation,
            R.id.tv_select_marry_status, R.id.tv_user_now_home_address, R.id.tv_user_hj_address,
            R.id.tv_special_instructions, R.id.tv_save, R.id.sri_cicle_avator, R.id.tv_user_gender, R.id.tv_user_birth})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Every branch except save filters its click with isFastDoubleClick; save hides the
        // keyboard before that check.
        switch (v.getId()) {
            case R.id.tv_user_hj_address:
                if (!CommonUtil.isFastDoubleClick()) {
                    // isLoaded is set through mHandler once the address data has been parsed.
                    // Until then a toast says address parsing failed.
                    if (isLoaded) {
                        //三级联动效果
                        pvUserHJAddress.setPicker(options1Items, options2Items, options3Items, true);
                        pvUserHJAddress.setCyclic(false);
                        if (!pvUserHJAddress.isShowing()) {
                            pvUserHJAddress.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "地址解析失败，请稍后重试", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

                break;
            case R.id.tv_special_instructions:
                if (!CommonUtil.isFastDoubleClick()) {
                    // The current comma-separated special notes are split into a preselected list;
                    // for example "a,b" gives ["a", "b"]. The edited value comes back as event
                    // 23245.
                    ArrayList<String> expectJobs = new ArrayList<>();
                    if (!TextUtils.isEmpty(resumeInfo.getResume().getSpecialMatter())) {
                        String[] arry = resumeInfo.getResume().getSpecialMatter().split(",");
                        expectJobs = new ArrayList<String>(Arrays.asList(arry));
                    }

                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.special_instructions), resumeInfo, "", expectJobs));
                }
                break;
            case R.id.tv_user_now_home_address:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (isLoaded) {
                        //三级联动效果
                        pvUserAddress.setPicker(options1Items, options2Items, options3Items, true);
                        pvUserAddress.setCyclic(false);
                        if (!pvUserAddress.isShowing()) {
                            pvUserAddress.show();
                        }
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "地址解析失败，请稍后重试", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }

                break;
            case R.id.tv_user_nation:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    // The nation picker page gets a one-element list holding the current nation,
                    // or an empty list when there is none; the result comes back as event 123.
                    ArrayList<String> expectJobs = new ArrayList<>();
                    if (resumeInfo != null&&resumeInfo.getResume()!=null) {
                        if (!TextUtils.isEmpty(resumeInfo.getResume().getNation())) {
                            expectJobs.add(resumeInfo.getResume().getNation());
                        }

                    }
                    start(UserExpectJobFragment.newInstance(Res.getString(R.string.select_nation), resumeInfo, "", expectJobs));
                }
                break;
            case R.id.tv_user_worktimes:

                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    pvUserWorkTime.show();
                }
                break;
            case R.id.tv_user_jobstatus:
                // Job status only hides the keyboard; no picker is opened.
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                }
                break;
            case R.id.tv_user_gender:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    mPvUserGender.show();
                }
                break;
            case R.id.tv_user_birth:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    mPvUserBirth.show();
                }
                break;
            case R.id.tv_save:

                hideSoftInput();
                if (!CommonUtil.isFastDoubleClick()) {
                    saveUserResumeInfo();
                }
                break;
            case R.id.tv_select_marry_status:
                if (!CommonUtil.isFastDoubleClick()) {
                    hideSoftInput();
                    pvUserMarryStatus.show();
                }
                break;
            case R.id.sri_cicle_avator:
                if (!CommonUtil.isFastDoubleClick()) {
                    /**
                     * 申请相机权限
                     */
                    if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {
                        String[] perms = new String[]{Manifest.permission.CAMERA};
                        PermissionsUtil.checkPermissions(_mActivity, perms);
                        return;
                    }
                    // 打开图库，单选
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }
                break;
        }
    }

    /**
     * **
     * 校验并保存数据
     */

    private void saveUserResumeInfo() {

        if (TextUtils.isEmpty(editUserName.getText().toString())) {
            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plase_inoput_name), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        // A null mBeFrom passes the first test, so the ID check runs; "overseaswork" fails both
        // inner tests, so the check is skipped.
        if (TextUtils.isEmpty(mBeFrom) || (!TextUtils.equals(mBeFrom, "recruitmentspecial") && !TextUtils.equals(mBeFrom, "overseaswork"))) {
            // The hint text itself counts as an empty ID number.
            if (TextUtils.isEmpty(editUserSfnumber.getText().toString()) || editUserSfnumber.getText().toString().equals(Res.getString(R.string.input_user_id_card))) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.input_ok_user_id_card), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            IdcardValidator idcardValidator = new IdcardValidator();
            // Spaces are removed before validation, matching what getUseResumeInfo does before
            // sending.
            String replace = editUserSfnumber.getText().toString().replace(" ", "");
            boolean validatedAllIdcard = idcardValidator.isValidatedAllIdcard(replace);
            if (!validatedAllIdcard) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.input_ok_user_id_card), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
        }
        if (TextUtils.equals(mBeFrom, "recruitmentspecial") || TextUtils.equals(mBeFrom, "youlanshopdetailssignup")||TextUtils.equals(mBeFrom, "overseaswork")) {
            if (TextUtils.isEmpty(tvUserWorktimes.getText().toString())) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_input_job_work_time), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            if (TextUtils.isEmpty(tvUserNation.getText().toString())) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.select_nation), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            if (TextUtils.isEmpty(tvSelectMarryStatus.getText().toString())) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.please_select_you_marry_status), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            if (TextUtils.isEmpty(tvUserHjAddress.getText().toString())) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.select_user_hj_address), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            if (TextUtils.isEmpty(tvUserNowHomeAddress.getText().toString())) {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.plese_select_now_home_address), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }

        }

        // getUseResumeInfo must run first, because it fills the fields that saveUerResumeBasic
        // sends.
        getUseResumeInfo();
        saveUerResumeBasic();
    }


    /**
     * **
     * EventBus改变UERInfo的值
     * <p>
     * 修改后传入信息
     */

    @Subscribe
    public void changeUserResume(final ChangeUserResume changeUserResume) {
        switch (changeUserResume.getmTytpe()) {

            case 4548://改变用户户籍地址
                isEdit = false;
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // The display text joins the names stored when the picker was used with
                        // the detail text received in the event.
                        tvUserHjAddress.setText(mUserHJPrivence + mUserHJCity + mUserHJArea + changeUserResume.getUserHJAddress());
                        Log.d("userHjAddresss==", mUserHJPrivence + mUserHJCity + mUserHJArea + changeUserResume.getUserHJAddress());
                        String userHJAddress = changeUserResume.getUserHJAddress();
                        // The new location holds only the street text. Province, city and area
                        // stay in the fields and are combined with this address again at 1193
                        // during a save.
                        InnerLocation registeredPlace = new InnerLocation();
                        registeredPlace.setAddress(userHJAddress);
                        resumeInfo.getResume().setRegisteredPlace(registeredPlace);
                    }
                });
                break;
            case 451148://用户家庭住址地址改变
                isEdit = false;
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        tvUserNowHomeAddress.setText(mUserPrivence + mUserCity + mUserArea + changeUserResume.getUserHJAddress());
                        Log.d("useraddress==", mUserPrivence + mUserCity + mUserArea + changeUserResume.getUserHJAddress());
                        String userAddress = changeUserResume.getUserHJAddress();
                        InnerLocation present_place = new InnerLocation();
                        present_place.setAddress(userAddress);
                        resumeInfo.getResume().setPresentPlace(present_place);

                    }
                });
                break;
            case 123://用户民族改变

                isEdit = false;
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {
                        // Only this case checks for null before touching resumeInfo and the view.
                        if (resumeInfo != null) {
                            resumeInfo.getResume().setNation(changeUserResume.getUserNation());

                        }
                        if (tvUserNation != null) {
                            tvUserNation.setText(changeUserResume.getUserNation());

                        }
                    }
                });
                break;
            case 23245://特殊说明改变
                isEdit = false;
                enqueueAction(new Runnable() {
                    @Override
                    public void run() {

                        tvSpecialInstructions.setText(changeUserResume.getUserSpecialPRD());
                        resumeInfo.getResume().setSpecialMatter(changeUserResume.getUserSpecialPRD());
                    }
                });
                break;


        }
    }

    /**
     * 解析地址
     */
    private void initJsonData() {//解析数据

        // Reads the province/city/area tree from the provinceresume.json asset.
        String JsonData = new GetJsonDataUtil().getJson(_mActivity, "provinceresume.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province it appends one city-name list to options2Items and one list of area
        // lists to options3Items. This keeps all three lists aligned by province index and matches
        // the positions the linked picker returns.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保证三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        // isLoaded is set from mHandler when this message is handled, not on this line.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Each array element is converted to a JsonBean with Gson. On any exception it returns the
     * entries parsed so far and posts MSG_LOAD_FAILED; text that is not a JSON array gives an
     * empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * The handler is created with no Looper argument, so it runs on the looper of the thread that
     * constructs the fragment. MSG_LOAD_DATA starts at most one parsing thread, because thread is
     * checked for null first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    isLoaded = false;
                    break;
            }
        }
    };

    /**
     * **
     * 获得简历个人信息UserResumeInfo 数据
     */
    private void getUseResumeInfo() {
        // The values sent are read from the view text at save time rather than from the picker
        // fields.
        userWorkTime = tvUserWorktimes.getText().toString();
        userHJAddress = tvUserHjAddress.getText().toString();
        useraddress = tvUserNowHomeAddress.getText().toString();

        userNation = tvUserNation.getText().toString();
        userSpecailPRD = tvSpecialInstructions.getText().toString();
        userName = editUserName.getText().toString();
        mGender = mTvUserGender.getText().toString();
        // Trims and removes inner spaces, so "12 34 " becomes "1234".
        userSFNumber = editUserSfnumber.getText().toString().trim().replace(" ", "");

        // userMarryStatus is the row-index string set by the picker or setUserInfo, and stays ""
        // if neither set it.
        cha.setUserMarryedStatus(userMarryStatus);

        //根据身份证获取性别和年龄
        IdcardInfoExtractor ie = new IdcardInfoExtractor(userSFNumber);
        cha.setUserGender(ie.getGender());

        cha.setUserAge(ie.getAge() + "");
        cha.setIdCard(userSFNumber);
        cha.setUserWorkerTime(userWorkTime);

        Log.d("userAge==", ie.getAge() + "");

        cha.setUserRealName(userName);

    }


    /**
     * 修改头像接口回调
     */
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> basicRequestResultStringCallback;

    private static final int REQUEST_CODE_GALLERY = 1001;
    TaskHelper<BasicRequestResult, String> saveUserResumeInfo;

    /**
     * 保存用户简历基本信息接口
     */
    private void saveUerResumeBasic() {
        // A new task helper is built for each save; the field only keeps the latest one.
        saveUserResumeInfo = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v2.1.4/resume/saveResumeInfo").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));

        //需要传入的参数
        builder.appendQueryParameter("id", "");
        builder.appendQueryParameter("resume_title", "");
        builder.appendQueryParameter("full_name", userName);
        builder.appendQueryParameter("gender", mGender);
        // A birth date not yet picked (year 0) is not sent.
        if (mBirthYear != 0) {
            builder.appendQueryParameter("birth_year", mBirthYear + "");
            builder.appendQueryParameter("birth_month", mBirthMonth + "");
            builder.appendQueryParameter("birth_day", mBirthDay + "");
        }

        builder.appendQueryParameter("work_years", userWorkTime);
        builder.appendQueryParameter("id_card", userSFNumber);
        builder.appendQueryParameter("nation", userNation);
        builder.appendQueryParameter("marital_status", userMarryStatus + "");
        builder.appendQueryParameter("special_matter", userSpecailPRD);
        // The street text comes from resumeInfo, which setUserInfo or the EventBus handlers keep
        // current, while the names come from the fields. getRegisteredPlace() and
        // getPresentPlace() must be non-null here.
        InnerLocation registeredPlace = new InnerLocation(mUserHJPrivence, mUserHJCity, mUserHJArea, resumeInfo.getResume().getRegisteredPlace().getAddress());
        InnerLocation presentPlace = new InnerLocation(mUserPrivence, mUserCity, mUserArea, resumeInfo.getResume().getPresentPlace().getAddress());
        Gson gson = new Gson();
        String registeredPlaceJson = gson.toJson(registeredPlace);
        Log.d("userJson==", registeredPlaceJson);
        String presentPlaceJson = gson.toJson(presentPlace);
        builder.appendQueryParameter("registeredPlace", registeredPlaceJson);
        builder.appendQueryParameter("presentPlace", presentPlaceJson);


        Log.d("usersaveurl==", builder.build().getPath());

        // The "saveuserinfo" tag lets onDestroyView cancel this request.
        saveUserResumeInfo.setTask(new RequestBasicTask(_mActivity, "saveuserinfo", builder, Request.Method.POST));
        saveUserResumeInfo.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int index, long total, long count, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, BasicRequestResult result, String extra) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // Only a status equal to the sucess string counts as saved. Any other
                        // status under SUCESS just closes the loader without a message.
                        if (TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                            AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
                            Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.save_success), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            // Marks the data as saved so that the back press below does not open
                            // the exit dialog.
                            isEdit = true;
                            EventBus.getDefault().post(cha);
                            // && binds tighter than ||, so this reads (non-empty and
                            // "recruitmentspecial") or "overseaswork". On either path the
                            // job-status activity is started, and control then continues to
                            // onBackPressed at 1236.
                            if (!TextUtils.isEmpty(mBeFrom) && TextUtils.equals(mBeFrom, "recruitmentspecial")||TextUtils.equals(mBeFrom, "overseaswork")) {
                                UserResumeJobStatusActivity.newInstance(_mActivity, resumeInfo.getResume().getId(), 1, mBeFrom, mUpdateResumeFromRecruitment);
                            }
                            if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
                                // The shop path replaces this page with the sign-in page and
                                // returns before onBackPressed.
                                startWithPop(YoulanShopSigninFragment.newInstance(mStore_id, mShopSignupJudge));
                                return;
                            }
                            _mActivity.onBackPressed();
                            return;
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:

                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                }
            }
        });
        saveUserResumeInfo.execute();

    }

    private BasicResumeExitFragment mResumeExitFragment;

    /**
     * The dialog is created once and reused. sure() sets the flags and then presses back again;
     * onBackPressedSupport now finds isEdit true and the path flags false, so it returns false and
     * the page closes.
     */
    private void showEditUserResumeDialog() {
        if (mResumeExitFragment == null) {
            mResumeExitFragment = BasicResumeExitFragment.newInstance();
            mResumeExitFragment.setOnClickListener(new BasicResumeExitFragment.OnClickListener() {
                @Override
                public void sure() {
                    mResumeExitFragment.dismiss();
                    isEdit = true;
                    if (TextUtils.equals(mBeFrom, "recruitmentspecial")||TextUtils.equals(mBeFrom, "overseaswork") || TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
                        isRecruEdit = false;

                    }
                    if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) {
                        isYoulanShopEdit = false;
                    }
                    EventBus.getDefault().post(cha);
                    _mActivity.onBackPressed();
                }

                @Override
                public void cancel() {

                }
            });
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        mResumeExitFragment.show(childFragmentManager, "basicresumeexitfragment");
        VdsAgent.showDialogFragment(mResumeExitFragment, childFragmentManager, "basicresumeexitfragment");
    }

    @Override
    public boolean onBackPressedSupport() {

        // Picker dismissal and the checks below run after the base handling, and the return value
        // decides whether the back press is consumed: true keeps the page open.
        super.onBackPressedSupport();
        hideSoftInput();
        if (pvUserAddress.isShowing()) {
            pvUserAddress.dismiss();
        }
        if (pvUserMarryStatus.isShowing()) {
            pvUserMarryStatus.dismiss();
        }
        if (pvUserHJAddress.isShowing()) {
            pvUserHJAddress.dismiss();
        }
        if (pvUserWorkTime.isShowing()) {
            pvUserWorkTime.dismiss();
        }
        if (mPvUserGender.isShowing()) {
            mPvUserGender.dismiss();
        }
        if (mPvUserBirth.isShowing()) {
            mPvUserBirth.dismiss();
        }

        // On the three guided paths, a missing name, nation, marital status or either address
        // opens the exit dialog. For example, "overseaswork" with an empty nation and isRecruEdit
        // still true returns true and the page stays.
        if ((TextUtils.equals(mBeFrom, "recruitmentspecial")||TextUtils.equals(mBeFrom, "overseaswork") || TextUtils.equals(mBeFrom, "youlanshopdetailssignup")) && isRecruEdit) {
            if (TextUtils.isEmpty(editUserName.getText().toString()) || TextUtils.isEmpty(tvUserNation.getText().toString()) || TextUtils.isEmpty(tvSelectMarryStatus.getText().toString()) || TextUtils.isEmpty(tvUserHjAddress.getText().toString())
                    || TextUtils.isEmpty(tvUserNowHomeAddress.getText().toString())) {
                showEditUserResumeDialog();
                return true;
            }

        }
        // Shop signup also treats an empty ID number as incomplete.
        if (TextUtils.equals(mBeFrom, "youlanshopdetailssignup") && isYoulanShopEdit) {
            if (TextUtils.isEmpty(editUserSfnumber.getText().toString())) {
                showEditUserResumeDialog();
                return true;
            }
        }

        if (!isEdit) {//有未保存的修改时提示
            showEditUserResumeDialog();
            return true;

        } else {
            Log.d("TAG==", "ddd");
            return false;
        }


    }

    /**
     * 上传头像
     * savePath 保存图片路径
     */
    private String savePath,img_path;

    private int mUpdateResumeFromRecruitment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 10607://图库选择结果
                    // Only the first path in the returned "data" list is used. savePath is a fresh
                    // temp location from PictureUtil, and img_path is the picked file, which is
                    // shown locally after a successful change.
                    ArrayList<String> imagePath = data.getStringArrayListExtra("data");
                    File tmpFile = new File("" + imagePath.get(0).toString());
                    Uri.fromFile(tmpFile);
                    savePath = PictureUtil.getTempUri().getPath();
                    img_path = tmpFile.getPath();

                    upLoadPic();
                    break;
            }
        }
    }

    private void setUserAvator(String avater) {
        // Loads through the application context; a failed load shows the default avatar icon.
        Glide.with(MyApplication.getContext())
                .load(avater)
                .error(R.mipmap.icon_user_avator_default)
                .centerCrop()
                .into(sri_cicle_avator);

    }

    private void upLoadPic() {
        // The loader is shown with false, and is stopped either in the failure callback or in the
        // avatar request callback.
        CustomProgressDialog.showLoading(_mActivity, false);
        // The remote folder ends with DateUtils.getDateString(); modifyResumeAvatar builds the
        // avatar URL with the same date string and savePath's file name, so the two must stay in
        // step.
        PicPostFtpThread thread = new PicPostFtpThread(_mActivity, "o/img/head/yyyymm/" + DateUtils.getDateString(), img_path, savePath);
        thread.setUploadSucess(this);
        thread.start();
    }

    @Override
    public void uploadSucess() {
        // Marks the resume as updated and then sends the avatar change request, whose callback
        // stops the loader.
        AbSharedUtil.putBoolean(_mActivity, "is_update_resume_by_personal", true);
        Log.d("tag", "uploadSucess<>" + Thread.currentThread().getName());
        modifyResumeAvatar();
    }

    @Override
    public void upLoadFailued() {

        // Switches to the UI thread before stopping the loader and showing the toast, and does
        // nothing if the activity is gone.
        if (_mActivity != null)
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CustomProgressDialog.stopLoading();
                    Log.d("tag", "upLoadFailued");
                    ToastUtil(Res.getString(R.string.choosephoto));
                }
            });

    }

    /**
     * Reports the uploaded file to the server: the avatar URL joins the date folder from
     * upLoadPic, savePath's file name and ".jpg". It uses the resume's user id and resume id, so
     * resumeInfo must hold a resume.
     */
    private void modifyResumeAvatar() {

        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v7/resume/modifyResumeAvatarByWeb").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("yl_user_id", resumeInfo.getResume().getYlUserId());
        builder.appendQueryParameter("resume_info_id", resumeInfo.getResume().getId());
        builder.appendQueryParameter("avatar", "https://img.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(savePath) + ".jpg");
        Log.d("builder==", builder.build().getPath());
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(basicRequestResultStringCallback);
        taskHelper.execute();

    }

    {
        // Built in an instance initializer, so it exists from construction, before any upload can
        // reach modifyResumeAvatar.
        basicRequestResultStringCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long total, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    /**
                     * 网络加载失败
                     */
                    case FAIL:
                    /**
                     * 网络请求数据异常
                     */
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.error_network));
                        break;
                    /**
                     * 网络加载成功
                     */
                    case SUCESS:
                        if (result != null) {
                            if (TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                                // On success the local file is shown directly instead of reloading
                                // the remote URL, and cha is posted.
                                setUserAvator("file://" + img_path);
                                EventBus.getDefault().post(cha
                                );
                                return;
                            } else {
                                ToastUtil(result.getMsg());
                                return;
                            }

                        } else {
                            ToastUtil("修改失败");

                        }
                        break;
                }
            }
        };
    }

    /**
     * *
     * 服务器获取个人简历信息接口
     */
    private void getUserResumeInfo() {
        // Fetches the default resume for the stored token. On success it stores its id under
        // "resume_id" and fills the views; other codes only close the loader.
        final TaskHelper<UserResumeInfos, String> task = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v8/resume/defaultResume").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        Log.d("url===", builder.build().getPath());
        task.setTask(new GetUserResumeInfosTask(_mActivity, builder));
        task.setCallback(new com.bm.recruit.mvp.task.Callback<UserResumeInfos, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, UserResumeInfos userResumeInfos, String s) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        resumeInfo = userResumeInfos;
                        if (resumeInfo != null && resumeInfo.getResume() != null) {
                            String resume_info_id = resumeInfo.getResume().getId();
                            AbSharedUtil.putString(_mActivity, "resume_id", resume_info_id);
                            setUserInfo();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        task.execute();
    }
    @Override
    public void onResume() {
        // Starts page tracking for the basic-info page under the event constant; onPause ends it.
        super.onResume();
        MobclickAgent.onPause(getContext());
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_jibenziliao);
        MobclickAgent.onResume(getContext());
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_jibenziliao);
        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }
}
