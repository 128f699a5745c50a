/*
 * Carries a code and a nested Data with two string lists, jobLabel and jobType, reached as
 * getData().getJobLabel() and getData().getJobType(); data and either list can be null, so each
 * step needs a check.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class SearchingShowInfo implements Serializable {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<String> jobLabel;
        private List<String> jobType;

        public List<String> getJobLabel() {
            return jobLabel;
        }

        public List<String> getJobType() {
            return jobType;
        }
    }
}
