/*
 * Centered BaseDialog with a width scale of 0.8 over the dialog_redpacket_center layout, offering
 * img_go and img_colose as its two click targets. onCreateData wires both ids, and onClick passes
 * this dialog plus the id to onDialogClickListener when set, so the caller decides what each image
 * does; show() additionally notifies the GrowingIO VdsAgent.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 领取红包中心弹框
 */
public class RedPacketCenterDialog<D extends RedPacketCenterDialog> extends BaseDialog<D> {


    public RedPacketCenterDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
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

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_go, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_redpacket_center;
    }
}
