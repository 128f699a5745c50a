/*
 * Bottom-gravity BaseDialog with width scale 1 for the dialog_recive_success layout, with text
 * settable in tv_tips and img_close and tv_reauth registered as click targets. onCreateData finds
 * tv_tips and wires the clicks, onClick forwards this dialog and the view id to
 * onDialogClickListener, and show() also reports to the GrowingIO VdsAgent.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ReciveSuccessDialog<D extends IdCardAuthenFailDialog> extends BaseDialog<D> {

    TextView tv_tips;

    public ReciveSuccessDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v, int id) {
        if (null != onDialogClickListener) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int animation) {
        super.show(animation);
    }

    /**
     * Needs onCreateData to have assigned tv_tips first, or it throws NullPointerException.
     */
    public void setTips(String tips) {
        tv_tips.setText(tips);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close, R.id.tv_reauth);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_recive_success;
    }
}
