/*
 * Backs a RecyclerView, through HFAdapter, with one chat-history row per conversation in
 * conversationList, and includes a Filter that narrows that list by a text prefix. The constructor
 * keeps the caller's list as the live list and copies its contents into copyConversationList. When
 * a filter pass publishes, the live list is rewritten in place: an empty prefix restores the copy,
 * and any other prefix keeps the conversations whose display name matches. The display name is the
 * group name for group conversations, otherwise the user's nickname when it is set, otherwise the
 * conversation's user name.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.EaseUser;
import com.bm.recruit.util.EaseUserUtils;
import com.bm.recruit.util.applib.model.UserInfo;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;
import java.util.List;

public class HomeConverstationAdapter extends HFAdapter{

    private static final String TAG = "ChatAllHistoryAdapter";
    /**
     * The list the adapter counts; it is the very object the caller passed in, so publishResults's
     * clear and addAll also change the caller's list.
     */
    private List<EMConversation> conversationList;
    /**
     * Contents of the live list as they stood at construction; an empty filter prefix restores the
     * live list from here, so conversations added to the caller's list later do not come back this
     * way.
     */
    private List<EMConversation> copyConversationList;
    private ConversationFilter conversationFilter;
    /**
     * Set to true when a filter pass publishes at least one match; nothing here resets it.
     */
    private boolean notiyfyByFilter;

    private Context context;
    private LiteOrm liteOrm;

    /**
     * The copy is a separate list rather than a second reference, because publishResults clears
     * conversationList; if both pointed at one list, that clear would also wipe the saved
     * contents.
     */
    public HomeConverstationAdapter(Context context, List<EMConversation> objects) {
        conversationList = objects;
        this.context = context;
        copyConversationList = new ArrayList<EMConversation>();
        copyConversationList.addAll(objects);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflates against the parent but with attachToRoot false, so the parent's layout params
        // apply and RecyclerView itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.ease_row_chat_history, parent, false);
        HomeConverstationViewHolder homeConverstationViewHolder = new HomeConverstationViewHolder(view);
        return homeConverstationViewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCountHF() {
        // Read from the live list, so the count shrinks after a filter pass that matches fewer
        // conversations.
        return conversationList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so later binds can reuse them
     * without calling findViewById again.
     */
    public class HomeConverstationViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        // 未读消息textview
        TextView unreadLabel;
        // 最后一条消息的内容
        TextView message;
        // 最后一条消息的时间
        TextView time;
        // 用户头像
        ImageView avatar;
        // 消息状态，有发送失败和正在发送的状态
        View msgState;
        // 整个list中每一行总览
        RelativeLayout list_itease_layout;

        public HomeConverstationViewHolder(View convertView){
            super(convertView);
            name = (TextView) convertView.findViewById(R.id.name);
            unreadLabel = (TextView) convertView.findViewById(R.id.unread_msg_number);
            message = (TextView) convertView.findViewById(R.id.message);
            time = (TextView) convertView.findViewById(R.id.time);
            avatar = (ImageView) convertView.findViewById(R.id.avatar);
            msgState = convertView.findViewById(R.id.msg_state);
            list_itease_layout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
        }
    }

    /**
     * Saves a UserInfo record pairing a user id with an avatar value through liteOrm, which must
     * be non-null when this is called.
     */
    private void saveUserData(String userId, String headimage){
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(userId);
        userInfo.setUserLogo(headimage);
        liteOrm.save(userInfo);
    }

    /**
     * Searches mOriginalValues when the prefix is non-empty; an empty or null prefix ignores that
     * list and answers with copyConversationList instead.
     */
    private class ConversationFilter extends Filter {
        List<EMConversation> mOriginalValues = null;

        public ConversationFilter(List<EMConversation> mList) {
            mOriginalValues = mList;
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // A null source is replaced by an empty list, so a non-empty prefix then yields zero
            // matches instead of failing.
            if (mOriginalValues == null) {
                mOriginalValues = new ArrayList<EMConversation>();
            }
            if (prefix == null || prefix.length() == 0) {
                results.values = copyConversationList;
                results.count = copyConversationList.size();
            } else {
                String prefixString = prefix.toString();
                final int count = mOriginalValues.size();
                final List<EMConversation> newValues = new ArrayList<EMConversation>();

                for (int i = 0; i < count; i++) {
                    final EMConversation value = mOriginalValues.get(i);
                    String username = value.getUserName();

                    // First match against the whole ,non-splitted value
                    // 按照group的名字查找
                    EMGroup group = EMGroupManager.getInstance().getGroup(username);
                    // Group conversations are matched on the group's name; for any other
                    // conversation the nickname replaces the raw user name only when a user record
                    // with a non-null nickname exists.
                    if (group != null) {
                        username = group.getGroupName();
                    } else {
                        EaseUser user = EaseUserUtils.getUserInfo(username);
                        // 如果没有设置用户名 按照环信id查找
                        if (user != null && user.getNick() != null) {
                            username = user.getNick();
                        }
                    }
                    // Matching is case-sensitive. For prefix "Li", "Lily" matches here directly;
                    // "Anna Li" fails this test, but the split below gives ["Anna", "Li"] and the
                    // second word matches.
                    if (username.startsWith(prefixString)) {
                        newValues.add(value);
                    } else {
                        // Splitting on a single space leaves empty strings between repeated
                        // spaces; those can never match the non-empty prefix.
                        final String[] words = username.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case username starts with
                        // space(s)
                        // 一个单词一个单词的查找
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].startsWith(prefixString)) {
                                newValues.add(value);
                                // Stops after the first matching word so that one conversation is
                                // added only once.
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers this on the UI thread; the live list is emptied and refilled in
            // place, so the adapter and the caller keep the same list object.
            conversationList.clear();
            conversationList.addAll((List<EMConversation>) results.values);
            // Both branches refresh the rows; only a non-empty result also sets notiyfyByFilter.
            if (results.count > 0) {
                notiyfyByFilter = true;
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
