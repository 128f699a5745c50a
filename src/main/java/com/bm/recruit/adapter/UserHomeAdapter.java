/*
 * Renders a user's circle articles as a timeline, showing the month and day only where the date
 * changes from the row above. Each row shows either plain text with an optional large image (type
 * 1), or an activity card with a thumbnail, a title and a tap action (type 2). Any other type
 * hides both the image and the card. The IDataAdapter methods let a loader replace or extend the
 * shared list, and onBindViewHolderHF reads that list through an offset of one layout position.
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
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;
import java.util.List;

public class UserHomeAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    private Context context;
    /**
     * This is the caller's list itself; notifyDataChanged clears and refills it in place, and
     * getData hands the same object back.
     */
    private List<CircleArticleListItem> mlist;

    public UserHomeAdapter(Context context, List<CircleArticleListItem> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_user_home, parent, false);
        return new UserHomeViewHolder(v);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final UserHomeViewHolder viewHolder = (UserHomeViewHolder) holder;
        // Layout position 1 maps to list index 0, so one row comes before the first article. The
        // position argument passed in is not used.
        final CircleArticleListItem circleArticleListItem = mlist.get(viewHolder.getLayoutPosition() - 1);
        int pos = viewHolder.getLayoutPosition() - 1;
        // articleType must be a numeric string; a non-numeric value throws NumberFormatException
        // from the bind.
        final int articleType = Integer.parseInt(circleArticleListItem.articleType);

        // The first article always shows its month and day because there is no earlier row to
        // compare it with.
        if (viewHolder.getLayoutPosition() - 1 == 0) {
            viewHolder.tv_moten.setVisibility(View.VISIBLE);
            viewHolder.tv_day.setVisibility(View.VISIBLE);
            // createTime is parsed as epoch milliseconds. Months below 10 get a leading zero, so
            // month 3 is shown as "03" followed by the month suffix string.
            int mMonth = DateUtils.getMonth(new Date(Long.parseLong(circleArticleListItem.createTime)));
            if (mMonth < 10) {
                viewHolder.tv_moten.setText("0" + mMonth + Res.getString(R.string.month));
            } else {
                viewHolder.tv_moten.setText(mMonth + Res.getString(R.string.month));
            }
            int mday = (DateUtils.getDay(new Date(Long.parseLong(circleArticleListItem.createTime))));
            if (mday < 10) {
                viewHolder.tv_day.setText("0" + mday);
            } else {
                viewHolder.tv_day.setText(mday + "");
            }
        } else {
            // Compares this article's date string with the previous article's. When they match,
            // the labels become INVISIBLE, not GONE, so the row keeps the same indent as rows that
            // show a date.
            String date1 = DateUtils.getDate(new Date(Long.parseLong(circleArticleListItem.createTime)));
            String date2 = DateUtils.getDate(new Date(Long.parseLong(mlist.get(pos - 1).createTime)));
            if (date1.equals(date2)) {
                viewHolder.tv_moten.setVisibility(View.INVISIBLE);
                viewHolder.tv_day.setVisibility(View.INVISIBLE);
            } else {
                // Every branch sets both labels' visibility again, because a recycled holder may
                // still carry hidden labels from an earlier row.
                viewHolder.tv_moten.setVisibility(View.VISIBLE);
                viewHolder.tv_day.setVisibility(View.VISIBLE);
                int mMonth = DateUtils.getMonth(new Date(Long.parseLong(circleArticleListItem.createTime)));
                if (mMonth < 10) {
                    viewHolder.tv_moten.setText("0" + mMonth + Res.getString(R.string.month));
                } else {
                    viewHolder.tv_moten.setText(mMonth + Res.getString(R.string.month));
                }
                int mday = (DateUtils.getDay(new Date(Long.parseLong(circleArticleListItem.createTime))));
                if (mday < 10) {
                    viewHolder.tv_day.setText("0" + mday);
                } else {
                    viewHolder.tv_day.setText(mday + "");
                }
            }
        }
        switch (articleType) {
            // Text post: the activity card is hidden, and the large image appears only when one is
            // set. The text itself is filled in by the common block after the switch.
            case 1:
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                viewHolder.lin_activity.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.largeImage)) {
                    viewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(circleArticleListItem.largeImage)
                            .centerCrop()
                            .into(viewHolder.img_content);
                } else {
                    viewHolder.img_content.setVisibility(View.GONE);
                }
                break;
            // Activity post: the image is hidden and the card is shown. The content is cut to its
            // first 120 characters, so a 150-character text shows characters 0 to 119.
            case 2:
                viewHolder.lin_activity.setVisibility(View.VISIBLE);
                viewHolder.img_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    viewHolder.tv_content.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.content.length() < 120) {
                        viewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        viewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    viewHolder.tv_content.setVisibility(View.GONE);
                }
                // A failed thumbnail load falls back to the default load drawable.
                Glide.with(context)
                        .load(circleArticleListItem.thumbImage)
                        .centerCrop()
                        .error(R.mipmap.icon_default_load)
                        .into(viewHolder.img_activity_avatar);
                viewHolder.tv_activity_content.setText(circleArticleListItem.getTitle());
                // The click listener is set only for type 2 rows. The card is GONE for every other
                // type, so a listener left over on a recycled holder cannot be tapped there.
                viewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // getAction must also be a numeric string. Values 1, 2, 3 and 21 navigate,
                        // while 4 and any unlisted value do nothing.
                        int aciton=Integer.parseInt(circleArticleListItem.getAction());
                        switch (aciton){
                            case 1:
                                // Action 1 opens the template's default URL in the web activity,
                                // after UserUtils.getWaparameter processes it; an empty URL does
                                // nothing.
                                if (!TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    String url = UserUtils.getWaparameter(context, circleArticleListItem.getTemplate().defaultUrl, false);
                                    CircledoingActivity.newIntance(context, url, circleArticleListItem.title, "");
                                }
                                break;
                            case 2:
                                // Actions 2, 3 and 21 all need linkEntityId. The early return here
                                // has the same effect as the break, because nothing follows the
                                // switch.
                                if(TextUtils.isEmpty(circleArticleListItem.linkEntityId)){
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(context,circleArticleListItem.linkEntityId,"","","");
                                break;
                            case 3:
                                if(TextUtils.isEmpty(circleArticleListItem.linkEntityId)){
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(context,circleArticleListItem.linkEntityId,"2",null,"");
                                break;
                            case 4:
                                break;
                            case 21:
                                if(TextUtils.isEmpty(circleArticleListItem.linkEntityId)){
                                    return;
                                }
                                PostTopicActivity.newIntance(context,circleArticleListItem.linkEntityId,"","");
                                break;
                        }

                    }
                });
                break;
            // Unknown types hide the image and the card; tv_content is decided by the block below.
            default:
                viewHolder.lin_activity.setVisibility(View.GONE);
                viewHolder.img_content.setVisibility(View.GONE);
                break;
        }

        // This runs for every type after the switch, so it sets the final text and visibility of
        // tv_content whatever the branch did, with the same 120-character cut. For type 1 it is
        // the only place the text is set.
        if (!TextUtils.isEmpty(circleArticleListItem.content)) {
            viewHolder.tv_content.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(circleArticleListItem.content)) {
                viewHolder.tv_content.setVisibility(View.VISIBLE);
                if (circleArticleListItem.content.length() < 120) {
                    viewHolder.tv_content.setText(circleArticleListItem.content);
                } else {
                    viewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                }
            } else {
                viewHolder.tv_content.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_content.setVisibility(View.GONE);
        }

        // circle must not be null here, since its name is read without a check.
        viewHolder.tv_circle_name.setText(circleArticleListItem.circle.name);
        // Tapping the circle-and-topic area opens the article detail with the article id, its type
        // string, the whole item and "0".
        viewHolder.lin_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CircleFindTpoicDetailActivity.newIntance(context,circleArticleListItem.id,circleArticleListItem.articleType,circleArticleListItem,"0");
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> simpleTopicListItems, boolean isRefresh) {
        // With isRefresh the list is cleared before the new items are appended, which replaces the
        // page; otherwise the new items extend the current list.
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(simpleTopicListItems);
        this.notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }

    public class UserHomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_activity_avatar;
        public TextView tv_activity_content;
        public ImageView img_content;
        public TextView tv_content;
        public TextView tv_day;
        public TextView tv_moten;
        public LinearLayout lin_circle_topci;
        public TextView tv_circle_name;
        public LinearLayout lin_activity;

        public UserHomeViewHolder(View v) {
            super(v);
            img_activity_avatar = (ImageView) v.findViewById(R.id.img_activity_avatar);
            img_content= (ImageView) v.findViewById(R.id.img_content);
            tv_moten = (TextView) v.findViewById(R.id.tv_moten);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
            tv_circle_name= (TextView) v.findViewById(R.id.tv_circle_name);
            tv_activity_content = (TextView) v.findViewById(R.id.tv_activity_content);
            tv_day = (TextView) v.findViewById(R.id.tv_day);
            lin_circle_topci= (LinearLayout) v.findViewById(R.id.lin_circle_topci);
            lin_activity= (LinearLayout) v.findViewById(R.id.lin_activity);
        }
    }
}
