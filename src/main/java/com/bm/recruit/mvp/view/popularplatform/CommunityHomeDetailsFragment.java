/*
 * Shows one community article with a paged list of its comments. It lets the user like the article
 * or a comment, post a comment or a reply, share the article, and follow the link actions shown in
 * the header. onLazyInitView builds the toolbar, the refresh layout and the list, then starts a
 * refresh. Each refresh calls getArticle and getCommunityComments with mIndex reset to 1, while
 * load-more raises mIndex and fetches comments only. getArticle fills mSaysData, which
 * setArticleDetails paints into the list header, and comment pages collect in mData, which the
 * adapter shares. Actions that need a logged-in, phone-bound user pass a pair of codes to
 * IsLoginAndBindPhone. refreshData handles RefreshUrl events carrying those codes by checking
 * again and repeating the action.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SaysCommentDetailsData;
import com.bm.recruit.mvp.model.enties.platform.SaysCommentDetailsList;
import com.bm.recruit.mvp.model.enties.platform.SaysDetailsData;
import com.bm.recruit.mvp.model.enties.platform.UserPraiseComment;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CommunitySaysDetailsTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.DragPhotoActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunitySaysDetailsAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.EmbeddingPoint;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.haozhang.lib.SlantedTextView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * _mActivity, liteOrm and ToastUtil are not declared here, so they come from BaseFragment's
 * hierarchy; onLazyInitView is its hook for first-time setup.
 */
