/*
 * Holds a public list of MallGoodsBase entries in data; it is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class MallGoodsBaseList implements Serializable {
    public List<MallGoodsBase> data;
}
