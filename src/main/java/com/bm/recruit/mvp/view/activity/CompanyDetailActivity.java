/*
 * Shows a static text page whose toolbar title and body string come from two intent extras, NAME
 * and NAMEID. newInatance builds that intent from a title and an id string. onCreate reads both
 * before the view is set up, and a switch on the id picks the string resource. Only ids "1" and
 * "2" also set the analytics page name, which is used in onResume and onPause.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

public class CompanyDetailActivity extends BaseActivity {
    private TextView tv_toolbar_title;
    private Toolbar toolbar;
    private TextView tv_aggrement;
    private final static String NAME="NAME";
    private final static String NAMEID="NAMEID";
    private String deteil;
    private String name;
    private String nameid;
    /**
     * Analytics page names, assigned to deteil for ids "2" and "1" respectively.
     */
    private static String companx="sys_useragreement";
    private static String companydateli="sys_companyinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        name=getIntent().getStringExtra(NAME);
        // NAMEID must be present, since the switch on a String in initView throws
        // NullPointerException for null.
        nameid=getIntent().getStringExtra(NAMEID);
        initView();
    }
    private void initView() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_toolbar_title = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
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
        tv_aggrement=(TextView) findViewById(R.id.tv_aggrement);
        tv_toolbar_title.setText(name);
        // Ids outside "1" to "9" leave the layout's default text, and every id but "1" and "2"
        // leaves deteil null.
        switch (nameid){
            case "1":
                tv_aggrement.setText(Res.getString(R.string.tv_company_detail));
                deteil=companydateli;
                break;
            case "2":
                tv_aggrement.setText(Res.getString(R.string.tv_service_contact));
                deteil=companx;
                break;
            case "3":
                tv_aggrement.setText(Res.getString(R.string.tv_gold_rule));
                break;
            case "4":
                tv_aggrement.setText(Res.getString(R.string.user_agrue));
                break;

            case "6":        //服务协议
                tv_aggrement.setText(Res.getString(R.string.tv_service_contact_broker));
                break;
            case "5":
                tv_aggrement.setText(Res.getString(R.string.tv_service_contact));
                break;
            case "7":
                tv_aggrement.setText(Res.getString(R.string.mine_blue_coins_rule));
                break;
            case "8":          //服务协议
                tv_aggrement.setText(Res.getString(R.string.tv_service_contact));
                break;
            case "9":          //服务协议
                tv_aggrement.setText(Res.getString(R.string.tv_full_sky_server_agreement));
                break;
        }
    }
    /**
     * data[0] becomes the title and data[1] the id; fewer than two arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void newInatance(Context context,String... data){
        Intent intent=new Intent(context, CompanyDetailActivity.class);
        intent.putExtra(NAME,data[0]);
        intent.putExtra(NAMEID,data[1]);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // deteil holds a page name only for ids "1" and "2", and is null for the rest.
        MobclickAgent.onPageStart(deteil); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(deteil);
        MobclickAgent.onPause(this);
    }
}
