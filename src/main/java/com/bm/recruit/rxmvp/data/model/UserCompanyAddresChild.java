/*
 * Read-only record of a company work location, holding ids, the company name, place text and
 * coordinates, all as strings.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserCompanyAddresChild implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobId() {
        return jobId;
    }

    public String getWorkPlace() {
        return workPlace;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitudes() {
        return latitudes;
    }

    /**
     * No setter or constructor writes these fields, so they stay null unless filled by reflection.
     */
    private String companyId;
    private String companyName;
    private String jobId;
    private String workPlace;
    private String longitude;
    private String latitudes;


}
