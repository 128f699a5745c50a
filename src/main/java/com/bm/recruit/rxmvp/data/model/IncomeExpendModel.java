/*
 * Response with code, message and a list of entries under data, null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class IncomeExpendModel implements Serializable {
    private String code;
    private List<DataItem> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public List<DataItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Each entry's money and createTimeMills are strings, so sums and sorting need parsing first;
     * id and remark are plain text.
     */
    public static class DataItem implements Serializable {
        private String createTimeMills;
        private String id;
        private String money;
        private String remark;

        public String getCreateTimeMills() {
            return createTimeMills;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }
    }
}
