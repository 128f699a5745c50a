/*
 * Fixes the method to GET and the answer type to SystemAnnountLIst, and leaves the address and tag
 * to the caller; JoneBaseRequestTask does the request work.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIst;

/**
 * Loads the system announcements (GET).
 */
public class SystemAnnountActivityTask extends JoneBaseRequestTask<SystemAnnountLIst> {

    /**
     * Takes context, builder, tag in the same order the superclass expects, unlike
     * UserInterviewListTask, which takes the tag before the builder.
     */
    public SystemAnnountActivityTask(Context context, Uri.Builder builder, String tag) {
        super(context, builder, tag, Request.Method.GET, SystemAnnountLIst.class);
    }
}
