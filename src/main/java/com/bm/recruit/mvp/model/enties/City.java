/*
 * Holds a city's id, name and index letter, and orders cities by that letter so a sorted list ends
 * with "#".
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class City implements Comparable<City>, Serializable {
    private String firstLetter;
    private int id;
    private String name;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    // By first letter; "#" (a name that starts with no letter) goes after Z.
    @Override
    public int compareTo(City another) {
        // This check runs before the plain String comparison because '#' comes before 'A' in
        // character order and would otherwise sort first.
        if ("#".equals(firstLetter)) return "#".equals(another.firstLetter) ? 0 : 1;
        if ("#".equals(another.firstLetter)) return -1;
        // For example, "A" vs "B" gives a negative result and "#" vs "C" gives 1. firstLetter must
        // be non-null on both sides, or String.compareTo throws NullPointerException.
        return firstLetter.compareTo(another.firstLetter);
    }
}
