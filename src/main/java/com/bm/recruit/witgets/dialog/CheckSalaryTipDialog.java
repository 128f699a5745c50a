/*
 * Centered tip dialog on layout_checksalary_tip whose only registered click target, img_colose, is
 * forwarded by id to the click listener.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckSalaryTipDialog<D extends CheckSalaryTipDialog> extends BaseDialog<D> {

    public CheckSalaryTipDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }


    @Override
    public void onClick(View v, int id) {

        // Clicks are dropped when no listener is set.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }


    @Override
    public void show() {
        super.show();
        // Notifies VdsAgent after BaseDialog has shown the dialog.
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int gravity) {
        // This overload skips the VdsAgent call.
        super.show(gravity);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_checksalary_tip;
    }

}
