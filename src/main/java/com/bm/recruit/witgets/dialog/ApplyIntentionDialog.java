/*
 * Centered BaseDialog on the dialog_intention_save layout with no state of its own: clicks on the
 * save_exit, exit and img_colose views are handed by id to the click listener, and the caller
 * decides what each id means.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ApplyIntentionDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {
    public ApplyIntentionDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v, int id) {


        // If no listener is set, clicks do nothing.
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
        // Delegates straight to BaseDialog, skipping the VdsAgent call made in show().
        super.show(gravity);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.save_exit, R.id.exit, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_intention_save;
    }

}
