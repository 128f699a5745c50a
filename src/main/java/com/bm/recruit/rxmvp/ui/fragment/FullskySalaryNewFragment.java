/*
 * Shows a month calendar of the user's clock-in records with weekly amounts, notices and a sign
 * button, and routes taps to other screens according to a check status from the server.
 * getUserSignList builds a request for the month in mYear and mMonth and hands it to a presenter.
 * It runs on resume, when the fragment is shown again, on each calendar month change, on a
 * UserSaveStatus event and, for the variant created with isShowing false, when connectivity
 * returns. refreshUserSignInfo takes the response, keeps it in mSignList and rebuilds the calendar
 * marks, and the handlers that need that response skip their work until it exists. The payroll
 * path checks login and phone binding first and can resume later through the refreshData event
 * subscriber.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.FullSkySignList;
import com.bm.recruit.rxmvp.data.model.FullskySalaryNoticeList;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.data.model.UserRecordItem;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryPresenter;
import com.bm.recruit.rxmvp.util.ScrollerLayout;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.GioUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.NetworkUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.dialog.FullSkyExcepionDialog;
import com.bm.recruit.witgets.dialog.FullSkySalaryCenterDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides the MVP view contract, the fragment listens to its own CalendarView for day selection,
 * year changes, month changes and month-view hiding. onCreateView attaches all four listeners.
 */
