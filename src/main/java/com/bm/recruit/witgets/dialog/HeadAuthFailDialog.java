/*
 * A centred prompt at 0.8 scale width with a single re-authenticate action. Tapping tv_reauth
 * passes that id to onDialogClickListener, and the dialog holds no other state.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

public class HeadAuthFailDialog<D extends HeadAuthFailDialog> extends BaseDialog<D> {


    public HeadAuthFailDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.tv_reauth);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_headauth_fail;
    }


}
