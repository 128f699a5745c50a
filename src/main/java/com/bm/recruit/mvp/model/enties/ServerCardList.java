/*
 * Wraps one ServerCard in data with a status string; both are read-only, and getData may return
 * null.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ServerCardList implements Serializable {
    private ServerCard data;
    private String status;

    public ServerCard getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