public class FullskySalaryNewFragment extends BaseMvpFragment<FullSkySalaryPresenter> implements FullSkySalaryContract.View
        , CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnMonthHiddenListener {

    @Bind(R.id.rl_back)
    RelativeLayout                   mRlBack;
    @Bind(R.id.tv_status)
    TextView                         mTvStatus;
    @Bind(R.id.tve_this_week)
    TextView                         mTveThisWeek;
    @Bind(R.id.tv_this_week_monery)
    TextView                         mTvThisWeekMonery;
    @Bind(R.id.tve_nex_week)
    TextView                         mTveNexWeek;
    @Bind(R.id.tv_nex_week_monery)
    TextView                         mTvNexWeekMonery;
    @Bind(R.id.img_go)
    RelativeLayout                   mImgGo;
    @Bind(R.id.tv_deta_year)
    TextView                         mTvDetaYear;
    @Bind(R.id.tv_deta)
    TextView                         mTvDeta;
    @Bind(R.id.img_next)
    RelativeLayout                   mImgNext;
    @Bind(R.id.calendarView)
    CalendarView                     mCalendarView;
    @Bind(R.id.tv_tips)
    TextView                         mTvTips;
    @Bind(R.id.calendarLayout)
    CalendarLayout                   mCalendarLayout;
    @Bind(R.id.tv_day)
    TextView                         mTvDay;
    @Bind(R.id.rl_notifuntion)
    RelativeLayout                   mRlNotifuntion;
    @Bind(R.id.tv_user_name)
    TextView                         mTvUserName;
    @Bind(R.id.tv_title)
    TextView                         mTvTitle;
    @Bind(R.id.img_arrow)
    ImageView                        mImgArrow;
    @Bind(R.id.btn_sign)
    Button                           mBtnSign;
    /**
     * Year of the month the calendar shows. It starts at the calendar's current year and follows
     * onMonthChange. getUserSignList puts it in the request date, and refreshUserSignInfo places
     * every mark in this year.
     */
    private int                mYear;
    /**
     * Marks handed to the calendar, keyed by each mark's own toString. The map is cleared and
     * refilled on each accepted response, so no marks from an earlier response remain.
     */
    private Map<String, Calendar> mapDate = new HashMap<String, Calendar>();
    private int                mMonth;
    private int                mDay;
    private FullSkyExcepionDialog fullSkyExcepionDialog;
    /**
     * Working copy of the record list of the last accepted response, cleared before each refill.
     */
    private List<FullSkySignList> mUseerSignList = new ArrayList<>();
    /**
     * Counts consecutive month changes that land on January or December, and any other month
     * resets it to 0. onMonthChange shows the boundary toast when the count is already 2.
     */
    private int                mMonthIndex       = 0;
    private                     List<UserRecordItem>    listRecord = new ArrayList<>();
    /**
     * Request codes passed to IsLoginAndBindPhone and matched again in refreshData, so only the
     * payroll flow resumes after login or binding.
     */
    private static final int                            mToLoginSalaryCheck = 644661;
    //绑定手机号后回调的标识
    private static final   int                          mToBindSalaryCheck  = 644772;
    private                FullSkySalaryCenterDialog    fullDaySalaryDialog;
    /**
     * Last response accepted by refreshUserSignInfo, null until the first one arrives. The sign,
     * attendance, call and notice handlers do nothing while it is null.
     */
    FullskySalarySignList                               mSignList;
    /**
     * Argument key shared by newInstance and onCreateView.
     */
    public static final    String                       ISSHOWIING          = "ISSHOWIING";
    /**
     * true shows the back button. false hides it and makes onLazyInitView register netReceiver.
     */
    private                boolean                      mIsShowing          = true;
    @Bind(R.id.scrollerlayout)
    ScrollerLayout                                      layout;
    /**
     * Set only in onLazyInitView when mIsShowing is false, which is why onDestroyView checks it
     * for null before unregistering.
     */
    private                NetReceiver                  netReceiver;

    /**
     * Creates the fragment with the back-button flag in its arguments. onCreateView reads the flag
     * back and treats a missing key as true.
     */
    public static FullskySalaryNewFragment newInstance(boolean isShowing) {
        FullskySalaryNewFragment fragment = new FullskySalaryNewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ISSHOWIING, isShowing);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When the fragment becomes visible again (hidden is false), it reloads the records for the
     * shown month. It sends the page event only when a user id exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserSignList();

            if (!TextUtils.isEmpty(ParamUtils.getUid())) {
                Map<String, String> params = new HashMap<>();
                params.put("uid", ParamUtils.getUid());

                GioUtil.trackEvent("mtxpages", params);
            }


        }

    }

    /**
     * Tracks the page event when a user id exists, then reloads the shown month. getUserSignList
     * itself returns early when there is no token.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(ParamUtils.getUid())) {
            Map<String, String> params = new HashMap<>();
            params.put("uid", ParamUtils.getUid());
            GioUtil.trackEvent("mtxpages", params);
        }

        getUserSignList();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId returns this same layout id. The view is inflated here and bound with
        // ButterKnife before any field is touched.
        View view = inflater.inflate(R.layout.fragment_fullskysalary, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so refreshData and refreshUserSaveStatus
        // receive events only between the two calls.
        EventBus.getDefault().register(this);
        mIsShowing = getArguments().getBoolean(ISSHOWIING, true);
        if (mIsShowing) {
            mRlBack.setVisibility(View.VISIBLE);
        } else {
            mRlBack.setVisibility(View.GONE);
        }
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnMonthHiddenListener(this);
        // Seeds the shown month from the calendar's current date. getUserSignList needs both
        // values to build the request date.
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mTvDetaYear.setText(mYear + "年");
        mTvDeta.setText(mCalendarView.getCurMonth() + "月");
        // The user line stays empty until a response with a check status other than "2" fills it.
        mTvUserName.setText("");
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the receiver, the event subscription and the bound fields in that order. After
        // ButterKnife.unbind the view fields are null, so no view code may run afterwards.
        super.onDestroyView();
        if (netReceiver != null) {
            _mActivity.unregisterReceiver(netReceiver);
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Only the variant without a back button listens for connectivity, so it can reload when
        // the network returns.
        super.onLazyInitView(savedInstanceState);
        if (!mIsShowing) {
            netReceiver = new NetReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            _mActivity.registerReceiver(netReceiver, filter);
        }
    }

    /**
     * Reuses one dialog instance. Its data and listener are replaced on every call, and its OK
     * button only dismisses it.
     */
    private void showExceptionDialog(FullSkySignList list) {
        if (fullSkyExcepionDialog == null) {
            fullSkyExcepionDialog = new FullSkyExcepionDialog(_mActivity);
        }
        fullSkyExcepionDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int clickedId) {
                switch (clickedId) {
                    case R.id.tv_ok:
                        fullSkyExcepionDialog.dismiss();
                        break;
                }
            }
        });
        fullSkyExcepionDialog.setData(list);
        fullSkyExcepionDialog.setCanceledOnTouchOutside(true);
        fullSkyExcepionDialog.show();
        // Reports the shown dialog to the GrowingIO SDK after show().
        VdsAgent.showDialog(fullSkyExcepionDialog);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Clicking today acts like pressing the sign button. Any other day can only open the
        // exception dialog, and only when it was clicked.
        long nowtime = calendar.getTimeInMillis();
        long realTime = System.currentTimeMillis();
        if (DateUtils.isLikeDay(realTime, nowtime) && isClick) {
            // performClick runs onViewClicked with btn_sign, including that branch's double-click
            // guard and status routing.
            mBtnSign.performClick();
        } else {
            // Only a user click opens anything. A selection made by the calendar itself (isClick
            // false) does nothing here.
            if (mSignList != null && mSignList.getData() != null && isClick) {
                if (mSignList.getData().getRecordList() != null) {
                    try {
                        // 只处理当天的第一条打卡记录
                        for (FullSkySignList item : mSignList.getData().getRecordList()) {
                            // createTime is read as epoch milliseconds. A value that is not a
                            // number throws, and the catch below ends the scan without a dialog.
                            if (DateUtils.isLikeDay(nowtime, Long.parseLong(item.getCreateTime()))) {
                                // Only a record with status "2" opens the exception dialog.
                                if (TextUtils.equals(item.getStatus(), "2")) {
                                    showExceptionDialog(item);
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    @OnClick({R.id.img_go, R.id.img_next, R.id.rl_attendance, R.id.rl_woker_time, R.id.tv_help, R.id.tv_kf, R.id.btn_sign
            , R.id.rl_arrival_detailed, R.id.rl_payroll, R.id.rl_notifuntion, R.id.rl_back, R.id.img_call_phone, R.id.usually_question_tv})
    public void onViewClicked(View view) {
        // Every bound tap arrives here. Most branches also check CommonUtil.isFastDoubleClick, but
        // the help, service, payroll and title branches do not.
        switch (view.getId()) {
            case R.id.rl_back:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.img_go:
                if (!CommonUtil.isFastDoubleClick()) {
                    mCalendarView.scrollToPre();
                }
                break;
            case R.id.img_next:
                if (!CommonUtil.isFastDoubleClick()) {
                    mCalendarView.scrollToNext();
                }
                break;
            // Routes by checkStatus: "1" opens type 80 and "2" opens type 81. For any other
            // status, a stored ISSHOWDILOG that is non-empty and not "1" opens type 80; otherwise
            // "3" or "4" shows a tip. Because each tip button stores "2", a user with status "3"
            // sees the tip on the first tap and goes to type 80 on a later tap once the tip was
            // closed with a button.
            case R.id.btn_sign:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (mSignList != null && mSignList.getData() != null) {
                        String status = mSignList.getData().getCheckStatus();
                        if (status.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 80);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else if (status.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 81);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else {
                            Log.d("islogin===", AbSharedUtil.getString(_mActivity, "ISSHOWDILOG") + "");
                            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "ISSHOWDILOG"))
                                    && !AbSharedUtil.getString(_mActivity, "ISSHOWDILOG").equals("1")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 80);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            } else if (status.equals("3")) {
                                showDialogTips(Res.getString(R.string.content_fu), "", 1, 3);
                            } else if (status.equals("4")) {
                                showDialogTips(Res.getString(R.string.content_not_zc), "", 1, 3);
                            }
                        }
                    }
                }
                break;
            // Uses the same status routing as btn_sign but with type 84, and the flag test is
            // reversed. The tip appears only when ISSHOWDILOG is exactly "1". Any other stored
            // value, including the "2" written by the tip buttons, opens type 84.
            case R.id.rl_attendance:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (mSignList != null && mSignList.getData() != null) {
                        String status = mSignList.getData().getCheckStatus();
                        if (status.equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 84);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else if (status.equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 81);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else {
                            if (AbSharedUtil.getString(_mActivity, "ISSHOWDILOG").equals("1")) {
                                if (status.equals("3")) {
                                    showDialogTips(Res.getString(R.string.content_fu), "", 1, 3);
                                } else if (status.equals("4")) {
                                    showDialogTips(Res.getString(R.string.content_not_zc), "", 1, 3);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 84);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                            }
                        }
                    }
                }
                break;
            case R.id.rl_woker_time:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 82);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.tv_help:
            case R.id.usually_question_tv:
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.example/fullSkySalary/index.html", "常见问题", "");
                break;
            case R.id.tv_kf:
                CircledoingActivity.newIntance(_mActivity, "https://h5.example/moneyStrategy", "", "");
                break;
            case R.id.rl_payroll:
                // Payroll sends a tracking event first. The password query is sent only when
                // isLoginOrBind returns true; otherwise refreshData can restart it when an event
                // carries one of the two request codes.
                if (!TextUtils.isEmpty(ParamUtils.getUid())) {
                    Map<String, String> params = new HashMap<>();
                    params.put("uid", ParamUtils.getUid());
                    GioUtil.trackEvent("mtx_pallroll", params);
                }
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
            case R.id.rl_arrival_detailed:
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 83);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
                break;
            case R.id.img_call_phone:
                // Needs a loaded response with a contact number. Without CALL_PHONE permission,
                // the tip dialog with fromWitch 5 offers app settings instead of dialing.
                if (mSignList != null && mSignList.getData() != null && !TextUtils.isEmpty(mSignList.getData().getContactMobile())) {
                    if (!CommonUtil.isFastDoubleClick()) {
                        if (PermissionsUtil.lacksPermissions(_mActivity, "android.permission.CALL_PHONE")) {
                            showDialogTips(Res.getString(R.string.lacksPermissions_phone), "", 1, 5);
                        } else {
                            try {
                                // ACTION_CALL dials directly, and a failure to start the call is
                                // only logged.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mSignList.getData().getContactMobile()));
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("exxeption==", e.toString());
                            }
                        }
                    }
                }
                break;
            case R.id.rl_notifuntion:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (mSignList != null && mSignList.getData() != null) {
                        // The notices go to the type 85 screen as one Serializable extra. The cast
                        // throws if the list type is not Serializable, and an empty or null list
                        // opens nothing.
                        List<FullskySalaryNoticeList> list = mSignList.getData().getUserNoticeList();
                        if (list != null && list.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 85);
                            bundle.putSerializable("bundle", (Serializable) mSignList.getData().getUserNoticeList());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                    }
                }
                break;
            case R.id.tv_title:
                if (mCalendarLayout != null) {
                    if (mCalendarLayout.isExpand()) {
                        mCalendarLayout.shrink();
                    } else {
                        mCalendarLayout.expand();
                    }
                }
                break;
        }
    }

    /**
     * 重新校验
     *
     * @param refreshUrl
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only events carrying one of the payroll request codes are handled. Even then, the
        // password query is sent only if isLoginOrBind now returns true.
        int value = refreshUrl.getmValue();
        if (value == mToLoginSalaryCheck || value == mToBindSalaryCheck) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                isCheckSalaryPasswordSet();
            }
            return;
        }
    }

    @Override
    public void refreshUserSignInfo(FullskySalarySignList mSignList) {
        // A code other than "10000" is rejected with a toast only when a token exists. Without a
        // token, the response is kept and drawn whatever its code.
        if (!mSignList.getCode().equals("10000") && !TextUtils.isEmpty(ParamUtils.getToken())) {
            ToastUtil(Res.getString(R.string.user_exper));
            return;
        }
        // The parameter shadows the field, so this. is needed to keep the response for the click
        // handlers.
        this.mSignList = mSignList;
        if (mSignList.getData() != null) {
            // 设置签到信息
            mTvThisWeekMonery.setText(CommonUtils.subZeroAndDot(mSignList.getData().getCurrAmount()));
            mTvNexWeekMonery.setText(CommonUtils.subZeroAndDot(mSignList.getData().getLastAmount()));
            // The first notice's content goes in the tips row, and the rl_notifuntion branch opens
            // the full list.
            if (mSignList.getData().getUserNoticeList() != null && mSignList.getData().getUserNoticeList().size() > 0) {
                mRlNotifuntion.setVisibility(View.VISIBLE);
                mTvTips.setText(mSignList.getData().getUserNoticeList().get(0).getContent());
            } else {
                // The notice row is hidden when a response has no notices and shown again when
                // a later response has some.
                mRlNotifuntion.setVisibility(View.GONE);
                mTvTips.setText("");
            }
            // Status "2" sets the apply text on the button and clears the user line. Any other
            // status sets the clock-in text and joins name, company and the zailizhi value.
            if (mSignList.getData().getCheckStatus().equals("2")) {
                mBtnSign.setText("申请满天薪");
                mTvUserName.setText("");
            } else {
                mBtnSign.setText("打卡");
                mTvUserName.setText(mSignList.getData().getUserName() + mSignList.getData().getCompanyName() + mSignList.getData().getZailizhi());
            }

            // Both collections are cleared before the refill, so each response replaces all marks
            // instead of adding to them.
            mUseerSignList.clear();
            mapDate.clear();
            if (mSignList.getData().getRecordList() != null) {
                mUseerSignList.addAll(mSignList.getData().getRecordList());
            }
            if (mUseerSignList != null && mUseerSignList.size() > 0) {
                for (int i = 0; i < mUseerSignList.size(); i++) {
                    String tvs = "";
                    // A record with both clock times gets a "卡" mark: color_ff963d when
                    // isReplenish is "1", point_color otherwise. Its second text is the reward
                    // amount when status is "1". Otherwise it is "异常" when an operator is set, or
                    // empty when none is.
                    if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString()) && !TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {
                        if (TextUtils.equals(mUseerSignList.get(i).getStatus(), "1")) {
                            // The day number comes from createTime, but the year and month are the
                            // shown mYear and mMonth, so the mark lands on that day of the month
                            // on screen.
                            long newtime = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                            if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {
                                // getSchemeCalendar is called twice with the same arguments, once
                                // for the key string and once for the value. A later record that
                                // gives an equal key overwrites the earlier one.
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()).toString(),
                                        getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_ff963d), "卡", mUseerSignList.get(i).getRewardAmount()));
                            } else {
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()).toString(),
                                        getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.point_color), "卡", mUseerSignList.get(i).getRewardAmount()));
                            }
                        } else {
                            long newtime = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                            if (TextUtils.isEmpty(mUseerSignList.get(i).getOperator())) {
                                tvs = "";
                            } else {
                                tvs = "异常";
                            }
                            if (TextUtils.equals(mUseerSignList.get(i).getIsReplenish(), "1")) {
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_ff963d), "卡", tvs).toString(),
                                        getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_ff963d), "卡", tvs));
                            } else {
                                mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.point_color), "卡", tvs).toString(),
                                        getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.point_color), "卡", tvs));
                            }
                        }
                    } else {
                        // A record with only one clock time gets a color_00c3a6 mark: "下" when the
                        // down time is set, else "上". Its second text follows the same status and
                        // operator rule as above. A record with neither time adds no mark.
                        String abnorlName = "";
                        if (TextUtils.equals(mUseerSignList.get(i).getStatus(), "1")) {
                            abnorlName = "";
                        } else {
                            if (TextUtils.isEmpty(mUseerSignList.get(i).getOperator())) {
                                abnorlName = "";
                            } else {
                                abnorlName = "异常";
                            }
                        }
                        if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockDownTimeString())) {
                            //下班时间
                            long newtime = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                            mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_00c3a6), "下", abnorlName).toString(),
                                    getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_00c3a6), "下", abnorlName));
                        } else if (!TextUtils.isEmpty(mUseerSignList.get(i).getClockUpTimeString())) {
                            //上班时间
                            long newtime = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                            mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_00c3a6), "上", abnorlName).toString(),
                                    getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(newtime), Res.getColor(R.color.color_00c3a6), "上", abnorlName));
                        }
                    }

                }
                // Old marks are cleared before the new map is set. The else branch does the same
                // with the empty map, so a response without records leaves the calendar unmarked.
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
                Log.d("mCalendarView", mapDate.size() + "    lenth");
            } else {
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
            }

        }
    }

    /**
     * 校验工资密码是否已设置
     */
    private void isCheckSalaryPasswordSet() {
        // Builds the parameters from ParamUtils and sends them through mPresenter, not through a
        // fresh presenter from getPresenter.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        mPresenter.isCheckSalaryPasswordSet(params);
    }

    /**
     * 打开工资详情网页
     *
     * @param data
     */
    @Override
    public void refreshUserWorkerMonery(LanBeiUrlData data) {
        // Only code "10000" with data goes further. Status "200" opens the salary page (type 17)
        // with the returned URL, and "100", "101", "103" and "104" open type 81. "102" shows a
        // no-permission toast, and anything else, missing data or another code shows an error
        // toast.
        if (data != null && TextUtils.equals(data.getCode(), "10000")) {
            if (data.getData() != null) {
                LanBeiSalaryUrl lanBeiSalaryUrl = data.getData();
                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());
                    bundle.putString("title", "工资详情");
                    bundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                } else if (
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104") ||
                        TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 81);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                    Toast toast = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else {
            ToastUtilMsg.showToast(_mActivity, "出错了");
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * 签到列表
     */
    private void getUserSignList() {
        // Without a token nothing is requested, and the calendar keeps whatever it already shows.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("clientId", ParamUtils.getClientId());
        // The token sent comes from shared preferences under "token", while the guard above reads
        // ParamUtils.getToken.
        params.put("token", AbSharedUtil.getString(_mActivity, "token"));
        // The month is zero-padded to two digits: month 3 gives "-03" and month 11 gives "-11".
        if (mMonth < 10) {
            params.put("date", mYear + "-0" + mMonth);
        } else {
            params.put("date", mYear + "-" + mMonth);
        }
        // getPresenter builds a new FullSkySalaryPresenter on each call, so every sign-list
        // request goes through its own instance rather than mPresenter.
        getPresenter().getUserSign(params);
    }

    /**
     * 得到工资
     */
    private void getUserWorkerMonery() {
        // Uses the same three parameters as isCheckSalaryPasswordSet, but sends them to
        // getUserWorkerMonery on a fresh presenter.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        getPresenter().getUserWorkerMonery(params);
    }

    @Override
    protected FullSkySalaryPresenter getPresenter() {
        // Returns a new presenter on every call, bound to the host activity and this view.
        return new FullSkySalaryPresenter(_mActivity, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary;
    }

    /**
     * Builds one calendar mark whose second text is stored both as the lunar text and after a
     * comma in the scheme. For example, text "卡" with tv "8" gives the scheme "卡,8".
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, String tv) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setLunar(tv);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text + "," + tv);
        return calendar;
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The new month is stored first so that the labels and the request below use it.
        mYear = year;
        mMonth = month;

        // The toast appears on the third consecutive change that lands on January or December. The
        // first two raise mMonthIndex from 0 to 2 silently, and the third sees 2 and shows the
        // toast. The count then reaches 3, and later changes stay silent until a middle month
        // resets it.
        if (mMonthIndex == 2 && mMonth == 1) {
            ToastUtil("已经到第一个月");
        } else if (mMonthIndex == 2 && mMonth == 12) {
            ToastUtil("已经到最后一个月");
        }

        if (mMonth == 1 || mMonth == 12) {
            mMonthIndex++;
        } else {
            mMonthIndex = 0;
        }
        // The year and month labels follow the calendar, so requests use the shown year.
        mTvDetaYear.setText(mYear + "年");
        mTvDeta.setText(mMonth + "月");
        getUserSignList();
        Log.d("change==", month + "");
    }

    @Override
    public void onMonthChange(boolean isUp) {
        // Reached through OnMonthHiddenListener. Only the hint label and arrow change, and nothing
        // is reloaded.
        if (isUp) {
            mTvTitle.setText("下滑");
            mImgArrow.setImageResource(R.mipmap.icon_down_scrollw);
        } else {
            mTvTitle.setText("上滑");
            mImgArrow.setImageResource(R.mipmap.icon_up_srcoll);
        }
    }

    //刷新状态
    @Subscribe
    public void refreshUserSaveStatus(UserSaveStatus status) {
        // Any UserSaveStatus event reloads the shown month, and the event's content is only
        // logged.
        getUserSignList();
        Log.d("UserSaveStatus", status.toString());
    }

    private void showDialogTips(String content, String okTips, int isVisable, int fromWitch) {
        // Reuses one dialog, which is dismissed, refilled and shown again. fromWitch picks the
        // texts and the OK action: 5 gives the phone-settings label and opens app settings, 3
        // gives the "我知道了" cancel label, and 1, 2 and 3 open type 71 on OK.
        if (fullDaySalaryDialog == null) {
            fullDaySalaryDialog = new FullSkySalaryCenterDialog(_mActivity);
        }
        fullDaySalaryDialog.dismiss();
        fullDaySalaryDialog.setContent(content);
        fullDaySalaryDialog.setVisable(isVisable);
        fullDaySalaryDialog.setCanceledOnTouchOutside(false);
        if (fromWitch == 5) {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open_phone));
        } else {
            fullDaySalaryDialog.setBtnContent(Res.getString(R.string.go_open));
        }
        if (fromWitch == 3) {
            fullDaySalaryDialog.setmBtnCancleContent("我知道了");
        } else {
            fullDaySalaryDialog.setmBtnCancleContent("取消");
        }
        fullDaySalaryDialog.show();
        final int finalFromWitch = fromWitch;
        // The listener is attached after show(). Every button stores ISSHOWDILOG as "2", and the
        // btn_sign and rl_attendance branches read that value to decide whether the tip appears
        // again.
        fullDaySalaryDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int clickedId) {
                switch (clickedId) {
                    case R.id.btn_cancle:
                        fullDaySalaryDialog.dismiss();
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        break;
                    case R.id.btn_rest:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        break;
                    case R.id.btn_ok:
                        AbSharedUtil.putString(_mActivity, "ISSHOWDILOG", "2");
                        fullDaySalaryDialog.dismiss();
                        switch (finalFromWitch) {
                            case 1:
                            case 3:
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", 71);
                                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                break;
                            case 5:
                                PermissionsUtil.startAppSettings(_mActivity);
                                break;

                        }

                        break;
                }
            }
        });

    }

    //网络连接变化的广播
    public class NetReceiver extends BroadcastReceiver {

        /**
         * Reloads the shown month when a connectivity broadcast arrives. It is registered only for
         * the variant created with isShowing false.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            /**
             * 如果相等的话就说明网络状态发生了变化
             */
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // hasNetwork is checked so that a broadcast reporting a lost connection sends no
                // request.
                boolean netWorkState = NetworkUtils.hasNetwork(_mActivity);
                if (netWorkState) {
                    Log.v("TAG", "kevin CONNECTIVITY_ACTION");
                    getUserSignList();
                }
            }
        }

    }


}
