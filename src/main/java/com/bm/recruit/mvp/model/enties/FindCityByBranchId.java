/*
 * Response wrapper holding status, msg and a list of FindCityByBranchIdItem entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.util.List;

/**
 * 根据id 找城市
 */
public class FindCityByBranchId {
    public String status;
    public String msg;
    public List<FindCityByBranchIdItem> data;
}
