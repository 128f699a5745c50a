// Stand-in for the Easemob IM SDK: hears chat events such as new messages.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
