/*
 * Lets a running task report progress; TaskHelper forwards it to onProgressUpdate.
 */
package com.bm.recruit.mvp.task;

public interface ProgressSender {

    void sendProgress(int percent, long current, long total, Object extra);
}
