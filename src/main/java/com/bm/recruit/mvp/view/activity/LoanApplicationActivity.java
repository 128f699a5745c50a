/*
 * Runs a loan application screen: it loads loan products from the server, groups them by borrow
 * amount into a horizontal pager, and lets the user pick a repayment term, a purpose and a contact
 * time before applying. Product data flows from getBankLoanProduct into listMap, mMoneyList and
 * mAdapterList. A page change copies one amount's group into mBankLoanProductsChidle, and
 * calculateMoney turns the chosen entry into fee, total, term and due date text. The apply button
 * checks the two picker texts, then login and phone binding, then runs getUserPremmison, which
 * saves the selections to shared storage and opens JobInfoActivity. Login and bind screens are
 * started with the static request codes, and RefreshUrl events carrying those codes resume the
 * matching step.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.avast.android.dialogs.fragment.ListDialogFragment;
import com.avast.android.dialogs.iface.IListDialogListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bm.recruit.R;
import com.bm.recruit.adapter.LendTimeAdapter;
import com.bm.recruit.adapter.MoneyHAdapter;
import com.bm.recruit.adapter.SlideAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.FinishActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BankLoanProduct;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getBankLoanProductTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.pulltorefresh.library.RecyclerViewPager;
import com.bm.recruit.witgets.slidebar.GBSlideBar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the item-click listener for the term grid, the page-change listener for the amount pager
 * and the list listener for the term dialog, so all three selection paths end in calculateMoney.
 */
public class LoanApplicationActivity extends BaseActivity implements HFAdapter.OnItemClickListener, RecyclerViewPager.OnPageChangedListener, IListDialogListener {
    private TextView mTvUse, mTvOne, mTvTwo, mTvThree, mTvFour, mTvLendMoey, mTvTime, mTvFive, mTvLendCycle, mTvLendMoneyData, mTvRealLendMoney, mTvApplicationTime, mTvMostSolwData, mTvGuide, mTvPrincipalInterest, mTvLendBeCome;
    private RecyclerView mRecLendTime;
    private OptionsPickerView mTimepvOptions;
    private OptionsPickerView mUsepvOptions;
    private ArrayList<String> mUseList;
    private ArrayList<String> options1Items;
    private RelativeLayout mRlLendMoneyUse, mRlLendContantTime, mRlLendCorad, mLinLendYT;
    private GBSlideBar gbSlideBar;
    private Toolbar mToolbar;
    private SlideAdapter mAdapter;
    private LinearLayout mRlparent, mLinLendTime, mLinOneMonth, mLinThreeMonth, mLinSixMonth, mLinNightMonth, mLinAgree;
    private RecyclerViewPager mRvMoney;
    private RelativeLayout mLinData;
    private Button mBtnLend, mBtnOk;
    private View.OnClickListener mLendClickListener;
    private List<Integer> mMoneyList;
    private List<BankLoanProduct> mAdapterList;
    private PopupWindow mPop;
    private View mPopView;
    private LendTimeAdapter mLendTimeAdapter;
    /**
     * Index of the product last tapped in the term grid; written by onItemClick.
     */
    private int mAdapterPostion = 0;
    /**
     * Pager index of the selected amount. It indexes mMoneyList and mAdapterList and decides which
     * listMap group calculateMoney reads; it stays 0 until the first page change.
     */
    private int sliderBarPostion = 0;
    private DiscreteSeekBar discreteSeekBar1;
    /**
     * mBankLoanProducts holds every product from successful loads; mBankLoanProductsChidle holds
     * only the products of the selected amount and is refilled on every page change.
     */
    private List<BankLoanProduct> mBankLoanProducts, mBankLoanProductsChidle;
    /**
     * Maps each borrow-amount string, exactly as the server sends it, to all products with that
     * amount.
     */
    private Map<String, List<BankLoanProduct>> listMap;
    /**
     * Receives the selected product's id in calculateMoney, not an amount, and is saved under
     * USERLOAPLITONMONEY when the permission check passes.
     */
    private String mLendMoney = "";
    private TaskHelper<List<BankLoanProduct>, String> bankLoanProduct;
    private MoneyHAdapter moneyHAdapter;
    /**
     * Id of the selected product, looked up through listMap; since mBankLoanProductsChidle is a
     * copy of the same group, it ends up equal to mLendMoney.
     */
    private String productId;
    private Dialog mDialog;
    /**
     * Request codes handed to login and bind screens and matched against RefreshUrl values in
     * refreshData. They must stay distinct from one another, or refreshData would take the first
     * branch whose code matches.
     */
    public static int mToBianLendList = 5788564;
    public static int mToBianRecordLendList = 35788564;
    public static int mTologin = 112211;
    public static int mTologinValue = 1233121;
    public static int mTobandValue = 12325323;
    public static int mTologinRerod = 133312211;


