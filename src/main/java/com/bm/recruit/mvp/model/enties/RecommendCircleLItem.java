/*
 * Holds a plain serializable item of code, icon, id and name strings.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class RecommendCircleLItem implements Serializable {
    public String code;
    public String icon;
    public String id;
    public String name;
}
