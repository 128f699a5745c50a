/*
 * Shows the user's saved circle posts. Each row's layout depends on the numeric `articleType` of
 * its content. Type 1 shows the post's text and thumbnail when present. Type 2 shows an activity
 * card whose tap is routed by the content's numeric action code. Every row also shows the author's
 * name, a gender icon, an avatar and the circle name, and tapping the circle area opens the topic
 * detail screen. The list passed to the constructor is kept and changed in place by
 * `notifyDataChanged`.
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
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MeSaveCircleTopicLIstAdapter extends HFAdapter implements IDataAdapter<List<SaveCircleTopicItem>> {
    private List<SaveCircleTopicItem> mlist;
    private Context context;

    public MeSaveCircleTopicLIstAdapter(Context context, List<SaveCircleTopicItem> mlist) {
        this.context = context;
        // The caller's list is kept by reference, so refreshes and appends change that same list
        // object.
        this.mlist = mlist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_sava, parent, false);
        return new MeSavaeViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final MeSavaeViewHolder saveHolder = (MeSavaeViewHolder) holder;
        final SaveCircleTopicItem saveCircleTopicItem = mlist.get(position);
        // A non-numeric `articleType` makes `parseInt` throw. Values other than 1 and 2 match no
        // case, and only the shared fields after the switch are set.
        int articleType = Integer.parseInt(saveCircleTopicItem.content.articleType);
        switch (articleType) {
            case 1:
                // Empty text hides the text view so the row leaves no blank gap, and the activity
                // card is always hidden for this type.
                if (!TextUtils.isEmpty(saveCircleTopicItem.content.content)) {
                    saveHolder.tv_content.setVisibility(View.VISIBLE);
                    saveHolder.tv_content.setText(saveCircleTopicItem.content.content);
                } else {
                    saveHolder.tv_content.setVisibility(View.GONE);
                }
                saveHolder.lin_activity.setVisibility(View.GONE);
                // The thumbnail view is shown only when there is an image URL; otherwise it is
                // hidden.
                if (!TextUtils.isEmpty(saveCircleTopicItem.content.articleThumbImage)) {
                    saveHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(saveCircleTopicItem.content.articleThumbImage).centerCrop().error(R.mipmap.icon_default_load).into(saveHolder.img_content);
                } else {
                    saveHolder.img_content.setVisibility(View.GONE);
                }

                break;
            case 2:
                // An activity card replaces the post text and image. Its title is capped at two
                // lines, and its thumbnail is loaded without `centerCrop`.
                saveHolder.img_content.setVisibility(View.GONE);
                saveHolder.tv_content.setVisibility(View.GONE);
                saveHolder.lin_activity.setVisibility(View.VISIBLE);
                saveHolder.tv_activity_content.setMaxLines(2);
                saveHolder.tv_activity_content.setText(saveCircleTopicItem.content.getTitle());
                Glide.with(context).load(saveCircleTopicItem.content.articleThumbImage).error(R.mipmap.icon_default_load).into(saveHolder.img_activity_avatar);

                // This click listener is attached only in the activity-card case.
                saveHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The action code is parsed on each tap. 1 opens a web page, 2 opens a
                        // circle's list, 3 opens a topic detail with type "2", and 21 opens a
                        // post. 4, or any other code, does nothing.
                        int action = Integer.parseInt(saveCircleTopicItem.content.getAction());
                        switch (action) {
                            case 1:
                                // A missing URL or entity id ends the click early, so no screen is
                                // opened with empty data.
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.weburl)) return;
                                // The stored `weburl` is passed through
                                // `UserUtils.getWaparameter`, and the result is what
                                // `CircledoingActivity` loads.
                                String waparameter = UserUtils.getWaparameter(context, saveCircleTopicItem.content.weburl, false);
                                CircledoingActivity.newIntance(context, waparameter, "", "");
                                break;
                            case 2:
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId))
                                    return;
                                CircleHomeCircleListActivity.newInstance(context, saveCircleTopicItem.content.linkEntityId, "", "", "");
                                break;
                            case 3:
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId))
                                    return;
                                CircleFindTpoicDetailActivity.newIntance(context, saveCircleTopicItem.content.linkEntityId, "2", null, "");
                                break;
                            case 4:
                                break;
                            case 21:
                                if (!TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId)) {
                                    PostTopicActivity.newIntance(context, saveCircleTopicItem.content.linkEntityId, "", "");
                                }
                                break;

                        }
                    }
                });

                break;
        }
        saveHolder.tv_username.setText(saveCircleTopicItem.content.userName);
        // The boy icon is used only when the gender equals the `boy1` string resource. Empty, null
        // or any other value falls to the girl icon.
        if (!TextUtils.isEmpty(saveCircleTopicItem.content.userGender) && saveCircleTopicItem.content.userGender.equals(Res.getString(R.string.boy1))) {
            saveHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_boy);
        } else {
            saveHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
        }
        // `thumbnail(0.1f)` first shows a preview at 10% of the full size while the avatar loads.
        Glide.with(context).load(saveCircleTopicItem.content.userIcon).centerCrop().error(R.mipmap.icon_default_load).thumbnail(0.1f).into(saveHolder.img_user_avatar);

        //设置圈子名称
        saveHolder.tv_circle_name.setText(saveCircleTopicItem.content.circleName);

        //跳到圈子详情
        saveHolder.rl_go_circledetail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the topic detail for this saved item, passing its own `articleType` and
                // "0".
                CircleFindTpoicDetailActivity.newIntance(context, saveCircleTopicItem.content.id, saveCircleTopicItem.content.articleType, null, "0");

            }
        });
    }


    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<SaveCircleTopicItem> list, boolean isRefresh) {
        // Refresh clears the shared list before the new items are added; without refresh the new
        // page is appended.
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List<SaveCircleTopicItem> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }


    public class MeSavaeViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_activity_content;

        public TextView tv_circle_name;
        public TextView tv_username;
        public TextView tv_content;

        public TextView tv_time_befoe;
        public ImageView img_user_avatar;
        public LinearLayout lin_activity;
        public ImageView img_user_gender;
        public ImageView img_userhonour;
        public ImageView img_content;
        public LinearLayout lin_parent;
        public ImageView user_gender;
        public ImageView img_activity_avatar;
        private RelativeLayout rl_go_circledetail;

        public MeSavaeViewHolder(View view) {
            super(view);
            // Views are looked up once per inflated row and reused on each bind.
            tv_activity_content = (TextView) view.findViewById(R.id.tv_activity_content);
            tv_circle_name = (TextView) view.findViewById(R.id.tv_circle_name);
            tv_username = (TextView) view.findViewById(R.id.tv_username);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            img_user_avatar = (ImageView) view.findViewById(R.id.img_user_avatar);
            lin_activity = (LinearLayout) view.findViewById(R.id.lin_activity);
            img_user_gender = (ImageView) view.findViewById(R.id.img_user_gender);
            img_userhonour = (ImageView) view.findViewById(R.id.img_userhonour);
            img_content = (ImageView) view.findViewById(R.id.img_content);
            lin_parent = (LinearLayout) view.findViewById(R.id.lin_parent);
            img_activity_avatar = (ImageView) view.findViewById(R.id.img_activity_avatar);
            rl_go_circledetail =  ((RelativeLayout) view.findViewById(R.id.rl_go_circledetail));
        }
    }
}
