/*
 * Each province has a name and a CityBean list, and each city has a name and its areas as plain
 * strings, giving three picker levels.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

// A province of the picker's province/city/area data, parsed by Gson.
public class JsonBean implements IPickerViewData, Serializable {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    /**
     * The getter is named getCityList but reads the field city; the field name is what the parsed
     * data must match.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Only the province level implements IPickerViewData; cities and areas supply their text
     * through getName() or the strings themselves.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
