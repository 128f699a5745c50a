/*
 * Extends WebView with a method that runs a JavaScript string and returns its result
 * synchronously. It gets there by using reflection to reach the frame object held in the WebView's
 * private internals. The chain of fields it walks depends on the API level. Any missing field or
 * method makes it log the exception and return null.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public MyWebView(Context paramContext, AttributeSet paramAttributeSet,
                     int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    /**
     * On JELLY_BEAN and later, the core is reached through the mProvider object, while earlier
     * levels hold mWebViewCore directly on WebView. Each field is made accessible before it is
     * read because these members are private.
     */
    public String stringByEvaluatingJavaScriptFromString(String paramString) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            try {
                Field field1 = WebView.class
                        .getDeclaredField("mProvider");
                field1.setAccessible(true);
                Object providerObject = field1.get(this);
                Field field2 = providerObject.getClass().getDeclaredField(
                        "mWebViewCore");
                field2.setAccessible(true);
                Object webViewCoreObject = field2.get(providerObject);
                Field field3 = webViewCoreObject.getClass().getDeclaredField(
                        "mBrowserFrame");
                field3.setAccessible(true);
                Object mbrowserFrameObject = field3.get(webViewCoreObject);

                Method method = mbrowserFrameObject.getClass().getDeclaredMethod("stringByEvaluatingJavaScriptFromString",
                        String.class);
                method.setAccessible(true);
                // String.valueOf turns a null script result into the text "null", so this branch
                // returns null only when reflection fails.
                return String.valueOf(method.invoke(mbrowserFrameObject,
                        paramString));
            } catch (Exception e) {
                Log.e("!!!", "stringByEvaluatingJavaScriptFromString", e);
                return null;
            }
        String str = null;
        try {

            WebView.class.getDeclaredFields();
            // On older levels the path is WebView's own mWebViewCore and then its mBrowserFrame,
            // and the method is looked up among public methods with getMethod.
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field.setAccessible(true);
            Object obj = field.get(this);
            field = obj.getClass().getDeclaredField("mBrowserFrame");
            field.setAccessible(true);
            obj = field.get(obj);
            Method method = obj.getClass().getMethod("stringByEvaluatingJavaScriptFromString",
                    new Class[]{String.class});
            obj = method.invoke(obj, paramString);
            str = String.valueOf(obj);
            return str;
        } catch (Exception e) {
            Log.e("!!!", "stringByEvaluatingJavaScriptFromString", e);
        }
        // Reached only after an exception, while str is still null.
        return str;
    }
}
