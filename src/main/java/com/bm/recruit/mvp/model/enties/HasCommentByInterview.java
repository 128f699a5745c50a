/*
 * Wraps one boolean in data, read through isData; it is false unless set.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class HasCommentByInterview implements Serializable {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
