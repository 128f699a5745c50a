/*
 * Shows the installed version name, using the screen_version format string, on the about layout;
 * the back control finishes the activity.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.BuildConfig;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;

/**
 * About the app: its name and the version that is installed.
 */
public class AboutYolanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_yolan);
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.screen_version, BuildConfig.VERSION_NAME));
        findViewById(R.id.tv_about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
