/*
 * Immutable show flag, fixed when the object is built.
 */
package com.bm.recruit.mvp.data;

public class RedShowHide {
    private boolean show;

    public RedShowHide(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
