/*
 * Base failure callback that the crop, load and save callbacks extend.
 */
package com.bm.recruit.witgets.cropview.callback;

public interface Callback {

    void onError();
}
