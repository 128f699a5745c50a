/*
 * Shows one circle's home screen: a header with the circle's icon, title, member and article
 * counts and a follow button, above a swipe-refreshed, paged list of the circle's articles. The
 * circle id comes from the launch intent or saved state and keys every request: the admin-role
 * check and the article list in onCreate, the full circle detail on each onResume, and the service
 * menu once that detail marks the circle as offering services. Each request has its own callback
 * object, and these write results into shared fields such as circleDetail, isMember and isAdmin,
 * which the follow button, the info menu and the post-topic button later read. Login round trips
 * come back as RefreshUrl events over EventBus, registered in onCreate and unregistered in
 * onDestroy. When the screen closes with a typeId set, it posts a RefreshJonCircleData event
 * carrying the position and typeId.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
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
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleServiceAdapter;
import com.bm.recruit.adapter.CircleTopicAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshJonCircleData;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.imp.RecyclerOnScrollListeners;
import com.bm.recruit.mvp.model.datasource.GetcircleArticDataSourc;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.CircleServiceTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.SyLinearLayoutManager;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.litesuits.orm.LiteOrm;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 圈子首页
 * */
public class CircleHomeCircleListActivity extends BaseActivity implements HFAdapter.OnItemClickListener, ISimpleDialogListener {

    private PopupWindowHelper popupWindowHelper;

    private static final String Tag = "getShareCodeTag";
    private static final String TagGetCircledetail = "getCircleDetail";
    /**
     * Request tag handed to the article data source in initData, as opposed to the tag used for
     * the detail request.
     */
    private static final String getcircleList = "getcircleList ";
    private LiteOrm mLiteOrm;

    private Toolbar toolbar;
    /**
     * Keys every server request on this screen; it is sent as the "id" query parameter of the
     * detail, join, quit, role and service-menu calls and given to the article data source.
     */
    private String circleId;//圈子的ID
    /**
     * Kept as a string but parsed with Integer.parseInt whenever the screen closes with typeId
     * set, so a caller that passes a typeId must also pass a decimal position, for example "3".
     */
    private String postion;
    private String typeId;
    private static final String CIRCLEID = "CIRCLEID";
    public static final String TYPTID = "TYPTID";
    private static final String NEWCIRCLEID = "NEWCIRCLEID";
    public static final String POSTION = "POSTION";
    private static String ISMEMBER = "ISMEMBER";

    private List<CircleServiceMenu> circleServiceMenuList;
    private List<CircleArticleListItem> circleArticleListItemList;
    private LinearLayout lin_open_sevice;
    private LinearLayout lin_show_pop_parent;

    /**
     * Read only by the back-navigation handler; both of its branches post the same event, so
     * whenever typeId is set the value does not change what is sent.
     */
    private boolean isJonCiecle; //标志是否是加入的圈子
    private static final String ISJOINCIRLCEAC = "ISJOINCIRLCEAC";
    private TextView tv_title;//主标题
    private TextView tv_circle_name;
    private RecyclerView rec_circlehome_list;
    private RelativeLayout rl_more_detail;//更多详情
    private ImageView img_add_circle;//关注圈子按钮
    private TextView tv_circle_number;//圈子成员数目
    private TextView tv_circle_comments;//圈子评论主体数目
    private SelectableRoundedImageView img_circle_acatar;//圈子图标
    /**
     * Written by two responses: the member-role request started in onCreate and the detail request
     * started in onResume, which compares the creator id with the stored uid. Whichever response
     * arrives last decides the value.
     */
    private boolean isAdmin;//是否是管理员圈
    /**
     * Flipped locally by the join and quit callbacks without refetching the detail, so the follow
     * icon changes right away; the next onResume reloads the true value from the server.
     */
    private boolean isMember;//是否加入了圈子
    private ImageView img_load;
    private LinearLayout lin_service;
    private TextView tv_circle_info;
    private View popView;
    private PopupWindow popupWindow;
    private LinearLayout lin_pop_preants;

