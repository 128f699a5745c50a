/*
 * A circle category with an id and a name plus two separate booleans, checked and select. Each
 * boolean has its own setter, and setting one never changes the other. Both start false.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class CircleCategoryData implements Serializable {
    private boolean checked;
    private String id;
    private String name;
    private boolean select;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
