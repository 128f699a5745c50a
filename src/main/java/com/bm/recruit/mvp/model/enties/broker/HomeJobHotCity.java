/*
 * Home page response whose data lists cities, each given by a branch id and an abbr string.
 */
package com.bm.recruit.mvp.model.enties.broker;

import java.util.List;

/**
 * 首页信息
 *
 */

public class HomeJobHotCity {
    public String status;
    public List<CityInfo> data;

    public static class CityInfo{
        public String branchId;
        public String abbr;
    }
}
