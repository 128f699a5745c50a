package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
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
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.UpDataUserTopic;
import com.bm.recruit.mvp.model.enties.ArticlePostComments;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleList;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunitySyaAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 吧友说
 */
public class CommunitySayFragment extends BaseFragment implements CommunitySyaAdapter.OnSayActionListener {
    /**
     * Bound by the generated view binder in onCreateView and set to null again in its unbind.
     */
    @Bind(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set to 1 by a pull-to-refresh and raised by one on each load-more. The server's first page
     * is therefore 1.
     */
    private int pageIndex;
    private CommunitySyaAdapter communitySyaAdapter;
    /**
     * Tells onPostExecute whether to replace the list or append to it, and which refresh indicator
     * to stop. It must be set before getSayMessageList is called.
     */
    private boolean isRefresh = true;
    private List<CircleArticleListItem> mDatas = new ArrayList<>();
    /**
     * These request codes go to the login screen. They come back as RefreshUrl events, and
     * refreshData uses them to resume the action the user wanted before logging in.
     */
    public static int mToPostLogin = 50042;
    private int mToLoginDoPrise = 50040;
    private int mToLoginDoPay = 50041;
    /**
     * Adapter position saved by onAction, so the praise or detail action can use the same item
     * once login returns.
     */
    private int index;


    public static CommunitySayFragment newInstance() {
        return new CommunitySayFragment();
    }

    public CommunitySayFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_say, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView. Each view creation therefore has
        // exactly one subscription, and the view is alive whenever events arrive.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getPhoneData comes from the base class. It runs before the adapter and refresh layout
        // exist, so it must not touch them.
        getPhoneData();
        initView();
    }


    private void initView() {
        initRecycleView();
        initRefresh();
    }


    private void initRecycleView() {
        communitySyaAdapter = new CommunitySyaAdapter(_mActivity, liteOrm);
        communitySyaAdapter.setOnSayActionListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(communitySyaAdapter);
    }

    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(_mActivity);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        // Load-more stays off until a refresh succeeds. This stops a page-2 request from being
        // sent before page 1 has loaded.
        refreshLayout.setEnableLoadmore(false);
        //刷新阻尼设置
        refreshLayout.setEnableOverScroll(false);
        // ProgressLayout  height
        refreshLayout.setHeaderHeight(100);
        refreshLayout.setMaxHeadHeight(120);
        refreshLayout.setBottomHeight(40);
        refreshLayout.setMaxBottomHeight(80);
        refreshLayout.setTargetView(recyclerView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageIndex = 1;
                isRefresh = true;
                getSayMessageList();
            }

