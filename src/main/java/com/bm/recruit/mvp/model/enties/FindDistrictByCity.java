/*
 * Response wrapper holding status, msg and a list of FindDistrictByCityItem entries.
 */
package com.bm.recruit.mvp.model.enties;

import java.util.List;

/**
 * 根据市id 找县
 */
public class FindDistrictByCity {
    public String status;
    public String msg;
    public List<FindDistrictByCityItem> data;
}
