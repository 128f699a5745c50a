package com.bm.recruit.mvp.task;

/**
 * Outcome handed to Callback.onPostExecute: data arrived, the server refused, or the request failed.
 */
public enum Code {
    /**
     * Each code pairs with one payload: data for SUCESS, fail for FAIL, exception for EXCEPTION.
     */
    SUCESS, FAIL, EXCEPTION
}
