/*
 * Lists chat conversations that hold at least one message, with the most recent last message
 * first, under a header of message-category rows, and opens a chat screen for a tapped
 * conversation. onActivityCreated runs initView to build the header and list, setUpView to fill it
 * and attach the tap handler, and refresh to reload it, and skips all three when the saved state
 * carries the conflict flag. loadConversationList copies the chat manager's conversation table
 * while holding its lock, drops empty conversations and sorts the rest by last message time. The
 * connection listener sets the conflict flag for two error codes and otherwise posts messages to a
 * handler that calls empty hooks on the thread that created the fragment.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.MvpFragment;
import com.bm.recruit.mvp.presenter.presenterimp.HomeMessagePresenter;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.interfaceview.HomeMessageView;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.witgets.EaseConversationList;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class EaseConversationListFragment extends MvpFragment<HomeMessagePresenter> implements HomeMessageView {

    /**
     * Created in initView, not inflated from the layout.
     */
    protected EaseConversationList conversationListView;
    private RelativeLayout rl_message_list;
    private TextView tv_govement_message;
    private TextView tv_notify_message;
    /**
     * The same list instance is handed to the list view in setUpView, so refresh changes its
     * contents in place instead of replacing it.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();
    private EaseConversationListItemClickListener listItemClickListener;
    /**
     * Set by the connection listener for the conflict error codes and written to the saved state,
     * so that a recreated fragment skips building its views.
     */
    protected boolean isConflict;
    private View headView;
    private RelativeLayout rl_system_message_list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_message,container,false);
        return view;
    }

    @Override
    public HomeMessagePresenter createPresenter() {
        return new HomeMessagePresenter();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the flag is present the view setup and the first load are skipped entirely.
        if(savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
        initView();
        setUpView();
        refresh();
        super.onActivityCreated(savedInstanceState);
    }


    protected void initView(){
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_user_message,null);
        rl_message_list = (RelativeLayout) headView.findViewById(R.id.rl_message_list);
        rl_system_message_list = (RelativeLayout) headView.findViewById(R.id.rl_system_message_list);
        tv_govement_message = (TextView) headView.findViewById(R.id.tv_govement_message);
        tv_notify_message = (TextView) headView.findViewById(R.id.tv_notify_message);
        // The shared message layout holds no list of this kind, so the list is made here and laid
        // over the layout's list area.
        conversationListView = new EaseConversationList(getActivity());
        ((ViewGroup) getView().findViewById(R.id.rec_user_message).getParent()).addView(conversationListView);
        // Adding the header shifts list positions by one relative to conversationList; it is not
        // selectable, so a tap on it is not taken for a conversation.
        conversationListView.addHeaderView(headView, null, false);
    }

    protected void setUpView() {
        // Fills the list once here; refresh, which runs right after in onActivityCreated, clears
        // and reloads it.
        conversationList.addAll(loadConversationList());
        conversationListView.init(conversationList);
        registerForContextMenu(conversationListView);
            conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);

                    // The tapped row's user name picks the chat partner.
                    String userName =  conversationListView.getItem(position).getUserName();

                    // A tap on a conversation with the logged-in user shows a toast instead of
                    // opening a chat.
                    if(userName.equals(EMChatManager.getInstance().getCurrentUser())){
                        Toast toast = Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }else{
                        // The same user name goes into every extra because ChatActivity reads the
                        // partner under several keys.
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        Log.d("tratasdasdasd","   username"+userName);
                        intent.putExtra("toUserName",userName);
                        intent.putExtra("userId", userName);
                        intent.putExtra("nickName", userName);
                        intent.putExtra("fromUserid", userName);
                        intent.putExtra("userid", userName);
                        startActivity(intent);
                    }
                }
            });
    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    /**
     * Clearing and refilling the shared list and then asking the view to refresh keeps the adapter
     * bound to the same list object.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        conversationListView.refresh();
    }

    /**
     * 获取会话列表
     */
    protected List<EMConversation> loadConversationList() {
        // The table belongs to the chat manager, which can change it from other threads.
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // 过滤掉messages size为0的conversation
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    // The last message time is read once here and kept in the pair, so the sort
                    // keys cannot change while sorting.
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the stack trace is printed and the unsorted list is still returned.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }


        return list;
    }

    /**
     * 根据最后一条消息的时间排序
     *
     * @param conversationList
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts in descending time order; with times 100 and 200, compare(100, 200) returns 1, so
        // the conversation at 200 comes first.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

                // Comparing the unboxed long values avoids comparing Long objects by reference.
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // Only these two error codes set the conflict flag; every other code posts message 0.
            if (error == -1023 || error == -1014) {
                isConflict = true;
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * The handler is bound to the thread that creates the fragment, so connection events reach the
     * hooks there and not on the chat library's callback thread.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Empty hooks that a subclass can override to react to a lost or restored connection.
     */
    protected void onConnectionDisconnected() {
    }

    protected void onConnectionConnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the connection listener when the fragment is destroyed.
        EMChatManager.getInstance().removeConnectionListener(connectionListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a true flag is written, so the getBoolean default of false covers every other case.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    /**
     * 设置listview item点击事件
     */
    public void setConversationListItemClickListener(EaseConversationListItemClickListener listItemClickListener) {
        // Stores the listener; the tap handler in setUpView opens ChatActivity directly.
        this.listItemClickListener = listItemClickListener;
    }

    /**
     * 会话列表item点击事件
     */
    public interface EaseConversationListItemClickListener {
        /**
         * 点击item事件
         *
         * @param conversation
         */
        void onListItemClicked(EMConversation conversation);
    }

    @Override
    public void getMessage() {

    }

    @Override
    public void setData(JSONObject obj) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void setDatas(Object data) {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void showError(String msg, Throwable e, boolean isRefresh) {

    }
}
