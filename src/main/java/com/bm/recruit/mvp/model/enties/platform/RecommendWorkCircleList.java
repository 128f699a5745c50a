/*
 * Nests the circle list one level deep: data holds a Data object whose circle field is the list of
 * RecommendWorkCircleData, so readers call getData().getCircle() and must handle null at either
 * step.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class RecommendWorkCircleList implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<RecommendWorkCircleData> circle;

        public List<RecommendWorkCircleData> getCircle() {
            return circle;
        }
    }
}
