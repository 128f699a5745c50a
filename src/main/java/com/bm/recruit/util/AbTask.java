/*
 * Runs one AbTaskItem on AsyncTask's worker thread. Either the listener's getList or getObject
 * result is stored in the item, or a plain listener's get is called. onPostExecute then hands that
 * result to the matching update on the main thread.
 */
package com.bm.recruit.util;

import android.os.AsyncTask;

import com.bm.recruit.util.ftp.AbTaskListListener;
import com.bm.recruit.util.ftp.AbTaskListener;
import com.bm.recruit.util.ftp.AbTaskObjectListener;

import java.util.List;

/**
 * 在后台取数据（监听器的 getList、getObject 或 get），完成后在主线程交给监听器的 update
 */
public class AbTask extends AsyncTask<AbTaskItem, Integer, AbTaskItem> {

    @Override
    protected AbTaskItem doInBackground(AbTaskItem... items) {
        // Only the first item is used, and calling execute with none throws.
        AbTaskItem item = items[0];
        AbTaskListener listener = item.getListener();
        if (listener instanceof AbTaskListListener) {
            item.setResult(((AbTaskListListener) listener).getList());
        } else if (listener instanceof AbTaskObjectListener) {
            item.setResult(((AbTaskObjectListener) listener).getObject());
        } else if (listener != null) {
            listener.get();
        }
        return item;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(AbTaskItem item) {
        AbTaskListener listener = item.getListener();
        // Dispatch mirrors doInBackground, so a list listener gets the stored result cast to List,
        // and a null listener gets nothing.
        if (listener instanceof AbTaskListListener) {
            ((AbTaskListListener) listener).update((List<?>) item.getResult());
        } else if (listener instanceof AbTaskObjectListener) {
            ((AbTaskObjectListener) listener).update(item.getResult());
        } else if (listener != null) {
            listener.update();
        }
    }
}
