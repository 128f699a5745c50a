/*
 * Fixes the method to GET and the answer type to UserInterviewBean, and hands the context, address
 * and tag to JoneBaseRequestTask.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.bm.recruit.mvp.model.enties.userresume.UserInterviewBean;

/**
 * Loads the user's interview sign-ups (GET).
 */
public class UserInterviewListTask extends JoneBaseRequestTask<UserInterviewBean> {

    /**
     * Takes context, tag, builder and passes them on in the superclass's order of context,
     * builder, tag.
     */
    public UserInterviewListTask(Context context, String tag, Uri.Builder builder) {
        super(context, builder, tag, Request.Method.GET, UserInterviewBean.class);
    }
}
