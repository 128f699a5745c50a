/*
 * Settings screen for message notifications. It binds five switch toggles and a blacklist row from
 * the layout, and makes the activity itself the checked-change and click listener for all of them.
 * Tapping the blacklist row opens the blacklist screen, and the toolbar's back arrow finishes the
 * activity. Each switch change is reported to the VdsAgent tracking hook and then matched by
 * identity against the bound fields.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.witgets.switchbutton.SwitchButton;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 消息设置页面
 */
public class MessageSrttingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private Toolbar toolbar;
    private SwitchButton sw_be_commentd;//被评论
    private SwitchButton sw_be_prised;//被赞
    private SwitchButton sw_myfriends_message;//好友动态
    private SwitchButton sw_inform;//通知
    private SwitchButton sw_nodisturb;//免打扰
    private RelativeLayout rl_black_manager;//黑名单列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_srtting);

        initView();
    }

    /**
     * Runs from onCreate after setContentView, because every findViewById here needs the inflated
     * layout. The listeners are attached only after all views are bound.
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        sw_be_commentd= (SwitchButton) findViewById(R.id.sw_be_commentd);
        sw_be_prised= (SwitchButton) findViewById(R.id.sw_be_prised);

        sw_myfriends_message= (SwitchButton) findViewById(R.id.sw_myfriends_message);
        sw_inform= (SwitchButton) findViewById(R.id.sw_inform);
        sw_nodisturb= (SwitchButton) findViewById(R.id.sw_nodisturb);
        rl_black_manager= (RelativeLayout) findViewById(R.id.rl_black_manager);

        sw_be_commentd.setOnCheckedChangeListener(this);
        sw_be_prised.setOnCheckedChangeListener(this);
        sw_myfriends_message.setOnCheckedChangeListener(this);
        sw_inform.setOnCheckedChangeListener(this);
        sw_nodisturb.setOnCheckedChangeListener(this);
        rl_black_manager.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Buttons are compared by reference, so only the five switches registered in initView can
        // match a branch.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        if(buttonView==sw_be_commentd){

        }else if(buttonView==sw_be_prised){

        }else if(buttonView==sw_inform){

        }else if(buttonView==sw_nodisturb){

        }else if(buttonView==sw_myfriends_message){

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only rl_black_manager has this activity as its click listener, so it is the only id
        // handled here.
        switch (v.getId()){
            case R.id.rl_black_manager://黑名单列表
                // The tap is ignored whenever CommonUtils.isFastDoubleClick() returns true;
                // otherwise UserBlackListActivity is started with a plain Intent.
                if (CommonUtils.isFastDoubleClick())
                    return;
                Intent intent=new Intent(MessageSrttingActivity.this, UserBlackListActivity.class);
                startActivity(intent);
                break;
        }
    }


}
