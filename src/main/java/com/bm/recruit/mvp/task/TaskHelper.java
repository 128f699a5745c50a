/*
 * Runs one IAsyncTask at a time and forwards its pre-execute, progress and result events to a
 * Callback on the main thread. Each execute takes a fresh number from the run counter and gives it
 * to its Sender. Any event whose number no longer equals run is dropped. Call setTask and
 * setCallback before execute; destory cancels the request and drops the callback.
 */
package com.bm.recruit.mvp.task;

import android.os.Handler;
import android.os.Looper;

import com.bm.recruit.mvp.RequestHandle;

/**
 * Runs the task set by setTask and hands its outcome to the callback on the main thread. A task
 * that is cancelled, or replaced by a later execute, delivers nothing more.
 */
public class TaskHelper<DATA, FAIL> {

    /**
     * Main-looper handler shared by all instances; results always go through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private IAsyncTask<DATA, FAIL> task;
    private Callback<DATA, FAIL> callback;
    private RequestHandle requestHandle;
    /**
     * Generation counter, bumped by cancle and by execute, and compared in every delivery.
     */
    private int run;

    public void setTask(IAsyncTask<DATA, FAIL> task) {
        this.task = task;
    }

    public void setCallback(Callback<DATA, FAIL> callback) {
        this.callback = callback;
    }

    public void execute() {
        if (task == null) {
            return;
        }
        // Also bumps run, so execute raises it twice: with run at 3, cancle makes it 4 and current
        // becomes 5.
        cancle();
        final int current = ++run;
        // Called on the main thread, onPreExecute runs at once, before the task starts.
        onMain(new Runnable() {
            @Override
            public void run() {
                if (current == run && callback != null) {
                    callback.onPreExecute();
                }
            }
        });
        Sender sender = new Sender(current);
        try {
            // Stored so cancle and isRunning can reach the request; a null return makes isRunning
            // report false.
            requestHandle = task.execute(sender, sender);
        } catch (Exception e) {
            // A throw while starting becomes an EXCEPTION result, checked against current like any
            // other.
            sender.sendError(e);
        }
    }

    public boolean isRunning() {
        // Also false once a result has been delivered, because delivery clears requestHandle.
        return requestHandle != null && requestHandle.isRunning();
    }

    public void cancle() {
        // Bumping run drops results already queued on MAIN, even when there is no handle to
        // cancel.
        run++;
        if (requestHandle != null) {
            requestHandle.cancel();
            requestHandle = null;
        }
    }

    public void destory() {
        cancle();
        // With the callback null, every pending and later delivery fails its callback != null
        // check.
        callback = null;
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    private class Sender implements ResponseSender<DATA, FAIL>, ProgressSender {
        private final int current;

        Sender(int current) {
            this.current = current;
        }

        private void post(final Code code, final Exception e, final DATA data, final FAIL fail) {
            // Posted even from the main thread. When execute runs on the main thread, this makes
            // onPostExecute run after task.execute returns and requestHandle is stored, so the
            // clearing below is not overwritten.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (current == run && callback != null) {
                        // Cleared before the callback runs, so isRunning reports false inside
                        // onPostExecute.
                        requestHandle = null;
                        callback.onPostExecute(code, e, data, fail);
                    }
                }
            });
        }

        @Override
        public void sendData(DATA data) {
            post(Code.SUCESS, null, data, null);
        }

        @Override
        public void sendFail(FAIL fail) {
            post(Code.FAIL, null, null, fail);
        }

        @Override
        public void sendError(Exception exception) {
            post(Code.EXCEPTION, exception, null, null);
        }

        @Override
        public void sendProgress(final int percent, final long cur, final long total, final Object extra) {
            // Unlike results, progress sent on the main thread is delivered at once.
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (current == run && callback != null) {
                        callback.onProgressUpdate(percent, cur, total, extra);
                    }
                }
            });
        }
    }
}
