/*
 * Shows the article list of one forum circle in a pull-to-refresh list whose header carries the
 * circle's banner and topic count. onCreate takes the circle data from saved state or the launch
 * intent, resolves a single circle id and finishes when there is none. It then hands that id to
 * initData, which wires an MVCUltraHelper to a data source and adapter and starts the first load.
 * Header details come from a passed CircleCateGroyPanerent or, when absent, from an async
 * GetCateGroyTask whose callback fills the header and keeps the result for onSaveInstanceState.
 * initToolbar and initView must run before initData and the header code, because they bind the
 * views those steps write to.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CandidateForumAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.RecyclerOnScrollListeners;
import com.bm.recruit.mvp.model.datasource.GetCandidtateForumDataSouce;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleCateGroyPanerent;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.GetCateGroyTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 活动论坛
 */
public class CandidateForumActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private RecyclerView re_candidete_corum;
    private FloatingActionButton fab_post_topic;
    /**
     * Owns list loading: it pulls pages from the data source into the adapter and is refreshed
     * again after a topic is posted.
     */
    private MVCHelper<List<CircleArticleListItem>> getCandidtateForumHelper;
    private CandidateForumAdapter candidateForumAdapter;
    private View headView;
    /**
     * Request tag handed to the list data source.
     */
    private static final String Tag = "getCandidtateForum";
    private List<CircleArticleListItem> circleArticleListItemList;
    /**
     * Shared key for the launch intent and the saved-state bundle, as are CATEGORYID and
     * CATEGORYIDPARENT.
     */
    private final static String CATEGORY = "CATEGORY";
    private UserAddCircleLItem category;
    /**
     * Raw id from the intent or saved state; mCatgroyId holds the id actually used.
     */
    private String catgroyId;
    private final static String CATEGORYID = "CATEGORYID";
    private LiteOrm mliteOrm;

    private CircleCateGroyPanerent circleCateGroyPanerent;
    private final static String CATEGORYIDPARENT = "CATEGORYIDPARENT";

    private ImageView img_content;
    private TextView tv_circle_topicnum, tv_toolbar_title;
    private RelativeLayout rl_xg_circle;
    private final static String CIRCLENAME = "CIRCLENAME";
    private String circleName;
    /**
     * Resolved circle id used for list loading, the header fetch and the join-circle screen.
     */
    private String mCatgroyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_forum);
        // Saved state wins over the intent, so a recreated activity keeps a header that was
        // fetched earlier instead of fetching it again.
        if (savedInstanceState != null) {
            category = (UserAddCircleLItem) savedInstanceState.getSerializable(CATEGORY);
            circleCateGroyPanerent = (CircleCateGroyPanerent) savedInstanceState.getSerializable(CATEGORYIDPARENT);
            catgroyId = savedInstanceState.getString(CATEGORYID);
        } else {
            category = (UserAddCircleLItem) getIntent().getSerializableExtra(CATEGORY);
            circleCateGroyPanerent = (CircleCateGroyPanerent) getIntent().getSerializableExtra(CATEGORYIDPARENT);
            catgroyId = getIntent().getStringExtra(CATEGORYID);
        }

        getPhoneData();
        // Copies the base class's liteOrm so initData can pass it to the adapter.
        mliteOrm = liteOrm;
        initToolbar();
        initView();
        // Views are already bound at this point, but returning here skips initData, so no load
        // starts without an id.
        if (category == null && TextUtils.isEmpty(catgroyId)) {
            finish();
            return;
        }
        // The category's id overrides the plain id: with CATEGORYID "12" and a category whose id
        // is "34", mCatgroyId ends as "34".
        if (!TextUtils.isEmpty(catgroyId)) {
            mCatgroyId = catgroyId;
        }
        if (category != null && !TextUtils.isEmpty(category.category.id)) {
            mCatgroyId = category.category.id;
        }
        initData(mCatgroyId);
        // The header task runs only when no parent entity was passed in or restored.
        if (circleCateGroyPanerent == null) {
            getCateGroy(mCatgroyId);

        } else {
            // Falls back to the default avatar image when the banner fails to load.
            Glide.with(this).load(circleCateGroyPanerent.entity.getBanner()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
            tv_circle_topicnum.setText(String.format(Res.getString(R.string.topicnumbers), circleCateGroyPanerent.entity.getArticleCount()));
            tv_toolbar_title.setText(String.format(Res.getString(R.string.exchangearea), circleCateGroyPanerent.entity.getName()));

        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The join-circle area and the title view live inside the toolbar, so they are looked up
        // on it.
        rl_xg_circle = (RelativeLayout) toolbar.findViewById(R.id.rl_xg_circle);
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
        // Clicks on the join-circle area are routed to this activity's onClick.
        rl_xg_circle.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each page start here is paired with the page end in onPause.
        MobclickAgent.onPageStart("community_regionindex");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("community_regionindex");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        // Keeps the refresh spinner up for at least 800 ms and takes 800 ms to close the header.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // Inflated without a parent; the list only shows it once initData passes it to
        // adapter.addHeader.
        headView = LayoutInflater.from(this).inflate(R.layout.head_candidateforum, null);
        fab_post_topic = (FloatingActionButton) findViewById(R.id.fab_post_topic);
        tv_circle_topicnum = (TextView) headView.findViewById(R.id.tv_circle_topicnum);
        img_content = (ImageView) headView.findViewById(R.id.img_content);
        re_candidete_corum = (RecyclerView) findViewById(R.id.re_candidete_corum);
        fab_post_topic.setOnClickListener(this);
    }

    private void initData(String catgroyId) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_candidete_corum.setLayoutManager(mLayoutManager);
        circleArticleListItemList = new ArrayList<>();
        // The adapter receives the same list object that the helper's loads fill.
        candidateForumAdapter = new CandidateForumAdapter(this, circleArticleListItemList, mliteOrm);
        candidateForumAdapter.addHeader(headView);
        // Binding the helper to the frame layout lets a pull gesture trigger a refresh.
        getCandidtateForumHelper = new MVCUltraHelper<>(mPtrFrameLayout);
        getCandidtateForumHelper.setDataSource(new GetCandidtateForumDataSouce(this, Tag, catgroyId));
        getCandidtateForumHelper.setAdapter(candidateForumAdapter);
        getCandidtateForumHelper.refresh();
        // The scroll callbacks toggle the post button: onShow hides it and onHide shows it.
        re_candidete_corum.setOnScrollListener(new RecyclerOnScrollListeners(mLayoutManager) {
            @Override
            public void onShow() {

                fab_post_topic.hide();
            }

            @Override
            public void onHide() {
                fab_post_topic.show();
            }


        });

    }

    /**
     * Launches with only an id, so the header is always fetched by the task.
     */
    public static void newIntance(Context context, String catgroyId) {
        Intent intent = new Intent(context, CandidateForumActivity.class);
        intent.putExtra(CATEGORYID, catgroyId);
        context.startActivity(intent);
    }

    /**
     * The parent entity is optional; without it the header is fetched by the task.
     */
    public static void newIntance(Context context, UserAddCircleLItem category, CircleCateGroyPanerent categroy) {
        Intent intent = new Intent(context, CandidateForumActivity.class);
        intent.putExtra(CATEGORY, category);
        if (categroy != null)
            intent.putExtra(CATEGORYIDPARENT, categroy);
        context.startActivity(intent);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

            case R.id.fab_post_topic:
                // isFastDoubleClick drops repeated taps so only one screen opens.
                if (!CommonUtils.isFastDoubleClick()) {
                    String token = AbSharedUtil.getString(this, "token");
                    // A stored token opens PostTopicActivity with TYPE "2" and request code 20;
                    // without one the login screen opens and no result comes back.
                    if (!CommonUtil.isEmpty(token)) {
                        Intent intent = new Intent(this, PostTopicActivity.class);
                        intent.putExtra("TYPE", "2");
                        startActivityForResult(intent, 20);
                    } else {
                        startActivity(new Intent(this, LoginWithThirdActivity.class));
                    }
                }
                break;
            case R.id.rl_xg_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    JoinCircleActivity.newIntance(this, mCatgroyId);
                }
                break;


        }
    }

    /**
     * Fills the header from the fetched circle: EXCEPTION and FAIL only show a network-failure
     * toast, while SUCESS sets the banner, topic count and toolbar title.
     */
    private Callback<CircleCateGroyPanerent, String> cateGroyStringCallback = new Callback<CircleCateGroyPanerent, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int current, long total, long duration, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleCateGroyPanerent circleCateGroyPanerent, String s) {
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(CandidateForumActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:

                    try {
                        Glide.with(CandidateForumActivity.this).load(circleCateGroyPanerent.entity.getBanner()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
                        // Stored so onSaveInstanceState persists it and a recreated activity skips
                        // the fetch.
                        CandidateForumActivity.this.circleCateGroyPanerent = circleCateGroyPanerent;
                        tv_circle_topicnum.setText(String.format(Res.getString(R.string.topicnumbers), circleCateGroyPanerent.entity.getArticleCount()));
                        tv_toolbar_title.setText(String.format(Res.getString(R.string.exchangearea), circleCateGroyPanerent.entity.getName()));
                    } catch (Exception e1) {

                    }

                    break;
            }

        }
    };


    private void getCateGroy(String catgroyId) {
        // A new TaskHelper is built on every call, using the request tag "getCategroy".
        TaskHelper<CircleCateGroyPanerent, String> categopanerntaskhelper = new TaskHelper<>();
        categopanerntaskhelper.setTask(new GetCateGroyTask(this, "getCategroy", catgroyId));
        categopanerntaskhelper.setCallback(cateGroyStringCallback);
        categopanerntaskhelper.execute();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list only for this result code; requestCode is not checked.
        if (resultCode == 100120) {
            getCandidtateForumHelper.refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three values feed onCreate's restore path; mCatgroyId is not saved and is resolved
        // again from them.
        outState.putSerializable(CATEGORY, category);
        outState.putSerializable(CATEGORYIDPARENT, circleCateGroyPanerent);
        outState.putString(CATEGORYID, catgroyId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
