/*
 * Pairs an int value with a url, both set only by the constructor and read through getters.
 */
package com.bm.recruit.rxmvp.data.Intermediatekey;

public class CreditRefreshData {
    private int value;
    private String url;

    public CreditRefreshData(int value, String url) {
        this.value = value;
        this.url = url;
    }

    public int getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }
}
