package com.bm.recruit.mvp.model.enties;

/**
 * 描述：${广告轮播对象}
 */
public class Ad{
}
