/*
 * Holds the app's custom permission names as string constants in a nested permission class, each
 * one prefixed with the application package.
 */
package com.bm.recruit;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.bm.recruit.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.bm.recruit.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.bm.recruit.permission.MIPUSH_RECEIVE";
  }
}
