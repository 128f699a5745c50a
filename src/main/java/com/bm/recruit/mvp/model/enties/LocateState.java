/*
 * Integer codes for the location state: LOCATING 111, FAILED 666, SUCCESS 888, all distinct.
 */
package com.bm.recruit.mvp.model.enties;

public class LocateState {
    /** 定位 */
    public static final int LOCATING = 111;
    /** 定位失败 */
    public static final int FAILED = 666;
    /** 定位成功 */
    public static final int SUCCESS = 888;
}
