/*
 * Shows the companies the user follows as rows of a header/footer RecyclerView adapter and handles
 * taps on them. A tap opens the company's circle. A long press opens a dialog built from the
 * company_info string array, whose first entry unfollows and whose second opens the company home
 * page. Data arrives through notifyDataChanged, which appends to or replaces mEnterpriseItemList.
 * An unfollow posts a request through TaskHelper and, on success, removes the company from that
 * same list by id and notifies the RecyclerView; the RefreshData listener is called when the
 * removed row was the first one.
 */
package com.bm.recruit.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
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

import java.util.ArrayList;
import java.util.List;

public class HomeUserAttarchCompanyAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {

    private Context mContext;
    private List<EnterpriseItem> mEnterpriseItemList;
    /**
     * Holds the dialog shown by the latest long press on any row. Item clicks dismiss whichever
     * dialog this field holds, so all rows share it.
     */
    private AlertDialog alertDialog;
    /**
     * Labels of the long-press dialog, loaded once from R.array.company_info. Their order decides
     * the action: index 0 unfollows and index 1 opens the company home page.
     */
    private String[] repotConten;


    /**
     * Notified after a successful unfollow has removed the row at index 0.
     */
    public interface RefreshData{
        void refreshData();
    }

    /**
     * Set through setRefreshData and called without a null check, so it must be set before an
     * unfollow of the first row can succeed.
     */
    private RefreshData refreshData;


    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * The dialog labels are read from the context's resources here, and the list starts empty.
     */
    public HomeUserAttarchCompanyAdapter(Context context) {
        mContext = context;
        mEnterpriseItemList = new ArrayList<>();
        repotConten=mContext.getResources().getStringArray(R.array.company_info);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is. It is inflated with parent for its
        // layout params but not attached to it.
        return new HomeUserAttarchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_user_attarch_compnay, parent, false));
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        HomeUserAttarchViewHolder holder = (HomeUserAttarchViewHolder) viewHolder;
        final EnterpriseItem enterpriseItem = mEnterpriseItemList.get(position);
        // Row position at bind time. An unfollow started from this row removes the enterprise by
        // its id, wherever it sits in the list when the reply arrives.
        final int index=position;

        // Prefers the cover image, using the logo URL only when the cover path is null or empty.
        // Glide shows the default avatar when loading fails.
        String headUrl = TextUtils.isEmpty(enterpriseItem.getConverImagePath()) ? enterpriseItem.getEnterpriseLogoUrl()
                : enterpriseItem.getConverImagePath();
        Glide.with(mContext).load(headUrl).error(R.mipmap.icon_default_avatar).into(holder.imgCompanyAvatar);
        holder.tvCompanyName.setText(enterpriseItem.getAbbreviation());
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick filters repeated taps, so one quick double tap starts only one
                // activity.
                if (!CommonUtil.isFastDoubleClick()) {
                    if(!TextUtils.isEmpty(enterpriseItem.getEnterpriseDefaultCircleId())){
                        CircleHomeCircleListActivity.newIntance(mContext,enterpriseItem.getEnterpriseDefaultCircleId());

                    }else {
                        // No circle of its own: fall back to the default circle
                        Toast toast = Toast.makeText(mContext,"该企业未开通圈子,默认打开此圈子",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        CircleHomeCircleListActivity.newIntance(mContext,"565beaf9c4aae15967757b50");

                    }
                }
            }
        });
        // The status badge shows only for the company whose id matches the one stored under
        // USERJOINCOMPANYID. The else branch is needed because holders are reused and would
        // otherwise keep another row's badge. getEnterpriseId must not be null here.
        if (enterpriseItem.getEnterpriseId().equals(AbSharedUtil.getString(mContext, "USERJOINCOMPANYID"))) {
            holder.tvStatus.setVisibility(View.VISIBLE);
        }else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Returning true consumes the long press, so the click listener does not also fire for it.
        holder.rlParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // The dialog content is a ListView inflated without a parent and filled with the
                // company_info labels through ReportContentAdapter.
                View dialogView= LayoutInflater.from(mContext).inflate(R.layout.circle_tyoe_listview,null);
                ListView listView= (ListView) dialogView.findViewById(R.id.list_circle_type);
                listView.setAdapter(new ReportContentAdapter(mContext,repotConten));
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // alertDialog is already assigned when an item is clicked, because clicks
                        // can only reach a dialog that show() has displayed.
                        alertDialog.dismiss();
                        switch (position){
                            case 0:
                                disFollowCompany(index,enterpriseItem.getEnterpriseId());
                                break;
                            case 1:
                                    // Builds the company home URL from the branch id and the
                                    // enterprise id. It then opens that URL in CircledoingActivity
                                    // with the company_home title, passing the id and the string
                                    // CompanyCode as the last two arguments.
                                    String url = StringUtils.getCompanyHomeUrl(mContext, "", ParamUtils.getBranchId(),
                                            enterpriseItem.getEnterpriseId());
                                    CircledoingActivity.newIntance(mContext, url, Res.getString(R.string.company_home),
                                            Res.getString(R.string.company_home),enterpriseItem.getEnterpriseId(),"CompanyCode");
                                Log.d("enterpriseid",enterpriseItem.getEnterpriseId());

                                break;
                        }
                    }
                });
                builder.setView(dialogView);
                builder.create();
                // builder.show() creates and shows its own dialog, and this instance is the one
                // kept in alertDialog for the item click to dismiss.
                alertDialog=builder.show();
                VdsAgent.showAlertDialogBuilder(builder, alertDialog);
                alertDialog.show();
                VdsAgent.showDialog((Dialog) alertDialog);
                return true;
            }
        });



    }




    @Override
    public int getItemCountHF() {
        return mEnterpriseItemList.size();
    }

    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isRefresh) {
        // With isRefresh the old rows are dropped first; otherwise data is appended as a further
        // page. data must not be null. Duplicates are not filtered, so a company sent twice shows
        // twice.
        if (isRefresh) {
            mEnterpriseItemList.clear();
        }
        mEnterpriseItemList.addAll(data);
        // A full refresh notification, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public List<EnterpriseItem> getData() {
        // Returns the live list rather than a copy, so edits to it show only after a notify call.
        return mEnterpriseItemList;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItemList.isEmpty();
    }

   // Unfollows the company and removes it from the list on success
   private void disFollowCompany(final int position,final String id){
       TaskHelper<BasicRequestResult, String> taskHelper=new TaskHelper<>();
       // The POST carries the app key, the device id, the stored login token and the enterprise id
       // as query parameters.
       Uri.Builder uriBuilder= Uri.parse("https://api.recruit.example/api/v4/enterprise/disFollow").buildUpon();
       uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
       uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
       uriBuilder.appendQueryParameter("token",AbSharedUtil.getString(mContext, "token"));
       uriBuilder.appendQueryParameter("id",id);
       taskHelper.setTask(new RequestBasicTask(mContext,"DISFOLLOW",uriBuilder,Request.Method.POST));
       taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
           @Override
           public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
               // FAIL and EXCEPTION both show the same network error toast and leave the list
               // unchanged.
               switch (code){
                   case FAIL:
                       Toast failToast = Toast.makeText(mContext,Res.getString(R.string.nrtwork_erro),Toast.LENGTH_SHORT);
                       failToast.show();
                       VdsAgent.showToast(failToast);
                       break;
                   case SUCESS:
                       // Looks the enterprise up by id, since the list may have changed while the
                       // request was pending.
                       int current = indexOfEnterprise(id);
                       // When the id is no longer in the list, nothing is removed but the success
                       // toast still shows.
                       if (current >= 0) {
                           mEnterpriseItemList.remove(current);
                           // notifyItemRemoved animates the single removal, and
                           // notifyItemRangeChanged rebinds the rows from there on so that their
                           // captured positions match their new places. For example, removing
                           // index 2 of 5 moves old rows 3 and 4 to 2 and 3, and they are rebound.
                           notifyItemRemoved(current);
                           notifyItemRangeChanged(current, getItemCount());
                       }
                       Toast successToast = Toast.makeText(mContext, "取消成功", Toast.LENGTH_SHORT);
                       successToast.show();
                       VdsAgent.showToast(successToast);
                       // current is -1 when nothing was removed, so the listener fires only when
                       // the first row itself was removed.
                       if(current==0){

                           refreshData.refreshData();
                       }
                        break;
                   case EXCEPTION:
                       Toast exceptionToast = Toast.makeText(mContext,Res.getString(R.string.nrtwork_erro),Toast.LENGTH_SHORT);
                       exceptionToast.show();
                       VdsAgent.showToast(exceptionToast);
                       break;
               }
           }

           @Override
           public void onPreExecute() {

           }

           @Override
           public void onProgressUpdate(int percent, long current, long total, Object extra) {

           }
       });
       taskHelper.execute();
   }

   /**
    * A linear scan that returns the first index whose enterprise id equals id, or -1.
    * TextUtils.equals treats two nulls as equal, so a null id matches the first item whose id is
    * null.
    */
   private int indexOfEnterprise(String id) {
       for (int i = 0; i < mEnterpriseItemList.size(); i++) {
           if (TextUtils.equals(id, mEnterpriseItemList.get(i).getEnterpriseId())) {
               return i;
           }
       }
       return -1;
   }

class HomeUserAttarchViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.img_company_avatar)
    SelectableRoundedImageView imgCompanyAvatar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public HomeUserAttarchViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
}
