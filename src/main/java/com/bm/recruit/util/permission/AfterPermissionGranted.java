/*
 * Marks a no-argument method that EasyPermissions invokes through reflection, which is why the
 * annotation is kept at runtime.
 */
package com.bm.recruit.util.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注的方法在 value 这次申请的权限全部通过后再次执行
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
