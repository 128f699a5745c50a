/*
 * Holds a city's String id, name and index letter, and orders entries by that letter with "#"
 * placed last.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CityId implements Comparable<CityId>, Serializable {
    private String cityName;
    private String firstLetter;
    private String id;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    // By first letter; "#" (a name that starts with no letter) goes after Z.
    @Override
    public int compareTo(CityId another) {
        // Both "#" checks use "#".equals, so they accept a null letter. Only the final comparison
        // needs non-null values.
        if ("#".equals(firstLetter)) return "#".equals(another.firstLetter) ? 0 : 1;
        if ("#".equals(another.firstLetter)) return -1;
        // The comparison is case-sensitive, so "a" sorts after "Z". Two entries with the same
        // letter compare as 0, so a TreeSet keyed on them keeps only one per letter, while a
        // stable sort keeps their input order.
        return firstLetter.compareTo(another.firstLetter);
    }
}