    /**
     * Replaced with a new helper on every getCircleDeatil call, so each resume starts a fresh
     * detail request.
     */
    private TaskHelper<CircleDetails, String> taskHelper;
    private TaskHelper<BasicRequestResult, String> addCircleHelper;
    private TaskHelper<List<CircleServiceMenu>, String> mCirclrServiceHelper;

    /**
     * Stays null until the first detail response succeeds. Readers such as the post-topic button
     * check both it and its entity name and fall back to an empty name, so the screen works before
     * the detail arrives.
     */
    private CircleDetails circleDetail;//圈子详情

    private FloatingActionButton fab_post_topic;//悬浮添加话题按钮
    private LinearLayoutManager linearLayoutManager;
    private CircleTopicAdapter circleTopicAdapter;
    private CircleServiceAdapter circleServiceAdapter;
    private View headView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private MVCHelper<List<CircleArticleListItem>> getCircleArticListHelper;
    /**
     * Set to true when the detail reports a circleType other than "1"; it is never reset to false
     * here.
     */
    private boolean isService;//是否开通业务功能


    /**
     * Holds the literal "ISNEWCIRCLE" when the screen is opened right after a circle is created.
     * It is not written in onSaveInstanceState, so a recreated instance does not show the share
     * prompt again.
     */
    private String newCircle;//新建圈子标志

    /**
     * Request value passed to the login screen from the post-topic button; refreshData compares
     * incoming RefreshUrl values against it to decide whether to open the post screen once login
     * finishes.
     */
    public static int mToPostLogin = 547747;

    /**
     * Built without an explicit Looper, so it runs on the thread that creates the activity, the
     * main thread. refreshData uses it to open the post screen from whatever thread delivers the
     * login event.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Rechecks the stored token before opening the post screen, so a login event with
                // no token behind it does nothing. The circle name is passed only when the detail
                // has loaded with a non-empty name.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"))) {
                    if (circleDetail != null && !TextUtils.isEmpty(circleDetail.entity.name)) {
                        PostTopicActivity.newIntance(CircleHomeCircleListActivity.this, circleId, circleDetail.entity.name, "");
                    } else {
                        PostTopicActivity.newIntance(CircleHomeCircleListActivity.this, circleId, "", "");

                    }

                }
            }


        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state takes priority over the intent: after process recreation the values restored
        // in onSaveInstanceState are used instead of the original extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_home_circle_list);
        if (savedInstanceState != null) {
            circleId = savedInstanceState.getString(CIRCLEID);
            postion = savedInstanceState.getString(POSTION);
            typeId = savedInstanceState.getString(TYPTID);
            newCircle = savedInstanceState.getString(NEWCIRCLEID);
            isJonCiecle = savedInstanceState.getBoolean(ISJOINCIRLCEAC, false);
        } else {
            circleId = getIntent().getStringExtra(CIRCLEID);
            newCircle = getIntent().getStringExtra(NEWCIRCLEID);
            postion = getIntent().getStringExtra(POSTION);
            typeId = getIntent().getStringExtra(TYPTID);
            isJonCiecle = getIntent().getBooleanExtra(ISJOINCIRLCEAC, false);

        }
        // Registered before any request starts, so a RefreshUrl event from a login launched on
        // this screen can always reach refreshData; onDestroy unregisters it.
        EventBus.getDefault().register(CircleHomeCircleListActivity.this);
        /*从圈子创建成功过来，提示分享圈子*/
        if (!TextUtils.isEmpty(newCircle) && newCircle.equals("ISNEWCIRCLE")) {
            // Only shows the dialog here. The share itself happens in onPositiveButtonClicked,
            // which uses whatever circleDetail holds at the moment of the tap.
            showDialogshare();
        }

