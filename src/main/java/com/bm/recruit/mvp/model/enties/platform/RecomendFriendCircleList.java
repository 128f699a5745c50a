/*
 * Holds a list of RecommendFriendCircleData items under data, null when unset and returned without
 * a copy.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class RecomendFriendCircleList implements Serializable {
    private List<RecommendFriendCircleData> data;

    public List<RecommendFriendCircleData> getData() {
        return data;
    }
}
