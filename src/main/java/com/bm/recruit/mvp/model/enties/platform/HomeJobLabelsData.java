/*
 * Describes one job label with its id, name and English name, plus a selected flag that, unlike
 * the other fields, can be changed through setSelected.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class HomeJobLabelsData implements Serializable {
    /**
     * Defaults to false, so a label that is read in stays unselected until setSelected(true) is
     * called.
     */
    private boolean selected;
    private String typeEnglishName;
    private String typeId;
    private String typeName;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTypeEnglishName() {
        return typeEnglishName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
