/*
 * Holds two title strings, title1 and title2, read through getters; nothing in the class sets
 * them.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class AssociationShareModel implements Serializable {
    private String title1;
    private String title2;

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
