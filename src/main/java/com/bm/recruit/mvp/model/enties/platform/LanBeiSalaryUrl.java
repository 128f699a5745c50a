/*
 * Pairs a URL string with a status string; both are read-only and null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class LanBeiSalaryUrl implements Serializable {
    private String lanBeiSalaryUrl;
    private String status;

    public String getLanBeiSalaryUrl() {
        return lanBeiSalaryUrl;
    }

    public String getStatus() {
        return status;
    }
}
