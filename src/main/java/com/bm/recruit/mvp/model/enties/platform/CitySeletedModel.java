/*
 * Pairs a string code with a list of CityModel entries, each holding a city id, a name and a
 * seleted flag. Only seleted has a setter, so callers can mark cities in the list without changing
 * their ids or names.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CitySeletedModel implements Serializable {
    private String code;
    private List<CityModel> data;

    public String getCode() {
        return code;
    }

    public List<CityModel> getData() {
        return data;
    }

    public static class CityModel implements Serializable {
        private String cityId;
        private String cityName;
        private boolean seleted;

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }
    }
}
