// Stand-in for Umeng's splash-ad activity: no ad can be fetched here, so after the subclass's
// pretreatment it opens the activity set with InAppMessageManager.setMainActivityPath and closes.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true means the subclass has taken over the start itself
        if (onCustomPretreatment()) {
            return;
        }
        String path = InAppMessageManager.getInstance(this).mMainActivityPath;
        if (path != null) {
            startActivity(new Intent().setClassName(this, path));
        }
        finish();
    }

    public boolean onCustomPretreatment() {
        return false;
    }
}
