/*
 * Centered BaseDialog that shows a content text and an action button from
 * dialog_abnormal_feedback, and forwards clicks on that button and on the close image to the
 * dialog's click listener by view id. Both text setters write into views that are looked up in
 * onCreateData, so they work only after that method has run.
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

public class AbnormalFeedbackDialog<D extends AbnormalFeedbackDialog> extends BaseDialog<D> {

    TextView btnOk, tvContent;

    public AbnormalFeedbackDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    public void setTvContent(String tv_colse) {
        tvContent.setText(tv_colse);
    }

    public void setBtnContent(String btnOk) {
        this.btnOk.setText(btnOk);
    }

    @Override
    public void onClick(View v, int id) {

        // With no listener set, clicks are dropped.
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void onCreateData() {
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.tv_copy);
        setOnCilckListener(R.id.tv_copy,R.id.img_close);
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);//::bua::burys::dialog bury code///
    }

    @Override
    public void show(int gravity) {
        // Unlike show(), this overload does not notify VdsAgent.
        super.show(gravity);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_abnormal_feedback;
    }
}
