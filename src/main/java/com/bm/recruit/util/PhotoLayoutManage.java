/*
 * Declares an empty public class with no fields or methods.
 */
package com.bm.recruit.util;

public class PhotoLayoutManage  {

}
