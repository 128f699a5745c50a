// Stand-in for the GrowingIO analytics service: no collector can be reached here, so each call
// records nothing; the app's own work beside these calls goes on as usual.
package com.growingio.android.sdk.collection;

import android.widget.EditText;

import org.json.JSONObject;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setUserId(String userId) {
        return this;
    }

    public GrowingIO clearUserId() {
        return this;
    }

    public GrowingIO setAppVariable(String key, String value) {
        return this;
    }

    public GrowingIO setPeopleVariable(JSONObject variables) {
        return this;
    }

    public GrowingIO setPageName(Object page, String name) {
        return this;
    }

    public GrowingIO trackEditText(EditText editText) {
        return this;
    }
}
