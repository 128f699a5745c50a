/*
 * Shows the user's onboarding-allowance records in four tabs (to claim, paying out, paid, failed)
 * with pull-to-refresh and paged load-more. Tab clicks set subsidyStatus and start a refresh; the
 * refresh listener sets isRefresh and mIndex, then getUserSubsidy sends status, page and size to
 * the presenter. The presenter answers through refreshUserWattingMoney, which updates the four
 * counts and replaces or appends list rows, and through doRefreshUpFinally, which closes whichever
 * spinner isRefresh names. Claiming a row calls receiveSubsidy; refreshUserReceviSubsidy then
 * reloads page 1 or opens another screen depending on the result code. The feedback button copies
 * a contact id and may hand off to the WeChat app.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.UserEmploymentAllowanceContract;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.UserWattingMoney;
import com.bm.recruit.rxmvp.data.model.UserWattingMoneyList;
import com.bm.recruit.rxmvp.presenter.UserEmploymentAllowancePresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.dialog.AbnormalFeedbackDialog;
import com.bm.recruit.witgets.dialog.ReciveSuccessDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class UserEmploymentAllowanceFragment extends BaseMvpFragment<UserEmploymentAllowancePresenter> implements UserEmploymentAllowanceContract.View {
    /**
     * 状态, 1待领取 2发放中 3已发放 4已失效
     */
    private int subsidyStatus = 1;
    /**
     * Created on the first feedback tap and reused for later taps.
     */
    private AbnormalFeedbackDialog abnormalFeedbackDialog;
    private boolean isRefresh;//true表示下拉刷新 false表示加载
    /**
     * One-based page number sent as "page"; reset to 1 on every refresh and raised by one per
     * load-more.
     */
    private int mIndex = 1;
    private JoneBaseAdapter<UserWattingMoneyList> joneBaseAdapter;
    private ReciveSuccessDialog reciveSuccessDialog;
    private int mSelectPostion = 0;
    /**
     * Value an EventBus RefreshUrl event must carry for refreshData to reload this list.
     */
    public static final int MSG_REFRESH_EMPLOY_ALLOWANCE = 700001;
    @Bind(R.id.fl_close)
    FrameLayout flClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.rv_user_exp_money)
    RecyclerView rvUserExpMoney;
    @Bind(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @Bind(R.id.lin_empty_view)
    LinearLayout mLinEmptyView;
    @Bind(R.id.tv_dai_number)
    TextView tvDaiNumber;
    @Bind(R.id.tv_dai)
    TextView tvDai;
    @Bind(R.id.tv_fa_number)
    TextView tvFaNumber;
    @Bind(R.id.tv_fa)
    TextView tvFa;
    @Bind(R.id.tv_yi_number)
    TextView tvYiNumber;
    @Bind(R.id.tv_yi)
    TextView tvYi;
    @Bind(R.id.tv_shi_number)
    TextView tvShiNumber;
    @Bind(R.id.tv_shi)
    TextView tvShi;
    @Bind(R.id.img_save)
    ImageView imgSave;
    /**
     * Recorded in MyApplication just before the WeChat app is opened.
     */
    private final int MSG_OPEM_WECHAT = 90992231;

    /**
     * Text placed on the clipboard by the feedback dialog's copy action.
     */
    private String mWeChatNum = "example_support";
    /**
     * Assigned in onLazyInitView; the copy action and openWeChat use it, so neither may run before
     * that.
     */
    private IWXAPI iwxapi;

    /**
     * The arguments Bundle is empty; the fragment reads no arguments and starts on tab 1 with page
     * 1.
     */
    public static UserEmploymentAllowanceFragment newInstance() {
        Bundle args = new Bundle();
        UserEmploymentAllowanceFragment fragment = new UserEmploymentAllowanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_useremployment;
    }

    @Override
    protected UserEmploymentAllowancePresenter getPresenter() {
        // The presenter gets the host activity and this fragment as its view, so its results come
        // back through the Contract.View methods below.
        return new UserEmploymentAllowancePresenter(_mActivity, this);
    }

    /**
     * isRefresh still holds the value set by the gesture that started the request, so a pull
     * closes the header spinner and a load-more closes the footer spinner.
     */
    @Override
    public void doRefreshUpFinally() {
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void refreshUserWattingMoney(UserWattingMoney userWattingMoney) {
        // Each count is written only when the reply has a non-empty value for it; a missing count
        // leaves the previous text in place.
        if (userWattingMoney.getData() != null) {
            if (!TextUtils.isEmpty(userWattingMoney.getData().getUnclaimed())) {
                tvDaiNumber.setText(userWattingMoney.getData().getUnclaimed());
            }
            if (!TextUtils.isEmpty(userWattingMoney.getData().getGranting())) {
                tvFaNumber.setText(userWattingMoney.getData().getGranting());
            }
            if (!TextUtils.isEmpty(userWattingMoney.getData().getGranted())) {
                tvYiNumber.setText(userWattingMoney.getData().getGranted());
            }

            if (!TextUtils.isEmpty(userWattingMoney.getData().getFailed())) {
                tvShiNumber.setText(userWattingMoney.getData().getFailed());
            }
        }

        // Rows arrived: the empty placeholder is hidden and the list shown.
        if (userWattingMoney.getData() != null && userWattingMoney.getData().getApplySubsidyList() != null && userWattingMoney.getData().getApplySubsidyList().size() > 0) {
            mLinEmptyView.setVisibility(View.GONE);
            rvUserExpMoney.setVisibility(View.VISIBLE);
            // isRefresh is set before each request, so a refresh replaces
            // the list and a load-more appends to it. If a second gesture starts before the first
            // reply arrives, the flag reflects the latest gesture.
            if (isRefresh) {
                joneBaseAdapter.setData(userWattingMoney.getData().getApplySubsidyList());
            } else {
                joneBaseAdapter.addMoreData(userWattingMoney.getData().getApplySubsidyList());
            }

        } else {
            // No rows on a refresh means the tab is empty, so the placeholder replaces the list
            // and the adapter is cleared; no rows on a load-more leaves the list unchanged.
            if (isRefresh) {
                mLinEmptyView.setVisibility(View.VISIBLE);
                rvUserExpMoney.setVisibility(View.GONE);
                joneBaseAdapter.setData(null);
            }
        }
    }

    @Override
    public void refreshUserReceviSubsidy(BaseModel baseModel) {
        if (baseModel.getCode().equals("10000")) {
            // This reload bypasses startRefresh, so no spinner is running; isRefresh must still be
            // true so the reply replaces the list instead of appending.
            isRefresh = true;
            mIndex = 1;
            getUserSubsidy();
            showSuccess();
        } else if (baseModel.getCode().equals("10007")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 72);
            bundle.putInt("formType", 21);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else if (baseModel.getCode().equals("10010")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 99);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else if (TextUtils.equals(baseModel.getCode(), "10006")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 109);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        } else {
            ToastUtil(baseModel.getMsg());
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl entity) {
        if (entity == null) {
            return;
        }
        if (entity.getmValue() == MSG_REFRESH_EMPLOY_ALLOWANCE) {
            // The layout is null until views are bound, so an event that arrives before that is
            // dropped.
            if (mRefreshLayout != null) {
                mRefreshLayout.startRefresh();
            }
        }
    }

    @Override
    public void openWeChat() {
        MyApplication.setmToLoginIndex(MSG_OPEM_WECHAT);
        iwxapi.openWXApp();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(_mActivity, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initRefresh();
        tvTitle.setText("入职补贴");
        tvSave.setVisibility(View.VISIBLE);
        imgSave.setVisibility(View.GONE);
        tvSave.setText("异常反馈");
        joneBaseAdapter = new JoneBaseAdapter<UserWattingMoneyList>(rvUserExpMoney, R.layout.adapter_user_employment) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, UserWattingMoneyList model) {
                // Only the claim button reports clicks, through the listener set on the adapter
                // below.
                helper.setItemChildClickListener(R.id.btn_get_money);
                helper.setText(R.id.tv_title, model.getChannelUserName());
                helper.setText(R.id.tv_company_name, model.getCompanyName());
                helper.setText(R.id.tv_money, model.getSubsidyMoney());
                Button mBtnGetMoney = helper.getView(R.id.btn_get_money);

                // Row views are reused, so tv_has_post is hidden first and only the paying-out,
                // paid and failed branches show it again.
                helper.setVisibility(R.id.tv_has_post, View.GONE);

                if (subsidyStatus == 1) {/**待领取*/
                    // A bad or missing timestamp is ignored here, so tv_ling keeps whatever text
                    // the recycled view holder had before. The other status branches ignore it the
                    // same way.
                    try {
                        helper.setText(R.id.tv_ling, "预计领取时间：" + CommonUtils.getStringByFormat(Long.parseLong(model.getPreissueTimeMills()), "yyyy-MM-dd"));
                    } catch (Exception e) {
                    }
                    mBtnGetMoney.setVisibility(View.VISIBLE);
                    mBtnGetMoney.setText("领取");
                    // A timestamp that fails to parse leaves endTime at 0, which is not after now,
                    // so the row is treated as claimable.
                    Long nowTime = System.currentTimeMillis();
                    Long endTime = 0L;
                    try {
                        endTime = Long.parseLong(model.getPreissueTimeMills());
                    } catch (Exception e) {
                    }
                    // Claimable: the countdown row is hidden and the button gets the theme
                    // background.
                    if (endTime <= nowTime) {/**倒计时结束*/
                        helper.setVisibility(R.id.lin_isshow, View.GONE);
                        mBtnGetMoney.setBackground(Res.getDrawable(R.drawable.btn_selector_theme));

                    } else {/**倒计时未结束*/
                        helper.setText(R.id.tv_type, "距领取还剩：");
                        try {
                            // The millisecond gap is split into days, hours, minutes and seconds,
                            // each taken from what the larger units leave; for example diff =
                            // 90,061,000 gives 1 day, 1 hour, 1 minute and 1 second, shown as
                            // 1天1小时1分1秒.
                            long diff = Long.parseLong(model.getPreissueTimeMills()) - nowTime;//毫秒差值
                            long days = diff / (1000 * 60 * 60 * 24);
                            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
                            long second = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * 1000 * 60) / 1000;
                            helper.setText(R.id.tv_sheng_time, String.valueOf(days) + "天" + String.valueOf(hours) + "小时" + String.valueOf(minutes) + "分" + String.valueOf(second) + "秒");
                        } catch (Exception e) {
                        }
                        helper.setVisibility(R.id.lin_isshow, View.VISIBLE);
                        // While the countdown runs the button stays visible but gets the
                        // text_has_post background.
                        mBtnGetMoney.setBackground(Res.getDrawable(R.drawable.text_has_post));
                    }

                } else if (subsidyStatus == 2) {/**2发放中*/
                    try {
                        helper.setText(R.id.tv_ling, "预计领取时间：" + CommonUtils.getStringByFormat(Long.parseLong(model.getPreissueTimeMills()), "yyyy-MM-dd"));
                    } catch (Exception e) {
                    }
                    mBtnGetMoney.setVisibility(View.GONE);
                    helper.setVisibility(R.id.lin_isshow, View.GONE);
                    helper.setVisibility(R.id.tv_has_post, View.VISIBLE);
                    helper.setText(R.id.tv_has_post, "发放中");
                } else if (subsidyStatus == 3) {/**3已发放*/
                    try {
                        helper.setText(R.id.tv_ling, "发放时间：" + CommonUtils.getStringByFormat(Long.parseLong(model.getUpdateTimeMills()), "yyyy-MM-dd"));
                    } catch (Exception e) {
                    }
                    mBtnGetMoney.setVisibility(View.GONE);
                    helper.setVisibility(R.id.lin_isshow, View.GONE);
                    helper.setVisibility(R.id.tv_has_post, View.VISIBLE);
                    helper.setText(R.id.tv_has_post, "已发放");
                } else if (subsidyStatus == 4) {/**4.已关闭*/
                    // Failed rows reuse the countdown row to show the close reason in place of the
                    // time left.
                    mBtnGetMoney.setVisibility(View.GONE);
                    try {
                        helper.setText(R.id.tv_ling, "关闭时间：" + CommonUtils.getStringByFormat(Long.parseLong(model.getUpdateTimeMills()), "yyyy-MM-dd"));
                    } catch (Exception e) {
                    }
                    helper.setVisibility(R.id.lin_isshow, View.VISIBLE);
                    helper.setText(R.id.tv_type, "关闭原因：");
                    helper.setText(R.id.tv_sheng_time, model.getCloseReason());
                    helper.setVisibility(R.id.tv_has_post, View.VISIBLE);
                    helper.setText(R.id.tv_has_post, "已失效");
                }
            }
        };
        // The row's id is read from the adapter at the clicked position and sent as the claim
        // request.
        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                if (childView.getId() == R.id.btn_get_money) {
                    mSelectPostion = position;
                    String id = joneBaseAdapter.getItem(position).getId();
                    getReceveSubsidy(id);
                }
            }
        });
        rvUserExpMoney.setAdapter(joneBaseAdapter);
    }

    /**
     * 领取补贴
     *
     * @param id 补贴id
     */
    private void getReceveSubsidy(String id) {
        // Every request carries the session token and client id from ParamUtils; the presenter's
        // reply comes back in refreshUserReceviSubsidy.
        Map<String, String> maps = new HashMap<>();
        maps.put("token", ParamUtils.getToken());
        maps.put("clientId", ParamUtils.getClientId());
        maps.put("subsidyId", id);
        mPresenter.receiveSubsidy(maps);
    }

    /**
     * Sets up the list and pull layout, then starts the first refresh, which loads page 1 of tab
     * 1.
     */
    private void initRefresh() {
        //创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        //设置布局管理器
        rvUserExpMoney.setLayoutManager(layoutManager);
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        //设置头部view
        mRefreshLayout.setHeaderView(headerView);

        // The header and footer heights here are in the layout's own units and cap how far each
        // can be pulled.
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        //设置刷新View ,列表View，或者ScrollView
        mRefreshLayout.setTargetView(rvUserExpMoney);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull resets to page 1 and sets isRefresh so the reply replaces the list.
                super.onRefresh(refreshLayout);
                //下拉刷新
                isRefresh = true;
                mIndex = 1;
                getUserSubsidy();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                //上拉加载更多
                isRefresh = false;
                // Load-more asks for the next page, e.g. page 1 becomes 2, and the reply is
                // appended.
                mIndex = mIndex + 1;
                getUserSubsidy();
            }
        });
        mRefreshLayout.startRefresh();
    }

    @OnClick({R.id.fl_close, R.id.lin_dai, R.id.lin_fa, R.id.lin_yi, R.id.lin_shi, R.id.fl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_save:
                showDialogTips();
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.lin_dai:
                // Each tab case sets the status, colours its own label and count color_ffa300 and
                // the other three color_00000, then starts a refresh so page 1 of that status
                // replaces the list.
                subsidyStatus = 1;
                tvDai.setTextColor(Res.getColor(R.color.color_ffa300));
                tvDaiNumber.setTextColor(Res.getColor(R.color.color_ffa300));
                tvFa.setTextColor(Res.getColor(R.color.color_00000));
                tvFaNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvYi.setTextColor(Res.getColor(R.color.color_00000));
                tvYiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvShi.setTextColor(Res.getColor(R.color.color_00000));
                tvShiNumber.setTextColor(Res.getColor(R.color.color_00000));
                mRefreshLayout.startRefresh();
                break;
            case R.id.lin_fa:
                subsidyStatus = 2;
                tvDai.setTextColor(Res.getColor(R.color.color_00000));
                tvDaiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvFa.setTextColor(Res.getColor(R.color.color_ffa300));
                tvFaNumber.setTextColor(Res.getColor(R.color.color_ffa300));
                tvYi.setTextColor(Res.getColor(R.color.color_00000));
                tvYiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvShi.setTextColor(Res.getColor(R.color.color_00000));
                tvShiNumber.setTextColor(Res.getColor(R.color.color_00000));
                mRefreshLayout.startRefresh();
                break;
            case R.id.lin_yi:
                subsidyStatus = 3;
                tvDai.setTextColor(Res.getColor(R.color.color_00000));
                tvDaiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvFa.setTextColor(Res.getColor(R.color.color_00000));
                tvFaNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvYi.setTextColor(Res.getColor(R.color.color_ffa300));
                tvYiNumber.setTextColor(Res.getColor(R.color.color_ffa300));
                tvShi.setTextColor(Res.getColor(R.color.color_00000));
                tvShiNumber.setTextColor(Res.getColor(R.color.color_00000));
                mRefreshLayout.startRefresh();
                break;
            case R.id.lin_shi:
                subsidyStatus = 4;
                tvDai.setTextColor(Res.getColor(R.color.color_00000));
                tvDaiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvFa.setTextColor(Res.getColor(R.color.color_00000));
                tvFaNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvYi.setTextColor(Res.getColor(R.color.color_00000));
                tvYiNumber.setTextColor(Res.getColor(R.color.color_00000));
                tvShi.setTextColor(Res.getColor(R.color.color_ffa300));
                tvShiNumber.setTextColor(Res.getColor(R.color.color_ffa300));
                mRefreshLayout.startRefresh();
                break;
        }
    }

    /**
     * 获取补贴列表
     */
    private void getUserSubsidy() {
        // Sends the current tab's status and page, 15 rows per page, to the presenter; both must
        // be set before this call, as the refresh listener and the claim handler do.
        Map map = new HashMap();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        map.put("subsidyStatus", subsidyStatus + "");
        map.put("page", mIndex + "");
        map.put("size", "15");
        mPresenter.getUserSubsidy(map);
    }


    private void showSuccess() {
        // The success dialog is built once and reused; its listener is set again after each show.
        if (reciveSuccessDialog == null) {
            reciveSuccessDialog = new ReciveSuccessDialog(_mActivity);
        }
        reciveSuccessDialog.show();
        reciveSuccessDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                // Either the close icon or the tv_reauth button only dismisses the dialog.
                if (viewId == R.id.img_close || viewId == R.id.tv_reauth) {
                    if (reciveSuccessDialog.isShowing()) {
                        reciveSuccessDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * The feedback dialog text comes from the useremply_feedback string; the listener handles
     * close and copy.
     */
    private void showDialogTips() {
        if (abnormalFeedbackDialog == null) {
            abnormalFeedbackDialog = new AbnormalFeedbackDialog(_mActivity);
        }
        abnormalFeedbackDialog.setTvContent(Res.getString(R.string.useremply_feedback));
        abnormalFeedbackDialog.show();

        abnormalFeedbackDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int viewId) {
                if (viewId == R.id.img_close) {
                    if (abnormalFeedbackDialog != null) {
                        abnormalFeedbackDialog.dismiss();
                    }
                } else if (viewId == R.id.tv_copy) {
                    //到剪切板
                    ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(_mActivity.CLIPBOARD_SERVICE);
                    // The contact id goes to the system clipboard as plain text with no label.
                    ClipData clipData = ClipData.newPlainText(null, mWeChatNum);
                    clipboardManager.setPrimaryClip(clipData);
                    // WeChat is launched only if installed: the presenter gets a delay of 1500,
                    // and openWeChat is this view's entry for launching the app; otherwise the
                    // user is told to install it.
                    if (iwxapi.isWXAppInstalled()) {
                        ToastUtilMsg.showToast(_mActivity, "复制成功,将前往微信");
                        getPresenter().alterOpenWeChat(1500);
                    } else {
                        showToast("您未安装微信,请安装后重试");
                    }

                }
            }
        });
    }
}
