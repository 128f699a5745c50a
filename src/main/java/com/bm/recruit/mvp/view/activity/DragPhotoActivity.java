package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The picture viewer opened from a tapped thumbnail: "IMGURL" are the urls, shown from the first.
 * The thumbnail's place ("left", "top", "width", "height") only served the opening animation.
 */
public class DragPhotoActivity extends PhotoPagerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        ArrayList<String> urls = intent.getStringArrayListExtra("IMGURL");
        // The extras are rewritten before super.onCreate runs. A missing url list becomes an empty
        // one, and the viewer always starts at the first picture.
        intent.putExtra("photos", urls != null ? urls : new ArrayList<String>());
        intent.putExtra("current_item", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // The screen closes with no animation.
        overridePendingTransition(0, 0);
    }
}
