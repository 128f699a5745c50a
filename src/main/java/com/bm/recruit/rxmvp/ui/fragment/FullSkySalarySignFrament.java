/*
 * Drives a daily clock-in screen. On lazy init it logs an analytics event, fills the date, weekday
 * and time labels, and checks location permission, which either shows a settings prompt or starts
 * location. It also ticks the time label every second and requests the user's sign info through
 * the presenter. Location callbacks show the address and request sign info again. The clock-in
 * buttons post clock type 1 or 2 with the stored coordinates, and a success response posts an
 * EventBus event, shows a dialog and refreshes. One dialog instance serves the permission,
 * patch-card and success prompts, and the ticker is disposed in onDestroyView.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalarySignContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserSignInfo;
import com.bm.recruit.rxmvp.data.model.UserSignInfoModel;
import com.bm.recruit.rxmvp.presenter.FullSkySalarySignPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.dialog.FullSkySalaryCenterDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 满天星签到页
 */
public class FullSkySalarySignFrament extends BaseMvpFragment<FullSkySalarySignPresenter> implements FullSkySalarySignContract.View, LocationMyaddress.locatioMyAddress, View.OnClickListener {


    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;

    @Bind(R.id.tv_year)
    TextView mTvYear;
    @Bind(R.id.tv_week)
    TextView mTvWeek;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_sx)
    TextView mTvSx;
    @Bind(R.id.tv_address)
    TextView mTvAddress;  //签到的地址
    @Bind(R.id.tv_reset_location)
    TextView mTvResetLocation;

    @Bind(R.id.btn_get_up)
    Button mBtnGetUp;
    @Bind(R.id.btn_get_down)
    Button mBtnGetDown;


    /**
     * Replaced by a fresh helper on every initLocation call; this fragment is its success/failure
     * callback.
     */
    private LocationMyaddress mLocationMyAddress;
    /**
     * Handle of the one-second clock ticker; onDestroyView disposes it.
     */
    private Disposable subscribe;
    /**
     * Created on the first showDialogTips call and reused by every later prompt.
     */
    private FullSkySalaryCenterDialog fullDaySalaryDialog;//签到dialog
    /**
     * Becomes true once the user answers the patch-card prompt (switchfrom 1) with OK or cancel.
     * After that, the on-duty button submits directly instead of prompting again.
     */
    private boolean isCancle;//是否已处理过补卡提示
    /**
     * Last sign info from the server. It stays null until reFreshUserSignWoekInfo accepts a
     * payload, and onClick reads it to decide on the patch-card prompt.
     */
    private UserSignInfo userSignInfo;//用户的签到信息


    public static FullSkySalarySignFrament newInstance() {
        return new FullSkySalarySignFrament();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //满天星打卡页埋点
        Map<String, String> map = new HashMap<>();
        map.put("uid", ParamUtils.getUid());
        GioUtil.trackEvent("mtx_clockin", map);

        // One timestamp feeds all the labels, so date, weekday and time agree.
        long currentTimeMillis = System.currentTimeMillis();
        mTvYear.setText(CommonUtils.getStringByFormat(currentTimeMillis, "yyyy年MM月dd日"));
        mTvTime.setText(CommonUtils.getStringByFormat(currentTimeMillis, "HH:mm"));


        mTvWeek.setText(CommonUtils.getWeekScend(currentTimeMillis));
        mTvSx.setText(CommonUtils.timeFormatStr());

        // Location success or failure calls getUserSignWorkInfo again, so sign info can be
        // requested twice during start-up.
        checkP();


        try {
            // interval(0, 1, SECONDS) emits at once and then every second. observeOn moves each
            // tick to the main thread so setText is allowed; the label shows only HH:mm, so it
            // visibly changes once a minute.
            subscribe = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            long currentTimeMillis = System.currentTimeMillis();
                            mTvTime.setText(CommonUtils.getStringByFormat(currentTimeMillis, "HH:mm"));
                        }
                    });
        } catch (Exception e) {
        }

        // A view keeps a single click listener, so this replaces any earlier one on these two
        // buttons, and their clicks reach onClick.
        mBtnGetDown.setOnClickListener(this);
        mBtnGetUp.setOnClickListener(this);


        getUserSignWorkInfo();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationMyAddress = new LocationMyaddress();
        mLocationMyAddress.setmLoactionMyAddress(this);
        mLocationMyAddress.initLocation();
    }


    @OnClick({R.id.btn_get_up, R.id.btn_get_down, R.id.rl_back, R.id.tv_reset_location, R.id.rl_setting, R.id.rl_record_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:


                if (!CommonUtils.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.rl_record_list://打卡记录

                if (!CommonUtils.isFastDoubleClick()) {
                    // Builds a "year-MM" key with a two-digit month. Calendar.MONTH counts from 0,
                    // so MONTH 2 becomes "-03" and MONTH 10 becomes "-11".
                    Calendar calendar = Calendar.getInstance();
                    int years = calendar.get(Calendar.YEAR);
                    int moth = calendar.get(Calendar.MONTH);
                    start(FullSkySalarySignRecodDetailedFragment.newInstance(years + "-" + (moth + 1 < 10 ? "0" + (moth + 1) : (moth + 1))));
                }
                break;

            case R.id.rl_setting:  //设置

                if (!CommonUtils.isFastDoubleClick()) {
                    start(FullSkySalarySettingFragment.newInstance());
                }
                break;
            // Only clearing the address is guarded against double clicks; initLocation runs on
            // every click, creating another location helper each time.
            case R.id.tv_reset_location:  //重新定位
                if (!CommonUtils.isFastDoubleClick()) {

                    mTvAddress.setText("");

                }

                //初始化定位
                initLocation();

                break;
            default:
                break;
        }
    }


    /**
     * 提交用户的打卡
     *
     * @param clockType 签到类型 1上班卡 2下班卡
     */
    private void upDataUserSignStatus(int clockType) {

        Map map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // The clock type is sent as a string: "1" for on-duty, "2" for off-duty.
        map.put("clockType", "" + clockType);
        // An empty stored longitude or latitude is sent as "0.00". The two ternaries are written
        // in opposite order but give the same fallback.
        map.put("longitude", (AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty()) ?
                "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("latitude", (!AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty()) ?
                AbSharedUtil.getString(_mActivity, "USERLATITUDE") : "0.00");

        // getPresenter builds a new presenter on every call, so each request goes through its own
        // instance.
        getPresenter().upDataUserSign(map);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_full_sky_salary_sign_frament;
    }

    @Override
    protected FullSkySalarySignPresenter getPresenter() {
        // Returns a fresh instance per call rather than a cached one.
        return new FullSkySalarySignPresenter(_mActivity, this);
    }


    /**
     * 刷新当天的签到状态
     */
    @Override
    public void refreshUserSignStatus(CurrencyModel currencyModel) {


        // Only these two response codes are handled; any other code leaves the screen unchanged.
        if (currencyModel.getCode().equals("10000")) {//正常签到

            EventBus.getDefault().post(new UserSaveStatus());  //通知保存签到状态


            // Button mode 2 with switchfrom 3 shows the success image and the default "提示" title,
            // and OK only dismisses.
            showDialogTips(Res.getString(R.string.sign_success), "", 2, 3);
            //重新获取签到信息
            getUserSignWorkInfo();

        } else if (currencyModel.getCode().equals("10007")) {//异常签到
            ToastUtil(currencyModel.getMsg());

        }

    }

    /**
     * 刷新用户的签到信息
     */
    @Override
    public void reFreshUserSignWoekInfo(UserSignInfoModel model) {

        if (model == null)
            return;

        // Any null model or data, or data whose runtime class is String, returns before
        // userSignInfo is overwritten, so the buttons keep their previous state.
        if (model.getData() == null || model.getData().getClass().getName().equals("java.lang.String"))
            return;

        userSignInfo = model.getData();


        if (userSignInfo == null)
            return;


        // Clock times are epoch-millisecond strings. Long.parseLong throws on a non-numeric value,
        // and an empty time leaves its button untouched.
        if (!TextUtils.isEmpty(userSignInfo.getClockDownTime())) {
            mBtnGetDown.setText("更新下班打卡  " + CommonUtils.getStringByFormat(Long.parseLong(userSignInfo.getClockDownTime()), "HH:mm:ss"));
            mBtnGetDown.setEnabled(true);
        }


        if (userSignInfo!=null&&!TextUtils.isEmpty(userSignInfo.getClockUpTime())) {
            mBtnGetUp.setText("更新上班打卡  " + CommonUtils.getStringByFormat(Long.parseLong(userSignInfo.getClockUpTime()), "HH:mm:ss"));
            mBtnGetUp.setEnabled(true);


        }


    }


    /**
     * 显示提示文字
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * 定位成功，显示地址位置
     */
    @Override
    public void onSuccess() {
        // The location callback may arrive off the UI thread, so label updates are posted to the
        // activity's UI thread.
        try {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AbSharedUtil.getString(_mActivity, "ADDRESS");
                    // An empty stored USER_ADDRESS shows the failure text instead of a blank
                    // label.
                    mTvAddress.setText(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USER_ADDRESS")) ? "定位失败请重新定位" : AbSharedUtil.getString(_mActivity, "USER_ADDRESS"));
                    // Sign info is requested again so the request carries whatever coordinates are
                    // stored at this point.
                    getUserSignWorkInfo();

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * 定位失败
     */
    @Override
    public void onFailue(String reason) {

        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the sign info is still refreshed, with coordinates falling back to
                // "0.00" if none are stored.
                mTvAddress.setText("定位失败请重新定位");
                getUserSignWorkInfo();

            }
        });
    }

    /**
     * 获取用户的签到信息（上班时间，下班打卡时间）
     */
    private void getUserSignWorkInfo() {


        // Same parameters as the clock-in request, without clockType.
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        map.put("longitude", (AbSharedUtil.getString(_mActivity, "USERLONGITUDE").isEmpty()) ?
                "0.00" : AbSharedUtil.getString(_mActivity, "USERLONGITUDE"));
        map.put("latitude", (!AbSharedUtil.getString(_mActivity, "USERLATITUDE").isEmpty()) ?
                AbSharedUtil.getString(_mActivity, "USERLATITUDE") : "0.00");


        getPresenter().getUserSignInfo(map);


    }


    @Override
    @Instrumented
    public void onClick(View v) {//签到按钮
        // The analytics hook sees every click, including ones the double-click guard then drops.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick())
            return;

        switch (v.getId()) {
            case R.id.btn_get_down://下班打卡

                //下班打卡按钮埋点
                Map<String, String> map_down = new HashMap<>();
                map_down.put("uid", ParamUtils.getUid());
                GioUtil.trackEvent("mtx_offduty_clkinbtn", map_down);

                //打下班卡
                upDataUserSignStatus(2);


                break;
            case R.id.btn_get_up://上班打卡，需要补卡时先弹出补卡提示


                //上班打卡按钮埋点
                Map<String, String> map_up = new HashMap<>();
                map_up.put("uid", ParamUtils.getUid());
                GioUtil.trackEvent("mtx_onduty_clkinbtn", map_up);


                //上班打卡
                if (userSignInfo != null && userSignInfo.getIsLastClockDown().equals("2")) {
                    //补卡提示

                    if (userSignInfo != null && !isCancle) {
                        showDialogTips(Res.getString(R.string.has_sign_up_card), "", 1, 1);
                        return;
                    }

                }

                upDataUserSignStatus(1);

                break;
        }
    }

    /**
     * 检测定位权限是否开启
     */
    private void checkP() {

        // If either location permission is missing, location is not started here; the prompt's OK
        // button opens the app settings instead.
        if (PermissionsUtil.lacksPermissions(_mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {

            showDialogTips(Res.getString(R.string.content_location), "定位服务已关闭", 2, 2);

        } else {

            //初始化定位
            initLocation();
        }

    }

    /**
     * 显示提示dialog
     *
     * @param content     提示的内容
     * @param tips        标题（仅定位服务跳转时使用）
     * @param visable     按钮的显示方式
     * @param switchfrom:来自那个页面的跳转 1来自补卡跳转 2来自定位服务跳转 3来自签到完成框
     */
    private void showDialogTips(String content, String tips, int visable, final int switchfrom) {

        if (null == fullDaySalaryDialog) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog<>(_mActivity);
        }
        // Content, button mode, image and title are all reset on each call, so settings from an
        // earlier prompt never carry over.
        fullDaySalaryDialog.setContent(content);
        fullDaySalaryDialog.setVisable(visable);
        if (switchfrom == 3) {
            fullDaySalaryDialog.setImgVisable(View.VISIBLE);
        } else {
            fullDaySalaryDialog.setImgVisable(View.GONE);
        }
        if (switchfrom == 2) {
            fullDaySalaryDialog.setTips(tips);
        } else {
            fullDaySalaryDialog.setTips("提示");
        }
        fullDaySalaryDialog.show(); //显示dialog
        // Each call replaces the listener, so clicks use the switchfrom of the most recent prompt.
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int resourceId) {

                switch (resourceId) {
                    case R.id.btn_rest:
                        fullDaySalaryDialog.dismiss();

                        break;
                    case R.id.btn_ok:
                        fullDaySalaryDialog.dismiss();
                        switch (switchfrom) {
                            // OK on the patch-card prompt marks it handled and opens the
                            // patch-card page; the success prompt (3) has no case and only
                            // dismisses.
                            case 1://开启补卡
                                isCancle = true;
                                start(FullSkySalaryPatchcardFragment.newInstance());
                                break;
                            case 2://开启定位服务

                                PermissionsUtil.startAppSettings(_mActivity);
                                break;

                        }

                        break;
                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();

                        // Cancel marks only the patch-card prompt as handled; cancelling the
                        // permission prompt just closes it.
                        if (switchfrom == 1) {
                            isCancle = true;
                        }


                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops the ticker from touching mTvTime after the views are gone; a null handle
        // means subscription never completed.
        if (null != subscribe) {

            if (!subscribe.isDisposed())
                subscribe.dispose();
        }

    }
}
