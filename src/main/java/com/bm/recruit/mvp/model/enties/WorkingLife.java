/*
 * Describes one enterprise entry with an id, a name and a working status. The id and name are
 * public and have setters. workingStatus is private with only a getter, so outside code cannot
 * change it except by reflection or deserialization.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class WorkingLife implements Serializable {
    public String enterpriseId;
    public String enterpriseName;
    private String workingStatus;

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }
}
