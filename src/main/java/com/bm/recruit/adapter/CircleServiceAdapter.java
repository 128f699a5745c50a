/*
 * Shows circle service menu entries in a RecyclerView, each as a fixed-height row with a title, a
 * description and an icon. addItem replaces the whole list and redraws it, and rows are bound from
 * the list by the holder's layout position.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CircleServiceAdapter extends HFAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CircleServiceMenu> circleServiceMenuList;

    public CircleServiceAdapter(Context context, List<CircleServiceMenu> circleServiceMenuList) {
        this.circleServiceMenuList = circleServiceMenuList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Despite its name, this clears and refills the list instead of adding one item; the list is
     * the caller's own object, so the caller sees the change too.
     */
    public void addItem(List<CircleServiceMenu> list) {
        circleServiceMenuList.clear();
        circleServiceMenuList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the root layout params from the XML are not
        // applied. They are set here to full width and a 70dp height, converted to pixels by
        // DensityUtil.
        View v = inflater.inflate(R.layout.adapter_circleservice, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 70f));
        v.setLayoutParams(params);
        CircleServiceViewHolder viewHolder = new CircleServiceViewHolder(v);
        return viewHolder;
    }

    /**
     * A null list yields zero rows.
     */
    @Override
    public int getItemCountHF() {
        if (circleServiceMenuList == null) {
            return 0;
        } else {
            return circleServiceMenuList.size();
        }

    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        CircleServiceViewHolder viewHolder = (CircleServiceViewHolder) holder;
        // Reads the item at the holder's layout position rather than at the position argument.
        CircleServiceMenu itemData = circleServiceMenuList.get(viewHolder.getLayoutPosition());
        viewHolder.tv_title.setText(itemData.getTitle());
        viewHolder.tv_circle_server_address.setText(itemData.description);
        // The icon falls back to the default avatar if loading fails.
        Glide.with(context).load(itemData.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolder.img_service_avatar);

    }

    /**
     * Holds the title, description and icon views of an adapter_circleservice row.
     */
    public class CircleServiceViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_title;
        public SelectableRoundedImageView img_service_avatar;
        public TextView tv_title;
        public TextView tv_circle_server_address;

        public CircleServiceViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_circle_server_address = itemView.findViewById(R.id.tv_circle_server_address);
            img_service_avatar = itemView.findViewById(R.id.img_service_avatar);
            rl_title = itemView.findViewById(R.id.rl_title);
        }
    }

}
