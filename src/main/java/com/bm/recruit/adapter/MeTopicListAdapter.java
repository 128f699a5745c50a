/*
 * Binds a user's list of circle articles into a RecyclerView through the HFAdapter base, whose HF
 * hooks create, bind and count the rows. Each row's look depends on articleType: type 1 shows text
 * and an optional large image, and type 2 shows a thumbnail with a title. The adapter keeps the
 * list reference it was given rather than a copy, so notifyDataChanged changes the same list that
 * the caller holds and getData returns. Tapping the row's circle block opens the article detail
 * screen, and tapping the image opens a photo pager with that single image.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.PhotoPagerActivity;
import com.bm.recruit.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeTopicListAdapter extends HFAdapter   implements IDataAdapter<List<CircleArticleListItem>> {

    private   Context context ;
    /**
     * Shared with the caller and indexed directly by the bind position, so it must not hold null
     * entries.
     */
    private   List<CircleArticleListItem> mlist ;

    public MeTopicListAdapter(Context context, List<CircleArticleListItem> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        View view =  LayoutInflater.from(context).inflate(R.layout.adapter_metopic_list, parent, false);
        MeTopicViewHolder meTopicViewHolder = new MeTopicViewHolder(view) ;
        return  meTopicViewHolder ;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolderHF always builds a MeTopicViewHolder, so this cast holds for item
            // rows.
            MeTopicViewHolder meTopicViewHolder = (MeTopicViewHolder) holder ;
            CircleArticleListItem circleArticleListItem = mlist.get(position);
            // articleType must be a decimal integer string, or parseInt throws. A value other than
            // 1 or 2 matches no case, so img_content and lin_activity keep whatever visibility the
            // recycled row last had.
            switch (Integer.parseInt(circleArticleListItem.articleType)){
                case 1:
                    meTopicViewHolder.tv_content.setVisibility(View.VISIBLE);
                    meTopicViewHolder.lin_activity.setVisibility(View.GONE);
                    // Rows are recycled, so the image is hidden when largeImage is empty;
                    // otherwise the previous item's picture would stay on screen.
                    if(!TextUtils.isEmpty(circleArticleListItem.largeImage)){
                        meTopicViewHolder.img_content.setVisibility(View.VISIBLE);
                        Glide.with(context).load(circleArticleListItem.largeImage).centerCrop().into(meTopicViewHolder.img_content);
                    }else{
                        meTopicViewHolder.img_content.setVisibility(View.GONE);
                    }
                    break ;
                case 2:
                    meTopicViewHolder.img_content.setVisibility(View.GONE);
                    meTopicViewHolder.tv_content.setVisibility(View.GONE);
                    meTopicViewHolder.lin_activity.setVisibility(View.VISIBLE);
                    // If the thumbnail cannot be loaded, the default load icon is shown instead.
                    Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(meTopicViewHolder.img_activity_avatar);
                    meTopicViewHolder.tv_activity_content.setText(circleArticleListItem.getTitle());
                    meTopicViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                        }
                    });
                    break ;
            }
            // This runs after the switch for both types, so an empty content hides the text even
            // for type 1 rows.
            if(!TextUtils.isEmpty(circleArticleListItem.content)){
                meTopicViewHolder.tv_content.setVisibility(View.VISIBLE);
                meTopicViewHolder.tv_content.setText(circleArticleListItem.content);
            }else{
                meTopicViewHolder.tv_content.setVisibility(View.GONE);
            }
            meTopicViewHolder.tv_content.setText(circleArticleListItem.content);
            meTopicViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
            // circle must be non-null for every item, or this line throws NullPointerException.
            meTopicViewHolder.tv_circle_name.setText(circleArticleListItem.circle.name);
            // A fresh listener is set on each bind and replaces the one from the row's previous
            // item, so the captured item always matches what the row shows.
            meTopicViewHolder.lin_circle_topci.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        CircleFindTpoicDetailActivity.newIntance(context,circleArticleListItem.id,circleArticleListItem.articleType,circleArticleListItem,"0");
                }
            });
            meTopicViewHolder.img_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The list holds only this item's largeImage. The cast to Serializable
                        // holds because ArrayList implements it.
                        List<String> photos =new ArrayList<String>() ;
                        photos.add( circleArticleListItem.largeImage) ;
                        Intent intent = new Intent(context, PhotoPagerActivity.class);
                        intent.putExtra("current_item", 1);
                        intent.putExtra("photos", (Serializable) photos);
                        intent.putExtra("show_delete", false);
                        context.startActivity(intent);
                }
            });
    }

    @Override
    public int getItemViewTypeHF(int position) {
        // Returns the base type unchanged. onCreateViewHolderHF ignores viewType and always
        // inflates the same layout.
        return super.getItemViewTypeHF(position);
    }

    @Override
    public int getItemCountHF() {
        // An empty list gives zero item rows.
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> list, boolean clear) {
                // With clear true the contents are replaced by list; with clear false list is
                // appended, so 10 items plus a page of 10 gives 20. A null list makes addAll
                // throw.
                if(clear){
                    mlist.clear();
                }
                mlist.addAll(list);
                // A full refresh, so every visible row is bound again.
                notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        // This is the live list, not a copy, and changes made through it appear only after a
        // notify call.
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return  mlist.isEmpty() ;
    }

    /**
     * Looks up each child view once, when the row is created, so binding reuses these references.
     * tv_time_befoe is bound to the tv_pubshtime view.
     */
    private class  MeTopicViewHolder extends   RecyclerView.ViewHolder{
        public TextView tv_activity_content ;
        public TextView tv_content ;
        public TextView tv_time_befoe ;
        public TextView tv_circle_name;
        public ImageView img_activity_avatar ;
        public ImageView img_content ;
        public LinearLayout lin_activity ;
        public LinearLayout lin_circle_topci ;
        public MeTopicViewHolder(View itemView) {
            super(itemView);
            tv_activity_content = (TextView)itemView.findViewById(R.id.tv_activity_content) ;
            tv_content = (TextView) itemView.findViewById(R.id.tv_content) ;
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_pubshtime) ;
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name) ;
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar) ;
            img_content = (ImageView) itemView.findViewById(R.id.img_user_content) ;
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity) ;
            lin_circle_topci = (LinearLayout) itemView.findViewById(R.id.lin_circle_topci) ;
        }
    }
}
