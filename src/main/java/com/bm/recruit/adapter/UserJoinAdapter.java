/*
 * Lists the circles a user has joined, with each circle's icon, member count and name, and opens
 * the circle's home list when a row is tapped. onCreateViewHolderHF inflates the row and
 * UserInfoProfileViewHolder finds its views. onBindViewHolderHF fills them from the shared list,
 * and addItem appends more circles to that list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UserJoinAdapter extends HFAdapter {
    private Context context;
    /**
     * The constructor stores the caller's list itself, so addItem changes the caller's list too.
     */
    private List<UserAddCircleLItem> userAddCircleLItemList;

    public UserJoinAdapter(Context context, List<UserAddCircleLItem> userAddCircleLItemList) {
        this.context = context;
        this.userAddCircleLItemList = userAddCircleLItemList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_user_join_circle, parent, false);
        return new UserInfoProfileViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final UserInfoProfileViewHolder viewHolder = (UserInfoProfileViewHolder) holder;
        // Indexes by the position argument with no offset, so list index 0 is expected at adapter
        // position 0.
        final UserAddCircleLItem userAddCircleLItem = userAddCircleLItemList.get(position);
        Glide.with(context)
                .load(userAddCircleLItem.icon)
                .error(R.mipmap.icon_default_circle_avatar)
                .centerCrop()
                .into(viewHolder.img_circle_avatar);
        // Logs the icon address on every bind; String.valueOf prints "null" when no icon is set.
        Log.d("我是图片链接", String.valueOf(userAddCircleLItem.icon));
        // Appends the person suffix resource to the count, giving a label such as "12" followed by
        // that suffix.
        viewHolder.tv_circle_members.setText(userAddCircleLItem.getMemberCount() + Res.getString(R.string.person));
        viewHolder.tv_circle_name.setText(userAddCircleLItem.name);
        // A new listener is set per bind, so a recycled row opens the circle it now shows, passing
        // its id and empty strings for the other arguments.
        viewHolder.rl_user_addcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CircleHomeCircleListActivity.newInstance(context,userAddCircleLItem.getId(),"","","");
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return this.userAddCircleLItemList.size();
    }

    /**
     * Appends and redraws every row; duplicates are not filtered, so a page loaded twice appears
     * twice.
     */
    public void addItem(List<UserAddCircleLItem> addCircleLItems) {
        this.userAddCircleLItemList.addAll(addCircleLItems);
        this.notifyDataSetChanged();
    }

    public class UserInfoProfileViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_circle_avatar;
        public TextView tv_circle_name;
        public TextView tv_circle_members;
        public RelativeLayout rl_user_addcircle;

        public UserInfoProfileViewHolder(View view) {
            super(view);
            tv_circle_name = (TextView) view.findViewById(R.id.tv_circle_name);
            tv_circle_members = (TextView) view.findViewById(R.id.tv_circle_members);
            img_circle_avatar = (ImageView) view.findViewById(R.id.img_circle_acatar);
            rl_user_addcircle = (RelativeLayout) view.findViewById(R.id.rl_user_addcircle);
        }
    }

}
