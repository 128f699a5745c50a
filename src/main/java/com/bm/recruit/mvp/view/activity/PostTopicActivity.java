/*
 * Lets a user write a community topic post made of text and an optional single picture, submits
 * it, then opens the created article. A picked picture is uploaded before posting:
 * onActivityResult records the file, the handler starts a PicPostFtpThread, and its uploadSucess
 * and upLoadFailued callbacks come back through the handler to set isUpLoadSucess and the post
 * button's state. Tapping post runs userPost, which checks the text, and postCirlceTopic then runs
 * a PostTopicTask through TaskHelper; postTopicCallback handles the outcome. The circle id comes
 * from the intent, saved state, a circle-selection result or the type "2" override, and
 * getCircleDetail fills in the name when only the id is known.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.datasource.PostTopicTask;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.enties.platform.PostTopicDataList;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.NoSmileEdittext;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the click listener for the post, picture and close views and as the upload callback
 * target for PicPostFtpThread. The post button starts grey with no listener and becomes clickable
 * only through the handler, uploadSucess or postTopicCallback.
 */
public class PostTopicActivity extends BaseActivity implements View.OnClickListener, PicPostFtpThread.uploadSucess {

    public static final int REQUEST_CODE = 1;
    /**
     * CIRCLEID, CIRCLENAME and CATEGROYID are used both as intent extras and as saved-state keys,
     * so onCreate reads the same names from either source.
     */
    public static final String CIRCLEID = "CIRCLEID";
    public static final String CIRCLENAME = "CIRCLENAME";
    public static final String CATEGROYID = "CATEGROYID";
    //接收的type
    public static final String TYPE = "TYPE";

    private static final String tag = PostTopicActivity.class.getSimpleName();


    private NoSmileEdittext edit_input_content_c;
    private ImageView img_colose;
    private ImageView img_select_circle;
    private RelativeLayout mRlBack;
    private TextView tv_user_post;

    private ImageView img_post_button;
    private RelativeLayout rl_take_circle;
    private String circleName;
    private TextView tv_circle_title;
    private List<String> photoPaths;
    private List<PhotoInfo> mPhotoList;


    /**
     * A fresh temporary path from PictureUtil is assigned for each picked image. Its file name
     * plus ".jpg" forms the image URL sent with the post, and postCirlceTopic refuses to post when
     * the path is set but the file no longer exists.
     */
    private String saveImagePath; // 图片保存路径

    private Uri imgUri;
    /**
     * Set by a picture pick and cleared by the close icon; when false, userPost demands at least
     * five characters of text.
     */
    private boolean isHavePIC = false;
    private String circlrId;//圈子id
    private String cateGroyId;//分类id
    private String content;
    private TaskHelper<PostTopicDataList, String> taskHelper;
    private String img_path;
    /**
     * Reset to false on every pick and set to true only by handler message 1 after the upload
     * reports success; postCirlceTopic blocks posting while a picked picture is still unconfirmed.
     */
    private boolean isUpLoadSucess;
    /**
     * Set after a failed post; elsewhere it is only written to the log in the handler.
     */
    private boolean isWiht;
    /**
     * The value 1001 is the handler message that onActivityResult sends to start the upload; it is
     * never passed as a request code to another activity.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    private static final int SELECT_PIC_BY_PICK_PHOTO = 101;
    /**
     * Read only from the intent's TYPE extra. The value "2" forces a fixed circle and title and
     * selects the analytics event after posting. It is not written in onSaveInstanceState, so it
     * is null after the activity is recreated.
     */
    private String mTypeId;


