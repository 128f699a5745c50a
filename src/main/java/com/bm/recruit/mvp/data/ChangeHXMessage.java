/*
 * Wraps a single string set at construction and exposed read-only.
 */
package com.bm.recruit.mvp.data;

public class ChangeHXMessage {

    private String number;

    public ChangeHXMessage(String num){
        number = num;
    }

    public String getNumber() {
        return number;
    }
}
