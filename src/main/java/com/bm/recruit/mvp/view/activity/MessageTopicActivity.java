/*
 * Shows realtime message notices in a pull-to-refresh list and lets the user clear all of them.
 * onCreate builds the views in initView, then initEvent wires a RecyclerView adapter and a
 * GetMessageTopicboxDataSource into an MVCUltraHelper, which starts the first load at once.
 * Tapping the clear control in the toolbar opens a confirmation dialog. Its positive button calls
 * emptyMessage, which posts a clear request; on success the adapter is emptied and the helper
 * reloads. onResume and onPause report page start and page end to MobclickAgent as a pair.
 */
package com.bm.recruit.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.bm.recruit.R;
import com.bm.recruit.adapter.MessageTopicAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.GetMessageTopicboxDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.RealtimeMessage;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知
 */
public class MessageTopicActivity extends BaseActivity implements ISimpleDialogListener  {
    private static final String Tag = "getRealtime";
    private LinearLayout lin_empty_message;
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private List<RealtimeMessage> realtimeMessages;
    private MessageTopicAdapter messageTopicAdapter;
    /**
     * Public, and null until initEvent assigns it during onCreate.
     */
    public MVCHelper<List<RealtimeMessage>> realtTimeMessageHelper;
    private static final String TagEmpty = "TagEmpty";
    private TextView tv_empty_boject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_topic);

        initView();
        initEvent();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // lin_empty_message is looked up inside the toolbar rather than the whole content view, so
        // the layout must place it within R.id.toolbar.
        lin_empty_message = (LinearLayout) toolbar.findViewById(R.id.lin_empty_message);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        lin_empty_message.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The confirmation dialog is built only when CommonUtils.isFastDoubleClick()
                // returns false.
                if (!CommonUtils.isFastDoubleClick()){
                    // This activity implements ISimpleDialogListener, and its
                    // onPositiveButtonClicked runs emptyMessage without comparing the request code
                    // set here.
                    SimpleDialogFragment.createBuilder(MessageTopicActivity.this, getSupportFragmentManager())
                            .setTitle(Res.getString(R.string.prompt))
                            .setMessage(Res.getString(R.string.are_you_sure))
                            .setPositiveButtonText(Res.getString(R.string.ok))
                            .setNegativeButtonText(Res.getString(R.string.cancel))
                            .setRequestCode(11111)
                            .show();
                }


            }
        });

        // Inflated without a parent, given the no_status text, and handed to BasicLoadView in
        // initEvent.
        emptyView = LayoutInflater.from(this)
                .inflate(R.layout.empty_object_view, null);
        tv_empty_boject= (TextView) emptyView.findViewById(R.id.tv_empty_boject);
        tv_empty_boject.setText(Res.getString(R.string.no_status));
        // headview
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(lp);
        // The top padding of 15 dp and bottom padding of 10 dp are converted to pixels with
        // DensityUtil.dip2px before they are applied.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        // The header is set as the frame's header view and also added as a UI handler, and it
        // keeps a reference back to the frame through setPtrFrameLayout.
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
    }
    /**
     * Must run after initView, since it hands mPtrFrameLayout, emptyView and the adapter to the
     * helper. The refresh() at the end starts the first load.
     */
    private void initEvent() {
        LinearLayoutManager lln = new LinearLayoutManager(MessageTopicActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lln);
        // This list is given to the adapter at construction; it starts empty and this class does
        // not touch it again.
        realtimeMessages=new ArrayList<>();
        messageTopicAdapter=new MessageTopicAdapter(MessageTopicActivity.this,realtimeMessages);
        realtTimeMessageHelper=new MVCUltraHelper<>(mPtrFrameLayout,new BasicLoadView(emptyView),new BasicLoadMoreView());
        realtTimeMessageHelper.setAdapter(messageTopicAdapter);
        realtTimeMessageHelper.setDataSource(new GetMessageTopicboxDataSource(MessageTopicActivity.this,"getRealtime"));
        realtTimeMessageHelper.refresh();
    }

    private void emptyMessage(){
        // A fresh TaskHelper is made for each clear request, so every confirmation runs its own
        // task that reports to emptyMessageCallback.
        final TaskHelper<BasicRequestResult, String> taskTaskHelper = new TaskHelper<>();
        // The query carries the app key, the device ids from UserUtils and the token stored in
        // AbSharedUtil under "token". The request is sent as POST with TagEmpty as its tag.
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/realtimeMessage/empty").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(MessageTopicActivity.this, "token"));
        taskTaskHelper.setTask(new RequestBasicTask(MessageTopicActivity.this, TagEmpty, uriBuilder, Request.Method.POST));
        taskTaskHelper.setCallback(emptyMessageCallback);
        taskTaskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> emptyMessageCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            // EXCEPTION and FAIL both show the network failure toast. On SUCESS the adapter list
            // is cleared first and refresh() then reloads from the data source, so the removed
            // items are not shown while the reload runs.
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    messageTopicAdapter.emptyList();
                    realtTimeMessageHelper.refresh();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same shequ_tongzhi key, so each visit is
        // counted from resume to pause.
        MobclickAgent.onPageStart(MobEventConstant.shequ_tongzhi);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_tongzhi);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        emptyMessage();
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }
}
