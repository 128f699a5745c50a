/*
 * Lists the user's interview records in a RecyclerView and wires up each row's actions. Data
 * arrives through setDatas, which replaces the list, or through notifyDataChanged, which can
 * append; both then refresh the whole view. Binding fills a row from one OmsInterviewInfo and sets
 * three click handlers. The row frame opens an interview detail web page, and the comment button
 * first asks the server whether a comment already exists before opening the comment screen. The
 * navigation row hands a route to an installed map app.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.HasCommentByInterview;
import com.bm.recruit.mvp.model.enties.OmsInterviewInfo;
import com.bm.recruit.mvp.model.task.GetCommentInterviewTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.PostcommentActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends HFAdapter implements IDataAdapter<List<OmsInterviewInfo>> {
    /**
     * Owned by the adapter, but getData returns this same instance, so callers that change it must
     * notify the adapter themselves.
     */
    private List<OmsInterviewInfo> mList;
    private Context mCOntext;

    public PagerAdapter(Context mContext) {
        this.mCOntext = mContext;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(mCOntext).inflate(R.layout.adapter_page_list_view, parent, false);
        return new PageViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final OmsInterviewInfo mOmsInterViewInfo = mList.get(position);
        PageViewHolder mHolder = (PageViewHolder) holder;
        mHolder.mTvCompany.setText(mOmsInterViewInfo.getEnterpriseName());
        // The date and time fields share one view, separated by three spaces.
        mHolder.mTvTime.setText(mOmsInterViewInfo.getInterviewDate() + "   " + mOmsInterViewInfo.getInterviewDatetime());
        // UserUtils maps the status to display text; the same status also decides below whether
        // the comment button is shown.
        mHolder.mTvJobStutas.setText(UserUtils.isFromStatus(mOmsInterViewInfo.getInterviewStatus()));
        mHolder.mTvAddress.setText(String.format(Res.getString(R.string.interview_address), mOmsInterViewInfo.getInterviewAddress()));
        Log.d("jobAddress",mOmsInterViewInfo.getInterviewAddress());
        //奖励
        mHolder.mBtnUserPostCommend.setText(String.format(Res.getString(R.string.post_comment_getgold), mOmsInterViewInfo.getReward_coin()));
        /**
         * 是否显示评论
         */
        if (UserUtils.isHasCanPostCommend(mOmsInterViewInfo.getInterviewStatus())) {
            // Visibility follows the interview status, so only statuses that UserUtils allows get
            // a comment button.
            mHolder.mBtnUserPostCommend.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so rows that cannot be commented on leave no empty gap
            // where the button would be.
            mHolder.mBtnUserPostCommend.setVisibility(View.GONE);
        }
        mHolder.mTvTitle.setText(mOmsInterViewInfo.getJobName());
        /**
         * 提交评论
         */
        mHolder.mBtnUserPostCommend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that CommonUtil.isFastDoubleClick flags are ignored, so a burst of repeated
                // taps does not start several server queries.
                if (!CommonUtil.isFastDoubleClick()) {
                    hasCommentByInterview(mOmsInterViewInfo);
                }
            }
        });

        /**
         * webview
         */

        mHolder.mFramItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    // Opens the detail page in the in-app web view, passing the interview id and
                    // an appSource query parameter, and requests it with GET.
                    WebViewWithTitleActivity.newIntance(mCOntext, "https://h5.example/app/interview/interviewDetail.html?id=" + mOmsInterViewInfo.getInterviewId() + "&appSource=android", "", "get");
                }

            }
        });
        /**
         * 导航
         */
        mHolder.mLinTakeNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Navigation needs both destination coordinates; if either is null or empty, a
                // toast is shown instead of launching anything.
                if (TextUtils.isEmpty(mOmsInterViewInfo.getLatitude()) || (TextUtils.isEmpty(mOmsInterViewInfo.getLongitude()))) {
                    Toast toast = Toast.makeText(mCOntext, Res.getString(R.string.getaddress_flaile), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // One Intent serves whichever branch runs. The map packages are checked in a
                    // fixed order, and only the first one found installed is launched.
                    Intent intent = new Intent();
                    if (AppUtils.isAppInstallde(mCOntext, "com.baidu.BaiduMap")) {
                        // The origin uses the address, latitude and longitude saved in
                        // AbSharedUtil. This link names the destination by address alone, without
                        // its coordinates.
                        intent.setData(Uri.parse("baidumap://map/direction?origin=name:"+AbSharedUtil.getString(mCOntext,"ADDRESS")+"|latlng:"+AbSharedUtil.getString(mCOntext,"USERLATITUDE")+","+AbSharedUtil.getString(mCOntext,"USERLONGITUDE") +"&destination=name:"+mOmsInterViewInfo.getInterviewAddress()+"&mode=transit&sy=3&index=0&target=1"));
                        mCOntext.startActivity(intent);
                    } else if (AppUtils.isAppInstallde(mCOntext, "com.autonavi.minimap")) {
                        // This link sends origin and destination as separate latitude and
                        // longitude parameters, each with a name.
                        intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&slat="+AbSharedUtil.getString(mCOntext,"USERLATITUDE")+"&slon="+AbSharedUtil.getString(mCOntext,"USERLONGITUDE")+"&sname="+AbSharedUtil.getString(mCOntext,"ADDRESS")+"&dlat="+ mOmsInterViewInfo.getLatitude()+"&dlon="+mOmsInterViewInfo.getLongitude()+"&dname=+"+mOmsInterViewInfo.getInterviewAddress()+"&dev=0&m=0&t=1&showType=1"));
                        mCOntext.startActivity(intent);
                    } else if (AppUtils.isAppInstallde(mCOntext, "com.tencent.map")) {
                        // Origin and destination coordinates go as comma-joined latitude,longitude
                        // pairs alongside their names; the log line prints the same URI.
                        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from="+AbSharedUtil.getString(mCOntext,"ADDRESS")+"&fromcoord="+AbSharedUtil.getString(mCOntext,"USERLATITUDE")+","+AbSharedUtil.getString(mCOntext,"USERLONGITUDE") +"&to="+mOmsInterViewInfo.getInterviewAddress()+"&tocoord="+mOmsInterViewInfo.getLatitude()+","+mOmsInterViewInfo.getLongitude()+"\n"));
                        Log.d("urll==",(Uri.parse("qqmap://map/routeplan?type=drive&from="+AbSharedUtil.getString(mCOntext,"ADDRESS")+"&fromcoord="+AbSharedUtil.getString(mCOntext,"USERLATITUDE")+","+AbSharedUtil.getString(mCOntext,"USERLONGITUDE") +"&to="+mOmsInterViewInfo.getInterviewAddress()+"&tocoord="+mOmsInterViewInfo.getLatitude()+","+mOmsInterViewInfo.getLongitude()+"\n")).toString());
                        mCOntext.startActivity(intent);
                    } else {

                        // Reached only when none of the three map packages is installed.
                        Toast toast = Toast.makeText(mCOntext, Res.getString(R.string.dismissmap), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);


                    }

                }
            }
        });

    }

    /**
     * 设置数据
     */
    public void setDatas(List<OmsInterviewInfo> mOmsInterviewInfo) {
        // Replaces the whole list; to append a page instead, use notifyDataChanged with
        // clearOldData set to false.
        mList.clear();
        mList.addAll(mOmsInterviewInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    @Override
    public void notifyDataChanged(List<OmsInterviewInfo> mDatas, boolean clearOldData) {
        // With clearOldData false, the new items go after the existing ones, e.g. 10 rows plus a
        // page of 10 gives 20 rows.
        if (clearOldData) {
            mList.clear();
        }
        mList.addAll(mDatas);
        notifyDataSetChanged();

    }

    @Override
    public List<OmsInterviewInfo> getData() {
        // Returns the live list rather than a copy.
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_job_stutas)
        TextView mTvJobStutas;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_company)
        TextView mTvCompany;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_address)
        TextView mTvAddress;
        @Bind(R.id.fram_item)
        FrameLayout mFramItem;
        @Bind(R.id.btn_user_post_commend)
        Button mBtnUserPostCommend;
        @Bind(R.id.lin_take_navigation)
        LinearLayout mLinTakeNavigation;

        public PageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Asks the server whether this interview already has a comment before allowing a new one. It
     * sends a GET with the app key, device id, saved token and interview id as query parameters
     * and runs it through TaskHelper. The answer arrives in onPostExecute.
     */
    private void hasCommentByInterview(final OmsInterviewInfo mOmsInterViewInfo) {
        final TaskHelper mHelper = new TaskHelper();
        Uri.Builder uri = Uri.parse("https://api.example/api/v5/enterprise/comment/hasCommentByInterview").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(mCOntext));
        uri.appendQueryParameter("token", AbSharedUtil.getString(mCOntext, "token"));
        uri.appendQueryParameter("interview_id", mOmsInterViewInfo.getInterviewId());
        mHelper.setTask(new GetCommentInterviewTask(mCOntext, "getcommentInterview", uri, Request.Method.GET));
        mHelper.setCallback(new Callback<HasCommentByInterview, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long networkSpeed, Object data) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, HasCommentByInterview result, String filePath) {
                switch (code) {
                    // EXCEPTION and FAIL fall through to the same network error toast.
                    case EXCEPTION:
                    case FAIL: {
                        Toast toast = Toast.makeText(mCOntext, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    }
                    case SUCESS:
                        // When isData is false, the comment screen opens with the enterprise, job,
                        // job application and interview ids; otherwise a toast says a comment was
                        // already posted.
                        if (!result.isData()) {
                            PostcommentActivity.newIntance(mCOntext, mOmsInterViewInfo.getEnterpriseId(), mOmsInterViewInfo.getJobName(), mOmsInterViewInfo.getJobId(), mOmsInterViewInfo.getJobApplyId(), mOmsInterViewInfo.getInterviewId());
                        } else {
                            Toast toast = Toast.makeText(mCOntext, Res.getString(R.string.has_post_comment), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }

                        break;
                }
            }
        });
        // Nothing is sent until execute runs, so the task and the callback must both be set before
        // this call.
        mHelper.execute();

    }
}
