/*
 * A centred prompt at 0.8 scale width with no state of its own. Taps on its save-and-exit and
 * close views are passed to onDialogClickListener with their view ids.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploFinishInfoDialog<D extends EmploFinishInfoDialog> extends BaseDialog<D> {


    public EmploFinishInfoDialog(@NonNull Context context) {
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
     * Reports the show to the GrowingIO VdsAgent after the base class has shown the dialog.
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
        setOnCilckListener(R.id.save_exit_tv, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tip_save_info;
    }


}
