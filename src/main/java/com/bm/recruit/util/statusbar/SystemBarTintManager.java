/*
 * Colours a window's status bar in two steps: enabling prepares the window flags, and the colour
 * setter acts only after that.
 */
package com.bm.recruit.util.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：设置状态栏颜色
 */
public class SystemBarTintManager {
    private final Window mWindow;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        if (enabled) {
            // Translucency must be off and system bar backgrounds drawn by the window for
            // setStatusBarColor to show; disabling leaves the flags unchanged.
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setStatusBarTintColor(int color) {
        if (mStatusBarTintEnabled) {
            mWindow.setStatusBarColor(color);
        }
    }
}
