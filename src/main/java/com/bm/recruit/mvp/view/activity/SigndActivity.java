/*
 * Shows the sign-in card as a popup: it hosts SignInFragment and, when that fragment calls
 * changTabs, flips the card to SignSucessFragment. When started with "befrom" equal to "1", it
 * uses a transparent background, centre open and close animations and a translucent status bar,
 * and passes "1" on to both fragments. It registers with EventBus in onCreate and unregisters in
 * onDestroy, and closes itself when a RefreshUrl carrying mToSignSucess is posted. Every exit goes
 * through onBackPressedSupport, which saves a UserSignd record of the current user and time before
 * finishing.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.ChangeBtnColor;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.UserSignd;
import com.bm.recruit.mvp.view.fragment.SignInFragment;
import com.bm.recruit.mvp.view.fragment.SignSucessFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SigndActivity  extends BaseActivity implements SignInFragment.changeTab {
    private static String SIGND = "SIGND";
    private SignInFragment signInFragment;
    private String signd;
    private LinearLayout mLlOutBg;//背景
    /**
     * getStringExtra replaces this default with null when no "befrom" extra is given;
     * TextUtils.equals treats null as unequal to "1", so such launches take the normal path.
     */
    private String mBeFrom = "-1";//是从哪个界面跳到签到页面
    /**
     * Compared with RefreshUrl.getmValue() in refreshData; a poster must use exactly this value to
     * close the activity.
     */
    public static final int mToSignSucess = 4449080;//从签到界面跳到签到成功页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_card_view);
        if (AppUtils.getSDKVersionNumber() < 26) {
            setTheme(R.style.gift_sucess);}
        EventBus.getDefault().register(this);
        signInFragment = new SignInFragment();
        signd = getIntent().getStringExtra(SIGND);
        mBeFrom = getIntent().getStringExtra("befrom");
        //半透明背景
        mLlOutBg = (LinearLayout) findViewById(R.id.ll_out_bg);
        // Only "befrom" = "1" gets the transparent background, centre animation and translucent
        // status bar; any other value, including null, keeps the layout's own background.
        if(TextUtils.equals(mBeFrom,"1")){//活动页面
            mLlOutBg.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            overridePendingTransition(R.anim.show_in_from_center, R.anim.show_out_from_center);
            setTranslucentStatus(true);
        }
        getPhoneData();
        // Skipped on recreation so that the fragment already restored into R.id.container is not
        // joined by a second root.
        if (savedInstanceState == null) {
            if(TextUtils.equals(mBeFrom,"1")){//活动页面
                loadRootFragment(R.id.container, SignInFragment.newInstance(signd,"1"));
            }else{
                loadRootFragment(R.id.container, SignInFragment.newInstance(signd));
            }
        }
    }

    public static void newIntance(Context contraxt,
                                  String sign ) {
        Intent intent = new Intent(contraxt, SigndActivity.class);
        intent.putExtra(SIGND,sign);
        contraxt.startActivity(intent);
    }
    public static void newIntance(Context contraxt,
                                  String sign ,String befrom) {
        Intent intent = new Intent(contraxt, SigndActivity.class);
        intent.putExtra(SIGND,sign);
        intent.putExtra("befrom",befrom);
        contraxt.startActivity(intent);
    }

    @Override
    public void changTabs(String countSignd) {
        // The consecutive-sign count arrives as a string from the fragment and is passed through
        // unchanged under CONTINUSIGNDCOUNT.
        SignSucessFragment fragment = new SignSucessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SignSucessFragment.CONTINUSIGNDCOUNT,countSignd);
        if(TextUtils.equals(mBeFrom,"1")){//活动页面
            bundle.putString("befrom","1");
        }
        fragment.setArguments(bundle);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The first pair animates the forward flip and the second pair is used if this transaction
        // is popped from the back stack.
        ft.setCustomAnimations(R.anim.card_flip_left_in, R.anim.card_flip_left_out,
                R.anim.card_flip_right_in, R.anim.card_flip_right_out);
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        // Unlike commit, this does not throw if the state has already been saved, but the change
        // can then be lost on restore.
        ft.commitAllowingStateLoss();
        EventBus.getDefault().post(new ChangeBtnColor());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Every RefreshUrl posted on the default bus arrives here; any other value is ignored. A
        // match closes through onBackPressedSupport, so the sign record is saved as well.
        if(refreshUrl.getmValue() == mToSignSucess){
            onBackPressedSupport();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    @Override
    public void onBackPressedSupport() {
        UserSignd userSignDataBean = new UserSignd();
        userSignDataBean.setUserId(AbSharedUtil.getString(this,"uid"));
        // Stored as the millisecond clock rendered as a decimal string.
        userSignDataBean.setUserSignTime(System.currentTimeMillis()+"");
        // If the inherited database is null, nothing is saved, but the activity still finishes.
        if (liteOrm != null){
            liteOrm.save(userSignDataBean);
        }
        finish();
        if(TextUtils.equals(mBeFrom,"1")){//活动页面
            // Called after finish so the exit uses the same centre animation as the entry.
            overridePendingTransition(R.anim.show_in_from_center, R.anim.show_out_from_center);
        }
    }
}
