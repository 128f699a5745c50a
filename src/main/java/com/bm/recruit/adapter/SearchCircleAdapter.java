/*
 * Shows a list of circles in a RecyclerView through the HFAdapter hooks. Each row gets the circle
 * icon loaded by Glide, the circle name and a badge when the item reports itself as validated.
 * Tapping a row opens CircleHomeCircleListActivity for that circle, passing along the postion and
 * typeId strings given at construction. The adapter holds the caller's list reference directly,
 * and addItem swaps in a new one.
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

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SearchCircleAdapter extends HFAdapter {
    private List<UserAddCircleLItem> usecirclerList;

    private Context context;
    /**
     * Joined after the row index when a circle is opened: int plus String concatenates, so row 3
     * with postion "5" sends "35", not 8.
     */
    private String postion;
    private String typeId;

    public SearchCircleAdapter(Context context, List<UserAddCircleLItem> usecirclerList,String postion,String typeId) {
        this.context = context;
        this.usecirclerList = usecirclerList;
        this.postion = postion;
        this.typeId = typeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View adapterView = LayoutInflater.from(context).inflate(R.layout.adapter_search_circle, parent, false);

        return new SearchCircleViewHolder(adapterView);

    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final SearchCircleViewHolder searchCircleViewHolder = (SearchCircleViewHolder) holder;
        // Indexes by the holder's layout position rather than the position argument; the click
        // handler below reads the same value again at tap time.
        final UserAddCircleLItem searchCircle = usecirclerList.get(searchCircleViewHolder.getLayoutPosition());
        Glide.with(context)
                .load(searchCircle.getIcon()).error(R.mipmap.icon_default_avatar).centerCrop()
                .into(searchCircleViewHolder.img_circle_avatar);
        searchCircleViewHolder.tv_title.setText(searchCircle.getName());
        // Both branches set visibility explicitly because recycled holders keep whatever the
        // previous item left on the badge.
        if (searchCircle.getValidate()) {
            searchCircleViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            searchCircleViewHolder.img_valiate.setVisibility(View.GONE);

        }
        searchCircleViewHolder.rl_go_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Rapid repeat taps are dropped so one tap cannot push the circle page twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    CircleHomeCircleListActivity.newInstance(context,searchCircle.getId(), "", searchCircleViewHolder.getLayoutPosition() + postion,typeId);
                }
            }
        });

    }

    @Override
    public int getItemCountHF() {
        return usecirclerList.size();
    }

    /**
     * Replaces the list reference rather than appending to it, then redraws every row; the new
     * list must already contain all items to show.
     */
    public void addItem(List<UserAddCircleLItem> usecirclerList){
        this.usecirclerList = usecirclerList;
        notifyDataSetChanged();
    }

    public static class SearchCircleViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_circle_avatar;
        public ImageView img_valiate;
        public TextView tv_title;
        public RelativeLayout rl_go_circle;

        public SearchCircleViewHolder(View view) {
            super(view);
            img_circle_avatar = (ImageView) view.findViewById(R.id.img_circle_avatar);
            img_valiate = (ImageView) view.findViewById(R.id.img_valiate);
            tv_title = (TextView) view.findViewById(R.id.tv_circle_title);
            rl_go_circle= (RelativeLayout) view.findViewById(R.id.rl_go_circle);
        }
    }
}
