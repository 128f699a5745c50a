package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleCategoryList implements Serializable {
    /**
     * Null when absent; elements are SearchClassification and must stay Serializable.
     */
    public List<SearchClassification> data;
}
