/*
 * Looks up a user record by username through a profile provider and uses it to fill an avatar
 * image or a nickname label, with fallbacks. The provider is fetched once, when the class loads.
 * Both setters go through getUserInfo, so a missing provider or an unknown user gives the default
 * avatar image or the raw username.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class EaseUserUtils {

    /**
     * Assigned only in the static block below, so a provider registered after this class loads is
     * not seen here.
     */
    static EaseUI.EaseUserProfileProvider userProvider;

    static {
        userProvider = EaseUI.getInstance().getUserProfileProvider();
    }

    /**
     * get EaseUser according username
     */
    public static EaseUser getUserInfo(String username) {
        // Returns null both when no provider is set and when the provider finds no user.
        if (userProvider != null)
            return userProvider.getUser(username);

        return null;
    }

    /**
     * set user's avatar
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {

        EaseUser user = getUserInfo(username);

        if (user != null && user.getAvatar() != null) {
            try {
                // A numeric avatar string such as "123" is loaded as a drawable resource id. Any
                // other string makes parseInt throw, and control moves to the URL branch below.
                int avatarResId = Integer.parseInt(user.getAvatar());

                Glide.with(context).load(avatarResId).into(imageView);

            } catch (Exception e) {
                //not a resource id, load as url with the default avatar as placeholder
                Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_default_avatar).into(imageView);

            }
        } else {
            // A missing user or a null avatar shows the default image, with no placeholder step.
            Glide.with(context).load(R.mipmap.icon_default_avatar).into(imageView);
        }

    }

    /**
     * set user's nickname
     */
    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            EaseUser user = getUserInfo(username);
            if (user != null && user.getNick() != null) {
                textView.setText(user.getNick());
            } else {
                // Falls back to the username itself, so the label always gets new text whenever a
                // view is given.
                textView.setText(username);
            }
        }
    }

}
