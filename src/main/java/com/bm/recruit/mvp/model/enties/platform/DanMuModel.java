/*
 * Holds a success flag and a list of DataBean entries, each with a name, a numberDays string and a
 * quota string. Nothing here can be changed after filling, and data stays null unless set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class DanMuModel implements Serializable {
    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String numberDays;
        private String quota;

        public String getName() {
            return name;
        }

        public String getNumberDays() {
            return numberDays;
        }

        public String getQuota() {
            return quota;
        }
    }
}
