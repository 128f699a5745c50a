/*
 * A general tip dialog with a title, one or two content lines, an optional success image and two
 * button layouts. onCreateData binds every view and registers btn_ok, btn_cancle and btn_rest,
 * whose taps reach onDialogClickListener with their ids. Every setter writes to a view found
 * there, so the setters must be called after it. setVisable chooses between the ok/cancel pair and
 * the single btn_rest button, and setImgVisable chooses between the title and the image.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FullSkySalaryCenterDialog<D extends IdCardAuthenFailDialog> extends BaseDialog<D> {

    /**
     * Values for setVisable: 1 shows ok and cancel and hides btn_rest; 2 does the reverse.
     */
    public static final int BTN_SETREST_GONE=1;
    public static final int BTN_SETREST_VISABLE=2;

    TextView tv_tips, tv_content, tv_content2;
    Button mBtnOk, mBtnCancle, mBtnDismiss;
    ImageView imageView;

    public FullSkySalaryCenterDialog(@NonNull Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View view, int id) {
        if (onDialogClickListener != null)
            onDialogClickListener.onDialogClick(this, id);
    }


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
     * setTips and setTitle both write to the same tv_title view, so whichever runs last wins.
     */
    public void setTips(String content) {
        tv_tips.setText(content);
    }

    /**
     * This is the only method that shows tv_content2, and nothing here hides it again.
     */
    public void setContent2(String content) {
        tv_content2.setVisibility(View.VISIBLE);
        tv_content2.setText(content);
    }

    public void setBtnContent(String content) {
        mBtnOk.setText(content);
    }

    public void setmBtnCancleContent(String content) {
        mBtnCancle.setText(content);
    }

    /**
     * Takes a View visibility constant. Passing VISIBLE shows the image and hides the title with
     * GONE; INVISIBLE or GONE hides the image and brings the title back.
     */
    public void setImgVisable(int visable) {
        imageView.setVisibility(visable);
        if(visable==View.VISIBLE){
            tv_tips.setVisibility(View.GONE);
        }else {
            tv_tips.setVisibility(View.VISIBLE);
        }



    }

    public void setTitle(String content) {
        tv_tips.setText(content);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    /**
     * Any value other than BTN_SETREST_GONE or BTN_SETREST_VISABLE leaves all three buttons as
     * they are.
     */
    public void setVisable(int gone) {

        switch (gone) {
            case BTN_SETREST_GONE:
                mBtnCancle.setVisibility(View.VISIBLE);
                mBtnOk.setVisibility(View.VISIBLE);
                mBtnDismiss.setVisibility(View.GONE);
                break;
            case BTN_SETREST_VISABLE:
                mBtnCancle.setVisibility(View.GONE);
                mBtnOk.setVisibility(View.GONE);
                mBtnDismiss.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.btn_ok, R.id.btn_cancle, R.id.btn_rest);
        tv_tips = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content2 = (TextView) findViewById(R.id.tv_content2);
        mBtnCancle = (Button) findViewById(R.id.btn_cancle);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnDismiss = (Button) findViewById(R.id.btn_rest);
        imageView = (ImageView) findView(R.id.img_buka_success);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tips_view;

    }


}
