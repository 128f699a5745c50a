/*
 * Holds only a public status string, with no accessors or data.
 */
package com.bm.recruit.mvp.model.enties;

public class SearchCircle {
    public String status;
}
