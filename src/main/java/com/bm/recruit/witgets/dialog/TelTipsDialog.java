/*
 * Centered BaseDialog, width scale 0.8, over the dialog_tel_tips layout, with tv_post and
 * img_colose as its click targets. onCreateData wires both ids, onClick passes this dialog and the
 * clicked id to onDialogClickListener when one is set, and show() also reports the display to
 * GrowingIO's VdsAgent.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TelTipsDialog<D extends TelTipsDialog> extends BaseDialog<D> {
    public TelTipsDialog(@NonNull Context context) {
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
        setOnCilckListener(R.id.tv_post, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tel_tips;
    }
}
