package com.bm.recruit.mvp.task;

/**
 * Called on the main thread by TaskHelper. On SUCESS data is set, on FAIL fail is set, on
 * EXCEPTION the exception is set.
 */
public interface Callback<DATA, FAIL> {

    /**
     * Runs before the task starts. It is skipped if a later execute or a cancel came first.
     */
    void onPreExecute();

    void onProgressUpdate(int percent, long current, long total, Object extra);

    void onPostExecute(Code code, Exception exception, DATA data, FAIL fail);
}
