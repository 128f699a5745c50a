/*
 * Holds one public icon string; with no methods, callers use the field directly.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleArticlePraise implements Serializable {
    public String icon;
}
