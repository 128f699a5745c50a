/*
 * Full-width bottom dialog on dialog_choose_picture offering take-picture, choose-picture and
 * cancel views. Clicks on each are forwarded by id to the click listener, which decides the
 * action.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ChoosePictureBottomDialog<D extends ChoosePictureBottomDialog> extends BaseDialog<D> {
    Context mContext;

    public ChoosePictureBottomDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }

    @Override
    public void onClick(View v, int id) {
        // With no listener set, taps on all three views do nothing here.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void show() {
        super.show();
        // Only show() is overridden, so show(int) from BaseDialog runs without this VdsAgent call.
        VdsAgent.showDialog(this);//::bua::burys::dialog bury code///
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.take_picture_tv, R.id.choose_picture_tv, R.id.cancle_picture);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_picture;
    }

}
