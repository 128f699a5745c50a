/*
 * Wraps a list of HomeMessageDataallItem under data, with no code or message; the list is null
 * until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserAgentMessage implements Serializable {
    private List<HomeMessageDataallItem> data;

    public List<HomeMessageDataallItem> getData() {
        return data;
    }
}
