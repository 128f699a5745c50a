/*
 * Wraps a list of FamousEnterpriseData records under data, which reads as null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class FamousEnterpriseList implements Serializable {
    private List<FamousEnterpriseData> data;

    public List<FamousEnterpriseData> getData() {
        return data;
    }
}
