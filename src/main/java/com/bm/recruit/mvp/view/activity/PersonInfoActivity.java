/*
 * Shows and edits the signed-in user's profile: nickname, gender, home region, company, avatar,
 * and the phone, QQ and WeChat accounts linked to it. onCreate fills the form from a passed or
 * saved UserInfo, then refreshes it from the server and, in a separate request, checks whether a
 * phone is bound. The toolbar's save button posts the edited fields and closes the screen on
 * success. An avatar change runs from the picker result to the handler, then an upload thread,
 * then the handler again, and ends in an avatar-update request. QQ and WeChat binding chain SDK
 * callbacks and EventBus events into server bind requests, and the is_qq_bind / is_wx_bind
 * preferences written here decide whether a later bind attempt is blocked.
 */
package com.bm.recruit.mvp.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.volley.Request;
import com.avast.android.dialogs.fragment.SimpleDialogFragment;
import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleTypeAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.WxLoginType;
import com.bm.recruit.mvp.model.enties.AccessTokenOfWx;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.InnerUserSecurity;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.UserInfoOfWx;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.PicPostFtpThread;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getAccessTokenTask;
import com.bm.recruit.mvp.model.task.getUserInfoOfWxTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.rxmvp.util.PhotoGalleryUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.PictureUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener, PicPostFtpThread.uploadSucess, ISimpleDialogListener {


	/**
	 * Created in initData, which onCreate calls before any click can arrive; the QQ click and
	 * bindWithQQ use it without a null check.
	 */
	private Tencent mTencent; //mTencent是连接QQ的关键
	private String scope;
	/**
	 * bindListener receives the QQ login result and userListener the QQ profile fetched after it;
	 * both are built in initData.
	 */
	private IUiListener bindListener;
	private IUiListener userListener;
	private static final String USERINFO="USERINFO";
	public static final int REQUEST_CODE=1;
	/**
	 * Request code for the bind-phone screen, and also the value a RefreshUrl event must carry for
	 * reFreshData to show the newly bound number.
	 */
	public static int mToBindPhone=90865557;//跳转到绑定手机号码页
	/**
	 * Request code for the login screen opened when the phone row is tapped without a stored
	 * token.
	 */
	public static int mToLogin=4310101;
	public static int mToQQLogin=1012124;
	public static int mRefreshDataQQ=1112121;
	public static int mRefreshDatalogin=10103331;
	private static final String tag = "basicePersonInfoActivity";
	private Toolbar toolbar;
	private RelativeLayout rl_more_detail;
	private ImageView img_circl_avatar;
	private RelativeLayout re_select_img;
	private final int REQUEST_CODE_GALLERY = 1001;

	public static int mToWeiChat=42650;//绑定微信
	public static int mRefreshDataWeiChat=5121812;

	private TextView img_user_gender;
	private RelativeLayout rl_user_gender;
	private RelativeLayout re_user_home;
	private RelativeLayout rl_company;
	private RelativeLayout rl_user_mobile;
	private RelativeLayout rlUserQQ;
	private RelativeLayout rlUserTopic;
	private RelativeLayout rlUserWeChat;
	private EditText edt_input_circle_name;
	private AlertDialog dialog;
	private TextView tv_user_home;
	private TextView tv_company;
	private TextView mTvUserPhone;
	private TextView mTvUserQQ;
	private TextView mTvUserWechat;
	private String province;
	private String city;
	/**
	 * img_path is the picked image file. savePath is a temporary path from PictureUtil: the upload
	 * thread receives it, and its file name becomes part of the avatar URL sent by
	 * ModifyCircleAvatar.
	 */
	private String savePath , img_path;
	/**
	 * Profile currently shown. It starts from saved state or the intent extra, is replaced by the
	 * server copy in getUserInfoCallback, and is written back in onSaveInstanceState.
	 */
	private UserInfo userInfoS;
	/**
	 * Shared by the save request and the avatar request; both report to
	 * basicRequestResultStringCallback.
	 */
	private TaskHelper<BasicRequestResult,String> baseHelper;
	/**
	 * Set only by ModifyUserInfo. The shared callback finishes the screen on success only when
	 * this is true, so an avatar update on its own leaves the screen open.
	 */
	private boolean isFinish;
	/**
	 * Set from hasVailMobile's response and from a bind-phone RefreshUrl event; while true,
	 * tapping the phone row only shows a toast.
	 */
	private boolean isValidMobile;
	private Uri imgUri;
	private List<String> photoPaths;
	private IWXAPI api;
	private static final int SELECT_PIC_BY_PICK_PHOTO = 101;

	private CompanyData mCompanyData;

	/**
	 * WeChat open id from the token exchange; the same value is stored as the wx_openid
	 * preference, which bindWithWX reads.
	 */
	private String mOpenId;
	/**
	 * Display string sent as the gender parameter; setUserInfo defaults it to the male label and
	 * the gender dialog overwrites it.
	 */
	private String gender;

	private List<PhotoInfo> mPhotoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initToolbar must run before anything reaches ModifyUserInfo or the request callbacks,
		// because they use rl_more_detail, which it looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		initToolbar();
		mPhotoList=new ArrayList<>();
		// Saved state wins over the intent extra, so a recreated screen shows the profile as it
		// was when saved rather than the one it was opened with.
		if(savedInstanceState!=null){
			userInfoS=(UserInfo)savedInstanceState.getSerializable(USERINFO);
		}else{
			userInfoS=(UserInfo)getIntent().getSerializableExtra(USERINFO);
		}
		//创建微信api
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// The api must exist before the WeChat row can be clicked, since that click calls
		// isWXAppInstalled on it.
		api.registerApp("YOUR_WX_APP_ID");//将该app注册到微信
		baseHelper=new TaskHelper<>();
		photoPaths=new ArrayList<>();
		initview();
		// Runs alongside the getAllUserInfo request started in initview; both write the phone
		// label, so it shows whichever answer arrives last.
		hasVailMobile();
		// Creates the QQ client the QQ row depends on. EventBus registration follows, so company,
		// phone-bind and WeChat authorization events reach this screen until onDestroy unregisters
		// it.
		initData();
		//注册eventBus
		EventBus.getDefault().register(this);

	}

	/**
	 * Binds the rows, makes this activity their click handler, renders whatever profile is already
	 * known, and then requests a fresh one.
	 */
	private void initview() {
		img_circl_avatar = (ImageView)findViewById(R.id.img_circl_avatar);
		img_user_gender=(TextView)findViewById(R.id.img_user_gender);
		rl_user_mobile=(RelativeLayout)findViewById(R.id.rl_user_phone);
		rlUserWeChat=(RelativeLayout)findViewById(R.id.rl_user_wx);
		rlUserQQ=(RelativeLayout)findViewById(R.id.rl_user_qq);
		rlUserTopic=(RelativeLayout)findViewById(R.id.rl_user_topic);
		mTvUserPhone=(TextView)findViewById(R.id.tv_user_phone);
		mTvUserQQ=(TextView)findViewById(R.id.tv_user_qq);
		mTvUserWechat=(TextView)findViewById(R.id.tv_user_wx);

		re_select_img=(RelativeLayout)findViewById(R.id.re_select_img);
		rl_user_gender=(RelativeLayout)findViewById(R.id.rl_user_gender);
		re_user_home=(RelativeLayout)findViewById(R.id.re_user_home);
		rl_company=(RelativeLayout)findViewById(R.id.rl_company);
		edt_input_circle_name=(EditText)findViewById(R.id.edt_input_circle_name);
		tv_user_home=(TextView)findViewById(R.id.tv_user_home);
		tv_company=(TextView)findViewById(R.id.tv_company);

		//限制用户编辑长度
		edt_input_circle_name.addTextChangedListener(new MaxLengthWatcher(12, edt_input_circle_name,null));

		// The 12-character limit on the nickname field matches the truncation setUserInfo applies
		// when it fills the field.
		re_user_home.setOnClickListener(this);
		rl_user_mobile.setOnClickListener(this);
		re_select_img.setOnClickListener(this);
		rl_user_gender.setOnClickListener(this);
		rlUserQQ.setOnClickListener(this);
		rlUserTopic.setOnClickListener(this);
		rlUserWeChat.setOnClickListener(this);
		rl_company.setOnClickListener(this);

		setUserInfo(userInfoS);
		getAllUserInfo();


	}

	/**
	 * Renders a UserInfo into the form; null leaves the form untouched. The avatar comes from the
	 * USERIMGPATH preference, not from userInfo, and falls back to the default icon if loading
	 * fails.
	 */
	private void setUserInfo(UserInfo userInfo) {
		if(userInfo==null){
			return;
		}
		Glide.with(this).load(AbSharedUtil.getString(this, "USERIMGPATH")).error(R.mipmap.icon_default_avatar).centerCrop().into(img_circl_avatar);

		//手机号码
		if(userInfo.entity !=null && userInfo.entity.userSecurity!=null && userInfo.entity.userSecurity.getSecurityMobile()!=null){
			mTvUserPhone.setText(userInfo.entity.userSecurity.getSecurityMobile());
		}else{
			mTvUserPhone.setTextColor(Res.getColor(R.color.theme_color));
			mTvUserPhone.setText(Res.getString(R.string.not_bind));
		}

		if(userInfo.entity!=null){
			//昵称
			String nickName=userInfo.entity.nickName;
			// An empty nickname clears the field instead of keeping an older value.
			if(!TextUtils.isEmpty(nickName)){
				//昵称超过12个字的话就截取前12个
				if(nickName.length()>12){
					// Example: a 15-character nickname keeps its first 12 characters, and the
					// cursor is then placed after the 12th.
					nickName=nickName.substring(0,12);
				}
				edt_input_circle_name.setText(nickName);
				edt_input_circle_name.setSelection(nickName.length());//设置光标
			}else{
				edt_input_circle_name.setText("");
			}

			//性别
			if(!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.gender.contains(Res.getString(R.string.girl1))){
				// Any gender string that contains the female label counts as female; an empty
				// string and every other value fall back to male. The chosen label is also kept in
				// gender for the save request.
				img_user_gender.setText(Res.getString(R.string.girl1));
				gender=Res.getString(R.string.girl1);
			}else{
				img_user_gender.setText(Res.getString(R.string.boy1));
				gender= Res.getString(R.string.boy1);
			}
			
			//工作经历
			if(userInfo.entity.getWorkingLife()!=null && !TextUtils.isEmpty(userInfo.entity.getWorkingLife().getEnterpriseName())){
				tv_company.setText(userInfo.entity.getWorkingLife().getEnterpriseName());
			}

			//地区
			if(userInfo.entity.location!=null && !TextUtils.isEmpty(userInfo.entity.location.provinceId) && !TextUtils.isEmpty(userInfo.entity.location.cityId)){
				// Province ids are used as 1-based positions in UserUtils.getProvince():
				// provinceId "3" selects index 2, and the city name is resolved from cityId. A
				// non-numeric or out-of-range id throws, and the catch then shows the first
				// province with the city looked up for id "0".
				try {
					if(!TextUtils.isEmpty(userInfo.entity.location.provinceId) && !TextUtils.isEmpty(userInfo.entity.location.cityId)){
						tv_user_home.setText(UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId) - 1) + " " + UserUtils.getCity(UserUtils.getProvincea(), userInfo.entity.location.cityId));

					}else if(!TextUtils.isEmpty(userInfo.entity.location.provinceId) && TextUtils.isEmpty(userInfo.entity.location.cityId)){
						tv_user_home.setText(UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId) - 1));

					}

				}catch(Exception e){
					//省市解析异常时显示默认省市
					tv_user_home.setText(UserUtils.getProvince().get(0) + " " + UserUtils.getCity(UserUtils.getProvincea(), "0"));

				}

			}

			//微信
			if(userInfo.entity.userSecurity!=null){
				// An account counts as bound when its open id is non-empty; the label then shows
				// that account's stored nickname.
				if(!TextUtils.isEmpty(userInfo.entity.userSecurity.getSecurityWechatOpenId())){
					mTvUserWechat.setText(userInfo.entity.userSecurity.getSecurityWechatNickName());
				}else{
					mTvUserWechat.setText(Res.getString(R.string.not_bind));
				}
				//qq
				if(!TextUtils.isEmpty(userInfo.entity.userSecurity.getSecurityQqOpenId())){
					mTvUserQQ.setText(userInfo.entity.userSecurity.getSecurityQqNickName());
				}else{
					mTvUserQQ.setText(Res.getString(R.string.not_bind));
				}
			}else{
				// Without a userSecurity block, both accounts are shown as not bound.
				mTvUserWechat.setText(Res.getString(R.string.not_bind));
				mTvUserQQ.setText(Res.getString(R.string.not_bind));
			}
		}


	}

	/**
	 * Sends the edited profile as a POST and, on success, closes the screen through the shared
	 * callback. isFinish is set before validation, so it stays true even when a toast rejects the
	 * name.
	 */
	private void ModifyUserInfo() {
		isFinish=true;
		String nickName = edt_input_circle_name.getText().toString().trim();

		// Nicknames containing either of two reserved resource strings are rejected locally,
		// before any request is built.
		if(nickName.contains(Res.getString(R.string.yl_company))){
			Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.dont_yln), Toast.LENGTH_SHORT).show();
			return;
		}

		if(nickName.contains(Res.getString(R.string.yl_des))){
			Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.dont_yln), Toast.LENGTH_SHORT).show();
			return;
		}

		tv_company.getText().toString();

		final Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/v1/account/updateprofile")
				.buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(PersonInfoActivity.this));


		builder.appendQueryParameter("nickname", nickName);

		builder.appendQueryParameter("gender", gender);

		// A region picked in this session is converted to ids through UserUtils. Otherwise the ids
		// already in userInfoS are sent again, and if neither exists the region parameters are
		// left out.
		if(!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)){
			int provinceId = UserUtils.getProvinceId(province);
			String cityId = UserUtils.getCityId(city,provinceId);
			builder.appendQueryParameter("province_id", provinceId + "");
			builder.appendQueryParameter("city_id", cityId);
		}else{
			if(userInfoS!=null && userInfoS.entity.location!=null && !TextUtils.isEmpty(userInfoS.entity.location.provinceId) && !TextUtils.isEmpty(userInfoS.entity.location.cityId)){
				builder.appendQueryParameter("province_id", userInfoS.entity.location.provinceId);
				builder.appendQueryParameter("city_id", userInfoS.entity.location.cityId);
			}
		}

		// address is sent only when a cached address exists.
		if(!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))){
			builder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
		}

		builder.appendQueryParameter("area_id", "");
		baseHelper.setTask(new RequestBasicTask(PersonInfoActivity.this, tag,builder,Request.Method.POST));
		baseHelper.setCallback(basicRequestResultStringCallback);
		baseHelper.execute();

		// Removing the save button's listener blocks repeat submissions while this request is
		// pending; the callback puts it back on refusal or failure.
		rl_more_detail.setOnClickListener(null);
	}

    /**
     * 修改用户头像
     */
	private void ModifyCircleAvatar(){
		// Runs after the upload thread reports success. It sends the server the avatar URL, built
		// from the current date string plus the file name of savePath with a .jpg suffix; when
		// img_path is empty, the avatar parameter is omitted.
		final Uri.Builder builder = Uri.parse(
				"https://api.jobsite.example/api/v1/account/updateavatar").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("token",
				AbSharedUtil.getString(PersonInfoActivity.this, "token"));
		builder.appendQueryParameter("client_id",
				UserUtils.getDeviceIds(PersonInfoActivity.this));
		if(!TextUtils.isEmpty(img_path)){
			builder.appendQueryParameter("avatar","https://img.jobsite.example/o/img/head/yyyymm/" +
					DateUtils.getDateString() + FileUtils.getFileName(savePath) + ".jpg");
		}

		// Uses the shared helper and callback, so success closes the screen only if a save has
		// already set isFinish.
		baseHelper.setTask(new BasicRequestTask(builder,Request.Method.POST));
		baseHelper.setCallback(basicRequestResultStringCallback);
		baseHelper.execute();
	}

	/**
	 * Created on the main thread in the field initializer, so its messages run there; it sequences
	 * the avatar flow. Message 2 starts the upload, 1 follows a successful upload with the server
	 * update, and 10012 reports a failed upload.
	 */
	@SuppressLint("HandlerLeak") private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2: {
				// The upload thread receives a remote folder built from the current date string,
				// plus the local source and temp paths. It calls back into uploadSucess or
				// upLoadFailued on this activity.
				PicPostFtpThread ftpThread = new PicPostFtpThread(PersonInfoActivity.this, "o/img/head/yyyymm/" + DateUtils.getDateString(),
						img_path, savePath);
				ftpThread.setUploadSucess(PersonInfoActivity.this);
				ftpThread.start();
			}
				break;
			case 1: {
				ModifyCircleAvatar();
			}
				break;

			case 10012: {
				Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.choosephoto), Toast.LENGTH_SHORT).show();
			}

			default:
				break;
			}
		}
	};

	/**
	 * The toolbar's back icon returns RESULT_OK even without saving. The toolbar's rl_more_detail
	 * is the save button and starts out wired to this activity's onClick.
	 */
	private void initToolbar() {
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		rl_more_detail=(RelativeLayout)toolbar.findViewById(R.id.rl_more_detail);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.menu_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		rl_more_detail.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_select_img:
			if(!CommonUtils.isFastDoubleClick()){
				// Without the camera permission the tap only requests it, so the gallery opens on
				// a later tap once the permission is granted.
				if (PermissionsUtil.lacksPermission(PersonInfoActivity.this, Manifest.permission.CAMERA)) {
					PermissionsUtil.checkPermissions(PersonInfoActivity.this, Manifest.permission.CAMERA);
				}else{
					// Single-pick gallery; onActivityResult handles a RESULT_OK pick under request
					// code 10607.
					PhotoGalleryUtil.openPhotoGallery(PersonInfoActivity.this, true, true, true, 4, PickConfig.MODE_SINGLE_PICK, 1);
				}
			}
			break;
		case R.id.re_user_home:
			if(!CommonUtils.isFastDoubleClick()){
				List<String> provice=UserUtils.getProvince();
				Intent it = new Intent(PersonInfoActivity.this, Province_ListView.class);
				// The province list is passed to the picker, and its answer is handled in
				// onActivityResult under request code 88.
				it.putExtra("provice", (Serializable) provice);
				// 88：请求回传标识
				startActivityForResult(it, 88);
			}
			break;
		case R.id.rl_more_detail:
			// Saving needs a non-empty trimmed nickname.
			if (!TextUtils.isEmpty(edt_input_circle_name.getText().toString().trim())) {
				ModifyUserInfo();
			}else{
				Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.inpt_user_name), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.rl_company:
			if(!CommonUtils.isFastDoubleClick()){
				// If no company has been set yet, the search screen opens directly. Otherwise a
				// confirmation dialog with request code 11111 comes first, and
				// onPositiveButtonClicked opens the same screen.
				if(tv_company.getText().toString().equals(Res.getString(R.string.not_setting))){
					MobclickAgent.onEvent(this, "ucenter_infosetting_xiugaiqiye");
					SearcCompanyActivity.newIntance(this, "120");
				}else{
					SimpleDialogFragment.createBuilder(this, getSupportFragmentManager()).setTitle(Res.getString(R.string.tips)).setMessage(Res.getString(R.string.are_you_sure_change))
							.setPositiveButtonText(Res.getString(R.string.ok)).setNegativeButtonText(Res.getString(R.string.cancel)).setRequestCode(11111).show();
				}
			}

			break;
		case R.id.rl_user_gender:
			// Builds a two-item list, male at position 0 and female at 1. A choice updates both
			// the label and the gender field, then dismisses the dialog.
			AlertDialog.Builder builder= new AlertDialog.Builder(PersonInfoActivity.this);
			View view=LayoutInflater.from(this).inflate(R.layout.circle_tyoe_listview, null);
			ListView list_circle_type=(ListView)view.findViewById(R.id.list_circle_type);
			List<SearchClassification> classifications=new ArrayList<SearchClassification>();
			SearchClassification classification=new SearchClassification();
			classification.setName(Res.getString(R.string.boy1));
			SearchClassification classification2=new SearchClassification();
			classification2.setName(Res.getString(R.string.girl1));
			classifications.add(classification);
			classifications.add(classification2);

			CircleTypeAdapter adapter=new CircleTypeAdapter(PersonInfoActivity.this, classifications);
			list_circle_type.setAdapter(adapter);
			list_circle_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
					switch (position) {
					case 0:
						img_user_gender.setText(Res.getString(R.string.boy1));
						gender= Res.getString(R.string.boy1);
						break;
					case 1:
						img_user_gender.setText(Res.getString(R.string.girl1));
						gender= Res.getString(R.string.girl1);
						break;
					default:
						break;
					}
					// dialog is assigned by builder.show() before any item can be tapped, so it is
					// set by the time this runs.
					dialog.dismiss();

				}
			});
			builder.setView(view);
			builder.create();
			dialog = builder.show();
			dialog.show();
			break;
		case R.id.rl_user_phone:
			if(!CommonUtil.isFastDoubleClick()){
				// If the phone is known to be bound, the tap only shows a toast. Otherwise, with
				// no stored token the user is sent to log in first; with a token they go to the
				// bind-phone screen, whose RefreshUrl event updates this row.
				if(isValidMobile && true){
					Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.has_valid_moblie), Toast.LENGTH_SHORT).show();
				}else{
					if(TextUtils.isEmpty(AbSharedUtil.getString(this, "token"))){
						LoginWithThirdActivity.newIntent(PersonInfoActivity.this, mToLogin);
					}else{
						BindMobileActivity.newInstance(this, mToBindPhone);
					}

				}


			}

			break;
		case R.id.rl_user_qq://点击qq账户
			// Either preference flag blocks a new QQ bind; getAllUserInfo and bindWithQQ keep
			// is_qq_bind current.
			if (AbSharedUtil.getBoolean(this, "is_qq_logined", false) || AbSharedUtil.getBoolean(this, "is_qq_bind", false)) {
				Toast.makeText(PersonInfoActivity.this, "已绑定QQ了", Toast.LENGTH_SHORT).show();
				return;
			}

			// The result arrives in bindListener, which continues to initOpenidAndToken and then
			// updateUserinfo.
			mTencent.login(PersonInfoActivity.this, scope, bindListener);//登陆QQ
			break;

		case R.id.rl_user_resume:
			if(!CommonUtils.isFastDoubleClick()){
				// The user's token and device id travel in the query of the web page URL that is
				// opened.
				String url = "https://m.jobsite.example/app//resumeDetail?&token=" + AbSharedUtil.getString(this, "token") + "&client_id=" + UserUtils.getDeviceIds(this);
				WebViewWithTitleActivity.newIntance(this, url, Res.getString(R.string.tv_me_topic),"ucenter_index_wodejianli");
			}
			break;

		case R.id.rl_user_topic:
			// Opens the user's own home page; nothing happens until a profile is known.
			if (userInfoS != null) {
				UserHomeActivity.newIntance(this, userInfoS, userInfoS.entity.id);
			}

			break;

		case R.id.rl_user_wx://点击微信账户
			if(!CommonUtil.isFastDoubleClick()){
				//先判断这台设备是否安装微信
				if (!api.isWXAppInstalled()) {
					Toast.makeText(PersonInfoActivity.this, "请安装微信后再试", Toast.LENGTH_SHORT).show();
					return;
				}
				if (AbSharedUtil.getBoolean(this, "is_wx_logined", false) || AbSharedUtil.getBoolean(this, "is_wx_bind", false)) {
					Toast.makeText(PersonInfoActivity.this, "已绑定微信了", Toast.LENGTH_SHORT).show();
					return;
				}

				final SendAuth.Req req = new SendAuth.Req();
				//请求获取用户信息的授权
				req.scope = "snsapi_userinfo";
				req.state = "wechat_youlan_login";
				// onBindWxResult receives the WxLoginType events that carry the resulting
				// authorization code.
				api.sendReq(req);
				// Marks this authorization as a bind; getUserInfoOfWx calls bindWithWX only when
				// this stored value is "bind".
				AbSharedUtil.putString(this, "open_wx_type", "bind");
			}
			break;
		

		default:
			break;
		}
	}

	/**
	 * Receives the company picked on the search screen through EventBus; null events are ignored.
	 */
	@Subscribe
    public void setCompanyName(CompanyData mCompanyData){
        if(mCompanyData!=null){
            tv_company.setText(mCompanyData.getCompanyName());
            this.mCompanyData=mCompanyData;
        }
    }







	/**
	 * Handles the region picker (request 88, which signals success with result code 50) and the
	 * photo picker (request 10607 with RESULT_OK).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 88) {
			if (resultCode == 50) {
				province=data.getStringExtra("province");
				city=data.getStringExtra("city");
				tv_user_home.setText(province+" "+city);
			}

		}else if(resultCode == RESULT_OK && requestCode == 10607){
            // Only the first selected path is used, matching the single-pick mode the gallery was
            // opened with.
            List<String> selectedPhotos=data.getStringArrayListExtra("data");
			File file = new File("" + selectedPhotos.get(0).toString());
			Uri uri = Uri.fromFile(file);
			// A fresh temp path is taken for each pick. Both paths must be set before message 2
			// makes the handler start the upload.
			savePath = PictureUtil.getTempUri().getPath();
			img_path=file.getPath();
			handler.sendEmptyMessage(2);
			// The local file is shown at once, before the upload finishes.
			Glide.with(PersonInfoActivity.this).load("file://" + img_path).error(R.mipmap.icon_default_avatar).centerCrop().into(img_circl_avatar);
		}
	}


	@Override
	public void uploadSucess() {
		handler.sendEmptyMessage(1);
		MobclickAgent.onEvent(this, "ucenter_addavatar");
	}

	@Override
	public void upLoadFailued() {
		// A failed upload only shows a toast; the local preview set in onActivityResult stays.
		handler.sendEmptyMessage(10012);
	}

	/**
	 * The context must be an Activity, because it is cast to start this screen for a result with
	 * request code 1000. The screen returns RESULT_OK from the toolbar's back icon and after a
	 * successful save.
	 */
	public static void newIntance(Context activity, UserInfo userInfoS) {
		Intent intent=new Intent(activity, PersonInfoActivity.class);
		intent.putExtra(USERINFO, userInfoS);
		((Activity) activity).startActivityForResult(intent, 1000);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the latest profile, including one refreshed from the server, for onCreate to
		// restore.
		outState.putSerializable(USERINFO, userInfoS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		 // Analytics page tracking begins here and is closed by the matching calls in onPause.
		 MobclickAgent.onPageStart("ucenter_infosetting");
         MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ucenter_infosetting");
        MobclickAgent.onPause(this);
		
	}

	/**
	 * Shared result handler for the save and avatar requests. A status equal to the forbidden
	 * string means the nickname was refused: the save button is re-enabled and the screen stays
	 * open. Any other success finishes with RESULT_OK only when isFinish is set; a failure or
	 * exception re-enables the save button.
	 */
	private Callback<BasicRequestResult, String> basicRequestResultStringCallback=new Callback<BasicRequestResult, String>() {

		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extro) {
			switch (code) {
			case SUCESS:


					if(result.status.equals(Res.getString(R.string.forbidde))){
						Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.illegal_nick), Toast.LENGTH_SHORT).show();
						//恢复保存按钮的点击事件
						rl_more_detail.setOnClickListener(PersonInfoActivity.this);
						return;

					}


				Log.d("userImage==",result.getUrl());
				if(isFinish){
					setResult(RESULT_OK);
					finish();
				}

				break;
			case EXCEPTION:
			case FAIL:
				Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
				rl_more_detail.setOnClickListener(PersonInfoActivity.this);
				break;

			default:
				break;
			}

		}

		@Override
		public void onProgressUpdate(int percent, long cur, long max, Object extro) {

		}

	};

	@Override
	public void onPositiveButtonClicked(int requestCode) {
		MobclickAgent.onEvent(this, "ucenter_infosetting_xiugaiqiye");
		SearcCompanyActivity.newIntance(this, "120");
	}

	@Override
	public void onNegativeButtonClicked(int requestCode) {

	}

	@Override
	public void onNeutralButtonClicked(int requestCode) {

	}

	/**
	 * 检验该用户是否有绑定手机
	 */
	private void hasVailMobile(){
		// Checks the phone binding with a GET. A "success" status with isValid true sets
		// isValidMobile and shows the cached securityMobile preference; any other answer marks the
		// phone as not bound. A network error only shows a toast and leaves isValidMobile
		// unchanged.
		TaskHelper<BasicRequestResult,String> task=new TaskHelper<>();
		Uri.Builder builder = Uri.parse("https://api.jobsite.example/api/v5/account/hasValiMobile").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(PersonInfoActivity.this));
		builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
		task.setTask(new RequestBasicTask(PersonInfoActivity.this, "getVailMobile",builder,Request.Method.GET));
		task.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extro) {
				switch (code) {
					case SUCESS:
						Log.d("hasvaliue===",""+result.isValid());

						if(result.status.equals("success") && result.isValid()){
							isValidMobile=true;
							Log.d("tag", "编辑用户资料<获取的缓存手机号>" + AbSharedUtil.getString(PersonInfoActivity.this, "securityMobile"));
							mTvUserPhone.setText(AbSharedUtil.getString(PersonInfoActivity.this, "securityMobile"));
						}else{
							isValidMobile=false;
							//没有绑定手机
							mTvUserPhone.setTextColor(Res.getColor(R.color.theme_color));
							mTvUserPhone.setText(Res.getString(R.string.not_bind));
						}

						break;
					case EXCEPTION:
					case FAIL:
						Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
						break;

					default:
						break;

				}
			}

			@Override
			public void onProgressUpdate(int percent, long cur, long max, Object extro) {

			}
		});
		task.execute();
	}

	/**
	 * Sets up the QQ client and two listeners; the login listener chains into the profile
	 * listener, which ends in bindWithQQ.
	 */
	private void initData() {

		//获取到Tencent对象。这个对象是连接QQ的基础类
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());//两个参数，QQAPPID和上下文
		scope = "all";

		bindListener = new IUiListener() {//QQ登录回调
			@Override
			public void onComplete(Object o) {
				Toast.makeText(PersonInfoActivity.this,"登录成功", Toast.LENGTH_SHORT).show();
				initOpenidAndToken((JSONObject) o);//解析返回结果中的openid、token等信息
				updateUserinfo();//获取QQ用户信息
			}

			@Override
			public void onError(UiError uiError) {
				Toast.makeText(PersonInfoActivity.this,"登录失败", Toast.LENGTH_SHORT).show();
				System.out.println(uiError.toString());
			}

			@Override
			public void onCancel() {
				Toast.makeText(PersonInfoActivity.this,"登录取消", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onWarning(int i) {

			}
		};

		userListener = new IUiListener() {
			@Override
			public void onComplete(Object o) {
				try {
					JSONObject result = new JSONObject(o.toString());


					String nickname = result.optString("nickname");		//昵称
					String gender = result.optString("gender");		//性别 男或者女
					String imgUrl = result.optString("figureurl");	//头像连接

					// An empty QQ nickname is replaced by a fixed default nickname before binding.
					if(TextUtils.isEmpty(nickname)){
						nickname = "热心网友";
					}

					System.out.println(nickname);
					System.out.println(gender);
					System.out.println(imgUrl);

					bindWithQQ(nickname,gender, imgUrl);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(UiError uiError) {

			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onWarning(int i) {

			}
		};

	}

	/**
	 * Stores the QQ token and open id on mTencent only when all three values are non-empty. A
	 * missing key makes getString throw; that is caught and the session stays unset, so
	 * updateUserinfo then does nothing.
	 */
	private void initOpenidAndToken(JSONObject jsonObject)
	{

		if(jsonObject == null)
			return;
		try {

			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");

			System.out.println("expires = " + expires);
			System.out.println("openid = " + openId);

			if(!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)){
				mTencent.setAccessToken(token,expires);
				mTencent.setOpenId(openId);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void updateUserinfo() {
		// Without a valid session from initOpenidAndToken, no profile is fetched and no bind
		// request follows.
		if (mTencent != null && mTencent.isSessionValid()) {
			com.tencent.connect.UserInfo info = new com.tencent.connect.UserInfo(this, mTencent.getQQToken());
			info.getUserInfo(userListener);


		}
	}

	/**
	 * Posts the QQ identity and profile to the server along with the user's token. The open id is
	 * cached as qq_openid before the request, whatever its outcome.
	 */
	private void bindWithQQ(String nickname,String gender,String imgUrl) {

		//发送用户信息到服务端

		System.out.println("发送用户信息到服务端");
		TaskHelper taskHelper = new TaskHelper();
		Uri.Builder builder =Uri.parse("https://api.jobsite.example/api/v5/account/bindWithQq?").buildUpon();
		//已登录用户网络请求需要带上的参数

		builder.appendQueryParameter("appkey","YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(PersonInfoActivity.this));
		System.out.println("CLIENT_ID = " + UserUtils.getDeviceIds(PersonInfoActivity.this));

		builder.appendQueryParameter("client_type","3");	//客户端类型

		builder.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));

		builder.appendQueryParameter("open_id", mTencent.getOpenId());// Qq用户标识
		AbSharedUtil.putString(this,"qq_openid",mTencent.getOpenId());
		System.out.println("mTencent.getOpenId() = " + mTencent.getOpenId());

		builder.appendQueryParameter("nick_name", nickname);//昵称
		System.out.println("NICK_NAME = " + nickname);

		builder.appendQueryParameter("gender", gender);//性别
		System.out.println("GENDER = " + gender);

		builder.appendQueryParameter("avatar", imgUrl);//头像
		System.out.println("AVATAR = " + imgUrl);

		builder.appendQueryParameter("city_code", AbSharedUtil.getString(this, "CITYCODE"));//当前城市区域码
		System.out.println("city_code = " + AbSharedUtil.getString(this, "CITYCODE"));


		// address and latitude are sent only when a cached address exists.
		if(!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))){
			builder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
			builder.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));

			System.out.println("address = " + AbSharedUtil.getString(this, "USERADDRESS"));
			System.out.println("latitude = " + AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("longitude = " + AbSharedUtil.getString(this, "USERLONGITUDE"));

		}

		taskHelper.setTask(new BasicRequestTask(builder,Request.Method.POST));
		taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
				switch (code){
					case SUCESS:
						System.out.println("bindWithQQ");
						System.out.println("status = " + basicRequestResult.status);
						// The failure, duplicate and frozen statuses each only show a toast. Any
						// other status counts as success: it records the nickname and sets
						// is_qq_bind, so later QQ taps are blocked.
						if(basicRequestResult.status.equals("failure")){
							Toast.makeText(PersonInfoActivity.this,basicRequestResult.msg, Toast.LENGTH_SHORT).show();
							return;
						}else if(basicRequestResult.status.equals("duplicate")){
							Toast.makeText(PersonInfoActivity.this,"该账号已绑定其他账号", Toast.LENGTH_SHORT).show();
							return;
						}else if(basicRequestResult.status.equals("frozen")){
							Toast.makeText(PersonInfoActivity.this,Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
							return;
						}
						AbSharedUtil.putString(PersonInfoActivity.this, "qq_nickname", nickname);
						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_qq_bind", true);
						System.out.println("code = " + basicRequestResult.getCode());

						Toast.makeText(PersonInfoActivity.this,"绑定QQ成功", Toast.LENGTH_SHORT).show();
						mTvUserQQ.setText(nickname);


						break;
					case FAIL:
					case EXCEPTION:
						Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
						break;

				}
			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {
			}
		});
		taskHelper.execute();
	}

	@Subscribe
	public void reFreshData(RefreshUrl mRefreshUrl){
		// Only the bind-phone value is acted on; the new number is read from the securityMobile
		// preference.
		if(mRefreshUrl.getmValue()==mToBindPhone){
			mTvUserPhone.setText(AbSharedUtil.getString(this, "securityMobile"));
			isValidMobile=true;
		}
	}

	/**
	 * 接收微信授权结果
	 */
	@Subscribe
	public void onBindWxResult(WxLoginType mWechatType){
		// Events without an authorization code are ignored.
		if(mWechatType.getCode()!=null){
			getAccessTokenWithCode(mWechatType.getCode());
		}

	}

	/**
	 * 获取access_token
	 */
	private void getAccessTokenWithCode(String authCode) {

		// Exchanges the WeChat authorization code for an access token and open id. The open id is
		// kept in mOpenId and in the wx_openid preference before the user profile is fetched.
		TaskHelper taskHelper = new TaskHelper();
		taskHelper.setTask(new getAccessTokenTask(this, authCode));
		taskHelper.setCallback(new Callback<AccessTokenOfWx, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(Code code, Exception e, AccessTokenOfWx accessTokenOfWx, String s) {
				switch (code){

					case SUCESS:
						//获取user的id和token
						String access_token = accessTokenOfWx.getAccess_token();
						String openId = accessTokenOfWx.getOpenid();
						mOpenId=openId;
						AbSharedUtil.putString(PersonInfoActivity.this,"wx_openid",mOpenId);
						Log.e("========","openid= "+openId);
						System.out.println(openId);

						Log.e("===========", "getAccessTokenWithCode: openid = " + openId );
						//获取用户信息
						getUserInfoOfWx(access_token,openId);

						break;
					case EXCEPTION:
					case FAIL:
						Log.e("========", "EXCEPTION,FAIL---getAccessTokenWithCode" );
						Toast.makeText(PersonInfoActivity.this,"获取数据失败！", Toast.LENGTH_SHORT).show();
						break;
				}

			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}
		});
		taskHelper.execute();
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfoOfWx(String access_token, String openid) {

		// If either value is missing the chain stops here, and no bind request is made.
		if(access_token==null || openid==null){
			return;
		}

		TaskHelper taskHelper = new TaskHelper();
		taskHelper.setTask(new getUserInfoOfWxTask(this,access_token,openid));
		taskHelper.setCallback(new Callback<UserInfoOfWx, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(Code code, Exception e, UserInfoOfWx userInfoOfWx, String s) {
				switch (code){

					case SUCESS:
						String nickname = userInfoOfWx.getNickname();
						int sex = userInfoOfWx.getSex();
						String headimgurl = userInfoOfWx.getHeadimgurl();

						Log.e("===========", "getUserInfoOfWx: nickname = " + nickname );
						Log.e("===========", "getUserInfoOfWx: sex = " + sex );
						Log.e("===========", "getUserInfoOfWx: headimgurl = " + headimgurl );


						// WeChat sex 1 maps to the male label; every other value, such as 0 or 2,
						// maps to female.
						String sex1 = (1 == sex) ? "男" : "女" ;


						String nicknameEncode="";
						if(TextUtils.isEmpty(nickname)){
							nicknameEncode="热心网友";
						}else{
							try {
								// Reinterprets the nickname's ISO-8859-1 bytes as UTF-8. If that
								// encoding were unsupported, nicknameEncode would stay an empty
								// string.
								nicknameEncode= new String(nickname.getBytes("ISO-8859-1"), "UTF-8");

							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
						}

						// Only an authorization started from this screen's WeChat row, which wrote
						// "bind", leads to a bind request.
						if("bind".equals(AbSharedUtil.getString(PersonInfoActivity.this,"open_wx_type"))){
							bindWithWX(nicknameEncode,sex1,headimgurl);
						}


						break;
					case EXCEPTION:
					case FAIL:
						Log.e("==========", "EXCEPTION,FAIL ---getUserInfoOfWx");
						break;
				}
			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}
		});
		taskHelper.execute();
	}

	/**
	 * 微信账户绑定登录
	 */
	private void bindWithWX(String nickname,String gender,String imgUrl) {


		// Posts the WeChat identity to the server. The open id comes from the wx_openid preference
		// written in getAccessTokenWithCode, so that step must run first.
		TaskHelper taskHelper = new TaskHelper();
		Uri.Builder builder =Uri.parse("https://api.jobsite.example/api/v5/account/bindWithWechat?").buildUpon();
		//已登录用户网络请求需要带上的参数

		builder.appendQueryParameter("appkey","YOUR_APP_KEY");
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(PersonInfoActivity.this));
		System.out.println("CLIENT_ID = " + UserUtils.getDeviceIds(PersonInfoActivity.this));

		builder.appendQueryParameter("client_type","3");	//客户端类型
		builder.appendQueryParameter("open_id", AbSharedUtil.getString(PersonInfoActivity.this,"wx_openid"));// 微信用户标识
		builder.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));
		System.out.println("mTencent.getOpenId() = " + AbSharedUtil.getString(this,"wx_openid"));

		builder.appendQueryParameter("nick_name",nickname);//昵称
		System.out.println("NICK_NAME = " + AbSharedUtil.getString(this,"wx_nickname"));

		builder.appendQueryParameter("gender", gender);
		System.out.println("GENDER = " + AbSharedUtil.getString(this,"wx_sex"));

		builder.appendQueryParameter("avatar", imgUrl);//头像
		System.out.println("AVATAR = " + AbSharedUtil.getString(this,"wx_avatar"));

		builder.appendQueryParameter("city_code", AbSharedUtil.getString(this, "CITYCODE"));//当前城市区域码
		System.out.println("city_code = " + AbSharedUtil.getString(this, "CITYCODE"));


		if(!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS"))){
			builder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
			builder.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));

			System.out.println("address = " + AbSharedUtil.getString(this, "USERADDRESS"));
			System.out.println("latitude = " + AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("longitude = " + AbSharedUtil.getString(this, "USERLONGITUDE"));

		}

		taskHelper.setTask(new BasicRequestTask(builder,Request.Method.POST));
		taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
				switch (code){
					case SUCESS:
						// Status handling matches bindWithQQ: failure, duplicate and frozen only
						// show a toast. Success sets is_wx_bind and caches the nickname as
						// wx_nickname.
						if(basicRequestResult.status.equals("failure")){
							Toast.makeText(PersonInfoActivity.this,basicRequestResult.msg, Toast.LENGTH_SHORT).show();
							return;
						}else if(basicRequestResult.status.equals("duplicate")){
							Toast.makeText(PersonInfoActivity.this,"该账号已绑定其他账号", Toast.LENGTH_SHORT).show();
							return;
						}else if(basicRequestResult.status.equals("frozen")){
							Toast.makeText(PersonInfoActivity.this,Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
							return;
						}
						System.out.println("code = " + basicRequestResult.getCode());

						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_wx_bind", true);

						Toast.makeText(PersonInfoActivity.this,"绑定微信成功！", Toast.LENGTH_SHORT).show();
						//更新缓存的微信昵称
						AbSharedUtil.putString(PersonInfoActivity.this,"wx_nickname",nickname);
						mTvUserWechat.setText(nickname);

						break;

					case EXCEPTION:
					case FAIL:
						Toast.makeText(PersonInfoActivity.this,Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
						break;
				}
			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}
		});
		taskHelper.execute();

	}

	/**
	 * Fetches the full profile for the uid stored in preferences. An exception while setting up
	 * the task is printed, and the form keeps its current content.
	 */
	private void getAllUserInfo(){

		try {
			TaskHelper<UserInfo, String> taskHelper = new TaskHelper<UserInfo, String>();
			taskHelper.setTask(new GetUserInfoTask(this, "GETUSERINFO",
					AbSharedUtil.getString(this, "uid")));
			taskHelper.setCallback(getUserInfoCallback);
			taskHelper.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	com.bm.recruit.mvp.task.Callback<UserInfo,String> getUserInfoCallback=new com.bm.recruit.mvp.task.Callback<UserInfo, String>() {
		@Override
		public void onPreExecute() {

		}

		@Override
		public void onPostExecute(Code code, Exception e, UserInfo result, String extro) {
			switch (code) {
			case SUCESS:
				if(result==null){
					return;
				}
				try{
					// The result replaces userInfoS and is rendered first; a rendering exception
					// is swallowed, so the status checks below still run.
					userInfoS=result;
					setUserInfo(userInfoS);
				}catch(Exception ex){}

				// For a normal status, the QQ and WeChat labels are set from the open ids, and
				// is_qq_bind / is_wx_bind are rewritten; the row clicks check these flags to block
				// rebinding. Here only a null open id means not bound, whereas setUserInfo also
				// treats an empty one as not bound.
				if (result.status.equals(Res.getString(R.string.statusfaliure))) {
					Toast.makeText(PersonInfoActivity.this, "操作失败！", Toast.LENGTH_SHORT).show();
				}else if (result.status.equals("duplicate")) {
					Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.operationfrequent), Toast.LENGTH_SHORT).show();
				}else if (result.status.equals("frozen")) {
					Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
				}else {

					InnerUserSecurity userSecurity = result.getEntity().userSecurity;
					String qqOpenId =null,wechatOpenId=null;
					if(userSecurity!=null){
						qqOpenId= userSecurity.getSecurityQqOpenId();
						wechatOpenId = userSecurity.getSecurityWechatOpenId();
					}

					//QQ
					if (qqOpenId != null) {
						mTvUserQQ.setText(userSecurity.getSecurityQqNickName());
						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_qq_bind",true);
					}else{
						mTvUserQQ.setText(Res.getString(R.string.not_bind));
						mTvUserQQ.setTextColor(Res.getColor(R.color.theme_color));//设置未绑定QQ的颜色
						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_qq_bind",false);

					}

					//微信
					if(wechatOpenId != null){
						mTvUserWechat.setText(userSecurity.getSecurityWechatNickName());
						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_wx_bind",true);


					}else{
						mTvUserWechat.setText(Res.getString(R.string.not_bind));
						mTvUserWechat.setTextColor(Res.getColor(R.color.theme_color));//设置未绑定微信的颜色
						AbSharedUtil.putBoolean(PersonInfoActivity.this, "is_wx_bind",false);

					}

				}
				break;
			case FAIL:
			case EXCEPTION:
				Toast.makeText(PersonInfoActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}

		}

		@Override
		public void onProgressUpdate(int percent, long cur, long max, Object extro) {

		}
	};

	@Override
	protected void onDestroy() {
		// Unregistering matches the registration at the end of onCreate, so no EventBus event
		// reaches this activity after it is destroyed.
		super.onDestroy();
		//反注册EventBus
		EventBus.getDefault().unregister(this);
	}
}
