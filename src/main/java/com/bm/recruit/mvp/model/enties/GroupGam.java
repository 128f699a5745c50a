/*
 * Serializable pair of name and company, with an optional FoodList.
 */
package com.bm.recruit.mvp.model.enties;

import android.os.Parcel;

import java.io.Serializable;

public class GroupGam implements Serializable {

    public String name;
    public String company;
    public FoodList foodList;

    public GroupGam() {
    }

    /**
     * Reads name, then company, from the Parcel in that order; foodList is not read and stays
     * null.
     */
    protected GroupGam(Parcel in) {
        name = in.readString();
        company = in.readString();
    }



}
