/*
 * Shows one circle topic with a header (author, text, large image, like count), a paged list of
 * comments, and actions to comment, like, share, report, delete or follow the topic's linked
 * target. onCreate reads the article id and an optional list item from saved state or the launch
 * intent, builds the views, then starts the detail request and the first comment page. The header
 * is filled from the list item at once, and from the detail response only when no item was passed.
 * Report, comment and like requests share one TaskHelper and one callback that branches on the
 * type field, so each caller sets type before sending. Actions that need a login open the login
 * screen with a request code and resume when a RefreshUrl event carrying that code arrives, while
 * LiteOrm tables remember liked topics and images the user chose to show.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleFindTopicAdapter;
import com.bm.recruit.adapter.CircleUserPriseAdapter;
import com.bm.recruit.adapter.ReportContentAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.DataChange;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.RefreshUserTopic;
import com.bm.recruit.mvp.data.UpDataUserTopic;
import com.bm.recruit.mvp.imp.RecyclerOnScrollListener;
import com.bm.recruit.mvp.model.enties.ArticlePostComments;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArtaicleDetail;
import com.bm.recruit.mvp.model.enties.CircleArticleAtUser;
import com.bm.recruit.mvp.model.enties.CircleArticleComments;
import com.bm.recruit.mvp.model.enties.CircleArticleDetail;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleArticlePraise;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.GlideImageCahe;
import com.bm.recruit.mvp.model.enties.TopicTemplate;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.GetCirclearticleDetailTask;
import com.bm.recruit.mvp.model.task.GetTopicCommentLIstTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppManager;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.EasyDialog;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFindTpoicDetailActivity extends BaseActivity implements CircleFindTopicAdapter.getUserName,
        View.OnClickListener, View.OnLayoutChangeListener {

    /**
     * Key for the article id in both the launch intent and the saved-state bundle; onCreate reads
     * it from whichever source applies and calls finish() when no id is found.
     */
    public static final String ARTICLEID = "ARTICLEID";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    /**
     * ISCOMMENT carries a string that postCommentsCallback parses as an int position for
     * UpDataUserTopic events; when it cannot be parsed, the NumberFormatException is caught and
     * the event is not posted.
     */
    private static final String ISCOMMENT = "ISCOMMENT";
    private static final String ITEM = "ITEM";
    private static final String TYPES = "TYPES";
    /**
     * Tags handed to the request tasks: tag goes with the detail request and saveTopic,
     * postTopicTag with comment posts, tagBasic with the delete request and Tag with the
     * share-code request.
     */
    private static final String tag = "app_get_circle_datil";
    private static final String postTopicTag = "postTopicTag";
    private static final String tagBasic = "basic_requsetCircleFind";
    private static final String Tag = "getShareCodeTag";
    private TextView tv_find_topic_title, tv_user_address, tv_topic_content, tv_publish, tv_new_comment, tv_show_img;
    private TextView tv_circle_menbers, tv_user_cricle_prise, tv_user_prase_count, tv_frist_prise;
    private LinearLayout lin_circle_report, lin_delect, lin_show;
    private ImageView img_more, img_user_gender, img_circle_content, img_avatar, img_host, img_share_whit, img_valiate;
    private ImageView img_prise_topic;
    private LinearLayout mLinParent, rl_like, lin_share_circle;
    private FrameLayout fram_detail;
    private PopupWindowHelper popupWindowHelper;
    private RecyclerView rc_circle_topic_detail;
    private LinearLayoutManager mLinearLayoutManager;
    private CircleFindTopicAdapter circleFindTopicAdapter;
    private CircleUserPriseAdapter circleUserPriseAdapter;
    private Toolbar toolbar;
    /**
     * Backing list given to circleFindTopicAdapter in initView; new comments reach the screen
     * through the adapter's addItems and addItem.
     */
    private List<CircleArticleComments> mlist;
    /**
     * Mention target picked through userName(); postComment sends atUserId as at_uid, and a
     * successful post clears both fields.
     */
    private String atUserId, atUserName;
    private Button btn_send, btn_go_web;
    private EditText edt_send_content;
    private RelativeLayout rl_more_detail;
    private String articleId;
    private String types;
    /**
     * page is the next comment page to request, starting at 1 and advanced only when a page loads,
     * so a failed page is requested again on the next scroll. type picks the branch of
     * postCommentsCallback: 1 report, 2 save, 3 like, 4 comment.
     */
    private int page = 1, type;
    /**
     * isRefresh tells the adapter whether the page replaces or extends the list. isShow becomes
     * true once showImg has loaded a hidden image, and then leaving the screen posts a DataChange
     * event.
     */
    private boolean isRefresh, isShow, isDoPrise;
    private EasyDialog dialog;
    /**
     * isPrise records whether the current user has liked this topic, either from the local
     * UserDoprise table or after a like succeeds; postPrise sends nothing while it is true.
     */
    private boolean isSendContent, isPrise;
    private View view_delete, HeardView, footView;
    /**
     * taskHelpers runs only the delete request. taskHelper is shared by report, comment, like and
     * save, so a new request there replaces the task and callback of the previous one.
     */
    private TaskHelper<BasicRequestResult, String> taskHelpers;
    /**
     * Report reasons loaded from a resource array in initView; tapping row 0 sends nothing, and
     * any other row sends its text as the report content.
     */
    private String[] repotConten;
    private TaskHelper<CircleArtaicleDetail, String> articleDetailStringTaskHelper;
    private WebView web_events_wv;
    private TaskHelper<List<CircleArticleComments>, String> getTopicCommentLIstTaskStringTaskHelper;
    /**
     * actionOn holds the share target chosen in shareCircle, which the circle-detail callback
     * reads later. circleId is set from the list item or the detail response and opens the circle
     * when its name is tapped.
     */
    private String actionOn, circleId;
    public String isComment;
    private List<CircleArticlePraise> circleArticlePraiseList;
    private TaskHelper<BasicRequestResult, String> taskHelper;
    /**
     * Item passed by the opening list; when it is non-null, most actions read from it in
     * preference to the detail response.
     */
    private CircleArticleListItem circleArticleListItem, circleArticleListITem;
    private TaskHelper<BasicRequestResult, String> getCodeHelper;
    /**
     * action is parsed from the detail response and also overwritten by the btn_go_web click;
     * shareCircle reads it, and it stays 0 until one of those has run.
     */
    private int action, commentCount;

    /**
     * Null until a detail request succeeds with a non-null entity; the branches that lack a list
     * item check it before use.
     */
    private CircleArtaicleDetail circleArticleDetails;

    private AlertDialog alertDialog;
    private int mPostion;

    /**
     * keyHeight, a third of the screen height, is the shrink in the root's height that
     * onLayoutChange treats as the keyboard opening.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;
    /**
     * Like count shown in the header, parsed from the detail response and raised by one after each
     * like succeeds.
     */
    private int priseCount = 0;
    /**
     * Reattaches btn_send's click listener whatever the message code is; postComment detaches it,
     * and the comment response (success, failure or exception) sends a message here to undo that.
     */
    private Handler handler = new Handler() {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            btn_send.setOnClickListener(CircleFindTpoicDetailActivity.this);
        }
    };
    /**
     * Request codes passed to the login screen; doPriseData compares a RefreshUrl value against
     * them to know which action to resume after login.
     */
    public static int mToLoginDoPrise = 642342432;
    private int mToLoginPost = 23423523;
    private int mToLoginDelete = 45232423;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_circle_detail);

        // Resize mode makes the root layout shrink when the keyboard opens, which is what
        // onLayoutChange measures.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Registered before any request starts, so RefreshUrl events from the login flow reach
        // doPriseData; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // A recreated activity restores the same four values that onSaveInstanceState writes,
        // instead of reading the intent again.
        if (savedInstanceState != null) {
            articleId = savedInstanceState.getString(ARTICLEID);
            circleArticleListItem = (CircleArticleListItem) savedInstanceState.getSerializable(ITEM);
            isComment = savedInstanceState.getString(ISCOMMENT);
            types = savedInstanceState.getString(TYPES);
        } else {
            articleId = getIntent().getStringExtra(ARTICLEID);
            circleArticleListItem = (CircleArticleListItem) getIntent().getSerializableExtra(ITEM);
            types = getIntent().getStringExtra(TYPES);
            isComment = getIntent().getStringExtra(ISCOMMENT);
        }
        if (articleId == null) {
            finish();
        }

        // Order matters: initToolbar binds rl_more_detail and initView creates the TaskHelpers and
        // adapters, and both are used by initEvent and by the two requests after it.
        getPhoneData();
        initToolbar();
        initView();
        initEvent();
        try {
            getCircleArticleDetail();
        } catch (Exception e) {
        }
        // Loads comment page 1, which replaces the adapter's list; later pages come from the
        // scroll listener set in initEvent.
        setGetTopicCommentLIst(page);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; only the detail request is cancelled here.
        EventBus.getDefault().unregister(this);
        if (articleDetailStringTaskHelper != null) {
            articleDetailStringTaskHelper.cancle();
        }

    }

    /**
     * Sends the detail request for articleId with the stored token and hands the result to
     * articleDetailStringCallback. It reuses the TaskHelper created in initView, and it runs again
     * after a like succeeds so the like data is refreshed.
     */
    private void getCircleArticleDetail() {

        Uri.Builder builder = Uri.parse("https://api.example/api/v1/article/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", articleId);
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));

        articleDetailStringTaskHelper.setTask(new GetCirclearticleDetailTask(this, tag, builder));
        articleDetailStringTaskHelper.setCallback(articleDetailStringCallback);
        articleDetailStringTaskHelper.execute();
    }

    //请求数据
    com.bm.recruit.mvp.task.Callback<CircleArtaicleDetail, String> articleDetailStringCallback = new com.bm.recruit.mvp.task.Callback<CircleArtaicleDetail, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleArtaicleDetail details, String s) {
            switch (code) {
                case SUCESS:
                    // A status equal to the R.string.stauts resource is treated as a failed
                    // request, and nothing is stored.
                    if (details.status.equals(Res.getString(R.string.stauts))) {
                        Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    } else {
                        // A response with no entity means the topic is gone, so the user is told
                        // and the screen closes.
                        if (details.entity == null) {
                            Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.topci_has_delete), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // Parsed before anything else is stored; a non-numeric action string
                            // throws here.
                            action = Integer.parseInt(details.entity.getAction());
                            circleArticleDetails = details;
                            circleId = details.entity.circle.id;
                            // Empty counts become 0, and otherwise the text is parsed, so a
                            // praiseCount of "12" gives 12 and the next successful like shows 13.
                            if (TextUtils.isEmpty(details.entity.praiseCount)) {
                                priseCount = 0;
                            } else {
                                priseCount = Integer.parseInt(details.entity.praiseCount);
                            }
                            if (TextUtils.isEmpty(details.entity.commentCount)) {
                                commentCount = 0;
                            } else {
                                commentCount = Integer.parseInt(details.entity.commentCount);
                            }
                            if (details.isReward() == true) {
                                Toast.makeText(CircleFindTpoicDetailActivity.this, String.format(Res.getString(R.string.readtopics), details.getReward_coin()), Toast.LENGTH_SHORT).show();
                            }
                            // The server's article type replaces the value from the intent, so
                            // onSaveInstanceState later saves the server value.
                            types = details.entity.articleType;
                            tv_new_comment.setText(String.format(Res.getString(R.string.circle_new_comments), details.entity.getCommentCount()));
                            // The filled like button is used only when the topic has praises and
                            // the local table shows this user liked it; getUserIsDoprise also sets
                            // isPrise on the way.
                            if (details.entity.praises != null && !details.entity.praises.isEmpty()) {
                                if (getUserIsDoprise(details.entity.id)) {
                                    rl_like.setBackgroundResource(R.drawable.bg_tolk_prise_an);
                                    tv_user_cricle_prise.setTextColor(Res.getColor(R.color.white));
                                    img_prise_topic.setImageDrawable(Res.getDrawable(R.mipmap.icon_has_doprise_topic));

                                } else {
                                    img_prise_topic.setImageDrawable(Res.getDrawable(R.mipmap.icon_doprise_tolk));
                                    rl_like.setBackgroundResource(R.drawable.bg_selsctot_tolk);
                                    tv_user_cricle_prise.setTextColor(Res.getColor(R.color.text_color));
                                }
                                // A count of "0" shows the like label instead of a number.
                                if (!details.getEntity().getPraiseCount().equals("0")) {
                                    tv_user_cricle_prise.setText(details.entity.praiseCount);
                                } else {
                                    tv_user_cricle_prise.setText(Res.getString(R.string.doprises));
                                }
                                // Adds the returned praisers to the praise adapter on every
                                // successful detail response, including the refresh after a like.
                                circleUserPriseAdapter.addItems(details.entity.praises);
                            } else {
                                img_prise_topic.setImageDrawable(Res.getDrawable(R.mipmap.icon_doprise_tolk));
                                tv_user_cricle_prise.setText(Res.getString(R.string.doprises));
                            }
                            // A passed list item was already rendered by initEvent, so the entity
                            // is drawn only when no item exists. circleArticleDetails is assigned
                            // above first because setArticleDetail reads its like count.
                            if (circleArticleListItem == null) {
                                setArticleDetail(details.entity);
                            }
                        }
                    }

                    break;
                case FAIL:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.topci_has_delete));
                    finish();
                    break;
                case EXCEPTION:
                    Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }

        }
    };

    /**
     * Requests one page of 15 comments. The parameter shadows the page field, and page 1 sets
     * isRefresh so the result replaces the list instead of being appended.
     */
    private void setGetTopicCommentLIst(int page) {
        if (page == 1) {
            isRefresh = true;

        } else {
            isRefresh = false;
        }
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/article/comments").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", articleId);
        builder.appendQueryParameter("page", page + "");
        builder.appendQueryParameter("limit", "15");

        getTopicCommentLIstTaskStringTaskHelper.setTask(new GetTopicCommentLIstTask(builder));
        getTopicCommentLIstTaskStringTaskHelper.setCallback(getTopicBack);
        getTopicCommentLIstTaskStringTaskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<List<CircleArticleComments>, String> getTopicBack = new com.bm.recruit.mvp.task.Callback<List<CircleArticleComments>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<CircleArticleComments> circleArticleCommentses, String s) {
            switch (code) {
                case SUCESS:
                    circleFindTopicAdapter.addItems(circleArticleCommentses, isRefresh);
                    page++;
                    break;
                case FAIL:
                case EXCEPTION:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }
    };


    /**
     * Binds the share and more buttons inside the toolbar; rl_more_detail must exist before
     * initEvent attaches its listener.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_share_whit = (ImageView) toolbar.findViewById(R.id.img_share_whit);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After an image was revealed with showImg, a DataChange event is posted before
                // closing, the same as onBackPressedSupport.
                if (isShow == true) {
                    EventBus.getDefault().post(new DataChange());
                }
                finish();
            }
        });
        img_share_whit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops a second quick tap, so one tap starts one share.
                if (!CommonUtils.isFastDoubleClick()) {
                    shareCircle();
                }
            }
        });

    }

    /**
     * Starts a share. With a list item, type-1 articles are shared with target "self", action 1
     * shares with the item's share target, and action 2 fetches the linked circle and shares that.
     * Without an item, the same choice is made from the detail response.
     */
    private void shareCircle() {
        MobclickAgent.onEvent(CircleFindTpoicDetailActivity.this, "topic_detail_fenxiang");
        Bundle bundle = new Bundle();
        if (circleArticleListItem != null) {
            actionOn = circleArticleListItem.getShareTarget();
            circleArticleListITem = circleArticleListItem;
            // getArticleType must be numeric; a parse failure here is not caught.
            if (Integer.parseInt(circleArticleListITem.getArticleType()) == 1) {
                try {
                    ViewUtils.sharTopic(circleArticleListItem, "self", CircleFindTpoicDetailActivity.this);
                } catch (Exception e) {

                }
            } else {
                // action is still 0 until the detail response or a btn_go_web tap sets it, so a
                // non-type-1 share tap before then does nothing.
                if (action == 1) {
                    ViewUtils.sharTopic(circleArticleListItem, circleArticleListItem.getShareTarget(), CircleFindTpoicDetailActivity.this);
                } else if (action == 2) {
                    try {
                        if (!TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                            getCircleDeatil(circleArticleListItem.getLinkEntityId());
                        }
                    } catch (Exception e) {
                        Log.d("错误", e.toString());
                    }
                }
            }

        } else {
            // Without a list item, this branch relies on the detail response having arrived.
            // circleArticleDetails is null until then, and the tap is ignored.
            if (circleArticleDetails == null) {
                return;
            }
            actionOn = circleArticleDetails.entity.getShareTarget();
            if (Integer.parseInt(circleArticleDetails.entity.articleType) == 1) {
                try {
                    /**
                     * 分享话题
                     */
                    CircleArticleListItem circleArticleListItem = new CircleArticleListItem();
                    CircleArticleDetail circleArticleDetail = new CircleArticleDetail();
                    circleArticleDetail.setThumbImage(circleArticleDetails.entity.getThumbImage());
                    circleArticleListItem.setArticle(circleArticleDetail);
                    circleArticleListItem.setContent(circleArticleDetails.entity.getContent());
                    circleArticleListItem.setTitle(circleArticleDetails.entity.getTitle());
                    circleArticleListItem.setArticleType(circleArticleDetails.entity.articleType);
                    circleArticleListItem.setCircle(circleArticleDetails.entity.circle);
                    circleArticleListItem.setId(circleArticleDetails.entity.id);
                    TopicTemplate topicTemplate = new TopicTemplate();
                    if (circleArticleDetails.entity.template != null) {
                        topicTemplate.setDefaultUrl(circleArticleDetails.entity.template.getDefaultUrl());
                    }
                    circleArticleListItem.setTemplate(topicTemplate);

                    ViewUtils.sharTopic(circleArticleListItem, circleArticleDetails.entity.getShareTarget(), CircleFindTpoicDetailActivity.this);
                } catch (Exception e) {
                    Log.d("cuowu", e.toString());
                }
            } else {
                // Same conversion as the type-1 branch, used when the action is 1.
                if (action == 1) {
                    try {
                        CircleArticleListItem circleArticleListItem = new CircleArticleListItem();
                        CircleArticleDetail circleArticleDetail = new CircleArticleDetail();
                        circleArticleDetail.setThumbImage(circleArticleDetails.entity.getThumbImage());
                        circleArticleListItem.setArticle(circleArticleDetail);
                        circleArticleListItem.setContent(circleArticleDetails.entity.getContent());
                        circleArticleListItem.setTitle(circleArticleDetails.entity.getTitle());
                        circleArticleListItem.setArticleType(circleArticleDetails.entity.articleType);
                        circleArticleListItem.setCircle(circleArticleDetails.entity.circle);
                        circleArticleListItem.setId(circleArticleDetails.entity.id);
                        TopicTemplate topicTemplate = new TopicTemplate();
                        if (circleArticleDetails.entity.template != null) {
                            topicTemplate.setDefaultUrl(circleArticleDetails.entity.template.getDefaultUrl());
                        }
                        circleArticleListItem.setTemplate(topicTemplate);

                        ViewUtils.sharTopic(circleArticleListItem, circleArticleDetails.entity.getShareTarget(), CircleFindTpoicDetailActivity.this);
                    } catch (Exception e) {
                        Log.d("cuowu", e.toString());
                    }
                } else if (action == 2) {
                    try {
                        if (!TextUtils.isEmpty(circleArticleDetails.entity.getLinkEntityId())) {
                            getCircleDeatil(circleArticleDetails.entity.getLinkEntityId());
                        }
                    } catch (Exception e) {
                        Log.d("cuowu", e.toString());
                    }
                }
            }
        }
    }

    com.bm.recruit.mvp.task.Callback<CircleDetails, String> callBack = new com.bm.recruit.mvp.task.Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails circleDetails, String s) {
            boolean isCloseAnnol = false;
            switch (code) {
                case SUCESS:
                    if (TextUtils.isEmpty(circleDetails.entity.circleType) || circleDetails.entity.circleType.equals("1")) {
                        isCloseAnnol = false;
                    } else {
                        isCloseAnnol = true;
                    }
                    // actionOn was set by shareCircle just before getCircleDeatil ran, so it is
                    // non-null here.
                    if (actionOn.equals("self") == true) {
                        if (isCloseAnnol == true) {
                            ViewUtils.shareCircle(circleDetails, true, CircleFindTpoicDetailActivity.this);
                        } else {
                            ViewUtils.shareCircle(circleDetails, false, CircleFindTpoicDetailActivity.this);
                        }
                    } else {
                        if (isCloseAnnol == true) {
                            ViewUtils.shareCircle(circleDetails, true, CircleFindTpoicDetailActivity.this);
                        } else {
                            ViewUtils.shareCircle(circleDetails, false, CircleFindTpoicDetailActivity.this);
                        }
                    }

                    break;
                case FAIL:
                case EXCEPTION:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }

        }
    };

    /**
     * Uses a new TaskHelper on each call, so a circle lookup never replaces a task held by
     * taskHelper.
     */
    private void getCircleDeatil(String circlId) {
        TaskHelper<CircleDetails, String> circleDetailsTaskHelper = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/circle/detail").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleFindTpoicDetailActivity.this));
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token"));
        uriBuilder.appendQueryParameter("id", circlId);
        circleDetailsTaskHelper.setTask(new CircleDetailsTask(uriBuilder, CircleFindTpoicDetailActivity.this, "TagGetCircledetail"));
        circleDetailsTaskHelper.setCallback(callBack);
        circleDetailsTaskHelper.execute();

    }

    @Override
    public void onBackPressedSupport() {
        if (isShow == true) {
            EventBus.getDefault().post(new DataChange());
        }
        finish();
    }

    private void initView() {
        // For example, a height of 1920 pixels gives keyHeight 640, so the root must shrink by
        // more than 640 pixels to count as the keyboard opening.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        mlist = new ArrayList<>();
        taskHelpers = new TaskHelper<>();
        repotConten = getResources().getStringArray(R.array.repot_content);
        articleDetailStringTaskHelper = new TaskHelper<CircleArtaicleDetail, String>();
        getTopicCommentLIstTaskStringTaskHelper = new TaskHelper<List<CircleArticleComments>, String>();
        circleArticlePraiseList = new ArrayList<>();
        taskHelper = new TaskHelper<>();
        // The header is inflated without a parent and found by id here; initEvent adds it to the
        // comment adapter as the list header.
        HeardView = LayoutInflater.from(this).inflate(R.layout.circle_topic_detail_heard, null);
        img_user_gender = (ImageView) HeardView.findViewById(R.id.img_user_gender);
        footView = LayoutInflater.from(this).inflate(R.layout.tv_user_prise_count, null);
        tv_user_cricle_prise = (TextView) HeardView.findViewById(R.id.tv_user_cricle_prise);
        tv_frist_prise = (TextView) HeardView.findViewById(R.id.tv_frist_prise);
        img_host = (ImageView) HeardView.findViewById(R.id.img_host);
        btn_go_web = (Button) HeardView.findViewById(R.id.btn_go_web);
        rl_like = (LinearLayout) HeardView.findViewById(R.id.rl_like);
        tv_show_img = (TextView) HeardView.findViewById(R.id.tv_show_img);
        tv_new_comment = (TextView) HeardView.findViewById(R.id.tv_new_comment);
        fram_detail = (FrameLayout) HeardView.findViewById(R.id.fram_detail);
        lin_share_circle = (LinearLayout) HeardView.findViewById(R.id.lin_share_circle);
        // The image frame becomes a square as wide as the display, for example 1080 by 1080 pixels
        // on a 1080-pixel-wide screen.
        int donghua = DensityUtil.getWindowManger(this).getDefaultDisplay().getWidth();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(donghua, donghua);
        fram_detail.setLayoutParams(linearParams);
        tv_user_prase_count = (TextView) footView.findViewById(R.id.tv_user_prase_count);
        img_more = (ImageView) findViewById(R.id.img_more);
        edt_send_content = (EditText) findViewById(R.id.edt_send_content);
        mLinParent = (LinearLayout) findViewById(R.id.lin_parent);
        // Root layout changes drive onLayoutChange, which scrolls to the newest comment when the
        // keyboard opens.
        mLinParent.addOnLayoutChangeListener(this);
        btn_send = (Button) findViewById(R.id.btn_send);
        tv_find_topic_title = (TextView) HeardView.findViewById(R.id.tv_find_topic_title);
        tv_user_address = (TextView) HeardView.findViewById(R.id.tv_user_address);
        tv_user_address.setVisibility(View.GONE);
        tv_topic_content = (TextView) HeardView.findViewById(R.id.tv_topic_content);
        tv_publish = (TextView) HeardView.findViewById(R.id.tv_publish);
        tv_circle_menbers = (TextView) HeardView.findViewById(R.id.tv_circle_menbers);
        img_avatar = (ImageView) HeardView.findViewById(R.id.img_avatar);
        img_valiate = (ImageView) HeardView.findViewById(R.id.img_valiate);
        img_circle_content = (ImageView) HeardView.findViewById(R.id.img_circle_content);
        img_prise_topic = (ImageView) HeardView.findViewById(R.id.img_prise_topic);
        rc_circle_topic_detail = (RecyclerView) findViewById(R.id.re_circle_comments);
        // Adds a MaxLengthWatcher with 150 as its limit, and the field shows at most four lines.
        edt_send_content.addTextChangedListener(new MaxLengthWatcher(150, edt_send_content, null));
        edt_send_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input scrolls to the last adapter position, when there is one, so
                // the newest comment stays visible above the keyboard.
                if (circleFindTopicAdapter.getItemCount() > 0) {
                    smoothMoveToPosition(circleFindTopicAdapter.getItemCount() - 1);
                }

            }
        });
        edt_send_content.setMaxLines(4);
        circleFindTopicAdapter = new CircleFindTopicAdapter(CircleFindTpoicDetailActivity.this, mlist);
        circleUserPriseAdapter = new CircleUserPriseAdapter(CircleFindTpoicDetailActivity.this, circleArticlePraiseList);
        // The adapter calls userName() on this activity to start a reply to a commenter.
        circleFindTopicAdapter.setGetUserName(this);
        btn_send.setOnClickListener(this);
        btn_go_web.setOnClickListener(this);
        img_circle_content.setOnClickListener(this);
        tv_frist_prise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes any open CircleHomeCircleListActivity before opening one for circleId,
                // then closes this screen.
                AppManager.getAppManager().finishActivity(CircleHomeCircleListActivity.class);
                CircleHomeCircleListActivity.newIntance(CircleFindTpoicDetailActivity.this, circleId);
                finish();
            }
        });

        lin_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView();
            }
        });
        new LinearLayoutManager(CircleFindTpoicDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // This vertical manager is also used by the scroll listener and smoothMoveToPosition.
        mLinearLayoutManager = new LinearLayoutManager(CircleFindTpoicDetailActivity.this, LinearLayoutManager.VERTICAL, false);
        rc_circle_topic_detail.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * Posts a request for a share code with the stored token, and getCodeCallback builds the share
     * sheet from the result.
     */
    private void getShareCode() {
        getCodeHelper = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/reward/genShareCode").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        getCodeHelper.setTask(new RequestBasicTask(this, Tag, uriBuilder, Request.Method.POST));
        getCodeHelper.setCallback(getCodeCallback);
        getCodeHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> getCodeCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case SUCESS:
                    Bundle bundle = new Bundle();
                    bundle.putString("title", circleArticleListItem.circle.name);

                    bundle.putString("targetUrl", "https://share.example/app/appShare/articleShare.html?" + "id=" + circleArticleListItem.id + "&status=1");
                    bundle.putString("imageUrl", circleArticleListItem.circle.thumbImage);

                    bundle.putString("content", circleArticleListItem.circle.description);
                    CustomShareBoard.share(CircleFindTpoicDetailActivity.this, bundle);
                    break;
                case FAIL:
                case EXCEPTION:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }
    };

    /**
     * Renders a passed list item at once so the header shows before the detail response arrives.
     * The header is added to the adapter before the adapter is set on the RecyclerView.
     */
    private void initEvent() {
        rl_like.setOnClickListener(postPriseLitener);

        if (circleArticleListItem != null) {
            setArticleDetail(circleArticleListItem);
        }
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    showPopView();
                }
            }
        });

        circleFindTopicAdapter.addHeader(HeardView);
        rc_circle_topic_detail.setAdapter(circleFindTopicAdapter);
        img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (circleArticleListItem != null) {
                    UserHomeActivity.newIntance(CircleFindTpoicDetailActivity.this, null, circleArticleListItem.createUser.id);
                } else if (circleArticleDetails != null) {
                    UserHomeActivity.newIntance(CircleFindTpoicDetailActivity.this, null, circleArticleDetails.entity.createUser.id);
                }
            }
        });
        // onLoadMore requests the page field's current value, which getTopicBack advances only
        // after a page arrives.
        rc_circle_topic_detail.setOnScrollListener(new RecyclerOnScrollListener(mLinearLayoutManager) {
            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onLoadMore() {
                setGetTopicCommentLIst(page);
            }
        });

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setArticleDetail(final CircleArticleDetail circleArticleDetail) {
        // Type "2" articles show the web button labelled with the template's first button name,
        // and without a template the button is hidden; for other types the button is left as it
        // is.
        if (circleArticleDetail.articleType.equals("2")) {
            btn_go_web.setVisibility(View.VISIBLE);
            if (circleArticleDetail.template != null) {
                btn_go_web.setVisibility(View.VISIBLE);
                btn_go_web.setText(circleArticleDetail.template.getBtnName1());
            } else {
                btn_go_web.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(circleArticleDetail.largeImage)) {
            fram_detail.setVisibility(View.VISIBLE);
            // When the NETWORKSWICTH flag is off, the large image is always loaded. When it is on,
            // the image loads only if its thumbnail URL is already in the local GlideImageCahe table.
            // Otherwise a placeholder is shown, and the show-image text loads it on tap.
            if (AbSharedUtil.getBoolean(CircleFindTpoicDetailActivity.this, "NETWORKSWICTH", false) == false) {
                try {
                    Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleDetail.largeImage)
                            .centerCrop().error(R.mipmap.icon_default_load_s).into(img_circle_content);
                } catch (Exception e) {

                }

            } else {
                // Reads every saved GlideImageCahe row; an empty table means no image was revealed
                // before, so a placeholder is shown.
                ArrayList<GlideImageCahe> glideImageCahes = liteOrm.query(GlideImageCahe.class);
                if (glideImageCahes == null || glideImageCahes.isEmpty()) {
                    img_circle_content.setOnClickListener(null);
                    Glide.with(CircleFindTpoicDetailActivity.this).load(R.mipmap.icon_default_avatar)
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_circle_content);
                    tv_show_img.setVisibility(View.VISIBLE);
                    tv_show_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImg(circleArticleDetail.largeImage, circleArticleDetail.thumbImage);
                        }
                    });
                } else {
                    if (isContant(glideImageCahes, circleArticleDetail.thumbImage) == true) {
                        Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleDetail.largeImage).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.icon_default_load_s).into(img_circle_content);
                    } else {
                        img_circle_content.setOnClickListener(null);
                        Glide.with(CircleFindTpoicDetailActivity.this).load(R.mipmap.icon_default_avatar)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_circle_content);
                        tv_show_img.setVisibility(View.VISIBLE);
                        tv_show_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showImg(circleArticleDetail.largeImage, circleArticleDetail.thumbImage);
                            }
                        });
                    }
                }
            }
        } else {
            fram_detail.setVisibility(View.GONE);
        }

        tv_find_topic_title.setText(circleArticleDetail.createUser.name);
        // A gender matching the boy1 string shows the boy icon and one matching girl1 shows the
        // girl icon; any other value, empty included, falls back to the boy icon.
        if (!TextUtils.isEmpty(circleArticleDetail.createUser.gender) && circleArticleDetail.createUser.gender.equals(Res.getString(R.string.boy1))) {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        } else if (!TextUtils.isEmpty(circleArticleDetail.createUser.gender) && circleArticleDetail.createUser.gender.equals(Res.getString(R.string.girl1))) {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_gril));
        } else {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        }
        // The avatar loads only when the creator has a non-empty id.
        if (!TextUtils.isEmpty(circleArticleDetail.createUser.getId())) {
            Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleDetail.createUser.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(img_avatar);
        }
        if (!TextUtils.isEmpty(circleArticleDetail.publishTime)) {
            tv_publish.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(circleArticleDetail.publishTime));
        }
        if (!TextUtils.isEmpty(circleArticleDetail.getContent())) {
            tv_topic_content.setVisibility(View.VISIBLE);
            tv_topic_content.setText(circleArticleDetail.getContent());
        }
        if (circleArticleDetail.circle != null && !TextUtils.isEmpty(circleArticleDetail.circle.name)) {
            tv_frist_prise.setVisibility(View.VISIBLE);
            tv_frist_prise.setText(circleArticleDetail.circle.name);
        }

        // Reads circleArticleDetails, not the parameter; the detail callback assigns it just
        // before calling this method.
        if (!TextUtils.isEmpty(circleArticleDetails.getEntity().getPraiseCount()) && !circleArticleDetails.getEntity().getPraiseCount().equals("0")) {
            tv_user_cricle_prise.setText(circleArticleDetails.getEntity().getPraiseCount());
        } else {
            tv_user_cricle_prise.setText(Res.getString(R.string.doprises));
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setArticleDetail(final CircleArticleListItem circleArticleDetail) {
        // circleId comes from the item's circle, so this overload needs a non-null circle.
        circleId = circleArticleDetail.circle.id;
        if (circleArticleDetail.articleType.equals("2")) {
            btn_go_web.setVisibility(View.VISIBLE);
            if (circleArticleDetail.template != null) {
                btn_go_web.setVisibility(View.VISIBLE);
                btn_go_web.setText(circleArticleDetail.template.getBtnName1());
            } else {
                btn_go_web.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(circleArticleDetail.largeImage)) {
            fram_detail.setVisibility(View.VISIBLE);
            if (AbSharedUtil.getBoolean(CircleFindTpoicDetailActivity.this, "NETWORKSWICTH", false) == false) {
                Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleDetail.largeImage)
                        .centerCrop().error(R.mipmap.icon_default_load_s).into(img_circle_content);
            } else {
                ArrayList<GlideImageCahe> glideImageCahes = liteOrm.query(GlideImageCahe.class);
                if (glideImageCahes == null || glideImageCahes.isEmpty()) {
                    img_circle_content.setOnClickListener(null);
                    Glide.with(CircleFindTpoicDetailActivity.this).load(R.mipmap.icon_default_avatar)
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_circle_content);
                    tv_show_img.setVisibility(View.VISIBLE);
                    tv_show_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImg(circleArticleDetail.largeImage, circleArticleDetail.thumbImage);
                        }
                    });
                } else {
                    if (isContant(glideImageCahes, circleArticleListItem.thumbImage) == true) {
                        Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleListItem.largeImage).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.icon_default_load_s).into(img_circle_content);
                    } else {
                        img_circle_content.setOnClickListener(null);
                        Glide.with(CircleFindTpoicDetailActivity.this).load(R.mipmap.icon_default_avatar)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(img_circle_content);
                        tv_show_img.setVisibility(View.VISIBLE);
                        tv_show_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showImg(circleArticleDetail.largeImage, circleArticleDetail.thumbImage);
                            }
                        });
                    }
                }
            }
        } else {
            fram_detail.setVisibility(View.GONE);
        }

        tv_find_topic_title.setText(circleArticleDetail.createUser.name);
        // Here the avatar loads without the empty-id check used in the other overload.
        Glide.with(CircleFindTpoicDetailActivity.this).load(circleArticleListItem.createUser.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(img_avatar);
        if (!TextUtils.isEmpty(circleArticleDetail.createUser.gender) && circleArticleDetail.createUser.gender.equals(Res.getString(R.string.boy1))) {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        } else if (!TextUtils.isEmpty(circleArticleDetail.createUser.gender) && circleArticleDetail.createUser.gender.equals(Res.getString(R.string.girl1))) {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_gril));
        } else {
            img_user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        }
        if (!TextUtils.isEmpty(circleArticleDetail.getContent())) {
            tv_topic_content.setVisibility(View.VISIBLE);
            tv_topic_content.setText(circleArticleDetail.getContent());
        }
        if (!TextUtils.isEmpty(circleArticleDetail.publishTime)) {
            tv_publish.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(circleArticleDetail.publishTime));
        }
        if (circleArticleDetail.circle != null && !TextUtils.isEmpty(circleArticleDetail.circle.name)) {
            tv_frist_prise.setVisibility(View.VISIBLE);
            tv_frist_prise.setText(circleArticleDetail.circle.name);
        }
    }

    /**
     * Sends a report with the chosen reason for the list item's id or, failing that, the detail
     * entity's id, and sends nothing when neither is known. Callers set type to 1 first so the
     * shared callback shows the report toast.
     */
    private void RepotTopic(String content) {
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/article/report").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        if (circleArticleListItem != null) {
            uriBuilder.appendQueryParameter("id", circleArticleListItem.id);
        } else {
            if (circleArticleDetails == null) {
                return;
            }
            uriBuilder.appendQueryParameter("id", circleArticleDetails.entity.id);
        }
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token"));
        uriBuilder.appendQueryParameter("content", content);
        taskHelper.setTask(new BasicRequestTask(uriBuilder, Request.Method.POST));
        taskHelper.setCallback(postCommentsCallback);
        taskHelper.execute();
    }

    /**
     * Posts a comment with the current token and article id. The send button's listener is removed
     * before the request so a second tap cannot post again until the response restores it through
     * the handler.
     */
    private void postComment(String content) {
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v6/article/postComments").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token"));
        // at_uid is sent only when a user was picked through userName(). atUserId is cleared
        // after a successful post, so later comments carry no mention unless one is picked again.
        if (!TextUtils.isEmpty(atUserId)) {
            uriBuilder.appendQueryParameter("at_uid", atUserId);
        }
        btn_send.setOnClickListener(null);
        uriBuilder.appendQueryParameter("id", articleId);
        uriBuilder.appendQueryParameter("client_version", APPConfig.getVersionCode(CircleFindTpoicDetailActivity.this));
        uriBuilder.appendQueryParameter("content", content);
        taskHelper.setTask(new RequestBasicTask(this, postTopicTag, uriBuilder, Request.Method.POST));
        taskHelper.setCallback(postCommentsCallback);
        taskHelper.execute();
    }

    /**
     * Starts the screen for a result with request code 20, so the context must be an Activity. The
     * item extra is added only when one is given, and onCreate then waits for the detail response
     * to fill the header.
     */
    public static void newIntance(Context context, String articleId, String types, CircleArticleListItem item, String isComment) {
        Intent intent = new Intent(context, CircleFindTpoicDetailActivity.class);
        intent.putExtra(ARTICLEID, articleId);
        intent.putExtra(TYPES, types);
        intent.putExtra(ISCOMMENT, isComment);

        if (item != null) {
            intent.putExtra(ITEM, item);
        }
        ((Activity) context).startActivityForResult(intent, 20);
    }

    /**
     * Sends the article id, from the item or the detail entity, to the favorite request with an
     * empty label, and sends nothing when neither id is known.
     */
    private void saveTopic() {
        Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/favorite/mark").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token"));
        if (circleArticleListItem != null) {
            uriBuilder.appendQueryParameter("id", circleArticleListItem.id);
        } else {
            if (circleArticleDetails == null || circleArticleDetails.entity == null) {
                return;
            }
            uriBuilder.appendQueryParameter("id", circleArticleDetails.entity.id);
        }
        uriBuilder.appendQueryParameter("label", "");
        taskHelper.setTask(new RequestBasicTask(this, tag, uriBuilder, Request.Method.POST));
        taskHelper.setCallback(postCommentsCallback);
        taskHelper.execute();
    }

    /**
     * Linear scan that returns true on the first row whose image URL equals the given one, and
     * false for an empty list.
     */
    public boolean isContant(ArrayList<GlideImageCahe> glideImageCahes, String url) {
        for (int i = 0; i < glideImageCahes.size(); i++) {
            if (glideImageCahes.get(i).getImageurl().equals(url) == true) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ITEM, circleArticleListItem);
        if (!TextUtils.isEmpty(types)) {
            outState.putString(TYPES, types);
        }
        outState.putString(ARTICLEID, articleId);
        outState.putString(ISCOMMENT, isComment);
    }

    /**
     * Opens the more menu under the share row. The delete entry shows only when the topic's
     * creator id equals the stored uid, and when neither the item nor the details are loaded it
     * keeps the layout's default visibility.
     */
    private void showPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_topic_detail, null);
        lin_circle_report = (LinearLayout) view.findViewById(R.id.lin_circle_report);
        lin_delect = (LinearLayout) view.findViewById(R.id.lin_delect);
        view_delete = view.findViewById(R.id.view_delete);
        if (circleArticleListItem != null) {
            if (circleArticleListItem.createUser.id.equals(AbSharedUtil.getString(this, "uid"))) {
                lin_delect.setVisibility(View.VISIBLE);
                view_delete.setVisibility(View.VISIBLE);
            } else {
                lin_delect.setVisibility(View.GONE);
                view_delete.setVisibility(View.GONE);

            }
        } else {
            if (circleArticleDetails != null && circleArticleDetails.entity != null) {
                if (circleArticleDetails.entity.createUser.id.equals(AbSharedUtil.getString(this, "uid"))) {
                    lin_delect.setVisibility(View.VISIBLE);
                    view_delete.setVisibility(View.VISIBLE);
                } else {
                    lin_delect.setVisibility(View.GONE);
                    view_delete.setVisibility(View.GONE);
                }
            }

        }
        popupWindowHelper = new PopupWindowHelper(view);
        popupWindowHelper.showAsDropDown(lin_share_circle);
        popupWindowHelper.setCancelable(true);
        // Rebinds the share row to this menu with the double-tap guard, replacing the plain
        // listener set in initView.
        lin_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                    showPopView();
                }
            }
        });
        lin_circle_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.isFastDoubleClick()) {
                        // Without a token the login screen opens with mToLoginDelete, and
                        // doPriseData shows this same reason dialog after login.
                        if (CommonUtil.isEmpty(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token")) == false) {
                            popupWindowHelper.dismiss();
                            type = 1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(CircleFindTpoicDetailActivity.this);
                            View views = LayoutInflater.from(CircleFindTpoicDetailActivity.this).inflate(R.layout.circle_tyoe_listview, null);
                            ListView listView = (ListView) views.findViewById(R.id.list_circle_type);
                            listView.setAdapter(new ReportContentAdapter(CircleFindTpoicDetailActivity.this, repotConten));
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                    alertDialog.dismiss();
                                    // Row 0 only closes the dialog; any other row sends its reason
                                    // text through RepotTopic.
                                    if (position == 0) {

                                    } else {
                                        RepotTopic(repotConten[position]);
                                    }
                                }
                            });
                            builder.setView(views);
                            builder.create();
                            alertDialog = builder.show();
                            alertDialog.show();
                        } else {
                            LoginWithThirdActivity.newIntent(CircleFindTpoicDetailActivity.this, mToLoginDelete);
                        }


                }
            }
        });
        lin_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the topic by article_id, taken from the item or the detail entity, and
                // uses taskHelpers and its own callback so no shared task is touched.
                Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v1/article/delete").buildUpon();
                uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(CircleFindTpoicDetailActivity.this));
                uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token"));
                if (circleArticleListItem != null) {
                    uriBuilder.appendQueryParameter("article_id", circleArticleListItem.id);
                } else {
                    if (circleArticleDetails == null || circleArticleDetails.entity == null) {
                        return;
                    }
                    uriBuilder.appendQueryParameter("article_id", circleArticleDetails.entity.id);
                }

                taskHelpers.setTask(new RequestBasicTask(CircleFindTpoicDetailActivity.this, tagBasic, uriBuilder, Request.Method.POST));
                taskHelpers.setCallback(callback);
                taskHelpers.execute();
            }
        });
    }


    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> postCommentsCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case SUCESS:
                    switch (type) {
                        case 1:
                            Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.tv_report), Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            // A status of "addItems" shows one save message; any other status
                            // shows the other.
                            if (basicRequestResult.status.equals("addItems")) {
                                Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.tv_you_have_save), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.tv_have_save), Toast.LENGTH_SHORT).show();

                            }
                            break;
                        case 3:
                            // A successful like marks the topic as liked, raises the count by one,
                            // stores the like locally and switches the button to its filled look;
                            // for example, a count of 12 shows 13.
                            isPrise = true;
                            priseCount = priseCount + 1;
                            tv_user_cricle_prise.setText(priseCount + "");

                            try {
                                UpDataUserTopic dataUserTopic = new UpDataUserTopic();
                                // Passes the position from ISCOMMENT so the opening list can
                                // update its row; an empty or non-numeric value skips the event.
                                dataUserTopic.setmPosition(Integer.parseInt(isComment));
                                EventBus.getDefault().post(dataUserTopic);
                            } catch (Exception e1) {

                            }
                            savePris();
                            rl_like.setBackgroundResource(R.drawable.bg_tolk_prise_an);
                            img_prise_topic.setImageDrawable(Res.getDrawable(R.mipmap.icon_has_doprise_topic));
                            tv_user_cricle_prise.setTextColor(Res.getColor(R.color.white));
                            if (basicRequestResult.isReward()) {
                                Toast.makeText(CircleFindTpoicDetailActivity.this, String.format(Res.getString(R.string.fullthree), basicRequestResult.getReward_coin()), Toast.LENGTH_SHORT).show();
                            }
                            // Reloads the detail so the server's praise data is shown.
                            getCircleArticleDetail();

                            break;
                        case 4:
                            // A "forbidde" status shows the server message and closes the screen.
                            if (basicRequestResult.getStatus().equals("forbidde")) {
                                Toast.makeText(CircleFindTpoicDetailActivity.this, basicRequestResult.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // Restores the send button that postComment detached.
                                handler.sendEmptyMessage(10101);
                                commentCount = commentCount + 1;
                                tv_new_comment.setText(String.format(Res.getString(R.string.circle_new_comments), commentCount + ""));
                                CommonUtils.hideSoftKeybord(CircleFindTpoicDetailActivity.this);
                                CircleArticleComments circleArticleComments = new CircleArticleComments();
                                ArticlePostComments articlePostComments = new ArticlePostComments();
                                // The new comment is built from the input text before the text is
                                // cleared below, and it is stamped with the current time in
                                // milliseconds.
                                circleArticleComments.setContent(edt_send_content.getText().toString().trim());
                                articlePostComments.setContent(edt_send_content.getText().toString().trim());
                                circleArticleComments.setPublishTime(System.currentTimeMillis() + "");
                                CircleArticleAtUser user = new CircleArticleAtUser();
                                if (!TextUtils.isEmpty(atUserId)) {
                                    user.setUser_id(atUserId);
                                    user.setUser_name(atUserName);
                                    circleArticleComments.setAtUser(user);
                                    articlePostComments.setAtUser(user);
                                }
                                circleArticleComments.setIcon(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "USERIMGPATH"));
                                circleArticleComments.setUserId(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "uid"));
                                articlePostComments.setUserId(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "uid"));
                                circleArticleComments.setUserName(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "USERNAME"));
                                articlePostComments.setUserName(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "USERNAME"));
                                // The comment is added locally from the stored uid, name and
                                // avatar, without reloading the page.
                                circleFindTopicAdapter.addItem(circleArticleComments);
                                edt_send_content.getText().clear();
                                edt_send_content.setHint("");
                                // Clearing the mention here means the next comment has no at_uid
                                // unless a user is picked again.
                                atUserId = null;
                                atUserName = null;
                                try {
                                    UpDataUserTopic dataUserTopic = new UpDataUserTopic();
                                    dataUserTopic.setmPosition(Integer.parseInt(isComment));
                                    dataUserTopic.setArticlePostComments(articlePostComments);
                                    EventBus.getDefault().post(dataUserTopic);
                                } catch (Exception e1) {

                                }

                                if (basicRequestResult.isReward()) {
                                    Toast.makeText(CircleFindTpoicDetailActivity.this, String.format(Res.getString(R.string.recode_topic), basicRequestResult.getReward_coin()), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.networkfailure));
                    // Any failure also restores the send button and resets the comment header to
                    // show 0.
                    handler.sendEmptyMessage(10101);
                    tv_new_comment.setText(String.format(Res.getString(R.string.circle_new_comments), 0 + ""));
                    break;
            }
        }
    };
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case SUCESS:
                    EventBus.getDefault().post(new RefreshUserTopic());
                    finish();
                    break;
                case FAIL:
                case EXCEPTION:
                    CircleFindTpoicDetailActivity.this.ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }
    };

    /**
     * Loads the full image in place of the placeholder and makes it tappable again. It saves the
     * thumbnail URL so later visits with the switch on load it directly, and sets isShow.
     */
    public void showImg(String url, String thumbUrl) {
        img_circle_content.setOnClickListener(CircleFindTpoicDetailActivity.this);
        Glide.with(this).load(url).error(R.mipmap.icon_default_load_s).into(img_circle_content);
        tv_show_img.setVisibility(View.GONE);
        GlideImageCahe glideImageCahe = new GlideImageCahe();
        glideImageCahe.setImageurl(thumbUrl);
        if (liteOrm != null) {
            liteOrm.save(glideImageCahe);
        }
        isShow = true;

    }


    @Override
    public void userName(String... strings) {
        edt_send_content.setFocusable(true);
        edt_send_content.setFocusableInTouchMode(true);
        edt_send_content.requestFocus();
        atUserId = strings[0];
        atUserName = strings[1];
        edt_send_content.setHint("@" + strings[1]);
        InputMethodManager inputMethodManager = (InputMethodManager) edt_send_content.getContext().getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edt_send_content, 0);

    }

    View.OnClickListener postPriseLitener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Quick repeat taps are dropped; with a token the like is sent, and without one the
            // login screen opens with mToLoginDoPrise.
            if (!CommonUtils.isFastDoubleClick()) {
                if (CommonUtil.isEmpty(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token")) == false) {
                    MobclickAgent.onEvent(CircleFindTpoicDetailActivity.this, "topic_detail_dianzan");
                    postPrise(isPrise);
                } else {
                    LoginWithThirdActivity.newIntent(CircleFindTpoicDetailActivity.this, mToLoginDoPrise);
                }
            }
        }
    };

    /**
     * When the topic is already liked, only a toast is shown. Otherwise type is set to 3 and a
     * like for articleId is posted through the shared helper.
     */
    private void postPrise(boolean isPrise) {
        MobclickAgent.onEvent(CircleFindTpoicDetailActivity.this, "topic_detail_dianzan");
        if (isPrise == true) {
            Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.toast_prise), Toast.LENGTH_SHORT).show();

        } else {
            type = 3;
            Uri.Builder uriBuilder = Uri.parse("https://api.example/api/platform/v1/praiseArticle").buildUpon();
            uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
            uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
            uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
            uriBuilder.appendQueryParameter("client_version", APPConfig.getVersionCode(CircleFindTpoicDetailActivity.this));
            uriBuilder.appendQueryParameter("article_id", articleId);
            taskHelper.setTask(new BasicRequestTask(uriBuilder, Request.Method.POST));
            taskHelper.setCallback(postCommentsCallback);
            taskHelper.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and pause calls are paired in onResume and onPause so the analytics page time
        // covers only the visible period.
        MobclickAgent.onPageStart("topic_detail"); //统计页面
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("topic_detail");
        MobclickAgent.onPause(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go_web:
                if(circleArticleListItem!=null) {
                    // Overwrites the action field that shareCircle also reads. Action 1 opens the
                    // template URL, 2 opens the linked circle, 3 opens another topic detail with
                    // type "2", and 21 opens PostTopicActivity; an empty target does nothing.
                    action = Integer.parseInt(circleArticleListItem.getAction());
                    switch (action) {
                        case 1:
                            if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                return;
                            }
                            CircledoingActivity.newIntance(CircleFindTpoicDetailActivity.this, UserUtils.getWaparameter(CircleFindTpoicDetailActivity.this, circleArticleListItem.getTemplate().defaultUrl, false), circleArticleListItem.title, "");
                            break;
                        case 2:
                            if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                return;
                            }
                            CircleHomeCircleListActivity.newInstance(CircleFindTpoicDetailActivity.this, circleArticleListItem.linkEntityId, "", "", "");
                            break;
                        case 3:
                            if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                return;
                            }
                            newIntance(CircleFindTpoicDetailActivity.this, circleArticleListItem.linkEntityId, "2", null, "");
                            break;
                        case 21:
                            if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                PostTopicActivity.newIntance(CircleFindTpoicDetailActivity.this, circleArticleListItem.linkEntityId, "","");
                            }
                            break;
                    }
                }else  if(circleArticleDetails!=null) {
                    action = Integer.parseInt(circleArticleDetails.entity.getAction());
                    switch (action) {
                        case 1:
                            if (TextUtils.isEmpty(circleArticleDetails.entity.getTemplate().defaultUrl)) {
                                return;
                            }
                            CircledoingActivity.newIntance(CircleFindTpoicDetailActivity.this, UserUtils.getWaparameter(CircleFindTpoicDetailActivity.this, circleArticleDetails.entity.getTemplate().defaultUrl, false), circleArticleDetails.entity.title, "");
                            break;
                        case 2:
                            if (TextUtils.isEmpty(circleArticleDetails.entity.linkEntityId)) {
                                return;
                            }
                            CircleHomeCircleListActivity.newInstance(CircleFindTpoicDetailActivity.this, circleArticleDetails.entity.linkEntityId, "", "", "");
                            break;
                        case 3:
                            if (TextUtils.isEmpty(circleArticleDetails.entity.linkEntityId)) {
                                return;
                            }
                            newIntance(CircleFindTpoicDetailActivity.this, circleArticleDetails.entity.linkEntityId, "2", null, "");
                            break;
                        case 21:
                            if (!TextUtils.isEmpty(circleArticleDetails.entity.linkEntityId)) {
                                PostTopicActivity.newIntance(CircleFindTpoicDetailActivity.this, circleArticleDetails.entity.linkEntityId, "","");
                            }
                            break;
                    }
                }
                break;
            case R.id.img_circle_content:
                List<String> url = new ArrayList<>();
                if (circleArticleListItem != null) {
                    url.add(circleArticleListItem.largeImage);
                } else {
                    if (circleArticleDetails == null) {
                        return;
                    }
                    url.add(circleArticleDetails.entity.largeImage);
                }
                Intent intent = new Intent(this, PhotoPagerActivity.class);
                // The pager receives a list with just the one large image URL, and deleting is
                // turned off.
                intent.putExtra("current_item", 1);
                intent.putExtra("photos", (Serializable) url);
                intent.putExtra("show_delete", false);
                this.startActivity(intent);
                break;
            case R.id.btn_send:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (CommonUtil.isEmpty(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "token")) == false) {
                        MobclickAgent.onEvent(CircleFindTpoicDetailActivity.this, "topic_detail_huifu");
                        String content = edt_send_content.getText().toString().trim();
                        // Trimmed text needs more than four characters, so "hello" is sent while
                        // "hi" only shows a toast.
                        if (!TextUtils.isEmpty(content) && content.length() > 4) {
                            type = 4;
                            postComment(content);
                        } else {
                            Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.you_shoulde_five_text), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        LoginWithThirdActivity.newIntent(CircleFindTpoicDetailActivity.this, mToLoginPost);
                    }
                }
                break;

        }
    }


    /**
     * Checks the local UserDoprise table for a row with this topic id and the stored uid. It sets
     * isPrise from the result and returns it, and returns false with no database.
     */
    private boolean getUserIsDoprise(String id) {

        if (liteOrm == null) {
            return false;
        }
        QueryBuilder<UserDoprise> queryBuilder = new QueryBuilder<UserDoprise>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"}).appendOrderAscBy("_userid")
                .appendOrderDescBy("_id").appendOrderAscBy("_topicid")
                .distinct(true).where("_topicid=?", new String[]{id}).whereAnd("_userid=?", new String[]{AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "uid")});
        List<UserDoprise> userDopriseList = liteOrm.query(queryBuilder);
        if (userDopriseList == null || userDopriseList.size() <= 0) {
            isPrise = false;
        } else {
            isPrise = true;
        }
        return isPrise;
    }

    /**
     * Saves a local like row for the item's id or the detail entity's id, which getUserIsDoprise
     * finds on later detail loads.
     */
    private void savePris() {
        if (circleArticleListItem != null) {
            UserDoprise userDoprise = new UserDoprise();
            userDoprise.setUserId(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "uid"));
            userDoprise.setTopicId(circleArticleListItem.getId());
            if (liteOrm != null) {
                liteOrm.save(userDoprise);
            }
        } else if (circleArticleDetails != null) {
            UserDoprise userDoprise = new UserDoprise();
            userDoprise.setUserId(AbSharedUtil.getString(CircleFindTpoicDetailActivity.this, "uid"));
            userDoprise.setTopicId(circleArticleDetails.entity.id);
            if (liteOrm != null) {
                liteOrm.save(userDoprise);
            }
        }
    }

    /**
     * Scrolls to adapter position n. A position above or below the visible range uses
     * smoothScrollToPosition, and a visible one is scrolled to the top of the list by its child's
     * offset.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            rc_circle_topic_detail.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // For example, with positions 3 to 8 visible and n = 6, child 3 is measured and the
            // list scrolls by its top offset.
            int top = rc_circle_topic_detail.getChildAt(n - firstItem).getTop();
            rc_circle_topic_detail.smoothScrollBy(0, top);
        } else {
            rc_circle_topic_detail.smoothScrollToPosition(n);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0&&bottom!=0) {
            int heightDifference = oldBottom - bottom;
            if (heightDifference > keyHeight) {
                //改变后的高度显然小于改变前的高度，所以利用这个高度差进行判断，
                // 当大于软件盘高度时，显然可能是键盘被弹出了
                smoothMoveToPosition(circleFindTopicAdapter.getItemCount() - 1);
            }
        }
    }

    @Subscribe
    public void doPriseData(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mToLoginDoPrise) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        postPrise(isPrise);
                    } catch (Exception e) {
                        Log.d("doPrise==", "主动点赞失败");
                    }
                }
            });

        } else if (refreshUrl.getmValue() == mToLoginPost) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onEvent(CircleFindTpoicDetailActivity.this, "topic_detail_huifu");
                    String content = edt_send_content.getText().toString().trim();
                    // Same rule as the send button: at least five characters after trimming.
                    if (!TextUtils.isEmpty(content) && content.length() >= 5) {
                        type = 4;
                        postComment(content);
                    } else {
                        Toast.makeText(CircleFindTpoicDetailActivity.this, Res.getString(R.string.you_shoulde_five_text), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (refreshUrl.getmValue() == mToLoginDelete) {
            // After a login for reporting, the menu is closed and the reason dialog opens with
            // type 1, the same as a direct tap on report.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    type = 1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CircleFindTpoicDetailActivity.this);
                    View views = LayoutInflater.from(CircleFindTpoicDetailActivity.this).inflate(R.layout.circle_tyoe_listview, null);
                    ListView listView = (ListView) views.findViewById(R.id.list_circle_type);
                    listView.setAdapter(new ReportContentAdapter(CircleFindTpoicDetailActivity.this, repotConten));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            alertDialog.dismiss();
                            if (position == 0) {

                            } else {
                                RepotTopic(repotConten[position]);
                            }
                        }
                    });
                    builder.setView(views);
                    builder.create();
                    alertDialog = builder.show();
                    alertDialog.show();
                }
            });
        }
    }


}
