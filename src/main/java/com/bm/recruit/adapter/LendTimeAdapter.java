/*
 * Shows loan products as borrowing-period cells in a RecyclerView, and marks the chosen cell with
 * a different background. `addProduct` replaces the whole list. `setPosition` stores the chosen
 * index. Both redraw every cell. `onBindViewHolderHF` then picks the background from that index
 * and from each product's own `isSelect` flag.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BankLoanProduct;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.Res;

import java.util.ArrayList;
import java.util.List;

public class LendTimeAdapter extends HFAdapter {
    /**
     * Defaults to 0, so the first cell is highlighted until `setPosition` is called.
     */
    private int selectPosition;
    private Context mContext;
    private List<BankLoanProduct> mList = new ArrayList<>();

    public LendTimeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lend_time, parent, false);
        return new LendTimeViewHolder(view);

    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        LendTimeViewHolder lendViewHolder = (LendTimeViewHolder) holder;
        // The item is read by the holder's layout position, while the highlight check below
        // compares against the `position` argument.
        BankLoanProduct loanProduct = mList.get(lendViewHolder.getLayoutPosition());
        // The extra label appears only for products whose cycle is exactly "1".
        if (loanProduct.getBorrowCycle().equals("1")) {
            lendViewHolder.mTvIsShow.setVisibility(View.VISIBLE);
        } else {
            lendViewHolder.mTvIsShow.setVisibility(View.GONE);
        }

        // A cycle of "3" is shown as "3个月".
        lendViewHolder.mTvLendTime.setText(loanProduct.getBorrowCycle() + "个月");
        // A cell is gray only when it is not the stored index and its product is not flagged. For
        // example, with `selectPosition` 0 and a flagged product at position 2, both cells 0 and 2
        // are highlighted.
        if (selectPosition != position && !loanProduct.isSelect()) {
            lendViewHolder.mLinLendTime.setBackground(Res.getDrawable(R.drawable.loan_moneygray_time));
        } else {
            lendViewHolder.mLinLendTime.setBackground(Res.getDrawable(R.drawable.loan_money_time));
        }

    }

    public void setPosition(int position) {
        selectPosition = position;
        // A full refresh is used so the previously highlighted cell is repainted gray.
        notifyDataSetChanged();
    }

    public void addProduct(List<BankLoanProduct> bankLoanProduct) {
        // Clearing first makes each call replace the list rather than append to it.
        mList.clear();
        mList.addAll(bankLoanProduct);
        notifyDataSetChanged();
    }

    public List<BankLoanProduct> getData() {
        // Returns the live backing list, so changes made by the caller show up on the next bind.
        return mList;
    }


    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    public class LendTimeViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvLendTime;
        public LinearLayout mLinLendTime;
        public TextView mTvIsShow;

        public LendTimeViewHolder(View view) {
            super(view);
            mLinLendTime = (LinearLayout) view.findViewById(R.id.lin_lend_one_month);
            mTvLendTime = (TextView) view.findViewById(R.id.tv_times);
            mTvIsShow = (TextView) view.findViewById(R.id.tv_is_show);
        }
    }
}
