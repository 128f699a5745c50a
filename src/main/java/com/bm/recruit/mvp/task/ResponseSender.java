/*
 * A task reports its outcome here; TaskHelper maps each method to a Code.
 */
package com.bm.recruit.mvp.task;

public interface ResponseSender<DATA, FAIL> {

    void sendData(DATA data);

    void sendFail(FAIL fail);

    void sendError(Exception exception);
}
