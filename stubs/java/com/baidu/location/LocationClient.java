// Stand-in for the Baidu location SDK: no location source is on this device, so each start or
// request answers the registered listeners that no location was found.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    /**
     * The option is ignored here, unlike the Baidu SDK, which applies its scan span, coordinate
     * type and other settings to the results.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        answer();
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        answer();
        return 0;
    }

    private void answer() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation none = new BDLocation();
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(none);
                }
            }
        });
    }
}
