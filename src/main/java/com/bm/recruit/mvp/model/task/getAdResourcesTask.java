/*
 * Fixes the tag to getAdResources, the method to GET and the answer type to
 * AdvResourcePubRecordList; the caller supplies only a context and a builder.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;

/**
 * Loads the advertising places named in the builder (GET).
 */
public class getAdResourcesTask extends JoneBaseRequestTask<AdvResourcePubRecordList> {

    public getAdResourcesTask(Context context, Uri.Builder builder) {
        super(context, builder, "getAdResources", Request.Method.GET, AdvResourcePubRecordList.class);
    }
}
