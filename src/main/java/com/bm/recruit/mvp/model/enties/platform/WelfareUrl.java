/*
 * Pairs a status string with a url string, both read-only and null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class WelfareUrl implements Serializable {
    private String status;
    private String url;

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
