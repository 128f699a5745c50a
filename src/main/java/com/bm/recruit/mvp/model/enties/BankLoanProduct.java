/*
 * Describes one loan option: term, amount, rate and id as Strings, plus a select flag.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class BankLoanProduct implements Serializable {
    private String borrowCycle;
    private String borrowMoney;
    private String id;
    private String lendingRate;
    /**
     * Only select and borrowMoney have setters, so a caller can mark one entry as chosen and
     * overwrite its amount in place. Amounts and rates are text and must be parsed before any
     * arithmetic.
     */
    private boolean select;

    public String getBorrowCycle() {
        return borrowCycle;
    }

    public String getBorrowMoney() {
        return borrowMoney;
    }

    public void setBorrowMoney(String borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public String getId() {
        return id;
    }

    public String getLendingRate() {
        return lendingRate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
