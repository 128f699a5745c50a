/*
 * Centered BaseDialog, width scale 0.8, over the dialog_vaultout_intro layout, with
 * tv_goback_packet and img_colose as click targets. onCreateData registers both ids, onClick
 * forwards this dialog and the id to onDialogClickListener when it is set, and show() also reports
 * the display to GrowingIO's VdsAgent.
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
 * 保险箱红包支出说明
 */
public class VaultOutIntroDialog<D extends VaultOutIntroDialog> extends BaseDialog<D> {
    public VaultOutIntroDialog(@NonNull Context context) {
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
        setOnCilckListener(R.id.tv_goback_packet,R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vaultout_intro;
    }
}
