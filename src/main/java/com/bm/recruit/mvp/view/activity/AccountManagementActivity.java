/*
 * Shows which sign-in methods the account has linked (mobile number, WeChat and QQ) and lets the
 * user link a missing one. onCreate starts two server requests, one for the linked QQ and WeChat
 * identities and one for mobile verification; their callbacks fill the three labels and write
 * is_qq_bind and is_wx_bind to shared preferences. Tapping a row either reports it as already
 * linked or starts that platform's sign-in. For QQ, bindListener, userListener and bindWithQQ run
 * in turn. For WeChat, an authorization code passes through getAccessTokenWithCode,
 * getUserInfoOfWx and bindWithWX. Results from other screens arrive as RefreshUrl events on
 * EventBus.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.WxLoginType;
import com.bm.recruit.mvp.model.enties.AccessTokenOfWx;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.InnerUserSecurity;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.enties.UserInfoOfWx;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.model.task.getAccessTokenTask;
import com.bm.recruit.mvp.model.task.getUserInfoOfWxTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户帐号管理
 */
public class AccountManagementActivity extends BaseActivity{

	@Bind(R.id.toolbar)
	Toolbar mToolbar;

	@Bind(R.id.tv_phone)
	TextView mTvPhone;
	@Bind(R.id.lin_telphoe_authentication)
	LinearLayout mLinTelphoeAuthentication;
	@Bind(R.id.tv_weichat_name)
	TextView mTvWeichatName;
	@Bind(R.id.lin_weichat_authentication)
	LinearLayout mLinWeichatAuthentication;

	@Bind(R.id.tv_qq_name)
	TextView mTvQqName;
	@Bind(R.id.lin_qq_authentication)
	LinearLayout mLinQqAuthentication;

	@Bind(R.id.content_account_management)
	RelativeLayout mContentAccountManagement;

