/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class ShopDetailsList {
}
