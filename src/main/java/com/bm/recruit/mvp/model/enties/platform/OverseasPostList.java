/*
 * Holds a list of OverseasPostData items under data, returned as stored without copying.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class OverseasPostList implements Serializable {
    private List<OverseasPostData> data;

    public List<OverseasPostData> getData() {
        return data;
    }
}
