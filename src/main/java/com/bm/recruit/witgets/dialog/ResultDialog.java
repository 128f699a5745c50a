/*
 * Plain Android Dialog that shows one message with an OK button. Each constructor runs onCreate to
 * inflate dialog_result and bind the views, and setResult fills the message and shows the dialog
 * in one step. The button only dismisses it, and both the show and the click are reported to
 * GrowingIO's VdsAgent.
 */
package com.bm.recruit.witgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 结果提示对话框
 */
public class ResultDialog extends Dialog {

    private TextView okBtn;
    private TextView resultTextView;


    public ResultDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        onCreate();
    }

    public ResultDialog(Context context, int themeResId) {
        super(context, themeResId);
        onCreate();
    }

    public ResultDialog(Context context) {
        super(context);
        onCreate();
    }

    public void setResult(String result) {
        resultTextView.setText(result);
        show();
        VdsAgent.showDialog(this);
    }

    private void onCreate(){
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        this.okBtn = (TextView) this.findViewById(R.id.dialog_button);
        this.resultTextView = (TextView) this.findViewById(R.id.dialog_result);
        this.setTitle("提示");
        this.okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ResultDialog.this.dismiss();
            }
        });
    }
}