public class CommunityHomeDetailsFragment extends BaseFragment {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView. Network callbacks that can arrive after that check
     * mRefreshLayout for null before touching the views.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.rv_details)
    RecyclerView mRvDetails;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @Bind(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @Bind(R.id.iv_like_selected)
    ImageView mIvLikeSelected;
    @Bind(R.id.iv_like_normal)
    ImageView mIvLikeNormal;
    @Bind(R.id.fl_like)
    FrameLayout mFlLike;
    @Bind(R.id.tv_like_count)
    TextView mTvLikeCount;
    @Bind(R.id.ll_like)
    LinearLayout mLlLike;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.edt_send_content)
    EditText mEdtSendContent;
    @Bind(R.id.btn_send)
    Button mBtnSend;
    @Bind(R.id.ll_send_comment)
    LinearLayout mLlSendComment;
    @Bind(R.id.ll_more_type)
    LinearLayout mLlMoreType;
    @Bind(R.id.tv_comment)
    TextView mTvComment;

    /**
     * The header view and its children are not bound by ButterKnife. initHeadView finds them
     * inside mHeadView, and setArticleDetails fills them.
     */
    private View mHeadView;
    private ImageView mAvater;
    private TextView mTvName;
    private TextView mTvPublishTime;
    private SlantedTextView mTvTalkType;
    private ImageView mIvLargeImage;
    private TextView mTvPublishTitle;
    private TextView mTvPublishContent;
    private TextView mTvFreeSignup;
    private CommunitySaysDetailsAdapter mSaysDetailsAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Both parameter sets make the footer full width: the first sizes it to its content, the
     * second gives it zero height.
     */
    private ViewGroup.LayoutParams mFooterLp;
    private ViewGroup.LayoutParams mFooterLpGone;

    private View mFooterView;
    /**
     * Read from the "article_id" argument in onCreate. getArticle returns early when it is empty,
     * and it is sent as "article_id" with every comment page.
     */
    private String mArticleId;
    /**
     * True while the pending comment request is a pull refresh, which replaces mData. False for
     * load-more, which appends a page. The comments callback branches on it.
     */
    private boolean mIsRefresh = true;
    /**
     * One-based page number sent as "page". A refresh resets it to 1 and load-more raises it
     * before the request. A failed load-more lowers it again, so page 3 failing leaves it at 2 and
     * the next load-more asks for page 3 again.
     */
    private int mIndex = 1;
    /**
     * List position of the comment last tapped for a reply. It is kept so that refreshData can
     * rebuild the same reply prompt after the login or bind step.
     */
    private int mCurrentCommentPosition;
    /**
     * Created in initRecycleView and handed to the adapter with setData. A successful refresh
     * clears it and adds the new page. The like callbacks read rows from it by position.
     */
    private List<SaysCommentDetailsData> mData;
    /**
     * Empty means a top-level comment; postComment adds "at_uid" only when this is non-empty.
     */
    private String atUserId = "";   //回复那个人的id
    /**
     * Article loaded by getArticle; it is null until the first successful load. Liking the
     * article, sharing, posting a comment and the header listeners all read it.
     */
    private CommunityHomeSaysData mSaysData;
    /**
     * Screen height minus the height of the visible window frame, recomputed on every global
     * layout in initToolbar.
     */
    int viewHeight;
    private ImageView imgPlay;

    /**
     * This value and mToComment come from the arguments and default to -1. They are posted back as
     * RefreshUrl events after a successful article like or comment.
     */
    private int mToPraise; //社区详情的点赞
    private int mToComment;   //社区详情的评论的刷新

    /**
     * description ：添加点赞，到达点赞效果
     */
    private static final int mToLoginPraise = 4449031;
    /**
     * Each action has a login code and a bind code. refreshData handles both codes of a pair the
     * same way, so either one resumes the action.
     */
    private static final int mToBindPraise = 4449032;

    /**
     * description ：评论 顶踩，到达评论顶踩效果
     */
    private static final int mToLoginCommentPraise = 4449033;
    private static final int mToBindCommentPraise = 4449034;

    /**
     * description ：评论列表里的发布评论
     */
    private static final int mToLoginComment = 4449035;
    private static final int mToBindComment = 4449036;

    /**
     * description ：评论列表里的发布回复
     */
    private static final int mToLoginCommentComment = 4449037;
    private static final int mToBindCommentComment = 4449038;

    /**
     * description ：分享
     */
    private static final int mToLoginShare = 4449039;
    private static final int mToBindShare = 4449040;

    /**
     * description ：工资查询
     */
    private static final int mToLoginSalaryCheck = 4449041;
    private static final int mToBindSalaryCheck = 4449042;

    /**
     * Packs the article id and the two event values into the arguments. onCreate reads them back,
     * with -1 when an int is absent.
     */
    public static CommunityHomeDetailsFragment newInstance(String article_id, int mToPraise, int mToComment) {

        Bundle args = new Bundle();
        CommunityHomeDetailsFragment fragment = new CommunityHomeDetailsFragment();
        args.putString("article_id", article_id);
        args.putInt("to_praise", mToPraise);
        args.putInt("to_comment", mToComment);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so the fragment has to be created
        // through newInstance.
        super.onCreate(savedInstanceState);
        mArticleId = getArguments().getString("article_id");
        mToPraise = getArguments().getInt("to_praise", -1);
        mToComment = getArguments().getInt("to_comment", -1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_community_home_details, container, false);
        ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView ties refreshData to the lifetime of
        // the view, so events never reach it while the bound fields are null.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The order matters. initRefresh installs the refresh listener and initRecycleView creates
        // mData and the adapter. Both must run before startRefresh, which drives the listener's
        // onRefresh and so getArticle and getCommunityComments.
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        getPhoneData();
        initRefresh();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }

    /**
     * The header and footer views are inflated without a parent, so they get explicit layout
     * params here because no parent can supply them. The adapter is wrapped by
     * getHeaderAndFooterAdapter, and that wrapper is what the RecyclerView displays.
     */
    private void initRecycleView() {
        mData = new ArrayList<>();
        mHeadView = LayoutInflater.from(_mActivity).inflate(R.layout.head_community_says_details, null);
        mFooterView = LayoutInflater.from(_mActivity).inflate(R.layout.footer_community_says_datails, null);
        mFooterLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFooterLpGone = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mFooterView.setLayoutParams(mFooterLp);
        ViewGroup.LayoutParams mHeadLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHeadView.setLayoutParams(mHeadLayoutParams);
        mLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvDetails.setLayoutManager(mLayoutManager);
        mSaysDetailsAdapter = new CommunitySaysDetailsAdapter(mRvDetails);
        // initHeadView must run after mHeadView is inflated, because it finds the header's
        // children inside that view.
        initHeadView();
        mSaysDetailsAdapter.addHeaderView(mHeadView);
        mRvDetails.setAdapter(mSaysDetailsAdapter.getHeaderAndFooterAdapter());
        mSaysDetailsAdapter.setData(mData);
        // When scrolling stops, the back-to-top button shows only if the first visible position is
        // at least topShowNeedNum (16). These positions count the header as position 0. For
        // example, first visible 20 shows the button and 3 hides it.
        mRvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = mLayoutManager;
                    if (layoutManager != null) {
                        int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager)
                                .findFirstVisibleItemPosition();

                        if (firstVisibleItemPosition >= topShowNeedNum) {
                            ViewUtils.setViewVisable(mIvHomeTop);
                        } else {
                            ViewUtils.setViewGone(mIvHomeTop);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Handles taps on views inside a comment row, switching on the id of the tapped child.
        mSaysDetailsAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(final ViewGroup parent, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.fl_like:
                        // The position is stored before the login check so that both the callback
                        // and a resumed login flow update the same comment.
                        mPraiseCommentPosition = position;
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommentPraise, mToBindCommentPraise)) {
                            commitCommentParise(position);
                        }
                        break;
                    // Opens the commenter's home page. isFastDoubleClick filters repeated taps,
                    // and a row without a user id is ignored.
                    case R.id.riv_community_publisher_avater:
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mData != null && null != mData.get(position)) {
                                if (!TextUtils.isEmpty(mData.get(position).getUserId())) {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, userInfo, mData.get(position).getUserId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                }
                            }
                        }
                        break;
                    // Opens the home page of the user named in the comment's @ mention, when the
                    // row has one with an id.
                    case R.id.tv_comment_pre_name:  //点击@人的名字
                        if (!CommonUtils.isFastDoubleClick()) {
                            if (mData != null && null != mData.get(position) && null != mData.get(position).getAtUser()) {
                                if (!TextUtils.isEmpty(mData.get(position).getAtUser().getId())) {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, userInfo, mData.get(position).getAtUser().getId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                }
                            }
                        }
                        break;
                }
            }
        });
        // A tap on a comment row prepares a reply to it. The position is stored before the login
        // check so that refreshData can use it if the check defers the action. On success the
        // input bar opens with an "@name" hint and the keyboard is shown. atUserId and mCurContent
        // are set here for postComment to send.
        mSaysDetailsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(final ViewGroup parent, View itemView, int position) {
                if (mData != null && null != mData.get(position)) {
                    if (!TextUtils.isEmpty(mData.get(position).getId())) {
                        mCurrentCommentPosition = position;
                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommentComment, mToBindCommentComment)) {
                            mLlSendComment.setVisibility(View.VISIBLE);
                            mLlMoreType.setVisibility(View.GONE);
                            mEdtSendContent.setFocusable(true);
                            mEdtSendContent.setFocusableInTouchMode(true);
                            mEdtSendContent.requestFocus();
                            mEdtSendContent.setHint("@" + mData.get(position).getName());
                            InputMethodManager imm = (InputMethodManager) mEdtSendContent.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(mEdtSendContent, 0);
                            atUserId = mData.get(position).getUserId();
                            mCurContent = mData.get(position).getContent();
                        }
                    }
                }
            }
        });
    }

    /**
     * A comment counts as already liked when either the server flag isIspraise or the local
     * LiteOrm record says so. Only when both are false does the like request go out; otherwise a
     * toast says it was already liked.
     */
    private void commitCommentParise(int position) {
        if (null != mData && null != mData.get(position)) {
            if (!mData.get(position).isIspraise() && !getUserCommentIsDopraise(mData.get(position).getId())) {
                praise_comment_circle(mData.get(position).getId());
            } else {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }
        }
    }

    /**
     * 判断该评论用户是否点过赞
     */
    private boolean getUserCommentIsDopraise(String commentId) {
        // With no database the check answers false, so the decision rests only on the server flag.
        if (liteOrm == null) {
            return false;
        }
        // Filters rows by the comment id and the current uid. The ordering and distinct settings
        // do not change whether any row exists, which is all the caller uses.
        QueryBuilder<UserPraiseComment> qb = new QueryBuilder<UserPraiseComment>(UserPraiseComment.class).columns(new String[]{"_userid", "_commentid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id").appendOrderAscBy("_commentid").
                        distinct(true)
                .where("_commentid=?", new String[]{commentId}).
                        whereAnd("_userid=?", new String[]{ParamUtils.getUid()});
        ArrayList<UserPraiseComment> queryBuilder = liteOrm.query(qb);
        return queryBuilder != null && queryBuilder.size() > 0;

    }

    /**
     * description ： 评论点赞
     */
    private void praise_comment_circle(String commentId) {
        // Posts a like for one comment. On success it updates the row that mPraiseCommentPosition
        // points to, so that field must still refer to the liked comment when the reply arrives.
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs-app.example/api/platform/v1/articleCommentPraise").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", ParamUtils.getClientId());
        uriBuilder.appendQueryParameter("token", ParamUtils.getToken());
        uriBuilder.appendQueryParameter("articleComment_id", commentId);
        Log.d("builder==", uriBuilder.build().getPath());
        uriBuilder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        helper.setTask(new BasicRequestTask(uriBuilder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int precent, long count, long current,
                                         Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception,
                                      BasicRequestResult result, String desc) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        // Both EXCEPTION and FAIL show the same network-failure toast and leave
                        // the row unchanged.
                        Toast toast1 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);

                        break;
                    case SUCESS:
                        mData.get(mPraiseCommentPosition).setIspraise(true);
                        // The count is held as a string and is parsed, incremented and written
                        // back. For example "7" becomes "8". Integer.valueOf throws if the stored
                        // value is not numeric.
                        mData.get(mPraiseCommentPosition).setPraiseCount(String.valueOf(Integer.valueOf(mData.get(mPraiseCommentPosition).getPraiseCount()) + 1));
                        //点赞成功后，记录到数据库
                        UserPraiseComment comment = new UserPraiseComment();
                        comment.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        comment.setCommentId(mData.get(mPraiseCommentPosition).getId());
                        if (liteOrm != null) {
                            liteOrm.save(comment);
                        }
                        // The wrapper adapter is the one the RecyclerView shows, so it is the one
                        // notified to redraw the row in its liked state.
                        mSaysDetailsAdapter.notifyDataSetChangedWrapper();
                        // The reward toast formats the server's reward_coin into the string
                        // resource.
                        if (result.isReward()) {
                            Toast toast11 = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT);
                            toast11.show();
                            VdsAgent.showToast(toast11);

                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 被点赞评论的位置
     */
    private int mPraiseCommentPosition;

    private void commitParise() {
        // Same double check as commitCommentParise but for the article: the server flag on
        // mSaysData plus a local record. When the article has not loaded yet, nothing happens.
        if (null != mSaysData) {
            if (!mSaysData.isIsPraise() && !getUserIsDoprise(mSaysData.getId())) {
                praise_circle(mSaysData.getId());
            } else {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }
        }
    }

    private void getArticle() {
        // Without an article id no request is made.
        if (TextUtils.isEmpty(mArticleId)) {
            return;
        }
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs-app.example/api/platform/v1/getArticle").buildUpon();
        uriBuilder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        uriBuilder.appendQueryParameter("client_id", ParamUtils.getClientId());
        uriBuilder.appendQueryParameter("token", ParamUtils.getToken());
        uriBuilder.appendQueryParameter("article_id", mArticleId);
        Log.d("builder==", uriBuilder.build().getPath());
        TaskHelper helper = new TaskHelper<>();
        // The "getCommunitySaysDetails" tag lets onDestroyView cancel this request through
        // MyVolley.cancleQueue.
        helper.setTask(new CommunitySaysDetailsTask(_mActivity, uriBuilder, Request.Method.POST, "getCommunitySaysDetails"));
        helper.setCallback(new Callback<SaysDetailsData, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long current,
                                         Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception,
                                      SaysDetailsData result, String desc) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        // A failed article load does not end the refresh animation here; the
                        // comments callback finishes it.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // After onDestroyView, unbind has nulled mRefreshLayout, so a late reply
                        // is dropped instead of touching released views.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (null != result && null != result.getData()) {
                            // A missing article and a deleted one are handled alike: a toast, then
                            // the screen closes through onBackPressed.
                            if (!result.isDelete()) {
                                mSaysData = result.getData();
                                setArticleDetails();
                            } else {
                                ToastUtil(getString(R.string.topic_deleted));
                                _mActivity.onBackPressed();
                            }
                        } else {
                            ToastUtil(getString(R.string.topic_deleted));
                            _mActivity.onBackPressed();
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * 设置详情信息
     */
    private void setArticleDetails() {
        // Repaints the header from mSaysData and then attaches the header click listeners. Each
        // call replaces the listeners set by the one before it.
        if (null != mSaysData) {
            if (!TextUtils.isEmpty(mSaysData.getLargeImage())) {
                ViewUtils.setViewVisable(mIvLargeImage);
                GlideUtils.loadImageByUrl(mSaysData.getLargeImage(), mIvLargeImage, R.mipmap.bg_community_topic_default);
            } else {
                ViewUtils.setViewGone(mIvLargeImage);
            }

            //设置播放按钮显示隐藏
            if (TextUtils.equals(mSaysData.getAction(), "22")) {
                ViewUtils.setViewVisable(imgPlay);
            } else {
                ViewUtils.setViewGone(imgPlay);
            }

            // articleType must be a numeric string, because Integer.parseInt throws otherwise.
            // Type 2 shows the sign-up button labelled with btnName1.
            if (Integer.parseInt(mSaysData.getArticleType()) == 2) {
                ViewUtils.setViewVisable(mTvFreeSignup);
                mTvFreeSignup.setText(mSaysData.getBtnName1());
            } else {
                ViewUtils.setViewGone(mTvFreeSignup);
            }
            //如果是直播
            if (TextUtils.equals(mSaysData.getAction(), "22")) {
                ViewUtils.setViewGone(mTvFreeSignup);
            }

            // getCreateUser() is dereferenced without a check here, unlike in the avatar listener
            // below.
            GlideUtils.loadImageByUrl(mSaysData.getCreateUser().getIcon(), mAvater, R.mipmap.icon_user_avator_default);
            mTvName.setText(mSaysData.getCreateUser().getName());

            // new Date(long) takes the creation time as milliseconds since the epoch.
            String timeString = DateUtils.format(new Date(mSaysData.getCreateTime()), "yyyy-MM-dd HH:mm");

            mTvPublishTime.setText(timeString);

            // Whether the label shows depends on the article title, but the text it shows is the
            // circle name; tapping it opens that circle.
            if (!TextUtils.isEmpty(mSaysData.getTitle())) {
                mTvPublishTitle.setVisibility(View.VISIBLE);
                mTvPublishTitle.setText(mSaysData.getCircleMessage().getName());
            } else {
                mTvPublishTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mSaysData.getContent())) {
                mTvPublishContent.setVisibility(View.VISIBLE);
                mTvPublishContent.setText(mSaysData.getContent());
            } else {
                mTvPublishContent.setVisibility(View.GONE);
            }
            if (mSaysData.isHotShow()) {
                mTvTalkType.setVisibility(View.VISIBLE);
            } else {
                mTvTalkType.setVisibility(View.GONE);
            }
            int praise_count = mSaysData.getPraiseCount();
            // A count of 0 shows the "点赞" label, any other count shows the number. For example 0
            // gives "点赞" and 12 gives "12". The same rule is used for the comment count below.
            mTvLikeCount.setText(String.valueOf(praise_count == 0 ? "点赞" : praise_count));
            // Exactly one of the two like icons is visible, and the count's colour follows the
            // liked state.
            if (mSaysData.isIsPraise()) {
                ViewUtils.setViewVisable(mIvLikeSelected);
                ViewUtils.setViewGone(mIvLikeNormal);
                mTvLikeCount.setTextColor(Res.getColor(R.color.color_fbbc62));
            } else {
                ViewUtils.setViewGone(mIvLikeSelected);
                ViewUtils.setViewVisable(mIvLikeNormal);
                mTvLikeCount.setTextColor(Res.getColor(R.color.color_999999));
            }
            int commentCount = mSaysData.getCommentCount();
            mTvComment.setText(String.valueOf(commentCount == 0 ? "评论" : commentCount));
        }
        // Opens the author's home page, skipping fast repeat taps and articles without a creator.
        mAvater.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    if (null != mSaysData && null != mSaysData.getCreateUser()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(new UserInfo().entity);
                        UserHomeActivity.newIntance(_mActivity, userInfo, mSaysData.getCreateUser().getId());
                        MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                    }
                }
            }
        });
        // Dispatches on the article's action string. Cases that need a linked id return without
        // doing anything when linkEntityId is empty, and an action not listed here does nothing.
        mTvFreeSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mSaysData != null) {
                        if (!TextUtils.isEmpty(mSaysData.getAction())) {
                            switch (mSaysData.getAction()) {
                                case "1":  //跳转到本地h5页面
                                    // A defaultUrl with the salary page prefix goes through the
                                    // salary login check and then isCheckSalaryPasswordSet. Any
                                    // other URL gets the parameters from UserUtils.getWaparameter
                                    // appended and opens in CircledoingActivity with the article
                                    // title.
                                    if (mSaysData.getDefaultUrl().startsWith("https://h5.payslip.example/education/apppage/salary.html")) {
                                        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                                            isCheckSalaryPasswordSet();
                                        }
                                    } else {
                                        String link = mSaysData.getDefaultUrl();
                                        link = link + UserUtils.getWaparameter(_mActivity);
                                        String title = mSaysData.getTitle();
                                        CircledoingActivity.newIntance(_mActivity, link, title, "");
                                    }

                                    break;
                                case "21"://跳转到话题详情
                                    if (TextUtils.isEmpty(mSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    PostTopicActivity.newIntance(_mActivity, mSaysData.getLinkEntityId(), "", "");
                                    break;
                                case "4": //跳转到他人主页
                                    if (TextUtils.isEmpty(mSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setEntity(new UserInfo().entity);
                                    UserHomeActivity.newIntance(_mActivity, userInfo, mSaysData.getLinkEntityId());
                                    MobclickAgent.onEvent(_mActivity, "browse_index_chakancard");
                                    break;
                                case "2": //跳转至圈子详情
                                    if (TextUtils.isEmpty(mSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 30);
                                    bundle.putString("circle_id", mSaysData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                                    break;
                                case "3"://跳转到本地话题详情
                                    if (TextUtils.isEmpty(mSaysData.getLinkEntityId())) {
                                        return;
                                    }
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("type", 21);
                                    bundle1.putString("article_id", mSaysData.getLinkEntityId());
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                                    break;

                            }
                        }
                    }
                }
            }
        });
        //大图相关的点击监听
        mIvLargeImage.setOnClickListener(new View.OnClickListener() {
            // With action "22" the large image opens defaultUrl in TalentLiveWebviewActivity.
            // Otherwise it opens DragPhotoActivity with a one-item list holding the large image
            // URL, and returns early when there is no image.
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    if (TextUtils.equals(mSaysData.getAction(), "22")) { //点击大图如果是直播，进入直播页
                        TalentLiveWebviewActivity.newIntance(_mActivity, mSaysData.getDefaultUrl(), "");
                    } else {
                        String imageList = mSaysData.getLargeImage();
                        if (TextUtils.isEmpty(imageList)) {
                            return;
                        }
                        final List<String> list = new ArrayList<>();
                        list.add(imageList);
                        Intent intent = new Intent(_mActivity, DragPhotoActivity.class);
                        // getLocationOnScreen fills x then y. Along with the view's size, this
                        // lets DragPhotoActivity start its image from where it sits on screen.
                        int[] coordinates = new int[2];
                        mIvLargeImage.getLocationOnScreen(coordinates);//获取组件当前位置的方法
                        intent.putExtra("left", coordinates[0]);
                        intent.putExtra("top", coordinates[1]);
                        intent.putExtra("height", mIvLargeImage.getHeight());
                        intent.putExtra("width", mIvLargeImage.getWidth());

                        //传递图片
                        intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) list);
                        _mActivity.startActivity(intent);
                        //去除系统的动画
                        _mActivity.overridePendingTransition(0, 0);

                    }
                }
            }
        });
        //大图相关的点击监听播放视频
        imgPlay.setOnClickListener(new View.OnClickListener() {
            // The play button always opens defaultUrl in the live web page, apart from the
            // fast-click filter.
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    TalentLiveWebviewActivity.newIntance(_mActivity, mSaysData.getDefaultUrl(), "");
                }
            }
        });
        //圈子点击监听
        mTvPublishTitle.setOnClickListener(new View.OnClickListener() {
            // Opens the circle page with the circle message id, when both the circle message and
            // its id are present.
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    if (null != mSaysData && null != mSaysData.getCircleMessage()) {
                        if (!TextUtils.isEmpty(mSaysData.getCircleMessage().getId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 30);
                            bundle.putString("circle_id", mSaysData.getCircleMessage().getId());
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        }
                    }
                }
            }
        });
    }

    private void initHeadView() {
        // The header is not part of the fragment layout that ButterKnife binds, so its children
        // are found by id inside mHeadView.
        mAvater = (ImageView) mHeadView.findViewById(R.id.riv_community_publisher_avater);
        mTvName = (TextView) mHeadView.findViewById(R.id.tv_publisher_name);
        mTvPublishTime = (TextView) mHeadView.findViewById(R.id.tv_publish_time);
        mTvTalkType = (SlantedTextView) mHeadView.findViewById(R.id.tv_talk_type);
        mIvLargeImage = (ImageView) mHeadView.findViewById(R.id.iv_large_img);
        mTvPublishTitle = (TextView) mHeadView.findViewById(R.id.tv_publish_title);
        mTvPublishContent = (TextView) mHeadView.findViewById(R.id.tv_publish_content);
        mTvFreeSignup = (TextView) mHeadView.findViewById(R.id.tv_free_signup);
        imgPlay = (ImageView) mHeadView.findViewById(R.id.img_play);
    }

    /**
     * Set only by the comment-row tap, and sent by postComment as "at_content".
     */
    private String mCurContent; //被回复评论的内容
    /**
     * Number of list positions, the header included, that must scroll past before the back-to-top
     * button appears.
     */
    private int topShowNeedNum = 1 * 16;

    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        // The ProgressLayout header and the sizes below style the pull-to-refresh gesture, and
        // setTargetView names the list it tracks.
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(mRvDetails);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh restarts at page 1 and reloads the article as well, so counts and
                // liked state in the header are fetched again.
                mIsRefresh = true;
                mIndex = 1;
                getArticle();
                getCommunityComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more fetches the next page of comments only; the header is not reloaded.
                mIsRefresh = false;
                mIndex++;
                getCommunityComments();
            }
        });
    }

    private void getCommunityComments() {
        // Asks for page mIndex with limit 10. The "getCommunitySaysComment" tag lets onDestroyView
        // cancel the request.
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs-app.example/api/platform/v1/articleComment").buildUpon();
        uriBuilder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        uriBuilder.appendQueryParameter("client_id", ParamUtils.getClientId());
        uriBuilder.appendQueryParameter("token", ParamUtils.getToken());
        uriBuilder.appendQueryParameter("article_id", mArticleId);
        uriBuilder.appendQueryParameter("page", String.valueOf(mIndex));
        uriBuilder.appendQueryParameter("limit", "10");
        Log.d("builder==", uriBuilder.build().getPath());
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "getCommunitySaysComment", Request.Method.POST, SaysCommentDetailsList.class));
        helper.setCallback(new Callback<SaysCommentDetailsList, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long current,
                                         Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception,
                                      SaysCommentDetailsList result, String desc) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // On failure only the animation that is running is ended. A failed
                        // load-more also gives back the page number it took.
                        if (mIsRefresh) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefreshing();
                            }
                        } else {
                            mIndex--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadmore();
                            }
                        }
                        break;
                    case SUCESS:
                        // A reply that arrives after the view was unbound is ignored.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        if (null != result && null != result.getData() && result.getData().size() > 0) {
                            if (mIsRefresh) {
                                // A refresh replaces the whole list. Auto load-more is turned on
                                // only when the page has more than 14 items.
                                mData.clear();
                                mData.addAll(result.getData());
                                if (result.getData().size() > 14) {
                                    mRefreshLayout.setAutoLoadMore(true);
                                } else {
                                    mRefreshLayout.setAutoLoadMore(false);
                                }
                                // The footer is added to the adapter at most once and after that
                                // is only shown or hidden, so a refresh with a full page hides any
                                // footer left from before.
                                if (mSaysDetailsAdapter.getFootersCount() > 0) {
                                    ViewUtils.setViewGone(mFooterView);
                                }
                                mSaysDetailsAdapter.setData(mData);
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishRefreshing();
                            } else {
                                mSaysDetailsAdapter.addMoreData(result.getData());
                                mRefreshLayout.setEnableLoadmore(true);
                                mRefreshLayout.finishLoadmore();
                            }
                            // A page shorter than the limit of 10 is treated as the last one: the
                            // footer is shown and load-more is disabled. For example, page 1 with
                            // 10 items keeps load-more on, and page 2 with 4 items shows the
                            // footer and turns it off.
                            if (result.getData().size() < 10) {
                                if (mSaysDetailsAdapter.getFootersCount() <= 0) {
                                    mSaysDetailsAdapter.addFooterView(mFooterView);
                                } else {
                                    ViewUtils.setViewVisable(mFooterView);
                                }
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                        } else {
                            // An empty refresh ends loading with no footer. An empty load-more
                            // page shows the footer as the end of the list.
                            if (mIsRefresh) {
                                mRefreshLayout.finishRefreshing();
                                mRefreshLayout.setEnableLoadmore(false);
                            } else {
                                mRefreshLayout.finishLoadmore();
                                mRefreshLayout.setEnableLoadmore(false);
                                if (mSaysDetailsAdapter.getFootersCount() <= 0) {
                                    mSaysDetailsAdapter.addFooterView(mFooterView);
                                } else {
                                    ViewUtils.setViewVisable(mFooterView);
                                }
                            }
                        }
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * Watches global layout to tell whether the soft keyboard is open. The input bar shows while
     * it is open, and the like, comment and share row shows while it is closed.
     */
    private void initToolbar() {
        mTvTitle.setText("详情");
        mLlSendComment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取屏幕的高度
                int screenHeight = ViewUtils.getScreenHeight();
                //可见区域
                mLlSendComment.getWindowVisibleDisplayFrame(r);
                //虚键盘高度
                viewHeight = screenHeight - (r.bottom - r.top);
                // The keyboard counts as open when more than a quarter of the screen is covered.
                // For example, on a 1920 px screen a visible frame of 1100 px gives 820 > 480,
                // which is open, while 1800 px gives 120, which is closed. Hiding the keyboard
                // after a post is what brings the action row back.
                if (viewHeight > ViewUtils.getScreenHeight() / 4) {
                    ViewUtils.setViewVisable(mLlSendComment);
                    ViewUtils.setViewGone(mLlMoreType);
                    mEdtSendContent.setFocusable(true);
                    mEdtSendContent.setFocusableInTouchMode(true);
                    mEdtSendContent.requestFocus();
                } else {
                    ViewUtils.setViewGone(mLlSendComment);
                    ViewUtils.setViewVisable(mLlMoreType);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding first nulls the views that late callbacks check. The EventBus registration and
        // the tagged Volley requests are then released with the view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue("getCommunitySaysDetails");
        Log.d("TAG==", "getCommunitySaysDetails");
        MyVolley.cancleQueue("getCommunitySaysComment");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }

    @OnClick({R.id.ll_comment, R.id.ll_share, R.id.ll_like, R.id.iv_home_top, R.id.fl_close, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.iv_home_top:
                if (mRvDetails != null) {
                    mRvDetails.scrollToPosition(0);
                    ViewUtils.setViewGone(mIvHomeTop);
                }
                break;
            // Opens the input bar for a top-level comment. atUserId is cleared so that postComment
            // sends no "at_uid".
            case R.id.ll_comment:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                //添加评论
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginComment, mToBindComment)) {
                    mLlSendComment.setVisibility(View.VISIBLE);
                    mLlMoreType.setVisibility(View.GONE);
                    mEdtSendContent.setHint("写评论");
                    atUserId = "";
                    mEdtSendContent.setFocusable(true);
                    mEdtSendContent.setFocusableInTouchMode(true);
                    mEdtSendContent.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mEdtSendContent.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEdtSendContent, 0);
                }
                break;
            case R.id.ll_like:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
                        commitParise();
                    }
                }
                break;
            case R.id.ll_share:

                if (!CommonUtils.isFastDoubleClick()) {
                    shareCircle();
                }
                break;
            case R.id.btn_send:
                String content = mEdtSendContent.getText().toString();
                // The text must be at least 5 characters long. For example, "abcd" shows the toast
                // and "hello" is posted.
                if (!TextUtils.isEmpty(content) && content.length() >= 5) {
                    postComment(content);
                } else {
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.you_shoulde_five_text), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
                break;

        }
    }

    private void shareCircle() {
        // Shares the loaded article through ViewUtils.sharTopicNew with the "self" source.
        ViewUtils.sharTopicNew(mSaysData, "self", _mActivity);
    }

    private void postComment(String content) {
        // Needs a loaded article with an id. Before the first successful getArticle, sending does
        // nothing.
        if (null == mSaysData || TextUtils.isEmpty(mSaysData.getId())) {
            return;
        }
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs-app.example/api/v6/article/postComments").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", ParamUtils.getClientId());
        uriBuilder.appendQueryParameter("token", ParamUtils.getToken());
        // A reply adds "at_uid", and a top-level comment sends only the article id and the text.
        if (!TextUtils.isEmpty(atUserId)) {
            uriBuilder.appendQueryParameter("at_uid", atUserId);    //回复那个人的id
        }
        uriBuilder.appendQueryParameter("id", mSaysData.getId());
        uriBuilder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        uriBuilder.appendQueryParameter("content", content);
        uriBuilder.appendQueryParameter("at_content", mCurContent);

        Log.d("builder==", uriBuilder.build().getPath());
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, uriBuilder, "postcomment", Request.Method.POST, BasicRequestResult.class));
        helper.setCallback(postCommentsCallback);
        helper.execute();
    }

    /**
     * Held in a field and passed to postComment's TaskHelper. The loading dialog opens in
     * onPreExecute and is closed first in onPostExecute, whatever the result.
     */
    Callback<BasicRequestResult, String> postCommentsCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
            CustomProgressDialog.showLoading(_mActivity);
        }

        @Override
        public void onProgressUpdate(int precent, long count, long current,
                                     Object msg) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception,
                                  BasicRequestResult result, String desc) {
            CustomProgressDialog.stopLoading();
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);

                    break;
                case SUCESS:
                    if (result == null) {
                        return;
                    }
                    // On success the text is cleared, the keyboard is hidden and a full refresh
                    // starts, so the new comment appears on page 1 and the header count updates.
                    if (mEdtSendContent != null) {
                        mEdtSendContent.setText("");
                        InputMethodManager imm1 = (InputMethodManager) mEdtSendContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm1.hideSoftInputFromWindow(mEdtSendContent.getWindowToken(), 0);
                        mRefreshLayout.startRefresh();
                    }

                    EmbeddingPoint.postEmbeddingPointNew("求职者", ParamUtils.getUserId(), ParamUtils.getMobilePhone(), MobEventConstant.shequ_huatixiangqing, "7", mArticleId, "", "", "replytopic", "主动", "", "");

                    // Posts mToComment so that other subscribers to RefreshUrl can update their
                    // copy of this article.
                    EventBus.getDefault().post(new RefreshUrl(mToComment));
                    if (result.isReward()) {
                        Toast toast1 = Toast.makeText(_mActivity, String.format(Res.getString(R.string.recode_topic), result.getReward_coin()), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                    }

                    break;
            }
        }
    };

    private boolean getUserIsDoprise(String topicId) {
        // Same check as getUserCommentIsDopraise, but for the article. It matches the topic id and
        // the uid stored in shared preferences.
        if (liteOrm == null) {
            return false;
        }
        QueryBuilder<UserDoprise> qb = new QueryBuilder<UserDoprise>(UserDoprise.class).columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id").appendOrderAscBy("_topicid").
                        distinct(true)
                .where("_topicid=?", new String[]{topicId}).
                        whereAnd("_userid=?", new String[]{AbSharedUtil.getString(_mActivity, "uid")});
        ArrayList<UserDoprise> queryBuilder = liteOrm.query(qb);
        return queryBuilder != null && queryBuilder.size() > 0;

    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case mToLoginPraise:
            case mToBindPraise:
                // The check is repeated because the event can arrive while the user is still not
                // logged in or bound.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginPraise, mToBindPraise)) {
                    commitParise();
                }
                break;
            case mToLoginCommentPraise:
            case mToBindCommentPraise:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommentPraise, mToBindCommentPraise)) {
                    commitCommentParise(mPraiseCommentPosition);
                }
                break;
            case mToLoginComment:
            case mToBindComment:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginComment, mToBindComment)) {
                    mLlSendComment.setVisibility(View.VISIBLE);
                    mLlMoreType.setVisibility(View.GONE);
                    mEdtSendContent.setHint("写评论");
                    atUserId = "";
                    mEdtSendContent.setFocusable(true);
                    mEdtSendContent.setFocusableInTouchMode(true);
                    mEdtSendContent.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mEdtSendContent.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEdtSendContent, 0);
                }
                break;
            case mToLoginCommentComment:
            case mToBindCommentComment:
                // Rebuilds the reply prompt from mCurrentCommentPosition, which the row tap stored
                // before the login check deferred it.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCommentComment, mToBindCommentComment)) {
                    mLlSendComment.setVisibility(View.VISIBLE);
                    mLlMoreType.setVisibility(View.GONE);
                    //有弹出提示文字
                    mEdtSendContent.setFocusable(true);
                    mEdtSendContent.setFocusableInTouchMode(true);
                    mEdtSendContent.requestFocus();
                    mEdtSendContent.setHint("@" + mData.get(mCurrentCommentPosition).getName());
                    InputMethodManager imm = (InputMethodManager) mEdtSendContent.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEdtSendContent, 0);
                    atUserId = mData.get(mCurrentCommentPosition).getUserId();
                }
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginSalaryCheck, mToBindSalaryCheck)) {
                    isCheckSalaryPasswordSet();
                }
                break;
        }
    }

    /**
     * 判断是否设置过工资查询密码
     */
    private void isCheckSalaryPasswordSet() {
        // Asks for the salary page URL, tagged "isCheckSalaryPasswordSet" so onDestroyView can
        // cancel it.
        Uri.Builder builder = Uri.parse("https://api.jobs-app.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet", Request.Method.POST, LanBeiUrlData.class));
        helper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPostExecute(Code code, Exception exception, LanBeiUrlData result, String desc) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);

                        break;
                    case SUCESS:
                        // Only code "10000" with data goes on to the status check. Status "200"
                        // opens the returned URL in WebViewForIntroInfoActivity. "100", "101",
                        // "103" and "104" open the platform page with type 77. "102" shows a
                        // no-access toast, and any other status shows an error toast.
                        if (result != null && TextUtils.equals(result.getCode(), "10000")) {
                            LanBeiSalaryUrl lanBeiSalaryUrl = result.getData();
                            if (lanBeiSalaryUrl != null) {
                                if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "200")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("weburl", lanBeiSalaryUrl.getLanBeiSalaryUrl());//拉呗的工资条查询链接
                                    bundle.putString("title", "工资详情");
                                    bundle.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "100") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "103") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "104") || TextUtils.equals(lanBeiSalaryUrl.getStatus(), "101")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 77);
                                    bundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                } else if (TextUtils.equals(lanBeiSalaryUrl.getStatus(), "102")) {
                                    Toast toast1 = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                                    toast1.show();
                                    VdsAgent.showToast(toast1);
                                } else {
                                    Toast toast1 = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                    toast1.show();
                                    VdsAgent.showToast(toast1);

                                }
                            } else {
                                Toast toast1 = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                                toast1.show();
                                VdsAgent.showToast(toast1);

                            }
                        } else {
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                }
            }

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long current, Object msg) {

            }
        });
        helper.execute();

    }


    /**
     * description ： 给话题点赞
     */
    public void praise_circle(String article_id) {
        // Posts a like for the article. On success it updates mSaysData, records the like locally,
        // then reloads the article so the header is repainted from the server's copy.
        MobclickAgent.onEvent(_mActivity, "topic_detail_dianzan");
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder uriBuilder = Uri.parse("https://api.jobs-app.example/api/platform/v1/praiseArticle").buildUpon();
        uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uriBuilder.appendQueryParameter("client_id", ParamUtils.getClientId());
        uriBuilder.appendQueryParameter("token", ParamUtils.getToken());
        uriBuilder.appendQueryParameter("article_id", article_id);
        Log.d("builder==", uriBuilder.build().getPath());
        uriBuilder.appendQueryParameter("client_version", APPConfig.getVersionCode(_mActivity));
        helper.setTask(new BasicRequestTask(uriBuilder, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long current,
                                         Object msg) {

            }

            @Override
            public void onPostExecute(Code code, Exception exception,
                                      BasicRequestResult result, String desc) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast1 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);

                        break;
                    case SUCESS:
                        // These local changes are overwritten when the getArticle call below
                        // replaces mSaysData. They keep the state consistent until that reply
                        // arrives.
                        mSaysData.setIsPraise(true);
                        mSaysData.setPraiseCount(mSaysData.getPraiseCount() + 1);
                        //点赞成功后，记录到数据库
                        UserDoprise doprise = new UserDoprise();
                        doprise.setUserId(AbSharedUtil.getString(_mActivity, "uid"));
                        doprise.setTopicId(mSaysData.getId());
                        if (liteOrm != null) {
                            liteOrm.save(doprise);
                        }

                        getArticle();
                        // Tells other subscribers to RefreshUrl, through mToPraise, that this
                        // article was liked.
                        EventBus.getDefault().post(new RefreshUrl(mToPraise));
                        EmbeddingPoint.postEmbeddingPointNew("求职者", ParamUtils.getUserId(), ParamUtils.getMobilePhone(), MobEventConstant.shequ_huatixiangqing, "7", article_id, "", "", "topiclike", "主动", "", "");

                        if (result.isReward()) {
                            Toast toast11 = Toast.makeText(_mActivity, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT);
                            toast11.show();
                            VdsAgent.showToast(toast11);

                        }
                        break;
                }
            }
        });
        helper.execute();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket each visible period of the page for
        // MobclickAgent.
        MobclickAgent.onPageStart(MobEventConstant.shequ_huatixiangqing);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_huatixiangqing);
    }
}
