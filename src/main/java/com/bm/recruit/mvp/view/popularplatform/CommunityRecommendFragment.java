package com.bm.recruit.mvp.view.popularplatform;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.platform.CommunityCourse;
import com.bm.recruit.mvp.model.enties.platform.CommunityFriendCricleData;
import com.bm.recruit.mvp.model.enties.platform.CommunityNewestComend;
import com.bm.recruit.mvp.model.enties.platform.CommunityRecomendList;
import com.bm.recruit.mvp.model.enties.platform.CommunityRecommendBot;
import com.bm.recruit.mvp.model.enties.platform.CommunityRecommendCircle;
import com.bm.recruit.mvp.model.enties.platform.CommunityTopBannerData;
import com.bm.recruit.mvp.model.enties.platform.CommunityTopBannerList;
import com.bm.recruit.mvp.model.enties.platform.CommunityTrainee;
import com.bm.recruit.mvp.model.enties.platform.EduNovalData;
import com.bm.recruit.mvp.model.enties.platform.GamesInfoData;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.WelfareUrl;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.activity.SigndActivity;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityGoodClassAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityHighSalaryTraineeAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityMakefriendAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityNewestCommendAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityRecommendCircleAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.CommunityTopBannerAdapter;
import com.bm.recruit.mvp.view.popularplatform.adapter.RecommendFriendCircleAdapter;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserBehaviorHabitsUtil;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.recyclerviewlayoutmanager.NoScrollGridLayoutManager;
import com.bm.recruit.witgets.recyclerviewlayoutmanager.NoVScrollLinearLayoutManager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐
 */

public class CommunityRecommendFragment extends BaseFragment {

    /**
     * Request codes handed to isLoginOrBind in login/bind pairs and matched again as case labels
     * in refreshData. Because they are case labels in one switch, every value used there must
     * differ from the others, or the switch will not compile; the pair an action passes decides
     * which branch of refreshData resumes it.
     */
    public static final int mToLoginUserGold = 4449110;
    public static final int mToBindUserGold = 4449111;
    public static final int mToLoginMakeFriend = 4449114;
    public static final int mToBindMakeFriend = 4449115;
    public static final int mLoginShopping = 4449116;
    public static final int mBandShopping = 44491137;

    public static final int mToLoginWelfare = 44491138;
    public static final int mToBindWelfare = 44491139;

    public static final int mToLoginBtnVote = 44491140;
    public static final int mToBindBtnVote = 44491141;
    public static final int mToLoginGirlDetails = 44491142;
    public static final int mToBindGirlDetails = 44491143;

    public static final int mToLoginReceiveGold = 44491144;
    public static final int mToBindReceiveGold = 44491145;

    /**
     * mToBindBestJOBValue is also the number the banner's resourceType 8 passes as the literal
     * 4449112 to BindMobileActivity.newInstance, so a RefreshUrl carrying that value reaches the
     * BestJobActivity branch of refreshData; mBestJobValue is matched there and ignored.
     */
    public static final int mToBindBestJOBValue = 4449112;
    public static final int mBestJobValue = 4449113;

    /**
     * Salary-check pair, shared by the rl_check_salary click, banner resourceType 5 and the
     * matching refreshData case, all of which end in isCheckSalaryPasswordSet.
     */
    private static final int mToLoginSalaryCheck = 44491148;
    private static final int mToBindSalaryCheck = 44491149;

    /**
     * Pair passed by goToGames; the refreshData case for it simply calls goToGames again, which
     * re-runs the check with this same pair.
     */
    private static final int mLoginGames = 44491146;
    private static final int mBindGames = 44491147;
    private static final int mOnLineEducation = 444990;

