/*
 * Holds an icon, id and name plus a select flag.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class SearchClassification implements Serializable {
    private String icon;
    private String id;
    private String name;
    /**
     * Only name has a setter. select has a getter but no setter, so it keeps the value it was
     * given, which is false by default.
     */
    private boolean select;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }
}
