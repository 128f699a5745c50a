/*
 * Lists companies for SearcCompanyActivity and acts on the one the user taps, in a way chosen by
 * the index string given at construction. Depending on index, a tap either sends a POST that binds
 * the user to the enterprise, returns the company to the calling screen as result code 100, or
 * posts a CompanyData event and closes. The click handler stores the tapped company's id and name
 * in fields. The network callback later reads those fields to update the activity and shared
 * preferences and to close the screen.
 */
package com.bm.recruit.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.JobInfoActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCompanyListAdapter extends HFAdapter implements IDataAdapter<List<EnterpriseItem>> {
    private SearcCompanyActivity mContext;
    private LayoutInflater mInflater;
    /**
     * Same list object the caller passed in; notifyDataChanged clears and refills it in place, so
     * the caller's list changes too.
     */
    private List<EnterpriseItem> mEnterpriseItems;
    private String index;
    /**
     * Written at tap time and read in mUpDataUserIdentityCallback, so the callback always reports
     * the most recently tapped row.
     */
    private String companyId;
    private String companyName;

    public SearchCompanyListAdapter(SearcCompanyActivity context, List<EnterpriseItem> workingYearList, String index) {
        mContext = context;
        this.index = index;
        mEnterpriseItems = workingYearList;
        mInflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_search_company, parent, false);
        return new SearchComopanyViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {


        SearchComopanyViewHolder companyHolder = (SearchComopanyViewHolder) holder;
        final EnterpriseItem mEnterpriseItem = mEnterpriseItems.get(companyHolder.getLayoutPosition());
        companyHolder.mTvCompanyAdress.setText(mEnterpriseItem.getAddress());
        companyHolder.mTvCompanyName.setText(mEnterpriseItem.getEnterpriseName());
        companyHolder.mRlCompanySumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Chooses which id represents the company. Example: index "130" or an empty index
                // uses getId, while "100" or any code outside 110/111/120/130 uses getYlCompanyId.
                if (!TextUtils.isEmpty(index)) {
                    if (index.equals("110") || index.equals("120") || TextUtils.isEmpty(index) || index.equals("111") || index.equals("130")) {
                        companyId = mEnterpriseItem.getId();
                    } else {
                        companyId = mEnterpriseItem.getYlCompanyId();
                    }
                } else {
                    companyId = mEnterpriseItem.getId();
                }
                companyName = mEnterpriseItem.getEnterpriseName();
                // Empty index stores the joined company under the USERJOIN keys before the bind
                // request, whose success opens the home screen.
                if (TextUtils.isEmpty(index)) {
                    AbSharedUtil.putString(mContext, "USERJOINCOMPANYNAME", companyName);
                    AbSharedUtil.putString(mContext, "USERJOINCOMPANYID", companyId);
                    upDataUserIdentity("1", mEnterpriseItem.getId());

                } else {


                    if (index.equals(String.valueOf(120)) || index.equals("110") || index.equals("111")) {
                        // The request sends the item's getId even when companyId holds another id;
                        // return ends the handler here.
                        upDataUserIdentity("1", mEnterpriseItem.getId());
                        Log.d("useconsasd11111", companyId);
                        return;

                    } else if (index.equals("100")) {
                        Log.d("222222222", companyId);
                        Intent intent = new Intent(mContext, JobInfoActivity.class);
                        intent.putExtra(Constant.USERCOMPANYID, companyId);
                        intent.putExtra("USERCOMPANYNAME", companyName);
                        mContext.setResult(100, intent);
                        mContext.finish();
                    } else if (index.equals("130")) {
                        CompanyData data = new CompanyData(companyName, companyId);
                        EventBus.getDefault().post(data);
                        mContext.finish();
                    }

                }

            }
        });


    }

    @Override
    public int getItemCountHF() {
        return mEnterpriseItems.size();
    }


    @Override
    public void notifyDataChanged(List<EnterpriseItem> data, boolean isRefresh) {

        // A refresh empties the shared list before appending, while a later page only appends.
        if (isRefresh) {
            mEnterpriseItems.clear();

        }
        mEnterpriseItems.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public List<EnterpriseItem> getData() {
        return mEnterpriseItems;
    }

    @Override
    public boolean isEmpty() {
        return mEnterpriseItems.isEmpty();
    }



    public class SearchComopanyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvCompanyAdress;
        public TextView mTvCompanyName;
        public RelativeLayout mRlCompanySumbit;

        public SearchComopanyViewHolder(View view) {
            super(view);
            mRlCompanySumbit = (RelativeLayout) view.findViewById(R.id.rl_company_sumbit);
            mTvCompanyAdress = (TextView) view.findViewById(R.id.tv_company_address);
            mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);

        }
    }

    /**
     * Handles the enterprise-binding response; the pre-execute and progress hooks do nothing.
     */
    Callback<BasicRequestResult, String> mUpDataUserIdentityCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long size, Object object) {
        }

        @Override
        public void onPostExecute(Code taskId, Exception exception, BasicRequestResult response, String rawData) {
            switch (taskId) {
                case SUCESS:
                    // Empty index goes on to the home screen, while 120/110/111 only push the name
                    // and id into the activity.
                    if (TextUtils.isEmpty(index)) {
                        mContext.setCompanyName(companyName, companyId);
                        Log.d("companyName", companyName);
                        mContext.startActivity(new Intent(mContext, HomeAlexLazzyActivity.class));
                        mContext.finish();
                    } else if (index.equals("120") || index.equals("110") || index.equals("111")) {
                        mContext.setCompanyName(companyName, companyId);
                        Log.d("companyName", companyName);
                    }

                    // Every success path saves the name and id to shared preferences and finishes
                    // the activity, whatever the index.
                    AbSharedUtil.putString(mContext, "USERCOMPANYNAME", companyName);
                    AbSharedUtil.putString(mContext, Constant.USERCOMPANYID, companyId);
                    mContext.finish();

                    break;
                case FAIL:
                case EXCEPTION:
                    // FAIL and EXCEPTION share one network-failure toast and leave the screen open
                    // so the user can tap again.
                    Toast toast = Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a POST to the bindEnterprise endpoint with every value as a query parameter: app key,
     * device id as client_id, client type "3", stored login token and the enterprise id. The
     * result is delivered to mUpDataUserIdentityCallback.
     */
    private void upDataUserIdentity(String type, String ids) {
        TaskHelper<BasicRequestResult, String> upDataUserIdenetityTaskHelper = new TaskHelper<BasicRequestResult, String>();
        String host = "https://api.example/api/v8.1/account/servercard/bindEnterprise";


        Uri.Builder builder = Uri.parse(host).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(mContext));
        builder.appendQueryParameter("client_type", "3");
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("enterprise_id", ids);

        // Task and callback are set before execute so the response reaches the handler above.
        upDataUserIdenetityTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        upDataUserIdenetityTaskHelper.setCallback(mUpDataUserIdentityCallback);
        upDataUserIdenetityTaskHelper.execute();
    }

}
