/*
 * Shows system announcements as rows with a thumbnail and a title, read from the caller's list
 * with a one-row offset. Tapping a row whose item has a web URL passes that URL through
 * UserUtils.getWaparameter and opens CampaignActivity with the result, the title and the content,
 * while rows without a URL do nothing on tap. notifyDataChanged appends to or reloads the list in
 * place, and the view holder gets its views through ButterKnife annotations.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIstItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CampaignActivity;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SystemAnnouncementAdapters extends HFAdapter implements IDataAdapter<List<SystemAnnountLIstItem>> {


    private Context context;
    private List<SystemAnnountLIstItem> lIstItems;
    public SystemAnnouncementAdapters(Context context, List<SystemAnnountLIstItem> lIstItems){
        this.context=context;
        this.lIstItems=lIstItems;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View viewItem= LayoutInflater.from(context).inflate(R.layout.adapter_system_announts,parent,false);
        return new SystemAnnounViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        SystemAnnounViewHolder viewHolder= (SystemAnnounViewHolder) holder;
        // Subtracts one from the layout position, so layout position 1 shows item 0 and item n
        // sits at layout position n + 1.
        final SystemAnnountLIstItem systemAnnountLIstItem=lIstItems.get(viewHolder.getLayoutPosition()-1);
        // fitCenter scales the whole thumbnail into the view; a failed load shows the default
        // avatar.
        Glide.with(context).load(systemAnnountLIstItem.getThumbImage()).fitCenter().error(R.mipmap.icon_default_avatar).into(viewHolder.img_avatar);
        viewHolder.tv_content.setText(systemAnnountLIstItem.getTitle());
        viewHolder.lin_system_annount.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // TextUtils.isEmpty is true for both null and zero-length URLs, so such announcements
            // ignore taps.
            if(TextUtils.isEmpty(systemAnnountLIstItem.weburl)){
                return;
            }

            String waparameter=UserUtils.getWaparameter(context, systemAnnountLIstItem.weburl,false);
            CampaignActivity.newIntance(context,waparameter,systemAnnountLIstItem.getTitle(),systemAnnountLIstItem.getContent(),true);
            }
        });
    }


    @Override
    public int getItemCountHF() {
        return lIstItems.size();
    }



    @Override
    public void notifyDataChanged(List<SystemAnnountLIstItem> list, boolean isReload) {
        if (isReload) {
            lIstItems.clear();
        }
        lIstItems.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return lIstItems.isEmpty();
    }

    @Override
    public List<SystemAnnountLIstItem> getData() {
        return lIstItems;
    }

    public class SystemAnnounViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tv_content;

        @Bind(R.id.lin_system_annount)
        FrameLayout lin_system_annount;
        @Bind(R.id.img_avatar)
        ImageView img_avatar;
        public SystemAnnounViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
