/*
 * Wraps one UserWattingMoneyData object under data, null until set.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class UserWattingMoney implements Serializable {
    private UserWattingMoneyData data;

    public UserWattingMoneyData getData() {
        return data;
    }
}
