/*
 * Holds a list of Long values. The elements are boxed, so any element may be null.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CurrentTimeList implements Serializable {
    private List<Long> data;

    public List<Long> getData() {
        return data;
    }
}
