/*
 * Holds a list of TopicListData items under data, null when unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TopicListList implements Serializable {
    private List<TopicListData> data;

    public List<TopicListData> getData() {
        return data;
    }
}
