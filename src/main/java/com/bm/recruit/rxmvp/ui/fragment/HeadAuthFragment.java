/*
 * Runs the avatar verification step. The user picks one photo, it is uploaded in the background,
 * and the next button then sends a request built from the stored path to the presenter. The picker
 * result arrives in onActivityResult, which posts a message to handler. handler starts
 * PicPostFtpThread and shows a loading dialog, and the thread reports back through uploadSucess or
 * upLoadFailued, which switch to the UI thread to stop the dialog. The presenter's reply comes
 * back in refreshOpenCkAccount, which either opens the platform screen or shows a retry dialog.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.HeadAuthContract;
import com.bm.recruit.rxmvp.data.model.OpenCkAccountResult;
import com.bm.recruit.rxmvp.presenter.HeadAuthPresenter;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.HeadAuthFailDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HeadAuthFragment extends BaseMvpFragment<HeadAuthPresenter> implements HeadAuthContract.View, EasyPermissions.PermissionCallbacks, PicPostFtpThread.uploadSucess {

    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_head)
    ImageView img_head;
    @Bind(R.id.tv_upload_tips)
    TextView tv_upload_tips;
    /**
     * Stays empty until a photo is picked, and tv_next will not continue while it is empty. It is
     * set when the photo is picked, before the upload finishes, and emptied again if the upload
     * fails.
     */
    private String mCurrentSavePath = "";
    /**
     * Request code passed to EasyPermissions when asking for the camera.
     */
    private static final int REQUEST_CAMERA = 12606;

    private HeadAuthFailDialog headAuthFailDialog;

    public static HeadAuthFragment newInstance() {
        return new HeadAuthFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_head_auth;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        img_save.setVisibility(View.GONE);
        tvTitle.setText("头像认证");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    protected HeadAuthPresenter getPresenter() {
        // Builds a new presenter on each call. openCkAccount calls getPresenter() directly, so
        // each request goes through a fresh instance.
        return new HeadAuthPresenter(_mActivity, this);
    }

    @OnClick({R.id.fl_close, R.id.img_head, R.id.tv_next})
    public void onViewClicked(View view) {
        // Quick repeat taps on any of the three views are dropped before the id switch.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.img_head:
                // The gallery opens only once CAMERA is granted. Otherwise a permission request
                // goes out under REQUEST_CAMERA.
                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CAMERA)) {
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true, false, 4, PickConfig.MODE_SINGLE_PICK, 1);
                } else {
                    // Ask for one permission
                    EasyPermissions.requestPermissions(this, "班马需要申请相机权限", REQUEST_CAMERA, Manifest.permission.CAMERA);
                }
                break;
            case R.id.tv_next:
                if (!TextUtils.isEmpty(mCurrentSavePath)) {
                    openCkAccount();
                } else {
                    showToast("请先上传图片");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only this request code with RESULT_OK is handled. Cancelled results and other codes
            // leave the state unchanged.
            if (requestCode == 10607) {
                // The picker returns the chosen paths under the "data" extra. With single pick,
                // only the first entry is used.
                ArrayList<String> path = data.getStringArrayListExtra("data");
                String s = "" + (path).get(0).toString();
                File file = new File(s);
                Uri photoUri = Uri.fromFile(file);

                //将图片上传到FTP
                Message msg = new Message();
                msg.what = 1001;
                Bundle bundle = new Bundle();
                // Two paths go to the handler: the temporary save location from PictureUtil and
                // the path of the picked file.
                bundle.putString("saveImagePath", PictureUtil.getTempUri().getPath());
                bundle.putString("img_path", file.getPath());
                msg.setData(bundle);
                handler.sendMessage(msg);
                mCurrentSavePath = PictureUtil.getTempUri().getPath();
                // The preview loads the picked file itself and falls back to the default head
                // image if loading fails.
                Glide.with(_mActivity)
                        .load(photoUri)
                        .error(R.mipmap.head_auth_default)
                        .into(img_head);
            }
        }
    }


    /**
     * A Handler with no Looper argument binds to the thread that creates the fragment, so the
     * upload thread is started and the loading dialog shown from that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // The remote folder is the fixed prefix plus DateUtils.getDateString().
                    // openCkAccount rebuilds this folder to form the photo URL, so both must
                    // produce the same date string.
                    PicPostFtpThread task = new PicPostFtpThread(_mActivity, "o/img/head/yyyymm/" + DateUtils.getDateString(), msg.getData().getString("img_path"), msg.getData().getString("saveImagePath"));
                    task.setUploadSucess(HeadAuthFragment.this);
                    task.start();
                    // The dialog stays up until one of the upload callbacks stops it.
                    CommonProgressDialog.showLoading(_mActivity, false, false, null);
                    break;
            }
        }
    };

    @Override
    public void uploadSucess() {
        // The upload callback can arrive off the main thread, so the dialog and views are changed
        // inside runOnUiThread.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.stopLoading();
                showToast("上传图片成功");
                tv_upload_tips.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void upLoadFailued() {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.stopLoading();
                mCurrentSavePath = "";
                showToast("上传图片失败了,请重新上传");
            }
        });
    }

    @Override
    public void showProgressDialog() {
        CommonProgressDialog.showLoading(_mActivity, false, null);
    }

    @Override
    public void dimissProgressDialog() {
        CommonProgressDialog.stopLoading();
    }


    @Override
    public void refreshOpenCkAccount(OpenCkAccountResult openCkAccountResult) {
        if (openCkAccountResult == null) return;
        // Only the code "10000" counts as success. Any other code, including null, opens the
        // failure dialog.
        if (TextUtils.equals(openCkAccountResult.getCode(), "10000")) {
            // EventBus subscribers are notified before this fragment opens the platform activity
            // with type 111 and goes back.
            EventBus.getDefault().post(new RefreshUrl(700001));
            Bundle bundle = new Bundle();
            bundle.putInt("type", 111);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            _mActivity.onBackPressed();
        } else {
            showFailDialog();
        }
    }

    //弹出失败Dialog
    private void showFailDialog() {
        // The dialog is created on the first failure and reused after that, while its click
        // listener is set again on each show.
        if (headAuthFailDialog == null) {
            headAuthFailDialog = new HeadAuthFailDialog(_mActivity);
        }
        headAuthFailDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                switch (viewId) {
                    case R.id.tv_reauth:
                        headAuthFailDialog.dismiss();
                        break;
                }

            }
        });
        headAuthFailDialog.show();
        // VdsAgent from the GrowingIO SDK records that the dialog was shown.
        VdsAgent.showDialog(headAuthFailDialog);
    }

    private void openCkAccount() {
        // The URL is built here, not returned by the upload. It joins the host and folder, the
        // same date string used in handler with no separator after it, the name FileUtils gives
        // for mCurrentSavePath, and ".jpg".
        String imgPath = "https://img.jobsite.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(mCurrentSavePath) + ".jpg";
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        map.put("photoPath", imgPath);
        // Token and client id come from ParamUtils, and the presenter's reply comes back in
        // refreshOpenCkAccount.
        getPresenter().openCkAccount(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending upload message, so a message posted just before destruction does not
        // start an upload.
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }
}