        getPhoneData();
        mLiteOrm = liteOrm;
        // The order matters. initView must run before initData because initData hangs the article
        // list on headView, and initView also creates lin_open_sevice, which the toolbar's back
        // handler touches. The circle detail is not requested here; onResume does that, and
        // onResume runs after onCreate.
        initToolbar();
        initView();
        getIsAdmin();
        initData();
    }


    private void initToolbar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        tv_circle_name = (TextView) toolbar.findViewById(R.id.tv_circle_name);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the service popup and brings back the header's open-service button that
                // showPop hid, in case the screen is left while the menu is open.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    lin_open_sevice.setVisibility(View.VISIBLE);
                }
                // Both branches post the same event whenever typeId is non-empty; postion must
                // then parse as an int, or parseInt throws before finish runs.
                if (!TextUtils.isEmpty(typeId)&&!isJonCiecle) {
                    EventBus.getDefault().post(new RefreshJonCircleData(Integer.parseInt(postion), typeId));
                }else if(!TextUtils.isEmpty(typeId)&&isJonCiecle){
                    EventBus.getDefault().post(new RefreshJonCircleData(Integer.parseInt(postion), typeId));
                }

                finish();
            }
        });
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a new dropdown each tap; see showPopView.
                showPopView();
            }
        });
    }

    /**
     * 提示分享新建的圈子
     */
    private void showDialogshare() {
        SimpleDialogFragment.createBuilder(CircleHomeCircleListActivity.this,
                CircleHomeCircleListActivity.this.getSupportFragmentManager())
                .setTitle(Res.getString(R.string.prompt))
                .setMessage(Res.getString(R.string.tj_share_you_circle))
                .setPositiveButtonText(Res.getString(R.string.ok))
                .setNegativeButtonText(Res.getString(R.string.cancel))
                .setRequestCode(11111)
                .show();
    }

    private void initView() {
        // Inflated without a parent because the header becomes the first row of the article
        // RecyclerView through addHeader in initData, not a child of the activity layout. Every
        // header view below is looked up inside it.
        headView = LayoutInflater.from(this).inflate(R.layout.head_circle_home_articlist, null);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        img_circle_acatar = (SelectableRoundedImageView) headView.findViewById(R.id.img_circl_avatar);
        tv_circle_number = (TextView) headView.findViewById(R.id.tv_circle_number);//成员数目
        tv_circle_comments = (TextView) headView.findViewById(R.id.tv_circle_comments);//评论条数
        tv_circle_info = (TextView) headView.findViewById(R.id.tv_circle_info);//合作信息
        img_add_circle = (ImageView) headView.findViewById(R.id.img_add_circle);//添加关注圈子按钮
        lin_open_sevice = (LinearLayout) headView.findViewById(R.id.lin_open_sevice);//开通服务
        tv_title = (TextView) headView.findViewById(R.id.tv_title);//主标题
        lin_service = (LinearLayout) headView.findViewById(R.id.lin_service);//开通服务的区域父控件


        // The service popup's content is inflated once and reused; showPop wraps it in a fresh
        // PopupWindow each time the menu opens.
        popView = LayoutInflater.from(this).inflate(R.layout.pop_circle_servivce, null);
        lin_pop_preants = (LinearLayout) popView.findViewById(R.id.lin_pop_preants);
        fab_post_topic = (FloatingActionButton) findViewById(R.id.fab_post_topic);//发表话题按钮
        rec_circlehome_list = (RecyclerView) findViewById(R.id.rec_circlehome_list);//圈子主体列表
        linearLayoutManager = new LinearLayoutManager(CircleHomeCircleListActivity.this, LinearLayout.VERTICAL, false);
        rec_circlehome_list.setLayoutManager(linearLayoutManager);

        // Ties the floating button to the list so the scroll listener set below can show and hide
        // it as the user scrolls.
        fab_post_topic.attachToRecyclerView(rec_circlehome_list);
        fab_post_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored token counts as logged in. Without one, the login screen opens with
                // mToPostLogin, and when the matching RefreshUrl event arrives, the handler opens
                // the post screen instead of this click.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"))) {
                    if (circleDetail != null && !TextUtils.isEmpty(circleDetail.entity.name)) {
                        PostTopicActivity.newIntance(CircleHomeCircleListActivity.this, circleId, circleDetail.entity.name, "");
                    } else {
                        PostTopicActivity.newIntance(CircleHomeCircleListActivity.this, circleId, "", "");
                    }
                } else {
                    LoginWithThirdActivity.newIntent(CircleHomeCircleListActivity.this, mToPostLogin);

                }
            }
        });

        lin_open_sevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick filters out rapid repeat taps, so a double tap does not try to
                // open the popup twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(CircleHomeCircleListActivity.this, "circle_index_chakanfwc");
                    showPop();
                }
            }
        });

        img_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles membership. A non-member joins. A member who is not the admin leaves.
                // For an admin the tap only records the analytics event, so the creator cannot
                // leave through this button.
                if (!isMember) {
                    MobclickAgent.onEvent(CircleHomeCircleListActivity.this, "community_circlelist_guanzhu");

                    addCircle();
                } else {
                    MobclickAgent.onEvent(CircleHomeCircleListActivity.this, "community_circlelist_guanzhu");
                    if (!isAdmin) {
                        logoutCircle();
                    }
                }
            }
        });
        rec_circlehome_list.setOnScrollListener(new RecyclerOnScrollListeners(linearLayoutManager) {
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
     * Uses a local helper that shadows the addCircleHelper field, so a quit request does not
     * replace the helper of a join in flight. The response goes to the quit callback, which resets
     * isMember and the icon.
     */
    private void logoutCircle() {
        TaskHelper<BasicRequestResult, String> addCircleHelper = new TaskHelper<>();
        Uri.Builder builderlogout = Uri.parse("https://api.circle-app.example/api/v1/circle/quitCircle").buildUpon();
        builderlogout.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builderlogout.appendQueryParameter("token", AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"));
        builderlogout.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleHomeCircleListActivity.this));
        builderlogout.appendQueryParameter("id", circleId);

        // Sent as POST with the token, device id and circle id as query parameters, like the join
        // request.
        addCircleHelper.setTask(new RequestBasicTask(CircleHomeCircleListActivity.this, "Logout", builderlogout, Request.Method.POST));
        addCircleHelper.setCallback(callback);
        addCircleHelper.execute();
    }

    private void initData() {
        circleServiceMenuList = new ArrayList<>();
        // The adapter is given circleServiceMenuList itself; onItemClick later reads that same
        // list by position, so the field must not be reassigned to another list.
        circleServiceAdapter = new CircleServiceAdapter(this, circleServiceMenuList);

        circleArticleListItemList = new ArrayList<>();
        circleTopicAdapter = new CircleTopicAdapter(this, circleArticleListItemList, mLiteOrm);
        // The header must be added before the helper wires up the adapter, so the circle info row
        // sits above the first article.
        circleTopicAdapter.addHeader(headView);//圈子的头部布局
        // The load view is built on headView, so loading and error states appear inside the header
        // area rather than replacing the whole list.
        getCircleArticListHelper = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(headView), new BasicLoadMoreView());
        getCircleArticListHelper.setDataSource(new GetcircleArticDataSourc(this, getcircleList, circleId));
        getCircleArticListHelper.setAdapter(circleTopicAdapter);

        // Starts the first page load. Later reloads come from swipe-to-refresh and from
        // onActivityResult.
        getCircleArticListHelper.refresh();


    }

    /**
     * Simplest launcher: only the circle id, started with startActivity, so no result comes back
     * and postion and typeId stay null.
     */
    public static void newIntance(Context context, String circleId) {
        Intent it = new Intent(context, CircleHomeCircleListActivity.class);
        it.putExtra(CIRCLEID, circleId);
        context.startActivity(it);
    }

    /**
     * The context must be an Activity because of the cast used for startActivityForResult, with
     * request code 200. Position and typeId are added only when non-empty, so the back handlers
     * post their event only when typeId is given.
     */
    public static void newIntance(Context context, String id, boolean isJonCiecle, String postion, String typeid) {
        Intent it = new Intent(context, CircleHomeCircleListActivity.class);
        it.putExtra(CIRCLEID, id);

        it = new Intent(context, CircleHomeCircleListActivity.class);
        it.putExtra(CIRCLEID, id);
        if (!TextUtils.isEmpty(postion)) {
            it.putExtra(POSTION, postion);
        }
        if (!TextUtils.isEmpty(typeid)) {
            it.putExtra(TYPTID, typeid);
        }

        it.putExtra(ISJOINCIRLCEAC, isJonCiecle);
        ((Activity) context).startActivityForResult(it, 200);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // newCircle is left out, which is why a restored instance skips the new-circle share
        // prompt.
        outState.putString(CIRCLEID, circleId);
        outState.putString(TYPTID, typeId);
        outState.putString(POSTION, postion);
        outState.putBoolean(ISJOINCIRLCEAC, isJonCiecle);

    }

    private void showPop() {
        // Opens only when no popup exists or the last one is no longer showing, so repeated taps
        // do not stack windows.
        if (popupWindow == null || !popupWindow.isShowing()) {
            // The header's open-service button is hidden while the menu is open;
            // dismissBottomMenu, onKeyDown and the toolbar back handler make it visible again.
            lin_open_sevice.setVisibility(View.GONE);
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            RecyclerView list_service = (RecyclerView) popView.findViewById(R.id.list_service);//服务列表
            list_service.setLayoutManager(new SyLinearLayoutManager(CircleHomeCircleListActivity.this, LinearLayoutManager.VERTICAL, false));
            circleServiceAdapter.setOnItemClickListener(this);
            lin_pop_preants.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissBottomMenu();
                }
            });
            list_service.setAdapter(circleServiceAdapter);
            // Sized to the full display width and height and anchored below lin_service, so it
            // covers everything under the service row. Taps on lin_pop_preants close it.
            popupWindow = new PopupWindow(popView, width, height);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.showAsDropDown(lin_service);
            // Not focusable and not closed by outside touches, so the back key still reaches the
            // activity, and onKeyDown dismisses the popup there.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
            this.popupWindow.update();
