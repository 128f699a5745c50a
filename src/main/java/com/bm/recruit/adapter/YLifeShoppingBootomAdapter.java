/*
 * Shows a list of AdvResourcePubRecord entries as cards, each with the title, subtitle and
 * thumbnail of the record's resource. Tapping a card opens YLLifeActivity with that resource's
 * link, title and label. Rows are inflated in onCreateViewHolderHF, filled in onBindViewHolderHF,
 * and counted from the list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.YLLifeActivity;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class YLifeShoppingBootomAdapter extends HFAdapter {
    private Context mContext;
    private List<AdvResourcePubRecord> mList;

    /**
     * The list is kept as given, not copied, so later edits by the caller show up after the
     * RecyclerView is told to redraw.
     */
    public YLifeShoppingBootomAdapter(Context context, List<AdvResourcePubRecord> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params, and
        // leaves adding the view to RecyclerView itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ylife_bootmo_view, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every record needs a non-null resource, since getResource() is called for the title,
        // subtitle, image and click target.
        viewHolder.mTvTitle.setText(mList.get(position).getResource().getTitle());
        viewHolder.mTvContent.setText(mList.get(position).getResource().getSubtitle());
        // centerCrop fills the image view and crops the overflow; if loading fails,
        // icon_default_life is shown instead.
        Glide.with(mContext).load(mList.get(position).getResource().getThumbImageUrl())
                .centerCrop().error(R.mipmap.icon_default_life).into(viewHolder.mImgJobAvatar);
        // Each bind sets a fresh listener, replacing the one from the holder's previous row. The
        // record is read from mList at the captured position when tapped, not when bound.
        viewHolder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the tap to the GrowingIO SDK before the activity is opened.
                VdsAgent.onClick(this, v);
                YLLifeActivity
                        .newInstance(mContext, mList.get(position).getResource().getLinkUrl(),
                                mList.get(position).getResource().getTitle(),mList.get(position).getResource().getLabel1());
            }
        });
        Log.d("userLog==","index==1");


    }

    @Override
    public int getItemCountHF() {
        // An empty list shows no cards.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private so the ViewHolder$$ViewBinder class can assign them.
         */
        @Bind(R.id.img_job_avatar)
        ImageView mImgJobAvatar; //广告图片
        @Bind(R.id.tv_title)
        TextView mTvTitle;  // 标题
        @Bind(R.id.tv_content)
        TextView mTvContent;// 副标题
        @Bind(R.id.lin_parent)
        LinearLayout mLinearLayout;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds the matching ViewBinder for this class and fills all four @Bind
            // fields from view.
            ButterKnife.bind(this, view);

        }


    }


}
