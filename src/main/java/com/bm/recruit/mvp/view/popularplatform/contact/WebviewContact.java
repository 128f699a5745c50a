/*
 * Connects a WebView page to native screens: once an instance is added to the WebView, page
 * JavaScript can call its @JavascriptInterface methods. toNewPage adds login parameters to the URL
 * and opens either a titled page or CircledoingActivity. Both toLogin variants need a nonzero
 * index set beforehand through setLoginAndBindPhoneIndex. They run the login and bind check with
 * that index and, when it passes, report EVENT_HAS_LOGIN to the listener set by
 * setWebviewContactListener.
 */
package com.bm.recruit.mvp.view.popularplatform.contact;

import android.content.Context;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebviewContact{
    /**
     * The only code listed in Eventlity; it is sent to the listener when the login and bind check
     * returns true.
     */
    public static final int EVENT_HAS_LOGIN =1;
    /** 登入-绑定手机 注册成功的回调标识 */
    private int mLoginAndBindPhoneIndex;

    /**
     * JS回调事件监听
     */
    private WebviewContactListener mWebviewContactListener;
    /**
     * 事件回调监听
     */
    public interface WebviewContactListener {
        void eventListener(@Eventlity int event);
    }

    private Context mContext;

    public WebviewContact(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Lets lint limit eventListener arguments to EVENT_HAS_LOGIN; with SOURCE retention the
     * annotation does not reach the class files.
     */
    @IntDef({EVENT_HAS_LOGIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Eventlity {
    }

    @JavascriptInterface
    public void toNewPage(String title,String url) {
        LogJoneUtil.d("url=<toNewPage>"+url);
        // A rapid second call from the page returns here, so the same screen is not opened twice.
        if (CommonUtil.isFastDoubleClick()){
            return;
        }
        if (mContext== null){
            return;
        }
        String mUrl = StringUtils.addLoginParams(url);
       // A non-empty title selects the titled page and is passed as both of its title arguments; a
       // null or empty title goes to CircledoingActivity.
       if (!TextUtils.isEmpty(title)){
           WebViewWithTitleActivity.newIntance(mContext,mUrl,title,title);
       }else {
           CircledoingActivity.newIntance(mContext, mUrl,title,title);
       }
    }

    @JavascriptInterface
    public void toLogin() {
        if (mContext== null){
            return;
        }
        // Precondition: setLoginAndBindPhoneIndex must have been called with a nonzero value
        // before the page calls this.
        if (mLoginAndBindPhoneIndex == 0){
            throw new IllegalArgumentException("WebviewContact 调用toLogin()方法，需要提前设置index,setLoginAndBindPhoneIndex(index)");
        }
        // WebView calls interface methods on its own JavaScript bridge thread, so the listener
        // below runs on that thread, not the main thread.
        boolean b = IsLoginAndBindPhone.isLoginOrBind(true, mContext, mLoginAndBindPhoneIndex, mLoginAndBindPhoneIndex);
        if (b){
            if (mWebviewContactListener!= null){
                mWebviewContactListener.eventListener(EVENT_HAS_LOGIN);
            }
        }
    }

    @JavascriptInterface
    public void toLogin(int index) {
        if (mContext== null){
            return;
        }
        if (mLoginAndBindPhoneIndex == 0){
            throw new IllegalArgumentException("WebviewContact 调用toLogin()方法，需要提前设置index,setLoginAndBindPhoneIndex(index)");
        }
        boolean b = IsLoginAndBindPhone.isLoginOrBind(true, mContext, mLoginAndBindPhoneIndex, mLoginAndBindPhoneIndex);
        if (b){
            if (mWebviewContactListener!= null){
                mWebviewContactListener.eventListener(EVENT_HAS_LOGIN);
            }
        }
    }

    public void setLoginAndBindPhoneIndex(int index) {
        this.mLoginAndBindPhoneIndex = index;
    }

    public void setWebviewContactListener(WebviewContactListener listener) {
        this.mWebviewContactListener = listener;
    }
}
