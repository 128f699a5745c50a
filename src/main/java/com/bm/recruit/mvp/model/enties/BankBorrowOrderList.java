/*
 * Holds a public list of BankBorrowOrder items in data; it is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class BankBorrowOrderList implements Serializable {
    public List<BankBorrowOrder> data;
}
