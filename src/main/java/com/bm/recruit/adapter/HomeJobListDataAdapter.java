/*
 * Fills each row of a job listing from an AdvResourcePubRecord: salary with a currency prefix,
 * area, title, a rounded thumbnail, and badges and up to four labels whose visibility depends on
 * string codes in the record. BGARecyclerViewAdapter supplies the fixed row layout and calls
 * fillData for each row. The visibility checks set both the shown and the hidden outcome, so a
 * recycled row does not keep a badge or label that was shown for an earlier record.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.haozhang.lib.SlantedTextView;

public class HomeJobListDataAdapter extends BGARecyclerViewAdapter<AdvResourcePubRecord> {
    public HomeJobListDataAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_home_adjob);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AdvResourcePubRecord model) {
        helper.setText(R.id.tv_job_salary, "¥ " + model.getTotalsalary());
        helper.setText(R.id.tv_job_address, model.getDecodeArea());

        helper.setText(R.id.tv_title, model.getTitle());
        // The default avatar serves both as the placeholder while loading and as the image on
        // failure; the thumbnail also goes through GlideRoundTransform with a value of 16.
        Glide.with(mContext).load(model.getThumbnailPath()).placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).transform(new GlideRoundTransform(mContext, 16)).centerCrop().into(helper.getImageView(R.id.img_job_avatar));
        // tv_hot shows 热 only for the exact urgency code "3"; null, empty or any other value hides
        // it.
        if (!TextUtils.isEmpty(model.getIsUrgency()) && model.getIsUrgency().equals("3")) {
            helper.setVisibility(R.id.tv_hot, View.VISIBLE);
            helper.setText(R.id.tv_hot, "热");
        } else {
            helper.setVisibility(R.id.tv_hot, View.GONE);
        }
        // Cooperation codes "1" or "5" show tv_back_money and write 认证 into tv_job_type; for other
        // codes the text of tv_job_type is left unchanged.
        if (!TextUtils.isEmpty(model.getCooperationType())
                && (model.getCooperationType().equals("1") || model.getCooperationType().equals("5"))) {
            SlantedTextView tv_job_type = (SlantedTextView) helper.getView(R.id.tv_job_type);
            helper.setVisibility(R.id.tv_back_money, View.VISIBLE);
            tv_job_type.setText("认证");
        } else {
            helper.setVisibility(R.id.tv_back_money, View.GONE);
        }
        // Runs after the cooperation check and sets tv_back_money again in both branches, so this
        // check alone decides whether it ends up visible. It needs IsValidPeriod "1" together with
        // isHasFee() true, and it writes 返 into tv_hot, replacing 热 when both apply.
        if (!TextUtils.isEmpty(model.getIsValidPeriod()) && model.getIsValidPeriod().equals("1") && model.isHasFee()) {
            helper.setVisibility(R.id.tv_back_money, View.VISIBLE);
            helper.setText(R.id.tv_hot, "返");
        } else {
            helper.setVisibility(R.id.tv_back_money, View.GONE);
        }
        String text = model.getJobLabel();
        if (!TextUtils.isEmpty(text)) {
            // Spaces are removed before splitting on commas; for example "a, b,c" becomes "a,b,c"
            // and yields three labels, which fill tv_desc0 to tv_desc2 and hide tv_desc3.
            String[] strings = text.replaceAll(" ", "").split(",");
            if (strings != null && strings.length > 0) {
                if (strings.length == 0) {
                    helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                } else if (strings.length == 1) {
                    helper.setText(R.id.tv_desc0, strings[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                } else if (strings.length == 2) {
                    helper.setText(R.id.tv_desc0, strings[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, strings[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                } else if (strings.length == 3) {
                    helper.setText(R.id.tv_desc0, strings[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, strings[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setText(R.id.tv_desc2, strings[2]);
                    helper.setVisibility(R.id.tv_desc2, View.VISIBLE);
                    helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
                } else if (strings.length >= 4) {
                    helper.setText(R.id.tv_desc0, strings[0]);
                    helper.setVisibility(R.id.tv_desc0, View.VISIBLE);
                    helper.setText(R.id.tv_desc1, strings[1]);
                    helper.setVisibility(R.id.tv_desc1, View.VISIBLE);
                    helper.setText(R.id.tv_desc2, strings[2]);
                    helper.setVisibility(R.id.tv_desc2, View.VISIBLE);
                    helper.setText(R.id.tv_desc3, strings[3]);
                    helper.setVisibility(R.id.tv_desc3, View.VISIBLE);
                }
            } else {
                helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
                helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
            }
        } else {
            // With no label text, all four label views turn INVISIBLE.
            helper.setVisibility(R.id.tv_desc0, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc1, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc2, View.INVISIBLE);
            helper.setVisibility(R.id.tv_desc3, View.INVISIBLE);
        }
    }

}
