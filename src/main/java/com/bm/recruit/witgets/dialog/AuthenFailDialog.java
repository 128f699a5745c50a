/*
 * Centered failure dialog for two cases, identity verification and bank-card adding, chosen
 * through setTextContent. That method fills a title, a tip and a retry label that are found in
 * onCreateData, so it must be called after that runs. Clicks on the close image and on the retry
 * view go to the click listener by id.
 */
package com.bm.recruit.witgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.witgets.dialog.commondialog.BaseDialog;

public class AuthenFailDialog<D extends AuthenFailDialog> extends BaseDialog<D> {
    public static final int AuthFail = 1;
    public static final int AddFail = 2;
    private TextView tv_fail, tv_fail_tips, tv_readd;
    private int showType;

    public AuthenFailDialog(@NonNull Context context, int showType) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);
        this.showType = showType;

    }

    @Override
    public void onClick(View v, int id) {

        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }


    /**
     * AuthFail or AddFail choose the texts, and any other type leaves all three views unchanged. A
     * null or empty failTips falls back to the built-in tip; for example, (AddFail, "") shows
     * "很抱歉，你的银行卡添加失败".
     */
    public void setTextContent(int type, String failTips) {
        if (type == AuthFail) {
            tv_fail.setText("认证失败");

            if (TextUtils.isEmpty(failTips)) {
                tv_fail_tips.setText("很抱歉，你的身份证实名认证失败");
            } else {
                tv_fail_tips.setText(failTips);
            }
            tv_readd.setText("重新认证");
        } else if (type == AddFail) {
            tv_fail.setText("添加失败");
            if (TextUtils.isEmpty(failTips)) {
                tv_fail_tips.setText("很抱歉，你的银行卡添加失败");
            } else {
                tv_fail_tips.setText(failTips);
            }
            tv_readd.setText("重新添加");
        }

    }


    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close);
        setOnCilckListener(R.id.tv_readd);
        tv_fail = findViewById(R.id.tv_fail);
        tv_fail_tips = findViewById(R.id.tv_fail_tips);
        tv_readd = findViewById(R.id.tv_readd);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_auth_fail;
    }

}
