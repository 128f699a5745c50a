/*
 * Launch screen that goes full screen, records the Umeng channel from the manifest metadata,
 * blanks several cached preference keys and then plays a fade animation while asking for storage,
 * phone-state and location permissions. Each permission's work runs either at once, when the
 * permission is already held, or later from onPermissionsGranted. When ISFRIST is not "1", the end
 * of the animation opens UmengAdActivity directly. When it is "1", a user-info request runs
 * alongside the animation, and the flags userInfoDone and animationEnded make getUser_2 run after
 * whichever of the two finishes last. getUser_2 copies the user's work status and company into
 * shared preferences before moving on.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.finalteam.galleryfinal.permission.AfterPermissionGranted;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.bm.recruit.R;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.ShareRule;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.GetShareRuleTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.applib.model.DemoHXSDKHelper;
import com.bm.recruit.util.permission.EasyPermissions;
import com.litesuits.orm.LiteOrm;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
	private static int TIME = 300;
	private Context context;//上下文
	private View view;//启动页上的美图
	/**
	 * Declared here, so it hides any liteOrm inherited from BaseActivity; the assignments in
	 * cameraTask and onPermissionsGranted set this field.
	 */
	private LiteOrm liteOrm;//orm数据库
	private Animation animation;
	private UserInfo mUser;
	/**
	 * Set when the user-info request reports any result; read in onAnimationEnd.
	 */
	private boolean userInfoDone;
	/**
	 * Set only on the ISFRIST = "1" path, when the fade ends; read by the user-info callback.
	 */
	private boolean animationEnded;
	private String[] neededPermission;
	private static final int DIVICEID_PERM = 123;
	private static final int RC_LOCATION_CONTACTS_PERM = 124;
	private static final int PHONE_STOREAGE_PREM = 125;

	private String isFrist;//是否是首次登录
	private TextView btn_start;//启动页面大按钮

	private AlertDialog builder;
	private boolean isFrists;
	private boolean isSingle;
	private String visionCode = "";
    private LocationClient mLocationClient;
    private LocationMyaddress mLocationMyAddress;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onResume(this);//统计时长
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//定义全屏参数
		int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		//获得当前窗体对象
		Window window=SplashActivity.this.getWindow();
		//设置当前窗体为全屏显示
		window.setFlags(flag, flag);
		//获取友盟的渠道标识
		try {
			ApplicationInfo appInfo = this.getPackageManager()
					.getApplicationInfo(getPackageName(),
							PackageManager.GET_META_DATA);
			String channel = appInfo.metaData.getString("UMENG_CHANNEL");
			// An empty or missing channel is passed as "", the same value used when the package
			// lookup fails.
			if (!TextUtils.isEmpty(channel)) {
				AppUtils.isFromQD(channel);
			} else {
				AppUtils.isFromQD("");
			}
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			AppUtils.isFromQD("");
		}
		//获取上下文对象
		context = SplashActivity.this;
		//初始化布局文件
		view = View.inflate(context, R.layout.activity_splash, null);
		setContentView(view);
		btn_start = (TextView) findViewById(R.id.btn_start);
		mLocationClient = ((MyApplication) getApplication()).mLocationClient;
		getPhoneLoaction("android.permission.ACCESS_COARSE_LOCATION");
		// These keys are reset to empty on every launch, before any later screen reads them.
		AbSharedUtil.putString(context,"SEQUENCE","");
		AbSharedUtil.putString(context,"city_no","");
		AbSharedUtil.putString(context,"district_no","");
		AbSharedUtil.putString(context,"nature","");
		AbSharedUtil.putString(context,"server","");
		visionCode = APPConfig.getVersionCode(this);
		//是否是第一次登录
		isFrist = AbSharedUtil.getString(SplashActivity.this, "ISFRIST");
		// An absent value becomes "22222" so that isFrist.equals in onAnimationEnd never sees
		// null; any value other than "1" skips the user-info step.
		if(TextUtils.isEmpty(isFrist)){
			isFrist = "22222";
			
		}else {
			if (isFrist.equals("1")) {
				// Runs asynchronously, racing the fade animation. If it has not finished by
				// onAnimationEnd, getUser_2 is called once it completes.
				getuserInfo();
			}
			
		}

		into();
		cameraTask("android.permission.WRITE_EXTERNAL_STORAGE");
		getDivecIDpermission("android.permission.READ_PHONE_STATE");
		getPhoneLoaction("android.permission.ACCESS_COARSE_LOCATION");
	}

	private void getShareRule() {
		TaskHelper<ShareRule, String> helper = new TaskHelper<>();
		helper.setTask(new GetShareRuleTask(this));
		helper.setCallback(new com.bm.recruit.mvp.task.Callback<ShareRule, String>() {

			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int percent, long current, long count, Object tag) {
			}

			@Override
			public void onPostExecute(Code code, Exception e, ShareRule result, String tag) {
				switch (code) {
					case SUCESS:

						ACache mAC = MyApplication.getInstance().getAcache();
						if (result != null) {
							if (mAC != null) {
								mAC.put("shareRule", result);
							}

						}
						break;
					default:
						break;
				}
			}
		});
		helper.execute();
	}


	private void initLocation(){
        if (null == mLocationMyAddress){
            mLocationMyAddress = new LocationMyaddress();
        }
        mLocationMyAddress.initLocation();

    }


	@AfterPermissionGranted(DIVICEID_PERM)
	public void getDivecIDpermission(String perm) {
		// When the permission is held, the device id is stored at once; an exception from
		// getDeviceId is swallowed and DIVICEID keeps its previous value.
		if (EasyPermissions.hasPermissions(this, perm)) {
			try{
				AbSharedUtil.putString(this,"DIVICEID",UserUtils.getDeviceId(this));
			}catch (Exception e){
			}
		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.phone_state), DIVICEID_PERM, perm);
		}
	}

	private void into() {
		animation = AnimationUtils.loadAnimation(this, R.anim.alpha);
		view.clearAnimation();
		view.startAnimation(animation);
		animation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				//如果是第一次登录并且在登陆成功的状态下
				if (isFrist.equals("1")) {
					animationEnded = true;
					if (userInfoDone) {
						getUser_2();
					}
				}else {
					Intent jump_intent = new Intent(SplashActivity.this, UmengAdActivity.class);
					startActivity(jump_intent);
					finish();
				}
				
			}
		});
	}

	/**获取用户的相关信息
	 */
	private void getUser_2() {
		// True only when both mUser and mUser.entity are non-null; a failed or empty result takes
		// the else branch.
		if (mUser !=null&&(mUser==null || mUser.entity!=null)) {
			// With no working life, USERWPRKSTATUS is blanked and the company keys are left as
			// they were.
			if(mUser.entity.getWorkingLife() == null){
				AbSharedUtil.putString(SplashActivity.this, "USERWPRKSTATUS", "");
				Intent jump_intent = new Intent(SplashActivity.this, UmengAdActivity.class);
				if(!DemoHXSDKHelper.getInstance().isLogined()){

					AbSharedUtil.putString(SplashActivity.this, "HN", "HX");
				}
				AbSharedUtil.putString(SplashActivity.this, "GETSIHN", "GTR");
				startActivity(jump_intent);
				finish();
			}else{
				// The status is written only when it is non-empty; otherwise the previously stored
				// status remains.
				if (mUser.entity.getWorkingLife() != null && !TextUtils.isEmpty(mUser.entity.getWorkingLife().getWorkingStatus())) {
					AbSharedUtil.putString(this, "USERWPRKSTATUS", mUser.entity.getWorkingLife().getWorkingStatus());
				}
				Intent jump_intent = new Intent(SplashActivity.this, UmengAdActivity.class);
				if(!DemoHXSDKHelper.getInstance().isLogined()){
					AbSharedUtil.putString(SplashActivity.this, "HN", "HX");
				}
				AbSharedUtil.putString(SplashActivity.this, "GETSIHN", "GTR");
				AbSharedUtil.putString(context, "USERJOINCOMPANYNAME", mUser.entity.getWorkingLife().getEnterpriseName());
				AbSharedUtil.putString(context, "USERJOINCOMPANYID", mUser.entity.getWorkingLife().getEnterpriseId());
				startActivity(jump_intent);
				finish();
			}


		}
		else {
			// Unlike the branches above, this one does not finish, so the splash screen stays
			// beneath the next screen and the company keys are blanked.
			Intent jump_intent = new Intent(SplashActivity.this, UmengAdActivity.class);
			startActivityForResult(jump_intent, 100);
			AbSharedUtil.putString(context, "USERJOINCOMPANYNAME", "");
			AbSharedUtil.putString(context, "USERJOINCOMPANYID", "");
		}


	}

	@AfterPermissionGranted(PHONE_STOREAGE_PREM)
	public void cameraTask(String perm) {
		if (EasyPermissions.hasPermissions(this, perm)) {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// The same storage choice is repeated in onPermissionsGranted for
				// PHONE_STOREAGE_PREM, so a change to the database location must be made in both
				// places.
				liteOrm = LiteOrm.newSingleInstance(context, "/sdcard/youlanw/orm/" + "daile.db");
			} else {
				File cacheDir = context.getCacheDir();
				liteOrm = LiteOrm.newSingleInstance(context, cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
			}

		} else {
			EasyPermissions.requestPermissions(this, getString(R.string.phone_data), PHONE_STOREAGE_PREM, perm);
		}
	}

	@Override
	@AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
	public void getPhoneLoaction(String perm) {
		// On grant, initLocation creates LocationMyaddress only once and re-runs its initLocation
		// on every call.
		if (EasyPermissions.hasPermissions(this, perm)) {
			initLocation();
			Log.d("userlocation", "hahahahhaha");
		}
		else{
			EasyPermissions.requestPermissions(this, getString(R.string.phone_location), RC_LOCATION_CONTACTS_PERM, perm);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		//友盟统计应用启动数据
		MobclickAgent.onPageStart("applaunch");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		//友盟统计应用启动数据
		MobclickAgent.onPageEnd("applaunch");
		MobclickAgent.onPause(this);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Log.d("SplashActivity", "haahahahahahah");
		// Passes the result to EasyPermissions, which calls back onPermissionsGranted or
		// onPermissionsDenied with the same request code.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		switch (requestCode) {
			case DIVICEID_PERM:
				try{
					AbSharedUtil.putString(this,"DIVICEID",UserUtils.getDeviceId(this));
				}catch (Exception e){
				}
				break;
			case RC_LOCATION_CONTACTS_PERM:

				initLocation();
				break;
			case  PHONE_STOREAGE_PREM:

				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					liteOrm = LiteOrm.newSingleInstance(context, "/sdcard/youlanw/orm/" + "daile.db");
				} else {
					File cacheDir = context.getCacheDir();
					liteOrm = LiteOrm.newSingleInstance(context, cacheDir.getAbsolutePath() + "/youlanw/orm/daile.db");
				}
				break;

		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		switch (requestCode) {
			case DIVICEID_PERM:
				// A denial is not asked for again, so a user who refuses is not prompted
				// repeatedly; DIVICEID stays as it was.
				break;
			// A denied location or storage permission is not asked for again.
		}
		// Logs only the first permission in the denied list.
		Log.d("SplashActivity1111111", perms.get(0));
	}

	/**
	 * 获取请登录的用的个人信息
	 */
	public void getuserInfo() {
		TaskHelper<UserInfo, String> helper = new TaskHelper<>();
		helper.setTask(new GetUserInfoTask(this, "getUserInfo", AbSharedUtil.getString(this, "uid")));
		helper.setCallback(new com.bm.recruit.mvp.task.Callback<UserInfo, String>() {

			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int percent, long current, long count, Object tag) {
			}

			@Override
			public void onPostExecute(Code code, Exception e, UserInfo result, String tag) {
				switch (code) {
					case SUCESS:
						mUser=result;
						break;
					case FAIL:
						// On FAIL this opens UmengAdActivity only if the animation has already
						// ended; otherwise the animation end opens it.
						if (animationEnded) {
							Intent jump_intent = new Intent(SplashActivity.this, UmengAdActivity.class);
							startActivityForResult(jump_intent, 100);
						}
						break;
					default:
						break;

				}
				// Set for every outcome, so that a later onAnimationEnd still calls getUser_2;
				// after a failure, mUser is still null and getUser_2 takes its else branch.
				userInfoDone = true;
				if (animationEnded && code != Code.FAIL) {
					getUser_2();
				}
			}
		});
		helper.execute();
	}
    private String tempcoor = "gcj02";
    private LocationMode tempMode = LocationMode.Hight_Accuracy;

    private void InitLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);

        option.setCoorType(tempcoor);

        option.setScanSpan(3600);

        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);
    }

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getuserInfo();
		}
	};

	private final String[] MULTI_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

}
