package com.bm.recruit.service;

/**
 * A screen told whether its list should update.
 */
public interface StopUpdataer {

    /**
     * isUpdate carries the decision. What updating means is up to the implementer.
     */
    void updateNotify(boolean isUpdate);
}