    /**
     * Views and listeners must exist before the product load starts, because its callback writes
     * into the lists and adapters that initView creates. Registering with EventBus here pairs with
     * the unregister in onDestroy.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_application);
        initView();
        getBankLoanProduct();
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the data lists, the two option pickers and the popup view, finds every widget and
     * wires all listeners. The popup text views come from mPopView rather than the activity
     * layout, so they are only visible through mDialog, which initMenu builds.
     */
    private void initView() {
        mBankLoanProducts = new ArrayList<>();
        mBankLoanProductsChidle = new ArrayList<>();
        listMap = new HashMap<>();
        mTimepvOptions = new OptionsPickerView(this);
        mUsepvOptions = new OptionsPickerView(this);
        // Inflated without a parent; its child views are looked up below and the whole view
        // becomes the dialog content in initMenu.
        mPopView = LayoutInflater.from(this).inflate(R.layout.popview_lendmoney_loan, null);
        mMoneyList = new ArrayList<>();
        mAdapterList = new ArrayList<>();
        options1Items = new ArrayList<>();
        // Contact time slots for mTimepvOptions, 23 fixed entries. The picker reports the chosen
        // index, and the listener reads the label back from this list by that index.
        options1Items.add("8：30~09：00");
        options1Items.add("09：00~09：30");
        options1Items.add("09：30~10：00");
        options1Items.add("10：00~10：30");
        options1Items.add("10：30~11：00");
        options1Items.add("11：00~11：30");
        options1Items.add("11：30~12：00");
        options1Items.add("12：00~12：30");
        options1Items.add("12：30~13：00");
        options1Items.add("13：00~13：30");
        options1Items.add("13：30~14：00");
        options1Items.add("14：00~14：30");
        options1Items.add("14：30~15：00");
        options1Items.add("15：00~15：30");
        options1Items.add("15：30~16：00");
        options1Items.add("16：00~16：30");
        options1Items.add("16：30~17：00");
        options1Items.add("17：00~18：00");
        options1Items.add("18：00~18：30");
        options1Items.add("18：30~19：00");
        options1Items.add("19：00~19：30");
        options1Items.add("19：30~20：00");
        options1Items.add("20：00~20：30");
        mTimepvOptions.setPicker(options1Items);
        mUseList = new ArrayList<>();
        // Seven fixed purpose labels for mUsepvOptions, read back by index in the same way.
        mUseList.add("食宿开支");
        mUseList.add("购物娱乐");
        mUseList.add("家庭开支");
        mUseList.add("旅游休闲");
        mUseList.add("培训学习");
        mUseList.add("创业资金");
        mUseList.add("其他用途");
        mUsepvOptions.setPicker(mUseList);
        // Non-cyclic wheels stop at the first and last entry instead of wrapping around.
        mTimepvOptions.setCyclic(false);
        mUsepvOptions.setCyclic(false);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Logs the back event before the screen closes.
                MobclickAgent.onEvent(LoanApplicationActivity.this, "loan_apply_fanhui");
                LoanApplicationActivity.this.finish();
            }
        });
        mRvMoney = (RecyclerViewPager) findViewById(R.id.rv_money);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLinLendTime = (LinearLayout) findViewById(R.id.lin_lend_time);
        mTvLendCycle = (TextView) mPopView.findViewById(R.id.tv_lend_cycle);
        mTvLendMoneyData = (TextView) mPopView.findViewById(R.id.tv_lend_money_data);
        mTvRealLendMoney = (TextView) mPopView.findViewById(R.id.tv_reality_to_lend_money);
        mTvApplicationTime = (TextView) mPopView.findViewById(R.id.tv_application_data);
        mLinAgree = (LinearLayout) findViewById(R.id.lin_agree);
        mTvMostSolwData = (TextView) mPopView.findViewById(R.id.mostsolw_data);
        mTvGuide = (TextView) mPopView.findViewById(R.id.tv_guide);
        mTvPrincipalInterest = (TextView) mPopView.findViewById(R.id.tv_principal_interest);
        mBtnOk = (Button) mPopView.findViewById(R.id.btn_ok);
        mRecLendTime = (RecyclerView) findViewById(R.id.rec_lend_time);
        // Term grid with four columns; taps reach onItemClick through the adapter listener.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mLendTimeAdapter = new LendTimeAdapter(this);
        mLendTimeAdapter.setOnItemClickListener(this);
        mRecLendTime.setLayoutManager(layoutManager);
        mRecLendTime.setAdapter(mLendTimeAdapter);
        mRlparent = (LinearLayout) findViewById(R.id.rl_parent);
        mTvUse = (TextView) findViewById(R.id.tv_use);
        mTvOne = (TextView) findViewById(R.id.tv_one);
        mTvTwo = (TextView) findViewById(R.id.tv_two);
        mTvThree = (TextView) findViewById(R.id.tv_three);
        mTvFour = (TextView) findViewById(R.id.tv_four);
        mTvLendMoey = (TextView) findViewById(R.id.tv_lend_money);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvFive = (TextView) findViewById(R.id.tv_five);
        mRlLendCorad = (RelativeLayout) findViewById(R.id.rl_lend_corad);
        mRlLendMoneyUse = (RelativeLayout) findViewById(R.id.rl_lend_use);
        mTvLendBeCome = (TextView) findViewById(R.id.tv_lend_month);
        mLinOneMonth = (LinearLayout) findViewById(R.id.lin_lend_one_month);
        mRlLendContantTime = (RelativeLayout) findViewById(R.id.rl_lend_contact);
        mBtnLend = (Button) findViewById(R.id.btn_me_lend);
        discreteSeekBar1 = (DiscreteSeekBar) findViewById(R.id.discrete1);
        // Tapping the term row opens a list dialog of the current group's terms, built in
        // showDiaglog.
        mLinLendTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showDiaglog();

            }
        });
        initMenu();
        mLinAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The agreement page opens only when CommonUtils.isFastDoubleClick() returns
                // false, so a quick second tap is dropped.
                if (!CommonUtils.isFastDoubleClick())
                    CompanyDetailActivity.newInatance(LoanApplicationActivity.this, Res.getString(R.string.guide_lends), "4");
            }
        });
        mRlLendMoneyUse.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Focus moves off the seek bar onto this row before the purpose picker is shown.
                discreteSeekBar1.setFocusable(false);
                mRlLendMoneyUse.setFocusable(true);
                mRlLendMoneyUse.setFocusableInTouchMode(true);
                mUsepvOptions.show();
                MobclickAgent.onEvent(LoanApplicationActivity.this, "loan_apply_yuanyin");
            }
        });
        mUsepvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // The chosen label replaces the placeholder text, and the apply button compares
                // against that placeholder to decide whether a purpose was picked.
                mTvUse.setText(mUseList.get(options1));
            }
        });
        mTimepvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // Same pattern for the contact time: replacing the placeholder is what lets the
                // apply button pass its second check.
                mTvTime.setText(options1Items.get(options1));
            }
        });
        mRlLendContantTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobclickAgent.onEvent(LoanApplicationActivity.this, "loan_apply_lianxishijian");
                mTimepvOptions.show();
            }
        });
        // The listener is kept in mLendClickListener so the load callback can put it back after an
        // empty load swapped in a retry listener.
        mBtnLend.setOnClickListener(mLendClickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The text views keep their placeholder strings until a picker selection replaces
                // them, so equality with the placeholder means nothing was chosen yet.
                if (mTvUse.getText().toString().equals(Res.getString(R.string.select_yt))) {
                    Toast toast = Toast.makeText(LoanApplicationActivity.this, Res.getString(R.string.plese_select_yt), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (mTvTime.getText().toString().equals(Res.getString(R.string.kf_lx))) {
                    Toast toast = Toast.makeText(LoanApplicationActivity.this, Res.getString(R.string.plese_seletct_time), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // Login is checked before phone binding. No token starts login with mTologin, a
                // token without securityMobile starts binding with mToBianLendList, and only with
                // both does the permission request run; refreshData picks up after either screen
                // reports back.
                if (TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "token"))) {
                    LoginWithThirdActivity.newIntent(LoanApplicationActivity.this, mTologin);
                } else if (!TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "token")) && TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "securityMobile"))) {
                    BindMobileActivity.newInstance(LoanApplicationActivity.this, mToBianLendList);
                } else {
                    getUserPremmison();
                    MobclickAgent.onEvent(LoanApplicationActivity.this, "loan_apply_shenqing");
                }


            }
        });
        // Paging tuned for a peek layout: a drag of 20 percent of a page triggers a page change,
        // and a fling may pass more than one page.
        mRvMoney.setTriggerOffset(0.2f);
        mRvMoney.setSinglePageFling(false);
        mRvMoney.setClipToPadding(false);
        // Fixed 129dp tall and filling the width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 129), 1.0f);
        params.setMargins(DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        mRvMoney.setLayoutParams(params);
        // 30dp side padding with clipToPadding off lets the neighbouring pages show at both edges
        // while the current one sits in the middle.
        mRvMoney.setPadding(DensityUtil.dip2px(this, 30), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 30), DensityUtil.dip2px(this, DensityUtil.dip2px(this, 0)));
        mRvMoney.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moneyHAdapter = new MoneyHAdapter(this, mAdapterList);
        mRvMoney.setAdapter(moneyHAdapter);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvMoney.setlayoutManager(layoutManager1);
        mRvMoney.setFlingFactor(0.35f);
        mRvMoney.setHasFixedSize(false);
        mRvMoney.setLongClickable(false);
        // Page changes arrive in OnPageChanged, which switches the product group and recalculates
        // the amounts shown.
        mRvMoney.addOnPageChangedListener(this);
        // Scale pages down towards 0.9 the further they are from the centre slot
        mRvMoney.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With a 400px pager and 300px children the centre slot starts at 50px. A child at
                // left -100 lies within one width to its left, so leftScale = (50 + 100) / 300 =
                // 0.5 and the scale is 1 - 0.05 = 0.95; at left 50 it is 1.0, and at -250 or
                // further left it is 0.9. getChildAt(0) is read before the loop, so the pager
                // needs at least one child when it scrolls.
                final int childCount = recyclerView.getChildCount();
                final int mChildWidth = recyclerView.getChildAt(0).getWidth();
                final int mCurrentItemOffset = (recyclerView.getWidth() - mChildWidth) / 2;
                for (int i = 0; i < childCount; i++) {
                    final View child = recyclerView.getChildAt(i);

                    if (child.getLeft() <= mCurrentItemOffset) {
                        float leftScale = 1.0F;
                        if (child.getLeft() >= mCurrentItemOffset - child.getWidth()) {
                            leftScale =
                                    (mCurrentItemOffset - child.getLeft()) * 1.0F
                                            / child.getWidth();
                        }
                        final float des = leftScale * 0.1f;
                        final float acr = 1.0f - des;
                        child.setScaleY(acr);
                        child.setScaleX(acr);
                    } else {
                        // The right side mirrors it: at left 200, rightScale = (400 - 50 - 200) /
                        // 300 = 0.5 gives 0.95, while a child at or beyond left 350 stays at 0.9.
                        float rightScale = 0.0F;
                        if (child.getLeft() <= recyclerView.getWidth()
                                - mCurrentItemOffset) {
                            rightScale =
                                    (recyclerView.getWidth() - mCurrentItemOffset - child
                                            .getLeft())
                                            * 1.0F
                                            / child.getWidth();
                        }
                        final float acr = rightScale * 0.1f + 0.9f;
                        child.setScaleY(acr);
                        child.setScaleX(acr);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
        // Shrinks the neighbours after each layout as well. With two children, which one is the
        // neighbour depends on the current page: on page 0 it is child 1, otherwise child 0. With
        // three or more children, children 0 and 2 flank the centre child 1.
        mRvMoney.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                if (mRvMoney.getChildCount() < 3) {
                    if (mRvMoney.getChildAt(1) != null) {
                        if (mRvMoney.getCurrentPosition() == 0) {
                            View v1 = mRvMoney.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRvMoney.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (mRvMoney.getChildAt(0) != null) {
                        View v0 = mRvMoney.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (mRvMoney.getChildAt(2) != null) {
                        View v2 = mRvMoney.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CommonUtils.isFastDoubleClick();
            }
        });
        mTvGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the same guide page as the agreement row, here with no double-tap guard.
                CompanyDetailActivity.newInatance(LoanApplicationActivity.this, Res.getString(R.string.guide_lends), "4");

            }
        });
        // Repeats the apply button's login-then-bind order, but with mTologinRerod and
        // mToBianRecordLendList, so refreshData later sends the user to LendMoneyRecordActivity
        // rather than JobInfoActivity.
        mRlLendCorad.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(LoanApplicationActivity.this, "loan_apply_jilu");
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "securityMobile"))) {
                        startActivity(new Intent(LoanApplicationActivity.this, LendMoneyRecordActivity.class));
                    } else if (TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "token"))) {
                        LoginWithThirdActivity.newIntent(LoanApplicationActivity.this, mTologinRerod);
                    } else if (!TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "token")) && TextUtils.isEmpty(AbSharedUtil.getString(LoanApplicationActivity.this, "securityMobile"))) {
                        BindMobileActivity.newInstance(LoanApplicationActivity.this, mToBianRecordLendList);
                    }


                }
            }
        });
    }


    /**
     * Highlights one of five amount labels in the theme colour, resets the other four, and loads
     * that amount's product group into the term grid. Position must be 0 to 4 and within
     * mMoneyList; any other value changes nothing. The lookup key is the amount's plain decimal
     * string, so a group is found only when the server's amount string has exactly that form.
     */
    private void setTextColorS(int Position) {
        switch (Position) {
            case 0:
                mTvOne.setTextColor(Res.getColor(R.color.theme_color));
                mTvTwo.setTextColor(Res.getColor(R.color.text_color));
                mTvThree.setTextColor(Res.getColor(R.color.text_color));
                mTvFour.setTextColor(Res.getColor(R.color.text_color));
                mTvFive.setTextColor(Res.getColor(R.color.text_color));
                mLendTimeAdapter.addProduct(listMap.get("" + String.valueOf(mMoneyList.get(Position))));
                break;
            case 1:
                mTvTwo.setTextColor(Res.getColor(R.color.theme_color));
                mTvOne.setTextColor(Res.getColor(R.color.text_color));
                mTvThree.setTextColor(Res.getColor(R.color.text_color));
                mTvFour.setTextColor(Res.getColor(R.color.text_color));
                mTvFive.setTextColor(Res.getColor(R.color.text_color));
                mLendTimeAdapter.addProduct(listMap.get("" + String.valueOf(mMoneyList.get(Position))));
                break;
            case 2:
                mTvThree.setTextColor(Res.getColor(R.color.theme_color));
                mTvOne.setTextColor(Res.getColor(R.color.text_color));
                mTvTwo.setTextColor(Res.getColor(R.color.text_color));
                mTvFour.setTextColor(Res.getColor(R.color.text_color));
                mTvFive.setTextColor(Res.getColor(R.color.text_color));
                mLendTimeAdapter.addProduct(listMap.get("" + String.valueOf(mMoneyList.get(Position))));
                break;
            case 3:
                mTvFour.setTextColor(Res.getColor(R.color.theme_color));
                mTvOne.setTextColor(Res.getColor(R.color.text_color));
                mTvTwo.setTextColor(Res.getColor(R.color.text_color));
                mTvThree.setTextColor(Res.getColor(R.color.text_color));
                mTvFive.setTextColor(Res.getColor(R.color.text_color));
                mLendTimeAdapter.addProduct(listMap.get("" + String.valueOf(mMoneyList.get(Position))));
                break;
            case 4:
                mTvFive.setTextColor(Res.getColor(R.color.theme_color));
                mTvOne.setTextColor(Res.getColor(R.color.text_color));
                mTvTwo.setTextColor(Res.getColor(R.color.text_color));
                mTvThree.setTextColor(Res.getColor(R.color.text_color));
                mTvFour.setTextColor(Res.getColor(R.color.text_color));
                mLendTimeAdapter.addProduct(listMap.get("" + String.valueOf(mMoneyList.get(Position))));
                break;

        }
    }

    /**
     * Builds the bottom-sheet style dialog that hosts mPopView: no title, no decor padding, full
     * width and wrapped height, pinned to the bottom of the screen. It must run after mPopView is
     * inflated in initView.
     */
    private void initMenu() {
        mDialog = new Dialog(this, android.R.style.Theme_Dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mPopView);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * While the popup dialog is showing, back only closes it and the event is consumed; otherwise
     * the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {//close dialog
            if (mDialog.isShowing()) {
                mDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Loads products asynchronously through TaskHelper, and the callback later fills the shared
     * lists. Each call creates a new helper and replaces bankLoanProduct.
     */
    private void getBankLoanProduct() {
        bankLoanProduct = new TaskHelper<>();
        bankLoanProduct.setTask(new getBankLoanProductTask(this, "getbank"));
        bankLoanProduct.setCallback(new Callback<List<BankLoanProduct>, String>() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onPostExecute(Code what, Exception exception, List<BankLoanProduct> results, String extra) {


                switch (what) {

                    // Both error codes only show a network toast; the lists and the button stay as
                    // they were.
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // Results are appended to earlier ones, not swapped in.
                        mBankLoanProducts.addAll(results);
                        moneyHAdapter.notifyDataSetChanged();
                        mRvMoney.scrollToPosition(0);
                        // With an empty result the button turns into a retry that calls this
                        // method again, and grouping is skipped.
                        if (mBankLoanProducts.size() == 0) {
                            mBtnLend.setBackground(Res.getDrawable(R.drawable.btn_bg_round_orange));
                            // No products: the button retries loading
                            mBtnLend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    getBankLoanProduct();
                                }
                            });
                            break;
                        }
                        // Restores the apply handler in case an earlier empty load replaced it.
                        mBtnLend.setOnClickListener(mLendClickListener);
                        // Group products by borrow amount; one pager entry per distinct amount
                        for (BankLoanProduct bankLoanProduct : mBankLoanProducts) {
                            // Worked example: amounts 1000, 2000, 1000 give listMap {"1000": [p0,
                            // p2], "2000": [p1]}, mMoneyList [1000, 2000] and mAdapterList [p0,
                            // p1]. Pager index i and mMoneyList index i therefore name the same
                            // amount. Each amount string must parse as an int, or Integer.parseInt
                            // throws.
                            if (listMap.get(bankLoanProduct.getBorrowMoney()) == null) {
                                List<BankLoanProduct> list = new ArrayList<>();
                                for (BankLoanProduct product1 : mBankLoanProducts) {
                                    if (product1.getBorrowMoney().equals(bankLoanProduct.getBorrowMoney()))
                                        list.add(product1);
                                }
                                listMap.put(bankLoanProduct.getBorrowMoney(), list);
                                mMoneyList.add(Integer.parseInt(bankLoanProduct.getBorrowMoney()));
                                bankLoanProduct.setBorrowMoney(bankLoanProduct.getBorrowMoney());
                                mAdapterList.add(bankLoanProduct);
                            } else
                                continue;
                        }
                        break;


                }

            }

            @Override
            public void onPreExecute() {


            }

            @Override
            public void onProgressUpdate(int progress, long current, long count, Object extra) {

            }
        });

        // execute starts the task; onPostExecute is the only place results arrive.
        bankLoanProduct.execute();


    }

    /**
     * Marks the tapped term in the grid and recalculates. position indexes
     * mBankLoanProductsChidle, so the grid must show the same group.
     */
    @Override
    public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        mLendTimeAdapter.setPosition(position);
        mAdapterPostion = position;
        calculateMoney(mAdapterPostion);

    }

    /**
     * Fills the amount screen and the popup from product Position of the current group. The fee is
     * the selected amount times the lending rate times the borrow cycle: 1000 × 0.01 × 3 gives
     * 30.0, shown as "30.00（元）" once the extra 0 is appended. Position must be below
     * mBankLoanProductsChidle's size, and rate and cycle must parse as numbers, or an exception is
     * thrown.
     */
    private void calculateMoney(int Position) {
        mLendMoney = mBankLoanProductsChidle.get(Position).getId();
        mTvLendMoey.setText(Integer.parseInt(mMoneyList.get(sliderBarPostion) + "") * Double.parseDouble(mBankLoanProductsChidle.get(Position).getLendingRate()) * Integer.parseInt(mBankLoanProductsChidle.get(Position).getBorrowCycle()) + "0（元）");
        // Reads the same group through listMap instead of the copied list. Both hold the same
        // products in the same order, so this id equals mLendMoney.
        productId = listMap.get("" + String.valueOf(mMoneyList.get(sliderBarPostion))).get(Position).getId();
        mTvRealLendMoney.setText(mBankLoanProductsChidle.get(Position).getBorrowMoney() + ".00（元)");
        // Principal + amount × rate × cycle, the fee above. The int plus double makes a double
        // string, e.g. 1000 + 30.0 → "1030.0" → "1030.00（元)".
        mTvPrincipalInterest.setText((Integer.parseInt(mBankLoanProductsChidle.get(Position).getBorrowMoney())) + (mMoneyList.get(sliderBarPostion) * Double.parseDouble(mBankLoanProductsChidle.get(Position).getLendingRate()) * Integer.parseInt(mBankLoanProductsChidle.get(Position).getBorrowCycle())) + "0（元)");
        mTvLendBeCome.setText(mBankLoanProductsChidle.get(Position).getBorrowCycle() + "个月");
        mTvLendCycle.setText(mBankLoanProductsChidle.get(Position).getBorrowCycle() + "个月");
        Date date = new Date();
        // The due date counts 30 days per cycle from now: a cycle of 3 puts it 90 days ahead,
        // formatted as yyyy-MM-dd.
        mTvMostSolwData.setText(DateUtils.format(DateUtils.addDate(date, 30 * Integer.parseInt(mBankLoanProductsChidle.get(Position).getBorrowCycle())), "yyyy-MM-dd"));
    }

    /**
     * Asks the server whether the logged-in user may borrow, sending appkey, device client id and
     * token as query parameters on a GET. It is called from the apply button and again from
     * refreshData after login or binding.
     */
    private void getUserPremmison() {
        TaskHelper<BasicRequestResult, String> getuserpermission = new TaskHelper<>();
        Uri.Builder checkpermission = Uri.parse("https://api.example/api/v3/loan/checkPermission").buildUpon();
        checkpermission.appendQueryParameter("appkey", "YOUR_APP_KEY");
        checkpermission.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        checkpermission.appendQueryParameter("token", AbSharedUtil.getString(LoanApplicationActivity.this, "token"));
        // getPath leaves out the query string, so the logged text holds no token.
        Log.d("loanbuilder==", checkpermission.build().getPath());
        getuserpermission.setTask(new RequestBasicTask(this, "getuserPermission", checkpermission, Request.Method.GET));
        getuserpermission.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code what, Exception exception, BasicRequestResult results, String extra) {
                switch (what) {

                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // On approval, the current selections are written to shared storage under
                        // fixed keys for the next screens, and then JobInfoActivity opens.
                        // lendCycle is read from the popup view, which calculateMoney keeps up to
                        // date.
                        if (results.isCheck()) {
                            String lendCycle = mTvLendCycle.getText().toString();
                            String tuse = mTvUse.getText().toString();
                            String ltime = mTvTime.getText().toString();
                            AbSharedUtil.putString(LoanApplicationActivity.this, "USERLOAPLITONMONEY", mLendMoney);
                            AbSharedUtil.putString(LoanApplicationActivity.this, "USERLENDCYCLE", lendCycle);
                            AbSharedUtil.putString(LoanApplicationActivity.this, "USERLENDUSE", tuse);
                            AbSharedUtil.putString(LoanApplicationActivity.this, "USERCONVENIENTTIME", ltime);
                            AbSharedUtil.putString(LoanApplicationActivity.this, "PRODUCTID", productId);
                            startActivity(new Intent(LoanApplicationActivity.this, JobInfoActivity.class));

                        } else {
                            // A refusal whose status and message contain the two resource strings
                            // starts login again with mTologinValue, and refreshData reruns this
                            // check when login reports back. Any other refusal shows a one-button
                            // notice.
                            if (results.getStatus().contains(Res.getString(R.string.faliure)) && results.getMsg().contains(Res.getString(R.string.msg))) {

                                LoginWithThirdActivity.newIntent(LoanApplicationActivity.this, mTologinValue);
                                return;
                            }

                            AlertDialog dialog = new AlertDialog.Builder(LoanApplicationActivity.this).setTitle(Res.getString(R.string.tips)).setMessage(Res.getString(R.string.unlend)).setNegativeButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                }
                            }).create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);

                        }
                        break;

                }

            }

            @Override
            public void onProgressUpdate(int progress, long current, long count, Object extra) {

            }
        });
        getuserpermission.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same key, so each visible period
        // is timed once.
        MobclickAgent.onPageStart(MobEventConstant.chuangxin_jiedai_shouye);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.chuangxin_jiedai_shouye);
        MobclickAgent.onPause(this);
    }

    /**
     * Lets another screen close this one through EventBus; the popup is dismissed first so its
     * window does not outlive the activity.
     */
    @Subscribe
    public void finishThis(FinishActivity finishActivity) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        finish();
    }

    /**
     * Resumes the flow that opened a login or bind screen, keyed by the request code the event
     * carries. After login for applying, a bound user goes straight to JobInfoActivity and an
     * unbound one is sent to binding; the record codes do the same with LendMoneyRecordActivity.
     * The two codes from the permission path hand off to IsLoginAndBindPhone.isLoginOrBind and
     * rerun getUserPremmison when it returns true. Codes that match no branch are ignored.
     */
    @Subscribe
    public void refreshData(RefreshUrl event) {
        if (event.getmValue() == mTologin) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                Intent jobINfoINten = new Intent(LoanApplicationActivity.this, JobInfoActivity.class);
                startActivity(jobINfoINten);
            } else if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                BindMobileActivity.newInstance(this, mToBianLendList);
            }
        } else if (event.getmValue() == mTologinRerod) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                Intent jobINfoINten = new Intent(LoanApplicationActivity.this, LendMoneyRecordActivity.class);
                startActivity(jobINfoINten);
            } else if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                BindMobileActivity.newInstance(this, mToBianRecordLendList);
            }
        } else if (event.getmValue() == mToBianRecordLendList) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                Intent jobINfoINten = new Intent(LoanApplicationActivity.this, LendMoneyRecordActivity.class);
                startActivity(jobINfoINten);
            }

        } else if (event.getmValue() == mToBianLendList) {
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "token")) && !TextUtils.isEmpty(AbSharedUtil.getString(this, "securityMobile"))) {
                Intent jobINfoINten = new Intent(LoanApplicationActivity.this, JobInfoActivity.class);
                startActivity(jobINfoINten);
            }
        } else if (event.getmValue() == mTologinValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, LoanApplicationActivity.this, mTologinValue, mTobandValue)) {
                getUserPremmison();

            }
        } else if (event.getmValue() == mTobandValue) {
            if (IsLoginAndBindPhone.isLoginOrBind(true, LoanApplicationActivity.this, mTologinValue, mTobandValue)) {
                getUserPremmison();
            }

        }
    }


    /**
     * Unregistering stops EventBus from delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Moves the selected flag from the old amount card to the new one, then makes the new amount's
     * group current and shows its first product. An oldPosition below 0 is skipped, which covers a
     * callback with no previous page. newPosition indexes both mAdapterList and mMoneyList, which
     * are filled in the same order.
     */
    @Override
    public void OnPageChanged(int oldPosition, int newPosition) {
        if (oldPosition >= 0) {
            mAdapterList.get(oldPosition).setSelect(false);
        }
        mAdapterList.get(newPosition).setSelect(true);
        moneyHAdapter.notifyDataSetChanged();
        sliderBarPostion = newPosition;
        // clear and addAll keep the same list object, so any holder of mBankLoanProductsChidle
        // sees the new group.
        mBankLoanProductsChidle.clear();
        mBankLoanProductsChidle.addAll(listMap.get("" + String.valueOf(mMoneyList.get(sliderBarPostion))));
        calculateMoney(0);
    }

    /**
     * Offers a term choice only when the current group has at least two products; with zero or one
     * there is nothing to choose, and it returns. Labels are built in list order, so the index
     * reported to onListItemSelected maps straight back into mBankLoanProductsChidle.
     */
    private void showDiaglog() {

        if (mBankLoanProductsChidle.isEmpty() || mBankLoanProductsChidle.size() == 0) {

            return;
        }
        if (mBankLoanProductsChidle.size() <= 1) {
            return;
        }
        String[] strings = new String[mBankLoanProductsChidle.size()];
        for (int i = 0; i < mBankLoanProductsChidle.size(); i++) {
            strings[i] = mBankLoanProductsChidle.get(i).getBorrowCycle() + " 个月";
        }

        ListDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle("请选择借款时长").setItems(strings).setRequestCode(10011).setChoiceMode(0).show();


    }


    /**
     * number is the tapped label's index, which follows mBankLoanProductsChidle order as built in
     * showDiaglog. The request code is not checked.
     */
    @Override
    public void onListItemSelected(CharSequence value, int number, int requestCode) {
        calculateMoney(number);
    }
}
