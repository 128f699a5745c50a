/*
 * Drives an ID-card identity check: the user picks a photo of the card front or back, the photo is
 * uploaded by PicPostFtpThread, and an OCR endpoint is queried for that side. The chosen side
 * travels from mCurrentRequestCode into Message.arg1 and mCurrentRequestType, and uploadSucess
 * then getIdcardAuthentication read that shared state and mCurrentSavePath to build the query and
 * decide which fields to fill. Recognized values collect in fields until the next button runs
 * saveIdCardInfo, which submits only when all eight are filled, together with both image URLs. The
 * other request methods turn a server status into a web page, a platform page, a dialog or a
 * toast, and onDestroyView cancels each request by its tag.
 */
package com.bm.recruit.mvp.view.popularplatform;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.IdCardInfoData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.data.model.BaseInfoSaveResult;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CheckSalaryTipDialog;
import com.bm.recruit.witgets.dialog.ChoosePictureBottomDialog;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.IdCardAuthSuccessDialog;
import com.bm.recruit.witgets.dialog.IdCardAuthenFailDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The upload thread reports back through the uploadSucess and upLoadFailued callbacks of
 * PicPostFtpThread.uploadSucess. The EasyPermissions callbacks are the hooks for the camera and
 * storage request made in onViewClicked.
 */