//友盟统计
            MobclickAgent.onEvent(CircleHomeCircleListActivity.this, "work_service");
        }

    }


    /*打开圈子首页并等待返回结果*/
    public static void newInstance(Context context, String cirlceid, String newCircle, String postion, String typeid) {
        // Same contract as the boolean overload: the context must be an Activity, the request code
        // is 200, and each optional extra is added only when non-empty. The "ISNEWCIRCLE" value
        // for newCircle makes onCreate show the share prompt.
        Intent it = new Intent(context, CircleHomeCircleListActivity.class);
        it.putExtra(CIRCLEID, cirlceid);
        if (!TextUtils.isEmpty(newCircle)) {
            it.putExtra(NEWCIRCLEID, newCircle);
        }
        if (!TextUtils.isEmpty(postion)) {
            it.putExtra(POSTION, postion);
        }
        if (!TextUtils.isEmpty(typeid)) {
            it.putExtra(TYPTID, typeid);
        }
        ((Activity) context).startActivityForResult(it, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode, so any screen started from here that finishes
        // with 100120 reloads the article list from the first page.
        switch (resultCode) {
            case 100120:
                Log.d("我时候返回加载", "sdsdsdsd");
                getCircleArticListHelper.refresh();
                break;

        }
    }


    private void showPopView() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.menu_circle_home, null);
        LinearLayout lin_circle_info = (LinearLayout) popupView.findViewById(R.id.lin_circle_info);
        // A local helper shadows the popupWindowHelper field; each tap inflates and shows a new
        // dropdown that the user can dismiss.
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popupView);
        popupWindowHelper.showAsDropDown(rl_more_detail);
        popupWindowHelper.setCancelable(true);
        lin_circle_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    Log.d("tabgkkkkk", isAdmin + "    " + isMember + "");
                    // Hands over the current detail together with the role flags, so the info
                    // screen reflects whatever the latest responses set; circleDetail can still be
                    // null if the detail has not arrived.
                    CircleInformationActivity.newInstance(CircleHomeCircleListActivity.this, circleDetail, circleId, isAdmin, isMember);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from the info, post or login
        // screens reloads the title, counts, membership and role.
        getCircleDeatil();
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatiquan); //统计页面
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatiquan);
        MobclickAgent.onPause(this);

    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        /*分享圈子*/
        ViewUtils.shareCircle(circleDetail, false, this);
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

    /**
     * 获取圈子详情
     */
    private com.bm.recruit.mvp.task.Callback<CircleDetails, String> callBack = new com.bm.recruit.mvp.task.Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Code code, Exception e, final CircleDetails circleDetails, String s) {
            switch (code) {

                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // Stored before the checks below, so even a detail whose entity is missing
                    // replaces the previous one just before the screen closes.
                    circleDetail = circleDetails;
                    // A missing entity or a status of "-1" closes the screen with a message, and
                    // the return skips all header updates.
                    if (circleDetails.entity == null) {
                        Toast.makeText(CircleHomeCircleListActivity.this, Res.getString(R.string.no_usercircles), Toast.LENGTH_SHORT).show();
                        CircleHomeCircleListActivity.this.finish();
                        return;
                    }
                    if (circleDetails.entity.status.equals("-1")) {
                        Toast.makeText(CircleHomeCircleListActivity.this, Res.getString(R.string.no_circles), Toast.LENGTH_SHORT).show();
                        CircleHomeCircleListActivity.this.finish();
                        return;
                    }
                    tv_title.setText(circleDetails.entity.getName());
                    isMember = circleDetails.entity.isMember;
                    if (isMember) {
                        img_add_circle.setImageDrawable(Res.getDrawable(R.mipmap.icon_have_attach));
                    } else {
                        img_add_circle.setImageDrawable(Res.getDrawable(R.mipmap.icon_add_attach));
                    }
                    // Creator check: the user is treated as admin when the circle's creator id
                    // equals the uid saved in shared preferences. The role response from
                    // getIsAdmin can overwrite this.
                    isAdmin = circleDetails.entity.getCreateUserId().equals(AbSharedUtil.getString(CircleHomeCircleListActivity.this, "uid"));
                    try {
                        Glide.with(CircleHomeCircleListActivity.this).load(circleDetails.entity.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(img_circle_acatar);
                    } catch (Exception e1) {
                        Log.d("loadfuaile", e1.toString());
                    }
                    // Empty counts show "0" instead of a blank label.
                    if (!TextUtils.isEmpty(circleDetails.entity.memberCount)) {
                        tv_circle_number.setText(circleDetails.entity.memberCount);
                    } else {
                        tv_circle_number.setText("0");
                    }
                    if (!TextUtils.isEmpty(circleDetails.entity.articleCount)) {
                        tv_circle_comments.setText(circleDetails.entity.articleCount);
                    } else {
                        tv_circle_comments.setText("0");
                    }
                    // Only circles whose category id equals this fixed value get the company-info
                    // link. Its click builds the company home URL from the branch id and the
                    // circle's enterprise id and opens it in the web screen.
                    if (circleDetails.entity.category.id.equals("565bec16c4aae15967757b65")) {
                        tv_circle_info.setVisibility(View.VISIBLE);
                        tv_circle_info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!CommonUtil.isFastDoubleClick()) {
                                    String url = StringUtils.getCompanyHomeUrl(CircleHomeCircleListActivity.this, "", ParamUtils.getBranchId(), circleDetails.entity.getEnterprise().getId());
                                    CircledoingActivity.newIntance(CircleHomeCircleListActivity.this, url, Res.getString(R.string.company_home), Res.getString(R.string.company_home), circleDetails.entity.getEnterprise().getId(), "CompanyCode");
                                }
                            }
                        });
                    } else {
                        tv_circle_info.setVisibility(View.GONE);
                    }
                    // A null, empty or "1" circleType leaves the service row untouched. Any other
                    // value shows the open-service button and requests the menu, so the menu is
                    // fetched again on every resume.
                    if (!TextUtils.isEmpty(circleDetails.entity.circleType)&&!(circleDetails.entity.circleType.equals("1"))) {
                        lin_open_sevice.setVisibility(View.VISIBLE);
                        isService = true;
                        getCircleService();//获取是否有开通服务
                    }

                    break;
            }

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /**
     * 退出圈子
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, final BasicRequestResult basicRequestResult, String s) {
            // Result of the quit request sent by logoutCircle.
            switch (code) {

                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    Toast.makeText(CircleHomeCircleListActivity.this, Res.getString(R.string.you_have_logout), Toast.LENGTH_SHORT).show();
                    // Set locally so the next follow tap takes the join branch without waiting for
                    // a detail reload.
                    isMember = false;
                    img_add_circle.setImageDrawable(Res.getDrawable(R.mipmap.icon_add_attach));
                    break;

            }

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /**
     * 添加关注圈子
     */
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> addcircleCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, final BasicRequestResult basicRequestResult, String s) {
            switch (code) {

                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // Unlike quitting, joining shows no toast; only the icon and the flag change.
                    isMember = true;
                    img_add_circle.setImageDrawable(Res.getDrawable(R.mipmap.icon_have_attach));
                    break;

            }

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /**
     * 判断是否是管理员圈
     */
    private com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> getIsAdminCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, final BasicRequestResult basicRequestResult, String s) {
            switch (code) {

                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // Server-reported role. It shares isAdmin with the creator check in the detail
                    // callback, and the response that arrives last decides the value.
                    isAdmin = basicRequestResult.isAdmin;

                    break;

            }

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /**
     * 获取圈子详情
     */
    private void getCircleDeatil() {
        // Each call sends the token and device id, so the server can report membership for the
        // current user.
        taskHelper = new TaskHelper<>();
        Uri.Builder builderDetail = Uri.parse("https://api.circle-app.example/api/v1/circle/detail").buildUpon();
        builderDetail.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builderDetail.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleHomeCircleListActivity.this));
        builderDetail.appendQueryParameter("token", AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"));
        builderDetail.appendQueryParameter("id", circleId);
        taskHelper.setTask(new CircleDetailsTask(builderDetail, CircleHomeCircleListActivity.this, TagGetCircledetail));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    /**
     * 加入圈子
     */
    private void addCircle() {
        addCircleHelper = new TaskHelper<>();
        Uri.Builder builderadd = Uri.parse("https://api.circle-app.example/api/v1/circle/join").buildUpon();
        builderadd.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builderadd.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleHomeCircleListActivity.this));
        builderadd.appendQueryParameter("token", AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"));
        builderadd.appendQueryParameter("id", circleId);
        // The response goes to addcircleCallback, which only updates isMember and the icon on
        // success.
        addCircleHelper.setTask(new RequestBasicTask(CircleHomeCircleListActivity.this, "addCircleTag", builderadd, Request.Method.POST));
        addCircleHelper.setCallback(addcircleCallback);
        addCircleHelper.execute();
    }

    /**
     * 判断是否是管理员
     */
    private void getIsAdmin() {
        TaskHelper<BasicRequestResult, String> getIsAdminHelp = new TaskHelper<>();
        Uri.Builder builderCircle = Uri.parse("https://api.circle-app.example/api/v1/circle/memberhonor").buildUpon();
        builderCircle.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builderCircle.appendQueryParameter("token", AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token"));
        builderCircle.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleHomeCircleListActivity.this));
        builderCircle.appendQueryParameter("id", circleId);///圈子id
        // Unlike the join and quit calls, this request is sent as GET through BasicRequestTask.
        getIsAdminHelp.setTask(new BasicRequestTask(builderCircle, Request.Method.GET));
        getIsAdminHelp.setCallback(getIsAdminCallback);
        getIsAdminHelp.execute();
    }

    /**
     * get圈子服务功能菜单
     */

    private void getCircleService() {
        mCirclrServiceHelper = new TaskHelper<>();
        Uri.Builder builderCircle = Uri.parse("https://api.circle-app.example/api/v1/circle/service/menu").buildUpon();
        builderCircle.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Only the app key and circle id are sent; this request carries no token or device id.
        builderCircle.appendQueryParameter("id", circleId);///圈子id
        mCirclrServiceHelper.setTask(new CircleServiceTask(this, builderCircle));
        mCirclrServiceHelper.setCallback(listStringCallback);
        mCirclrServiceHelper.execute();
    }

    /**
     * get圈子服务功能菜单
     */
    com.bm.recruit.mvp.task.Callback<List<CircleServiceMenu>, String> listStringCallback = new com.bm.recruit.mvp.task.Callback<List<CircleServiceMenu>, String>() {


        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, final List<CircleServiceMenu> circleServiceMenuList, String s) {
            // Only SUCESS is handled, so a failed menu request leaves the current menu as is
            // without a toast.
            switch (code) {

                case SUCESS:
                    // The parameter shadows the field of the same name. An empty response returns
                    // early, so the adapter keeps its earlier items.
                    if (circleServiceMenuList.isEmpty()) {
                        return;
                    } else {
                        // addItem replaces the items of the adapter's list, which is
                        // circleServiceMenuList; onItemClick reads that list by position, so both
                        // must stay the same instance.
                        circleServiceAdapter.addItem(circleServiceMenuList);
                    }

                    break;

            }

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /*关闭底部选择的Menu*/
    private void dismissBottomMenu() {
        // Clears popupWindow after dismissing, so the next showPop builds a new window. Calling it
        // with no popup open does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            lin_open_sevice.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press while the service popup is showing only closes it and restores the
        // open-service button, and returning true consumes the key. popupWindow is not cleared
        // here, but showPop rebuilds because it checks isShowing.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            lin_open_sevice.setVisibility(View.VISIBLE);
            return true;
        }
        // With typeId set, back posts the refresh event and finishes here, then still falls
        // through to the default handling. postion must parse as an int in this case too.
        if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(typeId)) {
            EventBus.getDefault().post(new RefreshJonCircleData(Integer.parseInt(postion), typeId));
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(HFAdapter hfAdapter, RecyclerView.ViewHolder holder, int postion) {

        // Parameters are joined with "&" directly onto the item's link, so they extend whatever
        // query the link already has. For example, link "p?a=1" becomes
        // "p?a=1&token=…&client_id=…&appSource=android".
        String url = circleServiceMenuList.get(postion).link + "&token=" + AbSharedUtil.getString(CircleHomeCircleListActivity.this, "token")
                + "&client_id=" + UserUtils.getDeviceIds(CircleHomeCircleListActivity.this) + "&appSource=android";
        // City parameters are added only when a CITYCODE is stored; the second code is read from
        // "cityCodeSecond" without its own check.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(CircleHomeCircleListActivity.this, "CITYCODE"))) {
            url = url + "&baiduCode=" + AbSharedUtil.getString(CircleHomeCircleListActivity.this, "CITYCODE") + "&b=" + AbSharedUtil.getString(CircleHomeCircleListActivity.this, "cityCodeSecond");
        }
        CircledoingActivity.newIntance(CircleHomeCircleListActivity.this, url,
                circleServiceMenuList.get(postion).getTitle(), "h5_productlist");
        // Closes the menu after launching, so coming back shows the header's open-service button
        // again.
        dismissBottomMenu();
    }

    /**
     * Index of the article whose praise waits for login. doPrise sets it, and refreshData reads it
     * once the login event arrives.
     */
    private int indexs;
    /**
     * Request value that marks a login started by doPrise; refreshData matches it to finish the
     * pending praise.
     */
    private static int mToLoginDoPrise = 235252342;

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == (mToPostLogin)) {
            mHandler.sendEmptyMessage(1);
        } else if (refreshUrl.getmValue() == (mToLoginDoPrise)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The article is looked up again by the saved index when login returns. If
                        // the list has changed, for example after a refresh left fewer items, the
                        // exception is caught and logged and no praise is sent.
                        circleTopicAdapter.praise_circle(circleTopicAdapter.getData().get(indexs).id);
                    } catch (Exception e) {
                        Log.d("doprise==", "e==" + e.toString());
                    }


                }
            });

        }

    }

    /**
     * Called with an article position when praising requires login. It only records the index and
     * opens login, and the praise itself happens in refreshData after the matching event.
     */
    public void doPrise(int i) {
        indexs = i;
        LoginWithThirdActivity.newIntent(CircleHomeCircleListActivity.this, mToLoginDoPrise);

    }
}