	/**
	 * Set true by the hasVailMobile callback, or by mToBindPhone and mToLogin events when a
	 * securityMobile value is stored; while true, tapping the phone row only shows a message.
	 */
	private boolean isValidMobile;
	private IWXAPI api;
	private Tencent mTencent;
	private IUiListener bindListener;
	private IUiListener userListener;
	private String scope;
	/**
	 * Set from the WeChat token response; the bind request itself reads the same openid from the
	 * wx_openid preference.
	 */
	private String mOpenId;/**用户唯一标识*/
	/**
	 * Kept as a field so onDestroy can cancel the mobile-check request.
	 */
	TaskHelper<BasicRequestResult,String> hasValiMoobileHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_management);
		ButterKnife.bind(this);
		/*获取WXAPI对象*/
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// Registering here, before any click, lets onaccountweichat use the same api object for
		// its install check and auth request.
		api.registerApp("YOUR_WX_APP_ID");
		// Registered before the requests start so RefreshUrl events can update the labels;
		// onDestroy unregisters.
		EventBus.getDefault().register(this);

		// Both requests run asynchronously and their callbacks write to the views bound just
		// above, so ButterKnife.bind must stay ahead of these calls.
		getAllUserInfo();
		hasVailMobile();
		initView();
		// initData creates mTencent and the QQ listeners; onQQAccountManageMent and bindWithQQ
		// depend on it having run.
		initData();
	}

	/**
	 * Requests the full user record for the uid stored in preferences; any exception while
	 * building or starting the task is only printed, and the QQ and WeChat labels stay unset.
	 */
	private void getAllUserInfo() {
		try {
			getUserInfoHelper = new TaskHelper<>();
			getUserInfoHelper.setTask(new GetUserInfoTask(this, "GETUSERINFO", AbSharedUtil.getString(this,"uid")));
			getUserInfoHelper.setCallback(getUserInfoCallback);
			getUserInfoHelper.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Assigned in getAllUserInfo during onCreate, which onDestroy relies on when it cancels this
	 * helper.
	 */
	private TaskHelper<UserInfo, String> getUserInfoHelper;

	Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
		@Override
		public void onPreExecute() {
		}

		@Override
		public void onProgressUpdate(int i, long l, long l1, Object o) {

		}

		@Override
		public void onPostExecute(Code code, Exception e, UserInfo userInfo, String s) {

			// EXCEPTION and FAIL share one network-error toast; a null body on SUCESS changes
			// nothing.
			switch (code) {
				case EXCEPTION:
				case FAIL:
					ToastUtil(Res.getString(R.string.nrtwork_erro));
					break;
				case SUCESS:
					if (userInfo == null) {
					} else {
						// Failure, duplicate and frozen statuses each show a message and return
						// before any label or flag changes.
						if (userInfo.status.equals(Res.getString(R.string.statusfaliure))) {
							Toast.makeText(AccountManagementActivity.this, "操作失败！", Toast.LENGTH_SHORT).show();
							return;
						}
						if (userInfo.status.equals("duplicate")) {
							Toast.makeText(AccountManagementActivity.this, Res.getString(R.string.operationfrequent),
									Toast.LENGTH_SHORT).show();
							return;
						}
						if (userInfo.status.equals("frozen")) {
							Toast.makeText(AccountManagementActivity.this, Res.getString(R.string.user_frozen),
									Toast.LENGTH_SHORT).show();
							return;
						}
						InnerUserSecurity userSecurity = userInfo.getEntity().userSecurity;
						String qqOpenId = null;
						String wxOpenId = null;
						// With no security record both openids stay null, so both platforms are
						// shown as not linked.
						if (userSecurity != null) {
							qqOpenId = userSecurity.getSecurityQqOpenId();
							wxOpenId = userSecurity.getSecurityWechatOpenId();
						}

						// A non-null qqOpenId implies userSecurity was non-null, so the nickname
						// is read only from a real record; the stored flag is what
						// onQQAccountManageMent checks on later taps.
						if (qqOpenId != null) {
							mTvQqName.setText(userSecurity.getSecurityQqNickName());
							AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_qq_bind", true);
						} else {
							mTvQqName.setText(Res.getString(R.string.not_bind));
							mTvQqName.setTextColor(Res.getColor(R.color.theme_color));
							AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_qq_bind", false);

						}
						// Same rule for WeChat; is_wx_bind is what onaccountweichat checks before
						// starting a new link.
						if (wxOpenId != null) {
							mTvWeichatName.setText(userSecurity.getSecurityWechatNickName());
							AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_wx_bind", true);
						} else {
							mTvWeichatName.setText(Res.getString(R.string.not_bind));
							mTvWeichatName.setTextColor(Res.getColor(R.color.theme_color));
							AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_wx_bind", false);
						}

					}
					break;
			}
		}
	};

	/**
	 * Creates the QQ client and two chained listeners: bindListener handles the login result, and
	 * userListener handles the profile fetched after it.
	 */
	private void initData() {
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
		scope = "all";

		bindListener = new IUiListener() {
			@Override
			public void onComplete(Object o) {
				Toast.makeText(AccountManagementActivity.this,
						"登录成功",Toast.LENGTH_SHORT).show();
				// Puts the returned token and openid on mTencent first, because updateUserinfo
				// proceeds only when that session is valid.
				initOpenidAndToken((JSONObject) o);
				updateUserinfo();
			}

			@Override
			public void onError(UiError uiError) {
				Toast.makeText(AccountManagementActivity.this,
						"登录失败",Toast.LENGTH_SHORT).show();
				System.out.println(uiError.toString());
			}

			@Override
			public void onCancel() {
				Toast.makeText(AccountManagementActivity.this,
						"登录取消",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onWarning(int i) {

			}
		};


		userListener = new IUiListener() {
			@Override
			public void onComplete(Object response) {
				try {
					JSONObject json = new JSONObject(response.toString());
					String nickname = json.optString("nickname");
					String sex = json.optString("gender");
					String url = json.optString("figureurl");
					// An empty nickname is replaced by a fixed default so the link request always
					// carries a name.
					if (TextUtils.isEmpty(nickname)) {
						nickname = "班马网友";
					}
					System.out.println(nickname);
					System.out.println(sex);
					System.out.println(url);
					// A JSONException here skips the link request entirely, and nothing is shown
					// to the user.
					bindWithQQ(nickname,sex,url);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onError(UiError e) {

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
	 * getString throws when any of the three keys is missing, so a partial response is caught and
	 * leaves mTencent without a token; all three values must also be non-empty before they are
	 * applied.
	 */
	private void initOpenidAndToken(JSONObject jsonObject) {
		if (jsonObject == null) {
			return ;
		}
		try {
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			System.out.println("expires = "+expires);
			System.out.println("openid = "+openId);
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	private void updateUserinfo() {
		// Without a valid session, for instance when initOpenidAndToken applied nothing, no
		// profile is fetched and no link request follows.
		if (mTencent != null && mTencent.isSessionValid()) {
			com.tencent.connect.UserInfo userInfo = new com.tencent.connect.UserInfo(AccountManagementActivity.this, mTencent.getQQToken());
			userInfo.getUserInfo(userListener);
		}
	}


	//绑定qq
	private void bindWithQQ(final String NICK_NAME,String GENDER, String AVATAR) {
		System.out.println("发送用户信息到服务端");
		TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();
		// The query carries the stored login token, the device id, the QQ openid and the profile
		// fields, and is sent as a POST.
		Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v5/account/bindWithQq?").buildUpon();
		uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
		System.out.println("CLIENT_ID = "+UserUtils.getDeviceIds(this));
		uriBuilder.appendQueryParameter("client_type", "3");
		uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));
		uriBuilder.appendQueryParameter("open_id",mTencent.getOpenId());
		// The openid is saved under qq_openid before the server answers, so it stays saved even
		// when linking fails.
		AbSharedUtil.putString(this, "qq_openid", mTencent.getOpenId());
		System.out.println("mTencent.getOpenId() = "+mTencent.getOpenId());
		uriBuilder.appendQueryParameter("nick_name",NICK_NAME);
		System.out.println("NICK_NAME = "+NICK_NAME);
		uriBuilder.appendQueryParameter("gender",GENDER);
		System.out.println("GENDER = "+GENDER);
		uriBuilder.appendQueryParameter("avatar",AVATAR);
		System.out.println("AVATAR = "+AVATAR);
		uriBuilder.appendQueryParameter("city_code",AbSharedUtil.getString(this, "CITYCODE"));
		System.out.println("city_code = "+AbSharedUtil.getString(this, "CITYCODE"));
		// Address and latitude are added only when a stored address is non-empty; with an empty
		// address, city_code is the only location sent.
		if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS")))
		{
			uriBuilder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
			uriBuilder.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("address = "+AbSharedUtil.getString(this, "USERADDRESS"));
			System.out.println("latitude = "+AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("longitude = "+AbSharedUtil.getString(this, "USERLONGITUDE"));
		}

		BasicRequestTask postTask = new BasicRequestTask(uriBuilder, Request.Method.POST);
		helper.setTask(postTask);
		helper.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {
			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {
			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {

				switch (code)
				{

					case EXCEPTION:
					case FAIL:
						ToastUtil(Res.getString(R.string.nrtwork_erro));
						break;
					case SUCESS:
						System.out.println("bindWithQQ");
						System.out.println("status = "+basicRequestResult.status);
						// Failure shows the server's message, while duplicate and frozen show
						// their own text; each returns before preferences change.
						if (basicRequestResult.status.equals("failure"))
						{
							Toast.makeText(AccountManagementActivity.this, basicRequestResult.msg, Toast.LENGTH_SHORT).show();
							return;
						}
						if (basicRequestResult.status.equals("duplicate"))
						{
							Toast.makeText(AccountManagementActivity.this, "该账号已绑定其他账号", Toast.LENGTH_SHORT).show();
							return;
						}
						if (basicRequestResult.status.equals("frozen"))
						{
							Toast.makeText(AccountManagementActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
							return;
						}
						// On success the nickname and is_qq_bind are stored, so later taps on the
						// QQ row report it as linked and a mToQQLogin event shows this name.
						AbSharedUtil.putString(AccountManagementActivity.this,"qq_nickname",NICK_NAME);
						AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_qq_bind", true);
						System.out.println("code = "+basicRequestResult.getCode());
						Toast.makeText(AccountManagementActivity.this, "绑定QQ成功",Toast.LENGTH_SHORT).show()
;						if (mTvQqName != null) mTvQqName.setText(NICK_NAME);
						break;
				}
			}

		});
		helper.execute();
	}


	/**
	 * Makes the toolbar the action bar, with a back icon that closes the screen.
	 */
	private void initView() {
		setSupportActionBar(mToolbar);
		mToolbar.setNavigationIcon(R.mipmap.menu_back);
		//设置左侧返回按钮的点击事件
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


	}


	@OnClick(R.id.lin_telphoe_authentication)
	public void onTelphoneAccountMangeMent()
	{

		// When isFastDoubleClick reports a repeat tap, the method returns before any check.
		if(CommonUtil.isFastDoubleClick()) return;

		if(isValidMobile)
		{
			Toast.makeText(this,Res.getString(R.string.has_valid_moblie),Toast.LENGTH_SHORT).show();
		}else {
			// Without a stored login token the user is sent to log in first, otherwise straight to
			// mobile binding; mToLogin and mToBindPhone are passed along and are the same values
			// reFreshData tests for.
			if(TextUtils.isEmpty(AbSharedUtil.getString(this,"token")))
			{
				LoginWithThirdActivity.newIntent(this, mToLogin);
			}else
			{

				BindMobileActivity.newInstance(this, mToBindPhone);
			}
		}
	}



	/**
	 * These values are compared with RefreshUrl.getmValue() in reFreshData; mToBindPhone and
	 * mToLogin are also passed when opening the mobile-binding and login screens.
	 */
	public static int mRefreshDataQQ = 1112121;
	public static int mRefreshDataWeiChat = 5121812;
	public static int mRefreshDatalogin = 10103331;
	public static int mToBindPhone = 90865557;
	public static int mToLogin = 4310101;
	public static int mToQQLogin = 1012124;
	public static int mToWeiChat = 42650;
	@OnClick(R.id.lin_weichat_authentication)
	public void onaccountweichat()
	{
		if(CommonUtil.isFastDoubleClick()) return;

		// Linking needs the WeChat app, so the install check comes before any stored flag is read.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(this, "请安装微信后再试", Toast.LENGTH_SHORT).show();
			return;
		}

		// Either a WeChat login or an earlier link counts as already linked; both flags default to
		// false when absent.
		if (AbSharedUtil.getBoolean(this,"is_wx_logined",false)||AbSharedUtil.getBoolean(this,"is_wx_bind",false))
		{
			Toast.makeText(this,"已绑定微信了",Toast.LENGTH_SHORT).show();
		}else
		{
			// Sends the authorization request and records open_wx_type as bind; getUserInfoOfWx
			// later calls bindWithWX only while that value is bind.
			SendAuth.Req req=new SendAuth.Req();
			req.scope="snsapi_userinfo";
			req.state= "wechat_youlan_login";
			api.sendReq(req);
			AbSharedUtil.putString(this,"open_wx_type", "bind");
		}
	}
	@OnClick(R.id.lin_qq_authentication)
	public void onQQAccountManageMent()
	{

		// A QQ login or an earlier link counts as linked; otherwise QQ login starts with scope all
		// and reports to bindListener.
		if (AbSharedUtil.getBoolean(this,"is_qq_logined",false)||AbSharedUtil.getBoolean(this,"is_qq_bind",false))
			Toast.makeText(this,"已绑定QQ了",Toast.LENGTH_SHORT).show();
		else
			mTencent.login(this,scope,bindListener);
	}

	/**
	 * Trades a WeChat authorization code for a token. On success the openid goes to mOpenId and to
	 * the wx_openid preference that bindWithWX later reads, and then the profile is fetched.
	 */
	private void getAccessTokenWithCode(String code){
		TaskHelper<AccessTokenOfWx,String> helper = new TaskHelper<AccessTokenOfWx, String>();
		helper.setTask(new getAccessTokenTask(this, code));
		helper.setCallback(new Callback<AccessTokenOfWx, java.lang.String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}

			@Override
			public void onPostExecute(Code code, Exception e, AccessTokenOfWx accessTokenOfWx, java.lang.String s) {
				switch (code)
				{
					case EXCEPTION:
					case FAIL:
						ToastUtil(Res.getString(R.string.nrtwork_erro));
						Log.e("========","EXCEPTION,FAIL---getAccessTokenWithCode");
						break;
					case SUCESS:
						String access_token = accessTokenOfWx.getAccess_token();
						String openid = accessTokenOfWx.getOpenid();
						mOpenId = openid;
						AbSharedUtil.putString(AccountManagementActivity.this, "wx_openid", openid);
						Log.e("========","openid= "+openid);
						System.out.println(openid);
						Log.e("===========","getAccessTokenWithCode: openid = "+openid);
						getUserInfoOfWx(access_token, openid);
						break;
				}
			}

		});

		helper.execute();
	}

	private void getUserInfoOfWx(String access_token,String openid)
	{
		// A null token or openid ends the chain silently, so no link request is made.
		if(access_token == null || openid == null)return;
		TaskHelper<UserInfoOfWx,String> helper = new TaskHelper<UserInfoOfWx, String>();
		helper.setTask(new getUserInfoOfWxTask(this, access_token,openid));
		helper.setCallback(new Callback<UserInfoOfWx, java.lang.String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}

			@Override
			public void onPostExecute(Code code, Exception e, UserInfoOfWx userInfoOfWx, java.lang.String s) {
				switch (code)
				{
					case EXCEPTION:
					case FAIL:
						// A failure here is only logged, and nothing is shown.
						Log.e("==========","EXCEPTION,FAIL ---getUserInfoOfWx");
						break;
					case SUCESS:
						String nick_name = userInfoOfWx.getNickname();
						int gender = userInfoOfWx.getSex();
						String avatar = userInfoOfWx.getHeadimgurl();
						Log.e("===========","getUserInfoOfWx: nickname = "+nick_name);
						Log.e("===========","getUserInfoOfWx: sex = "+gender);
						Log.e("===========", "getUserInfoOfWx: headimgurl = " + avatar);
						// Only sex 1 maps to the male label; any other value, such as 2 or 0, maps
						// to the female label.
						String sex = 1==gender ? "男":"女";
						String name = "";
						if(TextUtils.isEmpty(nick_name))
						{
							name = "班马网友";
						}else
						{
							try {
								// Re-reads the nickname's ISO-8859-1 bytes as UTF-8 text; on
								// UnsupportedEncodingException the name stays the empty string.
								name = new String(nick_name.getBytes("ISO-8859-1"), "UTF-8");
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
						}
						// Only a flow started by onaccountweichat, which stores bind, goes on to
						// link the account.
						String curOptType = AbSharedUtil.getString(AccountManagementActivity.this,"open_wx_type");
						if("bind".equals(curOptType)) { //绑定操作
							bindWithWX(name, sex, avatar);
						}
						break;
				}
			}

		});

		helper.execute();
	}

	private void bindWithWX(final String NICK_NAME,String GENDER, String AVATAR)
	{

		TaskHelper<BasicRequestResult, String> helper = new TaskHelper<BasicRequestResult, String>();
		// Built like the QQ request, but the openid comes from the wx_openid preference rather
		// than a parameter, so getAccessTokenWithCode must have stored it first.
		Uri.Builder uriBuilder = Uri.parse("https://api.example/api/v5/account/bindWithWechat?").buildUpon();
		uriBuilder.appendQueryParameter("appkey", "YOUR_APP_KEY");
		uriBuilder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
		System.out.println("CLIENT_ID = "+UserUtils.getDeviceIds(this));
		uriBuilder.appendQueryParameter("client_type", "3");
		uriBuilder.appendQueryParameter("open_id",AbSharedUtil.getString(this, "wx_openid"));
		uriBuilder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
		System.out.println("mTencent.getOpenId() = "+AbSharedUtil.getString(this, "wx_openid"));
		uriBuilder.appendQueryParameter("nick_name",NICK_NAME);
		System.out.println("NICK_NAME = "+AbSharedUtil.getString(this,"wx_nickname"));
		uriBuilder.appendQueryParameter("gender",GENDER);
		System.out.println("GENDER = "+AbSharedUtil.getString(this,"wx_sex"));
		uriBuilder.appendQueryParameter("avatar",AVATAR);
		System.out.println("AVATAR = "+AbSharedUtil.getString(this,"wx_avatar"));
		uriBuilder.appendQueryParameter("city_code",AbSharedUtil.getString(this, "CITYCODE"));
		System.out.println("city_code = "+AbSharedUtil.getString(this, "CITYCODE"));
		if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERADDRESS")))
		{
			uriBuilder.appendQueryParameter("address", AbSharedUtil.getString(this, "USERADDRESS"));
			uriBuilder.appendQueryParameter("latitude", AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("address = "+AbSharedUtil.getString(this, "USERADDRESS"));
			System.out.println("latitude = "+AbSharedUtil.getString(this, "USERLATITUDE"));
			System.out.println("longitude = "+AbSharedUtil.getString(this, "USERLONGITUDE"));
		}
		
		BasicRequestTask postTask = new BasicRequestTask(uriBuilder, Request.Method.POST);
		helper.setTask(postTask);
		helper.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {
			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {
			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
				switch (code)
				{
					case EXCEPTION:
					case FAIL:
						ToastUtil(Res.getString(R.string.nrtwork_erro));
						break;
					case SUCESS:
						System.out.println("postWXUserInfo");
						System.out.println("status = "+basicRequestResult.status);
						if (basicRequestResult.status.equals("failure"))
						{
							Toast.makeText(AccountManagementActivity.this, basicRequestResult.msg, Toast.LENGTH_SHORT).show();
							return;
						}
						if (basicRequestResult.status.equals("duplicate"))
						{
							Toast.makeText(AccountManagementActivity.this, "该账号已绑定其他账号", Toast.LENGTH_SHORT).show();
							return;
						}
						if (basicRequestResult.status.equals("frozen"))
						{
							Toast.makeText(AccountManagementActivity.this, Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
							return;
						}
						System.out.println("code = "+basicRequestResult.getCode());
						// On success is_wx_bind and wx_nickname are stored, the same nickname
						// reFreshData shows for a mToWeiChat event.
						AbSharedUtil.putBoolean(AccountManagementActivity.this, "is_wx_bind", true);
						Toast.makeText(AccountManagementActivity.this, "绑定微信成功！",Toast.LENGTH_SHORT).show();
						//保存昵称
						AbSharedUtil.putString(AccountManagementActivity.this, "wx_nickname", NICK_NAME);
						// The null check covers a reply arriving after onDestroy, when unbind has
						// cleared the view fields.
						if (mTvWeichatName != null) mTvWeichatName.setText(NICK_NAME);
						break;
				}
			}

		});
		helper.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both helpers are assigned in onCreate, so these calls rely on onCreate having reached
		// them.
		getUserInfoHelper.cancle();
		hasValiMoobileHelper.cancle();
		// Unregistering before unbind keeps RefreshUrl events from reaching reFreshData once its
		// views are cleared.
		EventBus.getDefault().unregister(this);
		ButterKnife.unbind(this);
	}

	/**
	 * Asks the server whether the account's mobile number is verified; the request is tagged
	 * getVailMobile so that onStop can cancel it through MyVolley.
	 */
	private void hasVailMobile()
	{
		hasValiMoobileHelper = new TaskHelper<>();
		Uri.Builder builder = Uri.parse("https://api.example/api/v5/account/hasValiMobile").buildUpon();
		builder.appendQueryParameter("appkey", "YOUR_APP_KEY" );
		builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
		builder.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));
		RequestBasicTask requestBasicTask = new RequestBasicTask(this,"getVailMobile",builder,Request.Method.GET);
		hasValiMoobileHelper.setTask(requestBasicTask);
		hasValiMoobileHelper.setCallback(new Callback<BasicRequestResult, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int i, long l, long l1, Object o) {

			}

			@Override
			public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {

				switch (code)
				{
					case EXCEPTION:
					case FAIL:
						ToastUtil(Res.getString(R.string.nrtwork_erro));
						break;
					case SUCESS:
						Log.d("hasvaliue===",basicRequestResult.isValid()+"");
						// Only a success status with isValid true counts as verified; any other
						// answer marks the phone unlinked and shows the not-bound text in the
						// theme color.
						if(basicRequestResult.status.equals("success") && basicRequestResult.isValid())
						{
							isValidMobile = true;
							mTvPhone.setText(AbSharedUtil.getString(AccountManagementActivity.this,"securityMobile"));
						}else
						{
							isValidMobile = false;
							mTvPhone.setTextColor(Res.getColor(R.color.theme_color));
							mTvPhone.setText(Res.getString(R.string.not_bind));
						}
				}
			}
		});
		hasValiMoobileHelper.execute();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so a number another screen saved under
		// securityMobile shows at once; the hasVailMobile callback can still replace it.
		mTvPhone.setText(AbSharedUtil.getString(this,"securityMobile"));
	}

	@Subscribe
	public void reFreshData(RefreshUrl refreshUrl)
	{
		// A value of 3 refreshes the shown number only and leaves isValidMobile as it was.
		if(refreshUrl.getmValue() == 3)
		{
			if(!TextUtils.isEmpty(AbSharedUtil.getString(this,"securityMobile")))
			{
				mTvPhone.setText(AbSharedUtil.getString(this, "securityMobile"));
			}
		}else if(refreshUrl.getmValue() == mToBindPhone)
		{
			if(!TextUtils.isEmpty(AbSharedUtil.getString(this,"securityMobile")))
			{
				mTvPhone.setText(AbSharedUtil.getString(this, "securityMobile"));
				isValidMobile = true;
			}
		}else if(refreshUrl.getmValue() == mToLogin)
		{
			// After login, a stored number marks the phone verified; without one, the
			// mobile-binding screen opens directly.
			if(!TextUtils.isEmpty(AbSharedUtil.getString(this,"securityMobile")))
			{
				mTvPhone.setText(AbSharedUtil.getString(this, "securityMobile"));
				isValidMobile = true;
			}else
			{
				startActivity(new Intent(this,BindMobileActivity.class));
			}
		}else if(refreshUrl.getmValue() == mToQQLogin)
		{
			// For the QQ and WeChat events, the text color is switched back from the theme color
			// used for not-bound text and the stored nickname is shown.
			mTvQqName.setTextColor(Res.getColor(R.color.text_color));
			mTvQqName.setText(AbSharedUtil.getString(this,"qq_nickname"));
		}else if(refreshUrl.getmValue() == mToWeiChat)
		{
			mTvWeichatName.setTextColor(Res.getColor(R.color.text_color));
			mTvWeichatName.setText(AbSharedUtil.getString(this,"wx_nickname"));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Cancels requests under the getVailMobile tag set in hasVailMobile, so a check still
		// pending when the screen stops is dropped.
		MyVolley.cancleQueue("getVailMobile");
	}

	@Subscribe
	public void onBindWxResult(WxLoginType wxLoginType)
	{
	}
}
