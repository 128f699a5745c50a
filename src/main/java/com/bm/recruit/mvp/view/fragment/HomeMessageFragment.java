/*
 * Shows the messages tab: a list of chat conversations from the Easemob chat SDK, with a header
 * row linking to activity announcements, notices and the message topic screen, plus a menu for
 * switching the user's working status. onActivityCreated builds the header and the adapter.
 * refresh() rebuilds the shared conversationList from the chat manager on resume, when the tab
 * becomes visible after first setup, and when the adapter asks for it. Header texts start from
 * shared-preference values, and the Handler changes them by message code. Status changes from the
 * dialog listeners or the popup menu all go through upDataUserIdentity, whose callback relabels
 * the menu, stores the status and posts a ChangeStatus event.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserMessageAdapter;
import com.bm.recruit.mvp.base.MvpFragment;
import com.bm.recruit.mvp.data.ChangeStatus;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIst;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.SystemAnnountActivityTask;
import com.bm.recruit.mvp.presenter.presenterimp.HomeMessagePresenter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.HomeActivity;
import com.bm.recruit.mvp.view.activity.MessageSrttingActivity;
import com.bm.recruit.mvp.view.activity.MessageTopicActivity;
import com.bm.recruit.mvp.view.activity.NoticeMessageActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.interfaceview.HomeMessageView;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.LogUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.EasyDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.growingio.android.sdk.collection.GrowingIO;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeMessageFragment extends MvpFragment<HomeMessagePresenter> implements HomeMessageView, View.OnClickListener, ViewUtils.chageStatus {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private RelativeLayout rl_message_list;
    private RelativeLayout rl_system_message_list;
    private TextView tv_govement_message;
    private TextView tv_notify_message;
    private RecyclerView rec_user_menssage;
    private HomeUserMessageAdapter homeUserMessageAdapter;
    private View headView;
    private AlertDialog dialogs;
    private EasyDialog dialog;
    private EMConversation conversation;
    private String userName;

    /**
     * Updates the header by msg.what. Codes 1 and 3 show the text carried under "noticecenter" or
     * "messageactivity" and make the marker image visible. Codes 2 and 4 hide the marker and fall
     * back to the stored preference text, or to a no-message string when nothing is stored. Every
     * widget touched here is assigned in onActivityCreated, so messages must not arrive before
     * that runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tv_message_content.setVisibility(View.VISIBLE);
                    img_red_pornt.setVisibility(View.VISIBLE);
                    tv_message_content.setText(msg.getData().getString("noticecenter"));
                    break;
                case 2:
                    tv_message_content.setVisibility(View.VISIBLE);
                    img_red_pornt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
                        tv_message_content.setText(AbSharedUtil.getString(getActivity(), "noticecenter"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
                            // new Date(String) parses the stored text using Date.parse rules and
                            // throws IllegalArgumentException when it cannot; nothing here catches
                            // that.
                            mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(new Date(AbSharedUtil.getString(getActivity(), "noticecenter")), "hh::mm").toString());
                        }
                    } else {
                        tv_message_content.setText(Res.getString(R.string.nomessage));
                    }
                    break;
                case 3:
                    tv_govement_message.setText(msg.getData().getString("messageactivity"));
                    tv_govement_message.setVisibility(View.VISIBLE);
                    img_yl_activity.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_govement_message.setVisibility(View.VISIBLE);
                    img_yl_activity.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "messageactivity"))) {
                        tv_govement_message.setText(AbSharedUtil.getString(getActivity(), "messageactivity"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "MESSAGETITLEACTIVITYTIME"))) {
                            mtvTimeBeforeTwo.setText(DateUtils.formatDateByFormat(new Date(AbSharedUtil.getString(getActivity(), "MESSAGETITLEACTIVITYTIME")), "hh::mm").toString());
                        }
                    } else {
                        tv_govement_message.setText(Res.getString(R.string.nomessage_center));
                    }
                    break;
            }
        }
    };

    public HomeMessageFragment() {
    }


    /**
     * Parameters go into the arguments Bundle rather than fields, so onCreate can read them back
     * when the system re-creates the fragment.
     */
    public static HomeMessageFragment newInstance(String param1, String param2) {
        HomeMessageFragment fragment = new HomeMessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_home_message, container, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads conversations on every resume, so the list includes messages the chat manager
        // stored while the screen was away.
        refresh();
        MobclickAgent.onPageStart("message_index");
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_index");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private View menuView;
    private TextView tvStatus;
    private ViewUtils viewUtils;
    private RelativeLayout rl_more_detail;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The returned dialog is kept so the status callback can dismiss it after a successful
        // update; its two listeners each send one of the two statuses.
        dialogs = ViewUtils.showDiaglog(getActivity(), findJobListener, notFindJobListener);
        viewUtils = new ViewUtils();
        // Registers this fragment as the receiver of popup menu choices, which arrive in
        // chageStatus.
        viewUtils.setStatus(this);
        // tvStatus lives in the popup menu view, not in the fragment layout, and is relabeled by
        // the status callback.
        menuView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_add_menu, null);
        tvStatus = (TextView) menuView.findViewById(R.id.tv_status);
        // The header is a separate view tree inflated without a parent, so all of its widgets are
        // looked up on headView; it is handed to the adapter as a header row below.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_user_message, null);
        rl_message_list = (RelativeLayout) headView.findViewById(R.id.rl_message_list);
        rl_system_message_list = (RelativeLayout) headView.findViewById(R.id.rl_system_message_list);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        mtvTimeBeforeOne = (TextView) headView.findViewById(R.id.tv_time_befoe_one);
        mtvTimeBeforeTwo = (TextView) headView.findViewById(R.id.tv_time_befoe_two);
        img_yl_activity = (ImageView) headView.findViewById(R.id.img_yl_activity);
        tv_notify_message = (TextView) headView.findViewById(R.id.tv_notify_message);
        rl_notice_message = (RelativeLayout) headView.findViewById(R.id.rl_notice_message);
        tv_message_content = (TextView) headView.findViewById(R.id.tv_message_content);
        img_red_pornt = (ImageView) headView.findViewById(R.id.img_notice_redporint);
        // rl_more_detail and the RecyclerView belong to the fragment's own layout, so getView() is
        // used; it is non-null here because onCreateView has already returned that layout.
        rl_more_detail = (RelativeLayout) getView().findViewById(R.id.rl_more_detail);

        getPhoneData();
        rec_user_menssage = (RecyclerView) getView().findViewById(R.id.rec_user_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rec_user_menssage.setLayoutManager(linearLayoutManager);
        rl_system_message_list.setOnClickListener(this);
        rl_message_list.setOnClickListener(this);
        rl_notice_message.setOnClickListener(this);
        // This tab itself reloads after a chat is opened.
        homeUserMessageAdapter = new HomeUserMessageAdapter(getActivity(), conversationList, liteOrm, null) {
            @Override
            protected void refreshConversations() {
                refresh();
            }
        };
        homeUserMessageAdapter.addHeader(headView);
        // Initial header texts come from preferences, so the header shows the last stored titles
        // before any Handler message or network result arrives.
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "messageactivity"))) {
            tv_govement_message.setText(AbSharedUtil.getString(getActivity(), "messageactivity"));
        } else {
            tv_govement_message.setText(Res.getString(R.string.nomessage));
        }
        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "noticecenter"))) {
            tv_message_content.setText(AbSharedUtil.getString(getActivity(), "noticecenter"));
        } else {
            tv_message_content.setText(Res.getString(R.string.nomessage_center));
        }
        tv_govement_message.setVisibility(View.VISIBLE);
        tv_message_content.setVisibility(View.VISIBLE);
        rec_user_menssage.setAdapter(homeUserMessageAdapter);
        // Visible at setup: the flag is cleared first, so the nested setUserVisibleHint(true) call
        // passes its !isFirstUsed check and runs refresh(). Hidden at setup: the flag is only
        // cleared, so the next time the tab becomes visible it refreshes.
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
                MobclickAgent.onPageStart("message_index");
            }
        } else {
            isFirstUsed = false;
            MobclickAgent.onPageEnd("message_index");
        }
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard only blocks the popup; the analytics event is logged on
                // every tap.
                if (!CommonUtils.isFastDoubleClick()){
                    viewUtils.showPopView(getActivity(), rl_more_detail,menuView);
                }
                MobclickAgent.onEvent(getActivity(), "all_barmenu");
            }
        });
    }


    /**
     * Shared with the adapter, so it must be changed in place and never reassigned.
     */
    private List<EMConversation> conversationList = new ArrayList<EMConversation>();

    /**
     * 获取所有会话 包括陌生人
     */
    private List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */

        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        /**
         * lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        synchronized (conversations) {
            // Conversations with no messages are skipped, which also keeps getLastMessage from
            // being called on an empty one.
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting fails, the exception is printed and the list keeps whatever order the sort
        // left it in.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        // Moves the conversation whose user name equals the fixed id to the front. The loop keeps
        // the last matching index; for example, a match at index 3 of 5 is removed and reinserted
        // at 0, and entries 0 to 2 shift down by one. When the match is already at index 0, a
        // stays 0 and nothing moves.
        EMConversation emConversation=null;
        int a = 0;
        try {
            // 客服会话置顶
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUserName().equals("kefuchannelimid_917132")) {
                    a = i;
                    emConversation = list.get(i);
                }
            }
            if (a != 0&&emConversation!=null) {
                list.remove(a);
                list.add(0, emConversation);
            }
        } catch (Exception e) {
        }
        return list;

    }
    /**
     * Stays true until onActivityCreated has built the views, so visibility changes before then do
     * not trigger refresh().
     */
    boolean isFirstUsed = true;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            LogUtil.e("CartVisible");
            if (!isFirstUsed)
                refresh();
        } else {
            LogUtil.e("CartGone");
        }
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param usernames
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> usernames) {
        // Sorts newest first. For times 100 and 200, compare returns 1, so 200 comes first.
        // Equality is checked with longValue() because == on two boxed Long values compares
        // references, while > unboxes them.
        Collections.sort(usernames, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.longValue() == con2.first.longValue()) {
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
     * Clears and refills in place so the adapter's list reference stays valid. Before
     * onActivityCreated the adapter is null, and only the data is reloaded.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        if (homeUserMessageAdapter != null) {
            homeUserMessageAdapter.notifyDatasetChanged();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records the conflict or account-removed state from HomeActivity's static flags. Because
        // of else-if, a conflict is saved instead of account removal when both are set.
        if (HomeActivity.isConflict) {
            outState.putBoolean("isConflict", true);
        } else if (HomeActivity.getCurrentAccountRemoved()) {
            outState.putBoolean("account_removed", true);
        }
    }


    @Override
    public HomeMessagePresenter createPresenter() {
        return new HomeMessagePresenter();
    }

    /**
     * These MVP view callbacks have empty bodies, so presenter calls to them have no effect on
     * this fragment.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String e, Throwable throwable, boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showTip(String strOrResId) {

    }

    @Override
    public void getMessage() {

    }

    @Override
    public void setData(JSONObject object) {

    }

    @Override
    public void setDatas(Object o) {

    }

    /**
     * Header widgets, all assigned from headView in onActivityCreated.
     */
    private TextView mtvTimeBeforeOne;
    private TextView mtvTimeBeforeTwo;
    private ImageView img_yl_activity;
    private ImageView img_red_pornt;
    private RelativeLayout rl_notice_message;
    private TextView tv_message_content;

    /**
     * Each case ignores fast repeated taps. The activity and notice rows hide their marker images
     * before opening the detail screen, so the marker stays hidden after returning until a Handler
     * message shows it again.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_message_list:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MessageTopicActivity.class));
                    MobclickAgent.onEvent(getActivity(), "message_index_info");
                }
                break;
            case R.id.rl_system_message_list:
                if (!CommonUtils.isFastDoubleClick()) {
                    img_yl_activity.setVisibility(View.GONE);
                    MobclickAgent.onEvent(getActivity(), "message_index_activity");
                    startActivity(new Intent(getActivity(), SystemAnnountActivitys.class));
                }
                break;
            case R.id.img_message_setting:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), MessageSrttingActivity.class));
                }

                break;
            case R.id.rl_notice_message:
                if (!CommonUtils.isFastDoubleClick()) {
                    img_red_pornt.setVisibility(View.GONE);
                    Intent intent = new Intent(getActivity(), NoticeMessageActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }


    /**
     * Status code sent to the server: "-1" when job seeking is chosen, "1" when working is chosen.
     * The async callback reads it, so it reflects the latest choice at the time the response
     * arrives.
     */
    private String mStastus;
    /**
     * Stores the display status before the request so setGrowingIOCS sends the new value, then
     * submits "-1".
     */
    View.OnClickListener findJobListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStastus = "-1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER","求职");
            upDataUserIdentity(mStastus);
            Log.d("userStatus",mStastus);
        }
    };
    /**
     * Same order as findJobListener, but submits "1".
     */
    View.OnClickListener notFindJobListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStastus = "1";
            AbSharedUtil.putString(getActivity(), "STATUSUSER","在职");
            upDataUserIdentity(mStastus);
          Log.d("userStatus",mStastus);
        }
    };


    /**
     * Requests page 1 with limit 1, so only the newest announcement title is shown. On SUCESS, an
     * empty data list or a null result throws inside the try and shows the no-message string
     * instead. Other codes are ignored and leave the text unchanged.
     */
    private void getSysAnnountActivity() {
        TaskHelper<SystemAnnountLIst, String> mTaskHelpers = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v1/notice/list").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("page", "1");
        builder.appendQueryParameter("limit", "1");


        mTaskHelpers.setTask(new SystemAnnountActivityTask(getActivity(), builder, "getlist"));
        mTaskHelpers.setCallback(new Callback<SystemAnnountLIst, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msgs) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, SystemAnnountLIst result, String msg) {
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
        mTaskHelpers.execute();

    }

    /**
     * On SUCESS it picks the menu label from mStastus, stores the code, and posts ChangeStatus
     * with the parsed integer (for example "-1" becomes -1). It then dismisses the dialog only if
     * it is showing. EXCEPTION and FAIL both show a network failure toast and change no stored
     * state.
     */
    Callback<BasicRequestResult, String> mUpDataUserIdentityCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object msgs) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {

                case SUCESS:
                    if (mStastus.equals("1")) {
                        tvStatus.setText("我要求职");

                    } else {
                        tvStatus.setText("我已工作");
                    }
                    Toast.makeText(getActivity(), "设置成功", Toast.LENGTH_SHORT).show();
                    AbSharedUtil.putString(getActivity(), "USERWPRKSTATUS", mStastus);
                    EventBus.getDefault().post(new ChangeStatus(Integer.parseInt(mStastus)));
                    if (dialogs.isShowing()) {
                        dialogs.dismiss();
                    }
                    break;
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(getActivity(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Callers must write STATUSUSER and mStastus before calling, because the analytics update runs
     * first and the callback reads mStastus. The request is a POST that carries status and token
     * as query parameters.
     */
    private void upDataUserIdentity(String mStatus) {
        setGrowingIOCS();
        TaskHelper<BasicRequestResult, String> taskCompare = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v3/account/changeWorkingLife").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(getActivity()));
        builder.appendQueryParameter("status", mStatus);
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        taskCompare.setTask(new RequestBasicTask(getActivity(), "updata_user_status", builder, Request.Method.POST));
        taskCompare.setCallback(mUpDataUserIdentityCallback);
        taskCompare.execute();

    }

    /**
     * Tags the analytics user with the stored uid, company id and the display status just written
     * by the caller.
     */
    private void setGrowingIOCS() {


        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setUserId(AbSharedUtil.getString(getActivity(), "uid"));
        growingIO.setAppVariable("company_id", AbSharedUtil.getString(getActivity(), Constant.USERCOMPANYID));
        growingIO.setAppVariable("status", AbSharedUtil.getString(getActivity(), "STATUSUSER"));

    }

    /**
     * 切换身份
     *
     * @param status
     */
    @Override
    public void chageStatus(int status) {
        // Mirrors the dialog listeners: menu choice 1 sends "-1" and choice 2 sends "1". Any other
        // value is ignored and sends no request.
        switch (status) {
            //1求职
            case 1:
                mStastus = "-1";
                AbSharedUtil.putString(getActivity(), "STATUSUSER","求职");
                upDataUserIdentity(mStastus);


                break;
            //2在职
            case 2:
                mStastus = "1";
                AbSharedUtil.putString(getActivity(), "STATUSUSER","在职");
                upDataUserIdentity(mStastus);

                break;

        }
    }
}