    /**
     * Created on the main thread, so its cases run there; the upload callbacks and the length
     * watcher reach the UI through these messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case REQUEST_CODE_GALLERY:
                    // The remote directory and DateUtils.getDateString() must line up with the URL
                    // that postCirlceTopic builds from the same date string; otherwise the posted
                    // link names a different folder.
                    PicPostFtpThread ftpThread = new PicPostFtpThread(PostTopicActivity.this, "o/img/article/yyyymm/" + DateUtils.getDateString(), img_path, saveImagePath);
                    ftpThread.setUploadSucess(PostTopicActivity.this);
                    ftpThread.start();
                    break;
                // Re-enables the post button. This handler is given to the MaxLengthWatcher in
                // initView, so messages from that watcher also arrive here.
                case 2:
                    tv_user_post.setTextColor(Res.getColor(R.color.toolbar_textcolor));
                    tv_user_post.setOnClickListener(PostTopicActivity.this);
                    break;
                // Sent by upLoadFailued: shows a toast and removes the post listener, so posting
                // stays off until another picture is picked and uploaded.
                case 10012:
                    Toast toast = Toast.makeText(PostTopicActivity.this,"请选择一张有效图片",Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    tv_user_post.setTextColor(Res.getColor(R.color.text_color));
                    tv_user_post.setOnClickListener(null);
                    break;
                // Message 1 from uploadSucess, and any code not listed above, marks the upload as
                // finished and turns the button colour active; the click listener itself is
                // attached in uploadSucess.
                case 1:
                default:

                    isUpLoadSucess = true;
                    Log.d("成功了哈哈", isWiht + "");
                    tv_user_post.setTextColor(Res.getColor(R.color.toolbar_textcolor));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_topics);
        taskHelper = new TaskHelper<>();
        // Saved state takes priority over the intent, so a circle chosen after launch survives
        // recreation; mTypeId is read only on a fresh start.
        if (savedInstanceState != null) {
            circlrId = savedInstanceState.getString(CIRCLEID);
            cateGroyId = savedInstanceState.getString(CATEGROYID);
            circleName = savedInstanceState.getString(CIRCLENAME);
        } else {
            circlrId = getIntent().getStringExtra(CIRCLEID);
            circleName = getIntent().getStringExtra(CIRCLENAME);
            cateGroyId = getIntent().getStringExtra(CATEGROYID);
            mTypeId = getIntent().getStringExtra(TYPE);
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Page start here is paired with the page end in onPause; the two must stay balanced for
       // the duration statistics.
       MobclickAgent.onPageStart(MobEventConstant.shequ_fabuhuati);
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_fabuhuati);
        MobclickAgent.onPause(this);
    }

    private void initView() {
        tv_user_post = (TextView) findViewById(R.id.tv_user_post);
        tv_user_post.setTextColor(Res.getColor(R.color.text_color));
        mPhotoList = new ArrayList<>();
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        photoPaths = new ArrayList<>();
        img_colose = (ImageView) findViewById(R.id.img_colose);
        img_select_circle = (ImageView) findViewById(R.id.img_select_circle);
        img_post_button = (ImageView) findViewById(R.id.img_post_button);
        rl_take_circle = (RelativeLayout) findViewById(R.id.rl_take_circle);
        edit_input_content_c = (NoSmileEdittext) findViewById(R.id.edit_input_content_c);

        tv_circle_title = (TextView) findViewById(R.id.tv_circle_title);
        // Limits the input to 140 characters and hands the watcher this activity's handler.
        edit_input_content_c.addTextChangedListener(new MaxLengthWatcher(140, edit_input_content_c,handler));

        img_post_button.setOnClickListener(this);
        img_colose.setOnClickListener(this);
        // A given name is shown directly. When only an id is known, the name is fetched
        // asynchronously and set in circleDetailsStringCallback.
        if (!TextUtils.isEmpty(circleName)) {
            tv_circle_title.setText(circleName);
        } else if (!TextUtils.isEmpty(circlrId)) {
            getCircleDetail(circlrId);
        }
        // The selection arrow is shown when neither a circle nor a category was given, and hidden
        // while keeping its space when a circle id exists but no category. With a category
        // present, the layout's own visibility is kept.
        if (TextUtils.isEmpty(circlrId) && TextUtils.isEmpty(cateGroyId)) {
            img_select_circle.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(cateGroyId)) {
            img_select_circle.setVisibility(View.INVISIBLE);
        }

        //是随便谈
        if(!TextUtils.isEmpty(mTypeId)&&mTypeId.equals("2")){
            // Runs after the checks above, so type "2" replaces whatever circle id the intent
            // carried.
            tv_circle_title.setText("打工生活随便谈");
            circlrId = "565beaf9c4aae15967757b50";
        }


        //实现自动弹出软键盘代码,自动弹出键盘
        edit_input_content_c.setFocusable(true);
        edit_input_content_c.setFocusableInTouchMode(true);
        edit_input_content_c.requestFocus();
        // The 998 ms delay lets the layout settle before the keyboard is requested; the TimerTask
        // runs on the Timer's background thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =

                        (InputMethodManager) edit_input_content_c.getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(edit_input_content_c, 0);

            }

        }, 998);
        //自动弹出键盘结束=============================================================================
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            // Restores the placeholder and clears isHavePIC. saveImagePath and isUpLoadSucess are
            // left as they were, and postCirlceTopic picks its branch by whether saveImagePath
            // exists.
            case R.id.img_colose:
                img_post_button.setImageDrawable(Res.getDrawable(R.mipmap.iocn_post));
                img_colose.setVisibility(View.GONE);
                isHavePIC = false;
                break;
            case R.id.img_post_button:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }

                // Without camera permission only the permission request is made; the single-pick
                // gallery opens only when the permission is already held.
                if(PermissionsUtil.lacksPermission(this,Manifest.permission.CAMERA)){//没有权限
                    PermissionsUtil.checkPermissions(this, Manifest.permission.CAMERA);
                }else{
                    PhotoGalleryUtil.openPhotoGallery(this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK,1);
                }
                break;
            case R.id.rl_take_circle:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                MobclickAgent.onEvent(this, "topic_publish_choosecircle");
                // The chosen circle comes back as result code 100010, which onActivityResult
                // handles.
                SelectCircleLIstActivity.newIntance(this, cateGroyId);
                break;

            case R.id.tv_user_post:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Hides the keyboard before validation so any toast from userPost is not covered.
                CommonUtils.hideSoftKeybord(this);
                userPost();
                MobclickAgent.onEvent(this, "topic_publish");
                break;
        }
    }

    /**
     * 用户发布数据
     */
    private void userPost() {
        // With a picture the text is optional: input of only spaces trims to "" and is still
        // posted. Without a picture the trimmed text needs five or more characters; for example "
        // hi  " trims to "hi", length 2, and only a toast is shown.
        if (isHavePIC) {//存在图片

            content = edit_input_content_c.getText().toString().trim();
            if (!TextUtils.isEmpty(content)) {

                postCirlceTopic(content);//发表圈子帖子(有图没有文字)(有文字也这样处理)
            } else { //没有文字的情况 (有图没有文字)
                postCirlceTopic("");
            }
        } else { //不存在图片一定要存在文字内容
            content = edit_input_content_c.getText().toString().trim();
            if(TextUtils.isEmpty(content)||content.length()<5){
                Toast toast = Toast.makeText(this,Res.getString(R.string.you_shoulde_five_text_topic),Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            postCirlceTopic(content);

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on resultCode alone, whatever the requestCode; data must carry a SearchSubclass
        // under "CA", or this branch throws.
        if (resultCode == 100010) {//选择了圈子
            MobclickAgent.onEvent(this, "topic_publish_choosecircle");
            SearchSubclass circleEntity = (SearchSubclass) data.getSerializableExtra("CA");
            tv_circle_title.setText(circleEntity.getName());
            circlrId = circleEntity.getId();
        } else if (resultCode == RESULT_OK && requestCode == 10607) {//获取图片拍照方式
            List<String> lists = data.getStringArrayListExtra("data");

            File file = new File("" + lists.get(0).toString());
            Uri.fromFile(file);
            saveImagePath = PictureUtil.getTempUri().getPath();
            img_path = file.getPath();
            Log.v("TAG", "kevin img_path===" + img_path);
            isHavePIC = true;
            // Cleared before message 1001 starts the upload, so a post cannot go out until this
            // new upload reports success.
            isUpLoadSucess = false;
            handler.sendEmptyMessage(1001);
            img_colose.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load("file://" + img_path)
                    .error(R.mipmap.icon_default_avatar)
                    .centerCrop()
                    .into(img_post_button);


        }
    }



    @Override
    public void uploadSucess() {
        handler.sendEmptyMessage(1);
        // Message 1 marks the upload as done on the main thread, and the post listener is attached
        // here directly.
        tv_user_post.setOnClickListener(this);

        MobclickAgent.onEvent(this, "ucenter_infosetting_sctouxiang");

    }

    @Override
    public void upLoadFailued() {
        // Routed through the handler so the failure toast and button changes run on the main
        // thread.
        handler.sendEmptyMessage(10012);
    }


    private void postCirlceTopic(String content) {
        // Two gates come before any network call. First, a temporary path whose file has vanished
        // is rejected. Second, a picked picture whose upload has not succeeded is rejected; for
        // example isHavePIC true and isUpLoadSucess false gives a toast, and nothing is sent.
        if (!TextUtils.isEmpty(saveImagePath)&&!FileUtils.isExists(saveImagePath)){

            Toast toast = Toast.makeText(PostTopicActivity.this,"请选择一张有效图片",Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (isHavePIC && !isUpLoadSucess) {
            Toast toast = Toast.makeText(PostTopicActivity.this,"请选择一张有效图片",Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (!TextUtils.isEmpty(saveImagePath)&&FileUtils.isExists(saveImagePath)) {
            // The image URL is the base plus the date string, the temporary file name and ".jpg",
            // which matches the directory used for the upload in the handler.
            taskHelper.setTask(new PostTopicTask(this, "posta", isHavePIC, "https://img.recruit.example/o/img/article/yyyymm/" + DateUtils.getDateString() + (FileUtils.getFileName(saveImagePath)) + ".jpg", content, circlrId));
        } else {
            // With no usable temporary file, the topic is sent as text only, with an empty image
            // URL and the picture flag false.
            taskHelper.setTask(new PostTopicTask(this, "posta", false, "", content, circlrId));
        }
        taskHelper.setCallback(postTopicCallback);
        taskHelper.execute();
        // Turned off right after execute so repeated taps cannot send duplicates;
        // postTopicCallback turns it back on for both success and failure.
        tv_user_post.setOnClickListener(null);
        tv_user_post.setTextColor(Res.getColor(R.color.text_color));
    }

    com.bm.recruit.mvp.task.Callback<PostTopicDataList, String> postTopicCallback = new com.bm.recruit.mvp.task.Callback<PostTopicDataList, String>() {
        @Override
        public void onPreExecute() {
            CustomProgressDialog.showLoading(PostTopicActivity.this);
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, PostTopicDataList result, String extra) {

            CustomProgressDialog.stopLoading();
            switch (code) {
                case SUCESS:
                    // A null result or status is treated as a plain success. A "forbidde" status
                    // shows the server message and closes without setting a result.
                    tv_user_post.setOnClickListener(PostTopicActivity.this);
                    // A null result or status is treated as a normal success here. A
                    // "forbidde" status shows the server message and closes without the success
                    // flow.
                    if(result!=null&&"forbidde".equals(result.getStatus())){
                        Toast toast = Toast.makeText(PostTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        finish();
                        return;
                    }
                    Toast toast = Toast.makeText(PostTopicActivity.this,Res.getString(R.string.post_topic_sucess),Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    Log.d("userPost", (result != null && result.isReward())+"");
                    if (result != null && result.isReward()) {
                        Toast toast1 = Toast.makeText(PostTopicActivity.this,String.format(Res.getString(R.string.post_topicsa), result.getReward_coin()),Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                    }

                    // The caller receives result code 100120 with "code" 20; this is set only on
                    // the success path, before finish.
                    Intent intent = new Intent();
                    intent.putExtra("code", 20);
                    setResult(100120, intent);
                    // Only when the server returns an article id: log the analytics event, open
                    // the article detail screen and broadcast a refresh. Without an id the screen
                    // simply closes.
                    if(result!=null&&!TextUtils.isEmpty(result.getArticleId())){
                        //此时 result 会有一个文章的id 。打点需要传递文章id
                        String userId = ParamUtils.getUserId();
                        String mPhone = ParamUtils.getMobilePhone();
                        // Type "2" logs the community topic page event; every other entry logs the
                        // topic detail event.
                        if(!TextUtils.isEmpty(mTypeId)&&mTypeId.equals("2")){
                            //此时为随便谈
                            EmbeddingPoint.postEmbeddingPointNew("求职者",userId, mPhone, MobEventConstant.shequ_fabuhuati,
                                    "7", result.getArticleId(), "", "","addtopic", "主动","","");
                        }else{
                            //正常点击post 发表的数据
                            EmbeddingPoint.postEmbeddingPointNew("求职者", userId, mPhone, MobEventConstant.shequ_huatixiangqing,
                                    "7", result.getArticleId(), "", "","addtopic", "主动","","");
                        }

                        //发表成功之后打开这个文章的详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id",result.getArticleId());
                        bundle.putInt("to_praise", 4449701);
                        bundle.putInt("to_comment", 4449702);
                        PlatformForFragmentActivity.newInstance(PostTopicActivity.this, bundle);
                        // RefreshUrl carries the same value that is passed as "to_praise" in the
                        // bundle above.
                        EventBus.getDefault().post(new RefreshUrl(4449701));
                    }
                    finish();
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast toast1 = Toast.makeText(PostTopicActivity.this,Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT);
                    toast1.show();
                    VdsAgent.showToast(toast1);
                    // On failure the text and picture stay in place and the button is re-enabled,
                    // so the user can retry without picking again.
                    isWiht = true;
                    tv_user_post.setTextColor(Res.getColor(R.color.toolbar_textcolor));
                    tv_user_post.setOnClickListener(PostTopicActivity.this);
                    break;
            }

        }
    };

    /**
     * The typeId argument is stored under CATEGROYID, not TYPE, so mTypeId stays null on this
     * path. The context is cast to Activity, and any other Context throws ClassCastException.
     * Request code 20 identifies this screen to the caller.
     */
    public static void newIntance(Context context, String id, String name, String typeId) {
        Intent intent = new Intent(context, PostTopicActivity.class);
        intent.putExtra(CIRCLEID, id);
        intent.putExtra(CIRCLENAME, name);
        intent.putExtra(CATEGROYID, typeId);
        ((Activity) context).startActivityForResult(intent, 20);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(CIRCLENAME, circleName);
        outState.putString(CATEGROYID, cateGroyId);
        outState.putString(CIRCLEID, circlrId);

    }

    /**
     * 圈子详情
     */
    private void getCircleDetail(String id) {
        // The query carries the device id and the token stored in shared preferences. The request
        // uses its own TaskHelper, so the field used for posting is left untouched.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));

        builder.appendQueryParameter("id", id);

        TaskHelper<CircleDetails, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new CircleDetailsTask(builder, this, "getCircledetail"));
        taskHelper.setCallback(circleDetailsStringCallback);
        taskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<CircleDetails, String> circleDetailsStringCallback = new com.bm.recruit.mvp.task.Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails result, String extra) {
            switch (code) {
                case SUCESS:
                    // A missing entity gives an empty name, and the title is set in either case;
                    // on success the result itself is assumed non-null.
                    circleName = result.entity == null ? "" : result.entity.getName();
                    tv_circle_title.setText(circleName);

                    break;
                case FAIL:
                case EXCEPTION:
                    // On failure only a toast is shown, and the title keeps whatever text it
                    // already had.
                    Toast toast2 = Toast.makeText(PostTopicActivity.this,Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT);
                    toast2.show();
                    VdsAgent.showToast(toast2);
                    break;
            }
        }
    };
}
