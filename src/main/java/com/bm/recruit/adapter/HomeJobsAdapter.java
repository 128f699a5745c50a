/*
 * Binds AdvResourcePubRecord entries into rows with a title, image, description, optional tab and
 * type badge, and turns a tap into navigation plus a reported click event. The nested resource's
 * type code, "1" to "4", picks the badge style when binding and the destination screen when
 * tapped, so the two switches must stay in step. After a tap, postEvent sends the resource and
 * record ids together with the device id, stored token and stored location as a POST request, and
 * its result is not used. Row lookups subtract one from the layout position, and the list is
 * shared with the caller.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 社区
 */
public class HomeJobsAdapter extends HFAdapter implements IDataAdapter<List<AdvResourcePubRecord>> {

    private Context mContext;
    private List<AdvResourcePubRecord> mAdvResourcePubRecordList;
    /**
     * Created once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater mInflater;

    public HomeJobsAdapter(Context context, List<AdvResourcePubRecord> AdvResourcePubRecordList) {
        mContext = context;
        mAdvResourcePubRecordList = AdvResourcePubRecordList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_home_jobs, parent, false);
        return new HomeJobViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        HomeJobViewHolder viewHolder = (HomeJobViewHolder) holder;
        // Layout position 1 maps to list element 0; the row at position 0 is not taken from this
        // list.
        final AdvResourcePubRecord mAdvResourcePubRecord = mAdvResourcePubRecordList.get(viewHolder.getLayoutPosition() - 1);
        // A record without a resource gets the default image and a hidden tab. Its title, content,
        // type text, subtitle and badge are cleared so a recycled row shows nothing stale.
        if (mAdvResourcePubRecord.getResource() != null) {
            viewHolder.mTvTitle.setText(mAdvResourcePubRecord.getResource().getTitle());
            Glide.with(mContext).load(mAdvResourcePubRecord.getResource().getThumbImageUrl()).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolder.mImgContent);
            viewHolder.mTvContent.setText(mAdvResourcePubRecord.getResource().getDescription());
            // Label2 controls the optional tab: it is shown with that text when non-empty, and set
            // to GONE otherwise so it takes no space.
            if (!TextUtils.isEmpty(mAdvResourcePubRecord.getResource().getLabel2())) {
                viewHolder.mTvTabOne.setVisibility(View.VISIBLE);
                viewHolder.mTvTabOne.setText(mAdvResourcePubRecord.getResource().getLabel2());
            } else {
                viewHolder.mTvTabOne.setVisibility(View.GONE);

            }

            viewHolder.mTvType.setText(mAdvResourcePubRecord.getResource().getLabel1());
            viewHolder.mTvOther.setText(mAdvResourcePubRecord.getResource().getSubtitle());
            // Types "1" and "2" share the green badge and differ only in their icon; "3" uses the
            // blue badge and "4" the red one. The String switch compares values with equals.
            switch (mAdvResourcePubRecord.getResource().getResourceType()) {
                case "1":
                    viewHolder.mTvType.setBackground(Res.getDrawable(R.drawable.bg_home_green));
                    viewHolder.mImgType.setImageResource(R.mipmap.icon_money);
                    break;
                case "2":
                    viewHolder.mTvType.setBackground(Res.getDrawable(R.drawable.bg_home_green));
                    viewHolder.mImgType.setImageResource(R.mipmap.icon_people_number);
                    break;
                case "3":
                    viewHolder.mTvType.setBackground(Res.getDrawable(R.drawable.bg_home_type_blue));
                    viewHolder.mImgType.setImageResource(R.mipmap.icon_comunity_gold);

                    break;

                case "4":
                    viewHolder.mTvType.setBackground(Res.getDrawable(R.drawable.bg_home_type_red));
                    viewHolder.mImgType.setImageResource(R.mipmap.icon_people_number);
                    break;
            }
        } else {
            // The default avatar is loaded through Glide rather than set directly, so Glide
            // replaces any load still pending on this recycled view.
            Glide.with(mContext).load(R.mipmap.icon_default_avatar).centerCrop().into(viewHolder.mImgContent);
            viewHolder.mTvTabOne.setVisibility(View.GONE);
            viewHolder.mTvTitle.setText("");
            viewHolder.mTvContent.setText("");
            viewHolder.mTvType.setText("");
            viewHolder.mTvOther.setText("");
            viewHolder.mTvType.setBackground(null);
            viewHolder.mImgType.setImageDrawable(null);

        }
        // Each bind attaches a new listener, replacing the one from the row's previous record; it
        // captures the final record of this bind.
        viewHolder.mRlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on a record without a resource are ignored completely, so no event is
                // reported for them either.
                if (mAdvResourcePubRecord.getResource() == null) {
                    return;
                }
                // A fast double click only skips the navigation; the event is still reported below
                switch (mAdvResourcePubRecord.getResource().getResourceType()) {
                    case "1":
                        if (!CommonUtils.isFastDoubleClick()) {
                            // The page address is the resource value plus ".html", followed by the
                            // parameters from UserUtils.getWaparameter; for example, value 123
                            // gives an address ending in "_123.html" followed by those parameters.
                            String url_one = UserUtils.getWaparameter(mContext, false);
                            CircledoingActivity.newIntance(mContext, "http://m.jobsite.example/app/zhaopin_" + mAdvResourcePubRecord.getResource().getResourceValue() + ".html" + url_one, mAdvResourcePubRecord.getResource().getTitle(),"");
                        }
                        break;
                    case "2":
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Opens the circle list screen for the resource value and passes empty
                            // strings for the other three arguments.
                            CircleHomeCircleListActivity.newInstance(mContext, mAdvResourcePubRecord.getResource().getResourceValue(),"","","");
                        }
                        break;
                    case "3":
                        if (!CommonUtils.isFastDoubleClick()) {
                            CircleFindTpoicDetailActivity.newIntance(mContext, mAdvResourcePubRecord.getResource().getResourceValue(), "2", null,"");
                        }
                        break;

                    case "4":
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Here UserUtils.getWaparameters builds the whole address from the
                            // resource value with its flag set to true, instead of appending to a
                            // fixed page.
                            String user_url = UserUtils.getWaparameters(mContext, mAdvResourcePubRecord.getResource().getResourceValue(), true);
                            Log.d("user_url ==", user_url);
                            CircledoingActivity.newIntance(mContext, user_url, mAdvResourcePubRecord.getResource().getTitle(),"");
                        }
                        break;

                }
                // Both the resource id and the record id must be non-empty before an event is
                // sent; any exception while building or starting the request is logged under
                // "resourceid" and caught, so it does not escape the click handler.
                try {
                    if (!TextUtils.isEmpty(mAdvResourcePubRecord.getResource().getId()) && !TextUtils.isEmpty(mAdvResourcePubRecord.getId())) {
                        postEvent(mContext, mAdvResourcePubRecord.getResource().getId(), mAdvResourcePubRecord.getId());

                    }
                } catch (Exception e) {
                    Log.d("resourceid", e.toString());

                }


            }
        });
    }

    @Override
    public int getItemCountHF() {
        return mAdvResourcePubRecordList.size();
    }

    @Override
    public void notifyDataChanged(List<AdvResourcePubRecord> data, boolean isRefresh) {
        Log.d("刷新", isRefresh + "");
        // A refresh empties the shared list before appending, so the new page replaces the old
        // one; otherwise the data is appended. A full redraw follows in either case.
        if (isRefresh) {
            mAdvResourcePubRecordList.clear();
            Log.d("刷新", isRefresh + "");
        }
        mAdvResourcePubRecordList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<AdvResourcePubRecord> getData() {
        // Returns the live shared list.
        return mAdvResourcePubRecordList;
    }

    @Override
    public boolean isEmpty() {
        return mAdvResourcePubRecordList.isEmpty();
    }

    public class HomeJobViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvContent, mTvOther, mTvTitle, mTvType;
        public TextView mTvTabOne;
        public ImageView mImgContent, mImgType;
        public RelativeLayout mRlParent;

        public HomeJobViewHolder(View itemView) {
            super(itemView);

            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            mTvOther = (TextView) itemView.findViewById(R.id.tv_other);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            mTvTabOne = (TextView) itemView.findViewById(R.id.tab_one);

            mImgContent = (ImageView) itemView.findViewById(R.id.img_content);
            mImgType = (ImageView) itemView.findViewById(R.id.img_type);
            mRlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);


        }

    }

    /**
     * Reports one behaviour event by putting every value into the query string of a POST to a
     * fixed endpoint. The token and the coordinates are read from AbSharedUtil under the keys
     * "token", "USERLONGITUDE" and "USERLATITUDE".
     */
    private void postEvent(Context mContext, String resourceid, String record_id) {
        // A new TaskHelper is created for each call, so each tap sends its own request.
        final TaskHelper mTaskHelper = new TaskHelper();
        final Uri.Builder mBuilder = Uri.parse("https://api.recruit.example/api/v3/adv/recieveBehavior").buildUpon();

        mBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        mBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        mBuilder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        mBuilder.appendQueryParameter("resource_id", resourceid);
        mBuilder.appendQueryParameter("record_id", record_id);
        mBuilder.appendQueryParameter("longitude", AbSharedUtil.getString(mContext, "USERLONGITUDE"));
        mBuilder.appendQueryParameter("latitude", AbSharedUtil.getString(mContext, "USERLATITUDE"));

        mTaskHelper.setTask(new RequestBasicTask(mContext, "postEvent", mBuilder, Request.Method.POST));
        // The callback ignores the outcome, both success and failure, so the event is sent on a
        // best-effort basis.
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                switch (code) {
                    default:
                        break;
                }
            }
        });
        mTaskHelper.execute();
    }
}
