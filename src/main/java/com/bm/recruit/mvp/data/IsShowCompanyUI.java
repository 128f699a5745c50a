/*
 * Immutable pair of an int value and a name, both fixed at construction.
 */
package com.bm.recruit.mvp.data;

public class IsShowCompanyUI {
    private int mValue;
    private String name;

    public IsShowCompanyUI(int value, String name) {
        mValue = value;
        this.name = name;
    }

    public int getmValue() {
        return mValue;
    }

    public String getName() {
        return name;
    }
}
