/*
 * Hosts the community section: three fragments sit in a pager that cannot be swiped, and the pager
 * is driven by three tab bars plus an EventBus event. Each page change restyles the tabs and the
 * title and switches which toolbar action is shown. Circle categories come from the app cache or
 * the network and collect in mlist. When the user asks to create a circle, a server check runs
 * first and mlist is then handed to the creation screen. Analytics calls wrap clicks and the
 * resume and pause lifecycle.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeActivityFragmentAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.SelectCommunityView;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleCategoryList;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.task.ProductionClassificationTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.CommunityFragment;
import com.bm.recruit.mvp.view.fragment.UserAttachAllCircleFragment;
import com.bm.recruit.mvp.view.fragment.YLAllCircleFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.JazzyViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private LinearLayout mLinAllCircle, mLinCommunitySquare, mLinMeCirlce;
    private JazzyViewPager mJazzyViewPager;
    private TextView mTvAllCircle, mTvCommunity, mTvMeCircle, mTvTitle, mTvObject;
    private ImageView mImgAllCircle, mImgCommunity, mImgMeCircle, mImgobject;
    private Toolbar mToolbar;
    private List<Fragment> mListFragment;
    private CommunityFragment mCommunityFragment;
    private YLAllCircleFragment mYLAllCircleFragment;
    private UserAttachAllCircleFragment mUserAttachAllCircleFragment;
    private HomeActivityFragmentAdapter mHomeActivityFragmentAdapter;
    private RelativeLayout mRlCreatCirlce, mRlPostTpoic;
    /**
     * Written by the permission callback next to the persisted ISCANOPENCIRCLE flag.
     */
    private boolean isCanOPen = true;
    /**
     * Circle categories, filled either from the cached CATEGORY object or by getClassification;
     * passed as-is to the circle creation screen.
     */
    private List<SearchClassification> mlist;
    /**
     * Index of the last page reported by onPageSelected.
     */
    private int mIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community);
        initView();
        initEvent();
        // Registered only after initView, because setTabView drives mJazzyViewPager, and
        // unregistered in onDestroy so the bus drops this instance.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mLinAllCircle = (LinearLayout) findViewById(R.id.tab_all_circle);
        mLinCommunitySquare = (LinearLayout) findViewById(R.id.tab_commuinty_square);
        mJazzyViewPager = (JazzyViewPager) findViewById(R.id.viewpage_home);
        mLinMeCirlce = (LinearLayout) findViewById(R.id.tab_me_circle);
        mTvAllCircle = (TextView) findViewById(R.id.tv_tab_all_circle);
        mTvCommunity = (TextView) findViewById(R.id.tv_tab_commuinty);
        mTvMeCircle = (TextView) findViewById(R.id.tv_tab_mecircle);
        mImgAllCircle = (ImageView) findViewById(R.id.img_all_circle);
        mImgCommunity = (ImageView) findViewById(R.id.img_community);
        mImgMeCircle = (ImageView) findViewById(R.id.img_tab_mecircle);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRlCreatCirlce = (RelativeLayout) mToolbar.findViewById(R.id.rl_creat_circle);
        mRlPostTpoic = (RelativeLayout) mToolbar.findViewById(R.id.rl_post_topic);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(CommunityActivity.this,"community_home_fanhui");
                finish();
            }
        });
        mTvTitle = (TextView) mToolbar.findViewById(R.id.tv_title);
        // List order fixes the page indices: 0 community square, 1 all circles, 2 my circles;
        // setTabValue and onClick both depend on it.
        mListFragment = new ArrayList<>();
        mCommunityFragment = new CommunityFragment();
        mYLAllCircleFragment=new YLAllCircleFragment();
        mUserAttachAllCircleFragment=new UserAttachAllCircleFragment();
        mListFragment.add(mCommunityFragment);
        mListFragment.add(mYLAllCircleFragment);
        mListFragment.add(mUserAttachAllCircleFragment);
        mHomeActivityFragmentAdapter = new HomeActivityFragmentAdapter(getSupportFragmentManager(), mListFragment);
        mJazzyViewPager.setAdapter(mHomeActivityFragmentAdapter);
        // A limit of 3 is more than the two other pages, so every fragment stays alive when its
        // tab is left.
        mJazzyViewPager.setOffscreenPageLimit(3);
        mJazzyViewPager.addOnPageChangeListener(this);
        // With paging off, page changes come only from tab clicks or the SelectCommunityView
        // event.
        mJazzyViewPager.setPagingEnabled(false);//禁止滑动
        mJazzyViewPager.setFadeEnabled(true);
        mJazzyViewPager.setCurrentItem(0, false);
        // Styling for page 0 is applied directly instead of relying on the change listener for the
        // first page.
        setTabValue(0);
        mLinMeCirlce.setOnClickListener(this);
        mLinCommunitySquare.setOnClickListener(this);
        mLinAllCircle.setOnClickListener(this);
        mRlCreatCirlce.setOnClickListener(this);
        mRlPostTpoic.setOnClickListener(this);
    }

    private void initEvent() {
        mlist = new ArrayList<>();
        MyApplication.getInstance();
        // The cache lookup returns null on a miss; a hit with an empty data list also falls back
        // to the network fetch.
        CircleCategoryList circleCategoryList = (CircleCategoryList) MyApplication.getAcache().getAsObject("CATEGORY");
        if (circleCategoryList != null && !circleCategoryList.data.isEmpty()) {
            mlist.addAll(circleCategoryList.data);
        } else {
            getClassification();
        }
    }

    /**
     * Highlights the tab for position and sets the title. Page 0 shows post-topic, page 1 shows
     * create-circle and page 2 hides both; any other value changes nothing.
     */
    private void setTabValue(int position) {
        switch (position) {
            case 0:
                mTvTitle.setText(Res.getString(R.string.communityw));
                mImgCommunity.setImageDrawable(Res.getDrawable(R.mipmap.tab_community_press));
                mImgMeCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_me_circle_nomorl));
                mImgAllCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_all_circle_nomorl));
                mTvCommunity.setTextColor(Res.getColor(R.color.theme_color));
                mTvAllCircle.setTextColor(Res.getColor(R.color.text_comment));
                mTvMeCircle.setTextColor(Res.getColor(R.color.text_comment));
                mRlCreatCirlce.setVisibility(View.GONE);
                mRlPostTpoic.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvTitle.setText(Res.getString(R.string.all_circle));
                mRlCreatCirlce.setVisibility(View.VISIBLE);
                mRlPostTpoic.setVisibility(View.GONE);
                mImgAllCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_all_circle_press));
                mImgMeCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_me_circle_nomorl));
                mImgCommunity.setImageDrawable(Res.getDrawable(R.mipmap.tab_community_nomorl));
                mTvAllCircle.setTextColor(Res.getColor(R.color.theme_color));
                mTvCommunity.setTextColor(Res.getColor(R.color.text_comment));
                mTvMeCircle.setTextColor(Res.getColor(R.color.text_comment));
                break;
            case 2:
                mTvTitle.setText(Res.getString(R.string.me_circle));
                mRlCreatCirlce.setVisibility(View.GONE);
                mRlPostTpoic.setVisibility(View.GONE);
                mImgMeCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_me_cirlcle_press));
                mImgAllCircle.setImageDrawable(Res.getDrawable(R.mipmap.tab_all_circle_nomorl));
                mImgCommunity.setImageDrawable(Res.getDrawable(R.mipmap.tab_community_nomorl));
                mTvMeCircle.setTextColor(Res.getColor(R.color.theme_color));
                mTvCommunity.setTextColor(Res.getColor(R.color.text_comment));
                mTvAllCircle.setTextColor(Res.getColor(R.color.text_comment));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Every page switch, whether from a tab click or the event, ends here, so tab styling
        // stays in step with the pager.
        setTabValue(i);
        mIndex = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tab clicks only move the pager without animation; the restyling follows through
        // onPageSelected.
        switch (v.getId()) {
            case R.id.tab_me_circle:
                MobclickAgent.onEvent(this,"community_tab_wodeqz");
                mJazzyViewPager.setCurrentItem(2, false);
                break;
            case R.id.tab_commuinty_square:
                MobclickAgent.onEvent(this,"community_tab_shouye");
                mJazzyViewPager.setCurrentItem(0, false);
                break;
            case R.id.tab_all_circle:
                MobclickAgent.onEvent(this,"community_tab_suoyouqz");
                mJazzyViewPager.setCurrentItem(1, false);
                break;
            case R.id.rl_post_topic:
                // The double-click guard keeps a quick second tap from opening the post screen
                // twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(this, PostTopicActivity.class);
                    intent.putExtra("TYPE", "2");
                    startActivity(intent);
                }
                break;
            case R.id.rl_creat_circle:
                MobclickAgent.onEvent(this,"community_circlelist_chuangjian ");
                if (!CommonUtils.isFastDoubleClick()) {
                    // Circle creation is not opened directly; the server is asked first and the
                    // callback decides.
                    getUserOPenCirclePremiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Moves to the page index carried by the event, which must be 0 to 2 to match the fragment
     * list; a null event is ignored.
     */
    @Subscribe
    public void setTabView(SelectCommunityView selectCommunityView) {
       if (selectCommunityView!=null){
           mJazzyViewPager.setCurrentItem(selectCommunityView.getCount(), false);
       }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends a POST with appkey, device id and the stored token as query parameters; the answer
     * arrives in callback.
     */
    private void getUserOPenCirclePremiss() {
        TaskHelper taskHelper = new TaskHelper<>();
        //网络请求
        String BASE_URL = "https://api.example/api/v1/circle/canOpenCircle";
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        RequestBasicTask requestBasicTask = new RequestBasicTask(this, "userCanCreatCircle", builder, Request.Method.POST);
        taskHelper.setTask(requestBasicTask);
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }

    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
            switch (code) {
                case SUCESS:
                    // The user counts as already owning a circle only if status equals the
                    // expected string and msg contains the "has circles" text; in any other
                    // success case creation proceeds.
                    if (result.status.equals(Res.getString(R.string.stauts)) && result.msg.contains(Res.getString(R.string.user_have_circles))) {
                        Toast toast = Toast.makeText(CommunityActivity.this, Res.getString(R.string.you_have_circle), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        isCanOPen = false;
                        // The outcome is persisted under ISCANOPENCIRCLE so it outlives this
                        // activity.
                        AbSharedUtil.putBoolean(CommunityActivity.this, "ISCANOPENCIRCLE", false);
                    } else {
                        isCanOPen = true;
                        AbSharedUtil.putBoolean(CommunityActivity.this, "ISCANOPENCIRCLE", true);
                        // Passes whatever categories mlist holds at this moment, since the
                        // classification fetch runs asynchronously.
                        CreatCircleActivity.newIntance(CommunityActivity.this, mlist);
                    }
                    break;
                case EXCEPTION:
                    Toast toast = Toast.makeText(CommunityActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;

            }
        }

        @Override
        public void onProgressUpdate(int precent, long current, long max, Object o) {

        }
    };

    /**
     * Runs only when initEvent found no usable cached categories; results arrive in
     * stringCallback.
     */
    private void getClassification() {
        TaskHelper taskHelper = new TaskHelper<>();
        ProductionClassificationTask productionClassificationTask = new ProductionClassificationTask(this);
        taskHelper.setTask(productionClassificationTask);
        taskHelper.setCallback(stringCallback);
        taskHelper.execute();
    }

    private Callback<List<SearchClassification>, String> stringCallback = new Callback<List<SearchClassification>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<SearchClassification> searchClassifications, String s) {
            switch (code) {
                case SUCESS:
                    // Matching sizes skip the append so categories are not added twice: mlist 0
                    // and result 5 appends 5, while mlist 5 and result 5 appends nothing. An empty
                    // result into an empty list also returns here.
                    if (mlist.size() == searchClassifications.size()) return;
                    mlist.addAll(searchClassifications);
                    break;
                case FAIL:
                case EXCEPTION:
                    // The network error toast shows only when no message string came back; a
                    // non-empty s shows nothing.
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int precent, long current, long max, Object o) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one ended in onPause so the page statistics
        // pair up.
        MobclickAgent.onPageStart("guide_joincorp"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("guide_joincorp");
        MobclickAgent.onPause(this);
    }
}
