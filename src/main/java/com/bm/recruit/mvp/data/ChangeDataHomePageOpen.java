/*
 * Carries one open-or-closed flag, set at construction and read through isOpen.
 */
package com.bm.recruit.mvp.data;

public class ChangeDataHomePageOpen {
    private boolean isOpen;

    public ChangeDataHomePageOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
