/*
 * Shows a fixed three rows from adapter_today_face, each holding its own vertical RecyclerView.
 * Every bind builds a new TodayFaceItemAdapter and layout manager for that row's inner list. No
 * data is passed to either adapter, so what the rows show comes from their layouts.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class TodayFaceAdapter extends HFAdapter {
    private LayoutInflater  mInflater;
    private Context mContex;
    public TodayFaceAdapter(Context context){
        this.mContex=context;
        mInflater=LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View view=mInflater.inflate(R.layout.adapter_today_face,viewGroup,false);
        return new TodayfaceViewHolde(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        TodayfaceViewHolde holde= (TodayfaceViewHolde) holder;
        // A fresh inner adapter and layout manager are made on each bind, replacing those left on
        // a reused row.
        TodayFaceItemAdapter todayFaceItemAdapter=new TodayFaceItemAdapter(mContex);
        LinearLayoutManager layout =new LinearLayoutManager(mContex,LinearLayoutManager.VERTICAL,false);
        holde.mRecFaceData.setLayoutManager(layout);
        holde.mRecFaceData.setAdapter(todayFaceItemAdapter);
    }

    @Override
    public int getItemCountHF() {
        // Three rows whatever the data.
        return 3;
    }
    private class TodayfaceViewHolde extends RecyclerView.ViewHolder{
        public TextView mFaceToFace;
        public TextView mTvAddress;
        public TextView mTvTime;
        public TextView mTvfaceCount;
        public RecyclerView mRecFaceData;
        public TodayfaceViewHolde(View v) {
            super(v);
            // The views are looked up once per holder and kept while the row is recycled.
            mTvAddress= (TextView) v.findViewById(R.id.tv_address);
            mTvfaceCount= (TextView) v.findViewById(R.id.tv_face_count);
            mTvTime= (TextView) v.findViewById(R.id.tv_time);
            mRecFaceData= (RecyclerView) v.findViewById(R.id.rec_face_data);

        }
    }
}
