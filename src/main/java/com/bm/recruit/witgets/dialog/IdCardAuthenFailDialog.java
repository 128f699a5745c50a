/*
 * Bottom-gravity BaseDialog with width scale 1 that lets the caller put text into tv_tips and
 * registers img_close and tv_reauth as click targets. onCreateData looks up tv_tips and wires the
 * clicks, and onClick passes this dialog and the clicked id to onDialogClickListener, so the
 * caller tells the two buttons apart by id.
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

/**
 * 身份认证失败
 */
public class IdCardAuthenFailDialog<D extends IdCardAuthenFailDialog> extends BaseDialog<D> {

    TextView tv_tips;

    public IdCardAuthenFailDialog(@NonNull Context context) {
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
     * tv_tips is assigned only in onCreateData, so this must run after that or it throws
     * NullPointerException.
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
        return R.layout.dialog_idcard_fail;
    }
}
