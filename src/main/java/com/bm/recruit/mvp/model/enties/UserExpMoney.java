/*
 * Pairs a text with a checked flag. Both are set in the constructor and can be changed later
 * through the setters. ischken() returns the flag, and there is no no-argument constructor.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserExpMoney implements Serializable {
    private String content;
    private boolean ischken;

    public UserExpMoney(String content, boolean ischken) {
        this.content = content;
        this.ischken = ischken;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean ischken() {
        return ischken;
    }

    public void setIschken(boolean ischken) {
        this.ischken = ischken;
    }
}
