/*
 * Lists a user's posted articles as rows that show only a thumbnail, through HFAdapter's
 * header/footer-aware hooks. The adapter keeps the list it is given by reference and reads items
 * from it by position. addItem appends to that same list, and then every row is redrawn.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

public class UserPostTopicAdapter extends HFAdapter {


    private Context context;
    private List<CircleArticleListItem> circleArticleListItems;

    public UserPostTopicAdapter(Context context, List<CircleArticleListItem> circleArticleListItems) {
        this.context = context;
        this.circleArticleListItems = circleArticleListItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_post_topic, parent, false);
        return new userPostViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        userPostViewHolder viewHolder = (userPostViewHolder) holder;
        CircleArticleListItem listItem = circleArticleListItems.get(position);
        // Sets visibility in both branches, so a recycled row with an image does not stay visible
        // for an item without one. Glide crops the image to fill the view and shows the default
        // avatar if loading fails.
        if (!TextUtils.isEmpty(listItem.thumbImage)) {
            viewHolder.img_content.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(listItem.thumbImage)
                    .centerCrop()
                    .error(R.mipmap.icon_default_avatar)
                    .into(viewHolder.img_content);
        } else {
            viewHolder.img_content.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCountHF() {
        return circleArticleListItems.size();
    }

    /**
     * Appends to the list passed to the constructor, so the caller's list grows as well.
     * notifyDataSetChanged then rebinds every row rather than only the new ones.
     */
    public void addItem(List<CircleArticleListItem> list) {
        circleArticleListItems.addAll(list);
        notifyDataSetChanged();
    }

    public class userPostViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_content;

        public userPostViewHolder(View view) {
            super(view);
            img_content = (ImageView) view.findViewById(R.id.img_content);
        }
    }
}
