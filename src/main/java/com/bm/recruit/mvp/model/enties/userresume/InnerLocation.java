/*
 * Place record with province, city and area each held as an id and a name, plus a free-text
 * address. Of all the fields, only the address can be changed after construction.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class InnerLocation implements Serializable {
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    private String address;

    /**
     * Leaves all seven fields null.
     */
    public InnerLocation() {
    }

    /**
     * Fills the names and address only, so the three ids stay null; for example new
     * InnerLocation("P", "C", "A", "street 1") gives getCityName() "C" but getCityId() null.
     */
    public InnerLocation(String provinceName, String cityName, String areaName, String address) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.address = address;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
