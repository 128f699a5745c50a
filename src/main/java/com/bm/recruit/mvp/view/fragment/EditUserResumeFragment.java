/*
 * Lets a user add or edit one work experience tied to a resume skill (company name, start and end
 * month, and photos) and then save or delete it on the server. newInstance packs the arguments,
 * onCreate reads them back, and onLazyInitView builds the pickers, the photo grid and the
 * listeners, and prefills the form from the passed experience. Photos appear in the grid from
 * mList at once, while their uploaded URLs collect in mPicList in the same order. Saving sends
 * those URLs with the form, first fetching a label id when isNeedGetId is set. Results go out as
 * ChangeUserResume events on EventBus, and photo removals come back the same way.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserResumeSkillPhotoAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkillWorkExpRelAll;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.SaveResumeLabelTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.permission.PermissionsUtil;
import com.bm.recruit.witgets.GridSpacingItemDecoration;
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
 * 编辑用户的
 * 确认技能的
 */
public class EditUserResumeFragment extends BaseFragment {
    @Bind(R.id.img_colose)
    ImageView imgColose;
    @Bind(R.id.img_save)
    ImageView imgSave;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.edt_conpany_name)
    EditText edtConpanyName;
    @Bind(R.id.tv_select_worketime_one)
    TextView tvSelectWorketimeOne;
    @Bind(R.id.tv_select_worketime_two)
    TextView tvSelectWorketimeTwo;
    @Bind(R.id.rv_add_photos)
    RecyclerView rvAddPhotos;
    private List<PhotoInfo> mList;
    private List<PhotoInfo> mPhotoList;
    private UserResumeSkillPhotoAdapter mUserResumeSkillPhotoAdapter;
    /**
     * 用户简历Id
     */
    private static String USERRESUMEID="USERRESUMEID";
    /**
     * These are the Bundle keys for the newInstance arguments; onCreate reads each value back with
     * the same key.
     */
    private static String USER_ONESELF_ID="USER_ONESELF_ID";
    private static final String ISNEEDGETID="ISNEEDGETID";
    /**
     * 用户技能标签id
     */
    private static String USERLABELID="USERLABELID";
    /**
     * 用户的技能名
     */
    private static String SKILLNAME="SKILLNAME";
    private static String RESUMESKILLEXP="RESUMESKILLEXP";
    private String mUserResumeId;
    private String mUserLabelId;
    private String mSkillName;
    private String mOneSelfId;
    /**
     * re is the experience being edited, or null when adding a new one; it prefills the form and
     * supplies exp_id for deletion.
     */
    private ResumeWorkExperience re;
    private FunctionConfig mFunctionConfig;
    @Bind(R.id.button_delete_job_exprence)
    Button buttonDeleteJobExprence;
    private View mFootView;
    private TimePickerView pvTime;
    private TimePickerView pvTime1;
    /**
     * When true, saving first asks the server for a label id and only then sends the experience.
     */
    private boolean isNeedGetId;

    /**
     * Everything goes into the arguments Bundle rather than fields, so the values are there again
     * when the fragment is recreated; re must be Serializable to fit putSerializable.
     */
    public static EditUserResumeFragment newInstance(String userResumeId,String labelId, final String labelName,String oneSlefexpId,ResumeWorkExperience re,boolean isNeedGetId) {
        Bundle args = new Bundle();
        args.putString(USERRESUMEID,userResumeId);
        args.putString(USERLABELID,labelId);
        args.putSerializable(RESUMESKILLEXP,re);
        args.putString(SKILLNAME,labelName);
        args.putBoolean(ISNEEDGETID,isNeedGetId);
        args.putString(USER_ONESELF_ID,oneSlefexpId);
        EditUserResumeFragment fragment = new EditUserResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so removal events posted by the photo
        // detail fragment still arrive while that fragment is shown on top of this one.
        EventBus.getDefault().register(this);
        mUserResumeId=getArguments().getString(USERRESUMEID);
        mUserLabelId=getArguments().getString(USERLABELID);
        mSkillName=getArguments().getString(SKILLNAME);
        mOneSelfId=getArguments().getString(USER_ONESELF_ID);
        // A missing flag reads as false, which sends save straight to saveUserSkill.
        isNeedGetId=getArguments().getBoolean(ISNEEDGETID,false);
         re= (ResumeWorkExperience) getArguments().getSerializable(RESUMESKILLEXP);
        // Gallery settings: the camera is allowed, editing is off and preview is on.
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setEnablePreview(true)
                .build();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_userskill_item_view, container, false);
        // The footer is inflated without a parent; onLazyInitView attaches it to the adapter as
        // the add-photo tile and gives it the click that opens the gallery.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_add_skill_photo, null);

        // This must run after the inflate; it fills the @Bind fields through the generated binder,
        // and onDestroyView releases them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The lists are created here, not where they are declared, so saveUserSkill,
        // onActivityResult and the event handler all depend on this method having run first.
        mPhotoList=new ArrayList<>();
        mPicList=new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Both pickers work at month precision and only offer the last 20 years up to the current
        // year.
        pvTime = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        pvTime.setCyclic(false);
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));//时间轴的取值范围，我定义了开始日期为20年前，结束日期为当前年
        pvTime.setTime(new Date());//设置默认时间
        pvTime1 = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
        pvTime1.setCyclic(false);
        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));//时间轴的取值范围，我定义了开始日期为20年前，结束日期为当前年
        pvTime1.setTime(new Date());//设置默认时间
        mList=new ArrayList<>();
        mUserResumeSkillPhotoAdapter =new UserResumeSkillPhotoAdapter(_mActivity, mList);
        // Vertical scrolling is turned off so the four-column grid does not scroll on its own.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(_mActivity,4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAddPhotos.setLayoutManager(gridLayoutManager);
        //上下、左右
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(4, DensityUtil.dip2px(_mActivity,15), true);
        rvAddPhotos.addItemDecoration(gridSpacingItemDecoration);
        rvAddPhotos.setAdapter(mUserResumeSkillPhotoAdapter);
         //计算出当前条目的dimen
        int width=(DensityUtil.getWindowManger(_mActivity).getDefaultDisplay().getWidth()-DensityUtil.dip2px(_mActivity,75))/4;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,width);
        TextView tvFooter= (TextView) mFootView.findViewById(R.id.tv_add_photos);
        tvFooter.setLayoutParams(layoutParams);
        mUserResumeSkillPhotoAdapter.addFooter(mFootView);
        // The delete button stays hidden unless an experience id was passed in.
        if(!TextUtils.isEmpty(mOneSelfId)){
            buttonDeleteJobExprence.setVisibility(View.VISIBLE);
        }
        // Any exception during prefill, such as a null enterprise or an unparsable date, silently
        // ends the prefill, and the setup after the catch still runs.
        try {
            tvJobName.setText(mSkillName);
            if (re!=null){
                edtConpanyName.setText(re.getEnterprise().getEnterpriseName());
                if (!TextUtils.isEmpty(re.getDateFrom())) {
                    tvSelectWorketimeOne.setText(re.getDateFrom());
                    String dateFrom = re.getDateFrom();
                    if (dateFrom != null) {
                        // The text is expected as year.month, so "2019.3" gives year 2019 from
                        // characters 0–3 and month 3 from index 5 on. These seed the values that
                        // later picks are checked against.
                        String startTime = dateFrom.substring(0, 4);
                        String startTimeMouth = dateFrom.substring(5, dateFrom.length()).trim();
                        mStartTime = Integer.parseInt(startTime);
                        mDateTimeFromDay = Integer.parseInt(startTimeMouth);
                    }
                }
                if (!TextUtils.isEmpty(re.getDateTo())) {
                    tvSelectWorketimeTwo.setText(re.getDateTo());
                    String dateFrom = re.getDateTo();
                    if (dateFrom != null) {
                        String startTime = dateFrom.substring(0, 4);
                        String startTimeMouth = dateFrom.substring(5, dateFrom.length()).trim();
                        mEndTime = Integer.parseInt(startTime);
                        mDateTimeToDay = Integer.parseInt(startTimeMouth);
                    }
                }
                    // The displayed dates are copied into the save fields, so an untouched
                    // prefilled date still passes the checks in saveUserSkill.
                    workerTimeFrom = tvSelectWorketimeOne.getText().toString();
                    workerTimeTo = tvSelectWorketimeTwo.getText().toString();
                    // Existing photos are already remote, so each URL goes straight into mPicList
                    // and a matching PhotoInfo into mList, keeping both lists in the same order.
                    if(re.getRelPhotos()!=null &&! re.getRelPhotos().isEmpty()){
                      mPicList.addAll(re.getRelPhotos());
                        for (String url:re.getRelPhotos()) {
                            PhotoInfo photoInfo=new PhotoInfo();
                            photoInfo.setPhotoPath(url);
                            mList.add(photoInfo);
                        }
                        showOrHideFootView();
                        mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
                    }
            }
        }catch (Exception e){

        }
        // Calendar.MONTH counts from 0, so +1 gives 1–12 for comparison with the picked month.
        mCurrentYear=calendar.get(Calendar.YEAR);
        mCurrentMonth=calendar.get(Calendar.MONTH)+1;
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The previous values are saved first so a rejected pick can be rolled back
                // without touching the label.
                mPreStartTime = mStartTime;
                mPreDateTimeFromDay = mDateTimeFromDay;
                mStartTime = DateUtils.getYear(date);
                mDateTimeFromDay = DateUtils.getMonth(date);
                //如果今年年份已经超过当前年 重新设置时间
                if (mStartTime > mCurrentYear || (mStartTime == mCurrentYear && mDateTimeFromDay > mCurrentMonth)) {
                    mStartTime = mPreStartTime;
                    mDateTimeFromDay = mPreDateTimeFromDay;
                    ToastUtil("时间不能晚于当前月份");
                } else {
                    // The order check runs only once an end is set (mEndTime != 0). With an end of
                    // 2020.5, a start of 2020.7 is the same year with 7 > 5 and is reverted, while
                    // 2019.12 is accepted.
                    if ((mStartTime > mEndTime && mEndTime != 0) || (mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mEndTime != 0)) {
                        mStartTime = mPreStartTime;
                        mDateTimeFromDay = mPreDateTimeFromDay;
                        ToastUtil(Res.getString(R.string.mosts));
                    } else {
                        tvSelectWorketimeOne.setText(DateUtils.getYear(date) + "." +DateUtils.getMonth(date));
                        workerTimeFrom = tvSelectWorketimeOne.getText().toString();
                    }
                }

            }
        });

        // The end picker mirrors the start picker, with the same future test and the same
        // start-versus-end test, so an end earlier than the start is rolled back.
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mPreEndTime = mEndTime;
                mPreDateTimeToday = mDateTimeToDay;
                mEndTime = DateUtils.getYear(date);
                mDateTimeToDay = DateUtils.getMonth(date);
                //如果今年年份已经超过当前年 重新设置时间
                if (mEndTime > mCurrentYear || (mEndTime == mCurrentYear && mDateTimeToDay > mCurrentMonth)) {
                    mEndTime = mPreEndTime;
                    mDateTimeToDay = mPreDateTimeToday;
                    ToastUtil("时间不能晚于当前月份");
                } else {
                    if ((mStartTime > mEndTime && mEndTime != 0) || (mStartTime == mEndTime && mDateTimeFromDay > mDateTimeToDay && mEndTime != 0)) {
                        mEndTime = mPreEndTime;
                        mDateTimeToDay = mPreDateTimeToday;
                        ToastUtil(Res.getString(R.string.mosts));
                    } else {
                        tvSelectWorketimeTwo.setText(DateUtils.getYear(date) + "." + DateUtils.getMonth(date));
                        workerTimeTo = tvSelectWorketimeTwo.getText().toString();
                    }
                }
            }
        });
        // The save listener is set in code rather than through @OnClick, and postNetworker sets it
        // again after a failed save.
        imgSave.setOnClickListener(saveUserSkillInfo);
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用相机
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {
                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA);
                    return;
                }
                // Below three photos a single-pick gallery opens; at three or more the tile is
                // simply hidden.
                if(mList.size()<3){
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }else {
                    mFootView.setVisibility(View.INVISIBLE);
                }
            }
        });
        mUserResumeSkillPhotoAdapter.setOnItemClickListener(new HFAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                // mPosition is remembered so the removal event coming back from the detail
                // fragment knows which entry to drop.
                if(!CommonUtil.isFastDoubleClick()){
                mPosition=position;
                start(UserResumeSkillPhotoDetailFragment.newInstance(mUserResumeId,mUserLabelId,mUserResumeSkillPhotoAdapter.getmList().get(position).getPhotoPath(),true));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The view id picks the action; close and delete are also guarded by CommonUtil's double-click
     * check.
     */
    @OnClick({R.id.img_colose,R.id.tv_select_worketime_one,R.id.tv_select_worketime_two,R.id.button_delete_job_exprence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_colose:
                if(!CommonUtil.isFastDoubleClick()){
                    hideSoftInput();
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.tv_select_worketime_one:
             hideSoftInput();
                pvTime.show();
                break;
            case R.id.button_delete_job_exprence:
              if(!CommonUtil.isFastDoubleClick()){
                  showDialog();
              }
                break;
            case R.id.tv_select_worketime_two:
                hideSoftInput();
                pvTime1.show();
                break;
        }

    }
    private  AlertDialog alertDialog;
    /**
     * Only the positive button sends the delete request (type 2); the negative button just
     * dismisses the dialog.
     */
    private void showDialog() {
         /*alert dialog*/
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(Res.getString(R.string.tips));
        builder.setMessage(Res.getString(R.string.did_you_delete_skill));
        builder.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                /**
                 * 删除工作经历
                 */
                Uri uri = Uri.parse("https://api.recruit-app.example/api/v7/resume/skill/removeSkillWorkExp").buildUpon().build();
             Uri.Builder builder=  uri.buildUpon();
                builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
                builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
                builder.appendQueryParameter(Constant.skill_real_id, mUserLabelId);
                builder.appendQueryParameter("resume_id", mUserResumeId);
                // The exp_id comes from re, so deletion relies on an existing experience having
                // been passed in.
                builder.appendQueryParameter("exp_id",re.getId());
                postNetworker(2, builder);

            }
        });
        builder.setNegativeButton(Res.getString(R.string.cancel), null);
        alertDialog = builder.create();
        if(!alertDialog.isShowing()){
            alertDialog.show();
        }
        setDiologTheme(alertDialog);
    }

    private  String workerTimeFrom;
    private   String workerTimeTo;
    private  List<String> mPicList;
    private   String img_path;
    private int mDateTimeFromDay=0;
    private  final int REQUEST_CODE_GALLERY = 10011;
    private int mDateTimeToDay=0;
    private String url="";
     /**
      * Guarded against double taps. When a label id is still needed, getLabelId runs first and
      * calls saveUserSkill itself on success.
      */
     View.OnClickListener saveUserSkillInfo=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!CommonUtil.isFastDoubleClick()){
            hideSoftInput();
             if(isNeedGetId){
                 getLabelId();
             }else {
                 saveUserSkill();
             }

            }
        }
    };
    /**
     * Checks run in order and stop at the first failure: an empty skill name returns silently,
     * while the company name and the two dates each show their own toast. Only then is the save
     * request built.
     */
    private void saveUserSkill() {
        String labelId = mUserLabelId;
        String resumeId = mUserResumeId;
        String userOnselfId = tvJobName.getText().toString();
        String companyName = edtConpanyName.getText().toString().trim();
        if (TextUtils.isEmpty(userOnselfId)) {
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil(Res.getString(R.string.please_input_comoany_join_name));
            return;
        }
        if (TextUtils.isEmpty(workerTimeFrom)) {
            ToastUtil(Res.getString(R.string.jon_company_workertime_from));
            return;
        }
        if (TextUtils.isEmpty(workerTimeTo)) {
            ToastUtil(Res.getString(R.string.jon_company_workertime_to));
            return;
        }

        Uri uri = Uri.parse("https://api.recruit-app.example/api/v7/resume/skill/saveSkillWorkExp").buildUpon().build();
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("resume_id", resumeId);
        builder.appendQueryParameter(Constant.skill_real_id, labelId);
        builder.appendQueryParameter("exp_id", mOneSelfId);
        builder.appendQueryParameter("company_name", companyName);
        builder.appendQueryParameter("date_from", workerTimeFrom);
        builder.appendQueryParameter("date_to", workerTimeTo);
        // The url field is cleared first because it is shared with the upload callback. The list
        // is then joined with a trailing comma, so ["a","b"] gives "a,b," and an empty list sends
        // "".
        url="";
        if(!mPicList.isEmpty()){
         for (String url1:mPicList) {
            this.url+=url1+",";
           }
        }
        builder.appendQueryParameter("rel_photostr", this.url);
        Log.d("editResume==", builder.build().getPath());
        postNetworker(1, builder);
    }
    /**
     * type 1 is a save and type 2 a delete. Both use the same POST task and differ only in what
     * the success branch posts afterwards.
     */
    private void postNetworker(final int type, Uri.Builder uri) {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper();
        RequestBasicTask task = new RequestBasicTask(_mActivity, "saveUserResumeSkillExp", uri, Request.Method.POST);
        taskHelper.setTask(task);
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int current, long total, long data, Object o) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final BasicRequestResult basicRequestResult, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // Both server success and a "success" status are required. The
                        // shared-preferences flag records that the resume changed before the event
                        // is posted.
                        if (basicRequestResult.getStatus().equals("success")) {
                            //post 事件总线  通知修改
                            AbSharedUtil.putBoolean(_mActivity,"is_update_resume_by_personal",true);
                            switch (type){
                                case 1://技能保存
                                    // The save event carries the experience id returned by the
                                    // server, the dates, the company and the grid's PhotoInfo
                                    // list; receivers tell the kinds of event apart by the type
                                    // code.
                                    ChangeUserResume changeUserResume1 = new ChangeUserResume();
                                    changeUserResume1.setmTytpe(232332245);
                                    if(basicRequestResult.getData()!=null){
                                        changeUserResume1.setResumeId(basicRequestResult.getData().getId());
                                    }
                                    changeUserResume1.setUserHaveSchoolTimeFrom(workerTimeFrom);
                                    changeUserResume1.setUserHaveSchoolTimeTo(workerTimeTo);
                                    changeUserResume1.setuserCompanyName(edtConpanyName.getText().toString().trim());
                                    changeUserResume1.setPhotoInfo(mUserResumeSkillPhotoAdapter.getmList());
                                    EventBus.getDefault().post(changeUserResume1);
                                    _mActivity.onBackPressed();
                                   break;
                                case 2://技能删除
                                    // The delete event carries only its type code, and the
                                    // fragment then closes.
                                    ChangeUserResume changeUserResume = new ChangeUserResume();
                                    changeUserResume.setmTytpe(321212245);
                                    EventBus.getDefault().post(changeUserResume);
                                    _mActivity.onBackPressed();
                                    break;
                            }
                        } else {
                            // The save listener is set again so the user can retry after a refused
                            // save.
                            imgSave.setOnClickListener(saveUserSkillInfo);
                            ToastUtil("保存失败了");
                        }
                        break;
                }

            }


        });
        taskHelper.execute();
    }

    private String saveImagePath;
    private PicPostFtpThread picPostFtpThread;
    private int mPosition=0;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths arrive under "data"; only the first is used because the gallery opens in
        // single-pick mode.
        if (resultCode == Activity.RESULT_OK && requestCode == 10607) {
            List<String> pathList = data.getStringArrayListExtra("data");
            File file = new File("" + pathList.get(0).toString());
            Uri uri = Uri.fromFile(file);
            // saveImagePath is a temporary path, and its file name later forms the remote name of
            // the upload.
            saveImagePath = PictureUtil.getTempUri().getPath();
            img_path = file.getPath();
            final PhotoInfo photoInfo=new PhotoInfo();
            // The photo shows in the grid at once from its local path, while its remote URL joins
            // mPicList only after the upload succeeds.
            photoInfo.setPhotoPath("file://"+img_path);
            mList.add(photoInfo);
            showOrHideFootView();
            mUserResumeSkillPhotoAdapter.notifyDataSetChanged();

            // The remote directory is a fixed prefix plus the current date string, and the success
            // callback rebuilds the same pieces to form the URL.
            picPostFtpThread = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/" + DateUtils.getDateString(), img_path, saveImagePath);
            picPostFtpThread.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                @Override
                public void uploadSucess() {
                    //去除进度条
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            url="";
                            // The URL is the image host + directory + date string + the file name
                            // of saveImagePath + ".jpg".
                            url = "https://img.recruit-app.example/" + "o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";
                            mPicList.add(url);
                            CustomProgressDialog.stopLoading();
                        }
                    });
                }

                @Override
                public void upLoadFailued() {
                    //去除进度条
                    enqueueAction(new Runnable() {
                        @Override
                        public void run() {
                            //去除进度条
                            CustomProgressDialog.stopLoading();
                            // The failed photo never reached mPicList, so only its local
                            // PhotoInfo is taken out of mList to keep both lists aligned.
                            mList.remove(photoInfo);
                            showOrHideFootView();
                            mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
                        }
                    });
                }

            });
            picPostFtpThread.start();

        }
    }

    /**
     * 是闹显示或者隐藏footView的
     */
    private void showOrHideFootView() {
        // Three photos is the limit, so the add tile disappears at three and comes back when the
        // count drops below.
        if(mList.size()>=3){
            ViewUtils.setViewGone(mFootView);
        }else {
            ViewUtils.setViewVisable(mFootView);
        }
    }

    /**
     * 技能标签相片的图片删除
     */
    @Subscribe
    public void changeUserResume(ChangeUserResume changeUserResume) {
       // Only events with type 13434 are handled. The entry at mPosition is removed from both
       // lists, each with its own bounds check, so differing lengths do not throw.
       if(changeUserResume.getmTytpe()==13434){
           if(mList.size()>mPosition){
           mList.remove(mPosition);
           }
           if(mPicList.size()>mPosition){
           mPicList.remove(mPosition);
           }
           showOrHideFootView();
           mUserResumeSkillPhotoAdapter.notifyDataSetChanged();
       }

    }

    /**
     * Asks the server to save a label for the skill name. On success the returned id replaces
     * mUserLabelId and saveUserSkill continues; on a failed status only a toast is shown and
     * nothing is saved.
     */
    private void getLabelId() {

        TaskHelper<ResumeSkillWorkExpRelAll, String> taskHelper = new TaskHelper();
        Uri uri = Uri.parse("https://api.recruit-app.example/api/v7/resume/skill/saveSkillRelName").buildUpon().build();
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("resume_id", mUserResumeId);
        builder.appendQueryParameter("skill_name", mSkillName);
        Log.d("userLabel==", builder.build().getPath());
        SaveResumeLabelTask userResumeLabel = new SaveResumeLabelTask(_mActivity, builder);
        taskHelper.setTask(userResumeLabel);
        taskHelper.setCallback(new Callback<ResumeSkillWorkExpRelAll, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);
            }

            @Override
            public void onProgressUpdate(int current, long total, long data, Object o) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, final ResumeSkillWorkExpRelAll basicRequestResult, String msg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        enqueueAction(new Runnable() {
                            @Override
                            public void run() {
                                if (basicRequestResult.getStatus().equals("success")) {
                                    mUserLabelId = basicRequestResult.getData().getId();
                                    saveUserSkill();
                                } else {
                                    ToastUtil(Res.getString(R.string.sava_failue));
                                }
                            }
                        });
                        break;
                }

            }


        });
        taskHelper.execute();
    }
    @Override
    public boolean onBackPressedSupport() {
        // Open pickers are dismissed first, then the base class decides how the back press is
        // handled.
        if(pvTime1.isShowing()){
            pvTime1.dismiss();
        }
        if(pvTime.isShowing()){
            pvTime.dismiss();
        }
        return super.onBackPressedSupport();
    }
    /**
     * 当前年份
     */
    private int mCurrentYear;
    /**
     * 当前月份
     */
    private int mCurrentMonth;
    //前一年份
    private int mPreStartTime;
    //前一月份
    private int mPreDateTimeFromDay;
    private int mPreEndTime;
    private int mPreDateTimeToday;
    /**
     * A value of 0 means no date has been chosen yet, and the pickers skip the start-versus-end
     * test while mEndTime is 0.
     */
    private int mStartTime =0;
    private int mEndTime=0;
    @Override
    public void onResume() {
        super.onResume();
        // 页面统计
        MobclickAgent.onPause(getContext());
        // Page tracking starts here under the resume-description page name, and onPause ends it.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_jianli_jiangyanmiaoshu);

        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_jianli_jiangyanmiaoshu);


        MobclickAgent.onPause(getContext());
        MobclickAgent.onResume(getContext());
    }
}
