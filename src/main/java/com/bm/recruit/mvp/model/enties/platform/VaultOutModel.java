/*
 * Serializable holder for a gold count and a person count, both kept as text, plus an isSeleted
 * flag that starts false and changes only through setSeleted.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class VaultOutModel implements Serializable {

    private boolean isSeleted=false;

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    private String  goldNum;

    private String personNum;

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }
}
