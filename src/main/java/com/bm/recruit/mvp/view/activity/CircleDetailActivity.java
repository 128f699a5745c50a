/*
 * Shows one circle's page: a header with the circle's details, a paged list of its posts and, for
 * circles whose type is not "1", a pop-up menu of services that open in a web screen. onCreate
 * reads the circle id and return extras, then fires the admin-role request and the detail request,
 * builds the views and adapters, and loads post page 1; onResume asks for the detail again. Each
 * request goes through a TaskHelper whose Callback updates the UI in onPostExecute. The fields
 * circleDetail, isAdmin, isMember and page carry results between these callbacks and the click
 * handlers, and several handlers need a detail reply to have filled circleDetail. The toolbar back
 * arrow finishes with RESULT_OK and returns the position and type id it was started with.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleServiceAdapter;
import com.bm.recruit.adapter.CircleTopicAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.RecyclerOnScrollListener;
import com.bm.recruit.mvp.model.datasource.CircleArticleListTask;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.CircleServiceTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.SyLinearLayoutManager;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.EasyDialog;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HFAdapter.OnItemClickListener so the service adapter can report taps; showPop
 * registers this activity as that listener each time the popup opens.
 */
public class CircleDetailActivity extends BaseActivity implements HFAdapter.OnItemClickListener {
    /**
     * Keys for the launch extras and the saved state; POSTION and TYPTID are also the keys of the
     * result intent, where the toolbar handler writes the same strings as literals.
     */
    private static final String CIRCLEID = "CIRCLEID";
    private static final String NEWCIRCLEID = "NEWCIRCLEID";
    public static final String POSTION = "POSTION";
    public static final String TYPTID = "TYPTID";

    private FloatingActionButton fab_add_circle;//加入按钮
    private FloatingActionButton fab_refresh;//刷新button
    private FloatingActionButton fab_post_topic;//发帖子
    private TextView tv_circle_title;//圈子名称

    private TextView tv_circle_topicnum;//圈子帖子的数量
    private TextView tv_circle_members;//圈子成员的数量

    private SelectableRoundedImageView img_circle_acatar;//圈子头像

    private String circleId;
    private LinearLayout lin_open_sevice;//展开视图
    private RecyclerView rec_circle_detail;//圈子帖子列表
    private LinearLayoutManager linearLayoutManager;//圈子帖子的列表管理器
    private List<CircleArticleListItem> mCircleArticleListItem;//圈子帖子的实体列表

    //刷新动画
    private PopupWindowHelper popupWindowHelper;
    private View popViews;
    private ImageView img_load;
    //刷新动画

    private RecyclerView recyclerView;
    private TextView tv_toolbar_title;
    private List<CircleServiceMenu> circleServiceMenuList;
    private TaskHelper<List<CircleServiceMenu>, String> mCirclrServiceHelper;
    private TaskHelper<CircleDetails, String> taskHelper;//获取详情数据的工具类
    private CircleDetails circleDetail;
    private CircleServiceAdapter circleServiceAdapter;//服务展开的适配器
    private TaskHelper<List<CircleArticleListItem>, String> circletaskHelper;//获取圈子帖子的工具类

    private Toolbar toolbar;
    private RelativeLayout rl_more_detail;

