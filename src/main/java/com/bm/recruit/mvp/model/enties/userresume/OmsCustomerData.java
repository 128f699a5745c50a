/*
 * Wraps a Data object holding one person's name and work number, a served count, a star rating as
 * text and a list of comment labels with counts. Everything is read-only, and getData() may itself
 * be null, so check it before reading further.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class OmsCustomerData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private List<InnerOmsCustCommentLabel> commentLabels;
        private String custName;
        private String custWorkNumber;
        /**
         * Boxed Long, so a missing count reads as null rather than 0, and unboxing it unchecked
         * throws NullPointerException.
         */
        private Long serverCount;
        private String serverStar;

        public List<InnerOmsCustCommentLabel> getCommentLabels() {
            return commentLabels;
        }

        public String getCustName() {
            return custName;
        }

        public String getCustWorkNumber() {
            return custWorkNumber;
        }

        public Long getServerCount() {
            return serverCount;
        }

        public String getServerStar() {
            return serverStar;
        }
    }
}
