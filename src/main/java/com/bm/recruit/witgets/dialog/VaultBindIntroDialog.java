/*
 * Centered BaseDialog, width scale 0.8, over the dialog_vaultbind_intro layout, with three click
 * targets: img_colose, tv_copy_open and tv_later_bind. onCreateData wires them, and onClick
 * forwards this dialog plus the clicked id to onDialogClickListener, which must branch on the id
 * to tell the actions apart; show() also notifies GrowingIO's VdsAgent.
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
 * 保险箱红包绑定说明
 */
public class VaultBindIntroDialog<D extends VaultBindIntroDialog> extends BaseDialog<D> {
    public VaultBindIntroDialog(@NonNull Context context) {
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
        setOnCilckListener(R.id.img_colose, R.id.tv_copy_open, R.id.tv_later_bind);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vaultbind_intro;
    }
}