    //判断当前用户是否是管理员
    private String circleAdmin;
    private EasyDialog easyDialog;
    /**
     * 动态数据刷新的判断是否刷新
     */
    private boolean isRefresh;
    private View popView;
    private LinearLayout lin_pop_preants;
    private PopupWindow popupWindow;
    private LinearLayout lin_show_pop_parent;
    /**
     * Next post page to request. It starts at 1, is set back to 1 by the refresh button and by the
     * 100120 result, and goes up by one only when a page comes back non-empty.
     */
    private int page = 1;
    private String newCircle;//是否是新创建的圈子
    private String postion;//关闭时回传的数据
    private String typeId;
    /**
     * isMember and isAdmin decide whether the post button or the join button shows, and both go to
     * the circle info screen; they stay false until a reply sets them.
     */
    private boolean isMember;
    private boolean isAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circle_topic_list);
        // Restored values take precedence over the launching intent, so the same circle reloads
        // after the activity is recreated.
        if (savedInstanceState != null) {
            circleId = savedInstanceState.getString(CIRCLEID);
            postion = savedInstanceState.getString(POSTION);
            typeId = savedInstanceState.getString(TYPTID);
        } else {
            //获取圈子的Id
            Intent intent = getIntent();
            circleId = intent.getStringExtra(CIRCLEID);
            newCircle = getIntent().getStringExtra(NEWCIRCLEID);
            postion = getIntent().getStringExtra(POSTION);
            typeId = getIntent().getStringExtra(TYPTID);
        }
        // Only the exact value "ISNEWCIRCLE" shows the share prompt, and it appears before any
        // data has loaded.
        if (!TextUtils.isEmpty(newCircle)) {
            if (newCircle.equals("ISNEWCIRCLE")) {
                showDialogshare();
            }
        }
        getPhoneData();
        // This request only sets isAdmin when it returns. The detail callback also counts the
        // creator as admin, without clearing what this request set.
        getIsAdmin();
        //初始化值
        initView();
        //初始化数据
        initData();
        //获取圈子的详情
        getCircleDeatil();
    }

    /**
     * Asks a newly created circle's owner to share it. The positive button reads circleDetail, so
     * it does nothing until the detail reply has arrived.
     */
    private void showDialogshare() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Res.getString(R.string.prompt));
        builder.setMessage(Res.getString(R.string.tj_share_you_circle));
        builder.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (circleDetail == null) {
                    return;
                }
                // Uses the same keys (title, targetUrl, imageUrl, content, type) as the share
                // entry in the more menu.
                Bundle bundle = new Bundle();
                bundle.putString("title", circleDetail.entity.name);
                bundle.putString("targetUrl", "https://share.recruit.example/app/appShare/circleShare.html?id=" + circleId + "&status=1");
                bundle.putString("imageUrl", circleDetail.entity.icon);
                bundle.putString("content", circleDetail.entity.description);
                bundle.putString("type", "1");
                CustomShareBoard.share(CircleDetailActivity.this, bundle);
                MobclickAgent.onEvent(CircleDetailActivity.this, "group_share");
            }
        });
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(Res.getString(R.string.cancel), null);
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen and also right after onCreate. The header, membership
        // and admin state therefore refresh when screens such as join, post or info close. Each
        // call builds a fresh TaskHelper.
        getCircleDeatil();
        // The analytics page start and end calls are paired across onResume and onPause.
        MobclickAgent.onPageStart("circle_topiclist");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("circle_topiclist");
        MobclickAgent.onPause(this);
    }

    /**
     * Finds the views and wires every click handler. It must run before initData, which sets the
     * adapter and scroll listener on the list found here. It inflates the loading view and the
     * service menu view once, and showPop reuses popView each time.
     */
    private void initView() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        tv_toolbar_title = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        //使用自定义的Toolbar作为ActionBar
        setSupportActionBar(this.toolbar);
        //显示返回箭头
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationIcon(R.mipmap.menu_back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the service popup first, then returns POSTION and TYPTID with RESULT_OK.
                // Only this arrow sets a result; a back key press with no popup open goes to the
                // default handling.
                dismissBottomMenu();
                Intent intent = new Intent();
                intent.putExtra("POSTION", postion);
                intent.putExtra("TYPTID", typeId);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters repeated taps, so a quick double tap creates only one
                // menu popup.
                if (!CommonUtils.isFastDoubleClick()) {
                    showPopView();
                }
            }
        });

        lin_show_pop_parent = (LinearLayout) findViewById(R.id.lin_show_pop_parent);
        // popViews is the loading spinner shown by the refresh button; popView is the service menu
        // that showPop places in a PopupWindow.
        popViews = LayoutInflater.from(this).inflate(R.layout.fragment_loading, null);
        popView = LayoutInflater.from(this).inflate(R.layout.pop_circle_servivce, null);
        img_load = (ImageView) popViews.findViewById(R.id.img_load);
        lin_pop_preants = (LinearLayout) popView.findViewById(R.id.lin_pop_preants);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lin_open_sevice = (LinearLayout) findViewById(R.id.lin_open_sevice);
        fab_add_circle = (FloatingActionButton) findViewById(R.id.fab_add_circle);
        tv_circle_title = (TextView) findViewById(R.id.tv_circle_title);
        tv_circle_topicnum = (TextView) findViewById(R.id.tv_circle_topicnum);
        tv_circle_members = (TextView) findViewById(R.id.tv_circle_members);
        img_circle_acatar = (SelectableRoundedImageView) findViewById(R.id.img_circl_avatar);
        fab_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    addCircle();
                }
                // The analytics event is logged even when the tap is filtered out as a double
                // click.
                MobclickAgent.onEvent(CircleDetailActivity.this, "group_follow");
            }
        });

        rec_circle_detail = (RecyclerView) findViewById(R.id.rec_circle_topic);
        fab_refresh = (FloatingActionButton) findViewById(R.id.fab_refresh);
        fab_post_topic = (FloatingActionButton) findViewById(R.id.fab_post_topic);
        // Each button is tied to the post list, and the scroll listener set in initData also hides
        // and shows all three.
        fab_add_circle.attachToRecyclerView(rec_circle_detail);
        fab_refresh.attachToRecyclerView(rec_circle_detail);
        fab_post_topic.attachToRecyclerView(rec_circle_detail);
        fab_post_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the circle name when it is non-empty and an empty name otherwise.
                // circleDetail is read here, so a detail reply must already have arrived.
                if (!TextUtils.isEmpty(circleDetail.entity.name)) {
                    PostTopicActivity.newIntance(CircleDetailActivity.this, circleId, circleDetail.entity.name, "");
                } else {
                    PostTopicActivity.newIntance(CircleDetailActivity.this, circleId, "", "");
                }
            }
        });
        fab_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // A new helper is built on each tap and kept in the field so the post callback
                    // can dismiss it. setCancelable(false) keeps it on screen until that reply
                    // comes.
                    popupWindowHelper = new PopupWindowHelper(popViews);
                    popupWindowHelper.showAtLocation(lin_show_pop_parent, Gravity.CENTER, 0, 0);
                    popupWindowHelper.setCancelable(false);
                    Glide.with(CircleDetailActivity.this)
                            .load(R.mipmap.icon_load_gif)
                            .into(img_load);
                    // Resets paging so the reply replaces the list: the callback then sees page 1
                    // and passes isRefresh true.
                    page = 1;
                    getCircleTopic(page);
                }
            }
        });
        rec_circle_detail.setLayoutManager(linearLayoutManager);
        lin_open_sevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(CircleDetailActivity.this, "circle_index_chakanfwc");
                    showPop();
                }
            }
        });
    }

    /**
     * 获取圈子服务的数据
     */
    private void getCircleService() {
        // Requests the service menu for this circle. It is called only from the detail callback
        // when the type is not "1", after initData has created mCirclrServiceHelper.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/service/menu").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("id", circleId);
        mCirclrServiceHelper.setTask(new CircleServiceTask(this, builder));
        mCirclrServiceHelper.setCallback(listStringCallback);

        mCirclrServiceHelper.execute();
    }

    /**
     * Delivers service menu items into circleServiceAdapter, which showPop displays in the popup.
     */
    Callback<List<CircleServiceMenu>, String> listStringCallback = new Callback<List<CircleServiceMenu>, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total,
                                     Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e,
                                  List<CircleServiceMenu> result, String tag) {
            switch (code) {
                case SUCESS:
                    // An empty list leaves the adapter untouched, and failures are dropped without
                    // a message.
                    if (result.isEmpty()) {
                        return;
                    }
                    circleServiceAdapter.addItem(result);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Replaced by a new helper on each join request.
     */
    private TaskHelper<BasicRequestResult, String> addCircleHelper;

    /**
     * 获取到圈子帖子
     */
    public void getCircleTopic(int page) {
        // Requests 15 posts for the given page. The reply handler reads the page field, not this
        // argument, so every caller passes the field to keep the two equal.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/articlelist").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("id", circleId);
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("page", "" + page);
        // circletaskHelper is shared, so initData must have run first; each call swaps in a new
        // task.
        circletaskHelper.setTask(new CircleArticleListTask(builder));
        Log.d("page", "" + page);
        circletaskHelper.setCallback(callback);
        circletaskHelper.execute();
    }

    /**
     * Shared by every post request: the first page, load-more, the refresh button and the 100120
     * result.
     */
    Callback<List<CircleArticleListItem>, String> callback = new Callback<List<CircleArticleListItem>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<CircleArticleListItem> result, String tag) {
            switch (code) {
                case SUCESS:
                    // Example: the first reply comes while page is 1, so isRefresh is true. If it
                    // holds 15 items, page becomes 2, and the next load-more asks for page 2 with
                    // isRefresh false.
                    if (CircleDetailActivity.this.page == 1) {
                        isRefresh = true;
                    } else {
                        isRefresh = false;
                    }
                    circleTopicAdapter.addItem(result, isRefresh);
                    // page goes up only on a non-empty reply, so an empty page is requested again
                    // on the next load-more.
                    if (!result.isEmpty()) {
                        CircleDetailActivity.this.page++;
                    }
                    // The loading popup exists only after a refresh tap; the null check covers the
                    // first load and the scroll loads.
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    // On failure page stays the same, so the next load-more asks for the same page
                    // again.
                    Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
            }
        }

    };
    private TaskHelper<BasicRequestResult, String> getCodeHelper;
    private CircleTopicAdapter circleTopicAdapter;

    /**
     * Creates the lists, helpers and adapters, attaches the post adapter and starts the page-1
     * load. mCirclrServiceHelper must exist before a detail reply calls getCircleService.
     */
    private void initData() {
        //创建列表的适配器
        circleServiceMenuList = new ArrayList<>();
        mCircleArticleListItem = new ArrayList<>();
        mCirclrServiceHelper = new TaskHelper<>();
        circletaskHelper = new TaskHelper<>();
        circleTopicAdapter = new CircleTopicAdapter(CircleDetailActivity.this, mCircleArticleListItem, liteOrm);
        // circleServiceMenuList is the list given to the service adapter, and onItemClick also
        // indexes it by position.
        circleServiceAdapter = new CircleServiceAdapter(this, circleServiceMenuList);
        rec_circle_detail.setAdapter(circleTopicAdapter);
        isRefresh = true;
        getCircleTopic(page);
        // onLoadMore fetches the page held in the field. Going by the code, onShow hides all three
        // floating buttons and onHide shows them again.
        rec_circle_detail.setOnScrollListener(new RecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                getCircleTopic(page);
            }

            @Override
            public void onShow() {
                fab_post_topic.hide();
                fab_refresh.hide();
                fab_add_circle.hide();
            }

            @Override
            public void onHide() {
                fab_add_circle.show();
                fab_post_topic.show();
                fab_refresh.show();
            }
        });
    }

    /**
     * Tag passed to CircleDetailsTask for the detail request.
     */
    private static final String TagGetCircledetail = "getCircleDetail";

    /**
     * 根据CircleId获取到相应的详情
     */
    private void getCircleDeatil() {
        // A fresh TaskHelper per call, so the requests from onCreate and from onResume each get
        // their own helper.
        taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("id", circleId);
        taskHelper.setTask(new CircleDetailsTask(builder, this, TagGetCircledetail));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    /**
     * Fills the header and, on each detail reply, decides which buttons show and whether the
     * service bar appears.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total,
                                     Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e,
                                  CircleDetails result, String tag) {
            switch (code) {
                case SUCESS:
                    // Stored before the status check, so circleDetail is set even when the status
                    // is "-1" and the screen finishes.
                    circleDetail = result;
                    // Status "-1" shows the no_circles message and closes the screen without
                    // updating any views.
                    if (result.entity.status.equals("-1")) {
                        Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.no_circles), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    isMember = result.entity.isMember;
                    // The creator counts as admin, in addition to whatever the memberhonor
                    // request stored in isAdmin.
                    isAdmin = isAdmin || result.entity.getCreateUserId().equals(AbSharedUtil.getString(CircleDetailActivity.this, "uid"));
                    // Admins and members see the post button; everyone else sees the join button.
                    // Example: with isMember false but the stored uid equal to the creator id,
                    // isAdmin becomes true and the post button shows.
                    if (isAdmin || isMember) {
                        fab_post_topic.setVisibility(View.VISIBLE);
                        fab_add_circle.setVisibility(View.GONE);
                    }else {
                        fab_post_topic.setVisibility(View.GONE);
                        fab_add_circle.setVisibility(View.VISIBLE);
                    }
                    Log.d("tabgkkkkk", isAdmin + "    " + isMember);
                    // Icon load errors are caught and logged, so the counts and title below are
                    // still filled in.
                    try {
                        Glide.with(CircleDetailActivity.this).load(result.entity.icon).centerCrop().into(img_circle_acatar);
                    } catch (Exception e1) {
                        Log.d("loadfuaile", e1.toString());
                    }


                    // An empty count is shown as "0" in the same formatted string; the topic count
                    // below follows the same rule.
                    if (!TextUtils.isEmpty(result.entity.memberCount)) {
                        tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q), result.entity.memberCount));
                    } else {
                        tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q), "0"));
                    }

                    if (!TextUtils.isEmpty(result.entity.articleCount)) {
                        tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q), result.entity.articleCount));
                    } else {
                        tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q), "0"));
                    }
                    // Only a non-empty type other than "1" shows the service bar and requests
                    // services. This runs on every successful detail reply, including the ones
                    // from onResume.
                    if (!TextUtils.isEmpty(result.entity.circleType)) {
                        if (!result.entity.circleType.equals("1")) {
                            lin_open_sevice.setVisibility(View.VISIBLE);
                            getCircleService();
                        }
                    }

                    tv_circle_title.setText(result.entity.name);
                    break;
                case FAIL:
                case EXCEPTION:
                    // On failure the header keeps its last values and circleDetail keeps the
                    // previous reply.
                    Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Plain start without a result; only the circle id is sent, so the return extras arrive as
     * null.
     */
    public static void newIntance(Context context, String CircleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(CircleDetailActivity.CIRCLEID, CircleId);
        context.startActivity(intent);
    }

    /**
     * context must be an Activity, because it is cast so it can start for a result with request
     * code 200. Empty values are not put, so the receiver reads them as null.
     */
    public static void newInstance(Context context, String CircleId, String newcircle, String postion, String typeId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(CircleDetailActivity.CIRCLEID, CircleId);
        if (!TextUtils.isEmpty(newcircle)) intent.putExtra(CircleDetailActivity.NEWCIRCLEID, newcircle);
        if (!TextUtils.isEmpty(postion)) intent.putExtra(POSTION, postion);
        if (!TextUtils.isEmpty(typeId)) intent.putExtra(TYPTID, typeId);
        ((Activity) context).startActivityForResult(intent, 200);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // newCircle is not saved, so a restored screen does not show the share prompt again.
        outState.putString(CIRCLEID, circleId);
        outState.putString(TYPTID, typeId);
        outState.putString(POSTION, postion);
    }

    /**
     * Builds a new dropdown menu under the toolbar's more button on each call. Its entries open
     * circle info, the member list or the share board, and each one dismisses the menu.
     */
    private void showPopView() {
        View popView = LayoutInflater.from(CircleDetailActivity.this).inflate(R.layout.menu_circle_home, null);
        LinearLayout lin_circle_info = (LinearLayout) popView.findViewById(R.id.lin_circle_info);
        LinearLayout lin_share_circle = (LinearLayout) popView.findViewById(R.id.lin_share_circle);
        LinearLayout lin_circle_member = (LinearLayout) popView.findViewById(R.id.lin_circle_member);
        lin_share_circle.setVisibility(View.VISIBLE);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popView);
        popupWindowHelper.showAsDropDown(rl_more_detail, 0, 0);
        popupWindowHelper.setCancelable(true);
        lin_circle_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    Log.d("tabgkkkkk", isAdmin + "    " + isMember);
                    // isAdmin and isMember are passed as they stand at tap time, so a tap before
                    // the replies arrive sends false for both.
                    CircleInformationActivity.newInstance(CircleDetailActivity.this, circleDetail, circleId, isAdmin, isMember);
                }

            }
        });
        lin_circle_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    CircleMemberActivity.newIntance(CircleDetailActivity.this, circleId, circleDetail);
                    popupWindowHelper.dismiss();
                }

            }
        });

        lin_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    Bundle bundle = new Bundle();
                    // Needs circleDetail from a detail reply; the bundle matches the one built by
                    // the new-circle share prompt.
                    bundle.putString("title", circleDetail.entity.name);
                    bundle.putString("targetUrl", "https://share.recruit.example/app/appShare/circleShare.html?id=" + circleId + "&status=1");
                    bundle.putString("imageUrl", circleDetail.entity.icon);
                    bundle.putString("content", circleDetail.entity.description);
                    bundle.putString("type", "1");
                    CustomShareBoard.share(CircleDetailActivity.this, bundle);
                    MobclickAgent.onEvent(CircleDetailActivity.this, "group_share");
                }
            }
        });

    }

    /**
     * 展示弹出视图
     */
    private void showPop() {
        // A second call while the popup is showing does nothing, so only one service window exists
        // at a time.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // The service bar is hidden while the popup is open; dismissBottomMenu and the back key
        // show it again.
        lin_open_sevice.setVisibility(View.GONE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width and height come from the default display, so the popup is as large as the whole
        // screen below its anchor.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.list_service);
        recyclerView.setLayoutManager(new SyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Registers this activity for item taps each time, so onItemClick handles the chosen
        // service.
        circleServiceAdapter.setOnItemClickListener(this);
        lin_pop_preants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissBottomMenu();
            }
        });
        recyclerView.setAdapter(circleServiceAdapter);
        popupWindow = new PopupWindow(popView, width, height);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置动画效果
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAsDropDown(lin_open_sevice);
        // 设置PopupWindow 是否能响应外部点击事件
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // update applies the focus and touch settings changed after showAsDropDown. With the
        // window not focusable, the back key reaches the activity, where onKeyDown closes the
        // popup.
        popupWindow.update();
        MobclickAgent.onEvent(CircleDetailActivity.this, "work_service");
    }


    /**
     * 是否是管理员
     */
    private void getIsAdmin() {
        // Sends the role request with the user token. No views change here, so the buttons reflect
        // its answer at the next detail reply.
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/memberhonor").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", circleId);
        helper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        helper.setCallback(getIsAdminCallback);
        helper.execute();
    }

    Callback<BasicRequestResult, String> getIsAdminCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            switch (code) {
                case SUCESS:
                    // Overwrites isAdmin, including a true that an earlier detail reply set from
                    // the creator check.
                    isAdmin = result.isAdmin;
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Any child screen that finishes with result code 100120 reloads the post list from
            // page 1; the request code is not checked.
            case 100120:
                Log.d("我时候返回加载", "sdsdsdsd");
                page = 1;
                getCircleTopic(page);
                break;
            default:
                break;
        }
    }

    private static final String Tag = "getShareCodeTag";

    private static String ISMEMBER = "ISMEMBER";

    /**
     * 关注圈子
     */
    private void addCircle() {
        // Posts a join request. On success the callback swaps the buttons locally without fetching
        // the detail again, so the member count text changes only at the next onResume.
        addCircleHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/join").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("id", circleId);
        addCircleHelper.setTask(new RequestBasicTask(this, "addCircleTag", builder, Request.Method.POST));
        addCircleHelper.setCallback(addcircleCallback);
        addCircleHelper.execute();
    }

    Callback<BasicRequestResult, String> addcircleCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            switch (code) {
                case SUCESS:
                    // Marks membership locally so the info screen receives isMember true.
                    isMember = true;
                    fab_add_circle.setVisibility(View.GONE);
                    fab_post_topic.setVisibility(View.VISIBLE);
                    break;
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取分享码
     */
    private void getShareCode() {
        // Posts for a share code with the user token. The reply logs the code and opens the share
        // board with the circle fields but no type entry, and it needs circleDetail to be set.
        getCodeHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/reward/genShareCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        getCodeHelper.setTask(new RequestBasicTask(this, Tag, builder, Request.Method.POST));
        getCodeHelper.setCallback(getCodeCallback);
        getCodeHelper.execute();
    }

    Callback<BasicRequestResult, String> getCodeCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            switch (code) {
                case SUCESS:
                    Log.d("codedede", result.code);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", circleDetail.entity.name);
                    bundle.putString("targetUrl", "https://share.recruit.example/app/appShare/circleShare.html?id=" + circleId + "&status=1");
                    bundle.putString("imageUrl", circleDetail.entity.icon);
                    bundle.putString("content", circleDetail.entity.description);
                    CustomShareBoard.share(CircleDetailActivity.this, bundle);
                    break;
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(CircleDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 关闭服务弹窗
     */
    private void dismissBottomMenu() {
        //如果PopupWindow存在并且显示的话就先关闭PopupWindow
        if (popupWindow != null && popupWindow.isShowing()) {
            // Setting the field to null after dismiss lets the next showPop build a fresh window.
            // This runs from the back arrow, the popup's lin_pop_preants tap and each service tap.
            lin_open_sevice.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    //某项服务点击事件
    @Override
    public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The token, device id and platform are joined to the item's link with '&' directly, and
        // the stored city code is added only when present. position indexes circleServiceMenuList,
        // the list handed to the service adapter.
        String urls = circleServiceMenuList.get(position).link + "&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this) + "&appSource=android";
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "CITYCODE"))) {
            urls += "&baiduCode=" + AbSharedUtil.getString(this, "CITYCODE");
        }
        // The menu closes after the web screen is launched, so the service bar is back when the
        // user returns.
        CircledoingActivity.newIntance(this, urls, circleServiceMenuList.get(position).getTitle(), "h5_productlist");
        dismissBottomMenu();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike dismissBottomMenu, this leaves popupWindow set; showPop checks only
            // isShowing, so it still builds a new window next time. Returning true consumes the
            // key, so the screen stays open.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
                lin_open_sevice.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
