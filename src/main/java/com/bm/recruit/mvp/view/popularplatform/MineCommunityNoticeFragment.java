/*
 * Shows the signed-in user's community notices as a paged, pull-to-refresh list, and lets the user
 * open the post, topic circle, review page or sender profile behind each notice. Once the views
 * are bound, onLazyInitView sets up the title bar, the list adapter and the refresh layout, then
 * starts the first refresh. onRefresh and onLoadMore set the shared fields pageIndex and isRefresh
 * before calling getMineNoticeList. That method sends a tagged request, and its callback uses the
 * same two fields to decide whether the returned page replaces mDatas or is appended, and whether
 * loading more stays enabled. onDestroyView unbinds the views and cancels requests carrying the
 * same tag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.RealtimeMessage;
import com.bm.recruit.mvp.model.enties.RealtimeMessageList;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.view.GlideCircleTransform;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.LoadingLayout;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCommunityNoticeFragment extends BaseFragment {

    /**
     * These fields are filled by the view binder in onCreateView and set to null again by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.tv_loading_empty) TextView tv_loading_empty;
    @Bind(R.id.refreshLayout) TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView) RecyclerView recyclerView;
    @Bind(R.id.ll_loading) LoadingLayout ll_loading;
    @Bind(R.id.tv_title) TextView mTvTitle;
    @Bind(R.id.fl_close) FrameLayout mFlColse;

    /**
     * The page number is 1-based and is sent as the page query parameter. It stays 0 until the
     * first onRefresh sets it to 1.
     */
    private int pageIndex; //请求数据页数
    /**
     * Read by the response callback when the response arrives, not when the request is sent. It
     * picks replace versus append and which finish call stops the indicator.
     */
    private boolean isRefresh;//是否是刷新
    private JoneBaseAdapter<RealtimeMessage> mAdapter;
    /**
     * This list is handed to the adapter through setData. A refresh clears it and refills it in
     * place rather than creating a new list.
     */
    private List<RealtimeMessage> mDatas = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_notice_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * All view setup happens here rather than in onCreateView, once the binder has filled the
     * fields.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    public static MineCommunityNoticeFragment newInstance(){
        return new MineCommunityNoticeFragment();
    }

    private void initView() {
        mTvTitle.setText(Res.getString(R.string.comment_notice));
        mFlColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        tv_loading_empty.setText(Res.getString(R.string.comment_notice_empty));
        // The adapter must exist before initRefresh runs, because initRefresh ends with
        // startRefresh and the resulting response writes into mAdapter.
        initRecycleView();
        initRefresh();
    }

    /**
     * Builds an adapter that renders rows through setItemData, attaches it with a vertical list
     * layout, and routes row taps and avatar taps to two separate listeners.
     */
    private void initRecycleView() {
        mAdapter = new JoneBaseAdapter<RealtimeMessage>(recyclerView,R.layout.adapter_mine_notice) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper holderHelper, int viewType) {
                super.setItemChildListener(holderHelper, viewType);
                // Registers the avatar as a clickable child, so taps on it reach the item-child
                // listener below, which opens the sender's profile.
                holderHelper.setItemChildClickListener(R.id.img_user_avatar);
             }

            @Override
            public void fillItemData(BGAViewHolderHelper holderHelper, int position, RealtimeMessage model) {
                setItemData(holderHelper,model);
            }
        };
        mAdapter.setData(mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false );
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Repeated quick taps are dropped, so one tap opens one screen.
                if (CommonUtils.isFastDoubleClick()) return;
                RealtimeMessage mData = mAdapter.getItem(position);
                if (mData==null)
                    return;
                Bundle bundle ;
                // The action code picks the destination. Codes "1", "2", "3" and "7" open post
                // detail (type 21 with article_id), "6" opens a topic circle (type 30 with
                // circle_id), and "9" opens a titled web page whose query uses the article id as
                // the enterprise code. The remaining listed codes do not navigate.
                switch (mData.getAction()) {
                    case "1":

                        bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mData.getArticleId());//帖子id
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case "9"://赞了你的点评
                        WebViewWithTitleActivity.newIntance(MineCommunityNoticeFragment.this._mActivity
                                ,"https://h5.recruit.example/app/enterprise/comment?enterpriseCode="+mData.getArticleId()
                                ,"企业点评","企业点评");


                        break;
                    case "2":
                        bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mData.getArticleId());//帖子id
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case "3":
                        bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mData.getArticleId());//帖子id
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                    case "6":
                        bundle = new Bundle();
                        bundle.putInt("type", 30);//话题圈
                        bundle.putString("circle_id", mData.getArticleId());//话题圈id
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case "7":
                        bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mData.getArticleId());//帖子id
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        break;
                    case "8":
                        break;
                    case "10"://账号被封禁
                        break;
                    case "11"://解除封禁
                        break;
                }
                
            }
        });
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Uses the same double-tap guard and null check as the row listener.
                if (CommonUtils.isFastDoubleClick()) return;
                RealtimeMessage mData = mAdapter.getItem(position);
                if (mData==null)
                    return;
                UserInfo userInfo = new UserInfo();
                userInfo.setEntity(new UserInfo().entity);
                // Only the sender id from the notice identifies whose profile opens. The UserInfo
                // passed along is a fresh, empty one.
                UserHomeActivity.newIntance(_mActivity, userInfo, mData.getSendUserId());
            }
        });
    }

    /**
     * Fills one row: a circular avatar, the sender name, a sentence chosen by the action code, and
     * a relative time.
     */
    private void setItemData(BGAViewHolderHelper holderHelper, RealtimeMessage model) {
        if (model == null)
            return;
        // A null or empty icon URL skips the network load and draws the default avatar with the
        // same circle transform. A failed URL load falls back to that image through error.
        if (!TextUtils.isEmpty(model.getSendUserIcon())){
            Glide.with(_mActivity)
                    .load(model.getSendUserIcon())
                    .transform(new GlideCircleTransform(_mActivity))
                    .error(R.mipmap.icon_default_avatar)
                    .into(holderHelper.getImageView(R.id.img_user_avatar))
            ;
        }else {
            Glide.with(_mActivity)
                    .load(R.mipmap.icon_default_avatar)
                    .transform(new GlideCircleTransform(_mActivity))
                    .into(holderHelper.getImageView(R.id.img_user_avatar))
            ;
        }
        holderHelper.setText(R.id.tv_notice_name, model.getSendUserName());

        // Codes "2", "3", "6", "7" and "8" build their sentence around model.getContent(). Codes
        // "1", "9", "10" and "11" use fixed text. An action code with no case here leaves the
        // content view untouched.
        switch (model.getAction()) {
            case "1":
                holderHelper.setText(R.id.tv_notice_content,"赞了你的回复");
                break;
            case "2":
                holderHelper.setText(R.id.tv_notice_content,"评论了你在话题【"+model.getContent()+"】下的回复");
                break;
            case "3":
                holderHelper.setText(R.id.tv_notice_content,"回复了你："+model.getContent());
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                holderHelper.setText(R.id.tv_notice_content,"关注了你发布的话题圈【"+model.getContent() +"】");
                break;
            case "7":
                holderHelper.setText(R.id.tv_notice_content,"回复了你："+model.getContent());
                break;
            case "8":
                holderHelper.setText(R.id.tv_notice_content,"回复了你："+model.getContent());
                break;
            case "9"://赞了你的点评
                holderHelper.setText(R.id.tv_notice_content,"赞了你的点评");
                break;
            case "10"://账号被封禁
                holderHelper.setText(R.id.tv_notice_content,"您好，由于您发布的内容不符合社区的相关规定，已被禁言。请联系社区客服（微信号：demo_support)解禁。");
                break;
            case "11"://解除封禁
                holderHelper.setText(R.id.tv_notice_content,"您好，您的账号已解除禁言。");
                break;
        }
        // The time is measured against the current clock each time a row is bound, so a recycled
        // row shows an up-to-date relative date.
        TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());
        holderHelper.setText(R.id.tv_notice_date,transitionTime.twoDateDistance(model.getCreateTime()));
    }

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        // Loading more starts disabled. It is only switched on by a successful response in
        // getMineNoticeList.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        // The refresh layout tracks scrolling on the RecyclerView to decide when pulling down
        // starts a refresh.
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts from page 1, whatever page load-more had reached.
                pageIndex= 1;
                isRefresh= true;
                getMineNoticeList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is raised before the request and lowered again if it fails, so
                // the next load-more asks for the same page.
                pageIndex += 1;
                isRefresh=false;
                getMineNoticeList();
            }
        });
        // Starts the first load through the refresh listener, so the first page follows the same
        // path as a user-triggered refresh.
        refreshLayout.startRefresh();
    }


    /**
     * Requests the page pageIndex of notices with 15 per page, authenticated by the device id and
     * the stored token. The request runs through TaskHelper, and the callback below is its only
     * consumer.
     */
    private void getMineNoticeList() {
        TaskHelper<RealtimeMessageList, String> mHelper = new TaskHelper<>();
        Uri.Builder uiBuilder = Uri.parse("https://api.recruit.example/api/platform/v1/realMessage").buildUpon();
        uiBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uiBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uiBuilder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        uiBuilder.appendQueryParameter("page", pageIndex+"");
        uiBuilder.appendQueryParameter("limit", "15");
        // the full url carries the session token, so only the paging is logged
        LogJoneUtil.d("url==getMineNoticeList>", "page=" + pageIndex + "&limit=15");
        // The tag "getMineNoticeList" is the name onDestroyView passes to MyVolley.cancleQueue to
        // cancel this request.
        mHelper.setTask(new JoneBaseRequestTask<RealtimeMessageList>(_mActivity, uiBuilder, "getMineNoticeList", 0, RealtimeMessageList.class));
        mHelper.setCallback(new Callback<RealtimeMessageList, String>() {
            @Override
            public void onPreExecute() {
            }
            @Override
            public void onPostExecute(Code code, Exception e, RealtimeMessageList result, String bundle) {
                // The indicator is stopped before the result code is examined, so it stops on
                // every outcome, including the early return for a null result.
                if (isRefresh){
                    if (refreshLayout !=null)
                        refreshLayout.finishRefreshing();
                }else {
                    if (refreshLayout !=null)
                        refreshLayout.finishLoadmore();
                }
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // A failed refresh leaves pageIndex at 1. The check against 1 keeps
                        // load-more from lowering the page below the first one.
                        if (!isRefresh && pageIndex > 1)
                            pageIndex -= 1;
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A null body or null data list changes nothing else. The list keeps what
                        // it showed before.
                        if (result == null || result.getData() == null)
                            return;
                        // Only a status equal to the success string resource updates the list. Any
                        // other status is ignored without a message.
                        if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            // With a non-empty page, a refresh replaces the rows and a load-more
                            // appends them with addMoreData. Both keep loading more enabled, since
                            // more pages may follow.
                            if (result.data.size()>0){
                                if (isRefresh){
                                    ll_loading.setStatus(0);//显示内容
                                    mDatas.clear();
                                    mDatas.addAll(result.getData());
                                    if (mAdapter!=null)
                                        mAdapter.setData(mDatas);
                                    if (refreshLayout !=null)
                                        refreshLayout.setEnableLoadmore(true);
                                }else {
                                    if (mAdapter!=null)
                                        mAdapter.addMoreData(result.data);
                                    if (refreshLayout !=null)
                                        refreshLayout.setEnableLoadmore(true);

                                }
                            }else {
                                // An empty page ends paging. With 20 notices, page 1 returns 15
                                // rows and page 2 returns 5, which is still non-empty, so
                                // load-more stays on. Page 3 returns 0, so load-more is switched
                                // off. An empty refresh instead shows the empty state and clears
                                // the rows.
                                if (isRefresh){
                                    ll_loading.setStatus(1);//显示空页面
                                    // The adapter shares this list and is told about the clear
                                    // here.
                                    mDatas.clear();
                                    if (mAdapter!=null)
                                        mAdapter.setData(mDatas);
                                    if (refreshLayout !=null)
                                        refreshLayout.setEnableLoadmore(true);
                                }else {
                                    if (refreshLayout !=null)
                                        refreshLayout.setEnableLoadmore(false);
                                }
                            }

                        }
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onProgressUpdate(int percent, long current, long total, Object object) {

            }
        });
        mHelper.execute();
    }

    /**
     * Unbinding first nulls the view fields, which is why the callback checks refreshLayout before
     * use. Cancelling by tag then drops the pending notice request for this screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getMineNoticeList");
    }
}
