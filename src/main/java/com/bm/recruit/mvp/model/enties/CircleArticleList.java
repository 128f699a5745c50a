/*
 * Carries a status, a message, a list of article items and a nested ramble object of further
 * lists.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleList implements Serializable {
    public String status;
    public String msg;
    public List<CircleArticleListItem> data;
    public CircleArticleListRamble ramble;
}
