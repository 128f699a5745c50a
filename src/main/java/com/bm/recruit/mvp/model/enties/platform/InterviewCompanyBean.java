/*
 * A serializable record of five string fields and a company name, plus a selection flag; every
 * accessor reads or writes its field directly, so nothing is validated or derived.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class InterviewCompanyBean implements Serializable {
    private String id;
    private String dataCode;
    private String batchCode;
    private String ylCompanyId;
    private String ylJobBaseId;
    private String companyName;
    /**
     * Starts false and is not transient, so it is serialized with the other fields. Its accessors
     * are isSeleted() and setSeleted(), spelled like the field, and they store or return the flag
     * with no other effect.
     */
    private boolean isSeleted = false;

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getYlCompanyId() {
        return ylCompanyId;
    }

    public void setYlCompanyId(String ylCompanyId) {
        this.ylCompanyId = ylCompanyId;
    }

    public String getYlJobBaseId() {
        return ylJobBaseId;
    }

    public void setYlJobBaseId(String ylJobBaseId) {
        this.ylJobBaseId = ylJobBaseId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
