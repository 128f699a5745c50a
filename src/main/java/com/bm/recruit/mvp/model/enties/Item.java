/*
 * Holder for one goods image path, settable through the public field, the setter or the
 * one-argument constructor; the no-argument constructor leaves it null.
 */
package com.bm.recruit.mvp.model.enties;

public class Item {
    public String goodsImgpath;



    public Item() {
    }

    public String getGoodsImgpath() {
        return goodsImgpath;
    }

    public void setGoodsImgpath(String goodsImgpath) {
        this.goodsImgpath = goodsImgpath;
    }

    public Item(String goodsImgpath) {
        this.goodsImgpath = goodsImgpath;
    }
}
