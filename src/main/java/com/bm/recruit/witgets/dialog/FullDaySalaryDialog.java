/*
 * A centred prompt at 0.8 scale width with receive and cancel buttons. Their taps reach
 * onDialogClickListener with their view ids.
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
 * Describe:领取工资
 */
public class FullDaySalaryDialog<D extends FullDaySalaryDialog> extends BaseDialog<D> {


    public FullDaySalaryDialog(@NonNull Context context) {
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

        // lin_parent is registered too, so a tap on the container arrives with its own id,
        // separate from the two buttons.
        setOnCilckListener(R.id.tv_receive,R.id.tv_cancle,R.id.lin_parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fullday_salary;
    }


}
