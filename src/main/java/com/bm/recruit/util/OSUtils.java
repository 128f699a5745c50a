/*
 * Guesses the phone's ROM family from the lowercased manufacturer name by substring match;
 * anything unmatched is OTHER.
 */
package com.bm.recruit.util;

import android.os.Build;

/**
 * 手机系统（ROM）类型
 */
public class OSUtils {

    public enum ROM_TYPE {
        MIUI, FLYME, EMUI, OTHER
    }

    public static ROM_TYPE getRomType() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        // Honor devices count as EMUI too; a null manufacturer becomes empty and falls through to
        // OTHER.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            return ROM_TYPE.EMUI;
        } else if (manufacturer.contains("xiaomi")) {
            return ROM_TYPE.MIUI;
        } else if (manufacturer.contains("meizu")) {
            return ROM_TYPE.FLYME;
        }
        return ROM_TYPE.OTHER;
    }
}
