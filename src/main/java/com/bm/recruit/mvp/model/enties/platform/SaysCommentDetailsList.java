/*
 * Holds a list of SaysCommentDetailsData under data, returned as stored, so praise updates made on
 * its items remain in the list.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class SaysCommentDetailsList implements Serializable {
    private List<SaysCommentDetailsData> data;

    public List<SaysCommentDetailsData> getData() {
        return data;
    }
}
