package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.rxmvp.data.Intermediatekey.CreditRefreshData;
import com.bm.recruit.rxmvp.ui.fragment.CreditFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The points mall (兑吧) page: hosts CreditFragment with the "url" extra, and hands it the callers'
 * listener for the mall's share and login links.
 */
public class CreditActivity extends BaseActivity {
    public static CreditsListener creditsListener;

    public interface CreditsListener {
        void onShareClick(WebView view, String title, String description, String iconUrl, String url);

        void onLoginClick(WebView view, String redirectUrl);

        void onCopyCode(WebView view, String code);

        void onLocalRefresh(WebView view, String currentUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // Set before the fragment is made or restored, so a recreated fragment also gets the
        // listener.
        CreditFragment.creditsListener = creditsListener;
        // Only on first creation; after recreation the restored fragment is kept and no second
        // copy is added.
        if (savedInstanceState == null) {
            CreditFragment fragment = new CreditFragment();
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            fragment.setArguments(args);
            loadRootFragment(R.id.fl_fragment_container, fragment);
        }
    }

    /**
     * Posted after onCreate, by which time the fragment has been handed to the container.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment loads the page it is handed, as the community tab hands it one.
        EventBus.getDefault().post(new CreditRefreshData(CreditFragment.mFreshUrl, getIntent().getStringExtra("url")));
    }
}
