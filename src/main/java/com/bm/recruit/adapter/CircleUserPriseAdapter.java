/*
 * Shows avatars of users who praised an article in a RecyclerView, limited to the first six.
 * addItems replaces the whole list and redraws it. Each row loads one icon with Glide and falls
 * back to the default avatar if loading fails.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CircleArticlePraise;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CircleUserPriseAdapter extends HFAdapter {
    private Context context;
    /**
     * Held by reference; addItems clears and refills this same list object.
     */
    private List<CircleArticlePraise> circleArticlePraiseList;

    public CircleUserPriseAdapter(Context context, List<CircleArticlePraise> circleArticlePraiseList) {
        this.context = context;
        this.circleArticlePraiseList = circleArticlePraiseList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_user_prise, parent, false);
        CircleUserPriseViewHolder circleUserPriseViewHolder = new CircleUserPriseViewHolder(view);
        return circleUserPriseViewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        CircleUserPriseViewHolder viewHolder = (CircleUserPriseViewHolder) holder;
        CircleArticlePraise circleArticlePraise = circleArticlePraiseList.get(position);
        Glide.with(context).load(circleArticlePraise.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolder.img_user_avatar_prise);
        Log.d("huati ===","asdasd"+circleArticlePraise.icon);
    }

    /**
     * Replaces rather than appends: all old entries are cleared before the new ones are added.
     */
    public void addItems(List<CircleArticlePraise> memberLists) {
        circleArticlePraiseList.clear();
        circleArticlePraiseList.addAll(memberLists);
        notifyDataSetChanged();
    }

    /**
     * Caps the count at six, so 3 praises give 3 rows and 10 give 6. onBindViewHolderHF therefore
     * only reads indices 0 to 5, and any later praises are never shown.
     */
    @Override
    public int getItemCountHF() {
        if (circleArticlePraiseList.size() < 6) {
            return circleArticlePraiseList.size();
        } else {
            return 6;
        }
    }

    /**
     * Holds the single avatar image of an adapter_circle_user_prise row.
     */
    public class CircleUserPriseViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView img_user_avatar_prise;

        public CircleUserPriseViewHolder(View view) {
            super(view);
            img_user_avatar_prise = view.findViewById(R.id.img_user_avatar_prise);

        }
    }
}
