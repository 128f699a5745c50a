/*
 * Shows one shared loading dialog at a time through static methods. Each showLoading overload
 * fills in defaults for the arguments it lacks (message "处理中...", cancelable and
 * cancel-on-outside-touch true) and ends in the five-argument form, which replaces any visible
 * dialog with a new one. stopLoading dismisses the dialog and clears the shared slot. All entry
 * points are static synchronized, so they lock the class and do not interleave.
 */
package com.bm.recruit.witgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

/**
 * 通用加载中Dialog
 */
public class CommonProgressDialog extends Dialog {
    /**
     * The single live instance, replaced on each showLoading call that receives an Activity. It is
     * volatile so that a write by one thread is visible to others.
     */
    private static volatile CommonProgressDialog sDialog;
    /**
     * Starts as an empty reference and is set to the creating context in the constructor.
     */
    private WeakReference<Context> mContextRef = new WeakReference<>(null);

    private CommonProgressDialog(Context context, CharSequence msg, OnCancelListener cancelListener) {
        super(context, R.style.CustomProgressDialog);
        mContextRef = new WeakReference<Context>(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_progress, null);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        // An empty or null message keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener(cancelListener);
    }

    /**
     * 显示 正在加载中 dialog
     *
     * @param context        上下文对象
     * @param cancelListener 取消监听
     */
    public static synchronized void showLoading(final Context context, OnCancelListener cancelListener) {
        showLoading(context, "处理中...", cancelListener);
    }

    /**
     * 显示加载中
     *
     * @param context        上下文
     * @param msg            文字提示
     * @param cancelListener 取消监听
     */
    public static synchronized void showLoading(final Context context, CharSequence msg, OnCancelListener cancelListener) {
        showLoading(context, msg, true, true, cancelListener);
    }

    /**
     * 显示加载中
     *
     * @param context        上下文
     * @param cancelable     能否响应返回键
     * @param cancelListener 取消监听
     */
    public static synchronized void showLoading(final Context context, boolean cancelable, OnCancelListener cancelListener) {
        showLoading(context, "处理中...", cancelable, true, cancelListener);
    }

    /**
     * 显示加载中
     *
     * @param context               上下文
     * @param cancelable            响应返回键
     * @param cancelOnTouchOutside  点击dialog周围能否取消
     * @param cancelListener        dialog取消监听
     */
    public static synchronized void showLoading(final Context context, boolean cancelable, boolean cancelOnTouchOutside, OnCancelListener cancelListener) {
        showLoading(context, "处理中...", cancelable, cancelOnTouchOutside, cancelListener);
    }

    /**
     * 显示加载中
     *
     * @param context               上下文
     * @param msg                   文字提示
     * @param cancelable            响应返回键
     * @param cancelOnTouchOutside  点击dialog周围能否取消
     * @param cancelListener        dialog取消监听
     */
    public static synchronized void showLoading(final Context context, CharSequence msg, boolean cancelable
            , boolean cancelOnTouchOutside, OnCancelListener cancelListener) {

        // Dismissing first keeps at most one loading dialog on screen, even if this call then
        // returns early.
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }

        // A null or non-Activity context shows nothing, since the cast to Activity below needs
        // one. In that case sDialog still points at the old, dismissed dialog.
        if (context == null || !(context instanceof Activity)) {
            return;
        }

        sDialog = new CommonProgressDialog(context, msg, cancelListener);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The isFinishing check avoids showing into an Activity that is closing.
        if (sDialog != null && !sDialog.isShowing() && !((Activity) context).isFinishing()) {
            sDialog.show();
            VdsAgent.showDialog(sDialog);//::bua::burys::dialog bury code///
        }

    }

    /**
     * 主动停止加载中进度
     */
    public static synchronized void stopLoading() {
        // Calling this with nothing showing still resets sDialog to null.
        if (sDialog != null && sDialog.isShowing()) {
            Log.d("dialog", "主动 stopLoading");
            sDialog.setOnCancelListener(null);
            sDialog.dismiss();
        }
        sDialog = null;
    }
}
