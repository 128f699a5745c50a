/*
 * Supplies a fixed thirteen rows from adapter_today_face_item for the inner list inside each
 * TodayFaceAdapter row. Binding sets nothing, so every row shows what its layout holds.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class TodayFaceItemAdapter extends HFAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    public TodayFaceItemAdapter(Context context){
        this.mContext=context;
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View view=mInflater.inflate(R.layout.adapter_today_face_item,viewGroup,false);
        return new TodayFaceItemViewHolder(view);
    }

    @Override
    public int getItemCountHF() {
        // A constant count; this adapter keeps no list.
        return 13;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

    }
    private class TodayFaceItemViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvCompanyTitle;
        public TextView mTvjobCount;
        public TextView mTvTtime;
        public ImageView mImgCompanyContent;
        /**
         * Looks up the four views once; no method here writes to them.
         */
        public TodayFaceItemViewHolder(View itemView) {
            super(itemView);
            mTvCompanyTitle= (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvjobCount= (TextView) itemView.findViewById(R.id.tv_job_content);
            mTvTtime= (TextView) itemView.findViewById(R.id.tv_time);
            mImgCompanyContent= (ImageView) itemView.findViewById(R.id.img_company_content);
        }
    }
}
