package com.bm.recruit.mvp.view.activity;

import android.content.Context;

/**
 * The in-app page for job, company, article and activity links. Push messages start it with the
 * WEBURL, TITLE and TITLEEVENT extras directly.
 */
public class CircledoingActivity extends WebViewWithTitleActivity {

    public static void newIntance(Context context, String url, String title, String event) {
        context.startActivity(buildIntent(context, CircledoingActivity.class, url, title, event));
    }

    // Company pages also name the company id and the kind of that id; the page url holds both.
    public static void newIntance(Context context, String url, String title, String event, String companyId, String idType) {
        // companyId and idType are not passed on; only url, title and event reach the page.
        newIntance(context, url, title, event);
    }
}
