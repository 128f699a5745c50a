/*
 * Holds one work-badge entry: its id, company, workplace config, group and check status, all as
 * read-only strings.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserWorkerCardInfoChild implements Serializable {

    /**
     * id :
     * badgeImgpath :
     * companyId :
     * workPlaceConfigId :
     * groupid : 0
     */

    private String id;
    private String badgeImgpath;
    private String companyId;
    private String companyName;
    private String workPlaceConfigId;
    private String groupid;
    private String checkStatus;

    public String getId() {
        return id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getWorkPlaceConfigId() {
        return workPlaceConfigId;
    }

    public String getGroupid() {
        return groupid;
    }

    /**
     * Only this getter defaults, turning null or the text "null" into "". Every other getter
     * returns its field as stored, so those values can be null.
     */
    public String getBadgeImgpath() {
        if(badgeImgpath==null || badgeImgpath.equals("null"))
        {
            return "";
        }
        else
        {
            return badgeImgpath;
        }
    }

    public String getCheckStatus() {
        return checkStatus;
    }
}
