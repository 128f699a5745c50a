/*
 * Lists redemption codes the user has received, and lets the caller refresh that list through
 * IDataAdapter. Each row shows the package name, the time the code was issued, the code and the
 * package image. Tapping the detail area opens GiftDetailActivity with that row's record. The
 * adapter works on the list passed in, so notifyDataChanged, getData, isEmpty and the count all
 * share that one list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.UseWelfarePackageCode;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.GiftDetailActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UseRedemptionCodeAdapter extends HFAdapter implements IDataAdapter<List<UseWelfarePackageCode>>{
    private Context context;
    private List<UseWelfarePackageCode>useWelfarePackageCodeList;
    public UseRedemptionCodeAdapter(Context context,List<UseWelfarePackageCode>useWelfarePackageCodeList){
     this.context=context;
        this.useWelfarePackageCodeList=useWelfarePackageCodeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_use_code,viewGroup,false);
        return new useCodeViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        useCodeViewHolder useCodeViewHolder= (useCodeViewHolder) holder;
        // Reads by the bound position; the list must hold an entry there.
        final UseWelfarePackageCode  useWelfarePackageCode=useWelfarePackageCodeList.get(position);
        useCodeViewHolder.tv_gift_name.setText(useWelfarePackageCode.getWelfarePackageName());
        // createTime must be a decimal number string, since Long.parseLong throws
        // NumberFormatException otherwise, null included; the parsed value is formatted as
        // "yyyy-MM-dd HH:mm" and put into the getcode_time text.
        useCodeViewHolder.tv_time_befor.setText(String.format(Res.getString(R.string.getcode_time),CommonUtils.getStringByFormat(Long.parseLong(useWelfarePackageCode.getCreateTime()),"yyyy-MM-dd HH:mm")));
        // The code is placed into the user_code format string rather than shown alone.
        useCodeViewHolder.tv_codenumber.setText(String.format(Res.getString(R.string.user_code),useWelfarePackageCode.getCode()));
        // centerCrop fills the image view and trims the overflow; a failed load shows the default
        // avatar.
        Glide.with(context).load(useWelfarePackageCode.packageImage).centerCrop().error(R.mipmap.icon_default_avatar).into(useCodeViewHolder.img_content);
        useCodeViewHolder.rl_look_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The record comes from the final local captured at bind time, so the detail
                // screen gets the record bound last to this holder.
                GiftDetailActivity.newIntance(context,useWelfarePackageCode);
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return useWelfarePackageCodeList.size();
    }

    @Override
    public void notifyDataChanged(List<UseWelfarePackageCode> data, boolean append) {
        // True clears the list before adding, so new data replaces old; false adds to the end.
        // With 5 items and 3 new ones, true leaves 3 and false leaves 8.
        if (append) {
            useWelfarePackageCodeList.clear();
        }
        useWelfarePackageCodeList.addAll(data);
        // A full refresh, since items may have been removed as well as added.
        notifyDataSetChanged();
    }

    @Override
    public List<UseWelfarePackageCode> getData() {
        // Returns the live list, so changes the caller makes to it reach the adapter.
        return useWelfarePackageCodeList;
    }

    @Override
    public boolean isEmpty() {
        return useWelfarePackageCodeList.isEmpty();
    }

    public  class useCodeViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_gift_name;
        public TextView  tv_time_befor;
        public TextView tv_codenumber;
        public SelectableRoundedImageView img_content;
        public RelativeLayout rl_look_detail;
        public useCodeViewHolder(View itemView) {
            super(itemView);
            tv_gift_name= (TextView) itemView.findViewById(R.id.tv_gift_name);
            // The view with id tv_time_befoe is stored in tv_time_befor.
            tv_time_befor= (TextView) itemView.findViewById(R.id.tv_time_befoe);
            tv_codenumber= (TextView) itemView.findViewById(R.id.tv_codenumber);
            img_content= (SelectableRoundedImageView) itemView.findViewById(R.id.img_content);
            rl_look_detail= (RelativeLayout) itemView.findViewById(R.id.rl_look_detail);


        }
    }
}
