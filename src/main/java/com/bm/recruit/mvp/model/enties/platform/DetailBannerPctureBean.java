/*
 * Holds one banner image entry with two path strings, ingName and picture, each a private field
 * with a plain getter and setter.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class DetailBannerPctureBean {
    /**
     * ingName : icon/demoUrl/2017/12/26/38e6b3b84eb707e9a7653717f39d6638.png
     * picture : icon/demoUrl/2017/12/26/38e6b3b84eb707e9a7653717f39d6638.png
     */

    private String ingName;
    /**
     * In the sample above, both fields carry the same relative path, but nothing here links their
     * values.
     */
    private String picture;

    public String getIngName() {
        return ingName;
    }

    public void setIngName(String ingName) {
        this.ingName = ingName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
