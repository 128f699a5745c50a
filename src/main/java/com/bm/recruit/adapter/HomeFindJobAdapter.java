/*
 * Supplies a RecyclerView, through HFAdapter, with job-listing rows inflated from
 * adapter_home_find_item_view, whose views are wired to the holder by ButterKnife. The row count
 * is a fixed 15 and does not depend on any data.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class HomeFindJobAdapter extends HFAdapter {

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private Context mContext;

    public HomeFindJobAdapter(Context context){
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_find_item_view, parent, false);
        HomeFindJobViewHolder holder = new HomeFindJobViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        // The cast always succeeds, because onCreateViewHolderHF only ever creates
        // HomeFindJobViewHolder instances.
        HomeFindJobViewHolder homeHolder = (HomeFindJobViewHolder) holder;

    }

    @Override
    public int getItemCountHF() {
        // A constant, so the list shows 15 rows regardless of any data.
        return 15;
    }

    public class HomeFindJobViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.mFilterContentView)
        TextView mFilterContentView;
        @Bind(R.id.img_company_contant)
        ImageView imgCompanyContant;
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

        public HomeFindJobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
