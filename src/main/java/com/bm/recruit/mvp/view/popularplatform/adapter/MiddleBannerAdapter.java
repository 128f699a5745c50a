/*
 * Fills middle banner pages with HomeMidBannerData: the company name (falling back to the
 * abbreviation), the total reward amount and a deadline line. Each filled page view is also
 * recorded in mViews. A private helper builds a coloured remaining-time string.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.HomeMidBannerData;
import com.bm.recruit.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MiddleBannerAdapter implements BGABanner.Adapter<View,HomeMidBannerData> {
    public Context mContext;
    public List<HomeMidBannerData> mData;
    /**
     * A public list of page views that have been filled; the contains check keeps duplicates out.
     */
    public List<View> mViews = new ArrayList<>();
    public MiddleBannerAdapter(Context Context, List<HomeMidBannerData> data) {
        this.mContext = Context;
        this.mData = data;
    }
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, HomeMidBannerData model, int position) {
        // The list is reset once it reaches the model count. With 3 models, the fourth fill starts
        // from an empty list, so mViews never holds more views than there are models.
        if (mViews.size() >= mData.size()) {
            mViews.clear();
        }
        if (!mViews.contains(itemView)) {
            mViews.add(itemView);
        }
        TextView tvComPany = (TextView) itemView.findViewById(R.id.tv_company);
        if (!TextUtils.isEmpty(model.getCompanyName())) {
            tvComPany.setText(model.getCompanyName());
        }else {
            tvComPany.setText(model.getAbbreviation());
        }
        TextView tvTotalAmount = (TextView) itemView.findViewById(R.id.tv_reward_total);
        tvTotalAmount.setText(String.valueOf(model.getTotalAmount()));
        TextView tvRemainingTime = (TextView) itemView.findViewById(R.id.tv_remaining_time);
        String view=model.getRewardTime();
        // An empty reward time leaves the view's existing text untouched.
        if (!TextUtils.isEmpty(view)){
            tvRemainingTime.setText("截止日期至"+view);
        }
    }
    @NonNull
    private SpannableString formatTimesetSpan(Long ms) {
        String remainigTime = CommonUtils.getRemainigTime(ms);
        int index1 = remainigTime.indexOf("天");
        int index2 = remainigTime.indexOf("时");
        int index3 = remainigTime.indexOf("分");
        int index4 = remainigTime.indexOf("秒");
        SpannableString span = new SpannableString(remainigTime);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")), 0, index1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan tipSpan1 = new ForegroundColorSpan(Color.parseColor("#999999"));
        span.setSpan(tipSpan1, index1, index1 + 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")), index1 + 1, index2, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan tipSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        span.setSpan(tipSpan2, index2, index2 + 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")), index2 + 1, index3, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan tipSpan3 = new ForegroundColorSpan(Color.parseColor("#999999"));
        span.setSpan(tipSpan3, index3, index3 + 1, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#31C4B6")), index3 + 1, index4, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }
}
