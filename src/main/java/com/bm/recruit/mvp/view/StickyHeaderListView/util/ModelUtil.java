package com.bm.recruit.mvp.view.StickyHeaderListView.util;

import com.bm.recruit.mvp.view.StickyHeaderListView.model.ChannelEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.OperationEntity;
import com.bm.recruit.mvp.view.StickyHeaderListView.model.TravelingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed choices of the filter bars: each FilterEntity is (label shown, value sent).
 */
public class ModelUtil {
    /**
     * In getHomeCategoryData each type serves as both its label and its value.
     */
    private static final String[] JOB_TYPES = {"普工", "客服", "销售", "服务员", "物流仓储", "司机",
            "司机车床工", "机械汽修", "电焊工", "厨师", "保安", "保洁", "快递员", "技工", "文员",
            "质检", "房产经纪", "美容美发", "教育培训", "其他"};

    /**
     * Reads the strings as (label, value) pairs. An odd trailing label is dropped, so three
     * strings give one entity.
     */
    private static List<FilterEntity> entities(String... pairs) {
        List<FilterEntity> list = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            list.add(new FilterEntity(pairs[i], pairs[i + 1]));
        }
        return list;
    }

    /** Sort orders; "0" is the default the lists start with. */
    public static List<FilterEntity> getSortData() {
        return entities("综合排序", "0", "最新发布", "1", "薪资最高", "2", "距离最近", "3");
    }

    /** Company kinds of the home feed filter; the label picks the server key (在招, 借贷, 返现). */
    public static List<FilterEntity> getCatesxData() {
        return entities("全部", "", "在招", "在招", "借贷", "借贷", "返现", "返现");
    }

    /** Job types, "不限" first. */
    public static List<FilterEntity> getHomeCategoryData() {
        List<FilterEntity> list = entities("不限", "不限");
        for (String type : JOB_TYPES) {
            list.add(new FilterEntity(type, type));
        }
        return list;
    }

    public static List<FilterEntity> getSortBackCost() {
        // Values are not positions: "1" here is a different order from "1" in getSortData.
        return entities("综合排序", "0", "返费最高", "1", "薪资最高", "2");
    }

    public static List<FilterEntity> getSpecialSortData() {
        // Same values as getSortData, with the rows reordered, so the value, not the position,
        // identifies the sort.
        return entities("综合排序", "0", "薪资最高", "2", "最新发布", "1");
    }

    public static List<FilterEntity> getEnterpriseScale() {
        return entities("不限", "", "20人以下", "1", "20-99人", "2", "100-499人", "3", "500-999人", "4",
                "1000-9999人", "5", "10000人以上", "6");
    }

    public static List<FilterEntity> getEnterpriseType() {
        return entities("不限", "", "制造业", "1", "服务业", "2", "物流运输", "3", "互联网", "4",
                "零售批发", "5", "建筑房产", "6", "其他", "7");
    }

    /** The home channels: one-click job, interview schedule (its tips carry the count), nearby companies, all jobs. */
    public static List<ChannelEntity> getChannelData() {
        List<ChannelEntity> list = new ArrayList<>();
        // Four entities, one for each home channel, with tips left unset.
        for (int i = 0; i < 4; i++) {
            list.add(new ChannelEntity());
        }
        return list;
    }

    public static List<OperationEntity> getOperationData() {
        // Returns a new empty list on each call, so callers may add to it.
        return new ArrayList<>();
    }

    public static List<TravelingEntity> getTravelingData() {
        return new ArrayList<>();
    }
}
