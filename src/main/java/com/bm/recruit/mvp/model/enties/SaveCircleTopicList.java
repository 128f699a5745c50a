/*
 * Holds a public list of SaveCircleTopicItem entries in data; it is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class SaveCircleTopicList implements Serializable {
    public List<SaveCircleTopicItem> data;
}
