/*
 * Shows a list of hiring companies in a RecyclerView, one card per EnterpriseItem, on top of
 * HFAdapter's header and footer handling. Data enters only through notifyDataChanged, which
 * replaces or appends to the one list that all the other methods read. onCreateViewHolderHF
 * inflates a card and lets AlljobViewHolder bind its views, then onBindViewHolderHF fills the card
 * from the item at that position. Rows on the card are hidden or shown based on whether the item
 * has an ad subtitle, a job list and the "1" flags. A tap on a card opens the company home page in
 * CircledoingActivity.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘公司 列表
 */
public class AlljobListAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem
        >> {

    /**
     * Used both to inflate item layouts and as the Glide and activity-launch context.
     */
    private Context mContext;

    /**
     * Created once in the constructor and never reassigned, so the list returned by getData stays
     * the live backing list.
     */
    private List<EnterpriseItem> mEnterpriseItemList;

    public AlljobListAdapter(Context mContext) {
        this.mContext = mContext;
        mEnterpriseItemList = new ArrayList<EnterpriseItem>();
    }


    /**
     * With isSetdata true the new page replaces the current contents; with false it is appended,
     * e.g. 10 items plus a second call with 5 gives 15 rows.
     */
    @Override
    public void notifyDataChanged(List<EnterpriseItem> enterpriseItemList, boolean isSetdata) {
        if (isSetdata) {
            mEnterpriseItemList.clear();
        }
        // The incoming list's elements are copied into the backing list; the caller's list object
        // itself is not kept.
        mEnterpriseItemList.addAll(enterpriseItemList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so callers that change it must call notifyDataSetChanged
     * themselves.
     */
    @Override
    public List<EnterpriseItem> getData() {
        return mEnterpriseItemList;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItemList.isEmpty();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item use the parent's layout params
        // while leaving the attach to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .adapter_home_find_item_view, parent, false);
        AlljobViewHolder viewHolder = new AlljobViewHolder(view);
        return viewHolder;
    }

    /**
     * position indexes the backing list directly.
     */
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final EnterpriseItem enterpriseItem = mEnterpriseItemList.get(position);
        AlljobViewHolder mHolder = (AlljobViewHolder) holder;
        // 设置图片
        Glide.with(mContext).load(enterpriseItem.getConverImagePath())
                .error(R.mipmap.icon_company_default)
                .into(mHolder.imgCompanyContant);
        // Builds the subtitle line: both nature and labels present gives "nature | labels"; when
        // either is empty they are joined directly with no separator.
        String str = "";
        if (!TextUtils.isEmpty(enterpriseItem.getEnterpriseNature()) && !TextUtils.isEmpty(enterpriseItem
                .getLabels())) {
            str = enterpriseItem.getEnterpriseNature() + " | " + enterpriseItem.getLabels();
        } else {
            str = enterpriseItem.getEnterpriseNature() + enterpriseItem.getLabels();
        }
        // A new listener is set on every bind and captures the final item, so a recycled card
        // always opens the company it currently shows.
        mHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the app handles it.
                VdsAgent.onClick(this, v);
                // Rapid repeat taps are ignored so one tap does not launch the page twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    // 进入公司信息
                    String commentDetailsUrl = StringUtils.getCompanyHomeUrl(mContext,
                            "", ParamUtils.getBranchId(), enterpriseItem.getId());
                    // The company id is passed both in the URL built above and as a separate
                    // argument alongside the "CompanyCode" tag.
                    CircledoingActivity.newIntance(mContext
                            , commentDetailsUrl
                            , Res.getString(R.string.company_home)
                            , Res.getString
                                    (R.string.company_home), enterpriseItem.getId(),
                            "CompanyCode");

                }
            }
        });
        mHolder.tvPrd.setText(str);
        // The rating comes as a string; an empty value shows 3.5 stars, and a value that is not a
        // number makes Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(enterpriseItem.getComixEvaluation()))
            mHolder.rbPj.setRating(Float.parseFloat(enterpriseItem.getComixEvaluation()));
        else
            mHolder.rbPj.setRating((float) 3.5);
        // 设置招聘标记
        if (enterpriseItem.getIsRecruit().equals("1")) {
            // Every flag sets visibility in both branches because holders are recycled, so a card
            // would otherwise keep the tag left by the previous company.
            mHolder.tvJob.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvJob.setVisibility(View.GONE);
        }
        // The loan tag follows the same rule: shown only when the flag is exactly "1".
        if (enterpriseItem.getIsLoan().equals("1")) {
            mHolder.tvLoan.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvLoan.setVisibility(View.GONE);
        }
        // 设置文本
        mHolder.tvCompanyName.setText(enterpriseItem.getAbbreviation());
        // 如果 内容全为空 则 隐藏
        if (( enterpriseItem.getAdv1() != null && !TextUtils.isEmpty(enterpriseItem.getAdv1().getSubTitle()) )  ) {
            // The content block is hidden only when there is no ad subtitle and the job list is
            // null or empty; an ad subtitle alone keeps it visible even with no jobs.
            mHolder.linViewParent.setVisibility(View.VISIBLE);
        } else if (enterpriseItem.getJobList() == null) {
            mHolder.linViewParent.setVisibility(View.GONE);
        } else if (enterpriseItem.getJobList() != null && enterpriseItem.getJobList().isEmpty()) {
            mHolder.linViewParent.setVisibility(View.GONE);
        } else {
            mHolder.linViewParent.setVisibility(View.VISIBLE);
        }
        // tvCityName shows the district name, not a city field.
        mHolder.tvCityName.setText(enterpriseItem.getDistrictName());

        // 设置广告文字
        if (( enterpriseItem.getAdv1() != null && !TextUtils.isEmpty(enterpriseItem.getAdv1().getSubTitle()) )  ) {
            // Uses the same ad-subtitle test as the block above, so the ad row is shown exactly
            // when the subtitle is not empty; the subtitle goes to tvOneItem and the title to
            // tvOne.
            mHolder.linoneMart.setVisibility(View.VISIBLE);
            mHolder.tvOneItem.setText(enterpriseItem.getAdv1().getSubTitle());
            mHolder.tvOne.setText(enterpriseItem.getAdv1().getTitle());
        } else {
            mHolder.linoneMart.setVisibility(View.GONE);
        }
        // 设置岗位
        if (enterpriseItem.getJobList() != null && !enterpriseItem.getJobList().isEmpty()) {
            // Only the first two jobs are shown. With two or more jobs both rows are filled from
            // the first two entries.
            if (enterpriseItem.getJobList().size() == 1) {
                // A single job fills the second row only and hides the third, e.g. one job
                // "Operator" with salary "5000" shows "Operator 5000".
                mHolder.linTwoMart.setVisibility(View.VISIBLE);
                mHolder.linThreeMart.setVisibility(View.GONE);
                mHolder.tvTwo.setText(enterpriseItem.getJobList().get(0).getTitle() + " " +
                        enterpriseItem.getJobList().get(0).getTotalsalary());
            } else {
                mHolder.linTwoMart.setVisibility(View.VISIBLE);
                mHolder.linThreeMart.setVisibility(View.VISIBLE);
                mHolder.tvTwo.setText(enterpriseItem.getJobList().get(0).getTitle() + " " +
                        enterpriseItem.getJobList().get(0).getTotalsalary());
                mHolder.tvThree.setText(enterpriseItem.getJobList().get(1).getTitle() + " " +
                        enterpriseItem.getJobList().get(1).getTotalsalary());
            }
        } else {
            // With no jobs both job rows are hidden, and the enclosing block is already hidden
            // unless an ad subtitle is present.
            mHolder.linTwoMart.setVisibility(View.GONE);
            mHolder.linThreeMart.setVisibility(View.GONE);
        }
        // 设置返佣金 是否有返佣金
        if (enterpriseItem.getHasKickback().equals("1")) {
            // The rebate tag is shown only when getHasKickback is exactly "1".
            mHolder.tvBack.setVisibility(View.VISIBLE);
        } else {
            mHolder.tvBack.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCountHF() {
        // Counts only company items; header and footer handling stays in HFAdapter.
        return mEnterpriseItemList.size();
    }

    public static class AlljobViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_company_contant)
        SelectableRoundedImageView imgCompanyContant;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.tv_prd)
        TextView tvPrd;
        @Bind(R.id.tv_one_item)
        TextView tvOneItem;
        @Bind(R.id.tv_one)
        TextView tvOne;
        @Bind(R.id.tv_two_item)
        TextView tvTwoItem;
        @Bind(R.id.tv_two)
        TextView tvTwo;
        @Bind(R.id.tv_three_item)
        TextView tvThreeItem;
        @Bind(R.id.tv_three)
        TextView tvThree;
        @Bind(R.id.tv_job)
        TextView tvJob;
        @Bind(R.id.tv_loan)
        TextView tvLoan;
        @Bind(R.id.lin_three_mart)
        LinearLayout linThreeMart;
        @Bind(R.id.lin_two_mart)
        LinearLayout linTwoMart;
        @Bind(R.id.lin_one_mart)
        LinearLayout linoneMart;
        @Bind(R.id.lin_view_parent)
        LinearLayout linViewParent;
        @Bind(R.id.rb_one_pj)
        RatingBar rbPj;
        @Bind(R.id.tv_cityname)
        TextView tvCityName;
        @Bind(R.id.tv_back)
        TextView tvBack;
        @Bind(R.id.lin_parent)
        LinearLayout mLinParent;
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        public AlljobViewHolder(View view) {
            super(view);
            // Must run in the constructor so every field is set before onBindViewHolderHF reads
            // it; a missing id fails here rather than during binding.
            ButterKnife.bind(this, view);
        }
    }


}
