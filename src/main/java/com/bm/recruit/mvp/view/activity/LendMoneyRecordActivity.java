/*
 * Shows the user's borrow-order records in a vertical list that is loaded once per creation of the
 * screen. onCreate inflates the layout, initView wires the toolbar, the empty-state text and the
 * RecyclerView with its adapter, and getLendRecordList then runs a task whose callback fills the
 * adapter, switches to the empty-state text or shows a network-error toast. onResume and onPause
 * report the page start and end to Umeng analytics.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.LendMoneyRecordAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BankBorrowOrder;
import com.bm.recruit.mvp.model.task.GetLendRecordListTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Describe: 借款记录 Activity
 */

public class LendMoneyRecordActivity extends BaseActivity {

    private Toolbar mToolbar;
    private RecyclerView mRecLendMoneyRecord;
    private LendMoneyRecordAdapter mLendMoneyRecordAdapter;
    private TextView mTvNoRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lend_money_record);
        // Must run before the load, because the task callback writes to the adapter and both views
        // set here; reversing the order could reach them while still null.
        initView();
        getLendRecordList();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mTvNoRecord = (TextView) findViewById(R.id.tv_no_record);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before finish closes the screen.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mRecLendMoneyRecord = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecLendMoneyRecord.setLayoutManager(linearLayoutManager);
        mLendMoneyRecordAdapter = new LendMoneyRecordAdapter(LendMoneyRecordActivity.this);
        mRecLendMoneyRecord.setAdapter(mLendMoneyRecordAdapter);
    }

    private void getLendRecordList(){
        TaskHelper<List<BankBorrowOrder>, String> taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetLendRecordListTask(this, "getlendRecord"));
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<List<BankBorrowOrder>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, List<BankBorrowOrder> value, String info) {
                switch (code) {
                    case SUCESS:
                        // A null list and an empty list both lead to the empty-state text and hide
                        // the list; a list of three orders instead goes to the adapter and the
                        // text stays hidden.
                        if (value != null&& !value.isEmpty()){
                            mLendMoneyRecordAdapter.addLendRecordList(value);
                        }else{
                            mTvNoRecord.setVisibility(View.VISIBLE);
                            mRecLendMoneyRecord.setVisibility(View.GONE);
                        }
                        break;
                    // Failure and exception share one branch: only a toast appears, neither the
                    // exception nor info is read, and the list stays empty without the empty-state
                    // text. Codes other than these three do nothing.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }
        });
        // Runs only after both the task and the callback are set, so the result has a receiver.
        taskHelper.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one ended in onPause so that Umeng pairs the visit.
        MobclickAgent.onPageStart("loan_recordlist");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("loan_recordlist");
        MobclickAgent.onPause(this);
    }
}
