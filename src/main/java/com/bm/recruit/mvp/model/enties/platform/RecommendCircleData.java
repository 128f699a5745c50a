/*
 * Declares an empty class with no fields or methods.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class RecommendCircleData {
}
