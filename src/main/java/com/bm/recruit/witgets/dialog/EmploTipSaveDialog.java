/*
 * A centred prompt at 0.8 scale width offering save-and-exit, plain exit and close. Each tap is
 * handed to onDialogClickListener with its view id, so the caller can tell the three choices
 * apart.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploTipSaveDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {


    public EmploTipSaveDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }


    /**
     * Reports the show to the GrowingIO VdsAgent after the base show.
     */
    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int showTime) {
        super.show(showTime);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.save_exit, R.id.exit, R.id.img_colose);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_save_exit_and_exit;
    }


}
