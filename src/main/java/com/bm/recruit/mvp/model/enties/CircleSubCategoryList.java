/*
 * Carries a status with a list of SearchSubclass entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleSubCategoryList implements Serializable {
    public String status;
    public List<SearchSubclass> data;
}
