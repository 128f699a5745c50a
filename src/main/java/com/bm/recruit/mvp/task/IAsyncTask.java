package com.bm.recruit.mvp.task;

import com.bm.recruit.mvp.RequestHandle;

/**
 * One request: starts its work and reports through the sender; the handle cancels it.
 */
public interface IAsyncTask<DATA, FAIL> {

    /**
     * If this throws, TaskHelper reports the exception to the callback as EXCEPTION.
     */
    RequestHandle execute(ResponseSender<DATA, FAIL> sender, ProgressSender progressSender) throws Exception;
}
