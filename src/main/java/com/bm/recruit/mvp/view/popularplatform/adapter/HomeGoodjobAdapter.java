/*
 * Binds JobDataModel.JobModel items to item_good_job_forth rows: hot and 满天薪 markers, an hourly or
 * monthly salary range, an optional reward, a location·time line, up to three labels, the title,
 * the company name and the logo. The constructor captures the context and reads the SUBSIDYCITIES
 * string list through AbSharedUtil. Every branch sets both visibility and text, because row views
 * are recycled.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.util.AbSharedUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeGoodjobAdapter extends BGARecyclerViewAdapter<JobDataModel.JobModel> {
    private Context context;
    private ArrayList<String> mSubsidyCities;
    public HomeGoodjobAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_good_job_forth);
        context = recyclerView.getContext();
        mSubsidyCities = AbSharedUtil.getStringList(recyclerView.getContext(), "SUBSIDYCITIES");
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final JobDataModel.JobModel model) {
        boolean isHot = TextUtils.equals(model.getIsHot(), "1");
        if (isHot) {
            helper.getView(R.id.img_hot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.img_hot).setVisibility(View.GONE);
        }
        // slanted_tv_hot is hidden in both branches. Only img_fullday depends on whether the title
        // contains 满天薪.
        if (!TextUtils.isEmpty(model.getTitle()) && model.getTitle().contains("满天薪")) {
            helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
            helper.getView(R.id.img_fullday).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.slanted_tv_hot).setVisibility(View.GONE);
            helper.getView(R.id.img_fullday).setVisibility(View.GONE);
        }

        // Work type "5" uses the hourly range in 元/小时, and every other type uses the monthly range
        // in 元/月. Both ends must be non-empty: from 20 and to 30 shows "20-30" with 元/小时, and
        // otherwise the salary and the unit are hidden.
        if (TextUtils.equals(model.getWorkType(), "5")) {
            if (!TextUtils.isEmpty(model.getHourSalaryFrom()) && !TextUtils.isEmpty(model.getHourSalaryTo())) {
                helper.setText(R.id.tv_money, model.getHourSalaryFrom() + "-" + model.getHourSalaryTo());
                helper.setText(R.id.unit_money, "元/小时");
                helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_money).setVisibility(View.GONE);
                helper.getView(R.id.unit_money).setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(model.getMonthSalaryFrom()) && !TextUtils.isEmpty(model.getMonthSalaryTo())) {
                helper.setText(R.id.tv_money, model.getMonthSalaryFrom() + "-" + model.getMonthSalaryTo());
                helper.setText(R.id.unit_money, "元/月");
                helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                helper.getView(R.id.unit_money).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_money).setVisibility(View.GONE);
                helper.getView(R.id.unit_money).setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(model.getRewardPrice())) {
            // INVISIBLE rather than GONE keeps the reward slot's space, so the row layout does not
            // shift.
            helper.getView(R.id.fl_reward).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.fl_reward).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_reward, model.getRewardPrice() + "元");
        }
        // The location uses the county, falls back to the city, and then appends the time after a
        // middle dot. County 朝阳 and time 今天 give "朝阳·今天", but with no county and no city the text
        // starts with "·".
        String time = "";
        if (TextUtils.isEmpty(model.getCountyText())) {
            if (!TextUtils.isEmpty(model.getCityText())) {
                time += model.getCityText();
            }
        } else {
            time += model.getCountyText();
        }
        if (!TextUtils.isEmpty(model.getTimeString())) {
            time = time + "·" + model.getTimeString();
        }
        helper.setText(R.id.tv_focus, time);
        if (TextUtils.isEmpty(model.getJobLabel())) {
            helper.getView(R.id.ll_tag_layout).setVisibility(View.GONE);
            helper.getView(R.id.tv_label01).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.ll_tag_layout).setVisibility(View.VISIBLE);
            // Comma-separated labels fill the three slots in order, and any labels beyond three
            // are dropped. For example, "包吃,包住" shows two labels and hides the third. Unused slots
            // go INVISIBLE and their text is cleared for recycled rows.
            if (model.getJobLabel().contains(",")) {
                String[] strings = model.getJobLabel().split(",");
                helper.getView(R.id.tv_label01).setVisibility(strings.length>=1 ? View.VISIBLE : View.INVISIBLE);
                helper.setText(R.id.tv_label01, strings.length>=1 ? strings[0] : "");
                helper.getView(R.id.tv_label02).setVisibility(strings.length>=2 ? View.VISIBLE : View.INVISIBLE);
                helper.setText(R.id.tv_label02, strings.length>=2 ? strings[1] : "");
                helper.getView(R.id.tv_label03).setVisibility(strings.length>=3 ? View.VISIBLE : View.INVISIBLE);
                helper.setText(R.id.tv_label03, strings.length>=3 ? strings[2] : "");
            } else {
                helper.getView(R.id.tv_label01).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_label01, model.getJobLabel());
                helper.getView(R.id.tv_label02).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_label03).setVisibility(View.INVISIBLE);
            }
        }
        // When both the tag row and the salary are GONE, the tag row is made INVISIBLE instead, so
        // the line keeps its height and does not collapse.
        if (helper.getView(R.id.ll_tag_layout).getVisibility() == View.GONE && helper.getView(R.id.tv_money).getVisibility() == View.GONE) {
            helper.getView(R.id.ll_tag_layout).setVisibility(View.INVISIBLE);
        }
        // The job title goes into tv_company_name, and the company name goes into
        // tv_company_name_detail, which is left blank when empty.
        helper.setText(R.id.tv_company_name, model.getTitle());
        if (TextUtils.isEmpty(model.getCompanyName())) {
            helper.setText(R.id.tv_company_name_detail, "");
        } else {
            helper.setText(R.id.tv_company_name_detail, model.getCompanyName());
        }
        // The same placeholder covers both loading and failure. dontAnimate stops Glide's fade
        // when recycled rows swap images.
        Glide.with(context).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).dontAnimate().into(helper.getImageView(R.id.img_logo));

    }
}
