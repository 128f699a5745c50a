/*
 * Nests a status string and a list of DataBean items, each wrapping a Resource that holds one
 * linkUrl. Reaching a link takes getData().get(i).getResource().getLinkUrl(). Each level is null
 * unless it was set, so callers should check every step.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class WelfareExchangeUrlData implements Serializable {
    private List<DataBean> data;
    private String status;

    public List<DataBean> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        private Resource resource;

        public Resource getResource() {
            return resource;
        }

        public static class Resource implements Serializable {
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
