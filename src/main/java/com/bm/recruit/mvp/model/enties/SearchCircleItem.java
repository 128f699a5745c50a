/*
 * Holds a public icon string and id string, with no accessors or defaults.
 */
package com.bm.recruit.mvp.model.enties;

public class SearchCircleItem {
    public String icon;
    public String id;
}
