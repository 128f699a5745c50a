/*
 * Shows a fixed set of 15 rows from the adapter_cityselect_job layout inside an HFAdapter. Binding
 * fills in nothing, so every row shows the layout's own content.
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
 * 城市选择
 *
 */

public class CitySelectJobAdapter extends HFAdapter {

    private Context mContext;

    public CitySelectJobAdapter(Context context){
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it twice.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_cityselect_job,parent,false);
        CitySelectJobViewHolder holder = new CitySelectJobViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCountHF() {
        // Fixed at 15 rows, since no data source backs this adapter.
        return 15;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds the row's city TextView.
     */
    class CitySelectJobViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvCity;
        public CitySelectJobViewHolder (View view){
            super(view);
            mTvCity = (TextView) view.findViewById(R.id.tv_city);
        }
    }
}
