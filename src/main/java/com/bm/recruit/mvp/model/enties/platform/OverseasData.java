/*
 * Holds a plain list of strings under data, null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class OverseasData implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
