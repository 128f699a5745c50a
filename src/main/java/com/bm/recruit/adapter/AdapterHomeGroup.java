/*
 * Lists the user's circles in a RecyclerView and handles taps on them. The adapter keeps the
 * caller's list by reference and edits it in place. Circles the user created live in a separate
 * list, and the adapter keeps them at the front of the shown list whenever data is reset or
 * replaced. A flag chooses what a tap does. By default it opens the circle's list screen. In
 * selection mode it returns the chosen circle to the calling Activity as a result and closes that
 * Activity.
 */
package com.bm.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AdapterHomeGroup extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {

    private Context mContext;

    private LayoutInflater inflater;

    private RecyclerviewOnClickListener onClickListener;
    private List<UserAddCircleLItem> item;
    /**
     * Circles the user created; addUserCreatCricleList refills this list, and notifyDataChanged
     * re-adds it at the front when clearing.
     */
    private List<UserAddCircleLItem> muserCreatList;
    /**
     * When true, a tap returns the circle to the calling Activity instead of opening it.
     */
    private boolean selectCircles;

    private List<UserAddCircleLItem> itemis;

    public AdapterHomeGroup(Context context,List<UserAddCircleLItem> item){
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        // The list is stored, not copied, so every later add, remove or clear here also changes
        // the caller's list.
        this.item = item;
        muserCreatList = new ArrayList<>();

        itemis = new ArrayList<>();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_homegroup, parent,false);
        listviewholder listviewholderr = new listviewholder(view);
        return listviewholderr;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        listviewholder listviewHolder = (listviewholder) holder;

        getItemCountHF();

        listviewHolder.title.setText(item.get(position).getName());
        listviewHolder.tv_circle_topic.setText(item.get(position).newContent == null ? "" : item.get(position).newContent.getTitle());
        listviewHolder.rl_cirlce_item.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // In selection mode mContext must be an Activity, because it is cast to set the
                // result and finish; the result carries a SearchSubclass holding only the circle's
                // id and name under the key "CA", with result code 100010.
                if (!selectCircles) {
                    CircleHomeCircleListActivity.newInstance(mContext, item.get(position).id, "1", "", "");
                } else {
                    Intent intent = new Intent();
                    SearchSubclass mUserCircle = new SearchSubclass();
                    mUserCircle.setId(item.get(position).id);
                    mUserCircle.setName(item.get(position).getName());
                    intent.putExtra("CA", mUserCircle);
                    ((Activity) mContext).setResult(100010, intent);
                    ((Activity) mContext).finish();
                }
            }
        });

        // A circle with no creator id hides the badge; the host badge shows only for circles
        // created by the stored uid.
        if (item.get(position).getCreateUserId() != null && item.get(position).getCreateUserId().equals(AbSharedUtil.getString(mContext, "uid"))){
            listviewHolder.img_host.setVisibility(View.VISIBLE);
        }else {
            listviewHolder.img_host.setVisibility(View.GONE);
        }

        if (item.get(position).getValidate()){
            listviewHolder.img_valiate.setVisibility(View.VISIBLE);
        }else {
            listviewHolder.img_valiate.setVisibility(View.GONE);
        }

        // The icon is loaded at 200 by 200 pixels and center-cropped; the default avatar is shown
        // if loading fails.
        Glide.with(mContext).load(item.get(position).icon).override(200,200).centerCrop().
                error(R.mipmap.icon_default_avatar).into(listviewHolder.img_circle_gotup_avatar);

    }

    @Override
    public int getItemCountHF() {
        return item.size();
    }

    @Override
    public void notifyDataChanged(List<UserAddCircleLItem> datas, boolean clearOldData) {

        // Clearing keeps the user's created circles at the top, and new data is appended after
        // them; without clearing, the data is simply appended to the end.
        if (clearOldData) {
            item.clear();
            item.addAll(0,muserCreatList);
        }
        item.addAll(datas);
        notifyDataSetChanged();
    }

    public void setSelectCircle(boolean selectCircle){
        this.selectCircles = selectCircle;
        notifyDataSetChanged();
    }
    public void addUserCreatCricleList(List<UserAddCircleLItem> data, boolean clearOldData){
        // Entries from the previous created-circles list are removed from the shown list first, so
        // refreshing does not duplicate them. For example, with item [A,B,C], old created list
        // [A], data [D] and no clearing, the result is [D,B,C].
        boolean empty = muserCreatList.isEmpty();
        if (!empty){
            item.removeAll(muserCreatList);
        }
        muserCreatList.clear();
        muserCreatList.addAll(data);

        // With clearing, only the new created circles remain in the list, placed at index 0.
        if (clearOldData){
            item.clear();
        }
        item.addAll(0,muserCreatList);

        notifyDataSetChanged();
    }


    /**
     * Appends data to the end without touching the created-circles list or clearing anything.
     */
    public void addCacheData(List<UserAddCircleLItem> datas){
        item.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<UserAddCircleLItem> getData() {
        return item;
    }

    @Override
    public boolean isEmpty() {
        // True only when both lists are empty; since created circles are normally also held in
        // item, this mostly comes down to whether item is empty.
        return muserCreatList.isEmpty()&& item.isEmpty();
    }

    public void setRecyclerviewOnClicklistener(RecyclerviewOnClickListener recyclerviewOnClicklistener){
        this.onClickListener = recyclerviewOnClicklistener;
    }

    public interface RecyclerviewOnClickListener {
        void onItemClickListeener();
    }
    public class listviewholder extends RecyclerView.ViewHolder {

        public TextView title,tv_circle_topic;
        public SelectableRoundedImageView img_circle_gotup_avatar;

        public TextView tv_usercircle;

        public LinearLayout lin_user_circle;
        public ImageView img_valiate,img_host;

        public RelativeLayout rl_cirlce_item;

        /**
         * Fields are looked up by id; tv_usercircle and lin_user_circle are never assigned here
         * and stay null.
         */
        public listviewholder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            tv_circle_topic = (TextView) view.findViewById(R.id.tv_circle_topic);
            img_circle_gotup_avatar = (SelectableRoundedImageView) view.findViewById(R.id.img_circle_gotup_avatar);
            rl_cirlce_item = (RelativeLayout) view.findViewById(R.id.rl_cirlce_item);

            img_valiate = (ImageView) view.findViewById(R.id.img_valiate);
            img_host = (ImageView) view.findViewById(R.id.img_host);

        }
    }
}
