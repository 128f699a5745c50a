/*
 * Carries a status with a list of circle entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleList implements Serializable{
    public String status;
    public List<CircleListItem> data;
}