            @Override

            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                pageIndex++;
                isRefresh = false;
                getSayMessageList();
            }
        });
        // Starts the first load with the refresh listener's onRefresh, so page 1 is fetched
        // through the same path as a manual pull.
        refreshLayout.startRefresh();
    }


    @OnClick({R.id.ll_bottom_float_say})
    public void onClick(View view) {
        // Double taps are dropped before any check, so posting cannot be started twice.
        if (CommonUtils.isFastDoubleClick()) return;
        if (view.getId() == R.id.ll_bottom_float_say) {
            postTopic();
        }
    }

    private void postTopic() {
        // Posting is only allowed when the user is logged in or bound. If not, the request code
        // mToPostLogin is passed along, and a later RefreshUrl event with that code calls
        // postTopic again.
        if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mToPostLogin, mToPostLogin)) {
            //发帖
            Intent intent = new Intent(getActivity(), PostTopicActivity.class);
            intent.putExtra("TYPE", "2");
            startActivity(intent);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshData) {
        // Only events whose value matches one of this fragment's request codes are acted on. Other
        // RefreshUrl values are ignored.
        if (refreshData.getmValue() == mToPostLogin) {
            postTopic();
        } else if (refreshData.getmValue() == mToLoginDoPrise) {
            // index may be out of range if the list was refreshed after the user tapped. The
            // resulting exception is only logged.
            try {
                communitySyaAdapter.praise_circle(communitySyaAdapter.getData().get(index).id);
                LogJoneUtil.d("user===", "点赞");
            } catch (Exception e) {
                LogJoneUtil.d("user===", "点赞报错了");
            }
        } else if (refreshData.getmValue() == mToLoginDoPay) {
            // The login or bind state is checked again here, because the event alone does not
            // prove the user can now open the detail screen.
            boolean isLoginOrBind = IsLoginAndBindPhone.isLoginOrBind(false, getActivity(), mToLoginDoPay, 0);
            if (isLoginOrBind) {
                CircleFindTpoicDetailActivity.newIntance(_mActivity, communitySyaAdapter.getData().get(index).getId()
                        , communitySyaAdapter.getData().get(index).getArticleType(), communitySyaAdapter.getData().get(index), "0");
            }
        }
    }

    @Subscribe
    public void chageData(UpDataUserTopic upDataUserTopic) {
        // Events that arrive before any data has loaded are dropped.
        if (communitySyaAdapter.getData() == null || communitySyaAdapter.getData().isEmpty()) {
            return;
        }
        try {

            // An event that carries a comment adds one to the comment count and puts the comment
            // first in the list. An event without a comment is treated as a praise.
            if (upDataUserTopic.getArticlePostComments() != null) {
                // The count is stored as a string. For example, "7" becomes "8". A count that is
                // not a number throws, and the catch below only logs it.
                communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).setCommentCount(String.valueOf(Integer.valueOf(communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).getCommentCount()) + 1));
                List<ArticlePostComments> comments = communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).getComments();
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                comments.add(0, upDataUserTopic.getArticlePostComments());
                communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).setComments(comments);
                communitySyaAdapter.notifyDataSetChanged();
            } else {
                int i = Integer.valueOf(communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).getPraiseCount()) + 1;
                communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).setPraiseCount(String.valueOf(i));
                communitySyaAdapter.getData().get(upDataUserTopic.getmPosition()).setIsPraise(true);
                communitySyaAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogJoneUtil.d("chageData<>" + e.getMessage());
        }
    }

    private void getSayMessageList() {
        TaskHelper<CircleArticleList, String> requestTask = new TaskHelper<>();
        // The page size is fixed at 15. An empty page means there is no more data.
        Uri.Builder requesCircleArticletUrl = Uri.parse("https://api.example/api/v6/article/ramble").buildUpon();
        requesCircleArticletUrl.appendQueryParameter("appkey", "YOUR_APP_KEY");
        requesCircleArticletUrl.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        requesCircleArticletUrl.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        requesCircleArticletUrl.appendQueryParameter("limit", "15");
        requesCircleArticletUrl.appendQueryParameter("page", pageIndex + "");
        LogJoneUtil.d("url==getSayMessageList>", requesCircleArticletUrl.build().getPath() + "?page=" + pageIndex);
        requestTask.setTask(new JoneBaseRequestTask(_mActivity, requesCircleArticletUrl, "getSayMessageList", Request.Method.GET, CircleArticleList.class));
        requestTask.setCallback(new Callback<CircleArticleList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, CircleArticleList result, String tag) {
                // The matching indicator is stopped before the result code is checked, so the
                // spinner also stops when the request fails.
                if (isRefresh) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    }

                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
                switch (code) {
                    case SUCESS:
                        // A null result, a null ramble field or a status other than success leaves
                        // the list unchanged, with no message to the user.
                        if (result == null) return;
                        if (result.ramble == null) return;
                        if (result.ramble != null && TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            if (result.ramble.data.size() > 0) {
                                if (isRefresh) {
                                    // A refresh replaces the list held in mDatas. A load-more
                                    // passes only the new page and asks the adapter to append it
                                    // (false).
                                    mDatas.clear();
                                    mDatas.addAll(result.ramble.data);
                                    if (communitySyaAdapter != null) {
                                        communitySyaAdapter.notifyDataChanged(mDatas, true);
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadmore(true);
                                    }
                                } else {
                                    if (communitySyaAdapter != null) {
                                        communitySyaAdapter.notifyDataChanged(result.ramble.data, false);
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadmore(true);
                                    }
                                }
                            } else {
                                // An empty first page clears the list. Load-more is still switched
                                // on, so the user can try paging again.
                                if (isRefresh) {
                                    mDatas.clear();
                                    if (communitySyaAdapter != null) {
                                        communitySyaAdapter.notifyDataChanged(mDatas, true);
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadmore(true);
                                    }
                                } else {
                                    // An empty later page switches load-more off. Only a new
                                    // refresh switches it back on.
                                    if (refreshLayout != null) {
                                        refreshLayout.setEnableLoadmore(false);
                                    }
                                }
                            }
                        }
                        break;

                    default:
                        if (!isRefresh) pageIndex--;
                        break;
                }
            }
        });
        requestTask.execute();
    }

    private void getUnReadMessage() {
        TaskHelper<BasicRequestResult, String> requestTask = new TaskHelper<>();
        Uri.Builder requestUrl = Uri.parse("https://api.example/api/v1/realtimeMessage/unReadCount").buildUpon();
        requestUrl.appendQueryParameter("appkey", "YOUR_APP_KEY");
        requestUrl.appendQueryParameter("client_id", UserUtils.getDeviceId(getActivity()));
        requestUrl.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        requestTask.setTask(new RequestBasicTask(getActivity(), "getMessgae", requestUrl, Request.Method.GET));
        requestTask.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
                switch (code) {
                    case SUCESS:
                        try {
                            // If there are unread messages, the count is written onto item 0 when
                            // item 0 already holds a message. Otherwise an item carrying only the
                            // count is inserted at the top. Any exception, such as an empty list
                            // or a count that is not a number, is swallowed.
                            if (Integer.parseInt(result.getCount()) > 0) {
                                if (!TextUtils.isEmpty(communitySyaAdapter.getData().get(0).getMessgae())) {
                                    LogJoneUtil.d("userinfo===", "bushi kong ");
                                    communitySyaAdapter.getData().get(0).setMessgae(result.getCount());
                                    communitySyaAdapter.notifyDataSetChanged();
                                } else {
                                    LogJoneUtil.d("userinfo===", "空了");
                                    CircleArticleListItem circleArticleListItem = new CircleArticleListItem();
                                    circleArticleListItem.setMessgae(result.getCount());
                                    communitySyaAdapter.getData().add(0, circleArticleListItem);
                                    communitySyaAdapter.notifyDataSetChanged();
                                    LogJoneUtil.d("userCount---", result.getCount());
                                }

                            } else {
                                communitySyaAdapter.notifyDataSetChanged();
                            }


                        } catch (Exception e1) {

                        }
                        break;
                }
            }
        });
        requestTask.execute();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue tags match the tags given to the two request tasks. Cancelling them keeps
        // callbacks from reaching a view that has already been unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getMessgae");
        MyVolley.cancleQueue("getSayMessageList");
    }

    @Override
    public void onAction(int type, int position) {
        // Type 1 means praise and type 2 means opening the detail screen. Both save the position
        // and send the user to log in with their own request code, which comes back through
        // refreshData. Other types are ignored.
        if (type == 1) {
            index = position;
            LoginWithThirdActivity.newIntent(getActivity(), mToLoginDoPrise);
        } else if (type == 2) {
            index = position;
            LoginWithThirdActivity.newIntent(getActivity(), mToLoginDoPay);
        }
    }
}
