/*
 * Lets a user edit an existing circle's name, introduction, category and avatar, with the circle
 * identified by the id in the launching Intent. onCreate creates the helpers, wires the views,
 * then requests the circle's details to prefill the form and the category list for the picker
 * dialog. Saving checks the two text fields, posts them with the chosen category id, and disables
 * the save button until a response arrives. Changing the avatar is a separate chain: pick an image
 * from the gallery, upload it on a background thread, then send a second request that records the
 * uploaded image's address. The handler moves each step of that chain onto the main thread.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleTypeAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.ProductionClassificationTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bm.recruit.witgets.switchbutton.SwitchButton;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CircleSettingActivity extends BaseActivity implements View.OnClickListener, PicPostFtpThread.uploadSucess {
    /**
     * Passed to CircleDetailsTask with each details request.
     */
    private   static String Tag = "getCircledetail";
    public static final int REQUEST_CODE = 1;
    private Uri imgUri;
    private RelativeLayout rl_circle_type, rl_take_avatar;
    private TaskHelper<BasicRequestResult, String> circleSettingTaskHelper;
    private TextView tv_circle_type;
    private SwitchButton sw_circle_stauts;
    private SelectableRoundedImageView img_circl_avatar;
    private EditText edt_circle_name, edt_circle_introduction;
    private TaskHelper<List<SearchClassification>, String> searchClassHelper;
    private AlertDialog alertDialog;
    /**
     * Category choices shown in the picker. Index 0 is the placeholder added in onCreate and
     * fetched categories are appended after it, so a dialog row position maps directly to an index
     * here.
     */
    private List<SearchClassification> mlist;
    private TextView tv_save_circlr_info;
    /**
     * Index into mlist of the chosen category. -1 means no type was picked on this screen, and
     * then the save sends no category_id. The dialog never sets it to 0, so once set it is at
     * least 1.
     */
    private int page = -1;
    private TaskHelper<BasicRequestResult, String> baseHelper;
    /**
     * Intent extra key for the circle id; newInstance writes it and onCreate reads it.
     */
    private static final String CIRCLEID = "CIRCLEID";
    private String circleID;
    private TaskHelper<CircleDetails, String> detailsStringTaskHelper;
    private String circleName;
    private String circleIntroduction;
    private String circleType;
    private List<PhotoInfo> mPhotoList;
    private ArrayList<String> photoPaths;
    /**
     * Local temp path taken from PictureUtil when an image is picked. Its file name also becomes
     * part of the avatar address sent after the upload.
     */
    private String saveImagePath;
    private static final int SELECT_PIC_BY_PICK_PHOTO = 0x65;
    private final int REQUEST_CODE_GALLERY = 0x3e9;
    /**
     * Path of the picked image file; the upload thread sends this file.
     */
    private String img_path;
    private Toolbar toolbar;
    /**
     * The handler is created while the activity is constructed, which happens on the main thread,
     * so its messages are handled there. The upload thread's callbacks go through it so that
     * toasts and the follow-up request run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 1 means the upload succeeded, 111 means it failed, 1001 starts the
            // upload of the picked image, and 10012 only shows a toast.
            switch (msg.what) {
                case 1:
                    Toast toast = Toast.makeText(CircleSettingActivity.this, "头像修改成功", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    // The circle record is pointed at the new image only after the file has been
                    // uploaded.
                    ModifyCircleAvatar();
                    break;
                case 111:
                    Toast toast2 = Toast.makeText(CircleSettingActivity.this, "头像修改失败", Toast.LENGTH_SHORT);
                    toast2.show();
                    VdsAgent.showToast(toast2);
                    break;
                case 1001:
                    // The remote directory is the fixed prefix plus today's date string.
                    // ModifyCircleAvatar must rebuild the same prefix and date to reference the
                    // uploaded file.
                    PicPostFtpThread thread = new PicPostFtpThread(CircleSettingActivity.this,
                            "o/img/head/yyyymm/" + DateUtils.getDateString(),
                            img_path, saveImagePath);
                    // Registers this activity, so the thread reports back through uploadSucess or
                    // upLoadFailued.
                    thread.setUploadSucess(CircleSettingActivity.this);
                    thread.start();
                    break;
                case 10012:
                    Toast toast3 = Toast.makeText(CircleSettingActivity.this, "请选择一张有效图片", Toast.LENGTH_SHORT);
                    toast3.show();
                    VdsAgent.showToast(toast3);
                    break;
            }
        }
    };

    /**
     * 修改圈子头像
     */
    private void ModifyCircleAvatar() {
        // The avatar address is built from the same directory and date string used in case 1001,
        // followed by the file name that FileUtils.getFileName takes from saveImagePath, plus
        // .jpg. For example, date string D and temp name N give a path ending in
        // /o/img/head/yyyymm/DN.jpg. The stored token and the device id identify the caller.
        Uri.Builder builder = Uri.parse("https://api.circle-app.example/api/v1/circle/profile/avatar").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", circleID);
        builder.appendQueryParameter("avatar", "https://img.circle-app.example//o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg");
        baseHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        baseHelper.setCallback(basicRequestResultStringCallback);
        baseHelper.execute();
    }

    /**
     * 获取圈子详情
     */
    private void getCircleDetail() {
        // Requests the current circle data by id. detailsStringCallback uses the response to
        // prefill the name, introduction, category label and avatar.
        Uri.Builder builder = Uri.parse("https://api.circle-app.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("id", circleID);
        detailsStringTaskHelper.setTask(new CircleDetailsTask(builder, this, Tag));
        detailsStringTaskHelper.setCallback(detailsStringCallback);
        detailsStringTaskHelper.execute();
    }

    /**
     * 保存圈子信息
     */
    private void savaCircleInfo(String... params) {
        // params[0] is the name and params[1] the introduction, and both must be present.
        // params[2], when given, is the category id. Label, icon and thumb are sent empty, so the
        // avatar changes only through ModifyCircleAvatar.
        Uri.Builder builder = Uri.parse("https://api.circle-app.example/api/v1/circle/profile").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", circleID);
        builder.appendQueryParameter("circle_label", "");
        builder.appendQueryParameter("circle_name", params[0]);
        builder.appendQueryParameter("circle_icon", "");
        builder.appendQueryParameter("circle_thumb", "");
        builder.appendQueryParameter("circle_desc", params[1]);
        // A call with two arguments sends no category_id, which is the path taken while page is
        // still -1.
        if (params.length >= 3) {
            builder.appendQueryParameter("category_id", params[2]);
        }
        circleSettingTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        circleSettingTaskHelper.setCallback(saveCircleInfoCallback);
        circleSettingTaskHelper.execute();
        // Removing the save listener blocks a second submission while this request is pending.
        // saveCircleInfoCallback sets it again on the forbidden, success and failure branches.
        tv_save_circlr_info.setOnClickListener(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        // The helpers and lists are created before initView and the two requests, because the
        // click handlers and callbacks use them.
        searchClassHelper = new TaskHelper<>();
        mlist = new ArrayList<>();
        photoPaths = new ArrayList<>();
        SearchClassification mSearchClassification = new SearchClassification();
        mSearchClassification.setName(Res.getString(R.string.select_circle_type));
        // Placeholder row at index 0 of the category list; the dialog ignores taps on it.
        mlist.add(mSearchClassification);
        circleSettingTaskHelper = new TaskHelper<>();
        // Circle id passed in by newInstance; every request on this screen sends it as id.
        circleID = getIntent().getStringExtra(CIRCLEID);
        baseHelper = new TaskHelper<>();
        detailsStringTaskHelper = new TaskHelper<>();
        mPhotoList = new ArrayList<>();
        initToolbar();
        initView();
        // Both requests start here and complete independently through their own callbacks.
        getCircleDetail();
        getClassification();
    }

    private void initView() {
        rl_circle_type = findViewById(R.id.rl_circle_type);
        tv_circle_type = findViewById(R.id.tv_circle_type);
        sw_circle_stauts = findViewById(R.id.sw_circle_stauts);
        img_circl_avatar = findViewById(R.id.img_circl_avatar);
        edt_circle_introduction = findViewById(R.id.edt_circle_introduction);
        edt_circle_name = findViewById(R.id.edt_circle_name);
        rl_take_avatar = findViewById(R.id.rl_take_avatar);
        // The introduction and name fields get watchers built with limits of 200 and 12.
        edt_circle_introduction.addTextChangedListener(new MaxLengthWatcher(200, edt_circle_introduction, null));
        edt_circle_name.addTextChangedListener(new MaxLengthWatcher(12, edt_circle_name, null));


        rl_take_avatar.setOnClickListener(this);
        rl_circle_type.setOnClickListener(this);
        // The switch's listener only reports to analytics; its state is not sent with the save.
        sw_circle_stauts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            }
        });
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        // The save action sits in the toolbar; savaCircleInfo and saveCircleInfoCallback switch
        // its click listener off and on.
        tv_save_circlr_info = (TextView) toolbar.findViewById(R.id.tv_save_circleinfo);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Going back also returns RESULT_OK, so the caller gets the same result whether or
                // not the user saved.
                setResult(RESULT_OK);
                finish();
            }
        });
        tv_save_circlr_info.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_save_circleinfo:
                // Ignores quick repeat taps, as judged by CommonUtils.
                if (CommonUtils.isFastDoubleClick()) return;
                // The values are trimmed, so input made only of whitespace counts as empty below.
                String circleName = edt_circle_name.getText().toString().trim();
                String circleIntroduction = edt_circle_introduction.getText().toString().trim();
                String circleType = tv_circle_type.getText().toString().trim();
                if (TextUtils.isEmpty(circleName)) {
                    Toast toast1 = Toast.makeText(this, Res.getString(R.string.circlename_notempty), Toast.LENGTH_SHORT);
                    toast1.show();
                    VdsAgent.showToast(toast1);
                    return;
                }
                if (TextUtils.isEmpty(circleIntroduction)) {
                    Toast toast2 = Toast.makeText(this, Res.getString(R.string.circleintrodution_notempty), Toast.LENGTH_SHORT);
                    toast2.show();
                    VdsAgent.showToast(toast2);
                    return;
                }
                // Name and introduction are each rejected if they contain either of two resource
                // strings. A match in the name uses one message and a match in the introduction
                // another, and the first failing check stops the save.
                if (circleName.contains(Res.getString(R.string.yl_company))) {
                    Toast toast3 = Toast.makeText(this, Res.getString(R.string.dont_tknq), Toast.LENGTH_SHORT);
                    toast3.show();
                    VdsAgent.showToast(toast3);
                    return;
                }
                if (circleName.contains(Res.getString(R.string.yl_des))) {
                    Toast toast4 = Toast.makeText(this, Res.getString(R.string.dont_tknq), Toast.LENGTH_SHORT);
                    toast4.show();
                    VdsAgent.showToast(toast4);
                    return;
                }
                if (circleIntroduction.contains(Res.getString(R.string.yl_company))) {
                    Toast toast5 = Toast.makeText(this, Res.getString(R.string.dont_tknin), Toast.LENGTH_SHORT);
                    toast5.show();
                    VdsAgent.showToast(toast5);
                    return;
                }
                if (circleIntroduction.contains(Res.getString(R.string.yl_des))) {
                    Toast toast6 = Toast.makeText(this, Res.getString(R.string.dont_tknin), Toast.LENGTH_SHORT);
                    toast6.show();
                    VdsAgent.showToast(toast6);
                    return;
                }
                // Because of the placeholder at index 0, choosing row 2 sends mlist.get(2).getId()
                // as category_id. With page at -1 the save goes without a category.
                if (page >= 0) {
                    savaCircleInfo(circleName, circleIntroduction, mlist.get(page).getId());
                } else {
                    savaCircleInfo(circleName, circleIntroduction);
                }
                break;
            case R.id.rl_circle_type:
                if (mlist.isEmpty()) return;
                dialogShow();
                break;
            case R.id.rl_take_avatar:
                if (CommonUtils.isFastDoubleClick()) return;
                // Opens the gallery in single-pick mode; onActivityResult receives the picked
                // path.
                PhotoGalleryUtil.openPhotoGallery(this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result with request code 10607. The data extra carries the
        // picked paths, and only the first one is used.
        if (resultCode == RESULT_OK && requestCode == 10607) {
            ArrayList<String> mlist = data.getStringArrayListExtra("data");
            File setfile = new File("" + mlist.get(0).toString());
            Uri.fromFile(setfile);
            // 保存要修改头像的图片的路径
            saveImagePath = PictureUtil.getTempUri().getPath();
            // Both paths must be set before message 1001 is sent, because the handler reads them
            // when it builds the upload thread.
            img_path = setfile.getPath();
            handler.sendEmptyMessage(1001);
            // The preview shows the local file at once, before the upload finishes. If loading
            // fails, the default avatar is shown.
            Glide.with(this).load("file://" + img_path).centerCrop().error(R.mipmap.icon_default_avatar).into(img_circl_avatar);
        }
    }

    /**
     * 保存圈子信息回调
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> saveCircleInfoCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object sub) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {
                case SUCESS:
                    // A SUCESS response whose status equals the forbidden resource string counts
                    // as a rejection. The button is enabled again and the screen stays open for
                    // edits.
                    if (result.status.equals(Res.getString(R.string.forbidde))) {
                        tv_save_circlr_info.setOnClickListener(CircleSettingActivity.this);
                        Toast toast1 = Toast.makeText(CircleSettingActivity.this, Res.getString(R.string.illegal_circle), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                        return;
                    }
                    tv_save_circlr_info.setOnClickListener(CircleSettingActivity.this);
                    Toast toast = Toast.makeText(CircleSettingActivity.this, Res.getString(R.string.savesucess), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    // An accepted save returns RESULT_OK and closes the screen.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case FAIL:
                case EXCEPTION:
                    // On a failed or thrown request the button is enabled again so the user can
                    // retry.
                    tv_save_circlr_info.setOnClickListener(CircleSettingActivity.this);
                    Toast toast3 = Toast.makeText(CircleSettingActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast3.show();
                    VdsAgent.showToast(toast3);
                    break;
            }
        }
    };

    /**
     * params[0] must be the circle id, and context must be an Activity because it is cast to start
     * this screen for a result with request code 20.
     */
    public static void newInstance(Context context, String... params) {
        Intent intent = new Intent(context, CircleSettingActivity.class);
        intent.putExtra(CIRCLEID, params[0]);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    /**
     * 头像上传成功回调
     */
    @Override
    public void uploadSucess() {
        // Called back by the upload thread, so it only posts message 1 to the handler.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void upLoadFailued() {
        // Posts message 111 so the failure toast shows on the main thread.
        handler.sendEmptyMessage(111);

    }

    private void getClassification() {
        // Fetches the category list for the type picker; the results arrive in stringCallback.
        searchClassHelper.setTask(new ProductionClassificationTask(this));
        searchClassHelper.setCallback(stringCallback);
        searchClassHelper.execute();
    }

    /**
     * 获取分类回调
     */
    private com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String> stringCallback = new com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object sub) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, List<SearchClassification> result, String msg) {
            switch (code) {
                case SUCESS:
                    // Fetched categories are appended after the placeholder unless mlist already
                    // holds as many entries as the result.
                    if (mlist.size() == result.size()) {
                        return;
                    }
                    mlist.addAll(result);
                    break;
                case FAIL:
                case EXCEPTION:
                    // The failure toast shows the task's message when there is one, and a fixed
                    // network text otherwise.
                    if (TextUtils.isEmpty(msg)) {
                        Toast toast = Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    break;
            }
        }
    };

    private void dialogShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.circle_tyoe_listview, null);
        ListView lv_circle_type = view.findViewById(R.id.list_circle_type);
        // The adapter shows all of mlist, including the placeholder at position 0.
        lv_circle_type.setAdapter(new CircleTypeAdapter(this, mlist));
        lv_circle_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The placeholder row cannot be chosen. Any other row sets page and the label
                // text, then closes the dialog.
                if (position == 0) return;
                page = position;
                tv_circle_type.setText(mlist.get(position).getName());
                alertDialog.dismiss();
            }
        });
        builder.setView(view);
        builder.create();
        AlertDialog shownDialog = builder.show();
        VdsAgent.showAlertDialogBuilder(builder, shownDialog);
        // Kept in a field so the item listener can dismiss it.
        alertDialog = shownDialog;
        alertDialog.show();
        VdsAgent.showDialog((Dialog) alertDialog);
    }

    /**
     * 修改圈子头像回调
     */
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> basicRequestResultStringCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object sub) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            // Only success is reported, with the server's message; a failed avatar update shows
            // nothing.
            switch (code) {
                case SUCESS:
                    Toast toast = Toast.makeText(CircleSettingActivity.this, result.getMsg(), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
            }
        }
    };

    /**
     * 获取圈子详情回调
     */
    com.bm.recruit.mvp.task.Callback<CircleDetails, String> detailsStringCallback = new com.bm.recruit.mvp.task.Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object sub) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails result, String msg) {
            switch (code) {
                case SUCESS:
                    // Fills the form with the current values, so a save without edits sends them
                    // back unchanged.
                    circleName = result.entity.name;
                    circleIntroduction = result.entity.description;
                    circleType = result.entity.circleType;
                    edt_circle_name.setText(result.entity.name);
                    edt_circle_introduction.setText(result.entity.description);
                    // The label shows the current category name, but page stays -1, so saving
                    // without picking a type sends no category_id.
                    tv_circle_type.setText(result.entity.category.name);
                    Glide.with(CircleSettingActivity.this).load(result.entity.icon).centerCrop().into(img_circl_avatar);
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast toast = Toast.makeText(CircleSettingActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session and the page circle_config start here and end in onPause, so each
        // resume is paired with a pause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("circle_config");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session opened in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("circle_config");

    }
}