    @Bind(R.id.ll_online_class)
    LinearLayout mLlOnlineClass;
    @Bind(R.id.rl_free_course)
    RelativeLayout mRlFreeCourse;
    @Bind(R.id.ll_integral)
    LinearLayout mLlIntegral;
    @Bind(R.id.ll_make_friend)
    LinearLayout mLlMakeFriend;
    /**
     * Three-column grid of CommunityRecommendBot items; its adapter's list is created empty in
     * initRecycleView and is not refilled by getList.
     */
    @Bind(R.id.rv_friend_gril)
    RecyclerView mRvFriendGril;
    /**
     * The 01, 02 and 03 image/name/vote views are three fixed slots filled by list index 0, 1 and
     * 2 in loadGirls.
     */
    @Bind(R.id.iv_big_image_01)
    ImageView mIvBigImage01;
    @Bind(R.id.tv_gril_name_01)
    TextView mTvGrilName01;
    @Bind(R.id.tv_vote_count_01)
    TextView mTvVoteCount01;
    @Bind(R.id.ll_item_gril_01)
    LinearLayout mLlItemGril01;
    @Bind(R.id.iv_big_image_02)
    ImageView mIvBigImage02;
    @Bind(R.id.tv_gril_name_02)
    TextView mTvGrilName02;
    @Bind(R.id.tv_vote_count_02)
    TextView mTvVoteCount02;
    @Bind(R.id.ll_item_gril_012)
    LinearLayout mLlItemGril012;
    @Bind(R.id.iv_big_image_03)
    ImageView mIvBigImage03;
    @Bind(R.id.tv_gril_name_03)
    TextView mTvGrilName03;
    @Bind(R.id.tv_vote_count_03)
    TextView mTvVoteCount03;
    @Bind(R.id.ll_item_gril_03)
    LinearLayout mLlItemGril03;
    @Bind(R.id.tv_recommend_friend_circle_all)
    TextView mTvRecommendFriendCircleAll;
    @Bind(R.id.rv_recommend_friend_circle)
    RecyclerView mRvRecommendFriendCircle;
    @Bind(R.id.tv_recommend_circle_all)
    TextView mTvRecommendCircleAll;
    @Bind(R.id.rv_recommend_circle)
    RecyclerView mRvRecommendCircle;
    @Bind(R.id.tv_high_salary_all)
    TextView mTvHighSalaryAll;
    @Bind(R.id.rv_high_salary)
    RecyclerView mRvHighSalary;
    @Bind(R.id.tv_newest_comment_all)
    TextView mTvNewestCommentAll;
    @Bind(R.id.rv_newest_comment)
    RecyclerView mRvNewestComment;
    @Bind(R.id.ll_signin)
    LinearLayout mLlSignin;
    @Bind(R.id.tv_signin)
    TextView mTvSignin;
    /**
     * mIsSignin mirrors isSigned from the last successful signIn, or becomes true on a
     * ChangeBtnColor event; mFromSignin is raised only by the login/bind resume in refreshData so
     * that the next successful signIn response goes on to open the sign page or show the
     * already-signed toast, and it is cleared after that one use or on a failed request.
     */
    private boolean mIsSignin, mFromSignin;
    /**
     * Continuous sign count from the last signIn response, passed as the first argument to
     * SigndActivity.newIntance; it starts as "0", and both call sites substitute "0" when it is
     * null or empty.
     */
    private String mSigninCount = "0";
    /**
     * Thumbnail URLs in the same order as mTopBannerLists, so the position BGABanner reports on a
     * click indexes both lists alike.
     */
    private List<String> mToplist;
    @Bind(R.id.banner_home_top)
    BGABanner mBannerHomeTop;
    @Bind(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_recommend_friend_circle)
    LinearLayout mLlRecommendFriendCircle;
    @Bind(R.id.ll_recommend_circle)
    LinearLayout mLlRecommendCircle;
    @Bind(R.id.ll_high_salary)
    LinearLayout mLlHighSalary;
    @Bind(R.id.ll_newest_commend)
    LinearLayout mLlNewestCommend;
    @Bind(R.id.ll_no_banner)
    LinearLayout mLlNoBanner;
    /**
     * Banner entries from the last successful advposition response; TopBannerDelegate reads the
     * clicked entry by position, and a failed or empty response hides the banner instead of
     * clearing this list.
     */
    private List<CommunityTopBannerData> mTopBannerLists = new ArrayList<>();
    private ACache aCache;
    @Bind(R.id.ll_activity)
    LinearLayout mLlActivity;
    @Bind(R.id.ll_good_class)
    LinearLayout mLlGoodClass;
    @Bind(R.id.tv_recommend_class_all)
    TextView mTvRecommendClassAll;
    @Bind(R.id.rv_recommend_class)
    RecyclerView mRvRecommendClass;
    @Bind(R.id.btn_lanbei)
    Button mBtnLanbei;
    @Bind(R.id.ll_make_friend_vote)
    LinearLayout mLlMakeFriendVote;
    @Bind(R.id.btn_vote)
    Button mBtnVote;
    @Bind(R.id.iv_signin)
    ImageView mIvSignin;
    @Bind(R.id.rl_recharge)
    RelativeLayout mRlRecharge;
    @Bind(R.id.rl_check_salary)
    RelativeLayout mRlCheckSalary;
    @Bind(R.id.rl_earn_commission)
    RelativeLayout mRlEarnCommission;
    /**
     * Backing lists are created once in initRecycleView and handed to their adapters; getList
     * refills them with clear then addAll, so the same list objects stay shared between the
     * adapters and the click listeners that index them by position.
     */
    private List<CommunityRecommendBot> mRecommendBotList;
    private List<CommunityFriendCricleData> mRecommendFriendCircleList;
    private List<CommunityRecommendCircle> mRecommendCircleList;
    private List<CommunityTrainee> mTraineeList;
    private List<CommunityNewestComend> mNewestcommendList;
    private List<CommunityCourse> mGoodCourseList;
    private CommunityMakefriendAdapter mMakefriendAdapter;
    private RecommendFriendCircleAdapter mRecommendFriendCircleAdapter;
    private CommunityRecommendCircleAdapter mRecommendCircleAdapter;
    private CommunityHighSalaryTraineeAdapter mHighSalaryTraineeAdapter;
    private CommunityNewestCommendAdapter mCommendAdapter;
    private CommunityGoodClassAdapter mClassAdapter;
    private CommunityRecommendCircleAdapter mCommunityRecommendCircleAdapter;
    /**
     * Returns a fragment with an empty arguments Bundle; nothing in this class reads arguments
     * back.
     */
    public static CommunityRecommendFragment newInstance() {
        CommunityRecommendFragment fragment = new CommunityRecommendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_community_recommend, container, false);
        // Binding must happen before any @Bind field is used; onLazyInitView relies on these
        // fields being set.
        ButterKnife.bind(this, view);
        // Registration is paired with unregister in onDestroyView; EventBus throws if the same
        // subscriber registers twice, so a recreated view works only because the old registration
        // was removed when the previous view was destroyed.
        EventBus.getDefault().register(this);
        return view;
    }
    /**
     * Setup runs in a fixed order: the refresh listener, the banner list and the section lists
     * must all exist before startRefresh, because the refresh callback calls getTopBannerList and
     * getList, whose callbacks write into mToplist and the section lists.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initRefresh();
        initBanner();
        initRecycleView();
        mRefreshLayout.startRefresh();
    }
    /**
     * Creates every backing list, gives each RecyclerView its layout manager and adapter, and
     * attaches click listeners that resolve the tapped item through the shared list at the clicked
     * position.
     */
    private void initRecycleView(){
        mRecommendBotList =new ArrayList<>();
        mRecommendFriendCircleList=new ArrayList<>();
        mRecommendCircleList=new ArrayList<>();
        mNewestcommendList=new ArrayList<>();
        mGoodCourseList=new ArrayList<>();
        mTraineeList=new ArrayList<>();

        // Grid of three columns; the NoScroll manager keeps the grid from scrolling on its own
        // inside the refresh layout's scroll content.
        NoScrollGridLayoutManager layoutManager =new NoScrollGridLayoutManager(_mActivity,3);
        mRvFriendGril.setLayoutManager(layoutManager);
        mMakefriendAdapter=new CommunityMakefriendAdapter(mRvFriendGril);
        // The RecyclerView gets the header/footer wrapper while data goes into the inner adapter
        // through setData, so later updates must go to mMakefriendAdapter, not to the wrapper.
        mRvFriendGril.setAdapter(mMakefriendAdapter.getHeaderAndFooterAdapter());
        mMakefriendAdapter.setData(mRecommendBotList);
        mMakefriendAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(CommonUtil.isFastDoubleClick())
                    return;

                // If the user is not logged in or not bound the tap stops here; the girl-details
                // pair later comes back through refreshData, whose branch for it re-checks with
                // the vote pair and then opens the same ranking page.
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginGirlDetails, mToBindGirlDetails)) {
                    return;
                }
                try {
                    // UTF-8 is a charset every Java platform must support, so the catch below does
                    // not run in practice; it is there because URLEncoder.encode(String, String)
                    // declares the checked exception.
                    String gender = URLEncoder.encode(ParamUtils.getGender(),"UTF-8");
                    // The four %s placeholders are filled in order with app key, client id, token
                    // and the encoded gender; only the gender goes through URL encoding, the other
                    // three are inserted as they are.
                    String url=String.format("https://pages.jobs-portal.example/app/comments/views/beautyLists.html?appkey=%s&client_id=%s&token=%s&gender=%s",
                            ParamUtils.getAppKey(),ParamUtils.getClientId(),ParamUtils.getToken(), gender);
                    WebViewWithTitleActivity.newIntance(_mActivity, url, "美女排行榜", "美女排行榜");
                } catch (UnsupportedEncodingException e) {
                }
            }
        });


        // Horizontal list of friend-circle cards; the NoVScroll manager blocks vertical scrolling
        // so vertical drags go to the outer refresh layout.
        LinearLayoutManager linearLayoutManager = new NoVScrollLinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mRvRecommendFriendCircle.setLayoutManager(linearLayoutManager);
        mRecommendFriendCircleAdapter=new RecommendFriendCircleAdapter(mRvRecommendFriendCircle);
        mRvRecommendFriendCircle.setAdapter(mRecommendFriendCircleAdapter);
        mRecommendFriendCircleAdapter.setData(mRecommendFriendCircleList);
        mRecommendFriendCircleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Navigation happens only when the clicked entry exists and has a non-empty circle
                // id; an entry whose getCircleId returns "" or null is ignored without any
                // message.
                if(mRecommendFriendCircleList!=null && mRecommendFriendCircleList.get(position)!=null && !TextUtils.isEmpty(mRecommendFriendCircleList.get(position).getCircleId())){
                    Bundle bundle = new Bundle();
                    // Type 30 with a "circle_id" extra is the same pair that recommended-circle
                    // rows and banner resourceType 2 use.
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id",mRecommendFriendCircleList.get(position).getCircleId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

            }
        });

        LinearLayoutManager linearLayoutManager2 = new NoVScrollLinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        mRvRecommendCircle.setLayoutManager(linearLayoutManager2);
        mRecommendCircleAdapter=new CommunityRecommendCircleAdapter(mRvRecommendCircle);
        mRvRecommendCircle.setAdapter(mRecommendCircleAdapter.getHeaderAndFooterAdapter());
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // letting it skip a layout pass on item updates.
        mRvRecommendCircle.setHasFixedSize(true);
        mRecommendCircleAdapter.setData(mRecommendCircleList);
        mRecommendCircleAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // 防止快速点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if(mRecommendCircleList!=null && mRecommendCircleList.get(position)!=null && !TextUtils.isEmpty(mRecommendCircleList.get(position).getCircleId())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 30);
                    bundle.putString("circle_id",mRecommendCircleList.get(position).getCircleId());
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }

            }
        });
        // Only taps on the tv_content child are handled; they open the type 21 screen with
        // "article_id", the same pair banner resourceType 3 uses, while taps elsewhere in the row
        // go to the item listener above.
        mRecommendCircleAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int childViewId = childView.getId();
                if(childViewId==R.id.tv_content){
                    if (!CommonUtil.isFastDoubleClick() && mRecommendCircleList!=null && mRecommendCircleList.get(position)!=null && !TextUtils.isEmpty(mRecommendCircleList.get(position).getArticleId())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 21);
                        bundle.putString("article_id", mRecommendCircleList.get(position).getArticleId() );
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    }
                }

            }
        });



        LinearLayoutManager linearLayoutManager3 = new NoVScrollLinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        mRvHighSalary.setLayoutManager(linearLayoutManager3);
        mHighSalaryTraineeAdapter=new CommunityHighSalaryTraineeAdapter(mRvHighSalary);
        mRvHighSalary.setAdapter(mHighSalaryTraineeAdapter.getHeaderAndFooterAdapter());
        mHighSalaryTraineeAdapter.setData(mTraineeList);
        mHighSalaryTraineeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The URL is built by plain concatenation with no encoding, taking the trainee id
                // from mTraineeList at the clicked position; app key, token and client id come
                // from ParamUtils at click time, so a token change takes effect on the next tap.
                String url = "https://school.jobs-portal.example/education/views/celebrity_content.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&id=" + mTraineeList.get(position).getId();
                // 只记录路径，不把 token 写进日志
                Log.e("tag", "webUrl1webUrl1webUrl1======================" + Uri.parse(url).getPath());
                WebViewWithTitleActivity.newIntance(_mActivity, url, "明星学员", "");
            }
        });


        LinearLayoutManager linearLayoutManager4 = new NoVScrollLinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL,false);
        mCommendAdapter=new CommunityNewestCommendAdapter(mRvNewestComment);
        mRvNewestComment.setLayoutManager(linearLayoutManager4);
        mRvNewestComment.setAdapter(mCommendAdapter.getHeaderAndFooterAdapter());
        mCommendAdapter.setData(mNewestcommendList);
        mCommendAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // StringUtils.getCompanyHomeUrl builds the page from the branch id and the row's
                // company id, and the same company id is passed to CircledoingActivity together
                // with the "CompanyCode" string.
                String url = StringUtils.getCompanyHomeUrl(_mActivity, "", ParamUtils.getBranchId(), mNewestcommendList.get(position).getCompanyId());
                CircledoingActivity.newIntance(_mActivity, url, "企业主页", "企业主页", mNewestcommendList.get(position).getCompanyId(), "CompanyCode");
            }
        });


        // Horizontal course strip; each tap opens the course page with the clicked course id and
        // the current branch id.
        LinearLayoutManager linearLayoutManager5 = new NoVScrollLinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        mClassAdapter=new CommunityGoodClassAdapter(mRvRecommendClass);
        mRvRecommendClass.setLayoutManager(linearLayoutManager5);
        mRvRecommendClass.setAdapter(mClassAdapter.getHeaderAndFooterAdapter());
        mClassAdapter.setData(mGoodCourseList);
        mClassAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(CommonUtil.isFastDoubleClick())
                    return;

                // Guards on a non-null list and element only; the URL is then built from the
                // course id and branch id without encoding.
                if(mGoodCourseList!=null && mGoodCourseList.get(position)!=null) {
                    String url = "https://school.jobs-portal.example/education/views/training_info.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&courseId=" + mGoodCourseList.get(position).getId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, url, "技能学校", "");
                }

            }
        });
    }
    /**
     * Each time the tab becomes visible with a stored token, signIn reloads the sign state so the
     * button reflects signs made elsewhere; with no token the button keeps whatever state it last
     * showed.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!TextUtils.isEmpty(AbSharedUtil.getString("token"))) {
            signIn();
        }
    }
    /**
     * The banner adapter renders the URL strings placed in mToplist, and TopBannerDelegate handles
     * taps; the cache fetched here is only held in a field.
     */
    private void initBanner() {
        aCache = MyApplication.getAcache();
        mToplist = new ArrayList<>();
        mBannerHomeTop.setAdapter(new CommunityTopBannerAdapter());
        mBannerHomeTop.setDelegate(new TopBannerDelegate());
    }
    /**
     * Configures the pull-down header (100 to 120 units tall) and turns load-more off, so pulling
     * down is the only way this listener's onRefresh runs besides startRefresh.
     */
    private void initRefresh(){
        ProgressLayout headerView=new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);// 顶部下拉View-最小高度
        mRefreshLayout.setMaxHeadHeight(120);// 顶部下拉View-最大高度
        mRefreshLayout.setBottomHeight(40); // 局部刷新Loading-最小高度
        mRefreshLayout.setMaxBottomHeight(80);// 局部刷新Loading-最大高度
        mRefreshLayout.setEnableLoadmore(false); // 禁用加载更多

        // setTargetView(null) follows the library note in the comment on this line about
        // refreshing a nested RecyclerView that has no data.
        mRefreshLayout.setTargetView(null);//当 TwinklingRefreshLayout 嵌套 RecyclerView 无数据而顶部刷新时，缺省刷新样式将被覆盖，可将该参数设置为 null 得到修复。
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both requests start in parallel and each can close the header: getTopBannerList
                // calls finishRefreshing on every outcome, getList only on success, so the header
                // closes when the first of them returns.
                getTopBannerList();
                getList();

            }

            // Load-more is disabled above, and this override only calls super.
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }
        });
    }
    /**
     * POSTs the current longitude and latitude to the community front-page endpoint and refills
     * the friend-circle, circle and newest-comment sections from one response; the request tag is
     * cancelled in onDestroyView.
     */
    private void getList() {
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/plat/v2/community/communityFrontPage").buildUpon();
        builder.appendQueryParameter("longitude", ParamUtils.getLongitude());
        builder.appendQueryParameter("latitude", ParamUtils.getLatitude());
        Log.d("builder=====", builder.toString());
        // The local variable is named like its class, so from here on TaskHelper refers to this
        // instance, not the type; the same naming recurs in several request methods below.
        TaskHelper<CommunityRecomendList, String> TaskHelper = new TaskHelper<>();
        TaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunityrecommendList",Request.Method.POST, CommunityRecomendList.class));
        TaskHelper.setCallback(new Callback<CommunityRecomendList, String>() {
            @Override
            public void onPreExecute() {
            }
            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {
            }
            @Override
            public void onPostExecute(Code code, Exception e, CommunityRecomendList result, String url) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // On FAIL or EXCEPTION only a toast is shown; this method does not end the
                        // refresh, and the header is closed by the banner request's callback
                        // instead.
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        // A null mRefreshLayout means ButterKnife has already unbound the views,
                        // so the callback returns before touching any of them.
                        if (mRefreshLayout == null)
                            return;
                        if (result!=null) {
                            // Each section follows the same rule: a non-empty list shows the
                            // section and replaces its contents, and a null or empty list hides
                            // the section while leaving the old items in the backing list.
                            // Example: workCircle returned as [] hides mLlRecommendFriendCircle,
                            // and its earlier cards remain in mRecommendFriendCircleList.
                            if (result.getWorkCircle() != null && result.getWorkCircle().size() > 0) {
                                ViewUtils.setViewVisable(mLlRecommendFriendCircle);
                                mRecommendFriendCircleList.clear();
                                mRecommendFriendCircleList.addAll(result.getWorkCircle());
                                // setData is called again with the refilled list so the adapter
                                // takes up the new contents.
                                mRecommendFriendCircleAdapter.setData(mRecommendFriendCircleList);
                            }else {
                                ViewUtils.setViewGone(mLlRecommendFriendCircle);
                            }

                            if (result.getCircle() != null && result.getCircle().size() > 0) {
                                ViewUtils.setViewVisable(mLlRecommendCircle);
                                mRecommendCircleList.clear();
                                mRecommendCircleList.addAll(result.getCircle());
                                mRecommendCircleAdapter.setData(mRecommendCircleList);
                            }else {
                                ViewUtils.setViewGone(mLlRecommendCircle);
                            }


                            if (result.getComment() != null && result.getComment().size() > 0) {
                                ViewUtils.setViewVisable(mLlNewestCommend);
                                mNewestcommendList.clear();
                                mNewestcommendList.addAll(result.getComment());
                                mCommendAdapter.setData(mNewestcommendList);
                            }else {
                                ViewUtils.setViewGone(mLlNewestCommend);
                            }

                            // The header is closed whether or not the response body was null.
                            mRefreshLayout.finishRefreshing();
                        }else {
                            mRefreshLayout.finishRefreshing();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        TaskHelper.execute();
    }
    /**
     * Fills at most three slots by index and ignores entries past index 2; slots beyond the list
     * length keep what they showed before. Example: a list of two bots fills slots 01 and 02 and
     * leaves 03 unchanged.
     */
    private void loadGirls(List<CommunityRecommendBot> botList) {
        for (int index=0;index<botList.size();index++){
            CommunityRecommendBot bot=botList.get(index);
            switch (index){
                case 0:
                    // GlideUtils loads the bot icon into the slot, with the youlan_logo mipmap as
                    // the fallback image.
                    GlideUtils.loadImageByUrl(bot.getIcon(), mIvBigImage01, R.mipmap.youlan_logo);
                    mTvGrilName01.setText(bot.getBot_name());
                    // The vote count is turned into text and given the fixed suffix string before
                    // display.
                    mTvVoteCount01.setText(String.valueOf(bot.getVote_count())+"人支持");
                    break;
                case 1:
                    GlideUtils.loadImageByUrl(bot.getIcon(), mIvBigImage02, R.mipmap.youlan_logo);
                    mTvGrilName02.setText(bot.getBot_name());
                    mTvVoteCount02.setText(String.valueOf(bot.getVote_count())+"人支持");
                    break;
                case 2:
                    GlideUtils.loadImageByUrl(bot.getIcon(), mIvBigImage03, R.mipmap.youlan_logo);
                    mTvGrilName03.setText(bot.getBot_name());
                    mTvVoteCount03.setText(String.valueOf(bot.getVote_count())+"人支持");
                    break;
                default:break;
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the @Bind fields are null, which is what the null checks in the request
        // callbacks test for.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        // Cancelling by the tag each request was created with stops those callbacks from running
        // against a destroyed view; requests created with other tags, or with no tag, can still
        // call back and depend on their own null checks.
        MyVolley.cancleQueue("sign");
        MyVolley.cancleQueue("getWelfareUrlRechargecenter");
        MyVolley.cancleQueue("getCommunityrecommendList");
        MyVolley.cancleQueue("requestGamesUrl");
        MyVolley.cancleQueue("requestEduNovalUrl");
        MyVolley.cancleQueue("isCheckSalaryPasswordSet");
    }
    /**
     * ButterKnife wires this single handler to every id in the annotation; most branches follow
     * the same order of a double-click guard, then a login/bind check with the branch's code pair,
     * then the action.
     */
    @OnClick({R.id.ll_online_class, R.id.ll_make_friend, R.id.ll_integral, R.id.ll_signin, R.id.btn_vote, R.id.btn_lanbei, R.id.ll_make_friend_vote, R.id.tv_recommend_circle_all, R.id.tv_high_salary_all, R.id.tv_recommend_friend_circle_all, R.id.rl_free_course, R.id.rl_receive_goldcoin, R.id.rl_recharge,R.id.rl_check_salary,R.id.tv_newest_comment_all,R.id.tv_recommend_class_all,R.id.rl_earn_commission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_online_class:
                if(!CommonUtil.isFastDoubleClick()) {
                    // Same online-course URL as the rl_free_course branch; both build it with no
                    // encoding from ParamUtils values at click time.
                    String url = "https://school.jobs-portal.example/education/views/online_course.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, url, "在线课堂", "");

                }
                break;
            case R.id.ll_integral:
                if (CommonUtil.isFastDoubleClick())
                    return;
                // Failing the check stops here; the shopping pair resumes in refreshData, which
                // re-checks and then calls getDuiBaUrl.
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShopping, mBandShopping)) {
                    return;
                }

                getDuiBaUrl();
                break;
            case R.id.ll_make_friend:
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMakeFriend, mToBindMakeFriend)) {
                    return;
                }
                // Type 22 with no further extras; refreshData opens the same screen when the
                // make-friend pair comes back.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 22);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case R.id.ll_signin:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
                    return;
                }

                // Already signed shows a toast; otherwise SigndActivity opens with the count and
                // "1". Example: mSigninCount is null after a response without a count, so "0" is
                // passed instead.
                if (mIsSignin) {
                    ToastUtil(Res.getString(R.string.has_singed_toast));
                } else {
                    if (TextUtils.isEmpty(mSigninCount)) {
                        SigndActivity.newIntance(_mActivity, "0","1");
                    } else {
                        SigndActivity.newIntance(_mActivity, mSigninCount,"1");
                    }
                }
                break;
            case R.id.tv_recommend_circle_all:
                // 防止快速点击
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Type 47 opens the all-circles list; the sibling "all" buttons below use types 45
                // and 48 in the same way.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 47);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                break;
            case R.id.tv_newest_comment_all:
                // 防止快速点击
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle11 = new Bundle();
                bundle11.putInt("type", 45);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle11);
                break;
            case R.id.tv_high_salary_all:
                // 防止快速点击
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String url = "https://school.jobs-portal.example/education/views/celebrity_list.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                // 只记录路径，不把 token 写进日志
                Log.e("tag", "webUrl1webUrl1webUrl1======================" + Uri.parse(url).getPath());
                WebViewWithTitleActivity.newIntance(_mActivity, url, "学技能拿高薪", "");
                break;
            case R.id.tv_recommend_class_all:
                // 防止快速点击
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // "appkey" + "=" joins to the same "appkey=" text the other school URLs use.
                String url1 = "https://school.jobs-portal.example/education/views/homepage_training.html?appSource=android&appkey" + "=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                WebViewWithTitleActivity.newIntance(_mActivity, url1, "技能学校", "");
                break;

            case R.id.tv_recommend_friend_circle_all:
                // 防止快速点击
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 48);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                break;
            // Opens the same online-course page and title as the ll_online_class branch.
            case R.id.rl_free_course:
                if(!CommonUtil.isFastDoubleClick()) {
                    String url2 = "https://school.jobs-portal.example/education/views/online_course.html?appSource=android&appkey=" + ParamUtils.getAppKey() + "&token=" + ParamUtils.getToken() + "&clientId=" + ParamUtils.getClientId() + "&branchId=" + ParamUtils.getBranchId();
                    WebViewWithTitleActivity.newIntance(_mActivity, url2, "在线课堂", "");
                }
                break;
            // This branch has no double-click guard; ylGold does its own login/bind check.
            case R.id.rl_receive_goldcoin:
                ylGold();
                break;
            case R.id.btn_lanbei:
                if (!CommonUtil.isFastDoubleClick()) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://pages.jobs-portal.example/app/blue1/lbdownld.html?appSource=android", "蓝呗钱包", "");
                }
                break;
            // The vote button and the whole vote layout share one branch and open the same ranking
            // page.
            case R.id.btn_vote:
            case R.id.ll_make_friend_vote:
                if (CommonUtil.isFastDoubleClick())
                    return;
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginBtnVote, mToBindBtnVote)) {
                    return;
                }

                try {
                    String gender = URLEncoder.encode(ParamUtils.getGender(),"UTF-8");
                    String url2=String.format("https://pages.jobs-portal.example/app/comments/views/beautyLists.html?appkey=%s&client_id=%s&token=%s&gender=%s",
                            ParamUtils.getAppKey(),ParamUtils.getClientId(),ParamUtils.getToken(), gender);
                    WebViewWithTitleActivity.newIntance(_mActivity, url2, "美女排行榜", "美女排行榜");
                } catch (UnsupportedEncodingException e) {
                }
                break;

            // The welfare pair resumes in refreshData, which re-checks and then calls
            // getWelfareUrl.
            case R.id.rl_recharge:
                if (CommonUtil.isFastDoubleClick())
                    return;

                if(!IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginWelfare,mToBindWelfare))
                    return;
                getWelfareUrl();
                break;
            // The salary pair is shared with banner resourceType 5; both call
            // isCheckSalaryPasswordSet after the check.
            case R.id.rl_check_salary:
                if (CommonUtil.isFastDoubleClick())
                    return;

                if(!IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginSalaryCheck,mToBindSalaryCheck))
                    return;
                isCheckSalaryPasswordSet();
                break;
            case R.id.rl_earn_commission:
                if(CommonUtil.isFastDoubleClick())
                    return;
                break;
            default:
                break;
        }
    }

    /**
     * Opens the gold detail page with "0" and an empty string once the receive-gold pair passes;
     * the refreshData branch for that pair opens the same page without re-checking.
     */
    private void ylGold(){
        if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginReceiveGold, mToBindReceiveGold)) {
            return;
        }
        UserGoldDetailActivity.newInstance(_mActivity, "0", "");
    }

    /**
     * With no threadMode given, EventBus delivers on the posting thread, so the UI work here
     * expects RefreshUrl to be posted from the main thread.
     */
    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // The switch matches the codes handed to isLoginOrBind; most cases re-run the check with
        // their pair before acting, so an event arriving while the account is still not logged in
        // or not bound is stopped again rather than opening the page.
        switch (refreshUrl.getmValue()) {
            case mToLoginUserGold:
            case mToBindUserGold:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginUserGold, mToBindUserGold)) {
                    return;
                }

                // Raising mFromSignin makes the next successful signIn response carry on to the
                // sign page or the already-signed toast, the same outcome a direct ll_signin tap
                // gives.
                mFromSignin = true;
                if (!TextUtils.isEmpty(AbSharedUtil.getString("token"))) {
                    signIn();
                }
                break;
            case mToBindBestJOBValue:
                // This branch re-checks with mBestJobValue as the login code, and mBestJobValue's
                // own case below does nothing.
                if (!IsLoginAndBindPhone.isLoginOrBind(true, getActivity(), mBestJobValue, mToBindBestJOBValue))
                    return;

                startActivity(new Intent(getActivity(), BestJobActivity.class));
                break;
            case mBestJobValue:
                break;
            case mLoginShopping:
            case mBandShopping:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginShopping, mBandShopping)) {
                    return;
                }
                getDuiBaUrl();
                break;
            case mToLoginMakeFriend:
            case mToBindMakeFriend:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginMakeFriend, mToBindMakeFriend)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 22);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                break;
            case mToLoginWelfare:
            case mToBindWelfare:
                if(!IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginWelfare,mToBindWelfare))
                    return;

                getWelfareUrl();
                break;
            case mToLoginBtnVote:
            case mToBindBtnVote:
            // The girl-details codes share this branch, but the re-check uses the vote pair, so a
            // later resume arrives as a vote code.
            case mToLoginGirlDetails:
            case mToBindGirlDetails:
                if (!IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginBtnVote, mToBindBtnVote)) {
                    return;
                }

                try {
                    String gender = URLEncoder.encode(ParamUtils.getGender(),"UTF-8");
                    String url2=String.format("https://pages.jobs-portal.example/app/comments/views/beautyLists.html?appkey=%s&client_id=%s&token=%s&gender=%s",
                            ParamUtils.getAppKey(),ParamUtils.getClientId(),ParamUtils.getToken(), gender);
                    WebViewWithTitleActivity.newIntance(_mActivity, url2, "美女排行榜", "美女排行榜");
                } catch (UnsupportedEncodingException e) {
                }
                break;
            case mToLoginReceiveGold:
            case mToBindReceiveGold:
                UserGoldDetailActivity.newInstance(_mActivity, "0", "");
                break;
            case mToLoginSalaryCheck:
            case mToBindSalaryCheck:
                if(!IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginSalaryCheck,mToBindSalaryCheck))
                    return;
                isCheckSalaryPasswordSet();
                break;
            // goToGames repeats the login/bind check with the games pair before requesting the
            // URL.
            case mLoginGames:
            case mBindGames:
                goToGames();
                break;
        }
    }

    /**
     * Requests the games URL only when isLoginOrBind passes; otherwise the games pair is left to
     * come back through refreshData.
     */
    private void goToGames() {
        if(IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mLoginGames,mBindGames)) {
            requestGamesUrl();
        }
    }

    /**
     * GETs the games URL with the app key, client id and token as query parameters, under the
     * "requestGamesUrl" tag that both the dialog's cancel and onDestroyView cancel.
     */
    private void requestGamesUrl(){
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/avoidLanding/game/getGameUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<GamesInfoData, String> TaskHelper = new TaskHelper<>();
        // 只记录路径，不把 token 写进日志
        Log.d("games builder=", builder.build().getPath());
        TaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestGamesUrl",
                Request.Method.GET, GamesInfoData.class));
        TaskHelper.setCallback(new Callback<GamesInfoData, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog can be cancelled; cancelling it closes the dialog and cancels
                // this tag's queue, so a pending response no longer opens the page.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestGamesUrl");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, GamesInfoData result, String url) {
                // The dialog is closed first on every outcome, before the code is inspected.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast2 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure),
                                Toast.LENGTH_SHORT);
                        toast2.show();
                        VdsAgent.showToast(toast2);
                        break;
                    case SUCESS:
                        if (result != null) {
                            // TextUtils.equals accepts a null status and treats it as not
                            // "success", so the server's message is toasted instead of opening the
                            // page.
                            if (TextUtils.equals(result.getStatus(), "success")) {
                                WebViewWithTitleActivity.newIntance(_mActivity, result.getGameUrl(), "闪电玩", "");
                            } else {
                                Toast toast = Toast.makeText(_mActivity, result.getMsg(),
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }else {
                            Toast toast = Toast.makeText(_mActivity, "出错了！",
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        TaskHelper.execute();
    }

    /**
     * GETs the banner list for the app key and a fixed position id; the callback closes the
     * refresh header and shows either the banner or the empty-banner layout.
     */
    private void getTopBannerList() {
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/plat/v3/community/advposition").buildUpon();
        builder.appendQueryParameter("appkey", ParamUtils.getAppKey());
        builder.appendQueryParameter("advId", "5abd910371d03f1444c8d6a3");
        Log.d("builder==", builder.toString());
        TaskHelper<CommunityTopBannerList, String> TaskHelper = new TaskHelper<>();
        TaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getCommunitytopbanner", Request.Method.GET, CommunityTopBannerList.class));
        TaskHelper.setCallback(new Callback<CommunityTopBannerList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CommunityTopBannerList result, String url) {
                // finishRefreshing runs before the switch so the header closes on every outcome,
                // including failure.
                if(mRefreshLayout!=null)
                    mRefreshLayout.finishRefreshing();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        // On failure the banner is hidden and the placeholder layout is shown;
                        // mTopBannerLists keeps its older entries.
                        ViewUtils.setViewGone(mBannerHomeTop);
                        ViewUtils.setViewVisable(mLlNoBanner);
                        break;
                    case SUCESS:
                        // A null banner means the views are unbound; the callback returns before
                        // any UI work.
                        if (mBannerHomeTop == null)
                            return;

                        // A non-empty list replaces both banner lists in the same order. Example:
                        // three entries give three thumbnail URLs in mToplist, and a click at
                        // position 2 reads mTopBannerLists.get(2).
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            ViewUtils.setViewVisable(mBannerHomeTop);
                            ViewUtils.setViewGone(mLlNoBanner);
                            mTopBannerLists.clear();
                            mTopBannerLists.addAll(result.getData());

                            mToplist.clear();
                            for (CommunityTopBannerData data : mTopBannerLists) {
                                mToplist.add(data.getResource().getThumbImageUrl());
                            }
                            // The URL list is the banner's model list, and the second argument
                            // passes no tip texts.
                            mBannerHomeTop.setData(mToplist, null);
                        } else {
                            ViewUtils.setViewGone(mBannerHomeTop);
                            ViewUtils.setViewVisable(mLlNoBanner);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        TaskHelper.execute();
    }

    /**
     * POSTs the app key, client id and token to the continuous-sign endpoint under the "sign" tag;
     * the result goes to the shared callback field, which updates the button and may continue to
     * the sign page.
     */
    private void signIn() {
        TaskHelper<BasicRequestResult, String> TaskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/v1/sign/continuousSignCount").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // 只记录路径，不把 token 写进日志
        Log.d("userGold==", builder.build().getPath());
        TaskHelper.setTask(new RequestBasicTask(_mActivity, "sign", builder, Request.Method.POST));
        TaskHelper.setCallback(callback);
        TaskHelper.execute();
    }

    /**
     * Shared by every signIn call; its result updates mIsSignin, mSigninCount and the sign button,
     * and acts on mFromSignin only when that flag is raised.
     */
    Callback<BasicRequestResult,String> callback=new Callback<BasicRequestResult,String>(){
        @Override
        public void onProgressUpdate(int percent, long cur, long count, Object extra) {

        }

        @Override
        public void onPreExecute() {

        }

        // @TargetApi only silences lint API-level warnings for this method; it has no effect at
        // runtime.
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    // Clearing the flag on failure stops a later visibility-triggered signIn from
                    // opening the sign page unasked.
                    mFromSignin = false;
                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro),
                            Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    // Either sign view being null means the view was destroyed, so nothing is
                    // updated and mSigninCount keeps its old value.
                    if (mTvSignin == null || mIvSignin==null)
                        return;
                    Log.d("builder==", "<sign in>");
                    // isSigned picks both the label and the icon, so the two always show the same
                    // state.
                    if (result.isSigned()) {
                        mIsSignin = true;
                        mTvSignin.setText(Res.getString(R.string.has_singed));
                        mIvSignin.setImageResource(R.mipmap.sign_in);
                    } else {
                        mIsSignin = false;
                        mTvSignin.setText(Res.getString(R.string.singed));
                        mIvSignin.setImageResource(R.mipmap.no_sign_in);
                    }
                    mSigninCount = result.getCount();
                    // Repeats the ll_signin tap logic once for the resume path, then clears the
                    // flag so later responses only update the button.
                    if (mFromSignin) {
                        if (mIsSignin) {
                            ToastUtil(Res.getString(R.string.has_singed_toast));
                        } else{
                            if (TextUtils.isEmpty(mSigninCount)) {
                                SigndActivity.newIntance(_mActivity, "0","1");
                            } else {
                                SigndActivity.newIntance(_mActivity, mSigninCount,"1");
                            }
                        }

                        mFromSignin = false;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Any non-null ChangeBtnColor marks the user signed and swaps the label and icon without
     * asking the server; mSigninCount is left unchanged.
     */
    @Subscribe
    public void changeButtonColor(ChangeBtnColor btnColor){
        if(btnColor!=null){
            mIsSignin=true;
            mTvSignin.setText(Res.getString(R.string.has_singed));
            mIvSignin.setImageResource(R.mipmap.sign_in);
        }
    }
    /**
     * Maps the clicked banner's resourceType to a destination, most using getResourceValue as the
     * id or key; a type not listed, such as 13, does nothing.
     */
    public class TopBannerDelegate implements BGABanner.Delegate<ImageView, String> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
            // 防止快速点击
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            // Requires a non-null entry and resource at the clicked position; otherwise the tap is
            // ignored.
            if(mTopBannerLists!=null && mTopBannerLists.get(position)!=null && mTopBannerLists.get(position).getResource()!=null){
                int resourceType = mTopBannerLists.get(position).getResource().getResourceType();
                Log.v("TAG","resourceType="+resourceType);

                switch (resourceType) {
                    case 1://job
                        // UserUtils.getWaparameter runs before navigation, then type 55 opens with
                        // the resource value as "jobId" and the current branch id.
                        UserUtils.getWaparameter(_mActivity, false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",55);
                        bundle.putString("jobId",mTopBannerLists.get(position).getResource().getResourceValue());
                        bundle.putString("branchId", ParamUtils.getBranchId());
                        PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                        break;
                    case 2://圈子
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("type", 30);
                        bundle1.putString("circle_id", mTopBannerLists.get(position).getResource().getResourceValue());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle1);
                        break;
                    case 3://文章
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }

                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("type", 21);
                        bundle2.putString("article_id", mTopBannerLists.get(position).getResource().getResourceValue());
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle2);
                        break;
                    case 4://个人主页
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The resource value is turned into a URL by UserUtils.getWaparameters and
                        // opened in CircledoingActivity with empty titles.
                        String user_url = UserUtils.getWaparameters(_mActivity,mTopBannerLists.get(position).getResource().getResourceValue(),true);
                        Log.d("user_url ==", user_url);
                        CircledoingActivity.newIntance(_mActivity, user_url, "", "");
                        break;
                    case 5://入职福利
                        if (CommonUtil.isFastDoubleClick())
                            return;
                        // Uses the salary-check pair, so a blocked tap resumes through the
                        // rl_check_salary branch of refreshData.
                        if(!IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginSalaryCheck,mToBindSalaryCheck))
                            return;
                        isCheckSalaryPasswordSet();
                        break;
                    case 6://赚佣金
                        if (CommonUtil.isFastDoubleClick())
                            return;
                        break;
                    case 7://全部公告
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("type", 14);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle3);
                        break;
                    case 8://职业规划
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        // Saves the city and branch, logs the "work_robot" event through
                        // MobclickAgent, then branches on stored preferences: no token opens
                        // ResumeGuidanceActivity, a token without "securityMobile" opens
                        // BindMobileActivity with the mToBindBestJOBValue number, and both present
                        // opens BestJobActivity.
                        UserBehaviorHabitsUtil.saveBranchId(ParamUtils.getCityName(), ParamUtils.getBranchId());
                        MobclickAgent.onEvent(_mActivity, "work_robot");
                        if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"token"))){
                            startActivity(new Intent(_mActivity, ResumeGuidanceActivity.class));
                        } else {
                            if(TextUtils.isEmpty(AbSharedUtil.getString(_mActivity,"securityMobile"))){
                                BindMobileActivity.newInstance(_mActivity, 4449112);
                            }else{
                                startActivity(new Intent(_mActivity, BestJobActivity.class));
                            }
                        }
                        break;
                    case 9://在线课堂
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        // The resource value becomes the online-course URL through
                        // UserUtils.getWaparameterOnLineCource.
                        String online_url=UserUtils.getWaparameterOnLineCource(_mActivity,mTopBannerLists.get(position).getResource().getResourceValue(),false);
                        Log.d("user_url ==", online_url);
                        WebViewWithTitleActivity.newIntance(_mActivity, online_url, "在线课堂", "");
                        break;
                    case 10://全部动态
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("type", 45);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle4);
                        break;
                    case 11://求职者成长记录
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        Bundle bundle5 = new Bundle();
                        bundle5.putInt("type", 52);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle5);

                        break;
                    // The link text picks the target: the first fixed string calls
                    // requestEduNovalUrl(1), the second requestEduNovalUrl(2), and any other
                    // value, null included, goes to goToGames.
                    case 12:
                        if(CommonUtil.isFastDoubleClick())
                            return;

                        if(TextUtils.equals(mTopBannerLists.get(position).getResource().getLinkUrl(),"小说")){
                            requestEduNovalUrl(1);
                        }else if(TextUtils.equals(mTopBannerLists.get(position).getResource().getLinkUrl(),"教育")){
                            requestEduNovalUrl(2);
                        }else {
                            goToGames();
                        }
                        break;

                    // Builds the activity page parameters from the resource value and a status
                    // string. An empty version gives "4"; if the app's version number is at least
                    // the resource's version, activeStatus is copied when it is "1" or "2" and
                    // stays null otherwise; a lower app version gives "3". Example: app 120 with
                    // resource "118" and status "2" passes "2", and resource "130" passes "3".
                    case 88888:
                        // 防止快速点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        }
                        String activeStatus = null;
                        String params = null;
                        int versionNumber = APPConfig.getVersionNumber(_mActivity);
                        String activeId = mTopBannerLists.get(position).getResource().getResourceValue();
                        if(TextUtils.isEmpty(mTopBannerLists.get(position).getResource().getVersionNumber())){
                            params = UserUtils.getParamsforActivities(_mActivity, activeId, "4");

                        }else {
                            // Integer.valueOf throws NumberFormatException when the resource
                            // version is not a whole number, so the version field must be numeric
                            // whenever it is non-empty.
                            if(versionNumber>=Integer.valueOf(mTopBannerLists.get(position).getResource().getVersionNumber())){//当前版本大于等于升级时
                                if(mTopBannerLists.get(position).getResource().getActiveStatus().equals("1")){
                                    activeStatus=mTopBannerLists.get(position).getResource().getActiveStatus();
                                }else if(mTopBannerLists.get(position).getResource().getActiveStatus().equals("2")){
                                    activeStatus=mTopBannerLists.get(position).getResource().getActiveStatus();
                                }
                                params = UserUtils.getParamsforActivities(_mActivity, activeId, activeStatus);
                            }else {
                                params = UserUtils.getParamsforActivities(_mActivity, activeId, "3");
                            }
                        }

                        WebViewWithTitleActivity.newIntance(_mActivity, params, "", "");
                        break;
                    case 14://海归
                        // Type 59 opens with no further extras; only the double-click guard at the
                        // top of this method applies to it.
                        Bundle bundle6 = new Bundle();
                        bundle6.putInt("type", 59);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle6);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * GETs an auto-login URL with the app key, a device id as client_id and the stored token; the
     * request carries no tag, so onDestroyView does not cancel it.
     */
    private void getDuiBaUrl() {
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/v2/duiba/integral/duibaMallAutoLoginUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.GET));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String url) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure),
                                Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // The status must equal the sucess string resource and the URL must be
                        // non-empty; otherwise the method returns without any message.
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        // Opens CreditActivity through an explicit intent carrying the nav color,
                        // title color and URL as extras.
                        final Intent intent = new Intent();
                        intent.setClass(_mActivity, CreditActivity.class);
                        intent.putExtra("navColor", "#26c4b6");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", result.getUrl());
                        startActivity(intent);

                        // creditsListener is a static field on CreditActivity, so this assignment
                        // replaces whatever listener was set before; all four callbacks here are
                        // empty.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

                            @Override
                            public void onShareClick(WebView view, String title, String description, String imgUrl, String linkUrl) {
                            }

                            @Override
                            public void onLoginClick(WebView view, String url) {
                            }

                            @Override
                            public void onCopyCode(WebView view, String code) {
                            }

                            @Override
                            public void onLocalRefresh(WebView view, String url) {
                            }
                        };
                        break;
                    default:
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * POSTs the token, stored phone and user name with a device id to the welfare login endpoint
     * under the "getWelfareUrlRechargecenter" tag, and opens the returned URL as a type 11 page
     * titled by the fixed string.
     */
    private void getWelfareUrl(){
        TaskHelper<WelfareUrl, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/platform/v1/store/trade/zfl/login").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("phone", AbSharedUtil.getString(_mActivity, "securityMobile"));
        builder.appendQueryParameter("name", AbSharedUtil.getString(_mActivity, "USERNAME"));
        // 只记录路径，不把 token 写进日志
        Log.d("builder==", builder.build().getPath());
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity,builder,"getWelfareUrlRechargecenter",Request.Method.POST,WelfareUrl.class));
        taskHelper.setCallback(new Callback<WelfareUrl, String>() {
            @Override
            public void onPreExecute() {
                // Shows the loading dialog before the request; onPostExecute closes it on every
                // outcome.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, WelfareUrl result, String extra) {
                CustomProgressDialog.stopLoading();
                // This switch has no default, so a code other than FAIL, EXCEPTION or SUCESS only
                // closes the dialog.
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        if (result != null) {
                            // An empty URL in a successful response opens nothing and shows no
                            // message.
                            if(!TextUtils.isEmpty(result.getUrl())){
                                Bundle bundle = new Bundle();
                                bundle.putString("weburl", result.getUrl());
                                bundle.putString("title", "福利商城");
                                bundle.putString("status",result.getStatus());
                                bundle.putInt("type", 11);
                                Log.d("url==", result.getUrl());
                                WebviewForPaltformActivity.newIntance(_mActivity, bundle);
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * type is 1 or 2 as chosen by banner resourceType 12 and is sent as a query string; the
     * request is tagged "requestEduNovalUrl" for the dialog's cancel and for onDestroyView.
     */
    private void requestEduNovalUrl(int type){
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/banner/findLinkUrl").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        // Concatenation with "" turns the int into its decimal text, so 1 becomes "1".
        builder.appendQueryParameter("type", ""+type);
        TaskHelper<EduNovalData, String> TaskHelper = new TaskHelper<>();
        // 只记录路径，不把 token 写进日志
        Log.d("TAG", "builder==" + builder.build().getPath());
        TaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestEduNovalUrl",
                Request.Method.POST, EduNovalData.class));
        TaskHelper.setCallback(new Callback<EduNovalData, String>() {
            @Override
            public void onPreExecute() {
                // Same cancellable dialog as the games request: cancelling it closes the dialog
                // and cancels this tag's queue.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("requestEduNovalUrl");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, EduNovalData result, String url) {
                // The dialog is closed before the outcome is examined.
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast2 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure),
                                Toast.LENGTH_SHORT);
                        toast2.show();
                        VdsAgent.showToast(toast2);
                        break;
                    case SUCESS:
                        if (result != null) {
                            if (TextUtils.equals(result.getStatus(), "success")) {
                                // On "success" the URL from getURL opens with empty titles; any
                                // other status toasts the server's message.
                                WebViewWithTitleActivity.newIntance(_mActivity, result.getURL(), "", "");
                            } else {
                                Toast toast = Toast.makeText(_mActivity, result.getMsg(),
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }else {
                            Toast toast = Toast.makeText(_mActivity, "出错了！",
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        TaskHelper.execute();
    }

    /**
     * POSTs the app key, client id and token to the salary URL endpoint under the
     * "isCheckSalaryPasswordSet" tag and routes the user by the status string in the returned
     * data.
     */
    private void isCheckSalaryPasswordSet(){
        Uri.Builder builder = Uri.parse("https://service.jobs-portal.example/api/v1/account/salaryquery/lanbei/getSalaryUrl").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<LanBeiUrlData, String> TaskHelper = new TaskHelper<>();
        TaskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "isCheckSalaryPasswordSet",
                Request.Method.POST, LanBeiUrlData.class));
        TaskHelper.setCallback(new Callback<LanBeiUrlData, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object extra) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, LanBeiUrlData result, String extra) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast2 = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure),
                                Toast.LENGTH_SHORT);
                        toast2.show();
                        VdsAgent.showToast(toast2);
                        break;
                    case SUCESS:
                        // status: 200 可查询；100/101/103/104 进入入职福利页；102 无访问权限
                        if(result!=null && TextUtils.equals(result.getCode(),"10000")){
                            // The outer code must be the string "10000" and data must be non-null
                            // before status is read; status is compared as text. Example: status
                            // "104" opens the type 77 screen, and "105" falls through to the
                            // generic error toast.
                            LanBeiSalaryUrl salaryUrl=result.getData();
                            if(salaryUrl!=null) {
                                if(TextUtils.equals(salaryUrl.getStatus(),"200")){
                                    Bundle bundle = new Bundle();
                                    // The salary page URL and title go in as "weburl" and "title"
                                    // with type 17, and WebViewForIntroInfoActivity opens them.
                                    bundle.putString("weburl",salaryUrl.getLanBeiSalaryUrl());
                                    bundle.putString("title","工资详情");
                                    bundle.putInt("type", 17);
                                    WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                                }else if(TextUtils.equals(salaryUrl.getStatus(),"100") || TextUtils.equals(salaryUrl.getStatus(),"103") || TextUtils.equals(salaryUrl.getStatus(),"104") || TextUtils.equals(salaryUrl.getStatus(),"101")){
                                    Bundle bundle = new Bundle();
                                    // Type 77 with formType 1 is the screen every status in the
                                    // second group leads to.
                                    bundle.putInt("type", 77);
                                    bundle.putInt("formType", 1);
                                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                                }else if(TextUtils.equals(salaryUrl.getStatus(),"102")){
                                    Toast toast = Toast.makeText(_mActivity, "没有访问权限！",
                                            Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                } else {
                                    Toast toast = Toast.makeText(_mActivity, "出错了",
                                            Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                }
                            }else {
                                Toast toast = Toast.makeText(_mActivity, "出错了",
                                        Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                        }else{
                            // When the response is null or its code is not "10000", ToastUtilMsg
                            // shows the message instead of a Toast built here.
                            ToastUtilMsg.showToast(_mActivity, "出错了");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // execute starts the request; every branch of the result is handled in the callback set
        // above.
        TaskHelper.execute();
    }
}
