/*
 * Holds id, name, description and thumbnail image as public Strings; getName reads the same name
 * field.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class LanJiCircle implements Serializable {
    public String description;
    public String id;
    public String name;
    public String thumbImage;

    public String getName() {
        return name;
    }
}
