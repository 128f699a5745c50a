/*
 * Shows each string of a fixed array as one title row through the HFAdapter hooks, with the array
 * length as the item count. The array is held by reference and there is no setter, so the row
 * count stays at the length of the array given to the constructor.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

/**
 * 职位福利
 */
public class WelfareDetailAdapter extends HFAdapter {

    private String[] data;
    private Context context;

    public WelfareDetailAdapter(Context context, String[] data){
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_welfare_detail, parent,false);
        return new WelfareDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        WelfareDetailViewHolder viewHolder = (WelfareDetailViewHolder) holder;
        // Reads by the holder's layout position rather than the position argument passed in.
        String title = data[viewHolder.getLayoutPosition()];
        viewHolder.tv_title.setText(title);
    }

    @Override
    public int getItemCountHF() {
        // A null array would throw here, and an empty one gives zero rows.
        return data.length;
    }

    public class WelfareDetailViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_title;

        public WelfareDetailViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        }
    }

}
