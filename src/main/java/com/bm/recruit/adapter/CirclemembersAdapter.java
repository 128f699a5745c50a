/*
 * Shows a circle's members in a RecyclerView through HFAdapter's HF hooks, backed by a list that
 * the caller hands in and that this adapter then changes in place. Members arrive through addItem
 * or notifyDataChanged, and each change redraws the whole list. Each bound row shows the member's
 * name and an avatar loaded with Glide. It also sets a gender icon and an admin badge, and a tap
 * on the row opens UserHomeActivity for that member's id.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.CircleMembers;
import com.bm.recruit.mvp.model.enties.LanJiUser;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 成员列表
 *
 */

public class CirclemembersAdapter extends HFAdapter implements IDataAdapter<List<CircleMembers>> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object the constructor received, not a copy, so additions and clears here also
     * change the caller's list.
     */
    private List<CircleMembers> mMembersList;

    public CirclemembersAdapter(Context context, List<CircleMembers> mMembersList){

        this.context = context;
        this.mMembersList = mMembersList;
        inflater = LayoutInflater.from(context);

    }

    /**
     * 追加item
     *
     * @param list
     */
    public void addItem(List<CircleMembers> list) {
        // Appends after the existing members and redraws every row, not just the new ones.
        mMembersList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Each row comes from the adapter_circle_members layout, and the holder caches its child
        // views once.
        View view = inflater.inflate(R.layout.adapter_circle_members,null);
        CircleMembersViewHolder holder = new CircleMembersViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        CircleMembersViewHolder circleMembersViewHolder = (CircleMembersViewHolder) holder;

        // Held in a final local so the click listener keeps the member bound at this position,
        // even if the list changes later.
        final CircleMembers circleMembers = mMembersList.get(position);
        circleMembersViewHolder.tv_username.setText(mMembersList.get(position).member.name);
                Glide.with(context)
                .load(mMembersList.get(position).member.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(circleMembersViewHolder.img_user_avatar);

        //跳转详细个人中心
        circleMembersViewHolder.rl_look_member_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UserInfo userInfo =new UserInfo();
                LanJiUser lanJiUser =new LanJiUser();
                lanJiUser.setName(circleMembers.member.name);
                lanJiUser.setAvatar(circleMembers.member.icon);
                lanJiUser.setGender(circleMembers.member.gender);
                userInfo.setEntity(lanJiUser);
                // Passes null as the second argument and only the member id, so the profile screen
                // is identified by id alone.
                UserHomeActivity.newIntance(context,null,circleMembers.member.id);
            }
        });

        //性别
        if(!TextUtils.isEmpty(circleMembers.member.gender)){
            if(circleMembers.member.gender.equals(Res.getString(R.string.boy1))){
                circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_boy);
            }else{
                circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
            }
        }else {
            circleMembersViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
        }

        // Only the exact string "1" shows the manager badge, and every other value hides the view
        // entirely with GONE.
        if(circleMembers.isAdmin.equals("1")){
            circleMembersViewHolder.img_honor.setVisibility(View.VISIBLE);
            circleMembersViewHolder.img_honor.setBackgroundResource(R.mipmap.icon_manager_circle);
        }else{
            circleMembersViewHolder.img_honor.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCountHF() {
        // Counts only member rows.
        return mMembersList.size();
    }

    @Override
    public void notifyDataChanged(List<CircleMembers> data, boolean isRefresh) {
        // With isRefresh true the list is replaced, otherwise data is appended. For example, with
        // 20 members a refresh with 10 leaves 10, while loading 10 more leaves 30.
        if (isRefresh) {
            mMembersList.clear();
        }
        mMembersList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleMembers> getData() {
        // Returns the live backing list, so changes made by callers show up here without a notify.
        return mMembersList;
    }

    @Override
    public boolean isEmpty() {
        return mMembersList.isEmpty();
    }

    /**
     * Caches the row's views so onBindViewHolderHF does not look them up on every bind.
     */
    public class CircleMembersViewHolder extends RecyclerView.ViewHolder{

        public  TextView tv_username;
        public  TextView tv_user_lable;
        public  Button btn_greet;
        public ImageView img_user_avatar;
        public ImageView img_user_gender;
        public ImageView img_honor;
        public RelativeLayout rl_look_member_detail;

        public CircleMembersViewHolder(View view){
            super(view);

            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_user_lable = (TextView) view.findViewById(R.id.tv_user_lable);
            btn_greet = (Button) view.findViewById(R.id.btn_greet);
            img_user_avatar = (ImageView) view.findViewById(R.id.img_user_avatar);
            img_user_gender = (ImageView) view.findViewById(R.id.img_user_gender);
            img_honor = (ImageView) view.findViewById(R.id.img_honor);
            rl_look_member_detail = (RelativeLayout) view.findViewById(R.id.rl_look_member_detail);
        }
    }

}
