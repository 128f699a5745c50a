/*
 * Maps a request failure to a string resource by the type of its exception.
 */
package com.bm.recruit.rxmvp.request;

import com.bm.recruit.R;
import com.bm.recruit.util.Res;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the message shown to the user.
 */
public class ExceptionHandler {

    public static String handleException(Throwable throwable) {
        // This check comes first. A non-2xx HttpException or a Gson JsonParseException gives
        // serverwrong, and an IOException such as a read timeout gives networkfailure. Anything
        // else, null included, falls to the last string.
        if (throwable instanceof HttpException || throwable instanceof JsonParseException) {
            return Res.getString(R.string.serverwrong);
        }
        if (throwable instanceof IOException) {
            return Res.getString(R.string.networkfailure);
        }
        return Res.getString(R.string.nrtwork_erro);
    }
}
