/*
 * Read-only pair of a label name and its count; the count is a string, so parse it before any
 * arithmetic, and either field may be null.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class InnerOmsCustCommentLabel implements Serializable {
    private String labelCount;
    private String labelName;

    public String getLabelCount() {
        return labelCount;
    }

    public String getLabelName() {
        return labelName;
    }
}
