/*
 * Lets a user create a circle by picking an avatar image, entering a name and an introduction,
 * choosing a category, and then posting these to a server endpoint. The picked image is uploaded
 * by a PicPostFtpThread that the handler starts. The thread reports success or failure through the
 * uploadSucess interface, and each report is posted back to the handler as a message. Each of
 * these state changes runs changeOPen, which enables the open button only when a name, an
 * introduction, a chosen category and a finished upload are all present. The category list comes
 * in the launching intent and is fetched from the server only when it is empty, and the chosen
 * index picks the category id sent with the request.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleTypeAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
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
import com.bm.recruit.witgets.NoSmileEdittext;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreatCircleActivity extends BaseActivity implements PicPostFtpThread.uploadSucess, View.OnClickListener {
    //请求码

    public static final int REQUEST_CODE = 1;
    private static final int SELECT_PIC_BY_PICK_PHOTO = 101;
    /**
     * Local path taken from PictureUtil.getTempUri. It is passed to the upload thread and also
     * supplies the file name in the circle_thumb URL. It is set only in onActivityResult.
     */
    private String savePath;
    /**
     * Path of the picked image file. It is set in onActivityResult just before the upload message
     * is sent.
     */
    private String img_path;
    private ImageView img_circle_acatar;
    private NoSmileEdittext edt_input_circle_name;
    private NoSmileEdittext edt_input_circle_intredution;
    private TextView tv_circle_catgory;
    private Button btn_circle_open;

    private TaskHelper<BasicRequestResult, String> taskHelper;
    /**
     * True only after the upload thread reports success. It is reset to false whenever a new image
     * is picked, so the open button stays disabled until that upload finishes.
     */
    private boolean isUpLoadSucess;
    private LinearLayout re_select_catgory;
    private Toolbar toolbar;
    /**
     * Category list shared with the dialog adapter and filled in place by the classification
     * callback. It must not be null, because onCreate calls isEmpty on it.
     */
    private List<SearchClassification> mlist;
    private List<PhotoInfo> mPhotoList;
    /**
     * Index of the chosen category in mlist, which openCircle reads for category_id. It starts at
     * 0, but changeOPen keeps the button off until the category label differs from the
     * placeholder.
     */
    private int page;
    private AlertDialog dialog;
    private List<String> photoPaths;
    private static final String CIRCLETYPE = "CIRCLETYPE";
    private TaskHelper<List<SearchClassification>, String> searchClassHelper;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * The handler is created with the activity on the UI thread, so every message posted here is
     * handled on that thread. Code 1 marks upload success, 10011 starts the upload and 10012
     * reports upload failure. Code 2 and any unknown code only re-check the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                changeOPen();


            } else if (msg.what == 10011) {
                // The remote folder is the fixed prefix plus the current date string, and
                // openCircle builds circle_thumb from the same prefix and date string.
                PicPostFtpThread picPostFtpThread = new PicPostFtpThread(CreatCircleActivity.this, "o/img/head/yyyymm/" + DateUtils.getDateString(), img_path, savePath);
                // The activity is registered before start so that the thread's result reaches
                // uploadSucess or upLoadFailued.
                picPostFtpThread.setUploadSucess(CreatCircleActivity.this);
                picPostFtpThread.start();

            } else if (msg.what == 10012) {

                Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.choosephoto), Toast.LENGTH_SHORT);
                mToast.show();
                VdsAgent.showToast(mToast);

            } else if (msg.what == 1) {
                // The flag is set before re-checking so that changeOPen can enable the button.
                isUpLoadSucess = true;
                changeOPen();
            } else {
                changeOPen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_circle);
        mPhotoList = new ArrayList<>();
        photoPaths = new ArrayList<>();
        taskHelper = new TaskHelper<>();
        // Unchecked cast of the list that newIntance put under CIRCLETYPE.
        mlist = (List<SearchClassification>) getIntent().getSerializableExtra(CIRCLETYPE);
        searchClassHelper = new TaskHelper<>();
        // Only an empty list triggers a server fetch, and the callback fills this same list
        // instance.
        if (mlist.isEmpty()) {
            getClassification();
        }
        initToolbar();
        initView();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void initView() {
        img_circle_acatar = (ImageView) findViewById(R.id.img_circl_avatar);
        edt_input_circle_name = (NoSmileEdittext) findViewById(R.id.edt_input_circle_name);
        edt_input_circle_intredution = (NoSmileEdittext) findViewById(R.id.edt_input_circle_intredution);
        re_select_catgory = (LinearLayout) findViewById(R.id.re_select_catgroy);
        btn_circle_open = (Button) findViewById(R.id.btn_circle_open);
        tv_circle_catgory = (TextView) findViewById(R.id.tv_circle_catgory);
        tv_circle_catgory.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AlertDialog.Builder builder = new AlertDialog.Builder(CreatCircleActivity.this);
                View view = LayoutInflater.from(CreatCircleActivity.this).inflate(R.layout.circle_tyoe_listview, null);
                ListView listView = (ListView) view.findViewById(R.id.list_circle_type);
                // A new adapter is built from mlist on each click, so a list filled later by the
                // fetch callback appears the next time the dialog opens.
                CircleTypeAdapter adapter = new CircleTypeAdapter(CreatCircleActivity.this, mlist);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        tv_circle_catgory.setText(mlist.get(position).getName());

                        // The position indexes mlist directly, and openCircle reads the
                        // category_id from that entry.
                        page = position;
                        dialog.dismiss();
                        // No handler branch matches this code, so it falls to the default case and
                        // only re-runs changeOPen now that the category label is set.
                        handler.sendEmptyMessage(1001011);

                    }
                });
                builder.setView(view);
                builder.create();
                // The dialog is kept in a field so the item click listener can dismiss it.
                dialog = builder.show();
                VdsAgent.showAlertDialogBuilder(builder, dialog);
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            }
        });


        img_circle_acatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    // Guarded against double taps. The chosen image comes back through
                    // onActivityResult.
                    PhotoGalleryUtil.openPhotoGallery(CreatCircleActivity.this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }
            }
        });

        re_select_catgory.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        // Each field gets a MaxLengthWatcher with its own limit, 12 for the name and 200 for the
        // introduction, plus the shared handler, whose default branch re-runs changeOPen for any
        // code it does not recognize.
        edt_input_circle_name.addTextChangedListener(new MaxLengthWatcher(12, edt_input_circle_name, handler));
        edt_input_circle_intredution.addTextChangedListener(new MaxLengthWatcher(200, edt_input_circle_intredution, handler));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void openCircle() {
        // The name and the introduction are trimmed and checked in turn against two reserved
        // resource strings. The first match shows its field's toast and returns before any request
        // is built.
        String name = edt_input_circle_name.getText().toString().trim();
        if (name.contains(Res.getString(R.string.yl_company))) {
            Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.dont_tknq), Toast.LENGTH_SHORT);
            mToast.show();
            VdsAgent.showToast(mToast);
            return;
        }
        if (name.contains(Res.getString(R.string.yl_des))) {
            Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.dont_tknq), Toast.LENGTH_SHORT);
            mToast.show();
            VdsAgent.showToast(mToast);
            return;
        }


        String intredution = edt_input_circle_intredution.getText().toString().trim();
        if (intredution.contains(Res.getString(R.string.yl_company))) {
            Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.dont_tknin), Toast.LENGTH_SHORT);
            mToast.show();
            VdsAgent.showToast(mToast);
            return;
        }
        if (intredution.contains(Res.getString(R.string.yl_des))) {
            Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.dont_tknin), Toast.LENGTH_SHORT);
            mToast.show();
            VdsAgent.showToast(mToast);
            return;
        }


        // Every value goes in as a query parameter on a POST request.
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/open").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(CreatCircleActivity.this));
        // The thumbnail URL joins the upload prefix, the date string, the file name of savePath
        // and a .jpg suffix. For example, date string D and file name N give .../yyyymm/DN.jpg.
        builder.appendQueryParameter("circle_thumb", "https://img.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(savePath) + ".jpg");
        builder.appendQueryParameter("token", AbSharedUtil.getString(CreatCircleActivity.this, "token"));
        // The category id comes from mlist at index page.
        builder.appendQueryParameter("category_id", mlist.get(page).getId());
        builder.appendQueryParameter("circle_desc", intredution);
        builder.appendQueryParameter("circle_name", name);
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(basicRequestResultStringCallback);
        taskHelper.execute();

        // The button is disabled while the request runs so a second tap cannot send it again. The
        // callback restores the button on every outcome.
        btn_circle_open.setOnClickListener(null);
        btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));


    }


    /**
     * 获取相册上的返回值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10607 with RESULT_OK is handled. The picked paths arrive in the data
        // extra, and only the first one is used.
        if (resultCode == RESULT_OK && requestCode == 10607) {

            ArrayList<String> list = data.getStringArrayListExtra("data");
            File file = new File("" + list.get(0).toString());
            Uri imgUri = Uri.fromFile(file);
            //设置保存路径
            Uri saveUri = PictureUtil.getTempUri();
            savePath = saveUri.getPath();
            // Clearing the flag and sending 2 disables the button at once, since an upload for the
            // new image is about to start.
            isUpLoadSucess = false;
            handler.sendEmptyMessage(2);
            // img_path is assigned before 10011 is sent, so the handler starts the upload thread
            // with the new path.
            img_path = file.getPath();
            handler.sendEmptyMessage(10011);
            // The local file is shown as the preview, with the default avatar if loading fails.
            Glide.with(CreatCircleActivity.this).load("file://" + img_path).error(R.mipmap.icon_default_avatar).centerCrop().into(img_circle_acatar);


        }
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> basicRequestResultStringCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String failMsg) {
            // FAIL and EXCEPTION only re-enable the button so the user can retry. SUCESS also
            // re-enables it and then inspects the server status.
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));
                    btn_circle_open.setOnClickListener(CreatCircleActivity.this);
                    break;
                case SUCESS:
                    btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));
                    btn_circle_open.setOnClickListener(CreatCircleActivity.this);
                    // A status equal to one resource string, together with a message containing
                    // another, means the user already has a circle. In that case the activity
                    // stays open.
                    if (result.status.equals(Res.getString(R.string.stauts)) && result.msg.contains(Res.getString(R.string.user_have_circles))) {
                        Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.you_have_circle), Toast.LENGTH_SHORT);
                        mToast.show();
                        VdsAgent.showToast(mToast);
                        return;
                    }
                    // A status equal to the forbidden resource string shows the illegal-circle
                    // toast and keeps the screen open.
                    if (result.status.equals(Res.getString(R.string.forbidde))) {
                        Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.illegal_circle), Toast.LENGTH_SHORT);
                        mToast.show();
                        VdsAgent.showToast(mToast);
                        return;
                    }
                    Toast mToast = Toast.makeText(CreatCircleActivity.this, Res.getString(R.string.creat_circle_sucess), Toast.LENGTH_SHORT);
                    mToast.show();
                    VdsAgent.showToast(mToast);
                    // On success the new circle's page is opened using the returned circleId, then
                    // this screen closes and the keyboard is hidden.
                    CircleHomeCircleListActivity.newInstance(CreatCircleActivity.this, result.circleId, "ISNEWCIRCLE", "", "");
                    finish();
                    CommonUtils.hideSoftKeybord(CreatCircleActivity.this);


                    break;

            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void uploadSucess() {

        // Called by the upload thread. Posting code 1 moves the flag change and the button check
        // onto the UI thread.
        handler.sendEmptyMessage(1);

    }

    @Override
    public void upLoadFailued() {
        // Code 10012 makes the handler show the choose-photo toast. The flag stays false, so the
        // button stays disabled.
        handler.sendEmptyMessage(10012);

    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void changeOPen() {
        // The checks run in order, and the first one that fails disables the button by clearing
        // its listener and showing the inactive background. Only when all four pass is this
        // activity set as the listener.
        if (TextUtils.isEmpty(edt_input_circle_name.getText().toString().trim())) {
            btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));
            btn_circle_open.setOnClickListener(null);
            return;
        }
        if (TextUtils.isEmpty(edt_input_circle_intredution.getText().toString().trim())) {
            btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));
            btn_circle_open.setOnClickListener(null);
            return;
        }
        // A category counts as chosen only if the label is non-empty and differs from the
        // placeholder prompt.
        if (TextUtils.isEmpty(tv_circle_catgory.getText()) || tv_circle_catgory.getText().toString().equals(Res.getString(R.string.tv_please_selexct_catgroy))) {
            btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));
            btn_circle_open.setOnClickListener(null);
            return;
        }
        if (!isUpLoadSucess) {
            btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));
            btn_circle_open.setOnClickListener(null);
            return;
        }
        btn_circle_open.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));
        btn_circle_open.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_circle_open:
                // A fast double tap is ignored, so at most one open request and one analytics
                // event are sent per tap.
                if (!CommonUtils.isFastDoubleClick()) {
                    openCircle();
                    MobclickAgent.onEvent(this, "community_circlelist_chuangjian ");
                }
                break;

        }
    }

    /**
     * The list is cast to Serializable to be put as an extra, so the caller must pass a
     * Serializable list implementation, or the cast throws ClassCastException.
     */
    public static void newIntance(Context context, List<SearchClassification> mlist) {


        Intent intent = new Intent(context, CreatCircleActivity.class);
        intent.putExtra(CIRCLETYPE, (Serializable) mlist);
        context.startActivity(intent);


    }

    private void getClassification() {
        // Runs the classification task, and its result goes to stringCallback.
        searchClassHelper.setTask(new ProductionClassificationTask(this));
        searchClassHelper.setCallback(stringCallback);
        searchClassHelper.execute();


    }

    private com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String> stringCallback = new com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String>() {
        @Override
        public void onPostExecute(Code code, Exception e, List<SearchClassification> searchClassifications, String failMsg) {

            switch (code) {
                case FAIL:
                case EXCEPTION:

                    // Failure shows failMsg, or a fixed network-failure message when failMsg is
                    // empty. mlist is left unchanged.
                    if (TextUtils.isEmpty(failMsg)) {
                        Toast mToast = Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT);
                        mToast.show();
                        VdsAgent.showToast(mToast);
                        return;
                    } else {
                        Toast mToast = Toast.makeText(getApplicationContext(), failMsg, Toast.LENGTH_SHORT);
                        mToast.show();
                        VdsAgent.showToast(mToast);
                        return;
                    }
                case SUCESS:

                    // If the fetched list has the same size as the current one, the current one is
                    // kept. Otherwise mlist is refilled in place so that adapters built from it
                    // see the new items.
                    if (mlist.size() == searchClassifications.size()) {
                        return;
                    }

                    mlist.clear();
                    mlist.addAll(searchClassifications);

                    break;

            }

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        // Page tracking starts here and is paired with onPageEnd in onPause under the same page
        // name.
        MobclickAgent.onPageStart("community_addcircle");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("community_addcircle");
    }
}
