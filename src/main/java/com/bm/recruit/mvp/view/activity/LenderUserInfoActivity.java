/*
 * Collects a borrower's identity details: three ID-card photos (held in hand, front and back) plus
 * phone number, name and ID number, then stores them in shared preferences and opens
 * ContactPeopleActivity. On start it fetches previously saved borrower data and uses it to prefill
 * the text fields and photo slots. Tapping a photo slot opens the camera, and the returned picture
 * is previewed. A message to mHandler then starts an upload thread whose listener is bound to that
 * slot. The listener posts back either a success code, which marks the slot done and records its
 * remote URL, or a failure code, which clears the slot. onNext proceeds only when all three slot
 * flags are set and every text field validates.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.FinishActivity;
import com.bm.recruit.mvp.model.enties.BankBorrowerBase;
import com.bm.recruit.mvp.model.task.GetLendedUserInfoTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.RegularUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.DivisionEditText;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LenderUserInfoActivity extends BaseActivity implements View.OnClickListener,PicPostFtpThread.uploadSucess {


    private Toolbar mToolbar;

    /**
     * Tap targets for slots 1, 2 and 3 (hand-held, front, back); onClick opens the camera for each
     * of them.
     */
    private FrameLayout mFrameOne;
    private FrameLayout mFrameTwo;
    private FrameLayout mFrameThree;

    /**
     * Preview views for the three slots; camera results, prefetched URLs and the failure
     * placeholder are all drawn into them.
     */
    private ImageView mImgUserFrontIDCard;
    private ImageView mImgUserBackIdCard;
    private ImageView mImgUserHandlderdIdCard;

    private EditText mEdtUserIdCard;
    private DivisionEditText mEdtUserPhoneNumber;
    private EditText mEdtUserName;
    private Button mBtnNext;

    /**
     * Receives the camera result; it is cleared before each fill and only its first entry is read.
     */
    private List<PhotoInfo> mPhotoList;

    /**
     * Remote URLs of the three photos, either built on upload success or taken from the prefetched
     * borrower data; onNext writes them to shared preferences.
     */
    private String mIdCardFrontImgPath;
    private String mIdCardBackeImgPath;
    private String mIdCardHandleImgPath;
    /**
     * Local path of the most recent camera photo; the handler reads it as the source file when it
     * builds an upload thread.
     */
    private String mImgUserPath;

    /**
     * Per-slot paths taken from PictureUtil.getTempUri(), passed to the upload thread as its
     * target; the file name part of each also goes into the URL built on success.
     */
    private String mSaveUserHandleIdCardImagePath;
    private String mSaveUserFrontIdCardImagePath;
    private String mSaveUserBackIdCardImagePath;


    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * Slot (1 hand-held, 2 front, 3 back) that the next camera result belongs to; it is set in
     * onClick just before the camera opens.
     */
    private int index = 1;
    /**
     * Per-slot done flags that gate onNext. Each is set on upload success or when prefetched data
     * already holds that photo, and cleared on upload failure.
     */
    private boolean isHanlderdIdCard;
    private boolean isFrontIdCard;
    private boolean isBackIdCard;

    private final int finshs = 1010101;

    private int mIndex;
    /**
     * Slot ids, used both as the arg1 of failure messages and as the values bound into
     * slotListener.
     */
    private static final int mHandleIDCard = 1;
    private static final int mIDCardFront = 2;
    private static final int mIDCardBack = 3;

    /**
     * The slot of the most recent upload, read only by this activity's own upload callbacks;
     * each upload thread reports through a listener bound to its own slot.
     */
    private int mIndexS;


    // 10001-10003 start an upload, 1111-1113 record a finished upload, 123 resets after a failed upload
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler is tied to the looper of the main thread, where Android
            // constructs activities. Messages sent from upload threads are therefore handled on
            // that thread, where views and flags may be touched.
            switch (msg.what) {
                case 10001:
                    mIndex = 10001;
                    // The remote folder is "o/loan/" plus the current date string, the source is
                    // the latest camera photo and the target is the slot's path. The listener is
                    // bound to the hand-held slot, so its result lands there even if another
                    // upload starts meanwhile.
                    PicPostFtpThread thread = new PicPostFtpThread(LenderUserInfoActivity.this, "o/loan/" + DateUtils.getDateString(),
                            mImgUserPath, mSaveUserHandleIdCardImagePath);
                    thread.setUploadSucess(slotListener(mHandleIDCard));
                    thread.start();
                    break;

                case 10002:
                    mIndex = 10002;
                    PicPostFtpThread threads = new PicPostFtpThread(LenderUserInfoActivity.this, "o/loan/" + DateUtils.getDateString(),
                            mImgUserPath, mSaveUserFrontIdCardImagePath);
                    threads.setUploadSucess(slotListener(mIDCardFront));
                    threads.start();
                    break;


                case 10003:
                    mIndex = 10003;
                    PicPostFtpThread threaded = new PicPostFtpThread(LenderUserInfoActivity.this, "o/loan/" + DateUtils.getDateString(),
                            mImgUserPath, mSaveUserBackIdCardImagePath);
                    threaded.setUploadSucess(slotListener(mIDCardBack));
                    threaded.start();
                    break;

                case 1111:
                    // Marks the hand-held slot done and builds its URL from the date string at
                    // this moment, the file name of the slot's path and ".jpg". Cases 1112 and
                    // 1113 do the same for the front and back slots.
                    isHanlderdIdCard = true;
                    mIdCardHandleImgPath = "https://img.jobsite.example/o/loan/" +
                            DateUtils.getDateString() + FileUtils.getFileName(mSaveUserHandleIdCardImagePath) + ".jpg";
                    break;

                case 1112:
                    isFrontIdCard = true;
                    mIdCardFrontImgPath = "https://img.jobsite.example/o/loan/" +
                            DateUtils.getDateString() + FileUtils.getFileName(mSaveUserFrontIdCardImagePath) + ".jpg";
                    break;
                case 1113:
                    isBackIdCard = true;
                    mIdCardBackeImgPath = "https://img.jobsite.example/o/loan/" +
                            DateUtils.getDateString() + FileUtils.getFileName(mSaveUserBackIdCardImagePath) + ".jpg";
                    break;
                case 123:
                    // arg1 carries the failed slot id, so only that slot is reset. Its flag drops
                    // and the preview returns to the camera icon, so onNext will ask for that
                    // photo again.
                    switch (msg.arg1) {
                        case mHandleIDCard:
                            isHanlderdIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera)
                                    .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserHandlderdIdCard);
                            break;
                        case mIDCardFront:
                            isFrontIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera)
                                    .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserFrontIDCard);
                            break;
                        case mIDCardBack:
                            isBackIdCard = false;
                            Glide.with(LenderUserInfoActivity.this).load(R.mipmap.icon_camera)
                                    .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserBackIdCard);
                            break;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lender_user_info);
        initView();
        // Runs after initView because its callback writes into the views found there.
        getLendUserInfo();
        // Registered for the activity's whole life and unregistered in onDestroy, so a
        // FinishActivity posted while a later screen is in front still closes this one.
        EventBus.getDefault().register(this);
    }


    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Records the back-navigation analytics event before the screen closes.
                MobclickAgent.onEvent(LenderUserInfoActivity.this, "loan_personinfo_fanhui");

                finish();
            }
        });

        mFrameOne = (FrameLayout) findViewById(R.id.fram_one);
        mFrameTwo = (FrameLayout) findViewById(R.id.fram_two);
        mFrameThree = (FrameLayout) findViewById(R.id.fram_three);

        mImgUserBackIdCard = (ImageView) findViewById(R.id.img_user_back_id_card);
        mImgUserFrontIDCard = (ImageView) findViewById(R.id.img_front_id_card);
        mImgUserHandlderdIdCard = (ImageView) findViewById(R.id.img_user_hanlder_id_card);

        mEdtUserPhoneNumber = (DivisionEditText) findViewById(R.id.edt_input_phone_number);
        // Prefills the phone with the stored "securityMobile" value; prefetched borrower data may
        // overwrite it later.
        mEdtUserPhoneNumber.setText(AbSharedUtil.getString(this,"securityMobile"));
        mEdtUserIdCard = (EditText) findViewById(R.id.edt_user_id_card);
        mEdtUserName = (EditText) findViewById(R.id.edt_user_name);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        mFrameThree.setOnClickListener(this);
        mFrameTwo.setOnClickListener(this);
        mFrameOne.setOnClickListener(this);

        mPhotoList = new ArrayList<>();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_next:
                // isFastDoubleClick filters quick repeat taps, so a double tap does not validate
                // and start the next screen twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    onNext();
                }
                break;
            case R.id.fram_one:
                // Without camera permission the tap only calls checkPermissions and does not open
                // the camera; the user has to tap again once permission is granted.
                if (PermissionsUtil.lacksPermission(this, "android.permission.CAMERA")) {
                    //请求权限
                    PermissionsUtil.checkPermissions(this, "android.permission.CAMERA");
                } else {
                    // index must be set before openCamera because all three slots share one result
                    // callback, which reads index to pick the slot.
                    index = 1;
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    MobclickAgent.onEvent(this, "loan_personinfo_shouchisfz");

                }
                break;

            case R.id.fram_two:
                if (PermissionsUtil.lacksPermission(this, "android.permission.CAMERA")) {
                    //请求权限
                    PermissionsUtil.checkPermissions(this, "android.permission.CAMERA");
                } else {
                    index = 2;
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    MobclickAgent.onEvent(this, "loan_personinfo_zhengsfz");
                }
                break;
            case R.id.fram_three:
                if (PermissionsUtil.lacksPermission(this, "android.permission.CAMERA")) {
                    //请求权限
                    PermissionsUtil.checkPermissions(this, "android.permission.CAMERA");
                } else {
                    index = 3;
                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, mOnHanlderResultCallback);
                    MobclickAgent.onEvent(this, "loan_personinfo_fansfz");
                }

                break;
        }
    }

    @Override
    public void uploadSucess() {
        // Routes the activity's own listener result through the slot in mIndexS into the same
        // success codes that slotListener uses.
        uploadDone(mIndexS);
    }

    private void uploadDone(int slot) {
        // Maps slot 1/2/3 to handler codes 1111/1112/1113 and ignores any other value. Sending
        // through mHandler keeps the flag and URL updates on the handler's thread, since callers
        // may be running on an upload thread.
        switch (slot) {
            case mHandleIDCard:
                mHandler.sendEmptyMessage(1111);
                break;
            case mIDCardFront:
                mHandler.sendEmptyMessage(1112);
                break;
            case mIDCardBack:
                mHandler.sendEmptyMessage(1113);
                break;
        }
    }

    @Override
    public void upLoadFailued() {
        // Same failure message as slotListener sends, but with the slot taken from mIndexS.
        mHandler.sendMessage(mHandler.obtainMessage(123, mIndexS, 0));
    }

    private PicPostFtpThread.uploadSucess slotListener(final int slot) {
        // The slot is captured when the listener is created. If the front upload is started and
        // then the back one, each result still updates its own slot, not whichever slot was chosen
        // last.
        return new PicPostFtpThread.uploadSucess() {
            @Override
            public void uploadSucess() {
                uploadDone(slot);
            }

            @Override
            public void upLoadFailued() {
                mHandler.sendMessage(mHandler.obtainMessage(123, slot, 0));
            }
        };
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list leaves every slot unchanged; otherwise only the first photo is
            // used.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                final String imgPaths = mPhotoList.get(0).getPhotoPath();
                mImgUserPath = "";
                mImgUserPath = imgPaths;

                switch (index) {
                    case 1:
                        // Stores the slot's target path before the start message is sent, because
                        // the handler case reads it when it builds the upload thread.
                        mSaveUserHandleIdCardImagePath = PictureUtil.getTempUri().getPath();
                        Glide.with(LenderUserInfoActivity.this).load("file://" + imgPaths)
                                .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserHandlderdIdCard);
                        mHandler.sendEmptyMessage(10001);
                        // The slot flag stays as it was until the upload reports back, so a slot
                        // that was done keeps passing onNext while its retake is still uploading.
                        mIndexS = mHandleIDCard;
                        break;

                    case 2:
                        mSaveUserFrontIdCardImagePath = PictureUtil.getTempUri().getPath();
                        Glide.with(LenderUserInfoActivity.this).load("file://" + imgPaths)
                                .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserFrontIDCard);
                        mHandler.sendEmptyMessage(10002);
                        mIndexS = mIDCardFront;
                        break;

                    case 3:
                        mSaveUserBackIdCardImagePath = PictureUtil.getTempUri().getPath();
                        mHandler.sendEmptyMessage(10003);
                        mIndexS = mIDCardBack;
                        Glide.with(LenderUserInfoActivity.this).load("file://" + imgPaths)
                                .error(R.mipmap.icon_default_avatar).centerCrop().into(mImgUserBackIdCard);
                        break;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the library's error text; no slot state or preview changes.
            Toast toast = Toast.makeText(LenderUserInfoActivity.this, errorMsg, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);

        }
    };

    @Subscribe
    public void finishActivty(FinishActivity finishActivity) {
        // Closes this screen whenever a FinishActivity event is posted.
        finish();
    }

    private void showToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    private void onNext() {
        // Photos are checked first, in the order hand-held, front, back. Only the first missing
        // one is named in the toast, and the text fields are not checked until all three are
        // present.
        if(!isHanlderdIdCard){
            showToast("请上传您的手持身份证照片");
            return;
        }
        if(!isFrontIdCard){
            showToast("请上传您的身份证正面照片");
            return;
        }

        if(!isBackIdCard){
            showToast("请上传您的身份证反面照片");
            return;
        }

        // Spaces are removed everywhere from the phone and name, but the ID number is only trimmed
        // at its ends.
        String mUserPhoneNumber = mEdtUserPhoneNumber.getText().toString().trim().replace(" ", "");
        String mUserName = mEdtUserName.getText().toString().trim().replace(" ", "");
        String mUserIdCard = mEdtUserIdCard.getText().toString().trim();

        if (TextUtils.isEmpty(mUserPhoneNumber)) {
            showToast(Res.getString(R.string.plese_input_user_phone_number));
            return;
        }

        if (!UserUtils.isMobileNo(mUserPhoneNumber)) {
            showToast(Res.getString(R.string.input_you_ok_phonenumber));
            return;
        }

        if (TextUtils.isEmpty(mUserName)) {
            showToast(Res.getString(R.string.inout_user_name));
            return;
        }

        if (TextUtils.isEmpty(mUserIdCard)) {
            showToast(Res.getString(R.string.input_user_id_card));
            return;
        }

        // A coarse length gate: 14 characters fails here, while 17 passes and is left to the
        // pattern checks below, which must accept it as either the 15- or 18-character form.
        if (mUserIdCard.length() < 15 || mUserIdCard.length() > 19) {
            showToast(Res.getString(R.string.input_ok_user_id_card));
            return;
        }

        if (!(RegularUtils.isIDCard15(mUserIdCard)
                || RegularUtils.isIDCard18(mUserIdCard))) {
            showToast(Res.getString(R.string.input_ok_user_id_card));
            return;
        }


        // All six values go to shared preferences under fixed keys only after every check has
        // passed, so nothing is stored from a half-filled form.
        AbSharedUtil.putString(this,"IDCARDFROUNTURL",mIdCardFrontImgPath);
        AbSharedUtil.putString(this,"IDCARDBACKURL",mIdCardBackeImgPath);
        AbSharedUtil.putString(this,"IDCARDHANDLEURL",mIdCardHandleImgPath);

        AbSharedUtil.putString(this,"USERLENDPHONENUMBER",mUserPhoneNumber);
        AbSharedUtil.putString(this,"USERLENDIDCARD",mUserIdCard);
        AbSharedUtil.putString(this,"USERLENDNAME",mUserName);

        // This activity is not finished here; it stays underneath until a FinishActivity event
        // closes it.
        startActivity(new Intent(this,ContactPeopleActivity.class));
    }

    private void getLendUserInfo() {
        // The task is a borrower lookup whose callback fills the form; the other callback methods
        // are left empty.
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new GetLendedUserInfoTask(this, "userinfo"));
        helper.setCallback(new Callback<BankBorrowerBase, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int rate, long current, long size, Object response) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BankBorrowerBase bankBorrowerBase, String s) {
                // A null result or an activity that is already finishing leaves the form as it is.
                if(bankBorrowerBase == null || LenderUserInfoActivity.this.isFinishing()) return;
                // All three images are handed to Glide as returned, but only non-empty URLs below
                // mark a slot done.
                Glide.with(LenderUserInfoActivity.this).load(bankBorrowerBase.getIdCardBackImg()).centerCrop().into(mImgUserBackIdCard);
                Glide.with(LenderUserInfoActivity.this).load(bankBorrowerBase.getHeldIdCardImg()).centerCrop().into(mImgUserHandlderdIdCard);
                Glide.with(LenderUserInfoActivity.this).load(bankBorrowerBase.getIdCardFrontImg()).centerCrop().into(mImgUserFrontIDCard);

                // A non-empty stored URL counts as an uploaded photo, so onNext accepts the slot
                // without a new upload.
                if(!TextUtils.isEmpty(bankBorrowerBase.getHeldIdCardImg())){
                  mIdCardHandleImgPath = bankBorrowerBase.getHeldIdCardImg();
                  isHanlderdIdCard = true;
                }

                if(!TextUtils.isEmpty(bankBorrowerBase.getIdCardFrontImg())){
                    mIdCardFrontImgPath = bankBorrowerBase.getIdCardFrontImg();
                    isFrontIdCard = true;
                }

                if(!TextUtils.isEmpty(bankBorrowerBase.getIdCardBackImg())){
                    mIdCardBackeImgPath = bankBorrowerBase.getIdCardBackImg();
                    isBackIdCard = true;
                }
                // Fills the text fields from the stored record; the phone set here replaces the
                // "securityMobile" value set in initView.
                mEdtUserIdCard.setText(bankBorrowerBase.getIdCard());
                mEdtUserName.setText(bankBorrowerBase.getName());
                mEdtUserPhoneNumber.setText(bankBorrowerBase.getMobile());
            }
        });
        helper.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same page key.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_geren);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_geren);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
