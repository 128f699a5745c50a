/*
 * Feeds a ListView of company rows, each showing a logo, a name, the nature and labels, a rating,
 * badges, an advert line and up to two jobs. setData merges a new page of EnterpriseItem objects
 * into the shared list and then normalises it: six placeholder items on a first load, a single
 * no-data entry when nothing is left, or invisible filler rows so that at least six rows exist.
 * getView then picks one of three layouts from the item's flags and the isNoData field, and only
 * the normal company row is recycled through its ViewHolder.
 */
package com.bm.recruit.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TravelingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Owned by the caller and changed in place by setData; getCount and getView read it directly,
     * so any outside change needs notifyDataSetChanged.
     */
    private List<EnterpriseItem> enterpriseItemList;
    /**
     * Screen height in pixels, used as the height of the no-data row so that it fills the screen.
     */
    private int mHeight;
    /**
     * Minimum number of rows that setData pads the list up to.
     */
    public static final int ONE_SCREEN_COUNT = 6;
    public static final int ONE_REQUEST_COUNT = 10;
    /**
     * Set by setData when the list held nothing but the no-data entry; while it is true, every row
     * not flagged first is drawn with the no-data layout.
     */
    private boolean isNoData;

    public void setFirst(boolean first) {
        this.isFirst = first;
    }

    private boolean isFirst;

    /**
     * Keeps the caller's list itself and reads the default display height once, so mHeight is not
     * updated later.
     */
    public TravelingAdapter(Context context, List<EnterpriseItem> useList) {
        this.enterpriseItemList = useList;
        this.mContext = context;
        WindowManager windowManager = DensityUtil.getWindowManger(context);
        Display display = windowManager.getDefaultDisplay();
        mHeight = display.getHeight(); // 屏幕高度（像素）

    }

    /**
     * Builds the list in this order: first-load placeholders, clearing for a refresh, appending,
     * dropping an old no-data entry, and then either a new no-data entry or padding. isChel clears
     * only when isFirst is false. list is not read when isFirst is true, because the six
     * placeholders already reach the padding threshold.
     */
    public void setData(List<EnterpriseItem> list, boolean isChel, boolean isFirst) {
        /**
         * 初始化数据 加6个Item position 0-5
         */
        if (isFirst) {
            // These six placeholders carry the first flag, so getView draws them with the empty
            // job view.
            for (int i = 0; i < 6; i++) {
                EnterpriseItem enterpriseItem = new EnterpriseItem();
                enterpriseItem.setFirst(true);
                enterpriseItemList.add(enterpriseItem);
            }
        }
        if (isChel && !isFirst) {
            enterpriseItemList.clear();
        }
        if (!isFirst) {
            enterpriseItemList.addAll(list);
        }
        if (!enterpriseItemList.isEmpty()) {

            // 没有的的判断 如果第一个就是
            if (enterpriseItemList.get(0).isNoData()) {
                enterpriseItemList.remove(0);
            }
        }

        if (enterpriseItemList.isEmpty()) {
            isNoData = true;
            EnterpriseItem entity = new EnterpriseItem();
            entity.setNoData(true);
            enterpriseItemList.add(entity);

        } else {
            isNoData = false;
            // The padding size comes from the incoming list, not the merged one: a refresh with 2
            // items clears, adds 2, then pads 6 - 2 = 4 filler rows to reach 6.
            if (enterpriseItemList.size() < ONE_SCREEN_COUNT) {
                enterpriseItemList.addAll(createEmptyList(ONE_SCREEN_COUNT - list.size()));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns count new items flagged show, which getView hides; a count of zero or less returns
     * an empty list.
     */
    public List<EnterpriseItem> createEmptyList(int count) {
        List<EnterpriseItem> emptyList = new ArrayList<>();
        if (count <= 0) {
            return emptyList;
        }
        for (int i = 0; i < count; i++) {
            EnterpriseItem enterpriseItem = new EnterpriseItem();
            enterpriseItem.setShow(true);
            emptyList.add(enterpriseItem);
        }
        return emptyList;
    }

    @Override
    public int getCount() {
        // Includes placeholder, no-data and filler entries, since they all live in the same list.
        return enterpriseItemList.size();
    }

    @Override
    public Object getItem(int position) {
        return enterpriseItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Log.d("isNoData==", "" + isNoData);
        final EnterpriseItem enterpriseItem = enterpriseItemList.get(position);

        // First-load placeholders are inflated anew on every call, without a parent, and never
        // reuse convertView.
        if (enterpriseItem.isFirst()) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_find_job_view, null);
            return view;
        }
        if (isNoData) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data_layout, null);
            // The no-data layout's root is sized to the full width and the screen height.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mHeight);

            RelativeLayout total = ButterKnife.findById(view, R.id.rl_root_view);
            Log.d("getivew", "");

            ((Button) view.findViewById(R.id.btn_lx)).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MobclickAgent.onEvent(mContext, "home_index_qiuzhiguwen");

                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    intent.putExtra("userId", "kefuchannelimid_917132");
                    intent.putExtra("userid", "kefuchannelimid_917132");
                    intent.putExtra("fromUserid", "kefuchannelimid_917132");
                    intent.putExtra("nickName", AbSharedUtil.getString(mContext, "USERNAME"));
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(mContext, "USERIMGPATH"))) {
                        intent.putExtra("userLogo", AbSharedUtil.getString(mContext, "USERIMGPATH"));
                    }
                    intent.putExtra("toUserLogo", "");
                    mContext.startActivity(intent);

                }
            });
            total.setLayoutParams(params);
            return view;
        } else {

            final ViewHolder holder;
            // 只复用普通条目的布局
            if (convertView == null || !(convertView instanceof LinearLayout)) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_find_item_view, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Filler rows are made INVISIBLE rather than GONE so they still take up a row's
            // height; the rest of the binding still runs for them.
            if (enterpriseItem.isShow()) {
                holder.mLinParent.setVisibility(View.INVISIBLE);
            } else {
                holder.mLinParent.setVisibility(View.VISIBLE);
            }

            // Glide shows the default company icon if loading the cover image fails.
            Glide.with(mContext).load(enterpriseItem.getConverImagePath()).error(R.mipmap.icon_company_default).into(holder.imgCompanyContant);
            String nameAndIn = "";
            // Nature and labels are joined with " | " only when both are non-empty, so "A" and "B"
            // give "A | B"; otherwise the two are concatenated directly.
            if (!TextUtils.isEmpty(enterpriseItem.getEnterpriseNature()) && !TextUtils.isEmpty(enterpriseItem.getLabels())) {
                nameAndIn = enterpriseItem.getEnterpriseNature() + " | " + enterpriseItem.getLabels();
            } else {

                nameAndIn = enterpriseItem.getEnterpriseNature() + enterpriseItem.getLabels();
            }
            holder.mLinParent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // isFastDoubleClick filters rapid repeat taps, so the company home page opens
                    // once; its URL is built from the branch id and the item's id.
                    if (!CommonUtil.isFastDoubleClick()) {

                        String url = StringUtils.getCompanyHomeUrl(mContext, "", ParamUtils.getBranchId(), enterpriseItem.getId());
                        CircledoingActivity.newIntance(mContext, url, Res.getString(R.string.company_home), Res.getString(R.string.company_home), enterpriseItem.getId(), "CompanyCode");
                    }
                }
            });

            holder.tvPrd.setText(nameAndIn);

            // A non-numeric evaluation string makes parseFloat throw NumberFormatException; an
            // empty or null one shows 3.5 stars.
            if (!TextUtils.isEmpty(enterpriseItem.getComixEvaluation())) {
                holder.rbPj.setRating(Float.parseFloat(enterpriseItem.getComixEvaluation()));
            } else {
                holder.rbPj.setRating(3.5f);
            }
            // A missing recruit, loan or kickback flag is treated as not "1".
            if ("1".equals(enterpriseItem.getIsRecruit())) {
                holder.tvJob.setVisibility(View.VISIBLE);
            } else {
                holder.tvJob.setVisibility(View.GONE);
            }
            /**
             * 是否可以贷款
             */
            if ("1".equals(enterpriseItem.getIsLoan())) {
                holder.tvLoan.setVisibility(View.VISIBLE);
            } else {
                holder.tvLoan.setVisibility(View.GONE);
            }

            holder.tvCompanyName.setText(enterpriseItem.getAbbreviation());
            /**
             * 如果广告为空，招聘的岗位也是空
             */
            if (enterpriseItem.getAdv1() != null && !TextUtils.isEmpty(enterpriseItem.getAdv1().getSubTitle())) {
                holder.linViewParent.setVisibility(View.VISIBLE);
            } else {

                if (enterpriseItem.getJobList() == null) {
                    holder.linViewParent.setVisibility(View.GONE);
                } else {

                    if (enterpriseItem.getJobList() != null) {

                        if (enterpriseItem.getJobList().isEmpty()) {
                            holder.linViewParent.setVisibility(View.GONE);
                        } else {
                            holder.linViewParent.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            /**
             *   城市名字
             */
            holder.tvCityName.setText(enterpriseItem.getDistrictName());
            /**
             * 第一部分
             */
            if (null != enterpriseItem.getAdv1() && !TextUtils.isEmpty(enterpriseItem.getAdv1().getSubTitle())) {
                holder.linoneMart.setVisibility(View.VISIBLE);
                holder.tvOneItem.setText(enterpriseItem.getAdv1().getSubTitle());
                holder.tvOne.setText(enterpriseItem.getAdv1().getTitle());

            } else {
                holder.linoneMart.setVisibility(View.GONE);
            }

            /**
             *  第二部分  一条  工作title   totalSale
             */

            if (enterpriseItem.getJobList() != null && !enterpriseItem.getJobList().isEmpty()) {

                // Only the first two jobs are shown; with three or more, the first two fill both
                // job lines.
                if (enterpriseItem.getJobList().size() == 1) {
                    holder.linTwoMart.setVisibility(View.VISIBLE);
                    holder.linThreeMart.setVisibility(View.GONE);
                    holder.tvTwo.setText(enterpriseItem.getJobList().get(0).getTitle() + " " + enterpriseItem.getJobList().get(0).getTotalsalary());
                } else {
                    holder.linTwoMart.setVisibility(View.VISIBLE);
                    holder.linThreeMart.setVisibility(View.VISIBLE);
                    holder.tvTwo.setText(enterpriseItem.getJobList().get(0).getTitle() + " " + enterpriseItem.getJobList().get(0).getTotalsalary());
                    holder.tvThree.setText(enterpriseItem.getJobList().get(1).getTitle() + " " + enterpriseItem.getJobList().get(1).getTotalsalary());
                }
            } else {

                holder.linTwoMart.setVisibility(View.GONE);
                holder.linThreeMart.setVisibility(View.GONE);
            }

            if ("1".equals(enterpriseItem.getHasKickback())) {
                holder.tvBack.setVisibility(View.VISIBLE);
            } else {
                holder.tvBack.setVisibility(View.GONE);
            }


            // Each visibility above is set in both branches, so none of the state from the row
            // this view last showed carries over.
            return convertView;
        }

    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through
     * TravelingAdapter$ViewHolder$$ViewBinder; the ids here must match that binder.
     */
    @SuppressWarnings("ConstantConditions")
    static class ViewHolder {
        @Bind(R.id.img_company_contant)
        SelectableRoundedImageView imgCompanyContant;
        @Bind(R.id.tv_company_name)
        TextView tvCompanyName;
        @Bind(R.id.tv_prd)
        TextView tvPrd;
        @Bind(R.id.tv_one_item)
        TextView tvOneItem;
        @Bind(R.id.tv_one)
        TextView tvOne;
        @Bind(R.id.tv_two_item)
        TextView tvTwoItem;
        @Bind(R.id.tv_two)
        TextView tvTwo;
        @Bind(R.id.tv_three_item)
        TextView tvThreeItem;
        @Bind(R.id.tv_three)
        TextView tvThree;
        @Bind(R.id.tv_job)
        TextView tvJob;
        @Bind(R.id.tv_loan)
        TextView tvLoan;
        @Bind(R.id.lin_three_mart)
        LinearLayout linThreeMart;
        @Bind(R.id.lin_two_mart)
        LinearLayout linTwoMart;
        @Bind(R.id.lin_one_mart)
        LinearLayout linoneMart;
        @Bind(R.id.lin_view_parent)
        LinearLayout linViewParent;
        @Bind(R.id.rb_one_pj)
        RatingBar rbPj;
        @Bind(R.id.tv_cityname)
        TextView tvCityName;
        @Bind(R.id.tv_back)
        TextView tvBack;
        @Bind(R.id.lin_parent)
        LinearLayout mLinParent;
        @Bind(R.id.tv_address)
        TextView mTvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
