package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.util.AppUtils;

/**
 * Opened by a request whose session was lost: shows the "logged in elsewhere" dialog, which signs
 * the user out and offers to log in again, over whatever screen is showing.
 */
public class TranslucentDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen finishes only from the dialog's button. It sets no layout of its own, so the
        // screen below stays in view.
        AppUtils.showDialog(this, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
