/*
 * Read-only record of one shop: name, business hours, city and detail address, coordinates, a
 * contact mobile and two image fields, all held as strings. It has getters only, so its fields are
 * set only through reflection or Java deserialization, and any getter returns null when its field
 * was never filled.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class YoulanshopData implements Serializable {
    private String businessHours;
    private String cityAddress;
    private String detailAddress;
    private String id;
    /**
     * Latitude and longitude are text, so parse them before any map or distance arithmetic, and
     * expect null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String responsibleMobile;
    private String storesPhotos;
    private String thumbnail;

    public String getBusinessHours() {
        return businessHours;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getResponsibleMobile() {
        return responsibleMobile;
    }

    public String getStoresPhotos() {
        return storesPhotos;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
