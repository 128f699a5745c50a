package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.bm.recruit.mvp.model.enties.userresume.UserResumeExpectCity;

/**
 * Saves the cities the user wants to work in.
 */
public class UserExpectCityUpdataTask extends JoneBaseRequestTask<UserResumeExpectCity> {

    /**
     * The HTTP method is left to the caller; the reply holds only a status.
     */
    public UserExpectCityUpdataTask(Context context, String tag, Uri.Builder builder, int method) {
        super(context, builder, tag, method, UserResumeExpectCity.class);
    }
}
