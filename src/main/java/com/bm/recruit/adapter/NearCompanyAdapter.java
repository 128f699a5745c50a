/*
 * Shows a list of companies in a RecyclerView, one row per EnterpriseItem from a list shared with
 * the caller. onCreateViewHolderHF inflates a row, whose holder gets its views through
 * ButterKnife. onBindViewHolderHF reads the item at the holder's position and sets the image,
 * texts, rating, tags, one advert line and up to two job lines. Rows are recycled, so each
 * visibility is set in both branches and no state carries over from the previous item.
 * notifyDataChanged replaces or appends items and redraws, and tapping a row opens the company's
 * home page.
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

import java.util.List;

public class NearCompanyAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {

    /**
     * The context loads images, builds the company URL and starts the activity on a click.
     */
    private Context mContext;
    /**
     * The very list passed in is stored and later cleared and appended in place, so the caller
     * sees the same changes.
     */
    private List<EnterpriseItem> mEnterpriseItems;

    public NearCompanyAdapter(Context mContext, List<EnterpriseItem> mEnterpriseItems) {
        this.mContext = mContext;
        this.mEnterpriseItems = mEnterpriseItems;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_find_item_view, parent, false);
        return new NearCompanyViewHolder(view);
    }


    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final NearCompanyViewHolder nearCompanyHolder = (NearCompanyViewHolder) holder;
        // The item comes from the holder's layout position, not from the position argument.
        final EnterpriseItem mEnterpriseItem = mEnterpriseItems.get(nearCompanyHolder.getLayoutPosition());
        // INVISIBLE hides the row's content but keeps its space in the list, unlike GONE.
        if (mEnterpriseItem.isShow()) {
            nearCompanyHolder.mLinParent.setVisibility(View.INVISIBLE);
        } else {
            nearCompanyHolder.mLinParent.setVisibility(View.VISIBLE);
        }
        // If the cover image fails to load, the default company icon is shown instead.
        Glide.with(mContext)
                .load(mEnterpriseItem.getConverImagePath())
                .error(R.mipmap.icon_company_default)
                .into(nearCompanyHolder.imgCompanyContant);
        // Nature and labels are joined with a separator only when both are non-empty. For example,
        // "Private" and "IT" give "Private | IT", while "Private" and "" give "Private".
        String info = null;
        if (!TextUtils.isEmpty(mEnterpriseItem.getEnterpriseNature()) && !TextUtils.isEmpty(mEnterpriseItem.getLabels())) {
            info = mEnterpriseItem.getEnterpriseNature() + " | " + mEnterpriseItem.getLabels();
        } else {
            info = mEnterpriseItem.getEnterpriseNature() + mEnterpriseItem.getLabels();
        }
        nearCompanyHolder.mTvAddress.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mEnterpriseItem.getDistance())) {
            nearCompanyHolder.mTvAddress.setVisibility(View.VISIBLE);
            nearCompanyHolder.mTvAddress.setText(mEnterpriseItem.getDistance());
        } else {
            nearCompanyHolder.mTvAddress.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row always opens the company it
        // currently shows. CommonUtil.isFastDoubleClick drops a tap that follows too soon after
        // the last one.
        nearCompanyHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    String url = StringUtils.getCompanyHomeUrl(mContext, "", ParamUtils.getBranchId(), mEnterpriseItem.getId());
                    CircledoingActivity.newIntance(mContext, url, Res.getString(R.string.company_home), Res.getString(R.string.company_home),
                            mEnterpriseItem.getId(), "CompanyCode");
                }
            }
        });
        nearCompanyHolder.tvPrd.setText(info);
        if (!TextUtils.isEmpty(mEnterpriseItem.getComixEvaluation())) {
            // The evaluation text must parse as a float; text such as "4.5" gives four and a half
            // stars. Non-numeric text throws NumberFormatException. An empty value falls back to
            // 3.5.
            nearCompanyHolder.rbPj.setRating(Float.parseFloat(mEnterpriseItem.getComixEvaluation()));
        } else {
            nearCompanyHolder.rbPj.setRating(3.5f);
        }
        // Only the exact string "1" shows the hiring tag; any other value hides it.
        if (mEnterpriseItem.getIsRecruit().equals("1")) {
            nearCompanyHolder.tvJob.setVisibility(View.VISIBLE);
        } else {
            nearCompanyHolder.tvJob.setVisibility(View.GONE);
        }
        // The same "1" rule decides the loan tag.
        if (mEnterpriseItem.getIsLoan().equals("1")) {
            nearCompanyHolder.tvLoan.setVisibility(View.VISIBLE);
        } else {
            nearCompanyHolder.tvLoan.setVisibility(View.GONE);
        }
        nearCompanyHolder.tvCompanyName.setText(mEnterpriseItem.getAbbreviation());
        // The job/advert area shows when there is an advert subtitle or at least one job
        if (mEnterpriseItem.getAdv1() != null && (mEnterpriseItem.getAdv1() == null || !TextUtils.isEmpty(mEnterpriseItem.getAdv1().getSubTitle()))) {
            nearCompanyHolder.linViewParent.setVisibility(View.VISIBLE);
        } else {
            // Reached when there is no advert subtitle. The area then hides for a null or empty
            // job list and shows when at least one job exists.
            if (mEnterpriseItem.getJobList() == null) {
                nearCompanyHolder.linViewParent.setVisibility(View.GONE);
            } else if (mEnterpriseItem.getJobList() != null && mEnterpriseItem.getJobList().isEmpty()) {
                nearCompanyHolder.linViewParent.setVisibility(View.GONE);
            } else {
                nearCompanyHolder.linViewParent.setVisibility(View.VISIBLE);
            }
        }
        nearCompanyHolder.tvCityName.setText(mEnterpriseItem.getDistrictName());
        // The advert line needs both a non-null advert and a non-empty subtitle. The subtitle goes
        // in tvOneItem and the title in tvOne.
        if (mEnterpriseItem.getAdv1() != null && !TextUtils.isEmpty(mEnterpriseItem.getAdv1().getSubTitle())) {
            nearCompanyHolder.linoneMart.setVisibility(View.VISIBLE);
            nearCompanyHolder.tvOneItem.setText(mEnterpriseItem.getAdv1().getSubTitle());
            nearCompanyHolder.tvOne.setText(mEnterpriseItem.getAdv1().getTitle());
        } else {
            nearCompanyHolder.linoneMart.setVisibility(View.GONE);
        }

        // Only the first two jobs are drawn; with three or more, the rest are not shown.
        if (mEnterpriseItem.getJobList() == null || mEnterpriseItem.getJobList().isEmpty()) {
            nearCompanyHolder.linTwoMart.setVisibility(View.GONE);
            nearCompanyHolder.linThreeMart.setVisibility(View.GONE);
        } else if (mEnterpriseItem.getJobList() != null) {
            // Each job line is the title and the total salary joined by a space. For jobs [A,
            // 5000] and [B, 6000], tvTwo gets "A 5000" and tvThree gets "B 6000". With one job,
            // the second line is hidden.
            if (mEnterpriseItem.getJobList().size() == 1) {
                nearCompanyHolder.linTwoMart.setVisibility(View.VISIBLE);
                nearCompanyHolder.linThreeMart.setVisibility(View.GONE);
                nearCompanyHolder.tvTwo.setText(mEnterpriseItem.getJobList().get(0).getTitle() + " " + mEnterpriseItem.getJobList().get(0).getTotalsalary());
            } else if (mEnterpriseItem.getJobList().size() >= 2) {
                nearCompanyHolder.linTwoMart.setVisibility(View.VISIBLE);
                nearCompanyHolder.linThreeMart.setVisibility(View.VISIBLE);
                nearCompanyHolder.tvTwo.setText(mEnterpriseItem.getJobList().get(0).getTitle() + " " + mEnterpriseItem.getJobList().get(0).getTotalsalary());
                nearCompanyHolder.tvThree.setText(mEnterpriseItem.getJobList().get(1).getTitle() + " " + mEnterpriseItem.getJobList().get(1).getTotalsalary());
            }
        }
        // A kickback tag shows only when the value is "1".
        if (mEnterpriseItem.getHasKickback().equals("1")) {
            nearCompanyHolder.tvBack.setVisibility(View.VISIBLE);
        } else {
            nearCompanyHolder.tvBack.setVisibility(View.GONE);
        }
    }


    /**
     * The count comes straight from the shared list.
     */
    @Override
    public int getItemCountHF() {
        return mEnterpriseItems.size();
    }

    /**
     * A pull refresh replaces the data and otherwise the new page is appended. With 10 items and 5
     * new ones, a refresh leaves 5, while a load adds up to 15. Either way every row is redrawn.
     */
    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isPullRefresh) {
        if (isPullRefresh) {
            mEnterpriseItems.clear();
        }
        mEnterpriseItems.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<EnterpriseItem> getData() {
        // Returns the live list, not a copy, so edits to it change what the adapter shows.
        return mEnterpriseItems;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItems.isEmpty();
    }


    /**
     * The fields are package-visible, not private, because the binder in this package writes them
     * directly. ButterKnife.bind in the constructor fills them all before any bind call reads
     * them.
     */
    public class NearCompanyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.lin_parent)
        LinearLayout mLinParent;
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

        @Bind(R.id.tv_address)
        TextView mTvAddress;

        public NearCompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
