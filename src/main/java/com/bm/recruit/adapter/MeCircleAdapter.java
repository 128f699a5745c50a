/*
 * Lists the circles a user belongs to, one row each, with a settings button per row. Rows are fed
 * through `IDataAdapter`: `notifyDataChanged` either replaces the list (refresh) or appends the
 * next page, then redraws. Each bind shows a section label on the first row only, the circle name,
 * its category name and icon when a category exists, and the circle avatar loaded with Glide.
 * Tapping the button opens `CircleSettingActivity` for that row's circle id.
 */
package com.bm.recruit.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleSettingActivity;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MeCircleAdapter extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {


    private Context mContext;
    private List<UserAddCircleLItem> mlist;
    private boolean useEmpty;

    public MeCircleAdapter(Context mContext) {
        this.mContext = mContext;
        mlist = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_me_circle_manager, parent, false);
        return new MeCircleViewHOlder(view);

    }

    /**
     * `setBackground(Drawable)` needs API 16, which is why the method is marked for JELLY_BEAN.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

        MeCircleViewHOlder viewHOler = (MeCircleViewHOlder) holder;
        final UserAddCircleLItem userAddCircleLItem = mlist.get(position);
        // The section label heads the list, so it is visible only on the row at index 0 and hidden
        // on recycled rows elsewhere.
        if (position == 0) {
            viewHOler.tv_me_circle.setVisibility(View.VISIBLE);
        } else {
            viewHOler.tv_me_circle.setVisibility(View.GONE);
        }
        viewHOler.tv_me_circle_name.setText(userAddCircleLItem.name);
        // A new listener is set on every bind. It replaces the one left by a previous row on a
        // recycled holder, and the captured final item makes the click open this row's circle.
        viewHOler.btn_circle_srtting.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CircleSettingActivity.newInstance(mContext, userAddCircleLItem.id);
            }
        });
        // When there is no category, the default avatar drawable is set as the type image's
        // background instead of loading an icon.
        if (userAddCircleLItem.category != null) {
            viewHOler.tv_circle_type_name.setText(userAddCircleLItem.category.getName());
            // If the icon fails to load, Glide shows `icon_default_load` instead.
            Glide.with(mContext).load(userAddCircleLItem.category.icon).centerCrop().error(R.mipmap.icon_default_load).into(viewHOler.img_circle_type);
        } else {
            viewHOler.img_circle_type.setBackground(Res.getDrawable(R.mipmap.icon_default_avatar));
        }
        Glide.with(mContext).load(userAddCircleLItem.icon).centerCrop().error(R.mipmap.icon_default_load).into(viewHOler.img_me_circle_avatar);

    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }


    @Override
    public void notifyDataChanged(List<UserAddCircleLItem> list, boolean isRefresh) {
        // With refresh true, the old rows are dropped. With false, the new page is appended; for
        // example, 10 existing plus 10 new gives 20 rows.
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List<UserAddCircleLItem> getData() {
        // Returns the live backing list, not a copy.
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }


    public class MeCircleViewHOlder extends RecyclerView.ViewHolder {

        public ImageView img_circle_type;
        public SelectableRoundedImageView img_me_circle_avatar;
        public TextView tv_circle_type_name;
        public TextView tv_me_circle;
        public TextView tv_me_circle_name;
        public Button btn_circle_srtting;

        public MeCircleViewHOlder(View view) {
            super(view);
            img_circle_type = (ImageView) view.findViewById(R.id.img_circle_type);
            img_me_circle_avatar = ((SelectableRoundedImageView) view.findViewById(R.id.img_user_circle_avatar));
            tv_circle_type_name = ((TextView) view.findViewById(R.id.tv_circle_type_name));
            tv_me_circle = ((TextView) view.findViewById(R.id.tv_me_circle));
            tv_me_circle_name = ((TextView) view.findViewById(R.id.tv_me_circle_name));
            btn_circle_srtting = ((Button) view.findViewById(R.id.btn_circle_srtting));
        }
    }
}
