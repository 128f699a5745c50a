package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.bm.recruit.mvp.model.enties.SalaryDetaiUrlData;

/**
 * Asks for the address of the salary detail page of one month.
 */
public class SalaryDetailUrlTask extends JoneBaseRequestTask<SalaryDetaiUrlData> {

    /**
     * Takes tag before builder, the reverse of the parent constructor's order. The caller also
     * chooses the HTTP method.
     */
    public SalaryDetailUrlTask(Context context, String tag, Uri.Builder builder, int method) {
        super(context, builder, tag, method, SalaryDetaiUrlData.class);
    }
}
