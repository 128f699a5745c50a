/*
 * Wraps a list of CommunityHomeSaysData items. getData returns the field itself, which is null
 * until set.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CommunityHomeSaysList implements Serializable {
    private List<CommunityHomeSaysData> data;

    public List<CommunityHomeSaysData> getData() {
        return data;
    }
}
