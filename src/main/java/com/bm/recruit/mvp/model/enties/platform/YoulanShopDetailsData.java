/*
 * Holds a sign-in flag and a nested YoulanshopData under storeInfo; hasSignIn starts false and
 * storeInfo null until their setters run.
 */
package com.bm.recruit.mvp.model.enties.platform;

public class YoulanShopDetailsData {
    /**
     * "hasSignIn":false,
     * "storeInfo":{}
     */
    private boolean hasSignIn;
    private YoulanshopData storeInfo;

    public boolean isHasSignIn() {
        return hasSignIn;
    }

    public void setHasSignIn(boolean hasSignIn) {
        this.hasSignIn = hasSignIn;
    }

    public YoulanshopData getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(YoulanshopData storeInfo) {
        this.storeInfo = storeInfo;
    }
}
