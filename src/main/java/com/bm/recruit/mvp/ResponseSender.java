package com.bm.recruit.mvp;

/**
 * Sender handed to a data source by MVCHelper: the task sender with a String failure.
 */
public interface ResponseSender<DATA> extends com.bm.recruit.mvp.task.ResponseSender<DATA, String> {
}
