/*
 * Empty class with no fields or methods; its instances carry only their type.
 */
package com.bm.recruit.mvp.data;

public class TongLianPayTokenData {
}
