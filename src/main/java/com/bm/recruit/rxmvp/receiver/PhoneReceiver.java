/*
 * Each time the broadcast arrives, the receiver subscribes its listener to call-state changes, and
 * the listener logs every state it is given.
 */
package com.bm.recruit.rxmvp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class PhoneReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // VdsAgent receives the receiver, context and intent before any telephony work happens.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null){
            // The listener is a field, so repeated broadcasts re-register the same instance.
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
      }
    }
    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            Log.v("TAG", "robin PhoneReceiver.state==" + state);
        }
    };
}
