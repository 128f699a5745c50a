/*
 * Shows a user's message centre: a header block of fixed rows (support chat, forum, job and loan
 * notices, system announcements, notice centre) on top of a list of recent chat conversations.
 * Conversations come from EMChatManager and are sorted newest first; the support conversation is
 * pulled out of the list to fill its own header row. The header's notice texts and red dots come
 * partly from saved preferences and partly from asynchronous TaskHelper requests whose callbacks
 * write straight into the header views. Clicks check the saved "token" and "securityMobile"
 * preferences and either open the target screen or send the user to login or phone binding with a
 * request code. RefreshUrl events carrying that code are then handled by the EventBus subscribers
 * here to finish the action.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserMessageAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.ChageNumber;
import com.bm.recruit.mvp.data.ChangeStatus;
import com.bm.recruit.mvp.data.LoadMessage;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.GroupMsgData;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIst;
import com.bm.recruit.mvp.model.task.GetMsgDataTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.SystemAnnountActivityTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.util.applib.controller.HXSDKHelper;
import com.bm.recruit.witgets.EasyDialog;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered both as the click listener for the header rows and as the chat SDK event listener, so
 * the conversation list is rebuilt on new messages as well as on every resume.
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, EMEventListener {

    /**
     * Built in initView over conversationList; refresh must run only after it exists, which the
     * null check in refresh allows for.
     */
    private HomeUserMessageAdapter homeUserMessageAdapter;
    private RecyclerView rec_user_menssage;
    private RelativeLayout rl_message_list;
    private RelativeLayout rl_system_message_list;
    private RelativeLayout rl_more_detail;
    private LinearLayout linEmpptyMessage;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private EasyDialog dialog;
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private AlertDialog dialogs;
    private ViewUtils viewUtils;
    private View headView, menuView;
    private TextView tv_govement_message, tv_message_content;
    private EMConversation conversation;
    private RelativeLayout mRljobNotice;
    private TextView mTvjobNotice;
    private TextView mTvLendNotice;
    private RelativeLayout mRlMeKF;
    private TextView mImgMeKfPoint;
    private TextView mTvKfContent;
    /**
     * Set to true once a conversation with the support id is found while loading; nothing shown
     * here sets it back to false.
     */
    private boolean isHasKf = false;
    private RelativeLayout mRlLendNitice, rl_notice_message;
    private ImageView img_yl_activity, img_red_pornt;
    private ImageView mImgCommunitypoint;
    private ImageView mImgJobpoint;
    private ImageView mImgLendPoint;
    private TextView mtvTimeBeforeOne;
    private TextView mtvTimeBeforeTwo;
    private TextView tvStatus;
    private String userName;
    private Toolbar toolbar;
    private TextView tv_notify_message;
    private TextView mTvTimeOne;
    private TextView mTvTimeTwo;
    private TextView mTvtimeThree;
    private TextView mTvtimeFour;

    /**
     * Request codes passed to the login and phone-binding screens and later matched against
     * RefreshUrl.getmValue() in the subscribers below to decide which action to resume.
     */
    public static int mToLogin = 1001021;
    public static int mTologin = 557706;
    public static int mToBindPhoneFace = 632423;
    public static int mRefreshDataValue = 161611;
    public static int mToLoginYL = 902342342;
    public static int mToLoginLend = 1001054;
    /**
     * Same value as mToLoginLend, so an event carrying it is handled by the mToLoginLend branch of
     * ReFreshData.
     */
    public static int mRefreshDataLendValue = 1001054;
    /**
     * Status code shared between the two dialog click listeners and mUpDataUserIdentityCallback: a
     * listener writes "-1" or "1" here before the request, and the callback reads it when the
     * request returns.
     */
    private String mStastus;

    /**
     * EventBus registration comes before the views are built, and the chat listener is registered
     * only after initView, because onEvent calls refresh, which needs the views and the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.fragment_home_message);
        initView();
        getGroupMsa();
        EMChatManager.getInstance().registerEventListener(MessageActivity.this,
                new EMNotifierEvent.Event[]{
                        EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage,
                        EMNotifierEvent.Event.EventDeliveryAck,
                        EMNotifierEvent.Event.EventReadAck});
    }

    /**
     * Runs for every RefreshUrl event, alongside ReFreshData, since EventBus delivers an event to
     * each matching subscriber method; it acts only on mTologin, the code the more-detail click
     * hands to the login screen, and opens the blacklist screen only if a token has been saved by
     * then.
     */
    @Subscribe
    public void setCompanyName(RefreshUrl refreshUrl) {
        if (refreshUrl.getmValue() == mTologin) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                Intent intent = new Intent(MessageActivity.this, UserBlackListActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Builds the activity layout and the header view, wires the clicks, and fills the header from
     * saved text before any network result arrives.
     */
    private void initView() {
        // The AlertDialog returned here is kept in dialogs so the status-update callback can
        // dismiss it after a successful change.
        dialogs = ViewUtils.showDiaglog(this, findJobListener, notFindJobListener);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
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
        viewUtils = new ViewUtils();
        // Inflated with no parent; only its status TextView is kept, and the status callback
        // writes the new label into it.
        menuView = LayoutInflater.from(this).inflate(R.layout.pop_add_menu, null);
        tvStatus = (TextView) menuView.findViewById(R.id.tv_status);
        // Inflated with no parent and later added as the adapter's header, so every header row is
        // looked up from headView rather than from the activity layout.
        headView = LayoutInflater.from(this).inflate(R.layout.head_user_message, null);
        rl_message_list = (RelativeLayout) headView.findViewById(R.id.rl_message_list);
        rl_system_message_list = (RelativeLayout) headView.findViewById(R.id.rl_system_message_list);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        mtvTimeBeforeOne = (TextView) headView.findViewById(R.id.tv_time_befoe_one);
        mtvTimeBeforeTwo = (TextView) headView.findViewById(R.id.tv_time_befoe_two);
        img_yl_activity = (ImageView) headView.findViewById(R.id.img_yl_activity);
        tv_notify_message = (TextView) headView.findViewById(R.id.tv_notify_message);
        mTvTimeOne = (TextView) headView.findViewById(R.id.tv_time_befoe_onew);
        mTvTimeTwo = (TextView) headView.findViewById(R.id.tv_time_two);
        mTvtimeThree = (TextView) headView.findViewById(R.id.tv_time_three);
        mTvtimeFour = (TextView) headView.findViewById(R.id.tv_time_four);
        mRljobNotice = (RelativeLayout) headView.findViewById(R.id.rl_job_notice);
        mRlLendNitice = (RelativeLayout) headView.findViewById(R.id.rl_lend_notice);
        mRlMeKF = (RelativeLayout) headView.findViewById(R.id.rl_me_kf);
        mImgCommunitypoint = (ImageView) headView.findViewById(R.id.img_community_point);
        mImgJobpoint = (ImageView) headView.findViewById(R.id.img_job_point);
        mImgLendPoint = (ImageView) headView.findViewById(R.id.img_lend_point);
        mImgMeKfPoint = (TextView) headView.findViewById(R.id.img_mefk_porint);
        mTvKfContent = (TextView) headView.findViewById(R.id.tv_mekf__content);
        mTvjobNotice = (TextView) headView.findViewById(R.id.tv_job_message);
        mTvLendNotice = (TextView) headView.findViewById(R.id.tv_lend_message);
        rl_notice_message = (RelativeLayout) headView.findViewById(R.id.rl_notice_message);
        tv_message_content = (TextView) headView.findViewById(R.id.tv_message_content);
        img_red_pornt = (ImageView) headView.findViewById(R.id.img_notice_redporint);
        // These two come from the activity layout itself, not from the header.
        rl_more_detail = (RelativeLayout) this.findViewById(R.id.rl_more_detail);
        linEmpptyMessage = (LinearLayout) this.findViewById(R.id.lin_emppty_message);
        // Must run after the header views exist, in case it writes into them.
        getPhoneData();
        mRljobNotice.setOnClickListener(this);
        mRlLendNitice.setOnClickListener(this);
        rec_user_menssage = (RecyclerView) this.findViewById(R.id.rec_user_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageActivity.this, LinearLayoutManager.VERTICAL, false);
        rec_user_menssage.setLayoutManager(linearLayoutManager);
        rl_system_message_list.setOnClickListener(this);
        rl_message_list.setOnClickListener(this);
        mRlMeKF.setOnClickListener(this);
        rl_notice_message.setOnClickListener(this);
        // Cached texts from earlier sessions are shown at once; each key falls back to its own "no
        // message" string when empty.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "messageactivity"))) {
            tv_govement_message.setText(AbSharedUtil.getString(this, "messageactivity"));
        } else {
            tv_govement_message.setText(Res.getString(R.string.nomessage));
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "noticecenter"))) {
            tv_message_content.setText(AbSharedUtil.getString(this, "noticecenter"));
        } else {
            tv_message_content.setText(Res.getString(R.string.nomessage_center));
        }
        tv_govement_message.setVisibility(View.VISIBLE);
        tv_message_content.setVisibility(View.VISIBLE);
        // No message tab here: the centre itself reloads after a chat is opened.
        homeUserMessageAdapter = new HomeUserMessageAdapter(MessageActivity.this, conversationList, liteOrm, null) {
            @Override
            protected void refreshConversations() {
                refresh();
            }
        };
        // The header is added before the adapter is attached so it is in place for the first
        // layout pass.
        homeUserMessageAdapter.addHeader(headView);
        rec_user_menssage.setAdapter(homeUserMessageAdapter);
        // Without a token the login screen is started with mTologin, and setCompanyName opens the
        // blacklist screen once a RefreshUrl event with that code comes back.
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                    Intent intent = new Intent(MessageActivity.this, UserBlackListActivity.class);
                    startActivity(intent);
                } else {
                    LoginWithThirdActivity.newIntent(MessageActivity.this, mTologin);
                }
            }
        });
    }

    /**
     * Both listeners are removed so neither EventBus nor the chat SDK calls into a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    /**
     * Rebuilds the conversation list each time the page returns to the foreground, so unread
     * counts changed inside a chat are shown; the analytics page start here pairs with the page
     * end in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
        MobclickAgent.onPageStart("message_index");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_index");
        MobclickAgent.onPause(this);
    }

    /**
     * Returns the conversations that have at least one message, newest last-message time first,
     * with the support conversation removed; as a side effect it fills the support header row with
     * that conversation's digest, relative time and unread badge.
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime will change if there is new message during sorting
         * so use synchronized to make sure timestamp of last message won't change.
         */
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                // Conversations with no messages are skipped, because getLastMessage would have
                // nothing to give for them.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the trace is printed and the list keeps the order the Hashtable gave.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        int num = 0;
        EMConversation conversa = null;
        // Any exception inside this block is swallowed, and the list is returned as it stood at
        // that point.
        try {
            // the support conversation is shown in its own header row, not in the list
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserName().equals("SUPPORT_IM_ID")) {
                    conversa = list.get(i);
                    isHasKf = true;
                    getMessageDigest(list.get(i).getLastMessage(), this);
                    mTvKfContent.setText(getMessageDigest(list.get(i).getLastMessage(), this));
                    mTvTimeOne.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(list.get(i).getLastMessage().getMsgTime() + ""));
                    // An unread count such as 3 shows the badge with the text "3"; a count of 0
                    // hides it.
                    if (list.get(i).getUnreadMsgCount() != 0) {
                        mImgMeKfPoint.setVisibility(View.VISIBLE);
                        mImgMeKfPoint.setText("" + list.get(i).getUnreadMsgCount());
                    } else {
                        mImgMeKfPoint.setVisibility(View.GONE);
                    }
                    // The support entry is removed by index inside the loop and then, when it was
                    // not at index 0, removed once more by object below.
                    list.remove(i);
                    num = i;
                }
            }
            if (conversa != null) {
                if (num != 0) {
                    list.remove(conversa);
                }
            }
        } catch (Exception e) {

        }
        Log.d("listsize=====", list.size() + "");
        return list;
    }

    /**
     * Maps the last message to a one-line preview: image and voice become fixed resource strings,
     * text gives the body text unless the "is_voice_call" attribute is true, in which case it
     * stays ""; any other type prints an error and returns "".
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getStrng(context, R.string.voice);
                break;
            case TXT: // 文本消息
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }
        return digest;
    }

    /**
     * Reads a string resource from the given context.
     */
    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Descending order by timestamp: for times 100 and 200, compare(pair100, pair200) returns
        // 1, so the 200 entry sorts first; equal Long values compare by equals and return 0.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * Refills conversationList in place, switches between the list and the empty-state layout,
     * then tells the adapter to redraw.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        // When no conversations remain, the whole RecyclerView is hidden, header rows included,
        // because the header lives inside it.
        if (conversationList.isEmpty()) {
            linEmpptyMessage.setVisibility(View.VISIBLE);
            rec_user_menssage.setVisibility(View.GONE);
        } else {
            rec_user_menssage.setVisibility(View.VISIBLE);
            linEmpptyMessage.setVisibility(View.GONE);
        }

        if (homeUserMessageAdapter != null) {
            homeUserMessageAdapter.notifyDatasetChanged();
        }
    }

    /**
     * Resumes the action that sent the user to login or phone binding, chosen by the request code
     * the event carries; events with other codes fall through with no effect.
     */
    @Subscribe
    public void ReFreshData(RefreshUrl urls) {
        // Loan path: with a bound mobile it opens the borrowing records, otherwise it asks for
        // phone binding again with the same code, so the next event comes back here.
        if (urls.getmValue() == mToLoginLend) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "securityMobile"))) {
                Intent intent = new Intent(MessageActivity.this, LendMoneyRecordActivity.class);
                startActivity(intent);
            } else {
                BindMobileActivity.newInstance(MessageActivity.this, mToLoginLend);
            }
        } else if (urls.getmValue() == mToLoginYL) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                mImgMeKfPoint.setVisibility(View.GONE);
                MobclickAgent.onEvent(MessageActivity.this, "home_index_qiuzhiguwen");
                Intent intent = new Intent(MessageActivity.this, ChatActivity.class);
                intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                intent.putExtra("userId", "SUPPORT_IM_ID");
                intent.putExtra("userid", "SUPPORT_IM_ID");
                intent.putExtra("fromUserid", "SUPPORT_IM_ID");
                intent.putExtra("nickName", AbSharedUtil.getString(MessageActivity.this, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "USERIMGPATH"))) {
                    intent.putExtra("userLogo", AbSharedUtil.getString(MessageActivity.this, "USERIMGPATH"));
                }
                intent.putExtra("toUserLogo", "");
                startActivity(intent);
            }
        } else if (urls.getmValue() == mToLogin) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "securityMobile"))) {
                    beatchAction("job");
                    String params = "token=" + AbSharedUtil.getString(MessageActivity.this, "token") + "&" + "client_id=" + UserUtils.getDeviceIds(MessageActivity.this);
                    String url = "https://portal.example/app/signup/recordApp?" + params;
                    WebViewWithTitleActivity.newIntance(MessageActivity.this, url, Res.getString(R.string.record_list), "h5_postcollect");
                } else {
                    BindMobileActivity.newInstance(MessageActivity.this, mToBindPhoneFace);
                }
            } else {
                BindMobileActivity.newInstance(MessageActivity.this, mToBindPhoneFace);
            }
        } else if (urls.getmValue() == mToBindPhoneFace) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "securityMobile"))) {
                    beatchAction("job");
                    String params = "token=" + AbSharedUtil.getString(MessageActivity.this, "token") + "&" + "client_id=" + UserUtils.getDeviceIds(MessageActivity.this);
                    String url = "https://portal.example/app/signup/recordApp?" + params;
                    WebViewWithTitleActivity.newIntance(MessageActivity.this, url, Res.getString(R.string.record_list), "h5_postcollect");
                }
            }
        }

    }

    /**
     * At most one flag is written: the account-conflict flag wins over the account-removed flag
     * when both would apply.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (HomeActivity.isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (HomeActivity.getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }

    /**
     * Each case returns early when the fast-double-click check reports a repeat tap, so the target
     * screen is not started twice.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.img_message_setting:
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(MessageActivity.this, MessageSrttingActivity.class);
                startActivity(intent);
                break;
            // Without a token it goes to login with mToLogin; with a token but no bound mobile it
            // goes to phone binding; only with both does it clear job read state and open the
            // records page.
            case R.id.rl_job_notice:
                //求职招聘公告
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "securityMobile"))) {
                        beatchAction("job");
                        String params = "token=" + AbSharedUtil.getString(MessageActivity.this, "token") + "&" + "client_id=" + UserUtils.getDeviceIds(MessageActivity.this);
                        String url = "https://portal.example/app/signup/recordApp?" + params;
                        WebViewWithTitleActivity.newIntance(MessageActivity.this, url, Res.getString(R.string.record_list), "h5_postcollect");
                    } else {
                        BindMobileActivity.newInstance(MessageActivity.this, mToBindPhoneFace);
                    }
                } else {
                    LoginWithThirdActivity.newIntent(MessageActivity.this, mToLogin);
                }
                break;
            // Only the no-token path sends the "loan" read request, and it does so before login
            // starts; a logged-in tap opens binding or the records screen without clearing the
            // loan dot.
            case R.id.rl_lend_notice:
                //我要借款
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                    beatchAction("loan");
                    LoginWithThirdActivity.newIntent(MessageActivity.this, mToLoginLend);
                } else {
                    if (TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "securityMobile"))) {
                        BindMobileActivity.newInstance(MessageActivity.this, mToLoginLend);
                    } else {
                        Intent intent1 = new Intent(MessageActivity.this, LendMoneyRecordActivity.class);
                        startActivity(intent1);
                    }
                }
                break;
            // The unread badge is hidden at once, before the chat opens; the next refresh sets it
            // again from the conversation's unread count.
            case R.id.rl_me_kf:
                //我的客服
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "token"))) {
                    LoginWithThirdActivity.newIntent(MessageActivity.this, mToLoginYL);
                } else {
                    mImgMeKfPoint.setVisibility(View.GONE);
                    MobclickAgent.onEvent(MessageActivity.this, "home_index_qiuzhiguwen");
                    Intent chatIntent = new Intent(MessageActivity.this, ChatActivity.class);
                    chatIntent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    chatIntent.putExtra("userId", "SUPPORT_IM_ID");
                    chatIntent.putExtra("userid", "SUPPORT_IM_ID");
                    chatIntent.putExtra("fromUserid", "SUPPORT_IM_ID");
                    chatIntent.putExtra("nickName", AbSharedUtil.getString(MessageActivity.this, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "USERIMGPATH"))) {
                        chatIntent.putExtra("userLogo", AbSharedUtil.getString(MessageActivity.this, "USERIMGPATH"));
                    }
                    chatIntent.putExtra("toUserLogo", "");
                    startActivity(chatIntent);
                }
                break;
            // The forum dot is cleared only after the server accepts the "bbs" read request,
            // because beatchAction hides it in its callback.
            case R.id.rl_message_list:
                //通知公告
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                beatchAction("bbs");
                Intent intent1 = new Intent(MessageActivity.this, MessageTopicActivity.class);
                startActivity(intent1);
                MobclickAgent.onEvent(MessageActivity.this, "message_index_info");
                break;
            // The announcement dot is hidden locally with no server call.
            case R.id.rl_system_message_list:
                //系统公告
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                img_yl_activity.setVisibility(View.GONE);
                MobclickAgent.onEvent(MessageActivity.this, "message_index_activity");
                Intent intent2 = new Intent(MessageActivity.this, SystemAnnountActivitys.class);
                startActivity(intent2);
                break;
            case R.id.rl_notice_message:
                //通告中心
                if (com.bm.recruit.util.CommonUtils.isFastDoubleClick()) {
                    return;
                }
                img_red_pornt.setVisibility(View.GONE);
                Intent intent3 = new Intent(MessageActivity.this, NoticeMessageActivity.class);
                startActivity(intent3);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the notice-centre row on what 1 and 2, and the announcement row on what 3 and 4;
     * cases 1 and 3 take fresh text from the message Bundle and show the red dot, while 2 and 4
     * hide the dot and fall back to the saved preference text.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_message_content.setVisibility(View.VISIBLE);
                    img_red_pornt.setVisibility(View.VISIBLE);
                    Bundle grouData = msg.getData();
                    tv_message_content.setText(grouData.getString("noticecenter"));
                    break;
                case 2:
                    tv_message_content.setVisibility(View.VISIBLE);
                    img_red_pornt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "noticecenter"))) {
                        tv_message_content.setText(AbSharedUtil.getString(MessageActivity.this, "noticecenter"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "noticecenter"))) {
                            // Passes the stored preference string to the Date(String) constructor
                            // and shows the formatted result in the second time label.
                            mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(new Date(AbSharedUtil.getString(MessageActivity.this, "noticecenter")), "hh::mm").toString());
                        }
                    } else {
                        tv_message_content.setText(Res.getString(R.string.nomessage));
                    }
                    break;
                case 3:
                    Bundle gData = msg.getData();
                    tv_govement_message.setText(gData.getString("messageactivity"));
                    tv_govement_message.setVisibility(View.VISIBLE);
                    img_yl_activity.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_govement_message.setVisibility(View.VISIBLE);
                    img_yl_activity.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "messageactivity"))) {
                        tv_govement_message.setText(AbSharedUtil.getString(MessageActivity.this, "messageactivity"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(MessageActivity.this, "MESSAGETITLEACTIVITYTIME"))) {
                            // The time label is filled only when a stored time string exists.
                            mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(new Date(AbSharedUtil.getString(MessageActivity.this, "MESSAGETITLEACTIVITYTIME")), "hh::mm").toString());
                        }
                    } else {
                        tv_govement_message.setText(Res.getString(R.string.nomessage_center));
                    }
                    break;
            }
        }
    };


    //获取最新的系统消息
    private void getSysAnnountActivity() {
        TaskHelper<SystemAnnountLIst, String> taskHelper = new TaskHelper<SystemAnnountLIst, String>();
        Uri.Builder builder = Uri.parse("https://backend.example/api/v1/notice/list").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(MessageActivity.this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(MessageActivity.this, "token"));
        builder.appendQueryParameter("page", "1");
        builder.appendQueryParameter("limit", "1");
        SystemAnnountActivityTask getChatTask = new SystemAnnountActivityTask(MessageActivity.this, builder, "getlist");
        taskHelper.setTask(getChatTask);
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<SystemAnnountLIst, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SystemAnnountLIst result, String resultFrom) {
                // Only SUCESS is handled; failure codes leave the current text as it is.
                switch (code) {
                    case SUCESS:
                        try {
                            tv_govement_message.setText(result.getData().get(0).getTitle());
                        } catch (Exception e1) {
                            tv_govement_message.setText(Res.getString(R.string.nomessage));
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    View.OnClickListener findJobListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The preference is written before the request because upDataUserIdentity first copies
            // "STATUSUSER" into GrowingIO, which must see the new value.
            mStastus = "-1";
            AbSharedUtil.putString(MessageActivity.this, "STATUSUSER", "求职");
            upDataUserIdentity(mStastus);
            Log.d("userStatus", mStastus);
        }
    };

    View.OnClickListener notFindJobListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            mStastus = "1";
            AbSharedUtil.putString(MessageActivity.this, "STATUSUSER", "在职");
            upDataUserIdentity(mStastus);
            Log.d("userStatus", mStastus);
        }
    };

    /**
     * Sends the chosen status with the token and device id as a POST, and leaves the UI update to
     * mUpDataUserIdentityCallback.
     */
    private void upDataUserIdentity(String mStatus) {
        setGrowingIOCS();
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://backend.example/api/v3/account/changeWorkingLife").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(MessageActivity.this));
        builder.appendQueryParameter("status", mStatus);
        builder.appendQueryParameter("token", AbSharedUtil.getString(MessageActivity.this, "token"));
        RequestBasicTask requestBasicTask = new RequestBasicTask(MessageActivity.this, "updata_user_status", builder, Request.Method.POST);
        taskHelper.setTask(requestBasicTask);
        taskHelper.setCallback(mUpDataUserIdentityCallback);
        taskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> mUpDataUserIdentityCallback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long count, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String resultFrom) {
            // Reads mStastus rather than a request parameter, so a second tap before this returns
            // would change which label is shown.
            switch (code) {
                case SUCESS:
                    // Status "1" sets the label to "我要求职"; any other value, in practice "-1", sets
                    // "我已工作".
                    if (mStastus.equals("1")) {
                        tvStatus.setText("我要求职");
                    } else {
                        tvStatus.setText("我已工作");
                    }
                    Toast mToast = Toast.makeText(MessageActivity.this, "设置成功", Toast.LENGTH_SHORT);
                    mToast.show();
                    VdsAgent.showToast(mToast);
                    AbSharedUtil.putString(MessageActivity.this, "USERWPRKSTATUS", mStastus);
                    // Integer.parseInt is safe here because mStastus holds only "-1" or "1";
                    // subscribers receive that number.
                    EventBus.getDefault().post(new ChangeStatus(Integer.parseInt(mStastus)));
                    if (dialogs.isShowing()) {
                        dialogs.dismiss();
                    }
                    break;
                case EXCEPTION:
                case FAIL:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }
    };

    /**
     * Copies the user id, company id and saved status from preferences into GrowingIO user and app
     * variables.
     */
    private void setGrowingIOCS() {
        GrowingIO mGrowingIO = GrowingIO.getInstance();
        mGrowingIO.setUserId(AbSharedUtil.getString(MessageActivity.this, "uid"));
        mGrowingIO.setAppVariable("company_id", AbSharedUtil.getString(MessageActivity.this, Constant.USERCOMPANYID));
        mGrowingIO.setAppVariable("status", AbSharedUtil.getString(MessageActivity.this, "STATUSUSER"));
    }

    //获取我们系统消息咨询信息
    private void getGroupMsa() {
        TaskHelper<GroupMsgData, String> taskHelper = new TaskHelper<GroupMsgData, String>();
        GetMsgDataTask getMsgDataTask = new GetMsgDataTask(MessageActivity.this);
        taskHelper.setTask(getMsgDataTask);
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<GroupMsgData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, GroupMsgData result, String resultFrom) {
                switch (code) {
                    case SUCESS:
                        if (result != null && result.getData() != null) {
                            if (result.getData().getBbs() != null) {
                                // For each of forum, job and loan, status "0" shows the red dot
                                // and any other status hides it; text and relative time change
                                // only when the content is non-empty.
                                if (result.getData().getBbs().getStatus().equals("0")) {
                                    mImgCommunitypoint.setVisibility(View.VISIBLE);
                                } else {
                                    mImgCommunitypoint.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getBbs().getContent())) {
                                    tv_notify_message.setText(result.getData().getBbs().getContent());
                                    mTvTimeTwo.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(result.getData().getBbs().getCreateTime()));
                                }
                            }
                            if (result.getData().getJob() != null) {
                                if (result.getData().getJob().getStatus().equals("0")) {
                                    mImgJobpoint.setVisibility(View.VISIBLE);
                                } else {
                                    mImgJobpoint.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getJob().getContent())) {
                                    mTvjobNotice.setText(result.getData().getJob().getContent());
                                    mTvtimeThree.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(result.getData().getJob().getCreateTime()));
                                }
                            }
                            if (result.getData().getLoan() != null) {
                                if (result.getData().getLoan().getStatus().equals("0")) {
                                    mImgLendPoint.setVisibility(View.VISIBLE);
                                } else {
                                    mImgLendPoint.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(result.getData().getLoan().getContent())) {
                                    mTvLendNotice.setText(result.getData().getLoan().getContent());
                                    mTvtimeFour.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(result.getData().getLoan().getCreateTime()));
                                }
                            }
                        }

                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }


    //清楚消息读取状态
    private void beatchAction(final String action) {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://backend.example/api/v1/realtimeMessage/batchActionRead").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("action", action);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(MessageActivity.this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(MessageActivity.this, "token"));
        RequestBasicTask getMobileTask = new RequestBasicTask(MessageActivity.this, "getMessgae", builder, Request.Method.POST);
        taskHelper.setTask(getMobileTask);
        taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String resultFrom) {
                switch (code) {
                    case SUCESS:
                        // The dot is cleared only after the server replies with success, so a
                        // failed request leaves it visible and shows a network toast.
                        switch (action) {
                            case "bbs":
                                mImgCommunitypoint.setVisibility(View.GONE);
                                break;
                            case "loan":
                                mImgLendPoint.setVisibility(View.GONE);
                                break;
                            case "job":
                                mImgJobpoint.setVisibility(View.GONE);
                                break;
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Static, so other screens can post a LoadMessage event without holding a reference to this
     * activity.
     */
    public static void reFreshMessage() {
        EventBus.getDefault().post(new LoadMessage());
    }

    /**
     * The result of loadConversationsWithRecentChat is discarded, so this updates only the support
     * header row and isHasKf; conversationList and the adapter are not touched.
     */
    @Subscribe
    public void changeMessage(ChageNumber chagerNumber) {
        if (chagerNumber.getLyindex() != 0) {
            enqueueAction(new Runnable() {
                @Override
                public void run() {
                    loadConversationsWithRecentChat();
                }
            });

        }
    }

    boolean isFirstUsed = true;

    /**
     * Registered for four event kinds, but only new messages lead to work; offline messages and
     * acknowledgements fall into default.
     */
    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();

                //提示新消息
                if (APPConfig.isBackground(this)) {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }
                // refresh changes views, so it is posted to the UI thread with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                            //更新状态
                            refresh();

                    }
                });
                break;
            }

            default:
                break;
        }
    }
}
