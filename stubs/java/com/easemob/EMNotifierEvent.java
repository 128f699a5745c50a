// Stand-in for the Easemob IM SDK: a chat event and the data it carries (a message for
// EventNewMessage).
package com.easemob;

public class EMNotifierEvent {
    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck
    }

    private Event mEvent;
    private Object mData;

    public Event getEvent() {
        return mEvent;
    }

    public Object getData() {
        return mData;
    }
}
