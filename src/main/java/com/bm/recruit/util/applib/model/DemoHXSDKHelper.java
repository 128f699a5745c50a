/*
 * Gives callers the shared helper already cast to this subclass type.
 */
package com.bm.recruit.util.applib.model;

import com.bm.recruit.util.applib.controller.HXSDKHelper;

/**
 * 本应用的环信帮助类
 */
public class DemoHXSDKHelper extends HXSDKHelper {

    public static DemoHXSDKHelper getInstance() {
        return (DemoHXSDKHelper) HXSDKHelper.getInstance();
    }
}
