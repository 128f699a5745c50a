/*
 * Holds one int index in a public field that can be rewritten.
 */
package com.bm.recruit.mvp.data;

public class ChangeStatus {

    public int index;

    public ChangeStatus(int index){
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
