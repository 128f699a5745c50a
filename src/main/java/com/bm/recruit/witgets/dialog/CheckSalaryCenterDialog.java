/*
 * Centered BaseDialog on dialog_checksalary_center that forwards clicks on relogin, seek_service
 * and close by view id to the click listener, leaving each action to the caller.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckSalaryCenterDialog<D extends CheckSalaryCenterDialog> extends BaseDialog<D> {
    public CheckSalaryCenterDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);
    }


    @Override
    public void onClick(View v, int id) {


        // With no listener set, clicks are dropped here.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }


    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);//::bua::burys::dialog bury code///
    }

    @Override
    public void show(int gravity) {
        // Delegates to BaseDialog without the VdsAgent call that show() makes.
        super.show(gravity);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.relogin, R.id.seek_service, R.id.close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_checksalary_center;
    }

}
