/*
 * Plain holder for one card's type, image URL, title and price text.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class CardInfo {

    public int type;
    public String imgUrl;
    public String title;
    public String price;
}
