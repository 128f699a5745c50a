/*
 * Wraps a nested Data whose only field is a list of branch id strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class SubsidyCitiesInfo implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<String> recommdBranchIds;

        /**
         * Returns the stored list itself, so changes made to it show up in this object.
         */
        public List<String> getRecommdBranchIds() {
            return recommdBranchIds;
        }
    }
}
