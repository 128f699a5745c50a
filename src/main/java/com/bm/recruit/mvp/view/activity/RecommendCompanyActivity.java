/*
 * Lists companies that match a label, one page of at most 15 at a time, from the findByLabel
 * endpoint. The label comes from newInstance's intent extra, or from the saved bundle after
 * recreation. "Change" advances mPage and reloads the list. "Follow" sends the ids of every
 * company on screen to batchFollow; on success it also advances the page and loads the next batch.
 * mEnterPriseItem is refilled in place by the load callback, and the adapter is then notified.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.RecommendCompanyAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.GetEnterPriseListDataTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class RecommendCompanyActivity extends BaseActivity {
    @Bind(R.id.tv_change_one) TextView tvChangeOne;
    @Bind(R.id.lin_change_one) LinearLayout linChangeOne;
    @Bind(R.id.btn_attarch) Button btnAttarch;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.img_back) ImageView img_back;
    @Bind(R.id.rl_back) RelativeLayout mRlBack;
    /**
     * One key serves as both the intent extra name and the saved-bundle key for the label.
     */
    private  static  String LABELS="LABELS";
    private String mLabes;
    /**
     * One-based page number. It only ever increases, through the change button or a successful
     * follow.
     */
    private  int mPage=1;
    private String MPAGE="MAPGE";
    private MVCHelper<List<EnterpriseItem>> getRecommendCompanyHelper;
    private List<EnterpriseItem> mEnterPriseItem;
    private RecommendCompanyAdapter mRecommendCompanyAdapter;
    private Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v5/enterprise/findByLabel").buildUpon();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_company);
        if (savedInstanceState==null){
            mLabes = getIntent().getStringExtra(LABELS);
        }else {
            mLabes = savedInstanceState.getString(LABELS);
        }
        // Must run after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RecommendCompanyActivity.this.finish();
            }
        });
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                RecommendCompanyActivity.this.finish();
            }
        });
        // The adapter is built from this list, and the load callback clears and refills it rather
        // than replacing it.
        mEnterPriseItem = new ArrayList<>();
        builder = Uri.parse("https://api.recruit.example/api/v5/enterprise/findByLabel").buildUpon();;
        mRecommendCompanyAdapter = new RecommendCompanyAdapter(this,mEnterPriseItem);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mRecommendCompanyAdapter);
        // The first page (mPage = 1) loads as soon as the screen is set up.
        findConpanyByLabel(mLabes,mPage);
        tvChangeOne.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The page is raised before the request and has no upper bound. A page past the
                // end returns no companies, which empties the list and shows a toast.
                mPage++;
                findConpanyByLabel(mLabes,mPage);
            }
        });
//        获取到要关注的ids
        btnAttarch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Returns early when CommonUtil.isFastDoubleClick() reports true, so a rapid
                // second tap sends no follow request.
                if (CommonUtil.isFastDoubleClick()){
                    return;
                }
                ids = "";
                // Loops to the adapter's data size but reads ids from mEnterPriseItem, which the
                // load callback keeps matching what is shown. Example: ids 5, 8 and 9 give
                // "5,8,9," with a trailing comma.
                if (mRecommendCompanyAdapter.getData()!=null &&!mRecommendCompanyAdapter.getData().isEmpty()){
                    for (int i=0;i<mRecommendCompanyAdapter.getData().size();i++){
                        ids +=mEnterPriseItem.get(i).getId()+",";
                    }
                }
                // ids is rebuilt on each tap from the companies currently shown.
                if (!TextUtils.isEmpty(ids)){
                    // With no companies shown, ids stays empty and no request is made.
                    batchFollow(ids);
                }
            }
        });
    }
    /**
     * Comma-separated id string for the follow request, rebuilt on every tap.
     */
    private  String ids="";
    /**
     * Starts this screen with the label stored under LABELS, where onCreate reads it back.
     */
    public static void newInstance(Context context,String label){
        Intent intent = new Intent(context,RecommendCompanyActivity.class);
        intent.putExtra(LABELS,label);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(LABELS,mLabes);
        outState.putInt(MPAGE,mPage);
    }
     /*
        获取推荐企业列表
         */
    private void findConpanyByLabel(final String labels, final int page) {
        TaskHelper<List<EnterpriseItem>, String> getEnterPriseListHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v5/enterprise/findByLabel").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(RecommendCompanyActivity.this));//使用设备唯一标识作为clientid
        builder.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));//token登录用户凭证
        builder.appendQueryParameter("baidu_city_id",AbSharedUtil.getString(this,"CITYCODE"));
        builder.appendQueryParameter("page", page+"");
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("label", labels);
        getEnterPriseListHelper.setTask(new GetEnterPriseListDataTask(this, builder));
        getEnterPriseListHelper.setCallback(new Callback<List<EnterpriseItem>, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object flag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, List<EnterpriseItem> enterpriseItems, String data) {
                switch (code) {
                    case SUCESS:
                        // A non-empty page replaces the shown companies and gives the follow
                        // button its theme background.
                        if (enterpriseItems!=null && !enterpriseItems.isEmpty()){
                            mEnterPriseItem.clear();
                            mEnterPriseItem.addAll(enterpriseItems);
                            mRecommendCompanyAdapter.notifyDataSetChanged();
                            btnAttarch.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));
                        }else {
                                mEnterPriseItem.clear();
                                if (enterpriseItems != null) {
                                    mEnterPriseItem.addAll(enterpriseItems);
                                }
                                mRecommendCompanyAdapter.notifyDataSetChanged();
                                Toast toast = Toast.makeText(RecommendCompanyActivity.this,"没有最新的推荐企业",Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                btnAttarch.setBackground(Res.getDrawable(R.drawable.btn_cancel_bj));
                        }
                        break;
                    // EXCEPTION and FAIL change nothing, so the previous page stays on screen.
                    case EXCEPTION:
                        break;
                    case FAIL:
                        break;
                }
            }
        });
        getEnterPriseListHelper.execute();
    }

    /*
批量关注推荐企业
 */
    private  void batchFollow(String companyids){
        TaskHelper<BasicRequestResult, String> batchFollowrHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v4/enterprise/batchFollow").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("ids",companyids);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));//使用设备唯一标识作为clientid
        builder.appendQueryParameter("token",AbSharedUtil.getString(this,"token"));//token登录用户凭证
        batchFollowrHelper.setTask(new RequestBasicTask(this, "batchFollow", builder, Request.Method.POST));
        batchFollowrHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object flag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String data) {
                switch (code) {

                    case SUCESS:
                        // Advances past the followed batch, the same as the change button.
                        mPage++;
                        findConpanyByLabel(mLabes,mPage);
                        break;
                    // Both failure codes show the network-failure message and leave the page
                    // number unchanged.
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }
            }
        });
        batchFollowrHelper.execute();
    }
}
