package com.bm.recruit.util.permission;

/**
 * Same helpers as com.bm.recruit.util.PermissionsUtil, under the name some screens import.
 */
public class PermissionsUtil extends com.bm.recruit.util.PermissionsUtil {
}
