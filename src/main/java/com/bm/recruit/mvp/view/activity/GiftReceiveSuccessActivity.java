/*
 * Confirms a received gift by showing the gift name and image from the UseWelfarePackageCode extra
 * and playing the tip animation on a centered square image. Tapping the look-gift text opens
 * GiftDetailActivity for the same gift and closes this screen; tapping the background frame just
 * closes it.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.UseWelfarePackageCode;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;

/**
 * 礼品领取成功页面
 */
public class GiftReceiveSuccessActivity extends Activity implements View.OnClickListener {
    private static String DATA = "DATA";

    private SelectableRoundedImageView img_content;

    private TextView tv_content, tv_look_gift;

    private UseWelfarePackageCode data;


    private FrameLayout fram_parent;



    private ImageView img_scuess;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_receive_success);
        // Read from the intent on every create, so a recreated screen keeps the gift too.
        data = (UseWelfarePackageCode) getIntent().getSerializableExtra(DATA);
        initView();
    }

    private void initView() {
        img_content = findViewById(R.id.img_content);
        img_scuess = findViewById(R.id.img_gif);
        fram_parent=findViewById(R.id.fram_parent);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //屏幕宽度加200作为图片边长
        int width = wm.getDefaultDisplay().getWidth()+200;
        FrameLayout.LayoutParams linearParams = new PtrFrameLayout.LayoutParams(width,width); //图片的布局参数
        linearParams.gravity= Gravity.CENTER;
        img_scuess.setLayoutParams(linearParams);
        tv_content = findViewById(R.id.tv_content);
        tv_look_gift = findViewById(R.id.tv_look_gift);
        // Without gift data, the text and image keep their layout defaults.
        if (data != null) {
            tv_content.setText(data.getWelfarePackageName());
            Glide.with(this).load(data.packageImage).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
        }
        tv_look_gift.setOnClickListener(this);
        //引用动画效果
        Animation mAnimation = AnimationUtils.loadAnimation(this,R.anim.tip);
        //匀速插值
        mAnimation.setInterpolator(new LinearInterpolator());
        //启动
        img_scuess.startAnimation(mAnimation);
        fram_parent.setOnClickListener(this);
    }

    /**
     * Passes the gift as the DATA extra that onCreate reads back.
     */
    public static void newIntance(Context context, UseWelfarePackageCode code) {
        Intent intent = new Intent(context, GiftReceiveSuccessActivity.class);
        intent.putExtra(DATA, code);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only these two ids are handled; fram_parent is the last case, so its missing break
        // changes nothing.
        switch (v.getId()) {
            case R.id.tv_look_gift:
                // The same gift object is forwarded, so the detail screen opens with its name,
                // image and validity already filled.
                GiftDetailActivity.newIntance(this, data);
                finish();
                break;
            case R.id.fram_parent:
                finish();
        }
    }
}
