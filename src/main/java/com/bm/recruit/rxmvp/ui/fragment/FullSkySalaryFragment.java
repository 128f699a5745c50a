/*
 * Shows a monthly sign-in calendar with wage amounts, a status button and a link to wage details.
 * Data comes back through the presenter on two paths. A month change or a UserSaveStatus event
 * requests the sign list for mYear/mMonth; refreshUserSignInfo then fills the texts, styles the
 * status button and indexes the records by day of month for selection lookups and calendar marks.
 * A tap on the wage row requests a wage URL, and refreshUserWorkerMonery picks a screen from the
 * status in the reply. The status-button branch of onViewClicked reads mSignList and returns until
 * a sign list has arrived.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.BaseInfoInputFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.rxmvp.adapter.FullSkySalakyItemAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.FullSkySalakyModel;
import com.bm.recruit.rxmvp.data.model.FullSkySignList;
import com.bm.recruit.rxmvp.data.model.FullskySalarySignList;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FullSkySalaryFragment extends BaseMvpFragment<FullSkySalaryPresenter>
        implements FullSkySalaryContract.View,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener,CalendarView.OnYearChangeListener,CalendarView.OnMonthChangeListener {

    @Bind(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @Bind(R.id.calendarView)
    CalendarView mCalendarView;
    @Bind(R.id.rl_back)
    RelativeLayout mRlback;
    @Bind(R.id.tv_jobname)
    TextView mTvJobName;
    @Bind(R.id.tv_this_week_monery)
    TextView mTvThisWeekMonery;
    @Bind(R.id.tv_nex_week_monery)
    TextView mTvNexWeekMonery;
    @Bind(R.id.tv_deta_year)
    TextView mTvDetaYaer;
    @Bind(R.id.tv_deta)
    TextView mTvDeta;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    private int mYear;//记录是哪一年
    private int mMonth;//记录是哪一个月
    @Bind(R.id.recyclerView)
    RecyclerView mRVItem;
    /**
     * The last sign list accepted by refreshUserSignInfo; it stays null until the first one
     * arrives, and a reply with code "10002" never replaces it.
     */
    FullskySalarySignList mSignList;
    /**
     * Calendar marks keyed by each Calendar's toString, so two records on the same date collapse
     * into one mark; the map is rebuilt from scratch on every refresh.
     */
    private Map<String, com.haibin.calendarview.Calendar> mapDate = new HashMap<>();
    /**
     * Records keyed by day of month as a plain decimal string, for example "7"; a later record for
     * the same day overwrites an earlier one. onCalendarSelect builds its key with String.valueOf,
     * so both sides must keep this format.
     */
    private Map<String, FullSkySignList> mUserSingData = new HashMap<String, FullSkySignList>();
    private int mDay;
    /**
     * Replaced on every refresh by the response's record list, which may be null.
     */
    private List<FullSkySignList> mUseerSignList = new ArrayList<>();
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after super, so the base set-up is done before initData reads the bound calendar
        // view.
        initData();
    }
    public static FullSkySalaryFragment newInstance() {
        return new FullSkySalaryFragment();
    }


    protected void initData() {
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        //设置日期范围 起始年月日 结束年月日
        mCalendarView.setRange(year, 1, 1, year, 12, 31);
        int day = mCalendarView.getCurDay();
        mYear = mCalendarView.getCurYear();
        mMonth = mCalendarView.getCurMonth();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarLongClickListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // The listeners are registered before this scroll, so any callbacks the scroll fires
        // already reach this fragment.
        mCalendarView.scrollToCurrent(true);

        mTvDetaYaer.setText(mYear + "年");
        mRVItem.setLayoutManager(new LinearLayoutManager(_mActivity));
        FullSkySalakyItemAdapter itemAdapter = new FullSkySalakyItemAdapter(_mActivity);
        List<FullSkySalakyModel> list = new ArrayList<>();
        // One default model gives the adapter a single row; this list is not filled from the
        // server.
        list.add(new FullSkySalakyModel());
        mRVItem.setAdapter(itemAdapter);
        itemAdapter.setDate(list);


    }

    @OnClick({R.id.img_go, R.id.img_next, R.id.tv_status, R.id.rl_wag_paid, R.id.rl_back})
    public void onViewClicked(View view) {
        // A second guard on top of the binder's debouncing: a click that CommonUtils judges too
        // close to the previous one is dropped.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            case R.id.rl_get_paid:
                //跳转工资支取记录
                start(FullSkySalaryRecordFragment.newInstance());
                break;
            case R.id.rl_wag_paid:
                //跳转蓝杯工资详情
                getUserWorkerMonery();

                break;
            case R.id.btn_sign:
                //跳转签到
                if (mSignList!=null){
                    if (mSignList.getData()==null){
                        return;
                    }



                }else {
                    return;
                }

                String status = mSignList.getData().getCheckStatus();
                if (status.equals("1") || status.equals("3")) {
                    start(FullSkySalarySignFrament.newInstance());
                } else if (status.equals("4")) {
                    //基本信息进来设置页面
                    start(BaseInfoInputFragment.newInstance(5, ""));
                } else if (status.equals("5") || status.equals("2")) {
                    ToastUtil("企业信息为认证");
                }

                break;
            case R.id.img_go:
                // img_go and img_next page the calendar back or forward; a resulting month change
                // reaches onMonthChange, which reloads the sign list.
                mCalendarView.scrollToPre();
                break;
            case R.id.img_next:
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_des:
                //使用说明
                WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.example/help/index.html","使用说明","");
                break;
            case R.id.tv_status:
                //签到设置跳转
                if (mSignList!=null){
                    if (mSignList.getData()==null){
                        return;
                    }
                }else {
                    return;
                }
                if (mSignList.getData().getCheckStatus().equals("4")) {
                    start(BaseInfoInputFragment.newInstance(5, ""));
                } else if (mSignList.getData().getCheckStatus().equals("5") || mSignList.getData().getCheckStatus().equals("1")||mSignList.getData().getCheckStatus().equals("2")) {
                    start(FullSkySalarySetWorkPhotoFragment.newInstance());
                }
                break;

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("sssss","ssss");
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds a calendar date that carries only a mark color; the scheme text is set empty, so
        // the mark shows by color alone.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("");
        return calendar;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    protected FullSkySalaryPresenter getPresenter() {
        // Each call builds a new presenter bound to this view, and the two request methods call it
        // directly.
        return new FullSkySalaryPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fullskysalary;
    }

    /**
     * Required by the calendar listener interfaces; out-of-range and long-click events are
     * ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarLongClick(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarLongClickOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }


    @Override
    public void onYearChange(int year) {
        Log.d("year", year + "");
        // Redraws the year label from mYear as set in initData; the year passed in is only logged.
        mTvDetaYaer.setText(mYear + "年");
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        //点击日期时的动作
        mMonth = calendar.getMonth();
        // mMonth follows the selected date, and refreshUserSignInfo uses it to place its marks.
        mTvDeta.setText(calendar.getMonth() + "月");
        mDay = calendar.getDay();


        // The lookup uses the day of month only: selecting the 7th reads key "7" from the month
        // loaded last.
        FullSkySignList signList = mUserSingData.get(String.valueOf(mDay));
        Log.d("mCalendarViewm",mUserSingData.size()+"    mUserSingData"+mDay);

        if (signList != null) {
            String startTime = "";
            String endTime = "";
            boolean falg = true;
            if (!signList.getClockUpTimeString().isEmpty()) {
                startTime = signList.getClockUpTimeString();
            }
            if (!signList.getClockDownTimeString().isEmpty()) {
                endTime = signList.getClockDownTimeString();
            }
            if (mDay > mCalendarView.getCurDay()) {
                falg = false;
            }

        } else {
            boolean falg = true;
            if (mDay > mCalendarView.getCurDay()) {
                falg = false;
            }
        }

    }

    //获取用户签到情况单据
    @Override
    public void refreshUserSignInfo(final FullskySalarySignList signList) {
        // Code "10002" shows a message and returns before mSignList is stored, so the previous
        // list, texts and marks stay.
        if (signList.getCode().equals("10002")) {
            ToastUtil(Res.getString(R.string.user_exper));
            return;
        }
        mSignList = signList;
        // With null data mSignList is still replaced, but the views keep their old contents.
        if (signList.getData()!=null){
            mTvThisWeekMonery.setText(signList.getData().getCurrAmount() + "元");
            mTvNexWeekMonery.setText(signList.getData().getLastAmount() + "元");
            mTvJobName.setText(signList.getData().getCompanyName());


            // Status "1", "3", or any of "2", "4", "5" each picks a label; any other status hides
            // the button.
            if (signList.getData().getCheckStatus().equals("1")) {
                mTvStatus.setText(Res.getString(R.string.updata_company));

            }
            else if (signList.getData().getCheckStatus().equals("3")) {
                mTvStatus.setText(Res.getString(R.string.inaudit));
            }
            else if(signList.getData().getCheckStatus().equals("2")||signList.getData().getCheckStatus().equals("4")||signList.getData().getCheckStatus().equals("5")){
                mTvStatus.setText(Res.getString(R.string.set_company));
            } else {
                mTvStatus.setVisibility(View.GONE);
            }

            // Status "3" greys out and disables the button, and every other status enables it,
            // which matches the status branch in onViewClicked ignoring "3".
            if (signList.getData().getCheckStatus().equals("3")){
                mTvStatus.setTextColor(Res.getColor(R.color.bk));
                mTvStatus.setBackground(Res.getDrawable(R.drawable.bg_userskill_footview));
                mTvStatus.setEnabled(false);
            }else {
                mTvStatus.setTextColor(Res.getColor(R.color.color_354242));
                mTvStatus.setBackground(Res.getDrawable(R.drawable.bg_userskill_them_color));
                mTvStatus.setEnabled(true);
            }
            if (mUseerSignList != null) {
                mUseerSignList.clear();
            }
            mUseerSignList = signList.getData().getRecordList();
            // Both maps are cleared so that days from the month shown before do not linger.
            mapDate.clear();
            mUserSingData.clear();
            if (mUseerSignList != null && mUseerSignList.size() > 0) {
                for (int i = 0; i < mUseerSignList.size(); i++) {
                    // createTime is parsed as a numeric timestamp string and reduced to day of
                    // month; a non-numeric value throws NumberFormatException.
                    String sinDay = String.valueOf(CommonUtils.getDay(Long.parseLong(mUseerSignList.get(i).getCreateTime())));
                    mUserSingData.put(sinDay, mUseerSignList.get(i));
                    // Every record goes into mUserSingData, but only records that have both a
                    // clock-up and a clock-down string get a mark. The mark takes its year and
                    // month from mYear/mMonth and its day from the record.
                    if (mUseerSignList.get(i).getClockUpTimeString().isEmpty() || mUseerSignList.get(i).getClockDownTimeString().isEmpty()) {

                    } else {
                        long createTime = Long.parseLong(mUseerSignList.get(i).getCreateTime());
                        mapDate.put(getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(createTime), Res.getColor(R.color.point_color), "").toString(),
                                getSchemeCalendar(mYear, mMonth, CommonUtils.getDay(createTime), Res.getColor(R.color.point_color), ""));
                    }
                }
                // Marks are replaced only inside this non-empty branch, so a null or empty record
                // list leaves the calendar's previous marks in place.
                mCalendarView.clearSchemeDate();
                mCalendarView.setSchemeDate(mapDate);
                Log.d("mCalendarView",mapDate.size()+"    lenth");

            }
        }

    }

    private void getUserSignList() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());  // 客户端id
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));  // 用户token
        // The date is sent as year, hyphen, two-digit month: month 3 gives "-03" through the
        // padding branch, and month 11 gives "-11".
        String curMonth = String.valueOf(mMonth);
        if (mMonth < 10) {
            map.put("date", mYear + "-0" + curMonth);
        } else {
            map.put("date", mYear + "-" + curMonth);
        }
        getPresenter().getUserSign(map);
    }

    @Override
    public void refreshUserWorkerMonery(LanBeiUrlData data) {
        // Needs a non-null reply with code "10000". Status "200" opens the wage page with its URL,
        // title and type 17. "100", "101", "103" or "104" open the platform screen with type 77
        // and formType 1. "102" shows a no-permission toast, and any other status, a null payload
        // or another code shows an error toast.
        if (data != null && TextUtils.equals(data.getCode(), "10000")) {
            LanBeiSalaryUrl lanBeiSalaryUrl = data.getData();
            if (lanBeiSalaryUrl != null) {
                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {
                    //跳转
                    //蓝杯承载
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());
                    bundle.putString("title", "工资详情");
                    bundle.putInt("type", 17);
                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {
                    //登陆
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 77);
                    bundle.putInt("formType", 1);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                    Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
            }
        } else {
            ToastUtilMsg.showToast(_mActivity, "出错了");
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Only the month changes; mYear stays valid because initData limits the range to one year.
        mMonth = month;
        getUserSignList();
    }

    @Subscribe
    public void refreshUserSaveStatus(UserSaveStatus statusOpen) {
        // EventBus handler: each UserSaveStatus post reloads the sign list for the current
        // mYear/mMonth.
        getUserSignList();
        Log.d("UserSaveStatus", statusOpen.toString());
    }

    private void getUserWorkerMonery() {
        // Unlike getUserSignList, this request takes its token from ParamUtils rather than shared
        // preferences; the reply arrives in refreshUserWorkerMonery.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());  // 客户端id
        map.put("token", ParamUtils.getToken());  // 客户端token
        getPresenter().getUserWorkerMonery(map);
    }
}
