/*
 * A centred prompt at 0.8 scale width with three actions: the person-centre entry, the job-choice
 * entry and the close image. Taps on each reach onDialogClickListener with their view ids.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploLeaveFinishDialog<D extends EmploLeaveFinishDialog> extends BaseDialog<D> {


    public EmploLeaveFinishDialog(@NonNull Context context) {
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
        setOnCilckListener(R.id.into_person_center, R.id.choose_job_tv, R.id.img_colose);

    }


    /**
     * Delegates to BaseDialog and returns D, so text changes by view id can be chained.
     */
    @Override
    public D setText(int viewId, @NonNull String content) {
        return super.setText(viewId, content);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_leave_office_layout;
    }


}
