/*
 * Hosts four fragments in a pager driven by a row of four tab views, keeping the title, tab text
 * colours and tab icons in step with the page shown. initView binds the views, makes the toolbar
 * back arrow finish the activity, and registers this activity as both click and page-change
 * listener. It then calls initEvent to build the fragment list and adapter, and finally paints tab
 * 0. A tab click moves the pager to a fixed index, and the resulting page selection calls
 * setTabValue, the only place tab styling is applied. Indices 0 to 3 tie together the fragment
 * order in initEvent, the click mapping in onClick and the cases in setTabValue, so all three must
 * change together.
 */
package com.bm.recruit.mvp.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeActivityFragmentAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.fragment.JobFaceToFaceArrangeFragment;
import com.bm.recruit.mvp.view.fragment.MoreServeFragment;
import com.bm.recruit.mvp.view.fragment.SearchJobFtagment;
import com.bm.recruit.mvp.view.fragment.TodayFaceFragment;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.JazzyViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class YLJobActivity extends BaseActivity implements View.OnClickListener,ViewPager.OnPageChangeListener {

	private Toolbar mToolbar;
	private TextView mTitle;
	private LinearLayout mLinTodayFace;
	private LinearLayout mLinSearchJob;
	private LinearLayout mLinFaceToFaceArrange;
	private LinearLayout mLinMoreServer;
	private ImageView mImgTodayFace;
	private ImageView mImgSearchJob;
	private ImageView mImgFaceToFaceArrange;
	private ImageView mImgMoreServer;
	private TextView mTvTodayFace;
	private TextView mTvSearchJob;
	private TextView mTvFaceToFaceArrange;
	private TextView mTvMoreServer;
	private JazzyViewPager mHomeView;
	private String mCityName;
	private HomeActivityFragmentAdapter mHomeActivityFragmentAdapter;
	

	/**
	 * Fragments in page order. A fragment's position in this list is the index used by onClick and
	 * setTabValue.
	 */
	private List<Fragment> mLIstFragmet;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yljob);
		
		initView();
	}

	private void initView() {
	    mHomeView = (JazzyViewPager) findViewById(R.id.viewpage_home);
	    mTvFaceToFaceArrange = (TextView) findViewById(R.id.tv_facetoface_arrange);
	    mTvMoreServer = (TextView) findViewById(R.id.tv_tab_more_server);
	    mTvSearchJob = (TextView) findViewById(R.id.tv_tab_search_job);
	    mTvTodayFace = (TextView) findViewById(R.id.tv_tab_today_face);
	    mImgFaceToFaceArrange = (ImageView) findViewById(R.id.img_facetoface_arrange);

	    mImgMoreServer = (ImageView) findViewById(R.id.img_tab_more_server);
	    mImgSearchJob = (ImageView) findViewById(R.id.img_search_job);
	    mImgTodayFace = (ImageView) findViewById(R.id.img_today_face);
	    mLinFaceToFaceArrange = (LinearLayout) findViewById(R.id.tab_facetoface_aeeange);
	    mLinMoreServer = (LinearLayout) findViewById(R.id.tab_more_server);
	    mLinSearchJob = (LinearLayout) findViewById(R.id.tab_search_job);
	    mLinTodayFace = (LinearLayout) findViewById(R.id.tab_toady_face);
	    mToolbar = (Toolbar) findViewById(R.id.toolbar);
	    // The toolbar becomes the support action bar before its title view and navigation icon are
	    // set up.
	    setSupportActionBar(mToolbar);
	    // The title TextView is looked up inside the toolbar, not the whole layout.
	    mTitle = (TextView) mToolbar.findViewById(R.id.tv_title);
	    mToolbar.setNavigationIcon(R.mipmap.menu_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	    mLinFaceToFaceArrange.setOnClickListener(this);
	    mLinTodayFace.setOnClickListener(this);
	    mLinMoreServer.setOnClickListener(this);
	    mLinSearchJob.setOnClickListener(this);

	    // The listener is registered before initEvent sets the adapter and current item. Styling
	    // still goes through the explicit setTabValue(0) call below.
	    mHomeView.addOnPageChangeListener(this);
	    mHomeView.setPagingEnabled(false);
	    mHomeView.setFadeEnabled(true);
	    initEvent();
	    // Tab 0 is painted directly, so the first tab shows as selected without waiting for a
	    // page-selection callback.
	    setTabValue(0);
	  }

	  private void initEvent() {
	    mLIstFragmet = new ArrayList<>();
	    mLIstFragmet.add(new TodayFaceFragment());
	    mLIstFragmet.add(new SearchJobFtagment());
	    mLIstFragmet.add(new JobFaceToFaceArrangeFragment());
	    mLIstFragmet.add(new MoreServeFragment());
		// The adapter takes the activity's support fragment manager and the four-item list built
		// above.
		mHomeActivityFragmentAdapter = new HomeActivityFragmentAdapter(getSupportFragmentManager(),mLIstFragmet);
		mHomeView.setAdapter(mHomeActivityFragmentAdapter);
		// Starts on index 0, TodayFaceFragment, passing false as the second argument, the same as
		// every tab click below.
		mHomeView.setCurrentItem(0, false);
	}
	
	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// Maps each tab's container id to a page index: tab_toady_face to 0, tab_search_job to 1,
		// tab_facetoface_aeeange to 2, and tab_more_server to 3. These ids must match the layout
		// exactly as spelled.
		switch (v.getId()) {
  		case R.id.tab_facetoface_aeeange:
  			mHomeView.setCurrentItem(2,false);
  			break;
  		case R.id.tab_more_server:
  			mHomeView.setCurrentItem(3,false);
  			break;
  		case R.id.tab_search_job:
  			mHomeView.setCurrentItem(1,false);
  			break;
  		case R.id.tab_toady_face:
  			mHomeView.setCurrentItem(0,false);
  			break;
  		// Clicks from any other view do nothing.
  		default:
  			break;
  		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int ip) {
		setTabValue(ip);
	}
	/**
	 * For index ip, sets the toolbar title to that tab's string and gives its label theme_color
	 * and its press icon. The other three tabs get text_color and their normal icons. Every case
	 * writes all eight tab views, so no highlight is left over from the previous tab. Any value
	 * outside 0 to 3 changes nothing.
	 */
	private void setTabValue(int ip) {
		switch (ip) {
		// Example: index 0 shows the today_facetoface title, with only the today-face label and
		// icon highlighted.
		case 0:
			mTitle.setText(Res.getString(R.string.today_facetoface));
		    mTvTodayFace.setTextColor(Res.getColor(R.color.theme_color));
		    mImgTodayFace.setImageDrawable(Res.getDrawable(R.mipmap.tan_today_face_press));
		    mTvSearchJob.setTextColor(Res.getColor(R.color.text_color));
		    mImgSearchJob.setImageDrawable(Res.getDrawable(R.mipmap.tab_search_job_normal));
		    mTvFaceToFaceArrange.setTextColor(Res.getColor(R.color.text_color));
		    mImgFaceToFaceArrange.setImageDrawable(Res.getDrawable(R.mipmap.tab_facetoface_arrange_normal));
		    mTvMoreServer.setTextColor(Res.getColor(R.color.text_color));
		    mImgMoreServer.setImageDrawable(Res.getDrawable(R.mipmap.tab_more_server_normal));
			break;
		// Moving from 0 to 1 turns the today-face label back to text_color and its icon to normal,
		// while search-job takes the theme colour and its press icon.
		case 1:
			mTitle.setText(Res.getString(R.string.search_job));
		    mTvTodayFace.setTextColor(Res.getColor(R.color.text_color));
		    mImgTodayFace.setImageDrawable(Res.getDrawable(R.mipmap.tab_today_face_normal));
		    mTvSearchJob.setTextColor(Res.getColor(R.color.theme_color));
		    mImgSearchJob.setImageDrawable(Res.getDrawable(R.mipmap.tab_search_job_press));
		    mTvFaceToFaceArrange.setTextColor(Res.getColor(R.color.text_color));
		    mImgFaceToFaceArrange.setImageDrawable(Res.getDrawable(R.mipmap.tab_facetoface_arrange_normal));
		    mTvMoreServer.setTextColor(Res.getColor(R.color.text_color));
		    mImgMoreServer.setImageDrawable(Res.getDrawable(R.mipmap.tab_more_server_normal));
			break;
		case 2:
			mTitle.setText(Res.getString(R.string.facetoface_arrange));
		    mTvTodayFace.setTextColor(Res.getColor(R.color.text_color));
		    mImgTodayFace.setImageDrawable(Res.getDrawable(R.mipmap.tab_today_face_normal));
		    mTvSearchJob.setTextColor(Res.getColor(R.color.text_color));
		    mImgSearchJob.setImageDrawable(Res.getDrawable(R.mipmap.tab_search_job_normal));
		    mTvFaceToFaceArrange.setTextColor(Res.getColor(R.color.theme_color));
		    mImgFaceToFaceArrange.setImageDrawable(Res.getDrawable(R.mipmap.tab_facetoface_arrange_press));
		    mTvMoreServer.setTextColor(Res.getColor(R.color.text_color));
		    mImgMoreServer.setImageDrawable(Res.getDrawable(R.mipmap.tab_more_server_normal));
			break;
		// Index 3 is the last fragment, MoreServeFragment, titled with the more_server string.
		case 3:
			mTitle.setText(Res.getString(R.string.more_server));
		    mTvTodayFace.setTextColor(Res.getColor(R.color.text_color));
		    mImgTodayFace.setImageDrawable(Res.getDrawable(R.mipmap.tab_today_face_normal));
		    mTvSearchJob.setTextColor(Res.getColor(R.color.text_color));
		    mImgSearchJob.setImageDrawable(Res.getDrawable(R.mipmap.tab_search_job_normal));
		    mTvFaceToFaceArrange.setTextColor(Res.getColor(R.color.text_color));
		    mImgFaceToFaceArrange.setImageDrawable(Res.getDrawable(R.mipmap.tab_facetoface_arrange_normal));
		    mTvMoreServer.setTextColor(Res.getColor(R.color.theme_color));
		    mImgMoreServer.setImageDrawable(Res.getDrawable(R.mipmap.tab_more_server_press));
			break;
		// Out-of-range indices leave the title and all tabs as they were.
		default:
			break;
	    }
		
	}
}
