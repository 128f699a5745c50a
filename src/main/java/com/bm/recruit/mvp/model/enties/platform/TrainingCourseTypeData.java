/*
 * Holds a type string fixed at construction and a select flag that setSelect can change; because
 * type has no setter, new TrainingCourseTypeData("x", false) keeps "x" even after setSelect(true).
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class TrainingCourseTypeData implements Serializable {
    private boolean select;
    private String type;

    public TrainingCourseTypeData(String type, boolean select) {
        this.type = type;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }
}
