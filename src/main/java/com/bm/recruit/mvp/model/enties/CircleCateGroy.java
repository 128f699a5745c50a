/*
 * Holds an icon, id and name. icon and id are public; name can be read only through getName.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleCateGroy implements Serializable {
    public String icon;
    public String id;
    private String name;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
