/*
 * A form screen for creating a circle: the user enters a title and intro, picks a category in a
 * child fragment, and can choose, crop and upload a cover image before the create request is sent.
 * Image selection goes through the gallery picker and then a crop activity, whose result comes
 * back as an EventBus event that sets img_path. Publishing asks for confirmation, uploads the
 * image on a background thread if one was chosen, and posts to mHandler so the create request
 * starts from the handler; with no image it calls the server directly. The task callback
 * re-enables the publish button on failure and closes the screen on success.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.datasource.CreateCircleTask;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CropViewData;
import com.bm.recruit.mvp.model.enties.platform.CircleCategoryData;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishCircleFragment extends BaseFragment {

    @Bind(R.id.publish)
    TextView tvPublish;
    @Bind(R.id.circle_title)
    EditText edTitle;
    @Bind(R.id.circle_intro)
    EditText edIntro;
    @Bind(R.id.publish_toname)
    TextView tvPublishTo;
    @Bind(R.id.addlayout)
    FrameLayout addPhotoLayout;
    @Bind(R.id.circle_img)
    ImageView imgAdd;
    @Bind(R.id.tip_layout)
    LinearLayout addTipLayout;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.publishto_layout)
    RelativeLayout publishtoLayout;

    /**
     * mTitle and mPublishto are re-read from the views on each click rather than kept in sync with
     * typing.
     */
    private String mTitle, mPublishto;
    /**
     * Holds the picked, then cropped, local image. An empty value means no cover image was chosen,
     * and publishing then skips the upload.
     */
    private String img_path = "";
    /**
     * Temp location handed to the upload thread and used to build the image URL; it stays empty
     * until an image is picked.
     */
    private String saveImagePath = "";
    /**
     * Matched against CropViewData.getRequestCode, so only crop results started by this screen are
     * applied.
     */
    public static final int REQUEST_CROPIMAGE_CODE = 901118678;


    private final int REQUEST_CODE_GALLERY = 1001;
    private FunctionConfig mFunctionConfig;
    /**
     * Message codes posted from the upload thread's callbacks and handled by mHandler.
     */
    private final int MSG_UPLOAD_ERROR = 1;
    private final int MSG_CREATE_CIRCLE = 2;

    /**
     * Stays null until a category is picked in CircleClassifyFragment; createCricleForServer reads
     * its id.
     */
    private CircleCategoryData mCurrentCircleCategoryData;


    public static PublishCircleFragment newInstance() {
        return new PublishCircleFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish_circle, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so crop events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Hides the keyboard before the base class handles back navigation.
        hideSoftInput();
        return super.onBackPressedSupport();
    }


    /**
     * Runs from onLazyInitView after ButterKnife has bound the views, so the fields used here are
     * set.
     */
    private void initView() {


        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                mTitle = edTitle.getText().toString().trim();
                String introStr = edIntro.getText().toString().trim();
                mPublishto = tvPublishTo.getText().toString().trim();
                // Asks for confirmation only when a title is typed and the category label is not
                // the please_choose placeholder; an empty label counts as non-placeholder. With a
                // title typed and the placeholder still shown it exits at once; with a category
                // name shown it opens the dialog.
                if (!TextUtils.isEmpty(mTitle) && (TextUtils.isEmpty(mPublishto) || !mPublishto.equals(Res.getString(R.string.please_choose)))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                    builder.setMessage(Res.getString(R.string.quit_edit));
                    builder.setPositiveButton(Res.getString(R.string.quit), new DialogInterface.OnClickListener() {
                        @Instrumented
                        public void onClick(DialogInterface dialog, int whichButton) {
                            VdsAgent.onClick(this, dialog, whichButton);
                            _mActivity.onBackPressed();

                        }
                    });
                    builder.setNegativeButton(Res.getString(R.string.cancel), null);
                    AlertDialog dialog = builder.create();
                    if (!dialog.isShowing()) {
                        dialog.show();
                        VdsAgent.showDialog((Dialog) dialog);
                    }
                    setDiologTheme(dialog);
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });


        // Publish starts disabled and grey. The watcher below enables it once the trimmed title
        // has at least one character: "  " keeps it disabled, " a" enables it.
        tvPublish.setEnabled(false);
        tvPublish.setTextColor(Res.getColor(R.color.color_999999));

        edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String title = editable.toString().trim();
                if (title.length() >= 1) {
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                } else {
                    tvPublish.setEnabled(false);
                    tvPublish.setTextColor(Res.getColor(R.color.color_999999));
                }
            }
        });

        // Picker settings allowing camera capture, editing and preview, built once and reused each
        // time the gallery opens.
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnablePreview(true)
                .setEnablePreview(true)
                .build();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs on the first lazy init rather than in onCreateView.
        initView();
    }

    @OnClick({R.id.publish, R.id.publishto_layout, R.id.circle_img, R.id.addlayout, R.id.tip_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // Drops a click that follows the previous one too quickly, in addition to the binder's
        // debouncing.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        mTitle = edTitle.getText().toString().trim();
        String introStr = edIntro.getText().toString().trim();
        mPublishto = tvPublishTo.getText().toString().trim();

        switch (v.getId()) {
            case R.id.circle_img:
            case R.id.tip_layout:
                // Both the image and the tip area open the single-image picker, but only once
                // camera permission is held. Otherwise it only requests the permission, and the
                // user has to tap again after granting it.
                if (PermissionsUtil.lacksPermission(_mActivity, Manifest.permission.CAMERA)) {

                    PermissionsUtil.checkPermissions(_mActivity, Manifest.permission.CAMERA);

                } else {
                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, mFunctionConfig, mOnHanlderResultCallback);
                }
                break;
            case R.id.publish:
                //标题不能为空
                if (TextUtils.isEmpty(mTitle)) {

                    final Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.circle_title_not_empty), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                //标题需不大于12字
                if (!TextUtils.isEmpty(mTitle) && mTitle.length() > 12) {

                    final Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.circle_length_less_twelve), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                //选择圈子分类栏目不能为空
                if (!TextUtils.isEmpty(mPublishto) && mPublishto.equals(Res.getString(R.string.please_choose))) {
                    if (mCurrentCircleCategoryData == null) {


                        final Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.please_choose_circletype), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
                builder.setMessage(Res.getString(R.string.verified_visiable));
                builder.setPositiveButton(Res.getString(R.string.publish_tip), new DialogInterface.OnClickListener() {
                    @Instrumented
                    public void onClick(DialogInterface dialog, int whichButton) {
                        VdsAgent.onClick(this, dialog, whichButton);
                        // The loading dialog stays up until the handler's error branch or the task
                        // callback stops it.
                        CustomProgressDialog.showLoading(_mActivity, false);

                        if (!TextUtils.isEmpty(img_path)) {
                            // The remote folder is the fixed prefix plus the date string.
                            // createCricleForServer rebuilds the same prefix and date for the
                            // image URL, so the two must stay in step.
                            PicPostFtpThread thread = new PicPostFtpThread(_mActivity, "o/img/article/yyyymm/" + DateUtils.getDateString(), img_path, saveImagePath);
                            thread.setUploadSucess(new PicPostFtpThread.uploadSucess() {
                                @Override
                                public void uploadSucess() {
                                    // The callbacks only post messages, so the follow-up view work
                                    // runs on mHandler's thread.
                                    mHandler.sendEmptyMessage(MSG_CREATE_CIRCLE);
                                }

                                @Override
                                public void upLoadFailued() {
                                    mHandler.sendEmptyMessage(MSG_UPLOAD_ERROR);
                                }
                            });
                            thread.start();

                        } else {
                            // With no image, the create request is sent directly.
                            createCricleForServer();
                        }
                    }
                });
                builder.setNegativeButton(Res.getString(R.string.cancel), null);
                AlertDialog dialog = builder.create();
                if (!dialog.isShowing()) {
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }
                setDiologTheme(dialog);

                break;
            case R.id.publishto_layout:

                // Opens the category list, passing the callback that writes the choice back into
                // mCurrentCircleCategoryData and the label.
                start(CircleClassifyFragment.newInstance(mCircleClassifyCallBack));

                break;
        }


    }

    /**
     * 创建圈子
     */
    private void createCricleForServer() {
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();

        // With no saved path the image URL is empty. Otherwise it joins the upload folder, the
        // date string, the saved file's name and ".jpg".
        String imgUrl = TextUtils.isEmpty(saveImagePath) ? "" : "https://img.jobsite.example/o/img/article/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(saveImagePath) + ".jpg";


        // Sends the title and intro, trimmed and read at call time, along with the selected
        // category's id.
        helper.setTask(new CreateCircleTask(_mActivity, "CreateCircleTask", edTitle.getText().toString().trim(), edIntro.getText().toString().trim(), mCurrentCircleCategoryData.getId(),imgUrl));
        helper.setCallback(postCreateCricleCallback);
        helper.execute();
    }

    private Callback<BasicRequestResult, String> postCreateCricleCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
            Log.v("kevin", "onPreExecute");
        }

        @Override
        public void onProgressUpdate(int percent, long fileCount, long current, Object notice) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String url) {
            Log.v("kevin", "onPostExecute.code=" + code);
            // Every outcome stops the loading dialog first.
            CustomProgressDialog.stopLoading();
            // FAIL and EXCEPTION show the same retry message and re-enable publish; SUCESS still
            // checks the server status.
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.err_tryagain));
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                    break;
                case SUCESS:

                    // A "forbidde" or "failure" status shows the server's own message and leaves
                    // the form open with publish enabled.
                    if (basicRequestResult.getStatus().equals("forbidde") || basicRequestResult.getStatus().equals("failure")) {

                        tvPublish.setEnabled(true);
                        tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                        final Toast toast = Toast.makeText(_mActivity, basicRequestResult.getMsg(), Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }

                    ToastUtil(Res.getString(R.string.create_circleclassify_success));
                    // On success the screen closes through the activity's back handling.
                    _mActivity.onBackPressed();
                    break;
            }
        }
    };


    @Subscribe
    public void refreshData(CropViewData data) {
        // Events with any other request code are ignored.
        if (data.getRequestCode() == REQUEST_CROPIMAGE_CODE) {
            img_path = data.getUri().getPath();

            // A crop result with no path leaves the form unchanged.
            if (img_path == null)
                return;
            if (saveImagePath == null) {
                ToastUtil("图片保存路径无效");
                return;
            }

            // Replaces the add-tip area with the preview, which is loaded from the local file with
            // center crop and shows a default icon on error.
            addTipLayout.setVisibility(View.GONE);
            imgAdd.setVisibility(View.VISIBLE);
            Glide.with(_mActivity).load("file://" + img_path).error(R.mipmap.icon_default_avatar).centerCrop().into(imgAdd);
        }

    }

    /**
     * Created on the fragment's thread; onDestroyView clears pending messages so none are handled
     * after the views are unbound.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //图片上传失败
                case MSG_UPLOAD_ERROR:
                    CustomProgressDialog.stopLoading();
                    ToastUtil(Res.getString(R.string.err_tryagain));
                    tvPublish.setEnabled(true);
                    tvPublish.setTextColor(Res.getColor(R.color.color_333333));
                    break;
                case MSG_CREATE_CIRCLE:
                    createCricleForServer();
                    break;

            }
        }
    };


    /**
     * A null selection resets the label to the placeholder and clears the stored category, which
     * blocks publishing again.
     */
    private CircleClassifyFragment.CircleClassifyCallBack mCircleClassifyCallBack = new CircleClassifyFragment.CircleClassifyCallBack() {
        @Override
        public void CircleClassifySeleted(CircleCategoryData data) {

            mCurrentCircleCategoryData = data;
            if (data != null) {
                tvPublishTo.setText(data.getName());
            } else {
                tvPublishTo.setText(Res.getString(R.string.please_choose));
            }
        }
    };


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            if (resultList != null && resultList.size() > 0) {
                // A new temp path is taken on each pick, and only the first result is sent to the
                // crop activity at a width of 680 and a height of 280. The cropped image comes
                // back through refreshData.
                saveImagePath = PictureUtil.getTempUri().getPath();
                img_path = resultList.get(0).getPhotoPath();

                Intent intent = new Intent(_mActivity, CropViewSingleActivity.class);
                intent.putExtra("width", 680);
                intent.putExtra("height", 280);
                intent.putExtra("path", img_path);
                intent.putExtra("crop_view_request_code", REQUEST_CROPIMAGE_CODE);
                _mActivity.startActivity(intent);

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker errors are shown to the user as given.
            final Toast toast = Toast.makeText(_mActivity, errorMsg, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so pending handler messages are removed right
        // afterwards to keep them from reaching those fields. EventBus is unregistered to match
        // the register in onCreateView.
        ButterKnife.unbind(this);
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page analytics start on resume and end on pause, so each visible stretch is tracked as
        // one page view.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan_chuangjian);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan_chuangjian);
    }
}
