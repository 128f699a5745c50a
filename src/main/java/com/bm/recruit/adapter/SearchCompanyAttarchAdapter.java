/*
 * Lists companies found by a keyword search, coloring the first occurrence of the keyword inside
 * each company name. Search results arrive through notifyDataChanged, which either replaces or
 * extends the internal list and shows a toast when a refresh returns nothing. Tapping a row builds
 * the company home page URL and opens it in CircledoingActivity. setmKeyWords must be called
 * before rows bind, because binding reads the keyword.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchCompanyAttarchAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {
    /**
     * Owned by the adapter and created empty, so the count is 0 until the first notifyDataChanged.
     */
    private List<EnterpriseItem> mEnterpriseItemList = new ArrayList<>();
    private String mKeyWords;
    private Context mContext;

    public void setmKeyWords(String mKeyWords) {
        this.mKeyWords = mKeyWords;
    }

    public SearchCompanyAttarchAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(mContext).inflate(R.layout.adapter_searchcompany_attarch, parent, false);
        return new SearchCompanyViewHolder(adapterView);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        SearchCompanyViewHolder companyHolder = (SearchCompanyViewHolder) holder;
        final EnterpriseItem enterpriseItem = mEnterpriseItemList.get(position);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(enterpriseItem.getEnterpriseName());
        // Example: name "Acme Ltd" with keyword "me" gives start 2 and end 4, coloring "me". If
        // the keyword is absent, start is -1 and setSpan throws, so the catch below shows the
        // plain name without highlight.
        int start = enterpriseItem.getEnterpriseName().indexOf(mKeyWords);
        int end = start + mKeyWords.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Res.getColor(R.color.bg_land));
        try {
            spannableStringBuilder.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            companyHolder.tvTitle.setMaxLines(100);
            companyHolder.tvTitle.setText(spannableStringBuilder);
        } catch (Exception e) {
            companyHolder.tvTitle.setMaxLines(100);
            companyHolder.tvTitle.setText(spannableStringBuilder);
        }
        companyHolder.tvTitle.setText(spannableStringBuilder);
        companyHolder.tvAddress.setText(enterpriseItem.getAddress());
        // Avatar and add button exist in the shared row layout but are hidden in this list.
        companyHolder.imgCompanyAvatar.setVisibility(View.GONE);
        companyHolder.tvAddAtarch.setVisibility(View.GONE);
        //跳转企业主页
        companyHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // URL combines the current branch id with this item's enterprise id; the item is
                // captured as final so each row opens its own company.
                String url = StringUtils.getCompanyHomeUrl(mContext, "", ParamUtils.getBranchId(), enterpriseItem.getId());
                CircledoingActivity.newIntance(mContext, url, Res.getString(R.string.company_home), Res.getString(R.string.company_home), enterpriseItem.getId(), "CompanyCode");
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return mEnterpriseItemList.size();
    }

    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isRefresh) {
        // A refresh clears old results first; only a refresh with zero items shows the no-result
        // toast, while a later empty page simply appends nothing.
        if (isRefresh) {
            mEnterpriseItemList.clear();
            if (data.size() == 0) {
                Toast toast = Toast.makeText(mContext, Res.getString(R.string.no_company_search), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        mEnterpriseItemList.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public List<EnterpriseItem> getData() {
        // Returns the live list, so changes by the caller show up in the adapter without a notify.
        return mEnterpriseItemList;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItemList.isEmpty();
    }

    public class SearchCompanyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.img_company_avatar)
        SelectableRoundedImageView imgCompanyAvatar;
        @Bind(R.id.tv_add_atarch)
        TextView tvAddAtarch;
        @Bind(R.id.rl_parent)
        RelativeLayout rlParent;

        public SearchCompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
