/*
 * Serializable wrapper around a list of CompanyActivityData with a getter and setter; the list is
 * null until set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CompanyActivityDataList implements Serializable {

    private List<CompanyActivityData> data;

    public List<CompanyActivityData> getData() {
        return data;
    }

    public void setData(List<CompanyActivityData> data) {
        this.data = data;
    }



}
