/*
 * Mutable holder of a single enterprise name, with a setter so code can build or change it as well
 * as read it.
 */
package com.bm.recruit.mvp.model.enties.userresume;

import java.io.Serializable;

public class InnerEnterprise implements Serializable {
    private String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
