package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.List;

/**
 * One chat: the messages of the conversation with "userId" and a box to write a new one. The
 * title is the other side's name ("toUserName"); support chats pass the support account's id.
 */
public class ChatActivity extends BaseActivity {
    // The account being chatted with; the home screen only plays a tone for its new messages.
    public static String toChatUsernameID;

    private EMConversation mConversation;
    private ArrayAdapter<EMMessage> mAdapter;
    private EditText mEtInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Set on each open. onDestroy clears it only if no other chat has replaced it since.
        toChatUsernameID = getIntent().getStringExtra("userId");
        ((TextView) findViewById(R.id.tv_chat_title)).setText(getIntent().getStringExtra("toUserName"));
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        // The page the chat was opened from goes into the box, for the user to send.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            mEtInput.setText(getIntent().getStringExtra("content"));
        }
        mConversation = EMChatManager.getInstance().getConversation(toChatUsernameID);
        final List<EMMessage> messages = mConversation.getAllMessages();
        // ArrayAdapter works on the list it is given, so the screen shows the conversation's
        // message list.
        mAdapter = new ArrayAdapter<EMMessage>(this, android.R.layout.simple_list_item_1, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                EMMessage message = getItem(position);
                // Messages that are not text show as an empty line.
                tv.setText(message.getBody() instanceof TextMessageBody ? ((TextMessageBody) message.getBody()).getMessage() : "");
                // Sent messages line up at the end, received ones at the start.
                tv.setGravity(message.direct == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                return tv;
            }
        };
        ((ListView) findViewById(R.id.lv_chat)).setAdapter(mAdapter);
        findViewById(R.id.tv_chat_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(mEtInput.getText().toString().trim());
            }
        });
    }

    private void sendText(String text) {
        // Empty input, including input that was only spaces, sends nothing and leaves the box as
        // it is.
        if (TextUtils.isEmpty(text)) return;
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        // Callers put the other side's name under "nickName"; a message carries its sender's own.
        message.setAttribute("nickName", AbSharedUtil.getString(this, "USERNAME"));
        message.setAttribute("userLogo", getIntent().getStringExtra("userLogo"));
        message.setReceipt(toChatUsernameID);
        mConversation.addMessage(message);
        // No callback is given, so this screen learns nothing of how the send ends.
        EMChatManager.getInstance().sendMessage(message, null);
        mEtInput.setText("");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another chat opened meanwhile may have set the id; it is cleared only while it is still
        // this chat's.
        if (TextUtils.equals(toChatUsernameID, getIntent().getStringExtra("userId"))) {
            toChatUsernameID = null;
        }
    }
}
