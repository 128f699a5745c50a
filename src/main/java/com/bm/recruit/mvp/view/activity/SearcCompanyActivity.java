/*
 * Lets the user search enterprises by keyword and pick one, or skip straight to the home screen.
 * The "index" extra chooses the hint, the empty-view text and which server path is searched.
 * onCreate builds the views, then the list helper that needs them, then runs an empty-keyword
 * search through that helper. The go-home button on the empty view changes the user's status and
 * opens HomeAlexLazzyActivity whether the request succeeds or fails. setCompanyName publishes a
 * chosen company over EventBus.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.SearchCompanyListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.data.IsShowCompanyUI;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.SearchCompanyDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索公司界面
 */

public class SearcCompanyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searc_company);
        index = getIntent().getStringExtra("index");
        // The order matters. initEvents reads views set by initView, and initEvent needs the
        // mMVCHepler that initEvents creates. initEvent("") then loads results with an empty
        // keyword.
        initView();
        initEvents();
        initEvent("");
        initImm();

    }

    /**
     * mEmptyView holds the go-home button and is used only when index is empty. mEmptyViews
     * carries tv_content, whose text initEvents sets according to index.
     */
    private View mEmptyView,mEmptyViews;
    private MVCHelper<List<EnterpriseItem>> mMVCHepler;
    private TextView mTvCancle, mTvSearchCompany, mTvEmptyContent;
    private RecyclerView mRecNearCpmoany;
    private List<EnterpriseItem> mEnterpriseItems;
    private EditTextWithDelete mEdtCompany;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private SearchCompanyListAdapter mSearchCompanyListAdapter;


    //软键盘的使用
    private InputMethodManager mImm;
    private String index;
    private Button mBtnGoHome;


    /**
     * Fetches the input method service once and keeps it. Both onCreate and hideSoftInput call
     * this, so the manager exists whichever runs first.
     */
    private void initImm() {
        if (mImm == null) {
            mImm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
        }
    }

    private void initView() {
        // Inflated with a null parent, so these views stay detached until they are handed to the
        // load views in initEvents.
        mEmptyView = LayoutInflater.from(this).inflate(R.layout.empty_search_company, null);
        mEmptyViews = LayoutInflater.from(this).inflate(R.layout.empty_search_company_s, null);
        mTvEmptyContent=(TextView) mEmptyViews.findViewById(R.id.tv_content);
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvSearchCompany = (TextView) findViewById(R.id.tv_search_company);
        mRecNearCpmoany = (RecyclerView) findViewById(R.id.rec_near_company);
        mEdtCompany = (EditTextWithDelete) findViewById(R.id.edt_search_company);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecNearCpmoany.setLayoutManager(linearLayoutManager);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        mBtnGoHome = (Button) mEmptyView.findViewById(R.id.btn_go_home);
        mBtnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends "-1" as the status in the identity-change request. Its callback then opens
                // the home activity.
                upDataUserIdentity("-1");
            }
        });
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(SearcCompanyActivity.this, "guide_joincorp_quxiao");
                finish();
            }
        });

        // Index "120", "110", "100", "111" or "130" gets the company-name hint; any other value
        // gets the job-name hint.
        if (index.equals("120") || index.equals("110") || index.equals("100") || index.equals("111") || index.equals("130")) {
            mEdtCompany.setHint(Res.getString(R.string.please_input_comoany_name));

        } else {
            mEdtCompany.setHint(Res.getString(R.string.please_input_job_name));
        }
        mEdtCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search, using the raw text.
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    initEvent(mEdtCompany.getText().toString());
                }
                return false;
            }
        });


    }

    private void hideSoftInput() {
        if (getWindow().getDecorView() != null) {
            initImm();
            mImm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

    }

    private void initEvents() {
        mEnterpriseItems = new ArrayList<>();
        // The adapter gets the empty list and index. It is attached to mMVCHepler at the end of
        // this method.
        mSearchCompanyListAdapter = new SearchCompanyListAdapter(this, mEnterpriseItems,index);

        // With no index, the empty view with the go-home button is shown. For "120", "110", "111"
        // or "130", the second empty view says no company was found. Any other index uses that
        // same view with the not-found-your-company text. Both non-empty branches build the helper
        // the same way.
        if (TextUtils.isEmpty(index)) {
            mMVCHepler = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(mEmptyView), new BasicLoadMoreView());
        } else {
            if (index.equals("120") || index.equals("110") || index.equals("111") || index.equals("130")) {
                mTvEmptyContent.setText(Res.getString(R.string.notfound_company));
                mMVCHepler = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(mEmptyViews), new BasicLoadMoreView());
                Log.d("index=====", index+"11111111");
            } else {
                mTvEmptyContent.setText(Res.getString(R.string.not_found_you_company));
                mMVCHepler = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(mEmptyViews), new BasicLoadMoreView());

            }
        }


        mMVCHepler.setAdapter(mSearchCompanyListAdapter);


    }

    private void initEvent(String name) {
        // An empty index, or "120", "110", "111" or "130", searches the keyword enterprise path.
        // Every other index, "100" included, searches the loan enterprise path. Both branches hide
        // mTvSearchCompany.
        if (TextUtils.isEmpty(index) || index.equals(String.valueOf(120)) || index.equals("110") || index.equals("111") || index.equals("130")) {
            mTvSearchCompany.setVisibility(View.GONE);

            mMVCHepler.setDataSource(new SearchCompanyDataSource(SearcCompanyActivity.this, "searchCompany", name, "https://api.recruit-service.example/api/v5/enterprise/findByKeyword"));
        } else {
            mTvSearchCompany.setVisibility(View.GONE);
            mMVCHepler.setDataSource(new SearchCompanyDataSource(SearcCompanyActivity.this, "searchCompany", name, "https://api.recruit-service.example/api/v5/loan/findLoanEnterprise"));
        }
        // refresh runs the query with the source just set. Each keyboard search therefore replaces
        // the source and reloads.
        mMVCHepler.refresh();

    }

    /**
     * 修改用户身份 是立即找工作的还是已上班
     */

    private void upDataUserIdentity(String content) {
        // Sends a POST with the app key, device id, status value and stored token, and delivers
        // the result to mUpDataUserIdentityCallback.
        TaskHelper upDataUserIdentityTask = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit-service.example/api/v3/account/changeWorkingLife").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(this));
        builder.appendQueryParameter("status", content);
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        upDataUserIdentityTask.setTask(new BasicRequestTask(builder, Request.Method.POST));
        upDataUserIdentityTask.setCallback(mUpDataUserIdentityCallback);
        upDataUserIdentityTask.execute();

    }


    /**
     * 修改用户身份回调
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> mUpDataUserIdentityCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int precent, long count, long currentCount, Object value) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String resultString) {
            switch (code) {
                // On success, the event is posted before the home screen opens. The stored
                // joined-company name and id are then cleared to empty strings.
                case SUCESS:
                    EventBus.getDefault().post(new IsShowCompanyUI(1, ""));//立即找工作
                    startActivity(new Intent(SearcCompanyActivity.this, HomeAlexLazzyActivity.class));
                    AbSharedUtil.putString(SearcCompanyActivity.this,"USERJOINCOMPANYNAME","");
                    AbSharedUtil.putString(SearcCompanyActivity.this,"USERJOINCOMPANYID","");

                    break;
                case EXCEPTION:
                // A failed or thrown request shows a network-failure toast and leaves the stored
                // company values unchanged.
                case FAIL: {
                    ToastUtil(Res.getString(R.string.networkfailure));
                    //如果失败跳到立即找工作
                    startActivity(new Intent(SearcCompanyActivity.this, HomeAlexLazzyActivity.class));
                }
                break;

            }
        }
    };


    public static void newIntance(Context context, String index) {
        // context must be an Activity, since it is cast for startActivityForResult. The result
        // comes back with request code 120.
        Intent intent = new Intent(context, SearcCompanyActivity.class);
        intent.putExtra("index", index);
        ((Activity) context).startActivityForResult(intent, 120);
    }

    /**
     * 选择公司或者职位传递数据
     */
    public void setCompanyName(String directionName, String id) {
        // Posts the chosen company twice. First as CompanyData, tagged with type 100001 only when
        // index is "111", then as IsShowCompanyUI(2, name).
        CompanyData data = new CompanyData(directionName, id);
        if (!TextUtils.isEmpty(index)&&TextUtils.equals("111",index)){
           data.setType(100001);
        }
        EventBus.getDefault().post(data);
        EventBus.getDefault().post(new IsShowCompanyUI(2, directionName));
        Log.d("companyName", directionName);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Page "guide_joincorp" starts here and ends in onPause, which brackets each visible
        // period.
        super.onResume();
        MobclickAgent.onPageStart("guide_joincorp"); //统计页面
        MobclickAgent.onResume(this);          //统计时长


    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("guide_joincorp"); // 保证 onPageEnd 在 onPause 之前调用
        // 友盟统计方法时长
        MobclickAgent.onPause(this);
    }


}
