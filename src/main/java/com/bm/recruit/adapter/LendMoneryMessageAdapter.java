/*
 * Supplies fifteen rows of the in-job lending message layout to a RecyclerView. The count is
 * fixed, and binding leaves each row as the layout defines it. The holder's views are filled
 * through ButterKnife when each holder is created.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class LendMoneryMessageAdapter extends HFAdapter {
    private Context mContext;

    public LendMoneryMessageAdapter(Context context) {
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_lendmonery_injob_message_itemview,parent,false);
        LendMoneryMessageViewHolder viewHolder=new LendMoneryMessageViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCountHF() {
        return 15;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The annotated fields are package-private, which the matching ViewBinder in this package
     * needs in order to write them directly.
     */
    public static class LendMoneryMessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.img_content)
        ImageView imgContent;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.view_lin)
        View viewLin;
        @Bind(R.id.tv_look)
        TextView tvLook;
        @Bind(R.id.rl_look_detail)
        RelativeLayout rlLookDetail;

        public LendMoneryMessageViewHolder(View itemView) {
            super(itemView);
            // Resolves every @Bind field from itemView during construction, so the fields are
            // ready as soon as the holder exists.
            ButterKnife.bind(this,itemView);
        }
    }

}
