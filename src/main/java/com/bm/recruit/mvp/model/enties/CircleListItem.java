/*
 * Describes one circle entry, with every value, counts included, held as a string.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleListItem implements Serializable{
    public String id;
    public String validate;
    public String icon;
    public String name;
    public String member_count;
    public String article_count;
    public String circle_type;
}
