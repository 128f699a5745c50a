/*
 * A full-screen share panel built as a PopupWindow and configured from a Bundle of share fields.
 * share() builds and shows it over an Activity, and the constructor copies the Bundle values into
 * fields that every share path reads. A tap routes through onClick to one of two paths. QQ and
 * Qzone go through the Umeng ShareAction in goToShareContent. WeChat friends and Moments build a
 * WeChat SDK request directly, with a thumbnail fetched by the DownloadImage AsyncTask or taken
 * from the app icon. bmpToByteArray turns the thumbnail into the bytes the request carries.
 */
package com.bm.recruit.witgets;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 自定义分享面板
 */
public class CustomShareBoardTest extends PopupWindow implements View.OnClickListener {
	/**
	 * Bundle keys that callers use to pass share data; the constructor reads each one once.
	 */
	public static final String TYPE = "type";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String TARGETURL = "targetUrl";
	public static final String IMAGEURL = "imageUrl";
	public static final String VIEW_GONE = "VIEW_GONE";
	private String type, title, content, targetUrl, imageUrl;
	/**
	 * A value of 1 shows share_board_rel and get_money_; any other value hides them, including the
	 * -1 used when the key is absent.
	 */
	private int view_gone;
	private Activity mActivity;

	/**
	 * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
	 * animation style and white background are set after showAtLocation, and update() makes them
	 * apply to the window that is already showing.
	 */
	public static void share(Context context, Bundle bundle){
		final CustomShareBoardTest customShareBoard = new CustomShareBoardTest(context, bundle);
		View rootView = ((Activity) context).getWindow().getDecorView();
		customShareBoard.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		customShareBoard.setAnimationStyle(R.style.popupAnimation);
		customShareBoard.setBackgroundDrawable(new ColorDrawable(0xffffffff));
		customShareBoard.update();
	}

	/**
	 * The Bundle must be read before initView, because initView uses view_gone to choose what is
	 * visible. A missing string key leaves its field null.
	 */
	public CustomShareBoardTest(Context context, Bundle bundle) {
		super(context);
		this.mActivity = (Activity) context;
		type = bundle.getString(CustomShareBoardTest.TYPE);
		title = bundle.getString(CustomShareBoardTest.TITLE);
		content = bundle.getString(CustomShareBoardTest.CONTENT);
		targetUrl = bundle.getString(CustomShareBoardTest.TARGETURL);
		imageUrl = bundle.getString(CustomShareBoardTest.IMAGEURL);
		view_gone = bundle.getInt(CustomShareBoardTest.VIEW_GONE,-1);
		initView(mActivity);
	}

