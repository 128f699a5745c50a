/*
 * Shows four interview-status tabs over a ViewPager, each titled with a label and a count on a
 * second line. onCreate reads the starting page from the POSITION extra and binds the views, then
 * initData wires the toolbar, tabs and adapter. Every onResume fetches the counts again and
 * rewrites the four titles, falling back to zero on failure. EventBus events carrying login or
 * bind request values rerun a login and phone-binding check before opening one of two follow-up
 * screens.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.adapter.DiscoverFragmentAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.OmsInterViewInfoList;
import com.bm.recruit.mvp.model.task.GetResurtTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功能: 面试进程
 */

public class InterviewScheduleActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_singe)
    TextView mTvsinge;
    private TabLayout.Tab one;
    private TabLayout.Tab two;
    private TabLayout.Tab three;
    private TabLayout.Tab four;
    private DiscoverFragmentAdapter mDiscoverFragmentAdapter;
    /**
     * Shared by DiscoverFragmentAdapter and the tabs, in the order of the wait_interview,
     * has_interview, wait_comments and has_colose labels; each starts as label, newline, 0 until
     * counts arrive.
     */
    String mTitles[] = new String[]{Res.getString(R.string.wait_interview)+"\n0", Res.getString(R.string.has_interview)+"\n0", Res.getString(R.string.wait_comments)+"\n0", Res.getString(R.string.has_colose)+"\n0"};
    private static final String POSITION = "POSITION";
    private int mPostio = 0;
    /**
     * Starts this activity with the page index under POSITION; onCreate reads it with 0 as the
     * default and selects that page once the adapter is set.
     */
    public static void setPosition(Activity activity, int position) {
        Intent mInten = new Intent(activity, InterviewScheduleActivity.class);
        mInten.putExtra(POSITION, position);
        activity.startActivity(mInten);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_schedule);
        mPostio = getIntent().getIntExtra(POSITION, 0);
        EventBus.getDefault().register(this);
        // Views are bound after the position is read and before initData, which uses every bound
        // view.
        ButterKnife.bind(this);
        initData();

    }

    /**
     * Request value for the login step of the first check in refreshData.
     */
    private static final int mLoginValue = 90345;
    public void initData() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // A limit of 3 keeps all four pages alive, since no page is more than three away from the
        // current one.
        mViewPager.setOffscreenPageLimit(3);
        mDiscoverFragmentAdapter = new DiscoverFragmentAdapter(getSupportFragmentManager(), InterviewScheduleActivity.this, mTitles);
        one = mTabLayout.newTab();
        two = mTabLayout.newTab();
        three = mTabLayout.newTab();
        four = mTabLayout.newTab();
        one.setText(mTitles[0]);
        two.setText(mTitles[1]);
        three.setText(mTitles[2]);
        four.setText(mTitles[3]);
        mTabLayout.addTab(one);
        mTabLayout.addTab(two);
        mTabLayout.addTab(three);
        mTabLayout.addTab(four);
        // The adapter is set before setupWithViewPager and setCurrentItem, since both work from
        // its pages.
        mViewPager.setAdapter(mDiscoverFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(mPostio);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (null != mViewPager) {
                    // Switches pages without a smooth scroll; the null check covers mViewPager
                    // being nulled by unbind in onDestroy.
                    mViewPager.setCurrentItem(tab.getPosition(), false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getResurt");
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched on every resume, so they refresh after returning from another screen.
        getInterViewCount();
    }
    /**
     * Requests the first page of 15 entries with type 12, the stored token and the device ids as
     * client_id, then writes the four counts into mTitles and the tabs.
     */
    private void getInterViewCount() {
        TaskHelper mOmsInterViewInfoList = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://life-api.service.example/api/v5/interview/findInterviewInfoByUser").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("limit", "15");
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(InterviewScheduleActivity.this, "token"));
        uriBuilder.appendQueryParameter("page", "1");
        uriBuilder.appendQueryParameter("type", "12");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        Log.d("interview==",String.valueOf(uriBuilder.build().getPath()));
        mOmsInterViewInfoList.setTask(new GetResurtTask(InterviewScheduleActivity.this, uriBuilder));
        mOmsInterViewInfoList.setCallback(new Callback<OmsInterViewInfoList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int counter, long readed, long length, Object context) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, OmsInterViewInfoList data, String context) {
                switch (code) {
                    case SUCESS:
                        // Each title becomes label, newline, count; for example, an interview
                        // count of 3 puts 3 under the wait_interview label on the first tab. The
                        // adapter is notified so its page titles follow.
                        mTitles[0] = Res.getString(R.string.wait_interview)+"\n" + data.getInterviewCount();
                        mTitles[1] = Res.getString(R.string.has_interview)+"\n" + data.getEntryCount();
                        mTitles[2] = Res.getString(R.string.wait_comments)+"\n" + data.getCommentCount();
                        mTitles[3] = Res.getString(R.string.has_colose)+"\n" + data.getOverCount();
                        one.setText(mTitles[0]);
                        two.setText(mTitles[1]);
                        three.setText(mTitles[2]);
                        four.setText(mTitles[3]);
                        mDiscoverFragmentAdapter.notifyDataSetChanged();
                        break;
                    case FAIL:
                    case EXCEPTION:
                        // FAIL and EXCEPTION reset every count to 0; any other code leaves the
                        // titles as they were.
                        mTitles[0] = Res.getString(R.string.wait_interview)+"\n0";
                        mTitles[1] = Res.getString(R.string.has_interview)+"\n0";
                        mTitles[2] = Res.getString(R.string.wait_comments)+"\n0";
                        mTitles[3] = Res.getString(R.string.has_colose)+"\n0";
                        one.setText(mTitles[0]);
                        two.setText(mTitles[1]);
                        three.setText(mTitles[2]);
                        four.setText(mTitles[3]);
                        mDiscoverFragmentAdapter.notifyDataSetChanged();
                        break;
                }
            }

        });
        mOmsInterViewInfoList.execute();
    }

    /**
     * Request values for the second check in refreshData, paired as login and bind.
     */
    private static final int mBestjobLoginValue = 199223222;
    private static final int mBestBindvalue = 421345234;
    private static final int mBaindValue = 90123345;

    @Subscribe
    public void refreshData(RefreshUrl mUrl) {
        Log.d("usere----", mUrl.getmValue() + "");
        // Each pair of cases matches the two values passed to IsLoginAndBindPhone.isLoginOrBind
        // for that check; only a true result opens the follow-up screen, the web page tagged
        // userSinge or BestJobActivity.
        switch (mUrl.getmValue()) {
            case mLoginValue:
            case mBaindValue:
                if (IsLoginAndBindPhone.isLoginOrBind(true, InterviewScheduleActivity.this, mLoginValue, mBaindValue)) {
                    CircledoingActivity.newIntance(InterviewScheduleActivity.this, "http://erpservice.partner.example:8080/ResumeWeChat/Resume/EnterpriseCode", "","userSinge");
                }
                break;
            case mBestjobLoginValue:
            case mBestBindvalue:

                if (IsLoginAndBindPhone.isLoginOrBind(true, this, mBestjobLoginValue, mBestBindvalue)) {
                    startActivity (new Intent(this,BestJobActivity.class));
                }
                break;

        }
    }
}
