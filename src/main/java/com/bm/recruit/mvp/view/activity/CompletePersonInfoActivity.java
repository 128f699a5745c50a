/*
 * Collects a user's avatar, nickname and gender and, if given, a province and city, then posts
 * them to the account API. On start it reads two launch extras, builds the views and loads the
 * stored profile. A loaded profile fills the fields and sets isUploadSucess. Picking a photo posts
 * message 10010 to the handler, which starts a PicPostFtpThread. The thread reports back through
 * uploadSucess or upLoadFailued, and each posts a message to the handler. A successful upload sets
 * isUploadSucess, stores the avatar URL and calls ModifyCircleAvatar. The complete button needs
 * isUploadSucess and a non-empty name before postUserInfo sends the profile.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.NoSmileEdittext;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements PicPostFtpThread.uploadSucess so the upload thread it starts can report its result.
 * The same instance is the click listener for every view that initView wires.
 */
public class CompletePersonInfoActivity extends BaseActivity implements View.OnClickListener, PicPostFtpThread.uploadSucess {
    private static final int SELECT_PIC_BY_PICK_PHOTO = 101;
    private static final String postUserInfoTag = "CompletePersonInfoTag";
    private SelectableRoundedImageView img_user_complete;
    private NoSmileEdittext edt_input_user_name;
    private LinearLayout lin_boy;
    private LinearLayout lin_girl;
    private ImageView img_boy;
    private ImageView img_girl;
    private Button btn_complete;
    private TextView tv_boy_select, tv_girl_select;
    private TextView tv_jump_over;
    private TextView tv_user_home;
    private RelativeLayout edt_input_user_home;
    private View view;
    private AlertDialog dialog;
    private String userName;
    public static final int REQUEST_CODE = 1;
    private Uri imgUri;                        //头像Uri
    private List<PhotoInfo> mPhotoList;
    /**
     * gender holds the resource string shown to the user and is sent as is. province_id and
     * city_id hold the raw extras from the request-88 result and are converted by UserUtils only
     * when posted.
     */
    private String gender, province_id, city_id;
    private String wtichonce;
    private Toolbar toolbar;
    private static String WTICHONCE;
    private static final String ISFRIST = "ISFRIST";
    private Boolean isFrist;
    private final int REQUEST_CODE_GALLERY = 1001;
    private String img_path;         //原始路径
    private String saveImagePath;    //压缩后的路径
    /**
     * Set either by a finished avatar upload or by a profile loaded without a failure status.
     * btn_complete refuses to submit while it is false.
     */
    private boolean isUploadSucess; //判断头像有没上传成功
    /**
     * Each request builds a new helper, so a later submit replaces the reference to the earlier
     * one.
     */
    private TaskHelper<BasicRequestResult, String> completeUserInfoHelper;
    private TaskHelper<BasicRequestResult, String> baseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_person_info);
        mPhotoList = new ArrayList<>();
        // onSaveInstanceState writes both values, so a recreated activity keeps the same back and
        // skip behaviour as the first launch.
        if (savedInstanceState == null) {
            wtichonce = getIntent().getStringExtra(WTICHONCE);
            isFrist = getIntent().getBooleanExtra(ISFRIST, false);
        } else {
            wtichonce = savedInstanceState.getString(WTICHONCE);
            isFrist = savedInstanceState.getBoolean(ISFRIST);
        }
        // initToolbar reads isFrist and initView reads wtichonce, so both must be set before these
        // calls.
        initToolbar();
        initView();
        // Runs after initView because the callback writes into the name field, the avatar image
        // and tv_user_home.
        getuserInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("log_adduserinfo"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("log_adduserinfo"); // 保证 onPageEnd 在onPause 之前调用,因为 onPause 中会保存信息
        MobclickAgent.onPause(this);
    }

    private void initView() {
        photoPaths = new ArrayList<>();
        // The gender views live in this inflated layout, not the activity's, and appear only once
        // the dialog in onClick shows it.
        view = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        img_user_complete = (SelectableRoundedImageView) findViewById(R.id.img_user_complete);
        lin_boy = (LinearLayout) view.findViewById(R.id.lin_boy);
        lin_girl = (LinearLayout) view.findViewById(R.id.lin_girl);
        img_boy = (ImageView) view.findViewById(R.id.img_boy);
        img_girl = (ImageView) view.findViewById(R.id.img_girl);
        edt_input_user_home = (RelativeLayout) findViewById(R.id.edt_input_user_home);
        edt_input_user_name = (NoSmileEdittext) findViewById(R.id.edt_input_user_name);
        tv_boy_select = (TextView) view.findViewById(R.id.tv_boy_select);
        tv_girl_select = (TextView) view.findViewById(R.id.tv_girl_select);
        tv_jump_over = (TextView) findViewById(R.id.tv_jump_over);
        tv_user_home = (TextView) findViewById(R.id.tv_user_home);
        btn_complete = (Button) findViewById(R.id.btn_complete);
        edt_input_user_name.addTextChangedListener(new MaxLengthWatcher(12, edt_input_user_name, null));        //输入文字的时候限制其输入字数
        // Prefills the nickname from preferences and puts the cursor after the stored text.
        edt_input_user_name.setText(AbSharedUtil.getString(this, "USERNAME"));
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERNAME"))) {
            edt_input_user_name.setSelection(AbSharedUtil.getString(this, "USERNAME").length());
        }
        // A non-empty wtichonce hides the skip option, so the user can only submit or go back.
        if (!TextUtils.isEmpty(wtichonce)) {
            tv_jump_over.setVisibility(View.GONE);
        }
        // The cached avatar shows at once and is replaced by the server icon when getuserInfo
        // returns.
        Glide.with(this).load(AbSharedUtil.getString(this, "USERIMGPATH")).error(R.mipmap.icon_default_avatar).into(img_user_complete);
        img_user_complete.setOnClickListener(this);
        tv_jump_over.setOnClickListener(this);
        edt_input_user_home.setOnClickListener(this);
        btn_complete.setOnClickListener(this);
        lin_boy.setOnClickListener(this);
        lin_girl.setOnClickListener(this);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        setSupportActionBar(toolbar);
        // When isFrist is false, back returns RESULT_OK and closes this screen. When it is true,
        // back opens the home activity and sets fristopenapp to false without finishing.
        if (!isFrist) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        } else {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(CompletePersonInfoActivity.this, HomeAlexLazzyActivity.class);
                    AbSharedUtil.putBoolean(CompletePersonInfoActivity.this, "fristopenapp", false);
                    startActivity(i);
                }
            });
        }

    }


    //提交用户信息
    private void postUserInfo() {
        completeUserInfoHelper = new TaskHelper<BasicRequestResult, String>();
        // Either reserved string anywhere in the nickname stops the request before any network
        // call. btn_complete stays clickable in that case.
        if (userName.contains(Res.getString(R.string.yl_company))) {
            Toast.makeText(this, Res.getString(R.string.dont_yln), Toast.LENGTH_SHORT).show();
            return;
        }
        if (userName.contains(Res.getString(R.string.yl_des))) {
            Toast.makeText(this, Res.getString(R.string.dont_yln), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri.Builder builder = Uri.parse("https://api.sample.example/api/v1/account/updateprofile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("nickname", userName);
        builder.appendQueryParameter("gender", gender);
        // The city is sent only together with the province, because its id is looked up under the
        // converted province id.
        if (!TextUtils.isEmpty(province_id) && !TextUtils.isEmpty(city_id)) {
            builder.appendQueryParameter("province_id", UserUtils.getProvinceId(province_id) + "");
            builder.appendQueryParameter("city_id", UserUtils.getCityId(city_id, UserUtils.getProvinceId(province_id)));
        }
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        // The address goes in only when preferences hold a non-empty one.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))) {
            builder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
        }
        completeUserInfoHelper.setTask(new RequestBasicTask(this, postUserInfoTag, builder, Request.Method.POST));
        completeUserInfoHelper.setCallback(postUserInfoCallback);
        completeUserInfoHelper.execute();
        // Detaching the listener blocks a second submit while the request runs.
        // postUserInfoCallback reattaches it on a forbidden status, FAIL or EXCEPTION; on success
        // the activity finishes instead.
        btn_complete.setOnClickListener(null);

    }

    //修改头像数据库的数据
    private void ModifyCircleAvatar() {
        baseHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.sample.example/api/v1/account/updateavatar").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        // The URL must match the folder handed to PicPostFtpThread in the handler. With date
        // string D and file name N it becomes ".../o/img/head/yyyymm/DN.jpg", the same value
        // written to USERIMGPATH.
        builder.appendQueryParameter("avatar", "https://img.sample.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg");
        baseHelper.setTask(new RequestBasicTask(this, "postUserAvatar", builder, Request.Method.POST));
        baseHelper.setCallback(basicRequestResultStringCallback);
        baseHelper.execute();

    }

    //点击事件处理
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complete:
                userName = edt_input_user_name.getText().toString().trim();
                // The avatar check comes first, so a user with neither an avatar nor a name sees
                // only the avatar prompt.
                if (!isUploadSucess) {
                    Toast.makeText(CompletePersonInfoActivity.this, Res.getString(R.string.please_upload_avatar), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    Toast.makeText(CompletePersonInfoActivity.this, Res.getString(R.string.inpt_user_name), Toast.LENGTH_SHORT).show();
                    return;
                }
                postUserInfo();
                break;
            case R.id.edt_input_user_home:
                // The first click builds and shows the dialog. Later clicks reuse it, so the
                // colours from the last gender choice are still shown.
                if (dialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(view);
                    builder.create();
                    dialog = builder.show();
                }
                dialog.show();
                break;
            case R.id.img_user_complete:
                // Stops a quick double tap from opening the single-pick gallery twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    PhotoGalleryUtil.openPhotoGallery(this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, REQUEST_CODE);
                }
                break;
            case R.id.lin_boy:
                tv_boy_select.setTextColor(Res.getColor(R.color.boy_selecter));
                tv_girl_select.setTextColor(Res.getColor(R.color.text_color));
                img_girl.setImageDrawable(Res.getDrawable(R.mipmap.girl_normal));
                img_boy.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
                gender = Res.getString(R.string.boy1);
                // lin_boy sits inside the dialog's view, which can only be clicked after the
                // dialog above has been created, so dialog is non-null here.
                dialog.dismiss();
                if (!TextUtils.isEmpty(gender)) {
                    tv_user_home.setText(gender);
                }
                break;
            case R.id.lin_girl:
                // Same as the boy branch with the colours swapped; tv_user_home shows the chosen
                // gender text.
                gender = Res.getString(R.string.girl1);
                tv_girl_select.setTextColor(Res.getColor(R.color.girl_selecter));
                tv_boy_select.setTextColor(Res.getColor(R.color.text_color));
                img_girl.setImageDrawable(Res.getDrawable(R.mipmap.icon_gril));
                img_boy.setImageDrawable(Res.getDrawable(R.mipmap.boy_normal));
                dialog.dismiss();
                if (!TextUtils.isEmpty(gender)) {
                    tv_user_home.setText(gender);
                }
                break;
            case R.id.tv_jump_over:
                Intent i = new Intent(this, HomeAlexLazzyActivity.class);
                // Skipping sets fristopenapp to true, while both submit and the first-launch back
                // button set it to false.
                AbSharedUtil.putBoolean(this, "fristopenapp", true);
                startActivity(i);
                finish();
                break;

        }
    }


    /**
     * The handler is created in a field initializer with no looper argument, so it binds to the
     * thread that builds the activity. Upload results therefore reach the toasts and UI on that
     * thread, whichever thread calls uploadSucess or upLoadFailued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10010:
                    // The remote folder, the original file and the compressed target path all come
                    // from onActivityResult, which sets them before posting 10010.
                    PicPostFtpThread picPostFtpThread = new PicPostFtpThread(CompletePersonInfoActivity.this, "o/img/head/yyyymm/" + DateUtils.getDateString(), img_path, saveImagePath);
                    picPostFtpThread.setUploadSucess(CompletePersonInfoActivity.this);
                    picPostFtpThread.start();

                    break;
                case 1://头像上传成功后通知服务器
                    isUploadSucess = true;
                    Toast.makeText(CompletePersonInfoActivity.this, "头像修改成功", Toast.LENGTH_SHORT).show();
                    // Stores the new avatar URL before telling the server, so the next start shows
                    // it even if ModifyCircleAvatar fails.
                    AbSharedUtil.putString(CompletePersonInfoActivity.this, "USERIMGPATH", "https://img.sample.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg");
                    ModifyCircleAvatar();
                    break;
                // A failed upload only shows a toast. isUploadSucess keeps its earlier value, so
                // an avatar loaded from the profile still allows submitting.
                case 10012:
                    Toast.makeText(CompletePersonInfoActivity.this, Res.getString(R.string.choosephoto), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> postUserInfoCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {

            switch (code) {
                case SUCESS:
                    // A status equal to the forbidden string means the server refused the
                    // nickname. The button is reattached so the user can edit the name and retry.
                    if (result.status.equals(Res.getString(R.string.forbidde))) {
                        btn_complete.setOnClickListener(CompletePersonInfoActivity.this);
                        Toast.makeText(CompletePersonInfoActivity.this, Res.getString(R.string.illegal_nick), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A non-empty wtichonce marks a launch through newIntance, so the caller gets
                    // RESULT_OK. Otherwise the flow goes on to the home activity with fristopenapp
                    // set to false, and finish runs in both cases.
                    if (!TextUtils.isEmpty(wtichonce)) {
                        setResult(RESULT_OK);
                    } else {
                        Intent i = new Intent(CompletePersonInfoActivity.this, HomeAlexLazzyActivity.class);
                        AbSharedUtil.putBoolean(CompletePersonInfoActivity.this, "fristopenapp", false);
                        startActivity(i);
                    }
                    finish();
                    break;
                case FAIL:
                case EXCEPTION:
                    btn_complete.setOnClickListener(CompletePersonInfoActivity.this);
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;

            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }

    };
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> basicRequestResultStringCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
            switch (code) {
                case SUCESS:
                    // On success the server's own message is shown; nothing else changes locally.
                    Toast.makeText(CompletePersonInfoActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;

            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }
    };

    private ArrayList<String> photoPaths;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The province and city result is checked before the RESULT_OK filter below, because it
        // uses its own result code 50. If the province equals the city, the name shows once, so
        // "A" and "A" show "A" and "A" and "B" show "A B".
        if (requestCode == 88) {
            if (resultCode == 50) {
                province_id = data.getStringExtra("province");
                city_id = data.getStringExtra("city");
                tv_user_home.setText(data.getStringExtra("province").equals(data.getStringExtra("city")) ? data.getStringExtra("province") : data.getStringExtra("province") + " " + data.getStringExtra("city"));
            }
        } else {
            // Every other request is ignored unless it returns RESULT_OK.
            if (resultCode != RESULT_OK) {
                return;
            }

            switch (requestCode) {
                case 10607:

                    // Only the first path in the "data" list is used. For that path P, img_path
                    // becomes P and saveImagePath a fresh temp path, and both are in place before
                    // 10010 starts the upload.
                    List<String> mResult = data.getStringArrayListExtra("data");
                    File f = new File("" + mResult.get(0).toString());
                    Uri uri = Uri.fromFile(f);
                    saveImagePath = PictureUtil.getTempUri().getPath();
                    img_path = f.getPath();
                    handler.sendEmptyMessage(10010);
                    // The local preview loads at once; isUploadSucess stays unchanged until the
                    // upload thread reports success.
                    Glide.with(this).load("file://" + img_path).error(R.mipmap.icon_default_avatar).centerCrop().into(img_user_complete);
                    break;
            }
        }
    }


    /**
     * Called by PicPostFtpThread after the upload; posting message 1 hands the follow-up work to
     * the handler.
     */
    @Override
    public void uploadSucess() {
        handler.sendEmptyMessage(1);
        MobclickAgent.onEvent(this, "ucenter_addavatar"); //统计添加头像的数目

    }

    /**
     * The context is cast to Activity, so only an Activity may call this. The result comes back
     * under request code 200, and the wtichonce and frist values become the screen's mode.
     */
    public static void newIntance(Context context, String wtichonce, boolean frist) {
        Intent i = new Intent(context, CompletePersonInfoActivity.class);
        i.putExtra(WTICHONCE, wtichonce);
        i.putExtra(ISFRIST, frist);
        ((Activity) context).startActivityForResult(i, 200);
    }

    /**
     * Keeps the two launch values across recreation; onCreate reads them back from this bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(WTICHONCE, wtichonce);
        outState.putBoolean(ISFRIST, isFrist);
    }

    /**
     * Posts 10012 so the failure toast is shown by the handler.
     */
    @Override
    public void upLoadFailued() {
        handler.sendEmptyMessage(10012);
    }

    /**
     * Loads the profile for the uid kept in preferences; getUserInfoCallback then fills the form.
     */
    public void getuserInfo() {
        TaskHelper<UserInfo, String> getUserInfoHelper = new TaskHelper<UserInfo, String>();
        String userid = AbSharedUtil.getString(this, "uid");
        getUserInfoHelper.setTask(new GetUserInfoTask(this, "GETUSERINFO", userid));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }


    com.bm.recruit.mvp.task.Callback<UserInfo, String> getUserInfoCallback = new com.bm.recruit.mvp.task.Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String extra) {

            switch (code) {
                case SUCESS:
                    // Any non-null result without the failure status sets isUploadSucess, so a
                    // returning user can submit without uploading a new avatar.
                    if (result != null && !result.status.equals(Res.getString(R.string.statusfaliure))) {
                        isUploadSucess = true;
                        edt_input_user_name.setText(result.entity.nickName == null ? "" : result.entity.nickName);
                        Glide.with(CompletePersonInfoActivity.this).load(result.entity.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(img_user_complete);
                        // Any gender other than the girl string, including an empty one, is shown
                        // as the boy string.
                        tv_user_home.setText(result.entity.getGender().equals(Res.getString(R.string.girl1)) ? Res.getString(R.string.girl1) : Res.getString(R.string.boy1));
                        // ISCOMPLETE goes into the app cache only when nickname, icon and gender
                        // are all non-empty, and only if the cache instance exists.
                        if (!TextUtils.isEmpty(result.entity.nickName) && !TextUtils.isEmpty(result.entity.icon) && !TextUtils.isEmpty(result.entity.gender)) {
                            ACache acache = MyApplication.getInstance().getAcache();
                            if (acache != null) {
                                acache.put("ISCOMPLETE", true);
                            }
                        }
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    // A network failure leaves the prefilled values from preferences in place.
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;

            }

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {
        }
    };

}
