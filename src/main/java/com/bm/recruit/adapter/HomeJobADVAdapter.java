/*
 * Feeds a ListView with advertised resource records on behalf of HomeFindJobFragment. getView
 * chooses one of three layouts for each position. Records flagged first get an empty placeholder
 * view. While isNoData is true, every other position gets a no-data view as tall as the window,
 * whose button calls back into the fragment. Otherwise a recycled job row shows the resource's
 * title, description, labels and a thumbnail loaded by Glide. setData rebuilds the list in a fixed
 * order of steps. Tapping a job row opens a screen chosen by the resource's type string.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.fragment.HomeFindJobFragment;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haozhang.lib.SlantedTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeJobADVAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Window height in pixels, read once at construction and used as the height of the no-data
     * row.
     */
    private int mHeight;
    private HomeFindJobFragment mFragment;

    /**
     * The number of placeholder records a first page receives, and the minimum size setData pads a
     * first page up to.
     */
    public static final int ONE_SCREEN_COUNT = 6;
    public static final int ONE_REQUEST_COUNT = 10;

    private List<AdvResourcePubRecord> enterpriseItemList;
    /**
     * While true, getView shows the no-data view for every position not flagged first; setData
     * resets it to false.
     */
    private boolean isNoData;
    private boolean isFirst;

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public HomeJobADVAdapter(Context context, List<AdvResourcePubRecord> enterpriseItemList, HomeFindJobFragment mFragment) {
        this.enterpriseItemList = enterpriseItemList;
        this.mContext = context;
        this.mFragment = mFragment;

        mHeight = DensityUtil.getWindowManger(mContext).getDefaultDisplay().getHeight();
    }

    /**
     * The enterpriseItemList parameter shadows the field, so "this." marks the adapter's own list.
     * As traced, a fresh first page ends with exactly six placeholder records, since the list is
     * cleared, six are added, and six is not below ONE_SCREEN_COUNT, so no padding follows.
     */
    public void setData(List<AdvResourcePubRecord> enterpriseItemList,boolean isFresh, boolean isFirstPage){
        if (isFirstPage) {
            // For the first page, a refresh first empties the list, then six isFirst placeholders
            // are appended.
            if (isFresh) {
                this.enterpriseItemList.clear();
            }
            for (int i = 0; i < ONE_SCREEN_COUNT; i++) {
                AdvResourcePubRecord enterpriseItem = new AdvResourcePubRecord();
                enterpriseItem.setFirst(true);
                this.enterpriseItemList.add(enterpriseItem);
            }
        }

        // A first-page refresh was already cleared above, before its placeholders were added;
        // clearing again here would remove those placeholders, hence the !isFirstPage test.
        if (isFresh && !isFirstPage) {
            this.enterpriseItemList.clear();
        }
        // The isEmpty test guards get(0). Only index 0 is examined, so at most one no-data record
        // is removed per call.
        if (!this.enterpriseItemList.isEmpty() && this.enterpriseItemList.get(0).isNoData()) {
            this.enterpriseItemList.remove(0);
        }
        isNoData = false;

        // The count of fill records uses the size of the enterpriseItemList parameter, not the
        // field, because the unqualified name refers to the parameter.
        if (isFirstPage && this.enterpriseItemList.size() < ONE_SCREEN_COUNT) {
            this.enterpriseItemList.addAll(createEmptyList(ONE_SCREEN_COUNT - enterpriseItemList.size()));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns enptyCount new records, each flagged show; a zero or negative count gives an empty
     * list, so callers may pass an unchecked difference.
     */
    public List<AdvResourcePubRecord> createEmptyList(int enptyCount) {
        List<AdvResourcePubRecord> emptyList = new ArrayList<>();
        if (enptyCount <= 0) {
            return emptyList;
        }
        for (int i = 0; i < enptyCount; i++) {
            AdvResourcePubRecord enterpriseItem = new AdvResourcePubRecord();
            enterpriseItem.setShow(true);
            emptyList.add(enterpriseItem);
        }
        return emptyList;
    }

    @Override
    public int getCount() {
        return enterpriseItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return enterpriseItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when records are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("isNoData==",isNoData+"");
        final AdvResourcePubRecord enterpriseItem = enterpriseItemList.get(position);
        ViewHolder holder;
        // Placeholders are inflated fresh on every call and ignore convertView. Inflating with a
        // null parent drops the layout's root layout params.
        if (enterpriseItem.isFirst()) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.empty_find_job_view, null);
            return convertView;
        }

        if (isNoData) {
            View convertViews = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_layout, null);
            // The no-data view gets explicit MATCH_PARENT by window-height params on rl_root_view,
            // so that single row fills the screen.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mHeight);
            RelativeLayout rootView = ButterKnife.findById(convertViews, R.id.rl_root_view);
            Log.d("getivew","");
            Button button = (Button) convertViews.findViewById(R.id.btn_lx);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Without a fragment the button does nothing, instead of throwing.
                    if(mFragment != null){
                        mFragment.goChat();
                    }
                }
            });

            rootView.setLayoutParams(params);
            return convertViews;
        }else {
            // A recycled view is reused only if it is a LinearLayout, so placeholder and no-data
            // views passed back as convertView cause a fresh job row to be inflated; this relies
            // on adapter_home_adjob's root being a LinearLayout.
            if (convertView == null || !(convertView instanceof LinearLayout)) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_adjob, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        }

        // Every job row calls getResource() repeatedly, so each record that reaches this point
        // needs a non-null resource.
        holder.mTvTitle.setText(enterpriseItem.getResource().getTitle());
        holder.mTvContent.setText(enterpriseItem.getResource().getDescription());
        holder.mTvJobAddress.setText(enterpriseItem.getResource().getLabel2());
        holder.mTvJobSalary.setText(enterpriseItem.getResource().getSubtitle());

        // The type tag is set on every bind because holders are reused; GONE rather than
        // INVISIBLE, so an empty label takes no space.
        if (!TextUtils.isEmpty(enterpriseItem.getResource().getLabel1())) {
            holder.mTvJobType.setVisibility(View.VISIBLE);
            holder.mTvJobType.setText(enterpriseItem.getResource().getLabel1());
        } else {
            holder.mTvJobType.setVisibility(View.GONE);
        }

        // Shows the default avatar when the thumbnail fails to load, and crops the image to fill
        // the view.
        Glide.with(mContext)
                .load(enterpriseItem.getResource().getThumbImageUrl())
                .error(R.mipmap.icon_default_avatar)
                .centerCrop()
                .into(holder.mImgJobAvatar);

        // A new listener is attached on every bind, capturing this position's record and replacing
        // any listener left from the recycled row.
        holder.mRlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dispatches on the resource type string; types other than "1" to "4" do nothing.
                // Every branch ignores a tap that CommonUtils.isFastDoubleClick() reports as a
                // repeat.
                switch (enterpriseItem.getResource().getResourceType()) {
                    case "2":
                        if (!CommonUtils.isFastDoubleClick()) {
                            CircleHomeCircleListActivity.newInstance(mContext, enterpriseItem.getResource().getResourceValue(), "", "", "");
                        }
                        break;
                    case "4":
                        if (!CommonUtils.isFastDoubleClick()) {
                            String wa_url = enterpriseItem.getResource().getResourceValue();

                            // Type "4" passes the resource value through UserUtils.getWaparameters
                            // before opening it, along with the resource title.
                            String user_url = UserUtils.getWaparameters(mContext,wa_url,true);

                            Log.d("user_url ==", user_url);

                            CircledoingActivity.newIntance(mContext, user_url, enterpriseItem.getResource().getTitle(), "");
                        }
                        break;
                    case "1":
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Type "1" builds a page address from a fixed prefix, the resource
                            // value and ".html", then appends the string from
                            // UserUtils.getWaparameter.
                            String strInfo = UserUtils.getWaparameter(mContext,false);
                            String url = "https://app.m.jobsite.example/app/zhaopin_" + enterpriseItem.getResource().getResourceValue()
                                    + ".html"+strInfo;
                            CircledoingActivity.newIntance(mContext, url, "", "");
                        }
                        break;
                    case "3":
                        if (!CommonUtils.isFastDoubleClick()) {
                            // Type "3" opens the topic detail screen with the resource value and
                            // the fixed argument "2".
                            CircleFindTpoicDetailActivity.newIntance(mContext, enterpriseItem.getResource().getResourceValue(), "2", null,"");
                        }
                        break;
                }

            }
        });

        return convertView;
    }

    /**
     * Stored as the row's tag, so a recycled row skips the view lookups; ButterKnife fills its
     * fields in the constructor.
     */
    static
    class ViewHolder {
        @Bind(R.id.img_job_avatar)
        ImageView mImgJobAvatar;
        @Bind(R.id.tv_job_type)
        SlantedTextView mTvJobType;
        @Bind(R.id.rl_img_avatar)
        FrameLayout mRlImgAvatar;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @Bind(R.id.tv_job_address)
        TextView mTvJobAddress;
        @Bind(R.id.rl_parent)
        RelativeLayout mRlParent;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
