/*
 * Fills a popup's RecyclerView with category entries. Each entry pairs a title from the pop_find
 * string array with the icon at the same index in a fixed list. The row count is the length of the
 * title array, so the icon list needs at least that many entries. Tapping any row only dismisses
 * the popup through the shared PopupWindowHelper.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PopFindAdapter extends HFAdapter {

    private Context context;
    private String[] classification;
    /**
     * Nine icons in display order, where icon i goes with title i.
     */
    private int[] classificationi = new int[]{R.mipmap.icon_featured_topics, R.mipmap.icon_near, R.mipmap.icon_fellow
            ,R.mipmap.icon_wiob,R.mipmap.icon_job,R.mipmap.icon_friend,R.mipmap.icon_emotion,R.mipmap.icon_life
            ,R.mipmap.icon_entertainment};
    private PopupWindowHelper popupWindowHelper;


    public PopFindAdapter(Context context,PopupWindowHelper popupWindowHelper) {
        this.context=context;
        this.popupWindowHelper=popupWindowHelper;
        // Titles are read once here, so the row count stays fixed for the adapter's life.
        classification=context.getResources().getStringArray(R.array.pop_find);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_popfind,parent,false);
        return new PopFindViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        PopFindViewHolder viewHolder= (PopFindViewHolder)holder;
        // The title and the icon both index by the holder's layout position, so the two always
        // stay paired within a row.
        String title=classification[viewHolder.getLayoutPosition()];
        viewHolder.tv_title.setText(title);
        // Glide loads the drawable resource center-cropped and shows the default avatar if loading
        // fails.
        Glide.with(context)
                .load(classificationi[viewHolder.getLayoutPosition()])
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(viewHolder.img_content);
        viewHolder.lin_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // No category-specific action runs; every row simply closes the popup.
                popupWindowHelper.dismiss();
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return classification.length;
    }

    public class PopFindViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_content;
        public TextView tv_title;
        public LinearLayout lin_parent;

        public PopFindViewHolder(View itemView) {
            super(itemView);
            // These views are looked up by id directly instead of through ButterKnife binding.
            img_content= (ImageView) itemView.findViewById(R.id.img_content);
            tv_title= (TextView) itemView.findViewById(R.id.tv_title);
            lin_parent= (LinearLayout) itemView.findViewById(R.id.lin_parent);
        }
    }
}
