// Stand-in for the Easemob IM SDK: a chat message with its body and string attributes, kept in
// memory with its conversation.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {
        TXT, IMAGE, VOICE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final AtomicLong sNextId = new AtomicLong(System.currentTimeMillis());

    public Direct direct;
    public Status status = Status.CREATE;
    private final Type mType;
    private final String mMsgId = String.valueOf(sNextId.getAndIncrement());
    private final long mMsgTime = System.currentTimeMillis();
    private final Map<String, Object> mAttributes = new HashMap<>();
    private MessageBody mBody;
    String mFrom;
    String mTo;
    boolean mUnread;

    private EMMessage(Type type, Direct direct) {
        mType = type;
        this.direct = direct;
        mUnread = direct == Direct.RECEIVE;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.mFrom = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public void addBody(MessageBody body) {
        mBody = body;
    }

    public MessageBody getBody() {
        return mBody;
    }

    public Type getType() {
        return mType;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public long getMsgTime() {
        return mMsgTime;
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public void setReceipt(String to) {
        mTo = to;
    }

    public void setAttribute(String name, String value) {
        mAttributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = mAttributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    /**
     * setAttribute stores only strings here, so this always gives defaultValue; the SDK also keeps
     * boolean attributes.
     */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = mAttributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public JSONObject getJSONObjectAttribute(String name) throws EaseMobException {
        Object value = mAttributes.get(name);
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new EaseMobException(name + " is not a JSON object");
            }
        }
        throw new EaseMobException("no attribute " + name);
    }
}
