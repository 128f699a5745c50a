/*
 * Builds the home life page: a pull-to-refresh list whose shopping adapter has an inflated header
 * holding a welfare card, a shopping image, entry links and a grid of job services.
 * getUserLifeList fetches ad resources when the view is created and again on each pull. It
 * rebuilds mListMapAd, with keys 0 to 5 taken from the shopping and tool sections, and it fills
 * the header widgets and the job list in place. Click handlers open activities or request a URL
 * and then open it. The fragment stays registered on EventBus from onCreate to onDestroy;
 * RefreshUrl codes resume actions that waited for login or phone binding, and RedShowHide toggles
 * the red dot.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.YLifeJobServiceAdapter;
import com.bm.recruit.adapter.YLifeYShoppingAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.HomeLifeAdResourceTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CreditActivity;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.mvp.view.activity.SystemAnnountActivitys;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class HomeUserLifefragment extends BaseFragment {

    @Bind(R.id.re_user_life)
    RecyclerView mRvUserLife;

    @Bind(R.id.sw_refresh)
    TwinklingRefreshLayout mSwFreshData;
    @Bind(R.id.tv_red_pornt)
    TextView mTvRedPornt;

    @Bind(R.id.rl_search)
    RelativeLayout mRlSearch;

    @Bind(R.id.rl_message)
    RelativeLayout mMessage;


    /**
     * Cleared in onCreateView on both branches, so the forced visibility callback below runs only
     * on the first view creation, and only if the fragment is already visible then.
     */
    private boolean isFirstUsed = true;
    /**
     * Handed to YLifeYShoppingAdapter at construction and then cleared and refilled in place,
     * never replaced. Keys are 0 for shopping and 1 to 5 for tool1 to tool5, put in ascending
     * order; sections that are skipped leave gaps, so shopping plus tool2 alone give keys 0 and 2.
     */
    private LinkedHashMap<Integer, AdvResourcePubRecordList> mListMapAd = new LinkedHashMap<>();

    private YLifeYShoppingAdapter mYLifeYShoppingAdapter;
    /**
     * Inflated with no parent and added to the shopping adapter as its header; every header widget
     * field below is looked up inside it.
     */
    private View mHeadView;
    ImageView mImgContent;
    LinearLayout mLinFuli;
    LinearLayout mLinYjgz;
    LinearLayout mLookGzlist;
    ImageView mImgYShoppingContent;
    RelativeLayout mRlYlshopping;

    YLifeJobServiceAdapter yLifeJobServiceAdapter;
    RecyclerView mRvService;
    /**
     * Given to yLifeJobServiceAdapter and only cleared and refilled afterwards, so the adapter
     * always sees the current job services.
     */
    private List<AdvResourcePubRecord> mListJob;
    private View mJobServiceView;
    /**
     * Request code passed to IsLoginAndBindPhone for the message entry; refreshData compares
     * incoming RefreshUrl values against it to open messages once login completes.
     */
    private static final int mLoginMessageValue = 78754;

    TextView mTvWeflContent;
    TextView mTvWeflTitle;

    /**
     * These two codes are passed to the login and bind check before the shopping request, and
     * refreshData matches them to resume that request after login or binding.
     */
    private static int mToLoginDuiBa = 1722345;
    private static int mToBindDuiBa = 17322345;
    private static int mLoginChatValue = 8976443;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans the fragment's whole lifetime rather than the life of its view, so
        // events can arrive while the bound views are null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_home_user_lifefragment, container, false);
        // Must run before the header lookups and dellRecycleView, because both use the bound
        // fields such as mRvUserLife and mSwFreshData.
        ButterKnife.bind(this, view);
        mHeadView = LayoutInflater.from(_mActivity).inflate(R.layout.adapter_life_bast_xz, null);
        mImgContent = (ImageView) ButterKnife.findById(mHeadView, R.id.img_content);
        mLinFuli = (LinearLayout) ButterKnife.findById(mHeadView, R.id.lin_fuli);
        mLinYjgz = (LinearLayout) ButterKnife.findById(mHeadView, R.id.lin_yjgz);
        mLookGzlist = (LinearLayout) ButterKnife.findById(mHeadView, R.id.look_gzlist);
        mImgYShoppingContent = (ImageView) ButterKnife.findById(mHeadView, R.id.img_content_y);
        mRlYlshopping = (RelativeLayout) ButterKnife.findById(mHeadView, R.id.rl_ylshopping);
        mRvService = (RecyclerView) ButterKnife.findById(mHeadView, R.id.rv_yl_service);
        mJobServiceView = ButterKnife.findById(mHeadView, R.id.layout_job_service);
        mTvWeflContent = (TextView) ButterKnife.findById(mHeadView, R.id.tv_wefl_content);
        mTvWeflTitle = (TextView) ButterKnife.findById(mHeadView, R.id.tv_wefl_title);

        // If the fragment is already visible on its first creation, calling
        // setUserVisibleHint(true) again re-enters the override so the page-start event is still
        // recorded.
        if (!this.getUserVisibleHint()) {
            // 未见
            isFirstUsed = false;
        } else {
            if (isFirstUsed) {
                // 第1次可见
                isFirstUsed = false;
                setUserVisibleHint(true);
            }

        }

        // Must follow the header lookups, since it attaches listeners to those widgets and starts
        // the first load.
        dellRecycleView();
        ProgressLayout header = new ProgressLayout(this._mActivity);
        mSwFreshData.setHeaderView(header);
        mSwFreshData.setFloatRefresh(true);
        //设置惯性
        mSwFreshData.setEnableOverScroll(false);
        mSwFreshData.setHeaderHeight(80);
        mSwFreshData.setMaxHeadHeight(120);
        // 设置底部高度
        mSwFreshData.setBottomHeight(40f);
        // 设置最大的底部高度
        mSwFreshData.setMaxBottomHeight(80f);
        // Pulling to refresh re-runs getUserLifeList; loading more is turned off, and the request
        // callback ends the refresh spinner.
        mSwFreshData.setTargetView(mRvUserLife);
        mSwFreshData.setEnableLoadmore(false);
        mSwFreshData.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getUserLifeList();

            }
        });

        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint after super has stored it, so it reflects the value just passed in.
        if (this.getUserVisibleHint()) {
            LogUtil.e("CartVisible");
            // Records the browse_index page start each time the fragment becomes visible.
            MobclickAgent.onPageStart("browse_index");

        } else {
            LogUtil.e("CartGone");
        }

    }

    /**
     * Creates both adapters and layout managers, starts the first ad request and installs the
     * header and toolbar click handlers. Calling it again would replace mListJob and both
     * adapters.
     */
    public void dellRecycleView() {
        mListJob = new ArrayList<>();
        mYLifeYShoppingAdapter = new YLifeYShoppingAdapter(_mActivity, mListMapAd);
        mYLifeYShoppingAdapter.addHeader(mHeadView);
        yLifeJobServiceAdapter = new YLifeJobServiceAdapter(_mActivity, mListJob);
        // Job services are laid out as a grid with four items per row inside the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 4);
        mRvService.setLayoutManager(gridLayoutManager);
        mRvService.setAdapter(yLifeJobServiceAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        mRvUserLife.setLayoutManager(manager);
        mRvUserLife.setAdapter(mYLifeYShoppingAdapter);
        getUserLifeList();
        mLinFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler is guarded against fast double clicks so that one tap cannot
                // open two screens or send two requests; the shopping image handler below relies
                // only on the login check.
                if (!CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(_mActivity, SystemAnnountActivitys.class));
                }
            }
        });
        mLinYjgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    startActivity(new Intent(_mActivity, LoanApplicationActivity.class));
                }
            }
        });
        mLookGzlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    getMoneyUrl();
                }
            }
        });
        mImgYShoppingContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true, a login code and a bind code; the URL is requested now only when
                // the check passes, and otherwise refreshData can resume the request when one of
                // those two codes comes back.
                if (IsLoginAndBindPhone.isLoginOrBind(true,_mActivity,mToLoginDuiBa,mToBindDuiBa)){
                    getDuiBaUrl();
                }
            }
        });
        mRlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    SearchCompanyAttarchActivity.newInstance(_mActivity, "");
                }


            }
        });
        mMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtil.isFastDoubleClick()) {
                    // Passes false with bind code 0, unlike the shopping check; mLoginMessageValue
                    // lets refreshData open messages after login.
                    if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginMessageValue, 0)) {
                        // This fragment also receives the event, so changStatus hides its own red
                        // dot before the message screen opens.
                        EventBus.getDefault().post(new RedShowHide(false));
                        Intent intent = new Intent(_mActivity, MessageActivity.class);
                        startActivity(intent);
                    }

                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why the callbacks and changStatus test them for null.
        ButterKnife.unbind(this);
    }

    /**
     * Sends a GET request with appkey, the device id as client_id and the saved token. On success
     * it opens the returned URL in a titled web view, or shows a load-failure toast if the URL is
     * empty; any other result code does nothing.
     */
    private void getMoneyUrl() {
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder uri = Uri.parse("https://api.example/api/v5/account/getMyPayrollUrl")
                .buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        // The saved login token is sent here, as in getDuiBaUrl.
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        // The tag string is passed on to the task and comes back as taskTag.
        helper.setTask(new RequestBasicTask(_mActivity, "getsuerMoneyUrl", uri
                , Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object userData) {

            }

            @Override
            public void onPostExecute(Code taskResultCode, Exception taskException, final BasicRequestResult result, String taskTag) {
                switch (taskResultCode) {
                    case SUCESS:
                        if (!TextUtils.isEmpty(result.getUrl())) {
                            WebViewWithTitleActivity.newIntance(_mActivity, result.getUrl(),
                                    Res.getString(R.string.money_list), "look_money");
                        } else {
                            Toast.makeText(_mActivity, Res.getString(R.string.load_failues), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }

    /**
     * Requests an auto-login mall URL with the same appkey, client_id and token parameters. It
     * opens CreditActivity only when the status equals the success string and the URL is not
     * empty; otherwise it returns quietly, and a failed request shows a network error toast.
     */
    private void getDuiBaUrl() {
        TaskHelper helper = new TaskHelper<>();
        Uri.Builder uri = Uri.parse("https://api.example/api/v2/duiba/integral/duibaMallAutoLoginUrl")
                .buildUpon();

        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        uri.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        helper.setTask(new BasicRequestTask(uri, Request.Method.GET));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object userData) {

            }

            @Override
            public void onPostExecute(Code taskResultCode, Exception taskException, final BasicRequestResult result, String taskTag) {

                switch (taskResultCode) {
                    case SUCESS:
                        if (!result.status.equals(Res.getString(R.string.sucess))) {
                            return;
                        }
                        if (TextUtils.isEmpty(result.getUrl())) {
                            return;
                        }
                        // The CreditActivity extras carry the navigation bar color, the title
                        // color and the URL to load.
                        Intent toApi = new Intent();
                        toApi.setClass(_mActivity, CreditActivity.class);
                        toApi.putExtra("navColor", "#26c4b6");
                        toApi.putExtra("titleColor", "#ffffff");
                        toApi.putExtra("url", result.getUrl());
                        startActivity(toApi);
                        // The listener is a static field on CreditActivity set right after
                        // startActivity, and its four callbacks do nothing.
                        CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                            @Override
                            public void onLoginClick(WebView view, String uid) {

                            }

                            @Override
                            public void onLocalRefresh(WebView view, String url) {

                            }

                            @Override
                            public void onCopyCode(WebView view, String code) {

                            }

                            @Override
                            public void onShareClick(WebView view, String title, String subTitle, String link,
                                                     String imgLink) {

                            }
                        };
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                    default:
                        break;

                }
            }
        });
        helper.execute();
    }


    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the first two branches
     * therefore move their work onto the UI thread with runOnUiThread.
     */
    @Subscribe
    public void refreshData(RefreshUrl mUrlValue) {
        // After login, a user with a token but no securityMobile is sent to BindMobileActivity
        // with mToBindDuiBa, so finishing the bind comes back through the branch below. A user
        // with both values gets the URL request, and a user with no token gets nothing.
        if (mUrlValue.getmValue() == mToLoginDuiBa) {

            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) &&
                            TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        BindMobileActivity.newInstance(_mActivity, mToBindDuiBa);
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) &&
                            !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                        getDuiBaUrl();
                    }
                }
            });
        } else {
            // After binding, the URL is requested only when both the token and securityMobile are
            // now saved.
            if (mUrlValue.getmValue() == mToBindDuiBa) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token")) &&
                                !TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))) {
                            getDuiBaUrl();
                        }
                    }
                });
            } else if (mUrlValue.getmValue() == mLoginMessageValue) {
                if (IsLoginAndBindPhone.isLoginOrBind(false, _mActivity, mLoginMessageValue, 0)) {
                    EventBus.getDefault().post(new RedShowHide(false));
                    Intent intent = new Intent(_mActivity, MessageActivity.class);
                    startActivity(intent);
                }
            }
        }
    }


    //请求生活页广告资源
    private void getUserLifeList() {
        // A new helper and task are built on every call, whether from the first load or from a
        // pull to refresh.
        TaskHelper helper = new TaskHelper<>();
        HomeLifeAdResourceTask task = new HomeLifeAdResourceTask(_mActivity);
        helper.setTask(task);
        helper.setCallback(new Callback<AdvResourcePubRecordList, String>() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object userData) {

            }

            @Override
            public void onPostExecute(Code taskResultCode, Exception taskException, AdvResourcePubRecordList result, String taskTag) {
                switch (taskResultCode) {
                    // On failure mListMapAd is left untouched, so sections that were shown before
                    // remain. The job services are hidden and the shopping image falls back to the
                    // default picture.
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        mJobServiceView.setVisibility(View.GONE);
                        // The response can arrive after onDestroyView has nulled this field.
                        if (mSwFreshData != null) {
                            mSwFreshData.finishRefreshing();
                        }
                        Glide.with(_mActivity).load(R.mipmap.icon_default_gg).
                                error(R.mipmap.icon_default_gg).
                                into(mImgYShoppingContent);
                        break;
                    case SUCESS:
                        if (mSwFreshData != null) {
                            mSwFreshData.finishRefreshing();
                        }
                        // Clearing before the rebuild makes a section the server no longer sends
                        // disappear, and the keys are then put back in ascending order.
                        mListMapAd.clear();
                        Log.d("size==", mListMapAd.size() + "");
                        if (result.shopping != null && !result.shopping.isEmpty()) {
                            // The shopping section is kept only when its first item's resource has
                            // a title, whereas each tool section is kept only when its section
                            // title is not empty.
                            if (!TextUtils.isEmpty(result.shopping.get(0).getResource().getTitle())) {
                                // Each section is repacked into the tool1 icon, title and list
                                // slots of a new AdvResourcePubRecordList, so every map entry has
                                // the same shape whatever its source.
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getShopping_icon());
                                list.setTool1_title(result.getShopping_title());
                                list.setTool1(result.getShopping());
                                mListMapAd.put(0, list);
                            }
                        }
                        if (result.tool1 != null && !result.tool1.isEmpty()) {
                            if (!TextUtils.isEmpty(result.getTool1_title())) {
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getTool1_icon());
                                list.setTool1_title(result.getTool1_title());
                                list.setTool1(result.getTool1());
                                mListMapAd.put(1, list);
                            }
                        }
                        if (result.tool2 != null && !result.tool2.isEmpty()) {
                            if (!TextUtils.isEmpty(result.getTool2_title())) {
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getTool2_icon());
                                list.setTool1_title(result.getTool2_title());
                                list.setTool1(result.getTool2());
                                mListMapAd.put(2, list);
                            }
                        }
                        if (result.tool3 != null && !result.tool3.isEmpty()) {
                            if (!TextUtils.isEmpty(result.getTool3_title())) {
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getTool3_icon());
                                list.setTool1_title(result.getTool3_title());
                                list.setTool1(result.getTool3());
                                mListMapAd.put(3, list);
                            }
                        }
                        if (result.tool4 != null && !result.tool4.isEmpty()) {
                            if (!TextUtils.isEmpty(result.getTool4_title())) {
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getTool4_icon());
                                list.setTool1_title(result.getTool4_title());
                                list.setTool1(result.getTool4());
                                mListMapAd.put(4, list);
                            }
                        }
                        if (result.tool5 != null && !result.tool5.isEmpty()) {
                            if (!TextUtils.isEmpty(result.getTool5_title())) {
                                AdvResourcePubRecordList list = new AdvResourcePubRecordList();
                                list.setTool1_icon(result.getTool5_icon());
                                list.setTool1_title(result.getTool5_title());
                                list.setTool1(result.getTool5());
                                mListMapAd.put(5, list);
                            }
                        }
                        // Uses the first mall item's thumbnail when there is one, and the bundled
                        // banner otherwise.
                        if (result.mall != null && !result.mall.isEmpty()) {
                            Glide.with(_mActivity).load(result.mall.get(0).getResource()
                                    .getThumbImageUrl()).centerCrop().
                                    error(R.mipmap.icon_default_gg).
                                    into(mImgYShoppingContent);
                        } else {
                            Glide.with(_mActivity).load(R.mipmap.icon_bannera).centerCrop().
                                    error(R.mipmap.icon_default_gg).
                                    into(mImgYShoppingContent);
                        }
                        // Only the first welfare item fills the card image, title and subtitle;
                        // with no welfare items the title and subtitle keep their earlier text.
                        if (result.welfare != null && !result.welfare.isEmpty()) {
                            Glide.with(_mActivity).load(result.welfare.get(0).getResource()
                                    .getThumbImageUrl()).error(R.mipmap.icon_default_life).into(mImgContent);
                            mTvWeflTitle.setText(result.welfare.get(0).getResource().getTitle());
                            mTvWeflContent.setText(result.welfare.get(0).getResource().getSubtitle());
                        } else {
                            Glide.with(_mActivity).load(R.mipmap.icon_default_life).
                                    error(R.mipmap.icon_default_life).into(mImgContent);
                        }
                        if (result.carreerService != null && !result.carreerService.isEmpty()) {
                            mJobServiceView.setVisibility(View.VISIBLE);
                            // Refills the same list instance in place before notifying
                            // yLifeJobServiceAdapter.
                            mListJob.clear();
                            mListJob.addAll(result.carreerService);
                            yLifeJobServiceAdapter.notifyDataSetChanged();
                        } else {
                            mJobServiceView.setVisibility(View.GONE);
                        }
                        // Called only after all six keys have been rebuilt.
                        mYLifeYShoppingAdapter.addListAd();
                        break;
                    default:
                        break;
                }
            }


        });
        helper.execute();
    }

    /**
     * Delivered on the main thread; the null check covers events that arrive after the views are
     * unbound but before onDestroy unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changStatus(RedShowHide redShowHide) {
        if (mTvRedPornt == null) {
            return;
        }
        if (redShowHide.isShow()) {
            mTvRedPornt.setVisibility(View.VISIBLE);
        } else {
            mTvRedPornt.setVisibility(View.GONE);
        }

    }

}
