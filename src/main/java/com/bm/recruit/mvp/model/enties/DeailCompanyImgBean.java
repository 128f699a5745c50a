/*
 * Holds a tab's name, an integer type id and a selection flag in private fields, so changes go
 * through the setters. isSelected starts false and typeId starts 0 until set.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class DeailCompanyImgBean implements Serializable{
    private boolean isSelected;

    private String TabName;
    private int typeId;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTabName() {
        return TabName;
    }

    public void setTabName(String tabName) {
        TabName = tabName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
