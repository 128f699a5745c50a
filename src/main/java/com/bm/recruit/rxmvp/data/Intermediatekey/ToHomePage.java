/*
 * Empty class with no fields or methods, so instances differ only by type.
 */
package com.bm.recruit.rxmvp.data.Intermediatekey;

public class ToHomePage {//去首页
}
