/*
 * Shows message rows through the HFAdapter base. It reports a fixed fifteen rows, inflates the
 * same message layout for each one and binds no data, so every row shows the layout as inflated.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

/**
 * 消息
 */
public class ForjobMessageAdapter extends HFAdapter {

    private Context mContext;

    public ForjobMessageAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_lendmonery_injob_message_itemview, parent, false);
        return new ForjobMessageViewHolder(view);
    }

    @Override

    public int getItemCountHF() {
        // The count does not depend on any data held by the adapter.
        return 15;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Holds only the row view and looks up none of its children, since nothing is bound.
     */
    public class ForjobMessageViewHolder extends RecyclerView.ViewHolder {

        public ForjobMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
