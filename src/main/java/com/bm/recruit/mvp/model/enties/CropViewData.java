package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CropViewData implements Serializable {
    private int requestCode;
    private android.net.Uri uri;

    public int getRequestCode() {
        return requestCode;
    }

    public android.net.Uri getUri() {
        return uri;
    }
}
