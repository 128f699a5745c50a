/*
 * Carries a listener into AbTask and holds the value produced on the worker thread until
 * onPostExecute passes it back; result stays null for plain listeners.
 */
package com.bm.recruit.util;

import com.bm.recruit.util.ftp.AbTaskListener;

/**
 * AbTask 执行的一项：监听器与后台取得的结果
 */
public class AbTaskItem {
    private AbTaskListener listener;
    private Object result;

    public AbTaskListener getListener() {
        return listener;
    }

    public void setListener(AbTaskListener listener) {
        this.listener = listener;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
