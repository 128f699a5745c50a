/*
 * Holds one public BankBorrowerBase in data, which is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class BankBorrowerData implements Serializable {
    public BankBorrowerBase data;
}
