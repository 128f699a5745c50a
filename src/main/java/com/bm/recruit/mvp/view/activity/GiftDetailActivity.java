/*
 * Shows the detail of one welfare package that arrives as a serialized UseWelfarePackageCode,
 * restored from the saved state when the activity is recreated. initView fills the name, image and
 * a date-only validity line from that object. getWelfareCode then asks the server for the
 * package's codes using its code. The reply fills the code list, the package content and a
 * quantity; it rewrites validity and image only when no package object was passed in. Umeng page
 * tracking runs between onResume and onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.WelfareDetailAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.UseWelfarePackageCode;
import com.bm.recruit.mvp.model.enties.WelfareCode;
import com.bm.recruit.mvp.model.task.GetWelfareCodeTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.SyLinearLayoutManager;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

/**
 * 优惠详情
 */
public class GiftDetailActivity extends BaseActivity {
    /**
     * Key shared by newIntance, onCreate and onSaveInstanceState for the package object.
     */
    private static String DATA = "DATA";
    private UseWelfarePackageCode data;
    private TextView tv_gift_detail, tv_gift_name, tv_gift_numbers, tv_validity;
    private SelectableRoundedImageView img_content;
    private RecyclerView rec_gift_content;
    private RelativeLayout mRLBack;
    private WelfareDetailAdapter welfareDetailAdapter;

    private static String getGiftDetail = "getGiftDetail";

    /**
     * Only SUCESS is handled; other codes leave the screen as initView drew it.
     */
    com.bm.recruit.mvp.task.Callback<WelfareCode, String> welfareCodeStringCallback = new com.bm.recruit.mvp.task.Callback<WelfareCode, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, WelfareCode result, String KEY) {
            switch (code) {
                case SUCESS:
                    if (result != null) {
                        // With no codes in data, the list is hidden instead of being given an
                        // empty adapter.
                        if (result.data != null && result.data.length > 0) {
                            welfareDetailAdapter = new WelfareDetailAdapter(GiftDetailActivity.this, result.data);
                            rec_gift_content.setAdapter(welfareDetailAdapter);
                        } else {
                            rec_gift_content.setVisibility(View.GONE);
                        }
                        tv_gift_detail.setText(result.entity.getPackageContent());
                        // The quantity shows one piece whatever the reply contains.
                        tv_gift_numbers.setText("1 份");
                        // Repeats initView's validity and image setup from the server entity, but
                        // with minute precision instead of date only.
                        if (data == null) {
                            if (TextUtils.isEmpty(result.entity.getExpiredTime())) {
                                tv_validity.setText(String.format(Res.getString(R.string.tv_validity_one), Res.getString(R.string.plperiod)));
                            } else {
                                // Both times go through Long.parseLong, so a non-numeric value
                                // throws NumberFormatException inside the callback.
                                tv_validity.setText(String.format(Res.getString(R.string.tv_validity), CommonUtils.getStringByFormat(Long.parseLong(result.entity.getCreateTime()), "yyyy-MM-dd HH:mm"), CommonUtils.getStringByFormat(Long.parseLong(result.entity.getExpiredTime()), "yyyy-MM-dd HH:mm")));
                            }
                            Glide.with(GiftDetailActivity.this).load(result.entity.packageImage).error(R.mipmap.icon_default_avatar).into(img_content);
                        }
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long speed, long totalSize, Object data) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        // A saved bundle takes precedence over the intent, so a recreated screen keeps the object
        // stored by onSaveInstanceState.
        if (savedInstanceState != null) {
            data = (UseWelfarePackageCode) savedInstanceState.getSerializable(DATA);
        } else {
            data = (UseWelfarePackageCode) getIntent().getSerializableExtra(DATA);
        }
        initView();
        getWelfareCode();
    }

    private void initView() {
        mRLBack = (RelativeLayout) findViewById(R.id.rl_back);
        rec_gift_content = (RecyclerView) findViewById(R.id.rec_gift_content);
        tv_gift_detail = (TextView) findViewById(R.id.tv_gift_detail);
        tv_gift_name = (TextView) findViewById(R.id.tv_gift_name);
        tv_gift_numbers = (TextView) findViewById(R.id.tv_gift_numbers);
        tv_validity = (TextView) findViewById(R.id.tv_validity);
        img_content = (SelectableRoundedImageView) findViewById(R.id.img_content);
        mRLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs only when CommonUtil.isFastDoubleClick returns false.
                if (!CommonUtil.isFastDoubleClick()) {
                    finish();
                }
            }
        });
        SyLinearLayoutManager mManager = new SyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_gift_content.setLayoutManager(mManager);
        if (data != null) {
            Glide.with(this).load(data.packageImage).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
            tv_gift_name.setText(data.getWelfarePackageName());
            // With no expiry time, the one-value validity text is filled with the plperiod string.
            // Otherwise the create and expiry times are formatted as yyyy-MM-dd into the two-value
            // text.
            if (TextUtils.isEmpty(data.getExpiredTime())) {
                tv_validity.setText(String.format(Res.getString(R.string.tv_validity_one), Res.getString(R.string.plperiod)));
            } else {
                tv_validity.setText(String.format(Res.getString(R.string.tv_validity), CommonUtils.getStringByFormat(Long.parseLong(data.getCreateTime()), "yyyy-MM-dd"), CommonUtils.getStringByFormat(Long.parseLong(data.getExpiredTime()), "yyyy-MM-dd")));
            }
        }
    }

    /**
     * Starts the screen with the package object as the DATA extra, which onCreate reads back.
     */
    public static void newIntance(Context context, UseWelfarePackageCode code) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra(DATA, code);
        context.startActivity(intent);
    }

    private void getWelfareCode() {
        TaskHelper<WelfareCode, String> taskHelper = new TaskHelper<>();
        // data.getCode() selects which package's codes to fetch, so data must be set before this
        // runs.
        GetWelfareCodeTask task = new GetWelfareCodeTask(this, getGiftDetail, data.getCode());
        taskHelper.setTask(task);
        taskHelper.setCallback(welfareCodeStringCallback);
        taskHelper.execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(DATA, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("other_rewardetail"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("other_rewardetail");
        MobclickAgent.onPause(this);
    }
}
