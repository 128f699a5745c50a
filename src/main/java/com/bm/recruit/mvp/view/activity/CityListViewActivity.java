/*
 * Presents a city picker: cities parsed from bundled JSON assets and sorted by the first letter of
 * their pinyin, under a header that holds the located city and a grid of hot cities. findId loads
 * all data during onCreate, then handler message 1 fills the located-city label from shared
 * preferences or shows a locating placeholder. The location permission is requested and, once
 * granted, a location helper calls onSuccess to refresh the label. Typing filters the branch list
 * and removes the header (message 3); clearing the box reloads the full list and re-adds it
 * (message 4). Tapping the located city stores its id and name and finishes with RESULT_OK.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CityListAdapter;
import com.bm.recruit.adapter.HotCityListAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.City;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AbTask;
import com.bm.recruit.util.AbTaskItem;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ftp.AbTaskListListener;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.AbCharacterParser;
import com.bm.recruit.witgets.AbLetterFilterListView;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市页面
 */
public class CityListViewActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks
		 ,LocationMyaddress.locatioMyAddress{
	private ListView listview;
	private CityListAdapter cityAdapter;
	private LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String tempcoor = "gcj02";
	private List<CityId> listBranch;
	/**
	 * The sorted list the city adapter shows; downTask clears and refills the instance passed to
	 * the adapter in onCreate rather than replacing it.
	 */
	private List<CityId> listCity = new ArrayList<>();// 城市名称的集合
	/**
	 * A second, unsorted parse of branch.json that filterData searches, kept apart from the
	 * displayed list.
	 */
	private List<CityId> listCitys = new ArrayList<>();// 获取分支对象集合
	private List<CityId> hotCity = new ArrayList<>();//热点城市集合
	private HotCityListAdapter hotCityListAdapter;
	/**
	 * One first letter per city, duplicates included, rebuilt from strB at the end of filledData
	 * and filledDatad.
	 */
	public static char[] chars = {};
	private EditTextWithDelete edtTxt_search;// 输入框
	private static int k = 0;
	// 定位的回调信息
	private String mLocationResults;
	private LocationClient mLocationClient;
	private LocationMyaddress mLocationMyAddress;
	private static final int RC_LOCATION_CONTACTS_PERM = 123;// 位置权限
	private TextView position_city;//定位的城市
	private RecyclerView re_hot_city;//热点城市
	public MyApplication app = (MyApplication) getApplication();
	/** 动画退出切换 */
	protected int activityCloseEnterAnimation;
	/** 动画退出切换 */
	protected int activityCloseExitAnimation;
	private Toolbar mToolBar;
	View viewHead = null;
	/**
	 * Static, so shared by every instance; each parse method appends one letter per city, so it
	 * keeps growing until listChar resets it.
	 */
	static StringBuffer strB = new StringBuffer();
	private static int count = 0;
	/**
	 * False once message 3 has removed the header; message 4 re-adds the header only while false,
	 * then sets it true.
	 */
	private boolean isRemove;//判断是否移除顶部的控件
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.citylist);
		initToolBar();
		findId();
		// Both headers are added before setAdapter, so the head view sits above the empty spacer
		// header.
		listview.addHeaderView(viewHead);
		View headView = LayoutInflater.from(this).inflate(R.layout.null_xml, null);
		// Built after findId, so listCity already holds the sorted branch list.
		cityAdapter = new CityListAdapter(this, listCity, this);
		listview.addHeaderView(headView);
		listview.setAdapter(cityAdapter);
		position_city.setOnClickListener(this);
		MyApplication.mLocationResults = mLocationResults;
		mLocationClient = ((MyApplication)getApplication()).mLocationClient;
		// Starts location at once if coarse location is already granted; otherwise a request is
		// made and the EasyPermissions callbacks continue.
		getPhoneLoaction(Manifest.permission.ACCESS_COARSE_LOCATION);
		// 初始化动画
		initAnimation();
		// Message 1 is handled later on the main looper, so initPosition runs after the header
		// views exist.
		Message msg = new Message();
		msg.what = 1;
		handler.sendMessage(msg);
		edtTxt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start , int count , int after) {

			}
			@Override
			public void onTextChanged(CharSequence s, int start , int before , int count) {
				// Reads the trimmed field text, so whitespace-only input counts as empty and
				// restores the full list.
				String inputString = edtTxt_search.getText().toString().trim();
				if (inputString.length() > 0) {
					filterData(inputString);
					handler.sendEmptyMessage(3);
				} else {
					downTask();
				}
			}
			@Override
			public void afterTextChanged(Editable s) {

			}

		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		PermissionsUtil.checkPermissions(this ,	Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("other_citychos");
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("other_citychos");
	}
	public void findId() {
		viewHead = LayoutInflater.from(this).inflate(R.layout.citylist_head, null);
		// listBranch must be filled first because filledDatad reads it.
		listBranch = getProvince("branch.json");
		listCity = filledDatad();
		listCitys = getProvince("branch.json");
		hotCity = getHotCity("hotcitys.json");
		hotCityListAdapter = new HotCityListAdapter(this, hotCity);
		listview = (ListView) findViewById(R.id.listView);
		position_city = (TextView) viewHead.findViewById(R.id.position_city);
		re_hot_city = (RecyclerView) viewHead.findViewById(R.id.re_hot_city);
		// Hot cities are laid out four per row.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
		re_hot_city.setLayoutManager(gridLayoutManager);
		re_hot_city.setAdapter(hotCityListAdapter);
		edtTxt_search = (EditTextWithDelete) findViewById(R.id.content);
		edtTxt_search.clearFocus();
		InputMethodManager imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edtTxt_search.getWindowToken(),0);
	}

	private void initToolBar() {
		mToolBar = (Toolbar) findViewById(R.id.toolbar);
		mToolBar.setTitle(R.string.city_select);
		setSupportActionBar(mToolBar);
		mToolBar.setNavigationIcon(R.mipmap.menu_back);
		mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	}

	/**
	 * Copies each entry of listCity into a City; a name may be "chinese&pinyin", in which case the
	 * part after the ampersand gives the letter, otherwise the parser converts the whole name to
	 * pinyin.
	 */
	private List<City> filledData(String[] date) {
		List<City> mSortList = new ArrayList<City>();
		AbCharacterParser characterParser = AbCharacterParser.getInstance();
		for (int i = 0; i < listCity.size(); i++) {
			City sortModel = new City();
			sortModel.setName(listCity.get(i).getCityName());
			// Ids must be numeric strings here; anything else makes parseInt throw
			// NumberFormatException.
			sortModel.setId(Integer.parseInt(listCity.get(i).getId()));
			String[] split = listCity.get(i).getCityName().split("\\&");
			String  pinyin =null;
			if (split.length>1){
				pinyin = split[1];
			}else{
				pinyin = characterParser.getSelling(listCity.get(i).getCityName());
			}
			String sortString = pinyin.substring(0, 1).toUpperCase();
			//正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setFirstLetter(sortString.toUpperCase());
				strB.append(sortModel.getFirstLetter());
			} else {
				sortModel.setFirstLetter("#");
				strB.append(sortModel.getFirstLetter());
			}
			mSortList.add(sortModel);
		}
		chars=strB.toString().toCharArray();
		// Order comes from City's own compareTo, applied after letters were appended, so chars
		// stays in unsorted order.
		Collections.sort(mSortList);
		return mSortList;

	}

	/**
	 * 为ListView填充数据
	 */
	private List<CityId> filledDatad() {
		// Same letter rule as filledData but builds CityId objects from listBranch and keeps the
		// id as a string.
		List<CityId> mSortList = new ArrayList<>();
		AbCharacterParser characterParser = AbCharacterParser.getInstance();
		for (int i = 0; i < listBranch.size(); i++) {
			CityId sortModel = new CityId();
			sortModel.setCityName(listBranch.get(i).getCityName());
		    sortModel.setId(listBranch.get(i).getId());
			String[] split = listBranch.get(i).getCityName().split("\\&");
			String  pinyin =null;
			if (split!=null&&split.length>1){
				pinyin = split[1];
			}else{
			   pinyin = characterParser.getSelling(listBranch.get(i).getCityName());
			}
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setFirstLetter(sortString.toUpperCase());
				strB.append(sortModel.getFirstLetter());
			} else {
				sortModel.setFirstLetter("#");
				strB.append(sortModel.getFirstLetter());
			}
			mSortList.add(sortModel);
		}
		chars=strB.toString().toCharArray();
		Collections.sort(mSortList);
		return mSortList;

	}

	public char[] listChar(AbLetterFilterListView.LetterView arrays) {
		// Starts from an empty buffer and zero count so only this call's letters are deduplicated.
		strB = new StringBuffer("");
		count = 0;
		filledData(arrays.getResources().getStringArray(R.array.micro_provicne));// 对数组进行拼音检索
		char[] charTest = strB.toString().toCharArray();// 将字符串转换为字符数组
		// 去除重复output为返回值那个数组
		for (int i = 0; i < charTest.length; i++) {
			int temp = charTest[i];
			// The bound shrinks by count because each removal shifts the tail left, leaving stale
			// copies at the end. Example: "BSBA" becomes "BSAA" with count 1, so only "BSA" is
			// kept.
			for (k = i + 1; k < charTest.length - count; k++) {
				if (temp == charTest[k]) {
					for (int n = k; n < charTest.length - 1; n++) {
						charTest[n] = charTest[n + 1];
					}
					count += 1;
					// Steps back so the character just shifted into position k is compared too.
					k--;
				}
			}
		}
		char[] output = new char[charTest.length - count];
		for (int i = 0; i < charTest.length - count; i++)
			output[i] = charTest[i];

		// 把chars从小到大排序
		for (int i = 0; i < output.length; i++) {
			for (int j = i + 1; j < output.length; j++) {
				char c = 0;
				if (output[i] > output[j]) {
					c = output[i];
					output[i] = output[j];
					output[j] = c;
				}
			}
		}

		return output;
	}

	/**
	 * 读取JSON文件
	 * 
	 * @param fileName
	 *            文件名称
	 */
	public List<CityId> getProvince(String fileName) {
		// The asset is one JSON object whose keys are ids and whose values are "name" or
		// "name&pinyin"; the full value, pinyin part included, becomes the city name. Order
		// follows the object's key iteration, and on a JSONException the entries parsed so far are
		// returned.
		List<CityId> mSortList = new ArrayList<>();
		try {
			AbCharacterParser characterParser = AbCharacterParser.getInstance();
			String stringFromAssets = getFromAssets(fileName);
			JSONObject js = new JSONObject(stringFromAssets);
			 Iterator<String> it = js.keys();
				while (it.hasNext()) {
					CityId sortModel = new CityId();
					String next = it.next().toString();
					// split[0] is the Chinese name; split[1], when present, supplies the pinyin
					// for the letter.
					String[] split = js.getString(next).split("\\&");
					sortModel.setId(next);
					Log.d("CityID===",  "id=="+next);
					Log.d("CityName===",  "name=="+split[0]);
					sortModel.setCityName(js.getString(next));
					String  pinyin =null;
					if (split.length>1){
						pinyin = split[1];
					}else{
						pinyin = characterParser.getSelling(js.getString(next));
					}
					String sortString = pinyin.substring(0, 1).toUpperCase();
					// 正则表达式，判断首字母是否是英文字母
					if (sortString.matches("[A-Z]")) {
						sortModel.setFirstLetter(sortString.toUpperCase());
						strB.append(sortModel.getFirstLetter());
					} else {
						sortModel.setFirstLetter("#");
						strB.append(sortModel.getFirstLetter());
					}
					mSortList.add(sortModel);
				}
					}catch (JSONException e) {
			e.printStackTrace();
		}
		return mSortList;
	}

	public String getFromAssets(String fileName) {
		// Lines are joined without separators; if reading fails, the text read so far (possibly
		// "") is returned, and an empty string makes the JSON parsers throw and return an empty
		// list.
		String Result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(getResources().getAssets().open(fileName));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			while ((line = bufReader.readLine()) != null)
				Result += line;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Result;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
		case R.id.position_city:
			// Labels may end in the city suffix 市, which the list names lack, so it is stripped
			// before matching.
			String cityName = position_city.getText().toString();   //去掉"市"
			cityName = cityName.replace("市", "");
			// While the label still shows the loading text, a fixed default city is used instead.
			if (cityName.equals(Res.getString(R.string.dwloading))){

				cityName="上海";
			}
			// On a match, the id of every equal name is written, so the last match wins.
			if (UserUtils.isHaveThis(listCity, cityName)) {
				for (int i = 0; i < listCity.size(); i++) {
					if (listCity.get(i).getCityName().equals(cityName)) {
						AbSharedUtil.putString(CityListViewActivity.this, "cityCodeSecond", listCity.get(i).getId());
						AbSharedUtil.putString(CityListViewActivity.this, "cityName", cityName);
					}
				}
			} else {
				// An unknown city is saved with the fixed code "1" and the label text.
				AbSharedUtil.putString(CityListViewActivity.this, "cityCodeSecond", "1");
				AbSharedUtil.putString(CityListViewActivity.this, "cityName", position_city.getText().toString().replace("市", ""));
				
			}
			// The caller learns only that a choice was made; the choice itself is read from shared
			// preferences.
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
		
	}
	/**
	 * Created on the main thread, so header changes posted from the background task in downTask
	 * run on the UI thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				initPosition();
				break;
			case 3:
				// The flag is set just before the test, so removal always happens and the flag
				// ends false.
				isRemove = true;
				// 搜索的时候就移除顶部控件
				if (isRemove) {
					listview.removeHeaderView(viewHead);
					isRemove = false;
				}
				break;
			case 4:
				if (!isRemove) {
					listview.addHeaderView(viewHead);
					isRemove = true;
				}
				break;
			default:
				break;
			}
		}

		;
	};
	/**
	 * 显示地址标题
	 */
	public void initPosition() {
		getBranchId();
	}
	private List<CityId> getHotCity(String fileName){
		// The asset is a JSON array of single-key objects; only the first key of each object is
		// read, and file order is kept, not sorted.
		List<CityId> mSortList = new ArrayList<>();
		try {
			AbCharacterParser characterParser = AbCharacterParser.getInstance();
			String stringFromAssets = getFromAssets(fileName);
			//把字符串转化成JSONArray
			JSONArray carousel = new JSONArray(stringFromAssets);
			for (int i = 0; i < carousel.length(); i++) {
				JSONObject childAt = carousel.getJSONObject(i);
				Iterator<String> it = childAt.keys();
				CityId sortModel = new CityId();
				String next = it.next().toString();
				sortModel.setId(next);
				String[] split = childAt.getString(next).split("\\&");
				sortModel.setCityName(childAt.getString(next));
				String  pinyin =null;
				if (split!=null&&split.length>1){
					pinyin = split[1];
				}else{
					pinyin = characterParser.getSelling(childAt.getString(next));
				}
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.setFirstLetter(sortString.toUpperCase());
					strB.append(sortModel.getFirstLetter());
				} else {
					sortModel.setFirstLetter("#");
					strB.append(sortModel.getFirstLetter());
				}
				mSortList.add(sortModel);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mSortList;
	}
	/**
	 * 获取分支与城市id
	 */
	private void getBranchId() {
	    // A previously saved address takes priority over running location again.
	    if (!TextUtils.isEmpty(AbSharedUtil.getString(this,"USERADDRESS"))){
			position_city.setText(AbSharedUtil.getString(this,"USERADDRESS").replace("市",""));
		}else{
			position_city.setText("定位中");
			// With no saved address, the permission check is repeated, as in onResume.
			PermissionsUtil.checkPermissions(this ,	Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
		}
	}
	/**
	 * 初始化动画
	 */
	private void initAnimation() {
		// Reads the theme's window animation style, then its activity-close enter and exit
		// animations; each is 0 when the theme lacks it.
		int[] attrs = new int[] { android.R.attr.windowAnimationStyle };
		TypedArray typedArray = getTheme().obtainStyledAttributes(attrs);
		int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
				new int[] { android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation });
		activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
		activityCloseExitAnimation = typedArray.getResourceId(1, 0);
		typedArray.recycle();
	}

	@Override
	public void finish() {
		super.finish();
		// 关闭键盘
		CommonUtils.hideSoftKeybord(this);
		// Applies the theme's close transition explicitly after finishing.
		overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 *
	 * @param filterStr
	 */
	private void filterData(String filterStr) {
		// A city matches when its Chinese part contains the input or that part's pinyin starts
		// with the input; results are sorted before being handed to the adapter.
		AbCharacterParser characterParser = AbCharacterParser.getInstance();
		List<CityId> filterDateList = new ArrayList<>();

		if (!TextUtils.isEmpty(filterStr)) {
			for (CityId sortModel : listCitys) {
				String name = sortModel.getCityName();//获取对象数组中的名字
				String[] split = name.split("\\&");  //对象数组转化为字符串数组
				String nameOne=null;
				// Splitting always yields at least one element, so nameOne is the text before the
				// first ampersand.
				if (split != null && split.length > 0) {
					 nameOne = split[0];      //根据字符串数组截取汉字
				}
				if (nameOne.indexOf(filterStr) != -1 || characterParser.getSelling(nameOne).startsWith(filterStr)) {
					filterDateList.add(sortModel);
				}
			}
			// 根据a-z进行排序
			Collections.sort(filterDateList);
		}
		cityAdapter.updateListView(filterDateList);
	}

	
	
	/**
	 * 获取城市数据
	 */
	public void downTask() {
		// getList builds the list and posts message 4 so the header is restored through the
		// handler; update replaces listCity's contents and refreshes the adapter.
		AbTask task = new AbTask();
		AbTaskItem item = new AbTaskItem();
		item.setListener(new AbTaskListListener() {

			@Override
			public List<?> getList() {
				List<?> list = null;
				try {
					handler.sendEmptyMessage(4);
					list = filledDatad();
				} catch (Exception e) {
				}
				return list;
			}

			// 获取数据成功会调用这里
			@Override
			public void update(List<?> list) {
				listCity.clear();
				listCity.addAll((List<CityId>) list);
				cityAdapter.notifyDataSetChanged();
			}
		});
		task.execute(new AbTaskItem[]{item});
	}
	private void InitLocation() {
		// The helper is created and registered once; each later call only restarts location.
		if (mLocationMyAddress == null){
			mLocationMyAddress = new LocationMyaddress();
			mLocationMyAddress.setmLoactionMyAddress(this);
		}
			mLocationMyAddress.initLocation();

	}
	@Override
	@AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
	public void getPhoneLoaction(String perms) {
		// Granted: start locating now; otherwise the request code links the answer to
		// onPermissionsGranted.
		if (EasyPermissions.hasPermissions(this, perms)) {// 判断是否有这个权限
			
			InitLocation();
		} else {// 请求权限

			EasyPermissions.requestPermissions(this, getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM,
					perms);
		}

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("CityListViewActivity","haahahahahahah");
		// EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
		// activity.
		EasyPermissions.onRequestPermissionsResult(requestCode,  permissions,  grantResults, this);
	}
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		if (requestCode == RC_LOCATION_CONTACTS_PERM) {
			// Location starts only if no address has been saved meanwhile.
			if (TextUtils.isEmpty(AbSharedUtil.getString(this,"USERADDRESS"))){
				InitLocation();
			}

		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// A denial is only logged; the label keeps its current text.
		Log.d("CityListViewActivity",perms.get(0));

	}

	@Override
	public void onSuccess() {
		// Relies on the helper having saved USERADDRESS before calling back; the suffix 市 is
		// stripped as in getBranchId.
		position_city.setText(AbSharedUtil.getString(this,"USERADDRESS").replace("市",""));
	}

	/**
	 * A failure leaves the label unchanged.
	 */
	@Override
	public void onFailue(String msg) {

	}
}
