/*
 * Holds a detailsUrl and a status string, both read-only; status is text, not a numeric code.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SalaryDetaiUrlData implements Serializable {
    private String detailsUrl;
    private String status;

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getStatus() {
        return status;
    }
}
