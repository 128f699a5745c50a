/*
 * Carries a status, a message and a menu list. getStauts and setStauts read and write the status
 * field.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleServiceMenus implements Serializable{
    public String status;
    public String msg;
    public List<CircleServiceMenu> menu;

    public String getStauts() {
        return status ;
    }

    public void setStauts(String stauts) {
        this.status = stauts;
    }
}
