/*
 * Pairs an integer type with an InnerCircleMenu. Both are set at construction and can be replaced
 * afterwards through setters. Unlike the neighbouring classes, this one is not Serializable.
 */
package com.bm.recruit.mvp.model.enties;

public class EmployeeServiceWrapperItem {
    private int type;
    private InnerCircleMenu mInnerCircleMenu;
    public EmployeeServiceWrapperItem(int type, InnerCircleMenu innerCircleMenu) {
        this.type = type;
        mInnerCircleMenu = innerCircleMenu;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public InnerCircleMenu getInnerCircleMenu() {
        return mInnerCircleMenu;
    }
    public void setInnerCircleMenu(InnerCircleMenu innerCircleMenu) {
        mInnerCircleMenu = innerCircleMenu;
    }
}
