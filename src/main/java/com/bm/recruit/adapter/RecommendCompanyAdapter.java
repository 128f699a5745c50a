/*
 * Lists recommended companies in a RecyclerView with header/footer support and lets the user
 * follow or unfollow each one from its row. The list given to the constructor is held rather than
 * copied, is grown or replaced by notifyDataChanged, and is read by position when binding. A tap
 * on the follow button sends a POST through batchFollow. Its callback flips the item's follow flag
 * on success and rebinds the row, so the button's text and colours come from the flag alone. A tap
 * elsewhere on the row opens the company's home page.
 */
package com.bm.recruit.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 推荐公司adaper
 */
public class RecommendCompanyAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {


    /**
     * Shared with the caller: notifyDataChanged clears and appends to this same list object.
     */
    private List<EnterpriseItem> mEnterpriseItemList;
    private Context mContext;
    private AlertDialog alertDialog;

    public RecommendCompanyAdapter(Context context, List<EnterpriseItem> enterpriseItems) {
        this.mEnterpriseItemList = enterpriseItems;
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_searchcompany_attarch, parent, false);
        return new RecommendCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(final RecyclerView.ViewHolder holder, final int position) {
        // Final so the click listeners below can capture the item and its bind-time position.
        final EnterpriseItem enterpriseItem = mEnterpriseItemList.get(position);
        RecommendCompanyViewHolder recCommpanyHolder = (RecommendCompanyViewHolder) holder;
        recCommpanyHolder.imgCompanyAvatar.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(enterpriseItem.getConverImagePath()).error(R.mipmap.icon_default_avatar).into(recCommpanyHolder.imgCompanyAvatar);
        recCommpanyHolder.tvAddAtarch.setVisibility(View.VISIBLE);
        recCommpanyHolder.tvTitle.setText(enterpriseItem.getAbbreviation());
        // With a district the line reads district, a space, then the address, e.g. district
        // "Downtown" and address "No. 5 Road" give "Downtown No. 5 Road". An empty or null
        // district shows the address alone.
        if (!TextUtils.isEmpty(enterpriseItem.getDistrictName()))
            recCommpanyHolder.tvAddress.setText(enterpriseItem.getDistrictName() + " " + enterpriseItem.getAddress());
        else recCommpanyHolder.tvAddress.setText(enterpriseItem.getAddress());
        // Both branches set text, background and colour, so a recycled holder never keeps the
        // previous company's follow styling. A followed company shows "已关注" (followed) on the
        // unfollow background; any other shows "+关注" (follow).
        if (enterpriseItem.isAttarch()) {
            recCommpanyHolder.tvAddAtarch.setText("已关注");
            recCommpanyHolder.tvAddAtarch.setBackground(Res.getDrawable(R.drawable.bg_unattarch_company));
            recCommpanyHolder.tvAddAtarch.setTextColor(Res.getColor(R.color.text_color));
        } else {
            recCommpanyHolder.tvAddAtarch.setText("+关注");
            recCommpanyHolder.tvAddAtarch.setBackground(Res.getDrawable(R.drawable.bg_add_company));
            recCommpanyHolder.tvAddAtarch.setTextColor(Res.getColor(R.color.bg_land));
        }
        //关注
        recCommpanyHolder.tvAddAtarch.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The current flag picks the endpoint: a followed company goes to disFollow, any
                // other to follow. The last argument becomes the request tag.
                if (enterpriseItem.isAttarch()) {
                    //取关
                    batchFollow(enterpriseItem.getId(), position, "https://api.example/api/v4/enterprise/disFollow",
                            "disFollow");
                } else {//关注
                    batchFollow(enterpriseItem.getId(), position, "https://api.example/api/v4/enterprise/follow",
                            "batchFollow");
                }
            }
        });
        //公司首页
        recCommpanyHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Builds the home page URL from the branch id and the company id, with an empty
                // second argument. It then opens that URL in CircledoingActivity and passes the
                // company id under "CompanyCode".
                String url = StringUtils.getCompanyHomeUrl(mContext, "", ParamUtils.getBranchId(), enterpriseItem.getId());
                CircledoingActivity.newIntance(mContext, url, Res.getString(R.string.company_home),
                        Res.getString(R.string.company_home), enterpriseItem.getId(), "CompanyCode");
            }
        });

    }

    @Override
    public int getItemCountHF() {
        return mEnterpriseItemList.size();
    }

    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isRefresh) {
        // isRefresh true replaces the contents; false appends a page. With 10 items loaded, a page
        // of 10 gives 20 rows, or 10 after a refresh. A full redraw follows either way.
        if (isRefresh) {
            mEnterpriseItemList.clear();
        }
        mEnterpriseItemList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<EnterpriseItem> getData() {
        return mEnterpriseItemList;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItemList.isEmpty();
    }


    /**
     * ButterKnife.bind fills these fields through the generated ViewBinder, which assigns them
     * directly, so they must stay non-private.
     */
    public class RecommendCompanyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_parent)
        RelativeLayout rlParent;
        @Bind(R.id.img_company_avatar)
        SelectableRoundedImageView imgCompanyAvatar;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_add_atarch)
        TextView tvAddAtarch;

        public RecommendCompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends a follow or unfollow request for the company at position. The item is read now, before
     * the request, so the reply updates that object. The app key, company id, device ids as
     * client_id and the stored login token all go into the query string. The task sends it as a
     * POST labelled with tag.
     */
    private void batchFollow(String id, final int position, String url, String tag) {
        final EnterpriseItem item = mEnterpriseItemList.get(position);
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("id", id);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        taskHelper.setTask(new RequestBasicTask(mContext, tag, builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long total, long speed, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception, BasicRequestResult result, String tag) {
                switch (code) {
                    case SUCESS:
                        // The item is captured when the request is sent; its current index is
                        // looked up again, since the list may have changed before the reply.
                        item.setAttarch(!item.isAttarch());
                        if (item.isAttarch()) {
                            Toast toast = Toast.makeText(mContext, "已关注", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {
                            Toast toast = Toast.makeText(mContext, "已取消关注", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        int current = mEnterpriseItemList.indexOf(item);
                        if (current >= 0) {
                            // notifyItemChanged rebinds the row so the button shows the new flag.
                            // The range call then marks getItemCount() items, starting at that
                            // index, as changed.
                            notifyItemChanged(current);
                            notifyItemRangeChanged(current, getItemCount());
                        }
                        break;
                    // FAIL and EXCEPTION leave the flag untouched and show the network error
                    // string, so the button keeps its old state.
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(mContext, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                }
            }
        });
        // Runs the task; the outcome arrives later through onPostExecute above, which is where the
        // adapter is updated.
        taskHelper.execute();
    }

}
