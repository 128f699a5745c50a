/*
 * Shows a user's saved articles and activities in a RecyclerView with header/footer support, using
 * the adapter_circle_topic layout. Each item's markType picks which block of the row is visible: 1
 * shows an optional article thumbnail, 2 shows the activity block. The holder looks up its views
 * once and hides the share, like, comment, time and comment-list widgets when it is created.
 * Binding never shows those again, so they stay hidden on recycled rows. The post text is shown or
 * hidden per item, whatever its type.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.SaveCircleTopicItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.witgets.BabushkaText;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 收藏的文章和活动
 */
public class SavaCircleTopicAdapter extends HFAdapter implements IDataAdapter<List<SaveCircleTopicItem>> {
    /**
     * The caller's list, read by position when binding and when counting rows.
     */
    private List<SaveCircleTopicItem> saveCircleTopicItems;
    private Context context;
    private LayoutInflater inflater;

    public SavaCircleTopicAdapter(Context context, List<SaveCircleTopicItem> circleTopicItems) {
        this.saveCircleTopicItems = circleTopicItems;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View rootView = inflater.inflate(R.layout.adapter_circle_topic, parent, false);
        return new saveCircleTopicViewHolder(rootView);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        saveCircleTopicViewHolder saveHolder = (saveCircleTopicViewHolder) holder;
        SaveCircleTopicItem item = saveCircleTopicItems.get(position);
        // markType arrives as text; a null or non-numeric value makes parseInt throw
        // NumberFormatException, and the bind fails.
        int mmartype = Integer.parseInt(item.markType);
        switch (mmartype) {
            // Article: the activity block is hidden. The thumbnail is loaded centre-cropped only
            // when its path is non-empty; otherwise it is hidden, so a recycled row shows no stale
            // image.
            case 1:
                saveHolder.lin_activity.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.content.articleThumbImage)) {
                    //文章帖子
                    saveHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.content.articleThumbImage).centerCrop().into(saveHolder.img_content);
                } else saveHolder.img_content.setVisibility(View.GONE);
                break;
            // Activity: the thumbnail is hidden and the activity block shown. Its click listener
            // is replaced on each bind and only reports the click to the GrowingIO agent.
            case 2:
                saveHolder.img_content.setVisibility(View.GONE);
                saveHolder.lin_activity.setVisibility(View.VISIBLE);
                //活动海报
                saveHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                    }
                });
                break;
        }

        // Both branches set visibility, so a recycled row never keeps the previous item's text or
        // visibility.
        if (!TextUtils.isEmpty(item.content.content)) {
            saveHolder.tv_content.setVisibility(View.VISIBLE);
            saveHolder.tv_content.setText(item.content.content);
        } else {
            saveHolder.tv_content.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCountHF() {
        return saveCircleTopicItems.size();
    }

    @Override
    public void notifyDataChanged(List<SaveCircleTopicItem> data, boolean isRefresh) {

    }

    @Override
    public List<SaveCircleTopicItem> getData() {
        return saveCircleTopicItems;
    }

    @Override
    public boolean isEmpty() {
        return saveCircleTopicItems.isEmpty();
    }

    /**
     * Keeps public references to the views of the row layout; binding changes only tv_content,
     * img_content and lin_activity.
     */
    public class saveCircleTopicViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_content, tv_username;
        public TextView tv_activity_content;
        public ImageView user_avatar;
        public ImageView img_content;
        public ImageView img_activity_avatar;
        public ImageView user_gender;
        public ImageView img_userhonour;
        //分享圈子的模板
        public TextView tv_share_circle, tv_like_circle, tv_comments_circle, tv_time_befoe, tv_circle_name;
        public LinearLayout lin_share_circle, lin_like, lin_comments, lin_activity;
        public BabushkaText tv_circle_comments_list;
        public ImageView img_praise;
        public RelativeLayout rl_circle_topci;

        /**
         * Runs once per created holder, so the lookups and the hiding below are not repeated on
         * each bind.
         */
        public saveCircleTopicViewHolder(View rootView) {
            super(rootView);
            this.tv_content = (TextView) rootView.findViewById(R.id.tv_content);
            this.tv_username = (TextView) rootView.findViewById(R.id.tv_username);
            this.tv_activity_content = (TextView) rootView.findViewById(R.id.tv_activity_content);
            this.tv_share_circle = (TextView) rootView.findViewById(R.id.tv_share_circle);
            this.tv_like_circle = (TextView) rootView.findViewById(R.id.tv_like_circle);
            this.tv_comments_circle = (TextView) rootView.findViewById(R.id.tv_comments_circle);
            this.tv_time_befoe = (TextView) rootView.findViewById(R.id.tv_time_befoe);
            this.user_avatar = (ImageView) rootView.findViewById(R.id.img_avatar);
            this.img_content = (ImageView) rootView.findViewById(R.id.img_content);
            this.img_activity_avatar = (ImageView) rootView.findViewById(R.id.img_activity_avatar);
            this.user_gender = (ImageView) rootView.findViewById(R.id.user_gender);
            this.img_userhonour = (ImageView) rootView.findViewById(R.id.img_userhonour);
            this.lin_comments = (LinearLayout) rootView.findViewById(R.id.lin_share_circle);
            this.lin_share_circle = (LinearLayout) rootView.findViewById(R.id.lin_share_circle);
            this.lin_like = (LinearLayout) rootView.findViewById(R.id.lin_like);
            this.tv_circle_comments_list = (BabushkaText) rootView.findViewById(R.id.tv_circle_comments_list);
            this.lin_activity = (LinearLayout) rootView.findViewById(R.id.lin_activity);
            this.img_praise = (ImageView) rootView.findViewById(R.id.img_praise);
            this.rl_circle_topci = (RelativeLayout) rootView.findViewById(R.id.rl_circle_topci);

            // Hidden here rather than in onBindViewHolderHF because nothing in binding makes them
            // visible, so hiding them once at creation holds for every item.
            lin_share_circle.setVisibility(View.GONE);
            lin_like.setVisibility(View.GONE);
            lin_comments.setVisibility(View.GONE);
            tv_time_befoe.setVisibility(View.GONE);
            tv_circle_comments_list.setVisibility(View.GONE);
        }
    }
}
