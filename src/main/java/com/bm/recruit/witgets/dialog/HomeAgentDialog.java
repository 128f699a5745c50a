/*
 * A centred action dialog at 0.9 scale width with two buttons, btn_zhiding and btn_delect_message,
 * whose taps reach onDialogClickListener with their ids. The btn_zhiding view is also kept as
 * tvZhiding so its label can be changed.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeAgentDialog<D extends HomeAgentDialog> extends BaseDialog<D> {


    private TextView tvZhiding;

    public HomeAgentDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.9f);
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


    /**
     * Relabels the btn_zhiding button; tvZhiding is only set in onCreateData, so call this after
     * it.
     */
    public void setTvZhiding(String s) {
        tvZhiding.setText(s);
    }

    @Override
    public void onCreateData() {
        tvZhiding = (TextView) findViewById(R.id.btn_zhiding);

        setOnCilckListener(R.id.btn_zhiding, R.id.btn_delect_message);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_message;
    }


}
