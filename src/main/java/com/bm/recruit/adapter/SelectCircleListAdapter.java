/*
 * Lists circles so the user can pick one, showing each circle's name and avatar. Tapping a row
 * puts the chosen SearchSubclass into a result Intent under the "CA" key, sets result code 100010
 * on the hosting Activity and finishes it, so the Context given to the constructor must be an
 * Activity. notifyDataChanged appends to or replaces the caller's list in place.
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
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SelectCircleListAdapter extends HFAdapter implements IDataAdapter<List<SearchSubclass>> {

    private List<SearchSubclass> mlist;
    private Context context;
    public SelectCircleListAdapter(Context context, List<SearchSubclass> list){
        this.context = context;
        this.mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_circle_list, parent, false);
        return new getCircleListViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        getCircleListViewHolder viewHolder = (getCircleListViewHolder) holder;
        // Reads the item at the holder's layout position rather than the position argument, with
        // no offset, so layout position 0 shows item 0.
        final SearchSubclass searchSubclass = mlist.get(viewHolder.getLayoutPosition());
        viewHolder.tv_title.setText(searchSubclass.getName());
        // Glide loads the avatar and shows the default avatar image on error.
        Glide.with(context).load(searchSubclass.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolder.img_circle_avatar);
        viewHolder.More_list_lishi.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The whole SearchSubclass object travels as the "CA" extra, and the Context cast
                // throws ClassCastException if the adapter was built with a Context that is not an
                // Activity.
                Intent  intent=new Intent();
                intent.putExtra("CA",searchSubclass);
                ((Activity) context).setResult(100010, intent);
                ((Activity) context).finish();
            }
        });
    }
    @Override
    public int getItemCountHF() {
        return mlist.size();
    }
    /**
     * Holds the row's views; binding uses tv_title, img_circle_avatar and More_list_lishi.
     */
    public class getCircleListViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_add_circle;
        public LinearLayout More_list_lishi;
        public TextView tv_title;
        public ImageView img_circle_avatar, img_valiate_circle;
        public RelativeLayout layout;
        public getCircleListViewHolder(View itemView) {
            super(itemView);
            rl_add_circle = (RelativeLayout) itemView.findViewById(R.id.rl_add_circle);
            More_list_lishi = (LinearLayout) itemView.findViewById(R.id.More_list_lishi);
            tv_title = (TextView) itemView.findViewById(R.id.tv_subclass_title);
            img_circle_avatar = (ImageView) itemView.findViewById(R.id.img_circle_avatar);
            img_valiate_circle = (ImageView) itemView.findViewById(R.id.img_valiate_circle);
        }
    }

    @Override
    public void notifyDataChanged(List<SearchSubclass> list, boolean isReload) {
        if (isReload) {
            mlist.clear();
        }
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }

    @Override
    public List<SearchSubclass> getData() {
        // Returns the live list, not a copy.
        return mlist;
    }
}
