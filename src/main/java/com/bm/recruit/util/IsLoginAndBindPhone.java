/*
 * Gate for actions that need a session: it reads the saved token and, when asked, the saved
 * security mobile, and opens the matching page when either is empty.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;

/**
 * 需要登录（及绑定手机号）的操作前的检查
 */
public class IsLoginAndBindPhone {

    /**
     * 未登录时打开登录页（带 loginValue），needBind 且未绑定手机号时打开绑定页（带 bindValue），
     * 两种情况都返回 false；登录后页面把该值发回，调用方据此继续原来的操作
     */
    public static boolean isLoginOrBind(boolean needBind, Context context, int loginValue, int bindValue) {
        if (TextUtils.isEmpty(AbSharedUtil.getString(context, "token"))) {
            LoginWithThirdActivity.newIntent(context, loginValue);
            return false;
        }
        // Checked only after a token exists, so a user who is not logged in is never sent to the
        // bind page first.
        if (needBind && TextUtils.isEmpty(AbSharedUtil.getString(context, "securityMobile"))) {
            BindMobileActivity.newInstance(context, bindValue);
            return false;
        }
        return true;
    }
}
