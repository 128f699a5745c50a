/*
 * Response envelope with status and msg strings plus a list of RecommendCircleLItem entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class RecommendCircleList implements Serializable {
    public List<RecommendCircleLItem> data;
    public String msg;
    public String status;

}
