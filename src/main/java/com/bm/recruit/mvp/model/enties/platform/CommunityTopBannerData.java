/*
 * Holds one serializable banner entry with its display resource, placement, city scope and
 * ordering value. Online and offline times are kept both as long values and as preformatted
 * strings. Every field is private with a plain getter and setter that do no conversion, so the
 * long and string forms of a time are set separately and nothing here keeps them in step.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTopBannerData implements  Serializable {

    /**
     * Because the field name already starts with is, its boolean getter is named isIsDelete, and
     * isIsNational follows the same pattern below.
     */
    private boolean isDelete;
    private boolean isNational;
    private int limitWorkingLife;
    private String positionPlatform;
    /**
     * Publish time is stored only as a long, without a string form.
     */
    private long publishTime;
    /**
     * Nested object carrying the banner's resource; it stays null until set.
     */
    private CommunityTopBannerResource resource;
    /**
     * Sorting is kept as text, so any numeric ordering needs parsing by the caller.
     */
    private String sorting;
    /**
     * The city is held three ways: a numeric cityId, a cityName and a text cityNo, each set
     * independently.
     */
    private int cityId;
    private String cityName;
    private String cityNo;
    private int provinceId;
    /**
     * Paired with offlineTimeString below; setting one field leaves the other unchanged.
     */
    private long offlineTime;
    private String offlineTimeString;
    /**
     * Paired with onlineTimeString below in the same way as the offline pair.
     */
    private long onlineTime;
    private String onlineTimeString;
    private String id;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw flag; false is also what an unset boolean reads as.
     */
    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isIsNational() {
        return isNational;
    }

    public void setIsNational(boolean isNational) {
        this.isNational = isNational;
    }

    public int getLimitWorkingLife() {
        return limitWorkingLife;
    }

    public void setLimitWorkingLife(int limitWorkingLife) {
        this.limitWorkingLife = limitWorkingLife;
    }

    public String getPositionPlatform() {
        return positionPlatform;
    }

    public void setPositionPlatform(String positionPlatform) {
        this.positionPlatform = positionPlatform;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public CommunityTopBannerResource getResource() {
        return resource;
    }

    public void setResource(CommunityTopBannerResource resource) {
        this.resource = resource;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOfflineTimeString() {
        return offlineTimeString;
    }

    public void setOfflineTimeString(String offlineTimeString) {
        this.offlineTimeString = offlineTimeString;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOnlineTimeString() {
        return onlineTimeString;
    }

    public void setOnlineTimeString(String onlineTimeString) {
        this.onlineTimeString = onlineTimeString;
    }
}
