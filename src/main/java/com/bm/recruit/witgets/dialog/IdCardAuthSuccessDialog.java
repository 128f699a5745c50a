/*
 * Bottom-gravity BaseDialog with a width scale of 1 over the dialog_idcard_sucess layout, whose
 * single click target, img_close, is registered in onCreateData. A click reaches onClick, which
 * hands this dialog and the view id to onDialogClickListener when one is set, and show() also
 * reports the display to the GrowingIO VdsAgent.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class IdCardAuthSuccessDialog<D extends IdCardAuthSuccessDialog> extends BaseDialog<D> {
    public IdCardAuthSuccessDialog(@NonNull Context context) {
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

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_idcard_sucess;
    }
}
