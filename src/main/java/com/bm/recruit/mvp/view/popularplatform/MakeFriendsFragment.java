/*
 * Shows a swipeable stack of candidate profiles, pages them in from a list endpoint, and posts a
 * like or dislike rating for each card removed. onLazyInitView, or a matching RefreshUrl event,
 * sets up the swipe view and an adapter over the shared mData list. loadData then fetches page
 * mIndex and appends the entries whose getBotId is not already present. As cards leave,
 * removeFirstObjectInAdapter keeps the top entry in mFriendData and likeOrNot sends its rating;
 * when one card is left, the next page is requested. Buttons trigger the same swipes, open a
 * ranking page, or copy the returned contact number to the clipboard.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.FriendData;
import com.bm.recruit.mvp.model.enties.platform.FriendDataList;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.MakeFriendSwipeAdapter;
import com.bm.recruit.rxmvp.util.SpanUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.swipecardview.SwipeFlingAdapterView;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as both fling listener and item-click listener of its own swipe view. The fields bound
 * below are filled by the generated ViewBinder and reset to null in onDestroyView.
 */
public class MakeFriendsFragment extends BaseFragment implements SwipeFlingAdapterView.onFlingListener,
        SwipeFlingAdapterView.OnItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.swipeview)
    SwipeFlingAdapterView mSwipeview;
    @Bind(R.id.ll_dislike)
    LinearLayout mLlDislike;
    @Bind(R.id.ll_like)
    LinearLayout mLlLike;
    @Bind(R.id.iv_ranking_list)
    ImageView mIvRankingList;
    @Bind(R.id.ll_status)
    LinearLayout mLlStatus;
    @Bind(R.id.tv_tips)
    TextView tv_tips;
    @Bind(R.id.rl_wechat_layout)
    RelativeLayout rl_wechat_layout;
    @Bind(R.id.tv_copy_wechat)
    TextView tv_copy_wechat;

    /**
     * Created only in initSwipeView over the same mData list object, so it stays null until that
     * setup has run with a bound view.
     */
    private MakeFriendSwipeAdapter mSwipeAdapter;

    /**
     * Backing list shared with the adapter: loadData appends to it and the adapter's remove(0)
     * drops the top card.
     */
    private List<FriendData> mData = new ArrayList<>();

    /**
     * Card most recently removed from the stack. likeOrNot rates it and clears it to null only
     * after the server reports success, so a failed rating leaves it set until the next removed
     * card replaces it.
     */
    private FriendData mFriendData;

    public static MakeFriendsFragment newInstance() {
        MakeFriendsFragment fragment = new MakeFriendsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One-based page number sent to the list endpoint. onAdapterAboutToEmpty advances it before
     * each further load, and nothing here resets it.
     */
    private int mIndex=1;

    /**
     * Guards one-time setup so initSwipeView runs once, whether lazy init or the refresh event
     * triggers it first.
     */
    private boolean isFirstInit =true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_friends, container, false);
        // Views are bound before registering for events, so refreshData can use them;
        // onDestroyView undoes both.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only the first lazy init builds the adapter and loads page one. If refreshData has
        // already done the setup, isFirstInit is false and no load happens here.
        if (isFirstInit){
            isFirstInit=false;
            initSwipeView();
            loadData();
        }

    }


    private void initSwipeView() {
        // Skipped entirely when the view is not bound, which leaves mSwipeAdapter null.
        if (mSwipeview != null) {
            mSwipeview.setIsNeedSwipe(true);
            mSwipeview.setFlingListener(MakeFriendsFragment.this);
            mSwipeview.setOnItemClickListener(MakeFriendsFragment.this);
            mSwipeAdapter = new MakeFriendSwipeAdapter(_mActivity, mData);
            mSwipeview.setAdapter(mSwipeAdapter);
        }
    }

    private void initToolbar() {
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        _mActivity.setSupportActionBar(mToolbar);
        // The navigation press is first reported to VdsAgent and then forwarded to the activity's
        // back handling.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
    }

    /**
     * Filled from a successful list response; the copy button places this value on the clipboard,
     * and it is empty until such a response arrives.
     */
    private String mWechatNum = "";

    /**
     * Builds a POST request for page mIndex with ten entries per page, adding gender only when one
     * is set, and handles the reply in the callback.
     */
    private void loadData() {
        TaskHelper<FriendDataList, String> helper = new TaskHelper<>();
        Uri.Builder url = Uri.parse("https://api.friends-app.example/api/platform/v1/bot/botList").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());
        if (!TextUtils.isEmpty(ParamUtils.getGender())) {
            url.appendQueryParameter("gender", ParamUtils.getGender());
        }
        url.appendQueryParameter("page", String.valueOf(mIndex));
        url.appendQueryParameter("size", String.valueOf(10));
        helper.setTask(new JoneBaseRequestTask(_mActivity, url, "getFriendsList", Request.Method.POST, FriendDataList.class));
        helper.setCallback(new Callback<FriendDataList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cSize, long size, Object responseMsg) {
            }

            @Override
            public void onPostExecute(Code taskResult, Exception error, FriendDataList result, String responseMsg) {
                // The reply can arrive after onDestroyView has nulled the bound views; returning
                // here keeps the handler from touching them.
                if (mSwipeview == null) {
                    return;
                }
                switch (taskResult) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // The contact row is shown only when the response carries a non-empty
                        // number. That number is highlighted inside tv_tips and stored for
                        // copying; otherwise the row is hidden.
                        if (result != null && !TextUtils.isEmpty(result.getWeixinNumber())){
                            rl_wechat_layout.setVisibility(View.VISIBLE);
                            mWechatNum = result.getWeixinNumber();
                            SpanUtil.create().addSection("上传本人照片和信息请添加微信号：").addBackColorSection(result.getWeixinNumber(), Color.RED).setForeColor(result.getWeixinNumber(), Color.WHITE).showIn(tv_tips);
                        }else {
                            rl_wechat_layout.setVisibility(View.GONE);
                        }
                        // New cards are filtered by getBotId against cards already held. Example:
                        // mData holds ids A and B, and the page returns B and C. B is collected as
                        // a repeat and removed from the copy, so only C is appended.
                        if (result != null&&result.getData()!=null&&result.getData().size()>0) {
                            // A CopyOnWriteArrayList is used because the loop below removes from
                            // the list it is iterating. Its iterator walks a snapshot, so remove
                            // does not throw ConcurrentModificationException.
                            CopyOnWriteArrayList<FriendData> friendDatas=new CopyOnWriteArrayList();
                            for (int i = 0; i <result.getData().size() ; i++) {
                                friendDatas.add(result.getData().get(i));
                            }
                            List<FriendData> mRepeatDatas=new ArrayList<>();
                            for (int i = 0; i < friendDatas.size(); i++) {
                                String record = friendDatas.get(i).getBotId();
                                for (int j = 0; j < mData.size(); j++) {
                                    String oldRecord = mData.get(j).getBotId();
                                    if (TextUtils.equals(record, oldRecord)) {
                                        mRepeatDatas.add(friendDatas.get(i));
                                    }
                                }
                            }
                            for (FriendData friendData : friendDatas){
                                for (int i = 0; i < mRepeatDatas.size(); i++) {
                                    String oldRecord = mRepeatDatas.get(i).getBotId();
                                    if (TextUtils.equals(friendData.getBotId(), oldRecord)) {
                                        friendDatas.remove(friendData);
                                    }
                                }
                            }
                            List<FriendData> mFriendDatas=new ArrayList<>();
                            for (int i = 0; i <friendDatas.size() ; i++) {
                                mFriendDatas.add(friendDatas.get(i));
                            }
                            // Appending leaves the existing cards at their positions, and the
                            // adapter is told to redraw afterwards.
                            mData.addAll(mFriendDatas);
                            mSwipeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty or missing page shows the please_take_a_rest message and
                            // adds nothing; mIndex keeps its advanced value.
                            Toast toast = Toast.makeText(_mActivity,R.string.please_take_a_rest,Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    @Override
    public void removeFirstObjectInAdapter() {
        if (mData != null && mData.size() > 0) {
            mFriendData = mData.get(0);
            mSwipeAdapter.remove(0);
        }
    }

    @Override
    public void onLeftCardExit(Object dataObject) {
        // A left exit rates 0 and a right exit rates 1, both applied to the card saved in
        // mFriendData.
        likeOrNot(0);
    }

    @Override
    public void onRightCardExit(Object dataObject) {
        likeOrNot(1);
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Requests the next page only when exactly one card is left, advancing the page number
        // first. Any other count, including zero, does nothing.
        if (itemsInAdapter==1){
            mIndex++;
            loadData();
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollYProgressPercent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the list callback checks for. Unregistering stops
        // refreshData from arriving after the view is gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClicked(MotionEvent event, View v, Object dataObject) {

    }


    @OnClick({R.id.iv_ranking_list, R.id.ll_dislike, R.id.ll_like, R.id.tv_copy_wechat})
    public void onViewClicked(View view) {
        // Single handler for all four bound buttons, which are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_ranking_list:
                //排行榜
                try {
                    // Gender is URL-encoded before it goes into the query string; the other
                    // parameters are inserted as they are.
                    String sex = URLEncoder.encode(ParamUtils.getGender(), "UTF-8");
                    String startUrl = String.format("https://h5.friends-app.example/app/comments/views/beautyLists.html?appkey=%s&client_id=%s&token=%s&gender=%s", ParamUtils.getAppKey(), ParamUtils.getClientId(), ParamUtils.getToken(), sex);
                    WebViewWithTitleActivity.newIntance(_mActivity, startUrl, "美女排行榜", "美女排行榜");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported; nothing to open otherwise
                }
                break;
            case R.id.ll_dislike:
                //不喜欢
                if (mSwipeview != null && mData != null && mData.size() > 0) {
                    mSwipeview.swipeLeft();
                    likeOrNot(0);
                }
                break;
            case R.id.ll_like:
                //喜欢
                if (mSwipeview != null && mData != null && mData.size() > 0) {
                    mSwipeview.swipeRight();
                    likeOrNot(1);
                }
                break;
            case R.id.tv_copy_wechat:
                // Copies mWechatNum, which is empty if no list response has supplied a number.
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, mWechatNum));
                ToastUtilMsg.showToast(_mActivity,"复制成功，去微信添加好友");
                break;
        }
    }

    /**
     * Posts the rating (0 for dislike, 1 for like) together with the saved card's id, name,
     * mobile, gender and icon. Returns without a request when no card is saved.
     */
    public void likeOrNot(int like) {
        if (mFriendData == null) {
            return;
        }
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder url = Uri.parse("https://api.friends-app.example/api/platform/v1/bot/rateBot").buildUpon();
        url.appendQueryParameter("appkey", "YOUR_APP_KEY");
        url.appendQueryParameter("client_id", ParamUtils.getClientId());
        url.appendQueryParameter("token", ParamUtils.getToken());
        url.appendQueryParameter("bot_id", mFriendData.getBotId());
        url.appendQueryParameter("bot_name", mFriendData.getBotName());
        url.appendQueryParameter("bot_mobile", mFriendData.getBotMobile());
        url.appendQueryParameter("bot_gender", mFriendData.getGender());
        url.appendQueryParameter("rate", String.valueOf(like));
        url.appendQueryParameter("icon", mFriendData.getIcon());
        helper.setTask(new JoneBaseRequestTask(_mActivity, url, "getFriendsList", Request.Method.POST, BasicRequestResult.class));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cSize, long size, Object responseMsg) {
            }

            @Override
            public void onPostExecute(Code taskResult, Exception error, BasicRequestResult result, String responseMsg) {
                switch (taskResult) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // mFriendData is cleared only when the status equals the sucess string
                        // resource; any other status leaves it set.
                        if (result != null && TextUtils.equals(result.getStatus(), Res.getString(R.string.sucess))) {
                            mFriendData = null;
                        }
                        break;
                }
            }
        });
        helper.execute();
    }


    public void sendText(String heyHey) {

        // Builds a text message carrying the user's name, id and logo from shared preferences and
        // adds it to the local conversation; empty text adds nothing. The name falls back to the
        // youlanfrindes string when no USERNAME is stored, and the logo falls back to an empty
        // string.
        EMConversation conversation = EMChatManager.getInstance().getConversation("");
        if (heyHey.length() > 0) {
            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			/* 设置消息body */
            TextMessageBody txtBody = new TextMessageBody(heyHey);
            message.addBody(txtBody);
            message.setAttribute("jobTitle", "");
            message.setAttribute("userNickName", AbSharedUtil.getString(_mActivity, "USERNAME") == null ? (_mActivity.getResources().getString(R.string.youlanfrindes)) : AbSharedUtil.getString(_mActivity, "USERNAME"));
            message.setAttribute("userId", AbSharedUtil.getString(_mActivity, "uid"));
            message.setAttribute("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH") != null ? AbSharedUtil.getString(_mActivity, "USERIMGPATH") : "");
            conversation.addMessage(message);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause bracket the page for MobclickAgent analytics, using the same event
        // key.
        MobclickAgent.onPageStart(MobEventConstant.shequ_zhaopengyou);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_zhaopengyou);
    }


    /**
     * Event value that refreshData reacts to; a RefreshUrl carrying any other value is ignored.
     */
    public static final int mToRefreshLoadData = 4449497;

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Runs setup if it has not happened yet, then loads page mIndex as it stands. The load
        // happens only when a token exists and no cards are held, so a refresh does not add to a
        // stack that already has cards.
        if (refreshUrl.getmValue()==mToRefreshLoadData){
            if (isFirstInit){
                isFirstInit=false;
                initSwipeView();
            }
            if (!TextUtils.isEmpty(ParamUtils.getToken())&&(mData==null||mData.size()==0)){
                loadData();
            }
        }
    }
}
