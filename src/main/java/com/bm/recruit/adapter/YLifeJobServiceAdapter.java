/*
 * Shows AdvResourcePubRecord entries as a thumbnail and a title per row, and opens
 * CircledoingActivity with the record's link and title when the row's lin_job layout is tapped.
 * onCreateViewHolderHF inflates the row from the parent's context, and ButterKnife binds its three
 * views. onBindViewHolderHF loads the thumbnail with Glide and sets the click handler. addAdList
 * replaces the whole data set in place and redraws, so the list given to the constructor is
 * cleared and refilled.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 招聘服务
 */
public class YLifeJobServiceAdapter extends HFAdapter{

    private List<AdvResourcePubRecord> mList;
    private Context mContext;
    public YLifeJobServiceAdapter(Context mContext, List<AdvResourcePubRecord> mList){
        this.mList = mList;
        this.mContext = mContext;
    }

    //返回一个用于绘制我们所需的视图对象的容器
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ylif_jobservice,parent,false);
        return new ViewHolder(view);
    }

    //将viewholder绑定到数据上，通过position对正确的view holder进行填充
    //这里通过传递数据给viewholder对其进行填充
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder mViewHolder = (ViewHolder) holder;
        // getResource is read for the image, the title and the click, so a record without a
        // resource throws at bind time.
        final AdvResourcePubRecord mAdvResourcePubRecord = mList.get(position);
        Glide.with(mContext)
                .load(mAdvResourcePubRecord.getResource().getThumbImageUrl())
                .error(R.mipmap.icon_default_life)
                .into(mViewHolder.mImgContent);
        mViewHolder.mTvContent.setText(mAdvResourcePubRecord.getResource().getTitle());
        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so a recycled row always opens its current record.
        mViewHolder.mLinJob.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to VdsAgent before the page is opened.
                VdsAgent.onClick(this, view);
                CircledoingActivity.newIntance(mContext,mAdvResourcePubRecord.getResource().getLinkUrl(),mAdvResourcePubRecord.getResource().getTitle(),"getad");
            }
        });
    }


    public void addAdList(List<AdvResourcePubRecord> mAdList){
        // Clearing first makes this a full replacement, so an empty mAdList leaves the adapter
        // with no rows.
        this.mList.clear();
        this.mList.addAll(mAdList);
        notifyDataSetChanged();
    }

    //返回适配器的item条目个数
    @Override
    public int getItemCountHF() {
        return  mList.size();
    }


    //返回viewholder 绑定view 的方法
    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.img_content)
        ImageView mImgContent;
        @Bind(R.id.tv_title)
        TextView mTvContent;
        @Bind(R.id.lin_job)
        LinearLayout mLinJob;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
