/*
 * Holds a title and a subtitle string, read only through getters; both are null until set from
 * outside.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class InnerAdvert implements Serializable {
    private String subTitle;
    private String title;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
