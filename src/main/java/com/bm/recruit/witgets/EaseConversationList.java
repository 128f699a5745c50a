/*
 * A ListView of chat conversations. init keeps the caller's list and attaches the internal
 * adapter, which reads that same list at each layout, so refresh must be called after the list
 * changes. Rows are built in code once and then reused through convertView. Each row holds the
 * user name in its first child and the unread count in its second.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;

import java.util.List;

/**
 * List of chat conversations: one row per conversation with the other user's name and the count
 * of unread messages. refresh() redraws it after the list changed.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> mConversations;
    private final ConversationAdapter mAdapter = new ConversationAdapter();

    public EaseConversationList(Context context) {
        super(context);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same list object is kept, not a copy of it.
     */
    public void init(List<EMConversation> conversations) {
        mConversations = conversations;
        setAdapter(mAdapter);
    }

    public EMConversation getItem(int position) {
        // Goes through getAdapter, so if header views were added, position counts them too.
        return (EMConversation) getAdapter().getItem(position);
    }

    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Before init the list is null and no rows are shown.
            return mConversations == null ? 0 : mConversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return mConversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already has both TextViews, so only their text is set below; the cast
            // holds because this adapter creates only LinearLayout rows.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = (int) (15 * getResources().getDisplayMetrics().density);
                row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(getContext());
                name.setTextColor(Color.parseColor("#333333"));
                // Width 0 with weight 1 lets the name take all the space left of the unread count.
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView unread = new TextView(getContext());
                unread.setTextColor(Color.RED);
                row.addView(unread);
            }
            EMConversation conversation = getItem(position);
            ((TextView) row.getChildAt(0)).setText(conversation.getUserName());
            int count = conversation.getUnreadMsgCount();
            ((TextView) row.getChildAt(1)).setText(count > 0 ? String.valueOf(count) : "");
            return row;
        }
    }
}
