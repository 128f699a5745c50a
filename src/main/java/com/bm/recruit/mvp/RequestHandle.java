package com.bm.recruit.mvp;

/**
 * What a started request returns, so that its caller can stop it.
 */
public interface RequestHandle {

    /**
     * MVCHelper calls this when it cancels or restarts a request; any result that still arrives is
     * dropped there anyway.
     */
    void cancel();

    boolean isRunning();
}
