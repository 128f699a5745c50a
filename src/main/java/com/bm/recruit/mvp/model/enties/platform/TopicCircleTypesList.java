/*
 * Holds a list of CircleCategoryData under the key responseKey rather than data.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TopicCircleTypesList implements Serializable {
    private List<CircleCategoryData> responseKey;

    public List<CircleCategoryData> getResponseKey() {
        return responseKey;
    }
}
