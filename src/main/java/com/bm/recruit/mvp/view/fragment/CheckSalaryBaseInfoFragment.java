/*
 * Shows a user's salary for a chosen year and month. On first lazy init it labels the current
 * month, sets the chart's axis labels and fetches both a yearly summary (chart points, average,
 * total) and a monthly figure. The month picker always re-fetches the month, but re-fetches the
 * year only when the chosen year differs from temYear, which the year response sets. The month
 * response sets isHasDetail, and that flag gates the detail request that opens a web page. Each
 * request is tagged so its dialog cancel and onDestroyView can cancel it by name, and a
 * support-chat login or phone binding resumes through an EventBus event carrying one of two
 * request codes.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.TongLianPayTokenData;
import com.bm.recruit.mvp.model.enties.SalaryDetaiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SalaryBaseInfoData;
import com.bm.recruit.mvp.model.task.SalaryBaseInfoTask;
import com.bm.recruit.mvp.model.task.SalaryDetailUrlTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SimpleLineView;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckSalaryBaseInfoFragment extends BaseFragment {

    @Bind(R.id.simplelineview)
    SimpleLineView simpleLineView;
    @Bind(R.id.choose_time_layout)
    LinearLayout choose_time_layout;
    @Bind(R.id.time)
    TextView tv_time;
    @Bind(R.id.tv_salarydetail)
    TextView tv_salarydetail;
    @Bind(R.id.tv_currentsalary)
    TextView tv_currentsalary;
    @Bind(R.id.tv_model)
    TextView tv_currentsalary_model;
    @Bind(R.id.tv_averagesalary)
    TextView tv_averagesalary;
    @Bind(R.id.tv_totalsalary)
    TextView tv_totalsalary;
    /**
     * Request codes passed to the login or phone-binding check; refreshData reopens the support
     * chat only when an incoming event carries one of these two values.
     */
    private int mToLoginhxFriend = 400001;
    private int mToBindhxFriend = 400002;
    /**
     * Year from the last successful yearly response; it stays empty until then, so the first
     * picked date always triggers a yearly request.
     */
    private String temYear;
    private String temSalaryDetailUrl;
    TimePickerView timePickerView;
    /**
     * Twelve month labels for the chart's x axis; yItem holds default y labels that stay until a
     * successful yearly response replaces them with its own range.
     */
    String[] xItem = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    String[] yItem = {"0", "2000", "4000", "6000", "8000", "10000"};
    private TongLianPayTokenData tongLianPayTokenData;
    /**
     * Set only by the monthly response; while false, a tap on the detail link shows a toast
     * instead of requesting the detail page.
     */
    private boolean isHasDetail =false;
    @OnClick({R.id.img_service, R.id.goto_financing, R.id.rl_back, R.id.choose_time_layout, R.id.tv_salarydetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_service://在线客服
                if (!CommonUtil.isFastDoubleClick()) {
                    connectServerOnLine();
                }
                break;
            case R.id.goto_financing://融资
                if (!CommonUtil.isFastDoubleClick()) {
                }
                break;
            case R.id.rl_back://返回


                _mActivity.onBackPressed();

                break;
            case R.id.choose_time_layout:
                if (!CommonUtil.isFastDoubleClick()) {

                    // A new picker is built on each tap, limited to year and month and starting on
                    // today. It spans the current year back ten years, e.g. a current year Y
                    // allows Y-10 through Y.
                    timePickerView = new TimePickerView(_mActivity, TimePickerView.Type.YEAR_MONTH);
                    Calendar calendar = Calendar.getInstance();

                    timePickerView.setRange(calendar.get(calendar.YEAR) - 10, calendar.get(calendar.YEAR));
                    timePickerView.setTime(new Date());
                    timePickerView.setCyclic(false);
                    timePickerView.setCancelable(true);
                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            int year = DateUtils.getYear(date);
                            int month = DateUtils.getMonth(date);
                            // temYear is compared as text. The yearly request therefore fires on
                            // the first pick, or on any pick in a different year from the last
                            // yearly response; picking another month in the same year only
                            // refreshes the month.
                            if (TextUtils.isEmpty(temYear) || !temYear.equals(String.valueOf(year))) {
                                //每次换年时，都要重新获取当年数据
                                requestSalaryBaseInfoByYear(String.valueOf(year), String.valueOf(month));
                                // The monthly request gets a two-digit month, e.g. month 7 is sent
                                // as "07", giving year/07, while the yearly request above receives
                                // the month unpadded.
                                if (month < 10) {//个位数月份补0
                                    requestSalaryBaseInfoByMonth(String.valueOf(year), "0" + String.valueOf(month));
                                } else {
                                    requestSalaryBaseInfoByMonth(String.valueOf(year), String.valueOf(month));
                                }
                            } else {//不用重新获取当年数据
                                if (month < 10) {//个位数月份补0
                                    requestSalaryBaseInfoByMonth(String.valueOf(year), "0" + String.valueOf(month));
                                } else {
                                    requestSalaryBaseInfoByMonth(String.valueOf(year), String.valueOf(month));
                                }
                            }


                        }
                    });
                    timePickerView.show();

                }
                break;
            case R.id.tv_salarydetail:
                if (!CommonUtil.isFastDoubleClick()) {

                    // isHasDetail reflects the last monthly response, so until one arrives with
                    // status success this toast is all the user gets.
                    if (!isHasDetail){
                        Toast toast = Toast.makeText(_mActivity, "当前月份没有查询到您的收入哦~", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }

                    //查看明细
                    String yearmonthStr = tv_time.getText().toString().trim();
                    if (!TextUtils.isEmpty(yearmonthStr) && yearmonthStr.contains("年") && yearmonthStr.contains("月")) {
                        String year = yearmonthStr.substring(0, yearmonthStr.indexOf("年"));
                        String month = yearmonthStr.substring(yearmonthStr.indexOf("年") + 1, yearmonthStr.indexOf("月"));
                        requestSalaryDetailUrl(year + "/" + month);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }


                }
                break;


        }
    }

    //请求明细
    private void requestSalaryDetailUrl(String month) {
        // Builds the detail request from the client id, token and year/month text, then runs it as
        // a POST tagged requestSalaryDetailUrl. That same tag is used by the dialog cancel and by
        // onDestroyView.
        Uri.Builder uri = Uri.parse("https://life-api.salary.example/api/v8.1/account/salaryquery/getSalaryDetails").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", ParamUtils.getClientId());
        uri.appendQueryParameter("token", ParamUtils.getToken());
        uri.appendQueryParameter("month", month);

        TaskHelper<SalaryDetaiUrlData, String> taskhelper = new TaskHelper<>();
        Log.d("robin builder=", uri.build().getPath());

        taskhelper.setTask(new SalaryDetailUrlTask(_mActivity, "requestSalaryDetailUrl", uri, Request.Method.POST));
        taskhelper.setCallback(new Callback<SalaryDetaiUrlData, String>() {
            @Override
            public void onPreExecute() {
                // The cancelable loading dialog also acts as a cancel control: dismissing it stops
                // the dialog and cancels the queued request by its tag.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestSalaryDetailUrl");
                    }
                });

            }

            @Override
            public void onPostExecute(Code code, Exception e, SalaryDetaiUrlData data, String s) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:

                        // Only the status text decides the outcome. Success opens the detail page
                        // in the web view activity with its url, title and type 17, while failure
                        // and frozen show different toasts. Any other status, or a null body, does
                        // nothing beyond closing the dialog.
                        if (data != null && data.getStatus() != null && data.getStatus().equals("success")) {//成功

                            Bundle bundle = new Bundle();
                            bundle.putString("weburl", data.getDetailsUrl());
                            bundle.putString("title", "工资详情");
                            bundle.putInt("type", 17);
                            WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);

                        } else if (data != null && data.getStatus() != null && data.getStatus().equals("failure")) {//错误信息

                            Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);


                        } else if (data != null && data.getStatus() != null && data.getStatus().equals("frozen")) {//升级信息

                            Toast toast = Toast.makeText(_mActivity, "工资明细正在升级中...", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);

                        }
                        break;

                    // FAIL and EXCEPTION share one network-failure toast; the exception itself is
                    // not shown.
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;

                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        taskhelper.execute();


    }

    /*
 方法名称：connectServerOnLine()
 功能描述：连接客服
 输入参数：无
 返回值:无
 */
    private void connectServerOnLine() {
        // isLoginOrBind receives the two request codes. When it returns false the chat is not
        // opened here, and refreshData calls this method again once an event brings one of those
        // codes back.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "kefuchannelimid_000000");
            intent.putExtra("userid", "kefuchannelimid_000000");
            intent.putExtra("fromUserid", "kefuchannelimid_000000");
            // The display name and, when stored, the avatar path come from shared preferences; an
            // empty avatar path leaves userLogo out of the intent.
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil
                        .getString(_mActivity, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // A null event is ignored, and any value other than the two request codes also leaves the
        // chat closed.
        if (refreshUrl == null)
            return;

        int value = refreshUrl.getmValue();

        if (value == mToLoginhxFriend || value == mToBindhxFriend) {
            connectServerOnLine();
        }
    }


    public static CheckSalaryBaseInfoFragment newInstance() {
        Bundle args = new Bundle();

        CheckSalaryBaseInfoFragment fragment = new CheckSalaryBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksalary_baseinfo, container, false);
        // Binding must come before any view access. The EventBus registration here is paired with
        // the unregister in onDestroyView; registering again without that unregister makes
        // EventBus throw.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView runs first so tv_time shows the current month before the requests, whose
        // responses may overwrite it.
        initView();
        initData();
    }

    private void initData() {

        Calendar calendar = Calendar.getInstance();

        // The first load sends blank year and month parameters, unlike the picker path, which
        // always sends a year.
        requestSalaryBaseInfoByYear("", "");
        requestSalaryBaseInfoByMonth("", "");

    }

    /*
  方法名:requestSalaryBaseInfoByMonth(String year,String month)
  功能描述：请求月工资
  输入参数：year 年，month 月
  返回值:无
  */
    private void requestSalaryBaseInfoByMonth(String year, String month) {
        Log.v("krobin", "robin month==" + month);

        // Sends a POST with the device id, stored token and mobile number. A blank year sends an
        // empty month parameter; otherwise the value is year/month, such as year/07.
        Uri.Builder uri = Uri.parse("https://life-api.salary.example/api/v8.1/account/salaryquery/getMonthSalary").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("mobile", ParamUtils.getMobilePhone());
        if (TextUtils.isEmpty(year)) {
            uri.appendQueryParameter("month", "");
        } else {
            uri.appendQueryParameter("month", year + "/" + month);
        }

        TaskHelper<SalaryBaseInfoData, String> taskhelper = new TaskHelper<>();
        Log.d("builder=", uri.build().getPath());

        taskhelper.setTask(new SalaryBaseInfoTask(_mActivity, "requestSalaryBaseInfoByMonth", uri, Request.Method.POST));
        taskhelper.setCallback(new Callback<SalaryBaseInfoData, String>() {
            @Override
            public void onPreExecute() {
                // Cancelling this dialog also cancels the yearly request. That request shows no
                // dialog of its own and is started together with this one from initData and on a
                // year change.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestSalaryBaseInfoByMonth");
                        MyVolley.cancleQueue("requestSalaryBaseInfoByYear");
                    }
                });

            }

            @Override
            public void onPostExecute(Code code, Exception e, SalaryBaseInfoData data, String s) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // The response is applied only when it has both a latest-month block and a
                        // query url; otherwise the screen and isHasDetail keep their previous
                        // values. With status success the figure is shown at size 30 with its
                        // model label visible. Any other status shows the no-income message at
                        // size 20 and hides the label.
                        if (data != null && data.getLatelyMonth() != null && data.getSalaryQueryUrl() != null) {
                            if (data.getStatus() != null && data.getStatus().equals("success")){//有明细
                                isHasDetail = true;
                                tv_currentsalary_model.setVisibility(View.VISIBLE);
                                tv_time.setText(data.getLatelyMonth().getLatelyMonth());
                                tv_currentsalary.setTextSize(30);
                                tv_currentsalary.setText(data.getLatelyMonth().getLatelySalary());
                                temSalaryDetailUrl = data.getSalaryQueryUrl();
                            }else {
                                isHasDetail = false;
                                tv_currentsalary_model.setVisibility(View.GONE);
                                tv_time.setText(data.getLatelyMonth().getLatelyMonth());
                                tv_currentsalary.setTextSize(20);
                                tv_currentsalary.setText("当前月份没有查询到您的收入哦~");
                                temSalaryDetailUrl = data.getSalaryQueryUrl();
                            }


                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;

                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        taskhelper.execute();
    }

    /*
   方法名:requestSalaryBaseInfoByYear(String year,String month)
   功能描述：请求年工资
   输入参数：year 年，month 月
   返回值:无
    */
    private void requestSalaryBaseInfoByYear(String year, String month) {

        // Yearly request, sent with the same credentials as the monthly one and tagged
        // requestSalaryBaseInfoByYear. It shows no loading dialog and is cancelled through the
        // monthly request's dialog.
        Uri.Builder uri = Uri.parse("https://life-api.salary.example/api/v8.1/account/salaryquery/getYearSalary").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uri.appendQueryParameter("mobile", ParamUtils.getMobilePhone());
        if (TextUtils.isEmpty(year)) {
            uri.appendQueryParameter("year", "");
        } else {
            uri.appendQueryParameter("year", year + "/" + month);
        }

        TaskHelper<SalaryBaseInfoData, String> taskhelper = new TaskHelper<>();
        Log.d("robin builder=", uri.build().getPath());

        taskhelper.setTask(new SalaryBaseInfoTask(_mActivity, "requestSalaryBaseInfoByYear", uri, Request.Method.POST));
        taskhelper.setCallback(new Callback<SalaryBaseInfoData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SalaryBaseInfoData data, String s) {
                switch (code) {
                    case SUCESS:
                        // Only status success updates the screen: y labels from the response's max
                        // range, then points, average and total. temYear records the year so later
                        // picks in that year skip this request, and invalidate redraws the chart
                        // with the new values.
                        if (data != null && data.getStatus() != null && data.getStatus().equals("success")) {
                            simpleLineView.setYLabels(data.getMaxRange());
                            simpleLineView.setData(data.getSalarys());
                            tv_averagesalary.setText(data.getAverage());
                            tv_totalsalary.setText(data.getSum());
                            temYear = data.getNowYear();
                            simpleLineView.invalidate();
                        }
                        break;

                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;


                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        taskhelper.execute();
    }



    private void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added, and months below 10 get a leading
        // zero, e.g. month index 6 becomes 7 and shows as 07月.
        int month = calendar.get(Calendar.MONTH) + 1;
        String timeStr = "";
        if (month < 10) {
            timeStr = year + "年" + "0" + month + "月";
        } else {
            timeStr = year + "年" + month + "月";
        }
        tv_time.setText(timeStr);
        simpleLineView.setXLabels(xItem);
        simpleLineView.setYLabels(yItem);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Each request is cancelled by the tag it was created with, so these strings must stay
        // identical to the names given to the tasks.
        MyVolley.cancleQueue("requestSalaryBaseInfoByMonth");
        MyVolley.cancleQueue("requestSalaryBaseInfoByYear");
        MyVolley.cancleQueue("checksalaryrequestTongLianPayToken");
        MyVolley.cancleQueue("requestSalaryDetailUrl");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
