/*
 * Keeps one published resource record: ids, title, area, label, salary text, a thumbnail path,
 * several boolean flags and a nested AdvResource. Nothing in the class assigns most fields, so
 * they hold whatever the object was given. Callers can overwrite only first, resource and show
 * after that. Because it is Serializable, an instance can go through Java serialization, along
 * with an AdvResource that is itself serializable.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AdvResourcePubRecord implements Serializable {
    private String baseId;
    private String cooperationType;
    private String decodeArea;
    private boolean first;
    private boolean hasFee;
    private String id;
    /**
     * isUrgency and isValidPeriod are Strings, not booleans, so callers must compare their text
     * rather than test them as flags.
     */
    private String isUrgency;
    private String isValidPeriod;
    private String jobLabel;
    private boolean noData;
    private AdvResource resource;
    private boolean show;
    private String thumbnailPath;
    private String title;
    private String totalsalary;

    public String getBaseId() {
        return baseId;
    }

    public String getCooperationType() {
        return cooperationType;
    }

    public String getDecodeArea() {
        return decodeArea;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isHasFee() {
        return hasFee;
    }

    public String getId() {
        return id;
    }

    public String getIsUrgency() {
        return isUrgency;
    }

    public String getIsValidPeriod() {
        return isValidPeriod;
    }

    public String getJobLabel() {
        return jobLabel;
    }

    public boolean isNoData() {
        return noData;
    }

    public AdvResource getResource() {
        return resource;
    }

    public void setResource(AdvResource resource) {
        this.resource = resource;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalsalary() {
        return totalsalary;
    }
}
