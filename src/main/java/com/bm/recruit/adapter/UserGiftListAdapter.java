/*
 * Shows a list of gift goods, each with a picture, a gold price and a name, and opens a web detail
 * page for the goods when its row is tapped. onCreateViewHolderHF inflates one row layout and
 * wraps it in UserGigtListViewHolder, which looks up the row's views once. onBindViewHolderHF then
 * fills those views from the list entry at the holder's layout position. addItem appends a further
 * page of goods to the same list that getItemCountHF counts.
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
import com.bm.recruit.mvp.model.enties.MallGoodsBase;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UserGiftListAdapter extends HFAdapter {
    private Context context;
    /**
     * The constructor keeps the caller's list object itself, so addItem also grows the caller's
     * list, and outside changes to it show here after the next notify.
     */
    private List<MallGoodsBase> mallGoodsBases;

    public UserGiftListAdapter(Context context, List<MallGoodsBase> mallGoodsBases) {
        this.context = context;
        this.mallGoodsBases = mallGoodsBases;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_usergift_list, parent, false);
        return new UserGigtListViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        final UserGigtListViewHolder holder = (UserGigtListViewHolder) viewHolder;
        // Uses the holder's layout position rather than the position argument, and subtracts no
        // offset, so the first goods entry is expected at layout position 0.
        final int pos = holder.getLayoutPosition();
        final MallGoodsBase mallGoodsBase = this.mallGoodsBases.get(pos);
        // The stored image path is appended to a fixed host prefix; if the load fails, the default
        // avatar drawable is shown instead.
        Glide.with(context)
                .load("https://img.jobsite.example/o/" + mallGoodsBase.getImgPath())
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .into(holder.img_gift_avatar);
        // The addgold resource is a format pattern, and the goods' integral value is substituted
        // into it.
        holder.tv_use_gold.setText(String.format(Res.getString(R.string.addgold), mallGoodsBase.getIntegral()));
        holder.tv_gift_name.setText(mallGoodsBase.getTitle());
        // A fresh listener is set on every bind, so a recycled row never opens the page of the
        // goods it showed before.
        holder.rl_go_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The page address joins the goods id with the stored token and a client id. The
                // client id is read from shared preferences under a key equal to the device id
                // string, not under a fixed key.
                CircledoingActivity.newIntance(context, "https://app.jobsite.example/app//welfare/goods/detail/" + mallGoodsBase.getId() + ".html?"
                                + "token=" + AbSharedUtil.getString(context, "token") + "&client_id=" + AbSharedUtil.getString(context, UserUtils.getDeviceIds(context)),
                        mallGoodsBase.getTitle(), "h5_goods_detail");
            }
        });

    }

    /**
     * Appends to the existing list and redraws every row; an empty list still triggers a full
     * redraw.
     */
    public void addItem(List<MallGoodsBase> mallGoodsBases) {
        this.mallGoodsBases.addAll(mallGoodsBases);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF() {
        return this.mallGoodsBases.size();
    }

    public class UserGigtListViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_change;
        public TextView tv_gift_name;
        public TextView tv_use_gold;
        public SelectableRoundedImageView img_gift_avatar;
        public RelativeLayout rl_go_shopping;

        public UserGigtListViewHolder(View itemView) {
            super(itemView);
            tv_change= (TextView) itemView.findViewById(R.id.tv_change);
            tv_gift_name= (TextView) itemView.findViewById(R.id.tv_gift_name);
            tv_use_gold= (TextView) itemView.findViewById(R.id.tv_use_gold);
            img_gift_avatar= (SelectableRoundedImageView) itemView.findViewById(R.id.img_gift_avatar);
            rl_go_shopping= (RelativeLayout) itemView.findViewById(R.id.rl_go_shopping);
        }
    }
}
