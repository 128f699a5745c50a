/*
 * Shows a two-pane circle browser: a ListView of categories on the left and a RecyclerView of the
 * circles in the selected category on the right, which a swipe-refresh helper loads. When the
 * activity is created, the fragment sends a request to check whether the user may open a circle.
 * It fills the categories from the app cache and fetches a fresh category list from the server.
 * Each of those paths picks a selected category and calls getSubClass. The fields mPostion, typeId
 * and catgroyId hold the current selection and are shared by the click handlers, the search
 * launcher, activity results and EventBus events.
 */
package com.bm.recruit.mvp.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.SearchMainAdapter;
import com.bm.recruit.adapter.SearchMoreAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.data.RefreshJonCircleData;
import com.bm.recruit.mvp.model.datasource.SearchSubClassDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleCategoryList;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.task.ProductionClassificationTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.SearchCircleActivity;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YLAllCircleFragment extends BaseFragment implements HFAdapter.OnItemClickListener {
	private static final String tag = "JoinCircleActivity";
	private static final String userPermissTag = "JoinCircleActivityp";
	/**
	 * Starts true and becomes false only when the permission reply says the user already has
	 * circles; that false value is then stored under "ISCANOPENCIRCLE".
	 */
	private boolean isCanOPen = true;
	/**
	 * Index of the highlighted category in mlist, passed as a string to the search and circle list
	 * screens.
	 */
	private int mPostion;
	private PtrClassicFrameLayout mPtrFrameLayout;
	private SwipeRefreshLayout mRefreshData;
	private List<SearchClassification> mlist;
	private MVCHelper<List<SearchSubclass>> listViewHelper;
	private TaskHelper<List<SearchClassification>, String> searchClassHelper;
	private TaskHelper<List<SearchSubclass>, String> searchSubClassHelper;
	private RecyclerView mListSubclass;
	private SearchMoreAdapter searchMoreAdapter;
	private ListView mlistClassification;
	private SearchMainAdapter searchMainAdapter;
	private List<SearchSubclass> mSublist;
	private LinearLayout lin_serch;
	private Toolbar mToolBar;
	private RelativeLayout rl_more_detail;
	/**
	 * Makes sure the page-start analytics event is sent at most once, on the first visible
	 * creation.
	 */
	private boolean isFirstUsed = true;
	/**
	 * Argument key under which a caller can preselect a category id.
	 */
	private static String CATGROYID = "CATGROYID";
	/**
	 * Preselected category id from the arguments; when absent it is set to the first category's id
	 * once categories arrive.
	 */
	private String catgroyId;
	/**
	 * Id of the category whose circles were last requested, forwarded to the search and circle
	 * list screens.
	 */
	private String typeId;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without attaching; the child views are looked up later through getView once
		// onActivityCreated runs.
		View view = inflater.inflate(R.layout.activity_join_circle, container, false);
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lasts from onCreate to onDestroy, so refresData keeps receiving events even
		// while the view is recreated.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getUserOPenCirclePremiss();
		// A visible first creation records a page start; creation while hidden records a page end
		// instead.
		if (getUserVisibleHint()) {
			if (isFirstUsed) {
				isFirstUsed = false;
				setUserVisibleHint(true);

				MobclickAgent.onPageStart("community_circlelist");
			}
		} else {
			isFirstUsed = false;
			MobclickAgent.onPageEnd("community_circlelist");
		}
		// Both lists must exist before initView, because the adapters receive these same instances
		// and later clear/addAll calls change them in place.
		mlist = new ArrayList<>();
		mSublist = new ArrayList<>();
		if (getArguments() != null) {
			catgroyId = getArguments().getString(CATGROYID);
		}
		searchClassHelper = new TaskHelper<>();
		searchSubClassHelper = new TaskHelper<>();
		mRefreshData = (SwipeRefreshLayout)getView().findViewById(R.id.swipeRefreshLayout);
		initView();
		// Built after initView because it needs searchMoreAdapter, which initView creates.
		listViewHelper = new MVCSwipeRefreshHelper<>(mRefreshData);
		listViewHelper.setAdapter(searchMoreAdapter);
		// The network fetch starts before the cache is read, and its callback compares sizes
		// against whatever the cache has put into mlist.
		getClassification();
		// Show cached categories right away while the fresh list loads
		CircleCategoryList category = (CircleCategoryList) MyApplication.getInstance().getAcache().getAsObject("CATEGORY");
			if (null != category && !category.data.isEmpty()) {
				mlist.addAll(category.data);
				if (!TextUtils.isEmpty(catgroyId)) {
					// The loop does not break, so if several entries match, the last matching
					// index sets the highlight and mPostion.
					for (int i = 0; i < mlist.size(); i++) {
						if (catgroyId.equals(mlist.get(i).getId())) {
							searchMainAdapter.setPosition(i);
							mPostion = i;
						}
					}
				}

				searchMainAdapter.notifyDataSetChanged();
				String temtoken = AbSharedUtil.getString(getActivity(), "token");
				if (TextUtils.isEmpty(catgroyId)) {
					// The first category is the default only when no id was passed in, and
					// typeId follows the selected category.
					catgroyId = mlist.get(0).getId();
				}
				typeId = catgroyId;
				String deviceId = UserUtils.getDeviceId(getActivity());
				getSubClass(temtoken, catgroyId, deviceId, 1 + "");
			}
	}

	/**
	 * Wires both lists to their adapters and sets the click handlers for search, category taps and
	 * circle taps.
	 */
	private void initView() {
		mListSubclass = (RecyclerView) getView().findViewById(R.id.search_more_morelist);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				getActivity(), LinearLayoutManager.VERTICAL, false);
		mListSubclass.setLayoutManager(linearLayoutManager);
		mlistClassification = (ListView) getView().findViewById(R.id.search_more_mainlist);
		searchMainAdapter = new SearchMainAdapter(
				getActivity(), mlist);
		searchMoreAdapter = new SearchMoreAdapter(getActivity(), mSublist);
		searchMoreAdapter.setOnItemClickListener(this);
		lin_serch = (LinearLayout) getView().findViewById(R.id.lin_serch);
		mlistClassification.setAdapter(searchMainAdapter);
		mListSubclass.setAdapter(searchMoreAdapter);
		mToolBar = (Toolbar) getView().findViewById(R.id.toolbar);
		lin_serch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The double-click guard stops one tap from opening the search screen twice.
				if (!CommonUtils.isFastDoubleClick()) {
					SearchCircleActivity.newIntance(getActivity(), mPostion + "", typeId);
				}
			}
		});

		mPtrFrameLayout = (PtrClassicFrameLayout) getView().findViewById(R.id.rotate_header_list_view_frame);

		mlistClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap moves the highlight, updates the shared index and typeId, then reloads
				// circles for that category's id.
				mPostion = position;
				searchMainAdapter.setPosition(position);
				searchMainAdapter.notifyDataSetChanged();
				String dToken = AbSharedUtil.getString(getActivity(), "token");
				typeId = mlist.get(position).getId();
				String deviceId = UserUtils.getDeviceId(getActivity());
				getSubClass(dToken, typeId, deviceId, 1 + "");


			}
		});
	}

	/**
	 * Each call replaces the helper's data source with a new one bound to this token, category id
	 * and device id, then refreshes, so the circle list always reflects the latest category
	 * chosen.
	 */
	private void getSubClass(String token, String typeId, String deviceId, String pageIndex) {

		listViewHelper.setDataSource(new SearchSubClassDataSource(getActivity(), tag, "https://life-api.example/api/v1/circle/list", token, typeId, deviceId));
		listViewHelper.refresh();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; any other result code leaves the screen as it is.
		switch (resultCode) {
			case Activity.RESULT_OK:
				String token = AbSharedUtil.getString(getActivity(), "token");
				String typeId = data.getStringExtra("TYPTID");
				String deviceId = UserUtils.getDeviceId(getActivity());

				// A returned POSTION moves the highlight and loads circles for TYPTID; without it
				// the whole category list is fetched again. The local typeId shadows the field, so
				// the field and mPostion stay unchanged here.
				if (!TextUtils.isEmpty(data.getStringExtra("POSTION"))) {
					searchMainAdapter.setPosition(Integer.parseInt(data.getStringExtra("POSTION")));
					searchMainAdapter.notifyDataSetChanged();
					getSubClass(token, typeId, deviceId, 1 + "");
				} else {
					getClassification();
				}
				break;
		}
	}

	/**
	 * Reuses one TaskHelper, setting the task and callback again before each run.
	 */
	private void getClassification() {
		searchClassHelper.setTask(new ProductionClassificationTask(getActivity()));
		searchClassHelper.setCallback(stringCallback);
		searchClassHelper.execute();
	}

	private Callback<List<SearchClassification>, String> stringCallback = new Callback<List<SearchClassification>, String>() {

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Code code, Exception ex, List<SearchClassification> data, String msg) {
			switch (code) {
				case SUCESS:
					// The cached categories may already fill mlist, so an equal count is taken as
					// the same list and the refresh stops here; otherwise the fresh items
					// replace what is already there.
					if (mlist.size() == data.size()) {
						return;
					}
					mlist.clear();
					mlist.addAll(data);
					// With a preselected category id, a match moves the highlight and selects that
					// category, whose subcategories are then loaded below.
					if (!TextUtils.isEmpty(catgroyId)) {
						for (int i = 0; i < mlist.size(); i++) {
							if (catgroyId.equals(mlist.get(i).getId())) {
								searchMainAdapter.setPosition(i);
								searchMainAdapter.notifyDataSetChanged();
								mPostion = i;
								typeId = catgroyId;
								break;
							}
						}
					} else {
						// With no preselected id, the first category is chosen; for example, a
						// first id of "5" sets typeId and catgroyId to "5" and highlights index 0.
						typeId = mlist.get(0).getId();
						catgroyId = data.get(0).getId();
						searchMainAdapter.setPosition(0);
						searchMainAdapter.notifyDataSetChanged();
					}
					searchMainAdapter.notifyDataSetChanged();
					String token = AbSharedUtil.getString(getActivity(), "token");
					String deviceId = UserUtils.getDeviceId(getActivity());
					// The request uses catgroyId, so if a preselected id matched nothing, circles
					// are still requested for that id.
					getSubClass(token, catgroyId, deviceId, 1 + "");
					break;
				case FAIL:
				case EXCEPTION:
					// The toast appears only when the server gave no message and the fragment is
					// still attached.
					if (TextUtils.isEmpty(msg) && getActivity() != null) {
						Toast toast = Toast.makeText(getActivity().getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;
			}
		}

		@Override
		public void onProgressUpdate(int percent, long current, long total, Object obj) {

		}
	};

	private Callback<List<SearchSubclass>, String> stringSubCallback = new Callback<List<SearchSubclass>, String>() {

		@Override
		public void onPreExecute() {
		}

		@Override
		public void onPostExecute(Code code, Exception ex, List<SearchSubclass> data, String msg) {
			switch (code) {
				case SUCESS:
					searchMoreAdapter.notifyDataSetChanged();
					break;
				case FAIL:
				case EXCEPTION:
					if (TextUtils.isEmpty(msg)) {
						Toast toast = Toast.makeText(getActivity().getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT);
						toast.show();
					}
					break;
			}

		}

		@Override
		public void onProgressUpdate(int percent, long current, long total, Object obj) {

		}
	};
	/**
	 * Created again on every permission check, so each request gets its own helper.
	 */
	private TaskHelper<BasicRequestResult, String> basicRequestResultStringTaskHelper;

	private void getUserOPenCirclePremiss() {
		basicRequestResultStringTaskHelper = new TaskHelper<>();
		String url = "https://life-api.example/api/v1/circle/canOpenCircle";
		// appkey, client_id (the device id) and token are added as query parameters, and the
		// request is sent as a POST.
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceId(getActivity()));
		builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
		RequestBasicTask task = new RequestBasicTask(getActivity(), userPermissTag, builder, Request.Method.POST);
		basicRequestResultStringTaskHelper.setTask(task);
		basicRequestResultStringTaskHelper.setCallback(callback);
		basicRequestResultStringTaskHelper.execute();
	}

	Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Code code, Exception ex, BasicRequestResult data, String msg) {
			// Replies with other statuses or messages leave the flag and the stored value
			// untouched; FAIL is ignored, while EXCEPTION shows a network failure toast.
			switch (code) {
				case SUCESS:
					if (data.status.equals(Res.getString(R.string.stauts))) {
						if (data.msg.contains(Res.getString(R.string.user_have_circles))) {
							isCanOPen = false;
							AbSharedUtil.putBoolean(getActivity(), "ISCANOPENCIRCLE", isCanOPen);
						}
					}
					break;
				case EXCEPTION:
					Toast toast = Toast.makeText(getActivity(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
					toast.show();
					break;
			}
		}

		@Override
		public void onProgressUpdate(int percent, long current, long total, Object obj) {

		}
	};

	/**
	 * Opens the circle list for the tapped circle's id, passing an empty second argument, the
	 * current category index and typeId.
	 */
	@Override
	public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {

		if (mSublist.get(position).is_member()) {
			CircleHomeCircleListActivity.newInstance(getActivity(), mSublist.get(position).getId(), "", mPostion + "", typeId);
		} else {
			CircleHomeCircleListActivity.newInstance(getActivity(), mSublist.get(position).getId(), "", mPostion + "", typeId);
		}
	}


	@Subscribe
	@UiThread
	public void refresData(RefreshJonCircleData data) {
		// Events that arrive while the fragment is detached are dropped, because token and device
		// id lookups need the activity.
		if (getActivity() != null) {
			String token = AbSharedUtil.getString(getActivity(), "token");
			String typeId = data.getmType() + "";
			String deviceId = UserUtils.getDeviceId(getActivity());
			if (!TextUtils.isEmpty(data.getMpostion() + "")) {
				// The event position is turned into a string and parsed back to an int for the
				// highlight. Circles are then loaded for the event's type, and the local typeId
				// shadows the field, leaving the field unchanged.
				searchMainAdapter.setPosition(Integer.parseInt(data.getMpostion() + ""));
				searchMainAdapter.notifyDataSetChanged();
				getSubClass(token, typeId, deviceId, 1 + "");
			} else {
				getClassification();
			}
		}
	}
}
