/*
 * Shows one web page in a WebView under a toolbar titled by the caller, with a progress bar and a
 * close control. newInstance puts the URL, title and ISNEED flag into the Intent. onCreate reads
 * them back from the Intent on first launch, or from the saved Bundle after recreation, and
 * onSaveInstanceState writes them to that Bundle. The back arrow walks the web history before
 * closing the activity. Only the string "true" for ISNEED keeps link navigation inside this
 * WebView.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class YLLifeActivity extends BaseActivity {
	/**
	 * These keys are shared by the Intent extras and the saved-state Bundle, so both paths read
	 * and write the same names.
	 */
	private static String TITLE = "TITLE";
	private static String WEBURL = "WEBURL";
	private static String ISNEED = "ISNEED";
	private String mTitle;
	private String mWebUrl;
	private String mIsNeed;
	@Bind(R.id.tv_toolbar_title)
	TextView mTvToolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar mToolbar;
	@Bind(R.id.web_circle_activity)
	WebView mWebCircleActivity;
	@Bind(R.id.tv_colose)
	TextView mTvColose;
	@Bind(R.id.pb)
	ProgressBar mPb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circledoing);
		// Binding must come after setContentView, because the @Bind fields are looked up in the
		// inflated layout, and before any of those fields is used below.
		ButterKnife.bind(this);
		// A non-null bundle means the activity was recreated, so the values come from
		// onSaveInstanceState rather than the Intent.
		if (savedInstanceState != null) {
			mTitle = savedInstanceState.getString(TITLE);
			mWebUrl = savedInstanceState.getString(WEBURL);
			mIsNeed = savedInstanceState.getString(ISNEED);

		} else {
			mTitle = getIntent().getStringExtra(TITLE);
			mWebUrl = getIntent().getStringExtra(WEBURL);
			mIsNeed = getIntent().getStringExtra(ISNEED);
		}
		mTvToolbarTitle.setText(mTitle);
		setSupportActionBar(mToolbar);

		mToolbar.setNavigationIcon(R.mipmap.menu_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// With web history, the arrow steps back one page and reveals the close text so
				// the user can leave at once. Without history, it finishes the activity.
				if (mWebCircleActivity.canGoBack()) {
					mWebCircleActivity.goBack();
					mTvColose.setVisibility(View.VISIBLE);
				} else {
					finish();
					mTvColose.setVisibility(View.GONE);
				}
			}
		});
		init_WebView(mWebCircleActivity);
		// The same WebViewClients instance is given to both the WebView and VdsAgent.
		WebViewClients clients = new WebViewClients();
		mWebCircleActivity.setWebChromeClient(clients);
		VdsAgent.setWebChromeClient(mWebCircleActivity, clients);
		// The isEmpty check guards null before equals. For any other value, no WebViewClient is
		// set here and the WebView's default applies.
		if (!TextUtils.isEmpty(mIsNeed) && mIsNeed.equals("true")) {
			mWebCircleActivity.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url,
						                                Bitmap favicon) {

				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					VdsAgent.loadUrl((View) view, url);
					return true;
				}

				@Override
				public void onPageFinished(WebView view, String url) {

					super.onPageFinished(view, url);
				}
			});
		}
		// The page loads only after the clients are set, so the first load goes through them.
		mWebCircleActivity.loadUrl(mWebUrl);
		VdsAgent.loadUrl((View) mWebCircleActivity, mWebUrl);
		mTvColose.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(TITLE, mTitle);
		outState.putString(WEBURL, mWebUrl);
		outState.putString(ISNEED, mIsNeed);
	}

	/**
	 * Takes the URL, title and flag as plain strings and starts the activity from the given
	 * Context.
	 */
	public static void newInstance(Context content, String mUrl, String title,
			String isNeed) {
		Intent mIntent = new Intent(content, YLLifeActivity.class);
		mIntent.putExtra(WEBURL, mUrl);
		mIntent.putExtra(TITLE, title);
		mIntent.putExtra(ISNEED, isNeed);
		content.startActivity(mIntent);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init_WebView(WebView mWebCircleActivity) {
		// Enables JavaScript, file access, DOM storage and the database API. LOAD_NO_CACHE skips
		// the cache and loads every page from the network. The default font size is set to 20.
		WebSettings mWebSettings = mWebCircleActivity.getSettings();
		mWebSettings.setAllowFileAccess(true);
		mWebSettings.setSupportZoom(false);
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		mWebSettings.setUseWideViewPort(true);
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setDefaultFontSize(20);
		mWebCircleActivity.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebCircleActivity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebCircleActivity.getSettings().setDomStorageEnabled(true);
		mWebCircleActivity.getSettings().setDatabaseEnabled(true);
		mWebCircleActivity.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	private class WebViewClients extends WebChromeClient {
		 @Override
		    public void onProgressChanged(WebView view, int newProgress) {
		        VdsAgent.onProgressChangedStart(view, newProgress);
		        // newProgress runs from 0 to 100. The bar follows it and is hidden once loading
		        // reaches 100.
		        mPb.setProgress(newProgress);
		        if (newProgress==100) {
		            mPb.setVisibility(View.GONE);
		        }
		        super.onProgressChanged(view, newProgress);
		        VdsAgent.onProgressChangedEnd(view, newProgress);
		    }	
	}
}
