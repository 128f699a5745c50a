/*
 * Holds a single title string, readable only through getTitle.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleNewContent implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
