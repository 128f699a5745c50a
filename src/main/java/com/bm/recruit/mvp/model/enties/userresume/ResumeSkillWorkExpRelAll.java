/*
 * Answer type of SaveResumeLabelTask: a status string plus a Data object holding only an id,
 * either of which may be null.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class ResumeSkillWorkExpRelAll implements Serializable {
    private Data data;
    private String status;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class Data implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
