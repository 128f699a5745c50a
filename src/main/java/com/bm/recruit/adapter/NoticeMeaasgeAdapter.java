/*
 * Shows system notices in a RecyclerView, one row per SystemAnnountLIstItem from a list shared
 * with the caller. onBindViewHolderHF sets the time, title and content. It then parses the item's
 * icon index to choose the icon and to decide whether a details row appears. Only index 5 shows
 * that row, and tapping it opens a web page built from the stored token and device id.
 * notifyDataChanged clears or appends items and redraws the list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.SystemAnnountLIstItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

public class NoticeMeaasgeAdapter extends HFAdapter implements IDataAdapter<List<SystemAnnountLIstItem>> {

    /**
     * The list passed to the constructor is kept by reference and changed in place by
     * notifyDataChanged.
     */
    private List<SystemAnnountLIstItem> lIstItems;
    private Context context;

    public NoticeMeaasgeAdapter(Context context, List<SystemAnnountLIstItem> lIstItems) {
        this.lIstItems = lIstItems;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notice_message, parent, false);
        return new NoticeMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        NoticeMessageViewHolder messageViewHolder = (NoticeMessageViewHolder) holder;
        SystemAnnountLIstItem messageListbean = lIstItems.get(messageViewHolder.getLayoutPosition());
        // The publish time must be numeric text in epoch milliseconds, since it goes through
        // Long.parseLong into a Date. Non-numeric text throws NumberFormatException. The Date is
        // then passed through DateUtils to get the displayed text.
        messageViewHolder.tv_time_befoe.setText(DateUtils.getTimeInterval(DateUtils.getDateTime(new Date(Long.parseLong(messageListbean.getPublishTime())))));
        messageViewHolder.tv_title.setText(messageListbean.getTitle());
        messageViewHolder.tv_content.setText(messageListbean.getContent());
        // The icon index must be numeric text; any other value throws NumberFormatException before
        // the switch.
        int type = Integer.parseInt(messageListbean.getIconIndex());

        // The icon index picks the notice icon; only type 5 offers a details link
        switch (type) {
            // Indexes 1 to 4 hide the details row, since a recycled holder may have shown it for
            // an index-5 item.
            case 1:
                messageViewHolder.rl_look_details.setVisibility(View.GONE);
                messageViewHolder.img_content.setImageResource(R.mipmap.icon_report_one);
                break;
            case 2:
                messageViewHolder.rl_look_details.setVisibility(View.GONE);
                messageViewHolder.img_content.setImageResource(R.mipmap.icon_colse_circle_two);
                break;
            case 3:
                messageViewHolder. rl_look_details.setVisibility(View.GONE);
                messageViewHolder.img_content.setImageResource(R.mipmap.icon_forbid_three);
                break;
            case 4:
                messageViewHolder.rl_look_details.setVisibility(View.GONE);
                messageViewHolder.img_content.setImageResource(R.mipmap.icon_forbid_sucess_four);
                break;
            // Index 5 shows the details row with the "look detail" text and sets a click listener
            // each time, replacing any earlier one.
            case 5:
                messageViewHolder.rl_look_details.setVisibility(View.VISIBLE);
                messageViewHolder.tv_message_content.setText(Res.getString(R.string.look_detail));
                messageViewHolder.img_content.setImageResource(R.mipmap.icon_facetoface_five);
                messageViewHolder.rl_look_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The token is read at click time, so the URL uses the value stored
                            // then. UserUtils.getDeviceIds adds the client id to the query.
                            String token = AbSharedUtil.getString(context, "token");
                            String url = "https://app.jobs.example/app//signup/recordApp?&token=" + token
                                    + "&client_id=" + UserUtils.getDeviceIds(context);
                            WebViewWithTitleActivity.newIntance(context, url, Res.getString(R.string.credit), "h5_interviewlist");
                            // An analytics event is logged after the page is opened.
                            MobclickAgent.onEvent(context, "work_interviewlist");
                        }
                    }
                });
                break;
            // Any other index leaves the icon and details row as the recycled holder last had
            // them.
            default:
                break;
        }

    }

    @Override
    public int getItemCountHF() {
        return lIstItems.size();
    }

    /**
     * With isAfterClear set, the old items are dropped first. For example, 8 items plus 4 new ones
     * give 4, or 12 without the flag.
     */
    @Override
    public void notifyDataChanged(List<SystemAnnountLIstItem> data, boolean isAfterClear) {
        if (isAfterClear) {
            lIstItems.clear();
        }
        lIstItems.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<SystemAnnountLIstItem> getData() {
        // Returns the live list, not a copy.
        return lIstItems;
    }

    @Override
    public boolean isEmpty() {
        return lIstItems.isEmpty();
    }


    /**
     * Looks up its views with findViewById once, when the holder is created, and reuses them on
     * every bind.
     */
    public class NoticeMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_content;
        public TextView tv_title;
        public TextView tv_time_befoe;
        public TextView tv_message_content;
        public ImageView img_content;
        public RelativeLayout rl_look_detail;
        public RelativeLayout rl_look_details;


        public NoticeMessageViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            tv_message_content=(TextView)itemView.findViewById(R.id.tv_message_content);

            img_content=(ImageView)itemView.findViewById(R.id.img_content);

            rl_look_detail=(RelativeLayout)itemView.findViewById(R.id.rl_look_detail);
            rl_look_details=(RelativeLayout)itemView.findViewById(R.id.rl_look_details);

        }
    }
}
