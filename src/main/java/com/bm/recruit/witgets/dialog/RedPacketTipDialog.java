/*
 * Centered BaseDialog, width scale 0.7, that shows a caller-supplied number in tv_godnum and can
 * be dismissed by touching outside it. onCreateData only looks up tv_godnum and registers no click
 * ids, so the outside touch set in the constructor is the dismissal path configured here; show()
 * also reports to GrowingIO's VdsAgent.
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

/**
 * 恭喜拿到红包的弹框
 */
public class RedPacketTipDialog<D extends RedPacketTipDialog> extends BaseDialog<D> {
    TextView tv_godnum;
    public RedPacketTipDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.7f);
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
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
        tv_godnum = (TextView) findViewById(R.id.tv_godnum);
    }

    /**
     * tv_godnum is found in onCreateData, so call this only after that has run or it throws
     * NullPointerException.
     */
    public void setGodNum(String num) {
        tv_godnum.setText(num);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_redpacket_tip;
    }
}
