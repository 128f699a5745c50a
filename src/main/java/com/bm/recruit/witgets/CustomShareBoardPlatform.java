/*
 * Shows a full-screen popup of share targets for a link described by a Bundle, then shares it
 * through the UMeng ShareAction for QQ and QQ zone or directly through the WeChat open SDK for
 * chat and timeline. The static share method builds the popup, and its constructor reads the
 * Bundle into fields and inflates the layout; clicks then go through onClick to goToShareContent
 * or to one of the two WeChat methods. Each WeChat path builds a webpage message, attaches a 90x90
 * thumbnail from a bundled drawable or from an image fetched by the DownloadImage task, and sends
 * the request. All paths read the same fields, and goToShareContent writes defaults back into some
 * of them.
 */
package com.bm.recruit.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CustomShareBoardPlatform extends PopupWindow implements View.OnClickListener {

    /**
     * Bundle keys read by the constructor; FUNCTION is read as an int, the others as strings, and
     * a separate literal "befrom" key is also read as an int.
     */
    public final static String TITLE = "title";
    public final static String CONTENT = "content";
    public final static String TARGETURL = "targetUrl";
    public final static String FUNCTION = "function";
    public final static String TYPE = "type";
    public final static String IMAGEURL = "imageUrl";
    private Activity mActivity;
    private Button buttonCancle;
    private String title;
    private String content;
    private String type;
    private String targetUrl;
    private String imageUrl;
    /**
     * -1 when the Bundle has no FUNCTION entry; the value 1 makes initView hide the
     * ll_bg_wx_friend and ll_bg_qq_zone views.
     */
    private int function;
    /**
     * Read from the "befrom" key, default 0; the value 1 picks the invite_friends drawable as the
     * fallback thumbnail, and every other value picks make_friend_share.
     */
    private int mBeFrom;

    /**
     * The context is cast to Activity here and in the constructor, so passing any other Context
     * throws ClassCastException; the popup is centred on the window's decor view.
     */
    public static void share(Context context, Bundle bundle) {
        CustomShareBoardPlatform shareBoard = new CustomShareBoardPlatform(context, bundle);
        View rootview = ((Activity) context).getWindow().getDecorView();
        shareBoard.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation((PopupWindow) shareBoard, rootview, Gravity.CENTER, 0, 0);
        // Animation and background are set after the popup is already showing, so update() is
        // needed to apply them; this white background replaces the BitmapDrawable set in initView.
        shareBoard.setAnimationStyle(R.style.popupAnimation);
        shareBoard.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // 更新popupWindow的状态
        shareBoard.update();
    }

    /**
     * Missing string keys leave their fields null. initView runs last because it reads function,
     * which must already be loaded from the Bundle.
     */
    public CustomShareBoardPlatform(Context context, Bundle bundle) {
        super(context);
        this.mActivity = (Activity) context;
        this.type = bundle.getString(TYPE);
        this.title = bundle.getString(TITLE);
        this.content = bundle.getString(CONTENT);
        this.targetUrl = bundle.getString(TARGETURL);
        this.imageUrl = bundle.getString(IMAGEURL);
        this.function = bundle.getInt(FUNCTION, -1);
        this.mBeFrom = bundle.getInt("befrom", 0);
        initView(this.mActivity);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the popup's width and height are set explicitly below
        // instead of coming from the layout root.
        View view = inflater.inflate(R.layout.custom_board, null);

        view.findViewById(R.id.wechat).setOnClickListener(this);
        view.findViewById(R.id.wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.qq).setOnClickListener(this);
        view.findViewById(R.id.qzone).setOnClickListener(this);
        view.findViewById(R.id.sms).setOnClickListener(this);

        view.findViewById(R.id.button_cancle).setOnClickListener(this);

        // With function == 1 the two target rows are hidden; the rest of the layout is still
        // shown.
        if (function == 1) {
            view.findViewById(R.id.ll_bg_wx_friend).setVisibility(View.GONE);
            view.findViewById(R.id.ll_bg_qq_zone).setVisibility(View.GONE);
        }

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // A non-null background lets the popup respond to the back key and to outside touches on
        // older platform versions; share() later swaps it for a white ColorDrawable.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);

        // The root view fills the screen, so tapping anywhere outside the buttons reaches this
        // listener and closes the popup.
        View rv_root = view.findViewById(R.id.rv_main);
        rv_root.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CustomShareBoardPlatform.this.dismiss();
            }
        });
    }

    private void goToShareContent(SHARE_MEDIA platform) {


        // Only a null title gets the default; an empty title is kept. Because these defaults are
        // written back to the fields, a WeChat share started later from the same popup also sees
        // them.
        if (title == null) {
            title = "示例站点";
        }
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "http://www.share-demo.example";
        }
        if (TextUtils.isEmpty(content)) {
            content = Res.getString(R.string.happylife);
        }

        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        UMImage image;
        // A non-empty imageUrl is handed to UMImage as a remote image; otherwise a bundled
        // drawable is used, chosen by mBeFrom as in the WeChat paths.
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(mActivity, imageUrl);
        } else {
            if (mBeFrom == 1) {
                image = new UMImage(MyApplication.getContext(), R.mipmap.invite_friends);
            } else {
                image = new UMImage(MyApplication.getContext(), R.mipmap.make_friend_share);
            }
        }
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        // The share runs through the UMeng SDK and reports back to shareListener; unlike the
        // WeChat paths, this path does not dismiss the popup.
        new ShareAction(mActivity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each share button is guarded by CommonUtil.isFastDoubleClick, so a second tap that the
        // helper treats as too quick does nothing.
        switch (view.getId()) {
            case R.id.button_cancle:
                if (!CommonUtil.isFastDoubleClick())
                    CustomShareBoardPlatform.this.dismiss();
                break;
            case R.id.wechat:
                if (!CommonUtil.isFastDoubleClick()) {
                    // The fields are passed as they stand, so defaults applied earlier by
                    // goToShareContent carry over into this WeChat share.
                    shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.wechat_circle:
                if (!CommonUtil.isFastDoubleClick()) {
                    shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                }
                break;
            case R.id.qq:
                if (!CommonUtil.isFastDoubleClick())
                    goToShareContent(SHARE_MEDIA.QQ);
                break;
            case R.id.qzone:
                if (!CommonUtil.isFastDoubleClick())
                    goToShareContent(SHARE_MEDIA.QZONE);
                break;
        }
    }

    /**
     * Callbacks for the UMeng share started in goToShareContent; each outcome shows a long toast
     * on mActivity.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogJoneUtil.d("<performShare>onStart");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast toast = Toast.makeText(mActivity, "成功了", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            String showText = platform.toString() + "分享成功";
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String showText = platform.toString() + "分享失败";
            // The toast text joins a fixed prefix with the Throwable's message.
            Toast toast = Toast.makeText(mActivity, "失败" + t.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String showText = platform.toString() + "取消分享";
            Toast toast = Toast.makeText(mActivity, "取消了", Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
        }
    };

    /**
     * 将bitmap 转换成byte[]
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 90 has no effect on the output. Compression
        // must run before the optional recycle, because a recycled bitmap can no longer be drawn
        // from.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] bmppic = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmppic;
    }


    //分享给微信好友
    public void shareToWeiXinFriends(final Context context, String ShareUrl, String ShareContent, String ShareTitle, String imgUrl) {
        try {
            // The steps run in order: create the API object, stop with a toast if WeChat is not
            // installed, register the app id, close the popup, then build and send the request.
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (!finalWeixin.isWXAppInstalled()) {
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // Returning here leaves the popup open and sends nothing.
                return;
            }
            finalWeixin.registerApp("YOUR_WECHAT_APP_ID");

            // The popup closes before the thumbnail is ready, so a slow download delays only the
            // send and does not hold the board on screen.
            this.dismiss();

            WXWebpageObject localWXWebpageObject = new WXWebpageObject(
                    ShareUrl);
            WXTextObject localWXMediaMessage1 = new WXTextObject();
            localWXMediaMessage1.text = ShareContent;
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = localWXWebpageObject;
            msg.title = ShareTitle;
            msg.description = ShareContent;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds gives each request its own transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends to a chat; shareToWeiXinCircle is the same flow except that it
            // uses WXSceneTimeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Shared by both thumbnail outcomes: the downloaded bitmap is scaled to 90x90, and on
            // failure the mBeFrom fallback drawable is scaled instead; either way the PNG bytes go
            // into msg.thumbData and the request is sent.
            getSucess getSucess = new getSucess() {
                @Override
                public void sucess(Bitmap bm) {
                    Bitmap thumb = Bitmap.createScaledBitmap(bm, 90, 90,
                            true);
                    msg.thumbData = bmpToByteArray(thumb, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap thumb;
                    if (mBeFrom == 1) {
                        thumb = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends),
                                90, 90, true);
                    } else {
                        thumb = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share),
                                90, 90, true);
                    }
                    msg.thumbData = bmpToByteArray(thumb, false);
                    finalWeixin.sendReq(req);
                }
            };
            // The choice reads the imageUrl field, not the imgUrl argument. With a URL the send
            // waits for the asynchronous download, and the callback runs on the main thread in
            // onPostExecute; without one the fallback thumbnail is built and sent right away.
            if (!TextUtils.isEmpty(imageUrl)) {
                DownloadImage downloadImage = new CustomShareBoardPlatform.DownloadImage(getSucess);
                downloadImage.execute(imageUrl);
            } else {
                Bitmap thumb;
                if (mBeFrom == 1) {
                    thumb = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends),
                            90, 90, true);
                } else {
                    thumb = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share),
                            90, 90, true);
                }
                msg.thumbData = bmpToByteArray(thumb, false);
                finalWeixin.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //分享到微信朋友圈
    public void shareToWeiXinCircle(final Context context, String ShareUrl, String ShareContent, String ShareTitle, String imgUrl) {
        try {
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            if (!finalWeixin.isWXAppInstalled()) {
                Toast toast = Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            finalWeixin.registerApp("YOUR_WECHAT_APP_ID");
            this.dismiss();

            WXWebpageObject localWXWebpageObject = new WXWebpageObject(
                    ShareUrl);
            WXTextObject localWXMediaMessage1 = new WXTextObject();
            localWXMediaMessage1.text = ShareContent;

            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = localWXWebpageObject;
            msg.title = ShareTitle;
            msg.description = ShareContent;

            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Same message building as the chat share, but posted to the WeChat timeline.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            getSucess getSucess = new getSucess() {
                @Override
                public void sucess(Bitmap bm) {
                    Bitmap thumb = Bitmap.createScaledBitmap(bm, 90, 90,
                            true);
                    msg.thumbData = bmpToByteArray(thumb, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap thumb;
                    if (mBeFrom == 1) {
                        thumb = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends),
                                90, 90, true);
                    } else {
                        thumb = Bitmap.createScaledBitmap(
                                BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share),
                                90, 90, true);
                    }
                    msg.thumbData = bmpToByteArray(thumb, false);
                    finalWeixin.sendReq(req);
                }
            };
            // As in the chat share, a non-empty imageUrl field means the thumbnail comes from the
            // download callback; otherwise the fallback drawable is used at once.
            if (!TextUtils.isEmpty(imageUrl)) {
                DownloadImage downloadImage = new CustomShareBoardPlatform.DownloadImage(getSucess);
                downloadImage.execute(imageUrl);
            } else {
                Bitmap thumb;
                if (mBeFrom == 1) {
                    thumb = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.invite_friends),
                            90, 90, true);
                } else {
                    thumb = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.make_friend_share),
                            90, 90, true);
                }
                msg.thumbData = bmpToByteArray(thumb, false);
                finalWeixin.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so each task holds a reference to the popup. It fetches one image off the main
     * thread and reports the result through the getSucess callback it was given.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null bitmap, meaning the download or decode failed inside getBitmapStream, goes to
            // failue so the share still sends with the fallback thumbnail.
            if (result != null && getSucess != null) {
                getSucess.sucess(result);
            } else {
                getSucess.failue();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Only the first parameter is used as the image URL.
            return getBitmapStream(params[0]);
        }

        public Bitmap getBitmapStream(String url) {
            // Two GET requests are made for the same URL: the first stream is consumed by the
            // bounds-only decode, so the pixels are decoded from a fresh second response.
            HttpGet httpRequest = new HttpGet(url);
            Bitmap bitmap = null;
            try {
                HttpClient httpclient = new DefaultHttpClient();
                InputStream instream = httpclient.execute(httpRequest).getEntity().getContent();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
                // outWidth and outHeight, which calculateInSampleSize reads.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(instream, null, opts);
                // The target is 200 wide by 100 high; the final thumbnail is scaled to 90x90
                // anyway, so this only limits memory during decode.
                opts.inSampleSize = calculateInSampleSize(opts, 200, 100);
                opts.inJustDecodeBounds = false;
                // 第二次请求，按采样率解码出图片
                bitmap = BitmapFactory.decodeStream(httpclient.execute(httpRequest).getEntity().getContent(), null, opts);
            } catch (Exception e) {
                // Any network or decode error is printed and null is returned, which leads
                // onPostExecute to call failue.
                e.printStackTrace();
            }
            return bitmap;
        }

        public int calculateInSampleSize(BitmapFactory.Options options,
                                         int reqWidth, int reqHeight) {
            // 源图片的高度和宽度
            final int height = options.outHeight;
            final int width = options.outWidth;
            // Power-of-two sampling: the factor doubles while both half-dimensions divided by it
            // stay above the target. Example for 800x400 with a target of 200x100: halves are 400
            // and 200; at 1, 200>100 and 400>200, so it becomes 2; at 2, 200/2=100 is not above
            // 100, so 2 is returned and the image decodes at about 400x200. A 100x50 image skips
            // the loop and returns 1.
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }


    /**
     * Callback from DownloadImage: sucess receives the decoded bitmap, and failue is called when
     * no bitmap was produced.
     */
    public interface getSucess {
        public void sucess(Bitmap bm);

        public void failue();
    }
}
