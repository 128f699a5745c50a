/*
 * Shows one user's community articles in a pull-to-refresh list whose data source is keyed by that
 * user's id. The UserInfo arrives through the USERINFO extra set by newIntance, and after
 * recreation it is restored from the saved state that onSaveInstanceState writes under the same
 * key. initView builds the header, the title, the empty view and the adapter. initEvent attaches
 * them to an MVCUltraHelper only when userInfo and its entity are present. Every load, including
 * the first, is started from onResume, so the list reloads each time the screen comes to the
 * front.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.MeTopicListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.UserTopicListDataSource;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 用户的社区文章列表
 */
public class MeTopicListActivity extends BaseActivity {
    /**
     * Request tag passed to UserTopicListDataSource.
     */
    private static final String tag = "MeTopicListActivity";

    private RecyclerView re_user_topic_list;
    private SelectableRoundedImageView img_empty_user_avatar, img_user_avatar;
    private ImageView img_empty_user_gender, img_user_gender;
    private TextView tv_user_title;
    private List<CircleArticleListItem> userTopicsListItemList;
    private View emptyView;
    private MeTopicListAdapter meTopicListAdapter;
    private TextView tv_empty_boject;
    private MVCHelper<List<CircleArticleListItem>> helper;
    /**
     * Key shared by the launch intent extra and the saved instance state.
     */
    private static final String USERINFO = "USERINFO";
    private UserInfo userInfo;
    private RelativeLayout mRlBack;
    private TextView tv_empty_username, tv_empty_user_topic_count, tv_username, tv_user_topic_count;
    private PtrClassicFrameLayout mPtrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_topic_list);
        // Prefers the saved copy after recreation, and on a first launch reads the extra set by
        // newIntance. userInfo stays null if neither holds one.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable(USERINFO);
        } else {
            userInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
        }
        initView();
        initEvent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the one right after onCreate, which is why initEvent
        // does not start a load itself.
        helper.refresh();
        MobclickAgent.onPageStart("ucenter_usertopic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ucenter_usertopic");
        MobclickAgent.onPause(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setUserInfo(UserInfo userInfo) {
        tv_empty_username.setText(userInfo.entity.nickName);
        tv_empty_user_topic_count.setText(String.format(Res.getString(R.string.have_posttopic), userInfo.articleCount == null ? "0" : userInfo.articleCount));
        Glide.with(this).load(userInfo.entity.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(img_empty_user_avatar);

        if (!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.gender.equals(Res.getString(R.string.boy1))) {
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }

        tv_username.setText(userInfo.entity.nickName);
        Glide.with(this).load(userInfo.entity.icon).centerCrop().into(img_user_avatar);
        tv_user_topic_count.setText(String.format(Res.getString(R.string.have_posttopic), userInfo.articleCount == null ? "0" : userInfo.articleCount));

        if (!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.gender.equals(Res.getString(R.string.boy1))) {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header gets 15dp of top padding and 10dp of bottom padding in pixels, and the
        // indicator shows for at least 800 ms and closes over 800 ms.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        header.setLayoutParams(lp);
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        userTopicsListItemList = new ArrayList<>();
        re_user_topic_list = (RecyclerView) findViewById(R.id.re_user_topic_list);
        tv_user_title = (TextView) findViewById(R.id.tv_user_title);
        // Compares the profile id with the stored "uid". Other users' pages get the "their topics"
        // title; the layout's default title stays for the owner. Missing user data also keeps the
        // default title.
        if (userInfo != null && userInfo.entity != null && userInfo.entity.id != null
                && !userInfo.entity.id.equals(AbSharedUtil.getString(this, "uid"))) {//如果不是本人的社区文章
            tv_user_title.setText(Res.getString(R.string.tv_ta_topic));// toolbar标题
        }
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_object_view, null);
        tv_empty_boject = (TextView) emptyView.findViewById(R.id.tv_empty_boject);
        // Text shown when this user has posted no articles.
        tv_empty_boject.setText(Res.getString(R.string.me_not_posttopic));
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Repeated rapid taps on the back area are ignored, so only one finish happens.
                if (!CommonUtil.isFastDoubleClick()){
                    finish();
                }

            }
        });
        // Handed to the helper in initEvent rather than set on re_user_topic_list here.
        meTopicListAdapter = new MeTopicListAdapter(this, userTopicsListItemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_user_topic_list.setLayoutManager(linearLayoutManager);
    }


    private void initEvent() {
        // Without a user entity there is no id for the data source, so the helper is left unset.
        if (userInfo == null || userInfo.entity == null) {
            return;
        }
        helper = new MVCUltraHelper(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        // Loads the articles of the profile's user, which is not necessarily the signed-in user.
        helper.setDataSource(new UserTopicListDataSource(this, tag, userInfo.entity.id));
        helper.setAdapter(meTopicListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.destory();
    }

    /**
     * Entry point for other screens. The UserInfo travels as a Serializable extra under USERINFO,
     * which onCreate reads back with getSerializableExtra.
     */
    public static void newIntance(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, MeTopicListActivity.class);
        intent.putExtra(USERINFO, userInfo);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate checks first, so a recreated screen shows the
        // same user.
        outState.putSerializable(USERINFO, userInfo);
    }
}
