/*
 * Lets the user rate a company or job on three star bars, write a text review, attach photos and
 * post the review to the comment API. onCreate reads the enterprise, job, apply and interview ids
 * from saved state or from the launching intent. initView then wires the listeners that keep the
 * star strings and the picture lists up to date. A picked photo goes through onActivityResult into
 * the main-thread handler, which starts an upload thread whose callbacks come back through the
 * same handler. Publishing first validates the input in btCompleteClick, then postCommend sends
 * every field as query parameters and, on success, opens the success screen and broadcasts refresh
 * events.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.PIcGllaryAdpter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.PageInterViewRefresh;
import com.bm.recruit.mvp.data.RefreshUserStatusData;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布评价页面
 */

public class PostcommentActivity extends BaseActivity implements PicPostFtpThread.uploadSucess,PIcGllaryAdpter.deletData {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.rb_one_pj)
    RatingBar rbOnePj;
    @Bind(R.id.tv_one_hj)
    TextView tvOneHj;
    @Bind(R.id.rb_two_dy)
    RatingBar rbTwoDy;
    @Bind(R.id.tv_two_dy)
    TextView tvTwoDy;
    @Bind(R.id.rb_three_fl)
    RatingBar rbThreeFl;
    @Bind(R.id.tv_three_fl)
    TextView tvThreeFl;
    @Bind(R.id.rv_gllary_pic)
    RecyclerView rvGllaryPic;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.edt_content)
    EditText edtContent;
    @Bind(R.id.tv_sy)
    TextView tvSy;
    @Bind(R.id.ck_is_nm)
    CheckBox ckIsNm;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    /**
     * These are the extra keys and the saved-state keys. newIntance, onCreate and
     * onSaveInstanceState must all use the same constants, or the ids are lost between them.
     */
    private static String ENTERPRISEID="ENTERPRISEID";
    private static String JOBNAME="JOBNAME";
    private static String JOBID="JOBID";
    private static String APPLYID="APPLYID";
    private static String INTERVIEWID="INTERVIEWID";
    private String mjobName;
    private String mJobId;
    private String applyId;
    private View mFootView;
    private final int REQUEST_CODE_GALLERY = 10011;
    /**
     * Each star score is kept as the String.valueOf of its rating. String.valueOf(0f) gives "0.0",
     * so btCompleteClick treats that exact text as not rated yet.
     */
    private String mOneStart ="0.0";
    private String mTwoStart="0.0";
    private String mThreeStart="0.0";
    private PIcGllaryAdpter mPIcGllaryAdpter;
    /**
     * mPhotoList holds only the last picked file and is handed to the adapter. mPicList collects
     * the local paths that become the img_path parameters, and removeData trims it.
     */
    private List<String> mPhotoList;
    private List<String> mPicList;
    private boolean isHideName;//是否匿名
    private String mEnterpriseId;
    /**
     * Both are set together in onActivityResult and read when the handler starts the upload, so
     * they describe only the most recent pick.
     */
    private String saveImagePath;
    private String img_path;
    private String mInterViewId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcomment);
        ButterKnife.bind(this);
        // A non-null bundle means the activity is being recreated, so the ids come from
        // onSaveInstanceState rather than from the original intent.
        if(savedInstanceState!=null){
            mEnterpriseId=savedInstanceState.getString(ENTERPRISEID);
            mjobName=savedInstanceState.getString(JOBNAME);
            mJobId=savedInstanceState.getString(JOBID);
            applyId=savedInstanceState.getString(APPLYID);
            mInterViewId=savedInstanceState.getString(INTERVIEWID);
        }else {
          applyId=getIntent().getStringExtra(APPLYID);
          mEnterpriseId=getIntent().getStringExtra(ENTERPRISEID);
          mJobId=getIntent().getStringExtra(JOBID);
          mjobName=getIntent().getStringExtra(JOBNAME);
          mInterViewId=getIntent().getStringExtra(INTERVIEWID);

        }

        // initView needs the bound views and the restored mjobName and mEnterpriseId, so it runs
        // after ButterKnife.bind and after the ids are read.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests under the "postcommend" tag, the same tag postCommend gives its
        // RequestBasicTask, so a request still queued for this screen is dropped when it closes.
        MyVolley.cancleQueue("postcommend");
    }

    //初始化显示
    private void initView() {

        // The generic community title is used only when there is no job name but there is an
        // enterprise id. Every other case shows the job name.
        if (TextUtils.isEmpty(mjobName)&&!TextUtils.isEmpty(mEnterpriseId)){
            tv_title.setText(Res.getString(R.string.platform_community_comment));
        }else {
            tv_title.setText(""+mjobName);
        }

        // The footer inflated here is appended after the adapter's items and acts as the add-photo
        // button.
        mFootView = LayoutInflater.from(PostcommentActivity.this).inflate(R.layout.footview_addphoto, null);

        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Ignores a second tap that arrives too soon after the first.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                finish();
            }
        });

        // Both lists must exist before the adapter is built, because the adapter is given mPicList
        // and removals from it come back through removeData.
        mPhotoList= new ArrayList<>();
        mPicList= new ArrayList<>();
        mPIcGllaryAdpter = new PIcGllaryAdpter(this,mPicList);
        mPIcGllaryAdpter.setRemoveData(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGllaryPic.setLayoutManager(manager);

         tvSy.setText(String.format("140", Res.getString(R.string.syzl)));
        // The watcher receives the handler, whose case 2 redraws the remaining-character counter
        // against the 140 limit.
        edtContent.addTextChangedListener(new MaxLengthWatcher(140, edtContent,handler));

        rvGllaryPic.setAdapter(mPIcGllaryAdpter);
        mPIcGllaryAdpter.addFooter(mFootView);

        // Each bar stores its rating as text for the request and shows a label from
        // floatToComment. For example, a rating of 3.5 is stored as "3.5" and labelled by the
        // (3,4] branch.
        rbOnePj.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
               mOneStart=String.valueOf(rating);
                tvOneHj.setText(floatToComment(rating));
            }
        });

        rbTwoDy.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
               mTwoStart=String.valueOf(rating);
                tvTwoDy.setText(floatToComment(rating));
            }
        });

        rbThreeFl.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
               mThreeStart=String.valueOf(rating);
               tvThreeFl.setText(floatToComment(rating));
            }
        });

        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // A count of four or more from getItemCountHF blocks further picks with a toast
                // instead of opening the gallery.
                if (mPIcGllaryAdpter.getItemCountHF() >= 4) {
                    ToastUtil("只能上传四张图片");
                } else {

                    // Without the camera permission this tap only runs the permission check. The
                    // gallery opens on a later tap, once the permission is present.
                    if (PermissionsUtil.lacksPermission(PostcommentActivity.this,Manifest.permission.CAMERA)){
                        PermissionsUtil.checkPermissions(PostcommentActivity.this,Manifest.permission.CAMERA);
                    }else {
                        PhotoGalleryUtil.openPhotoGallery(PostcommentActivity.this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK,1);
                    }
                }
            }
        });

        ckIsNm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
              // Records the anonymity choice, although postCommend reads the checkbox itself when
              // it builds is_anonymous.
              isHideName=isChecked;
            }
        });

        // The complete and publish buttons both run the same validation and posting path.
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

            btCompleteClick();
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                btCompleteClick();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure. Each of the three ratings must differ
     * from "0.0", the text must not be empty, and after plain spaces are removed it must still
     * have at least 15 characters. For example, 20 characters containing 6 spaces leave 14 and are
     * rejected, while 15 characters with no spaces go on to postCommend.
     */
    private void btCompleteClick() {
            if (mOneStart.equals("0.0")){
                Log.d("msta====",mOneStart);
                ToastUtil("星级评价不能为空");
                return;
            }else if (mTwoStart.equals("0.0")){
                ToastUtil("星级评价不能为空");
                return;
            }else if (mThreeStart.equals("0.0")){
                ToastUtil("星级评价不能为空");
                return;
            }else if (TextUtils.isEmpty(edtContent.getText().toString())){
                ToastUtil("星级评价内容不能为空");
                return;
            }else if (edtContent.getText().toString().replace(" ","").length()<15){
                ToastUtil("评价不能少于15个字符");
                return;
            }

           postCommend();

    }

    /**
     * Starts this screen with the five ids as string extras, under the same keys that onCreate
     * reads back. Any of them may be null.
     */
    public static void newIntance(Context context, String mEnterpriseId, String mjobName, String jobID,String applyId ,String interViewId){
        Intent intent=new Intent(context,PostcommentActivity.class);
        intent.putExtra(ENTERPRISEID,mEnterpriseId);
        intent.putExtra(JOBNAME,mjobName);
        intent.putExtra(JOBID,jobID);
        intent.putExtra(APPLYID,applyId);
        intent.putExtra(INTERVIEWID,interViewId);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the five ids under the keys onCreate reads, so a recreated screen keeps its
        // enterprise, job, apply and interview ids.
        if (outState!=null){
            outState.putString(ENTERPRISEID,mEnterpriseId);
            outState.putString(JOBNAME,mjobName);
            outState.putString(JOBID,mJobId);
            outState.putString(APPLYID,applyId);
            outState.putString(INTERVIEWID,mInterViewId);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only a successful result with request code 10607 is handled. The first entry of the
       // returned "data" list is taken as the picked file.
       if (resultCode==RESULT_OK&& requestCode==10607){
           ArrayList<String> picture = data.getStringArrayListExtra("data");
           File file = new File( ""+picture.get(0).toString());
           // mPhotoList is cleared so the adapter is given only the new photo. mPicList keeps
           // growing with the path from PictureUtil.getTempUri, which later names the image in the
           // request.
           mPhotoList.clear();
           mPhotoList.add(file.getPath());
           saveImagePath = PictureUtil.getTempUri().getPath();
           img_path = file.getPath();
           mPicList.add(saveImagePath);
           mPIcGllaryAdpter.addPhotoData(mPhotoList);
           // The upload is started from the handler rather than here. Message 1001 creates
           // PicPostFtpThread with the img_path and saveImagePath set just above.
           handler.sendEmptyMessage(1001);

       }
    }



    /**
     * getImgPath fills these just before postCommend runs. An empty value means that img_path
     * parameter is left out of the request.
     */
    private String mImgpath1="";
    private String mImgpath2="";
    private String mImgpath3="";
    private String mImgpath4="";

    /**
     * Copies the first four entries of mPicList into mImgpath1 to mImgpath4 by index. With two
     * pictures, only mImgpath1 and mImgpath2 are assigned. Entries past index 3 are ignored, and
     * fields beyond the list size keep their previous values.
     */
    private void getImgPath(){
        for (int i=0;i<mPicList.size();i++) {
            switch (i){
                case 0:
                    mImgpath1=mPicList.get(i);
                    break;
                case 1:
                    mImgpath2=mPicList.get(i);
                    break;
                case 2:
                    mImgpath3=mPicList.get(i);
                    break;
                case 3:
                    mImgpath4=mPicList.get(i);
                    break;
            }


        }

    }


    /**
     * The upload callbacks hand off to the handler, whose no-argument constructor tied it to the
     * thread that constructed the activity, so the UI work happens on that thread. Message 1 has
     * no case of its own and only reaches the default log.
     */
    @Override
    public void uploadSucess() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void upLoadFailued() {
        handler.sendEmptyMessage(10012);
    }

    /**
     * The adapter calls this with the position of a deleted picture, which keeps mPicList aligned
     * with what is shown. postion must be a valid index in mPicList.
     */
    @Override
    public void removeData(int postion) {
        mPicList.remove(postion);
    }


    /**
     * Handles text-length updates (2), upload failure (10012), new picks (1001) and upload success
     * (1). The last of these falls through to default.
     */
    private  Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // The counter shows 140 minus the current length, so 100 typed characters give
                    // 40. A length above 140 leaves the text unchanged.
                    if (edtContent.length()<=140){
                        tvSy.setText("剩余"+(140-edtContent.length()) +"/140字完成评价");
                    }
                    break;
                case 10012:
                    ToastUtil("请选择一张有效图片");
                    break;


                case 1001:
                    // The remote directory joins a fixed comments prefix with
                    // DateUtils.getDateString, the same date part that postCommend puts into each
                    // image URL.
                    PicPostFtpThread  mPicPostFtpThread = new PicPostFtpThread(PostcommentActivity.this,"o/img/comments/"+ DateUtils.getDateString(), img_path, saveImagePath);
                    mPicPostFtpThread.setUploadSucess(PostcommentActivity.this);
                    mPicPostFtpThread.start();
                    break;
                default:
                    Log.d("成功了哈哈","default");
                    break;
            }

        }
    };

    private void postCommend() {
        // getImgPath must run first so that the mImgpath fields match mPicList at the moment of
        // posting.
        getImgPath();
      TaskHelper helper = new TaskHelper<>();
        // Every field, including the review text and the token, travels as a query parameter on a
        // POST to this endpoint.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v5/enterprise/comment/comment").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(PostcommentActivity.this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(PostcommentActivity.this, "token"));
        // job_name is always sent empty. job_id and order_id are sent empty when their ids are
        // missing, so those parameters are always present.
        builder.appendQueryParameter("job_name", "");
        if (!StringUtils.isEmpty(mJobId)){
            builder.appendQueryParameter("job_id",""+mJobId);
        }else {
            builder.appendQueryParameter("job_id", "");
        }
        builder.appendQueryParameter("interview_id", mInterViewId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(PostcommentActivity.this));
        if (!TextUtils.isEmpty(mImgpath1)){
            // The image URL is built from the same date string used for the upload directory, plus
            // the local file name and ".jpg".
            builder.appendQueryParameter("img_path1", "https://img.recruit.example/o/img/comments/" + DateUtils.getDateString() + FileUtils.getFileName(mImgpath1)+".jpg");
        }
        if (!TextUtils.isEmpty(mImgpath2)){
            builder.appendQueryParameter("img_path2", "https://img.recruit.example/o/img/comments/" + DateUtils.getDateString() + FileUtils.getFileName(mImgpath2)+".jpg");
        }
        if (!TextUtils.isEmpty(mImgpath3)){
            builder.appendQueryParameter("img_path3", "https://img.recruit.example/o/img/comments/" + DateUtils.getDateString() + FileUtils.getFileName(mImgpath3)+".jpg");
        }
        if (!TextUtils.isEmpty(mImgpath4)){
            builder.appendQueryParameter("img_path4","https://img.recruit.example/o/img/comments/" + DateUtils.getDateString() + FileUtils.getFileName(mImgpath4)+".jpg");
        }
        builder.appendQueryParameter("evaluation_ext1",mOneStart);
        builder.appendQueryParameter("evaluation_ext2",mTwoStart);
        builder.appendQueryParameter("evaluation_ext3",mThreeStart);
        Log.d("start==",mOneStart +" "+mTwoStart+" "+mThreeStart );
        builder.appendQueryParameter("content",edtContent.getText().toString());
        // is_anonymous is sent as "true" or "false", taken from the checkbox at the moment of
        // posting.
        builder.appendQueryParameter("is_anonymous",""+ckIsNm.isChecked());
        builder.appendQueryParameter("company_id",mEnterpriseId);
        if (!StringUtils.isEmpty(applyId)){
            builder.appendQueryParameter("order_id",""+applyId);
        }else {
            builder.appendQueryParameter("order_id", "");
        }

        // 只记录路径，查询参数中含有 token
        Log.d("build==",builder.build().getPath());

        // The task tag "postcommend" matches the queue that onDestroy cancels.
        helper.setTask(new RequestBasicTask(PostcommentActivity.this,"postcommend", builder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult,String>(){

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(PostcommentActivity.this);
            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object data) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String tag) {
                // The loading dialog opened in onPreExecute is closed first, whatever the outcome.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:

                       // Success needs both a SUCESS code and a status of "success". In that case
                       // the success screen opens with the reward data, the interview list and
                       // user status are told to refresh, and this screen closes. A reply with any
                       // other status shows its own message, and a missing body shows a generic
                       // error.
                       if(data!=null&& TextUtils.equals(data.getStatus(),"success")) {
                           ToastUtil("发表评价成功");
                           PostSuccessActivity.newInstance(PostcommentActivity.this,mEnterpriseId,mjobName,data.getReward_coin(),data.reward);
                           //通知面试列表和用户状态刷新
                           EventBus.getDefault().post(new PageInterViewRefresh());
                           EventBus.getDefault().post(new RefreshUserStatusData());
                           finish();
                       }else if (data!=null) {
                           ToastUtil(data.getMsg());
                       }else {
                           ToastUtil(Res.getString(R.string.nrtwork_erro));
                       }

                        break;

                }
            }

        });
        helper.execute();
    }

    //根据分数生成等级文案
    private String floatToComment(float mStart){
        // Maps a 0 to 5 rating to one of five labels by range: [0,1], (1,2], (2,3], (3,4] and
        // (4,5]. A value outside 0 to 5 returns the empty string.
        String content="";
        if (mStart>=0&&mStart<=1){
            content="差";
        }else if (mStart>1&&mStart<=2){
           content="一般";
        }else if (mStart>2&&mStart<=3){
            content="还不错";
        }else if (mStart>3&&mStart<=4){
            content="满意";
        }else if (mStart>4&&mStart<=5){
            content="推荐";
        }

        return content;

    }


}