	/*
	 * 初始化视图
	 */
	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with a null parent, because setContentView below gives the view its real
		// container.
		View view = inflater.inflate(R.layout.custom_board, null);

		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wechat_circle).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.qzone).setOnClickListener(this);
		view.findViewById(R.id.sms).setOnClickListener(this);
		view.findViewById(R.id.button_cancle).setOnClickListener(this);
		RelativeLayout share_board_rel = view.findViewById(R.id.share_board_rel);
		TextView get_money_ =  view.findViewById(R.id.get_money_);
		// Hides or shows both views together, based on the flag taken from the Bundle.
		if(view_gone == 1){
			share_board_rel.setVisibility(View.VISIBLE);
			get_money_.setVisibility(View.VISIBLE);
		}else{
			share_board_rel.setVisibility(View.GONE);
			get_money_.setVisibility(View.GONE);
		}
		// A tap on the rv_main view dismisses the panel, apart from the cancel button.
		view.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setContentView(view);// 设置布局视图
		// 设置窗体的宽高
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// Focusable so the popup takes key input. Together with the background drawable set next,
		// this lets the back key dismiss it. share() later replaces this empty background with
		// white.
		this.setFocusable(true);

		// 设置弹出窗体的背景
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
	}


	/**
	 * Only shows a toast for each outcome; the result strings it builds are not used anywhere.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			LogJoneUtil.d( "<performShare>onStart");
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(mActivity,"成功了",Toast.LENGTH_LONG).show();
            String result = platform.toString()+"分享成功";
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			String result = platform.toString()+"分享失败";
			 Toast.makeText(mActivity,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			String result = platform.toString()+"取消分享";
            Toast.makeText(mActivity,"取消了",Toast.LENGTH_LONG).show();
		}
	};
	/*
	 * 进行分享
	 */
	private void goToShareContent(SHARE_MEDIA media) {

		//检查权限
		if (PermissionsUtil.lacksPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			PermissionsUtil.checkPermissions(mActivity, "存储", Manifest.permission.WRITE_EXTERNAL_STORAGE);
			return;
		}
		// The defaults are written back into the fields. A later WeChat share from the same panel
		// therefore also gets this title, URL and description.
		if (title == null) {
			title = "示例平台";
		}
		if (TextUtils.isEmpty(targetUrl)){//域名,默认给出url
			targetUrl = "http://www.jobboard.example";
		}

		if (TextUtils.isEmpty(content)) {//描述
			content = Res.getString(R.string.happylife);
		}
        // The share is sent as a web page card: target URL, title, app-icon thumbnail and
        // description, with results reported to shareListener.
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
		UMImage thumb = new UMImage(MyApplication.getContext(), R.mipmap.app_icon);
		web.setThumb(thumb);  //缩略图
        web.setDescription(content);//描述

        new ShareAction(mActivity).setPlatform(media).withMedia(web).setCallback(shareListener).share();
	}

	/**
	 * 分享到朋友
	 */
	public  void shareToWeiXinFriends(Context context, String url, String bodyText, String shareTitle, String weixinImgUrl) {
		// Any exception in building or sending is caught and printed, so a failed share gives the
		// user no message. The thumbnail comes from the imageUrl field, not from the last
		// parameter.
		try {

			final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			if (!finalWeixin.isWXAppInstalled()) {
				Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();//提示用户
				return;
			}
			finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
			// The panel closes only after the WeChat install check passes. If WeChat is missing,
			// the toast shows and the panel stays open.
			dismiss();
			// 初始化一个WXWebpageObject对象
			WXWebpageObject wXWebpageObject = new WXWebpageObject(url);
			WXTextObject textObj = new WXTextObject();
			textObj.text = bodyText;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = wXWebpageObject;
			msg.title = shareTitle;
			msg.description = bodyText;
			// 构造一个Req
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds labels the request, so two requests sent within the
			// same millisecond share a label.
			req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用与唯一标示一个请求
			req.message = msg;
			// Scene 0 is the WeChat chat session, so the card goes to a chosen friend.
			req.scene = 0;

			// Both callbacks fill msg.thumbData with a 90x90 bitmap and then send. A failed
			// download still sends the share, with the app icon as its thumbnail.
			DownloadImage downloadImage = new DownloadImage(new getSucess() {
				@Override
				public void sucess(Bitmap bmp) {
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true); //  缩略图的压缩
					msg.thumbData = bmpToByteArray(thumbBmp, false);// 设置缩略图
					finalWeixin.sendReq(req);
				}

				@Override
				public void failue() {
					Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
					finalWeixin.sendReq(req);
				}
			});
			// With an image URL the send happens later, when the download finishes on the main
			// thread. Without one, the icon thumbnail is built and sent straight away.
			if (!TextUtils.isEmpty(imageUrl)) {
				downloadImage.execute(imageUrl);
			}else {
				Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
				msg.thumbData = bmpToByteArray(thumbBmp, false);
				finalWeixin.sendReq(req);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享到朋友圈
	 */
	public  void shareToWeiXinCircle(Context context, String url, String bodyText, String shareTitle, String weixinImgUrl) {
		try {
			// Same flow as shareToWeiXinFriends; only the scene value differs.
			final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
			if (!finalWeixin.isWXAppInstalled()) {
				Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();//提示用户
				return;
			}
			finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
			this.dismiss();
			// 初始化一个WXWebpageObject对象
			WXWebpageObject wXWebpageObject = new WXWebpageObject(url);
			WXTextObject textObj = new WXTextObject();
			textObj.text = bodyText;
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			final WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = wXWebpageObject;
			msg.title = shareTitle;
			msg.description = bodyText;
			// 构造一个Req
			final SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// Scene 1 posts the card to the WeChat Moments timeline.
			req.scene = 1;

			DownloadImage downloadImage = new DownloadImage(new getSucess() {
				@Override
				public void sucess(Bitmap bmp) {
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true); //  缩略图的压缩
					msg.thumbData = bmpToByteArray(thumbBmp, false);// 设置缩略图
					finalWeixin.sendReq(req);
				}

				@Override
				public void failue() {
					Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
					Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
					msg.thumbData = bmpToByteArray(thumbBmp, false);
					finalWeixin.sendReq(req);
				}
			});
			if (!TextUtils.isEmpty(imageUrl)) {
				downloadImage.execute(imageUrl);
			}else {
				Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 90, 90, true);
				msg.thumbData = bmpToByteArray(thumbBmp, false);
				finalWeixin.sendReq(req);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Each share button is gated by CommonUtil.isFastDoubleClick, so a quick repeat tap does
		// not start a second share. The cancel button only dismisses.
		switch (v.getId()) {
            case R.id.button_cancle:
                dismiss();
                break;
            case R.id.wechat:
                if (!CommonUtil.isFastDoubleClick()) {
                    shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.wechat_circle:
                if (!CommonUtil.isFastDoubleClick()) {
                    shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.qq:
                if (!CommonUtil.isFastDoubleClick()) {
                    goToShareContent(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.qzone:
                if (!CommonUtil.isFastDoubleClick()) {
                    goToShareContent(SHARE_MEDIA.QZONE);
                }
                break;
		}
	}



	/*
	 * 把图片转换为字节数组
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		// PNG is lossless, so the quality value 90 has no effect on the output. When needRecycle
		// is true, the bitmap must not be used afterwards.
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 90, output);
		if (needRecycle) {
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 图片下载回调
	 */
	public interface  getSucess{
		/**
		 * Exactly one of the two methods runs per download, on the main thread from onPostExecute.
		 */
		void sucess(Bitmap map);
		void failue();
	}
	/**
	 * A one-shot AsyncTask, so each share call creates a new instance. doInBackground reads only
	 * the first URL argument.
	 */
	class DownloadImage  extends  AsyncTask<String, Void, Bitmap>{
		getSucess getSucess;
		public DownloadImage(getSucess getSucess) {
			this.getSucess = getSucess;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// A null bitmap means the download or decode failed, and that case goes to failue().
			if(bitmap!=null&&getSucess!=null){
				getSucess.sucess(bitmap);
				return;
			}
			getSucess.failue();
		}
		@Override
		protected Bitmap doInBackground(String... url) {
			String urls = url[0];
			return   getBitmapStream(urls);
		}

		public Bitmap getBitmapStream(String url) {
			Bitmap bitmap = null;
			// Returns null on any exception, which onPostExecute then treats as failure.
			final org.apache.http.client.methods.HttpGet getRequest = new org.apache.http.client.methods.HttpGet(url);
            try {
				org.apache.http.client.HttpClient client = new org.apache.http.impl.client.DefaultHttpClient();
				org.apache.http.HttpEntity getResponseEntity = client.execute(getRequest).getEntity();
				InputStream instream = getResponseEntity.getContent();
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				// This first pass reads only the image size into options, without allocating
				// pixels.
				BitmapFactory.decodeStream(instream, null, options);
				    options.inSampleSize = calculateInSampleSize(options, 200, 100);
				options.inJustDecodeBounds = false;
				// The first stream has already been read by the size pass, so the URL is fetched a
				// second time to decode the real pixels at the reduced sample size.
				instream= client.execute(getRequest).getEntity().getContent();
				bitmap = BitmapFactory.decodeStream(instream, null, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return bitmap;
		}

		/**
		 * Finds the largest power of two that keeps both halved dimensions above the target.
		 * Example: 1000 wide, 800 high, target 200x100 gives halves 500 and 400. Size 2 passes
		 * (250>200, 200>100); size 4 fails because 100 is not greater than 100, so the result is
		 * 4.
		 */
		public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
			// 源图片的高度和宽度
			final int height = options.outHeight;
			final int width = options.outWidth;
			int inSampleSize = 1;
			if (height > reqHeight || width > reqWidth) {
				final int halfHeight = height / 2;
				final int halfWidth = width / 2;

				// 取最大的2的幂作为inSampleSize，同时保证缩放后的宽和高都大于目标的宽和高
				while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
					inSampleSize *= 2;
				}
			}
			return inSampleSize;
		}
	}

}
