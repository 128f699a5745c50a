/*
 * Pairs a request code with an android.net.Uri; both are set in the constructor and have no
 * setters.
 */
package com.bm.recruit.mvp.model.enties;

import android.net.Uri;

public class CropViewData {
    private int requestCode;
    private Uri uri;

    public CropViewData(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Uri getUri() {
        return uri;
    }
}
