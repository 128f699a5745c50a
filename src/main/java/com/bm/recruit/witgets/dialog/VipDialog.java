/*
 * BaseDialog with width scale 0.75 over the dialog_vip layout that shows a caller-supplied number
 * in tv_num and forwards img_close and tv_copy clicks, by id, to onDialogClickListener. It sets no
 * gravity in its constructor and adds no VdsAgent report on show.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

public class VipDialog<D extends VipDialog> extends BaseDialog<D> {
    public VipDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.75f);
    }
  private TextView tv_num;
    @Override
    public void onClick(View v, int id) {
        if (null != onDialogClickListener) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    /**
     * tv_num is looked up in onCreateData, so call this only afterwards or it throws
     * NullPointerException.
     */
    public void setNumText(String num){
        tv_num.setText(num);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close, R.id.tv_copy);
        tv_num= (TextView) findViewById(R.id.tv_num);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vip;
    }
}
