/*
 * Shows the user's comments as a pull-to-refresh list that loads more by page. Once the view is
 * lazily initialised, initView sets up the adapter over mDatas and then the refresh layout, whose
 * automatic first refresh triggers the first request. Refresh and load-more both go through
 * getMineCommentList, which asks for one page of 15. pageIndex and isRefresh, set by the refresh
 * listener, tell the response callback whether to replace the list or append to it, and whether a
 * failed page must be asked for again. setItemData fills each row, and onDestroyView unbinds the
 * views and cancels requests under the tag the task uses.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.CommentsInfo;
import com.bm.recruit.mvp.model.enties.platform.CommunityComment;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.GlideCircleTransform;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EvaluateStarView;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

/*
 *
我的圈子评论Fragment
* */

public class MineCommunityCommentFragment extends BaseFragment {

    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_loading)
    LoadingLayout ll_loading;

    /**
     * Backing list handed to the adapter; a refresh clears and refills it, then passes it to
     * setData again.
     */
    private List<CommentsInfo> mDatas = new ArrayList<>();
    private JoneBaseAdapter<CommentsInfo> mAdapter;

    /**
     * Page number for the next request; it starts at 0, but the first refresh sets it to 1 before
     * any request is sent.
     */
    private int pageIndex;
    /**
     * Read by the response callback when the reply arrives, so it reflects whichever of refresh or
     * load-more was started last.
     */
    private boolean isRefresh = false;

    public MineCommunityCommentFragment() {
    }

    public static MineCommunityCommentFragment newInstance() {
        MineCommunityCommentFragment fragment = new MineCommunityCommentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_community_comment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initView uses recyclerView and refreshLayout, so it depends on onCreateView having
        // already bound them.
        initView();
    }

    private void initView() {
        initRecycleView();
        initRefresh();
    }

    private void initRecycleView() {
        // Each row is delegated to setItemData, which fills the adapter_mine_comment views from
        // one CommentsInfo.
        mAdapter = new JoneBaseAdapter<CommentsInfo>(recyclerView, R.layout.adapter_mine_comment) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CommentsInfo model) {
                setItemData(helper, model);
            }
        };
        mAdapter.setData(mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }

    private void setItemData(BGAViewHolderHelper helper, CommentsInfo model){
        if (model == null){
            return;
        }
        // Avatar and name are only set when commentUser is present. The avatar loads even for
        // anonymous comments, is cropped to a circle, and falls back to the default avatar if
        // loading fails.
        if (model.commentUser != null){
            Glide.with(_mActivity)
                    .load(model.commentUser.icon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_avatar)
                    .transform(new BitmapTransformation[]{new GlideCircleTransform(_mActivity)})
                    .into(helper.getImageView(R.id.img_user_avatar));
           if (model.isAnonymous){//是否匿名
               helper.setText(R.id.tv_comment_name, Res.getString(R.string.comment_anonymous));
           }else{
               helper.setText(R.id.tv_comment_name, model.commentUser.name);
           }
        }
        helper.setText(R.id.tv_comment_date,model.getCommentTime());//评论日期

        // Both branches set the visibility because row views are reused, so a hidden or shown icon
        // must not carry over to the next item.
        if (model.getEssence()){//是否精选
            helper.setVisibility(R.id.iv_comment_cream,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.iv_comment_cream,View.GONE);
        }
        EvaluateStarView starView = helper.getView(R.id.esv_star_evaluate);
        float evaluationStar = model.getComixEvaluation();
        starView.showStarRange(evaluationStar);
        // The three sub-ratings are shown as environment, treatment and welfare labels followed by
        // ext1, ext2 and ext3, in that order.
        helper.setText(R.id.tv_comment_environment,"环境：" + model.getEvaluationExt1());
        helper.setText(R.id.tv_comment_treatment,"待遇：" + model.getEvaluationExt2());
        helper.setText(R.id.tv_comment_welfare,"福利：" + model.getEvaluationExt3());
        helper.setText(R.id.tv_comment_contents,model.getContent());//评论内容

        // The reply box is shown with its text only when a reply exists; otherwise it is hidden.
        if (model.getIsReply()){//是否存在回复
            helper.setVisibility(R.id.fl_yl_answer,View.VISIBLE);
            helper.setText(R.id.tv_comment_yl_anwser,model.getReplyContent());
        }else{
            helper.setVisibility(R.id.fl_yl_answer,View.GONE);
        }
        helper.setText(R.id.tv_commemt_company,model.getCompanyName());//公司名称
        // With no job name, both the title label and the position text are hidden; otherwise both
        // are shown and the position text gets the job name.
        if (TextUtils.isEmpty(model.getJobName())){
            helper.setVisibility(R.id.tv_mycomunity_post_title,View.GONE);//职位名称
            helper.setVisibility(R.id.tv_comment_position,View.GONE);
        }else{
            helper.setVisibility(R.id.tv_mycomunity_post_title,View.VISIBLE);//职位名称
            helper.setVisibility(R.id.tv_comment_position,View.VISIBLE);
            helper.setText(R.id.tv_comment_position,model.getJobName());//职位名称
        }
    }

    private void initRefresh() {
        final ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        // Load-more stays off until the response callback turns it on after the first successful
        // refresh.
        refreshLayout.setEnableLoadmore(false);//先禁止加载更多
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1 and marks the reply as a replacement of
                // the list.
                pageIndex = 1;
                isRefresh = true;
                getMineCommentList();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more asks for the next page, for example page 2 after a refresh; if that
                // request fails, the callback steps the number back.
                pageIndex++;
                isRefresh = false;
                getMineCommentList();
            }
        });

        // Starting the refresh here fires onRefresh, which issues the first request.
        refreshLayout.startRefresh();//自动刷新

    }

    private void getMineCommentList() {
        TaskHelper<CommunityComment, String> task = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/platform/v1/myReview").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Token and device id are read each time a page is requested, so every request uses the
        // current values.
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));//用户token信息
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));//设备唯一性ID
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("page", pageIndex + "");
        // 日志中不输出含token的查询参数
        LogJoneUtil.d("url==getMineCommentList>", builder.build().buildUpon().clearQuery().toString());//我的圈子评论
        // The name getMineCommentList passed here matches the tag that onDestroyView cancels.
        task.setTask(new JoneBaseRequestTask<CommunityComment>(_mActivity, builder, "getMineCommentList", 0, CommunityComment.class));
        task.setCallback(new Callback<CommunityComment, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(final Code code, Exception e, final CommunityComment commentList, String msg) {
                // The header or footer spinner is stopped before any early return, so it ends on
                // every outcome. refreshLayout can already be null once the view is unbound.
                if (isRefresh){
                    if (refreshLayout != null){
                        refreshLayout.finishRefreshing();
                    }
                }else{
                    if (refreshLayout != null){
                        refreshLayout.finishLoadmore();
                    }
                }

                switch (code) {
                    case SUCESS:
                        // A missing body, or a status other than the success string, leaves the
                        // list and the load-more setting as they were.
                        if (commentList == null || commentList.data == null){
                            return;
                        }
                        if (!TextUtils.equals(Res.getString(R.string.sucess),commentList.status)){
                            return;
                        }
                        // Example: a refresh returning 15 items replaces mDatas and enables
                        // load-more. A later load-more of page 2 that returns items appends them,
                        // while one that returns none turns load-more off.
                        if (commentList.data.size() > 0) {
                            if (isRefresh){
                                ll_loading.setStatus(0);
                                mDatas.clear();
                                mDatas.addAll(commentList.data);
                                if (mAdapter != null) {
                                    mAdapter.setData(mDatas);
                                }
                                if (refreshLayout != null){
                                    refreshLayout.setEnableLoadmore(true);
                                }
                            }else{
                                if (mAdapter != null) {
                                    mAdapter.addMoreData(commentList.data);
                                }
                                if (refreshLayout != null){
                                    refreshLayout.setEnableLoadmore(true);
                                }
                            }
                        } else {// 当前页无数据
                            // An empty refresh still clears the old list and keeps load-more
                            // enabled; the loading layout gets status 1 here, against 0 when a
                            // refresh returns items.
                            if (isRefresh){
                                ll_loading.setStatus(1);
                                mDatas.clear();
                                if (mAdapter != null) {
                                    mAdapter.setData(mDatas);
                                }
                                if (refreshLayout != null){
                                    refreshLayout.setEnableLoadmore(true);
                                }
                            }else{
                                if (refreshLayout != null){
                                    refreshLayout.setEnableLoadmore(false);
                                }
                            }
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        // Exceptions and failures show a toast and keep the current list; a failed
                        // load-more steps the page back so the same page is requested again.
                        if (!isRefresh){
                            pageIndex--;
                        }
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object obj) {

            }
        });
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the cancel call uses the same tag as the request
        // task.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getMineCommentList");
    }

}