public class BaseInfoInputFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, PicPostFtpThread.uploadSucess {
    /**
     * The view fields are set by ButterKnife.bind in onCreateView and nulled in onDestroyView, so
     * they can be used only while the view exists.
     */
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_front)
    ImageView img_front;
    @Bind(R.id.img_reverse)
    ImageView img_reverse;
    @Bind(R.id.ll_resolve)
    LinearLayout ll_resolve;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_cardnum)
    TextView tv_cardnum;
    @Bind(R.id.img_reserse_camera)
    ImageView img_reserse_camera;
    @Bind(R.id.img_front_camera)
    ImageView img_front_camera;
    @Bind(R.id.tv_front)
    TextView tv_front;
    @Bind(R.id.tv_reveser)
    TextView tv_reveser;

    /**
     * These OCR values for the card front start as null. Each response sets them to the recognized
     * text or to "", and resetParams clears them. saveIdCardInfo refuses to submit while any of
     * them, or the two back-side values, is empty.
     */
    private String birthday;
    private String nation;
    private String idcard;
    private String sex;
    private String name;
    private String address;
    /**
     * The entry type from the arguments, or -1 when there are none. Only TYPE_FULLDAY_SALARY and
     * TYPE_CHECK_SALARY change behavior here, but the value is also passed on as from_type after a
     * successful save.
     */
    private int mType = -1;
    private String resumeId;


    public static final int TYPE_CHECK_SALARY = 1;
    public static final int TYPE_ENTRY_JOB = 2;
    public static final int TYPE_SETTINT = 4;
    public static final int TYPE_FULLDAY_SALARY = 5;
    public static final int TYPE_PERSONAL_CENTER = 6;
    public static final int TYPE_LANBEI_VAULTOUT = 7;
    public static final int TYPE_EMPLO_HELP = 8;
    public static final int TYPE_EMPLO_HELP_ENTRY = 9;
    public static final int TYPE_EMPLO_HELP_LEAVE = 16;
    public static final int TYPE_EMPLOY_ALLOWANCE = 21;
    public static final int TYPE_MY_ENTRY = 17;
    public static final int TYPE_MY_INTERVIEW = 18;
    public static final int TYPE_USER_MONEY = 19;

    /**
     * REQUEST_CAMERA_FRONT and REQUEST_CAMERA_REVESER do three jobs: permission request code, the
     * side held in mCurrentRequestCode and mCurrentRequestType, and the arg1 of the upload
     * message.
     */
    private static final int REQUEST_CAMERA_FRONT = 12600;
    private static final int REQUEST_CAMERA_REVESER = 12601;
    private static final int REQUEST_CAMERA_FRONT_CAMERA = 22600;
    private static final int REQUEST_CAMERA_REVESER_CAMERA = 22601;
    private static final int REQUEST_CAMERA_FRONT_CHOOSE = 12610;
    private static final int REQUEST_CAMERA_REVESER_CHOOSE = 12631;
    /**
     * Temp path of the last picture picked for each side, or "" until one is picked. Keeping one
     * per side lets saveIdCardInfo send both image URLs, since mCurrentSavePath holds only the
     * latest pick.
     */
    private String mImgSaveFrontPath = "";
    private String mImgSaveReveserPath = "";
    private ChoosePictureBottomDialog picturedialog;
    private String issue_authority;
    private String valid_period;
    /**
     * mCurrentSavePath is the latest pick's temp file, used to name the image in the OCR query.
     * mCurrentRequestType is the side whose OCR result is awaited. mCurrentRequestCode is the side
     * tapped last, and stays -1 before any tap with permissions granted.
     */
    private String mCurrentSavePath = "";
    private int mCurrentRequestType = -1;
    private int mCurrentRequestCode = -1;
    private IdCardAuthSuccessDialog idCardAuthSuccessDialog;
    private IdCardAuthenFailDialog idCardAuthenFailDialog;

    /**
     * The "type" and "resumeId" keys must match what onCreate reads back.
     */
    public static BaseInfoInputFragment newInstance(int type, String resumeId) {
        BaseInfoInputFragment fragment = new BaseInfoInputFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("resumeId", resumeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mType stays -1 and resumeId stays null. With arguments, a missing or
        // null resumeId becomes "" because Bundle.getString with a default also returns the
        // default for a null value.
        if (getArguments() != null) {
            mType = getArguments().getInt("type", -1);
            resumeId = getArguments().getString("resumeId", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_baseinfo_input, container, false);
        ButterKnife.bind(this, view);
        // Registered once per created view and unregistered in onDestroyView. EventBus rejects a
        // second registration of the same subscriber, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Runs once the fragment first becomes visible. Only the TYPE_FULLDAY_SALARY entry shows
     * tv_tip and sends the tracking event with the user id. The prompt toast appears for every
     * entry type.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tv_title.setText("实名认证");
        if (mType == TYPE_FULLDAY_SALARY) {
            tv_tip.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("uid", ParamUtils.getUid());
            GioUtil.trackEvent("mtx_realname", map);
        }
        showToast("请先完成实名认证");

    }

    /**
     * 上传成功回调
     */
    @Override
    public void uploadSucess() {
        // The callback comes from the upload thread started in handler, so the loader and views
        // are touched only after switching to the UI thread. The OCR call needs the image already
        // stored, which is why it starts only here.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.stopLoading();//停止加载动画
                getIdcardAuthentication();
            }
        });

    }

    /**
     * 上传失败回调
     */
    @Override
    public void upLoadFailued() {
        // The side's OCR fields were already cleared in onActivityResult when the picture was
        // picked, so after this failure saveIdCardInfo stays blocked until a new picture for that
        // side is uploaded.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonProgressDialog.stopLoading();//停止加载动画
                Toast meg = Toast.makeText(_mActivity, "上传图片失败了！", Toast.LENGTH_SHORT);
                meg.show();
                VdsAgent.showToast(meg);
            }
        });

    }

    /**
     * A Handler built with no Looper argument is bound to the thread that creates the fragment.
     * Posting from onActivityResult delays the upload until after that method returns, by which
     * time mCurrentSavePath is already set for the later OCR call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the code that onActivityResult sets is acted on, and other messages are
            // ignored. arg1 carries the side, which is written again into mCurrentRequestType.
            if (msg.what == 1001) {
                mCurrentRequestType = msg.arg1;
                // The remote directory is "o/img/head/yyyymm/" plus DateUtils.getDateString().
                // getIdcardAuthentication and saveIdCardInfo rebuild the public image URL from the
                // same prefix and date string, so all three must change together.
                PicPostFtpThread picPostFtpThread = new PicPostFtpThread(_mActivity, "o/img/head/yyyymm/" + DateUtils.getDateString(),
                        msg.getData().getString("img_path"), msg.getData().getString("saveImagePath"));
                picPostFtpThread.setUploadSucess(BaseInfoInputFragment.this);
                picPostFtpThread.start();
                // The loader is shown without a cancel option and is stopped in uploadSucess or
                // upLoadFailued.
                CommonProgressDialog.showLoading(_mActivity, false, false, null);
            }

        }
    };

    /**
     * Asks the OCR endpoint to read the image just uploaded. The result fills the front or back
     * fields by mCurrentRequestType and updates that side's status text. The response handling
     * decides success, so nothing is returned.
     */
    private void getIdcardAuthentication() {
        Uri.Builder url = Uri.parse("https://api.jobsite.example/rest/v1/idCard/authentication/ocrIdcard").buildUpon();
        // Image URL: public prefix, then the date string, then FileUtils.getFileName of
        // mCurrentSavePath, then ".jpg", matching the directory the upload thread was given.
        String mImgPath = "https://img.photostore.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(mCurrentSavePath) + ".jpg";
        url.appendQueryParameter("img", mImgPath);
        // Any side other than REQUEST_CAMERA_REVESER, including -1, is sent as "face" and, on
        // success, fills the front fields.
        if (mCurrentRequestType == REQUEST_CAMERA_REVESER) {
            url.appendQueryParameter("side", "back");
        } else {
            url.appendQueryParameter("side", "face");
        }
        Log.v("tag", "alex builder===" + url + " mImgPath==" + mImgPath);

        final JoneBaseRequestTask jonetask = new JoneBaseRequestTask(_mActivity, url, "getIdcardAuthentication",
                Request.Method.GET, IdCardInfoData.class);
        TaskHelper task = new TaskHelper();
        task.setTask(jonetask);
        task.setCallback(new Callback<IdCardInfoData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, IdCardInfoData model, String errorMsg) {
                switch (code) {
                    // A network failure only shows a toast. The side's fields were emptied when
                    // the picture was picked, so they stay empty.
                    case FAIL:
                    case EXCEPTION:
                        Toast meg = Toast.makeText(_mActivity,
                                Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        meg.show();
                        VdsAgent.showToast(meg);
                        break;
                    case SUCESS:
                        //处理成功逻辑
                        if (model != null && TextUtils.equals(model.getCode(), "0")) {
                            // An accepted response without a result counts as a failed read. That
                            // side is reset and a red retry message is shown, and for the front
                            // the name and number row is hidden too.
                            if (model.getResult() == null) {
                                resetParams();
                                if (mCurrentRequestType == REQUEST_CAMERA_REVESER) {
                                    tv_reveser.setText("身份证背面识别失败，请重新上传");
                                    tv_reveser.setTextColor(getResources().getColor(R.color.text_red));
                                } else {
                                    ll_resolve.setVisibility(View.GONE);
                                    tv_front.setText("身份证正面识别失败，请重新上传");
                                    tv_front.setTextColor(getResources().getColor(R.color.text_red));
                                }
                                return;
                            }
                            // Each front value is copied when non-empty and set to "" otherwise,
                            // so a field never keeps a value from an earlier picture.
                            if (mCurrentRequestType == REQUEST_CAMERA_FRONT) {
                                if (!TextUtils.isEmpty(model.getResult().getAddress())) {
                                    address = model.getResult().getAddress();
                                } else {
                                    address = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getBirthday())) {
                                    birthday = model.getResult().getBirthday();
                                } else {
                                    birthday = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getIdcard())) {
                                    idcard = model.getResult().getIdcard();
                                } else {
                                    idcard = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getName())) {
                                    name = model.getResult().getName();
                                } else {
                                    name = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getNation())) {
                                    nation = model.getResult().getNation();
                                } else {
                                    nation = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getSex())) {
                                    sex = model.getResult().getSex();
                                } else {
                                    sex = "";
                                }
                                // A front read counts as good only when all six values came back.
                                // Otherwise the row is hidden and the red message shown, while any
                                // partial values stay in the fields, where saveIdCardInfo still
                                // rejects them.
                                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(birthday) ||
                                        TextUtils.isEmpty(idcard) || TextUtils.isEmpty(name) ||
                                        TextUtils.isEmpty(nation) || TextUtils.isEmpty(sex)) {
                                    tv_front.setText("身份证正面识别失败，请重新上传");
                                    tv_front.setTextColor(getResources().getColor(R.color.text_red));
                                    ll_resolve.setVisibility(View.GONE);
                                } else {
                                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(idcard)) {
                                        tv_front.setText("身份证正面识别失败，请重新上传");
                                        tv_front.setTextColor(getResources().getColor(R.color.text_red));
                                        ll_resolve.setVisibility(View.GONE);
                                    } else {
                                        // On a full read the recognized name and card number are
                                        // shown for the user to check, with green success text.
                                        ll_resolve.setVisibility(View.VISIBLE);
                                        tv_name.setText(name);
                                        tv_cardnum.setText(idcard);
                                        tv_front.setText("身份证正面上传成功");
                                        tv_front.setTextColor(getResources().getColor(R.color.color_228b22));
                                    }
                                }
                            } else if (mCurrentRequestType == REQUEST_CAMERA_REVESER) {
                                // The back needs both the issuing authority and the validity
                                // period. If either is missing the red message is shown, and
                                // saveIdCardInfo will refuse to submit.
                                if (!TextUtils.isEmpty(model.getResult().getIssue_authority())) {
                                    issue_authority = model.getResult().getIssue_authority();
                                } else {
                                    issue_authority = "";
                                }
                                if (!TextUtils.isEmpty(model.getResult().getValid_period())) {
                                    valid_period = model.getResult().getValid_period();
                                } else {
                                    valid_period = "";
                                }
                                if (TextUtils.isEmpty(issue_authority) || TextUtils.isEmpty(valid_period)) {
                                    tv_reveser.setText("身份证背面识别失败，请重新上传");
                                    tv_reveser.setTextColor(getResources().getColor(R.color.text_red));
                                } else {
                                    tv_reveser.setText("身份证背面上传成功");
                                    tv_reveser.setTextColor(getResources().getColor(R.color.color_228b22));
                                }
                            }
                        } else {
                            // A null model or a code other than "0" is treated like an unreadable
                            // image: the side is reset and its red message shown.
                            resetParams();
                            if (mCurrentRequestType == REQUEST_CAMERA_REVESER) {
                                tv_reveser.setText("身份证背面识别失败，请重新上传");
                                tv_reveser.setTextColor(getResources().getColor(R.color.text_red));
                            } else {
                                tv_front.setText("身份证正面识别失败，请重新上传");
                                tv_front.setTextColor(getResources().getColor(R.color.text_red));
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long sum, Object model) {
            }
        });
        task.execute();
    }

    /**
     * Clears only the side that mCurrentRequestType names, so the other side's recognized values
     * survive a retry. With -1 or another value nothing is cleared.
     */
    private void resetParams() {
        if (mCurrentRequestType == REQUEST_CAMERA_FRONT) {
            address = "";
            birthday = "";
            idcard = "";
            name = "";
            nation = "";
            sex = "";
            ll_resolve.setVisibility(View.GONE);
        } else if (mCurrentRequestType == REQUEST_CAMERA_REVESER) {
            issue_authority = "";
            valid_period = "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, and the previous picture and values for that
        // side stay.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10607://选择图片返回
                ArrayList select = data.getStringArrayListExtra("data");
                // The picker is opened in single-pick mode, so only the first path in the returned
                // "data" list is read.
                File file = new File("" + ((String) select.get(0)).toString());
                Uri uri = Uri.fromFile(file);
                Message msg = new Message();
                msg.what = 1001;
                // mCurrentRequestCode was set on the tap that opened the picker, so the message
                // carries the side the user chose.
                msg.arg1 = mCurrentRequestCode;
                Bundle data1 = new Bundle();
                data1.putString("saveImagePath", PictureUtil.getTempUri().getPath());
                data1.putString("img_path", file.getPath());
                msg.setData(data1);
                handler.sendMessage(msg);
                // The temp path is read from PictureUtil.getTempUri() here and again below. It is
                // also the path the upload saves to; getTempUri keeps its name for the calls of one
                // pick, so all give the same file name and the OCR URL matches.
                mCurrentSavePath = PictureUtil.getTempUri().getPath();
                // mCurrentRequestType is set before resetParams so the reset clears the side just
                // picked, not the side of an earlier request.
                mCurrentRequestType = mCurrentRequestCode;
                resetParams();
                if (mCurrentRequestCode == REQUEST_CAMERA_FRONT) {
                    // Hiding the camera icon and loading the local file gives an instant preview.
                    // Glide falls back to the card placeholder image if the file cannot be loaded.
                    img_front_camera.setVisibility(View.GONE);
                    mImgSaveFrontPath = PictureUtil.getTempUri().getPath();
                    Glide.with(_mActivity).load(uri).error(R.mipmap.idcard_front).into(img_front);
                } else if (mCurrentRequestCode == REQUEST_CAMERA_REVESER) {
                    img_reserse_camera.setVisibility(View.GONE);
                    mImgSaveReveserPath = PictureUtil.getTempUri().getPath();
                    Glide.with(_mActivity).load(uri).error(R.mipmap.idcard_reverse).into(img_reverse);
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.fl_close, R.id.tv_next, R.id.rl_front, R.id.rl_reverse})
    public void onViewClicked(View view) {
        // Taps that come too close together are dropped here, in addition to the debounce in the
        // view binder.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_next:
                saveIdCardInfo();
                break;
            case R.id.rl_front:
                // Without both camera and storage permissions, this tap only asks for them under
                // the side's code. The gallery is not opened and mCurrentRequestCode keeps its
                // previous value.
                if (!EasyPermissions.hasPermissions(_mActivity,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(this, "招聘助手需要申请相机、存储权限", REQUEST_CAMERA_FRONT,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // The side is recorded before the gallery opens because onActivityResult gets
                    // no side information from the result intent.
                    mCurrentRequestCode = REQUEST_CAMERA_FRONT;
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true,
                            false, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }
                break;
            case R.id.rl_reverse:
                if (!EasyPermissions.hasPermissions(_mActivity,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(this, "招聘助手需要申请相机、存储权限", REQUEST_CAMERA_REVESER,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    mCurrentRequestCode = REQUEST_CAMERA_REVESER;
                    PhotoGalleryUtil.openPhotoGallery(_mActivity, true, true,
                            false, 4, PickConfig.MODE_SINGLE_PICK, 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Subscriber for RefreshUrl events posted on the default EventBus while the view exists. A
     * null event returns at once.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl == null) return;
        refreshUrl.getmValue();
    }

    //保存身份证信息
    private void saveIdCardInfo() {
        // The front read sets six of these fields and the back read sets two, so this check means
        // both sides were recognized, and not only uploaded.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(birthday) ||
                TextUtils.isEmpty(idcard) || TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(nation) || TextUtils.isEmpty(sex) ||
                TextUtils.isEmpty(issue_authority) || TextUtils.isEmpty(valid_period)) {
            ToastUtil("请先上传正确的身份证图片");
            return;
        }
        Uri.Builder url = Uri.parse("https://api.jobsite.example/rest/v3/authentication/addCardAuthentication").buildUpon();
        url.appendQueryParameter("clientId", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());
        url.appendQueryParameter("birthday", birthday);
        url.appendQueryParameter("nation", nation);
        url.appendQueryParameter("sex", sex);
        url.appendQueryParameter("name", name);
        url.appendQueryParameter("issue", issue_authority);
        url.appendQueryParameter("card_code", idcard);
        url.appendQueryParameter("card_address", address);
        // Both image URLs are rebuilt from each side's saved temp file name and the current date
        // string, in the same form as the OCR query used.
        url.appendQueryParameter("card_front_path", "https://img.photostore.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(mImgSaveFrontPath) + ".jpg");
        url.appendQueryParameter("card_back_path", "https://img.photostore.example/o/img/head/yyyymm/" + DateUtils.getDateString() + FileUtils.getFileName(mImgSaveReveserPath) + ".jpg");
        // Example: "2010.01.01-2030.01.01" splits into issueDate "2010.01.01" and expiryDate
        // "2030.01.01". Without a "-" both dates are left out, although valid_period itself is
        // still sent as non-empty.
        if (!TextUtils.isEmpty(valid_period) && valid_period.contains("-")) {
            String[] s = valid_period.split("-");
            url.appendQueryParameter("issueDate", s[0]);
            url.appendQueryParameter("expiryDate", s[1]);
        }
        Log.v("TAG", "alex builder==" + url.build().getPath());
        final JoneBaseRequestTask jonetask = new JoneBaseRequestTask(_mActivity, url, "saveIdCardInfo",
                Request.Method.GET, BaseInfoSaveResult.class);
        TaskHelper task = new TaskHelper();
        task.setTask(jonetask);
        task.setCallback(new Callback<BaseInfoSaveResult, String>() {
            @Override
            public void onPreExecute() {
                // The loader shown here is stopped as the first step of onPostExecute, whatever
                // the result code.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BaseInfoSaveResult model, String errorMsg) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast meg = Toast.makeText(_mActivity,
                                Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        meg.show();
                        VdsAgent.showToast(meg);
                        break;
                    case SUCESS:
                        //处理成功逻辑
                        if (model == null) {
                            showFailDialog(null);
                            return;
                        }
                        // On code "10000" the platform page opens with type 100, the entry type as
                        // from_type, and the card code and name taken from the server response,
                        // not from the OCR fields. This fragment is then closed.
                        if (TextUtils.equals(model.getCode(), "10000")) {
                            if (mType == TYPE_CHECK_SALARY) {
                                Toast msg = Toast.makeText(_mActivity, "实名认证成功", Toast.LENGTH_SHORT);
                                msg.show();
                                VdsAgent.showToast(msg);
                            }
                            Bundle args = new Bundle();
                            args.putInt("type", 100);
                            args.putInt("from_type", mType);
                            args.putString("id_card", model.getData().getUserCardAuthentication().getCardCode());
                            args.putString("name", model.getData().getUserCardAuthentication().getName());
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                            _mActivity.onBackPressed();
                        } else {
                            // Only code "10007" shows the server's own message. Every other code
                            // shows the default tip from R.string.idcard_tip.
                            if (TextUtils.equals(model.getCode(), "10007")) {
                                showFailDialog(model.getMsg());
                            } else {
                                showFailDialog(null);

                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long sum, Object model) {
            }
        });
        task.execute();
    }

    /**
     * Fetches the member record and checks the identity flag before the bank card. Only when the
     * flag is "1" and a bank card is present does it go on to requestLanBeiVaultOutUrl.
     */
    private void requestMemberInfo() {
        Uri.Builder url = Uri.parse("https://api.jobsite.example/rest/v1/cashAccount/lanbei/getMemberInfo").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());
        final JoneBaseRequestTask jonetask = new JoneBaseRequestTask(_mActivity, url, "requestMemberInfo", Request.Method.POST, MemberInfoModel.class);
        TaskHelper task = new TaskHelper();
        task.setTask(jonetask);
        task.setCallback(new Callback<MemberInfoModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, MemberInfoModel mMemberInfoModel, String errorMsg) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast meg = Toast.makeText(_mActivity,
                                Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        meg.show();
                        VdsAgent.showToast(meg);
                        break;
                    case SUCESS:
                        //处理成功逻辑
                        if (mMemberInfoModel == null || !TextUtils.equals(mMemberInfoModel.getCode(), "10000")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 79);
                            bundle.putString("msg", "哎呀，网络开了个小差~");
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            return;
                        }
                        //0未认证   1已经认证
                        if (TextUtils.equals(mMemberInfoModel.getData().getMemberBase().getSecurityIdcardValid(), "0")) {
                            showToast("请先核实实名认证信息");
                            return;
                        }if (TextUtils.isEmpty(mMemberInfoModel.getData().getMemberBase().getSecurityBankcard())) {
                            Bundle args = new Bundle();
                            args.putInt("type", 78);
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                            showToast("请先完善银行卡信息");
                            _mActivity.onBackPressed();

                            return;
                        }

                        // If the flag is neither "0" nor "1" and a bank card is present, neither
                        // branch runs and nothing is shown.
                        if (TextUtils.equals(mMemberInfoModel.getData().getMemberBase().getSecurityIdcardValid(), "1") &&
                                !TextUtils.isEmpty(mMemberInfoModel.getData().getMemberBase().getSecurityBankcard())) {
                            requestLanBeiVaultOutUrl();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long sum, Object model) {
            }
        });
        task.execute();
    }
    public void showToast(String content) {
        ToastUtilMsg.showToast(_mActivity, content);
    }
    /**
     * Asks for the withdrawal address and routes on data.getStatus(). 200 opens the web page, one
     * group of statuses shows toasts, and the rest open type 78 or type 79 platform pages. A
     * status not listed below does nothing.
     */
    private void requestLanBeiVaultOutUrl() {
        Uri.Builder url = Uri.parse("https://api.jobsite.example/api/v8.1/account/salaryquery/lanbei/withdraw").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());

        final JoneBaseRequestTask jonetask = new JoneBaseRequestTask(_mActivity, url,
                "requestLanBeiVaultOutUrl", Request.Method.POST, LanBeiVaultOutData.class);
        TaskHelper task = new TaskHelper();
        task.setTask(jonetask);
        task.setCallback(new Callback<LanBeiVaultOutData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiVaultOutData result, String errorMsg) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast meg = Toast.makeText(_mActivity,
                                Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        meg.show();
                        VdsAgent.showToast(meg);
                        break;
                    case SUCESS:
                        //处理成功逻辑
                        if (result == null || result.getData() == null) {
                            showToast("出错了");
                            return;
                        }
                        // A non-"10000" code shows the server message when present and the generic
                        // error otherwise.
                        if (result != null && !TextUtils.equals(result.getCode(), "10000")) {
                            String msg = "出错了";
                            if (!TextUtils.isEmpty(result.getMsg())) {
                                msg = result.getMsg();
                            }
                            showToast(msg);
                            return;
                        }
                        LanBeiVaultOutData.VaultOutUrlData data = result.getData();
                        if (TextUtils.equals(data.getStatus(), "200")) {//跳转蓝呗
                            Bundle args = new Bundle();
                            args.putString("weburl", data.getLanBeiWithdrawUrl());
                            // utlType "1" opens the page titled for account opening with type 19.
                            // Any other value opens the withdrawal page with type 20. The fragment
                            // is closed afterwards either way.
                            if (TextUtils.equals(data.getUtlType(), "1")) {
                                args.putString("title", "开户");
                                args.putInt("type", 19);
                            } else {
                                args.putString("title", "提现");
                                args.putInt("type", 20);

                            }
                            WebViewForIntroInfoActivity.newIntance(_mActivity, args);
                            _mActivity.onBackPressed();
                        } else if (TextUtils.equals(data.getStatus(), "113")) {
                            Bundle args = new Bundle();
                            args.putInt("type", 79);
                            // The type 79 page here gets its text under "content", while the
                            // network error pages use "msg".
                            args.putString("content", data.getMsg() +
                                    "如需解决请联系客服电话：4000000000");
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                        } else if (TextUtils.equals(data.getStatus(), "119")) {
                            Bundle args = new Bundle();
                            args.putInt("type", 79);
                            args.putString("content", "传入卡号和开户绑定银行卡不一致，请上传尾号为【"+
                                    (TextUtils.isEmpty(data.getBankCardNo()) || data.getBankCardNo().length() < 4 ? "" : data.getBankCardNo().substring(data.getBankCardNo().length() - 4,
                                            data.getBankCardNo().length())) + "】的银行卡");
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                        } else if (TextUtils.equals(data.getStatus(), "103") || TextUtils.equals(data.getStatus(), "105") ||
                                TextUtils.equals(data.getStatus(), "106") || TextUtils.equals(data.getStatus(), "114") ||
                                TextUtils.equals(data.getStatus(), "115") || TextUtils.equals(data.getStatus(), "failure") || TextUtils.equals(data.getStatus(), "116")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 79);
                            bundle.putString("msg", "哎呀，网络开了个小差~");
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                        } else if (TextUtils.equals(data.getStatus(), "107") || TextUtils.equals(data.getStatus(), "108") ||
                                TextUtils.equals(data.getStatus(), "111") || TextUtils.equals(data.getStatus(), "101")) {
                            showToast("请先核实实名认证信息");
                        } else if (TextUtils.equals(data.getStatus(), "109") || TextUtils.equals(data.getStatus(), "117")) {
                            // Both statuses open the type 78 page and close this fragment, and
                            // differ only in the toast text.
                            Bundle args = new Bundle();
                            args.putInt("type", 78);
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                            if (TextUtils.equals(data.getStatus(), "109")) {
                                showToast("请先完善银行卡信息");
                            } else if (TextUtils.equals(data.getStatus(), "117")) {
                                showToast("请核实银行卡信息");
                            }
                            _mActivity.onBackPressed();
                        }else if (TextUtils.equals(data.getStatus(), "118")) {
                            Bundle args = new Bundle();
                            args.putInt("type", 79);
                            // The bound mobile number goes through CommonUtils.midleReplaceStar
                            // before it is put into the message.
                            args.putString("content", "你的账户已绑定" + CommonUtils.midleReplaceStar(data.getRegMobile())
                                    + "手机，请用绑定的手机登录。如有疑问及时联系客服电话：4000000000");
                            PlatformForFragmentActivity.newInstance(_mActivity, args);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long sum, Object model) {
            }
        });
        task.execute();
    }

    /**
     * One dialog instance is created lazily and reused. The listener is replaced on each call, and
     * only the close button dismisses it and leaves the fragment.
     */
    private void showSucessDialog() {
        if (idCardAuthSuccessDialog == null) {
            idCardAuthSuccessDialog = new IdCardAuthSuccessDialog<>(_mActivity);
        }
        idCardAuthSuccessDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int which) {
                if (which == R.id.img_close) {
                    idCardAuthSuccessDialog.dismiss();
                    _mActivity.onBackPressed();

                }
            }
        });
        idCardAuthSuccessDialog.show();

    }

    /**
     * The fail dialog is reused across calls, and its tip is reset each time: the given text, or
     * the default R.string.idcard_tip when it is null or empty. Both the retry and close buttons
     * only dismiss it.
     */
    private void showFailDialog(String mContent) {
        if (idCardAuthenFailDialog == null) {
            idCardAuthenFailDialog = new IdCardAuthenFailDialog<>(_mActivity);
        }
        if (TextUtils.isEmpty(mContent)) {
            idCardAuthenFailDialog.setTips(getString(R.string.idcard_tip));
        } else {
            idCardAuthenFailDialog.setTips(mContent);
        }

        idCardAuthenFailDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int which) {
                if (which == R.id.tv_reauth) {
                    idCardAuthenFailDialog.dismiss();
                } else if (which == R.id.img_close) {
                    idCardAuthenFailDialog.dismiss();
                }
            }
        });
        idCardAuthenFailDialog.show();

    }

    /**
     * Fetches the salary page address. Status 100 or 101 shows a tip dialog, 200 opens the salary
     * web page with type 17 and closes this fragment, 102 shows a no-permission toast, and
     * anything else shows the generic error.
     */
    private void requestSalaryUrl() {
        Uri.Builder url = Uri.parse("https://api.jobsite.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());

        final JoneBaseRequestTask jonetask = new JoneBaseRequestTask(_mActivity, url,
                "requestSalaryUrl", Request.Method.POST, LanBeiUrlData.class);
        TaskHelper task = new TaskHelper();
        task.setTask(jonetask);
        task.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String errorMsg) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast meg = Toast.makeText(_mActivity,
                                Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        meg.show();
                        VdsAgent.showToast(meg);
                        break;
                    case SUCESS:
                        //处理成功逻辑
                        if (result == null || !TextUtils.equals(result.getCode(), "10000")) {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                            return;
                        }
                        LanBeiSalaryUrl item = result.getData();
                        if (item == null) {
                            Toast msg = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            msg.show();
                            VdsAgent.showToast(msg);
                            return;
                        }
                        if (TextUtils.equals(item.getStatus(), "100") || TextUtils.equals(item.getStatus(), "101")) {
                            // A new tip dialog is built for each such response, and its only
                            // action is to dismiss itself.
                            final CheckSalaryTipDialog tipDialog = new CheckSalaryTipDialog(_mActivity);
                            tipDialog.setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void onDialogClick(Dialog dialog, int which) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.show();
                        } else if (TextUtils.equals(item.getStatus(), "200")) {//跳转蓝呗
                            Bundle args = new Bundle();
                            args.putString("weburl", item.getLanBeiSalaryUrl());
                            args.putString("title", "工资详情");
                            args.putInt("type", 17);
                            WebViewForIntroInfoActivity.newIntance(_mActivity, args);
                            _mActivity.onBackPressed();
                        } else if (TextUtils.equals(item.getStatus(), "102")) {
                            Toast msg = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                            msg.show();
                            VdsAgent.showToast(msg);
                        } else {
                            Toast msg = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            msg.show();
                            VdsAgent.showToast(msg);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long sum, Object model) {
            }
        });
        task.execute();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound first. The dialogs, EventBus registration and pending requests are
        // released afterwards.
        ButterKnife.unbind(this);
        if (idCardAuthSuccessDialog != null) {
            idCardAuthSuccessDialog.dismiss();
        }
        if (idCardAuthenFailDialog != null) {
            idCardAuthenFailDialog.dismiss();
        }
        if (picturedialog != null) {
            picturedialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        // Each tag is the name passed to the matching JoneBaseRequestTask, so renaming a request's
        // tag without changing it here leaves that request running after the view is gone.
        MyVolley.cancleQueue("requestSalaryUrl");
        MyVolley.cancleQueue("saveIdCardInfo");
        MyVolley.cancleQueue("getIdcardAuthentication");
        MyVolley.cancleQueue("requestLanBeiVaultOutUrl");
        MyVolley.cancleQueue("requestMemberInfo");

    }
}
