/*
 * Shows a full-screen share panel whose settings come from a Bundle. It sends the chosen content
 * either to QQ and QQ Zone through Umeng ShareAction, or to a WeChat chat, the WeChat timeline or
 * a mini-program card through the WeChat SDK. A static share or shareLittle call builds the board;
 * the constructor reads every option and initView inflates and wires the layout, and shareLittle
 * also stores a key in the static imgKey. onClick routes taps to goToShareContent or to one of the
 * three WeChat senders, which dismiss the board once WeChat is found installed and then send a
 * request with a thumbnail. Umeng outcomes reach the caller's OnShareResultListener through
 * shareListener.
 */
package com.bm.recruit.witgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbImageUtil;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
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
import java.io.File;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as its own click listener for every button registered in initView; each instance holds the
 * settings of one share request.
 */
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;

    private Button buttonCancle;
    private OnShareResultListener mShareResultListener;

    private String type; //分享类型
    private String title; //分享的标题
    private String content; //分享内容
    private String targetUrl; //分享链接地址
    private String imageUrl; //分享图片
    /**
     * Besides toggling the rule views, a value of 1 makes the WeChat buttons send a mini-program
     * card instead of a webpage; the constructor defaults it to -1 when the key is absent.
     */
    private int view_gone; // 为1时显示分享规则,否则隐藏
    private int function;  //为1时不显示qq空间
    private String friend_circle; //微信朋友圈特别定制的分享标题
    private String qq_title; //QQ朋友特别定制的分享标题
    private String qqzone_title; //QQ空间特别定制的分享标题

    /**
     * 小程序分享需要的参数
     */

    private String littleAppPath; //小程序路径信息
    /**
     * Static. Read from the stored key when imgKey is non-empty, and cleared by a WeChat friends
     * or mini-program tap without a key, so that share does not reuse another board's image.
     */
    private static String image_url; //分享二维码图片
    private boolean isVerticallayout;//布局方式
    /**
     * Defaults to R.mipmap.app_icon; used as the mini-program thumbnail when image_url is empty,
     * or when its compression or decoding fails.
     */
    private int littleAppdefaultResId;//分享小程序失败时的缺省图片
    /**
     * Static, so the value from the most recent share or shareLittle call applies to every board:
     * share resets it to empty, and shareLittle stores the caller's key.
     */
    private static String imgKey = "";//如果存入了就从AbSharedUtil中去取图片

    public static final String LITTLE_APPCATION_PATH = "little_appcation_path"; //小程序传入的路径 例如"pages/index/index"
    public static final String IS_VERTICAL_LAYOUT = "IS_VERTICAL_LAYOUT"; //分享布局支持垂直布局或者水平布局
    public static final String LITTLEAPP_DEFAULT_IMG_RESID = "default_img_resid"; //分享小程序失败时的缺省图片
    /**
     * Bundle key for an object that is stored as Serializable and must also implement the nested
     * OnShareResultListener interface, because the constructor casts it to that type.
     */
    public static final String OnShareResultListener = "OnShareResultListener"; //分享结果的类的基类
    public static final String FRIEND_CIRCLE = "FRIEND_CIRCLE"; //特别定制的分享标题
    public static final String QQ_TITLE = "qq_title"; //特别定制的分享标题
    public static final String QQZONE_TITLE = "qqzone_title"; //特别定制的分享标题

    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String TARGETURL = "targetUrl";
    public static final String IMAGEURL = "imageUrl";
    public static final String VIEW_GONE = "VIEW_GONE";
    public static final String FUNCTION = "function";//为1时不显示qq空间

    /**
     * Shows the board centred over the activity's decor view, so context must be an Activity for
     * the cast. Animation and background are set after showAtLocation, and update() then applies
     * them to the window already on screen.
     */
    public static void share(Context context, Bundle bundle) {
        CustomShareBoard shareboard = new CustomShareBoard(context, bundle);
        View parent = ((Activity) context).getWindow().getDecorView();
        shareboard.showAtLocation(parent, Gravity.CENTER, 0, 0);
        shareboard.setAnimationStyle(R.style.popupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        shareboard.setBackgroundDrawable(dw);
        // Clears any key left by an earlier shareLittle call, so WeChat taps on this board don't
        // load a stored image.
        imgKey="";
        shareboard.update();
    }

    /**
     * 调用此方法分享到微信小程序  传Key
     */
    public static void shareLittle(Context context, Bundle bundle, String key) {
        CustomShareBoard shareboard = new CustomShareBoard(context, bundle);
        View parent = ((Activity) context).getWindow().getDecorView();
        shareboard.showAtLocation(parent, Gravity.CENTER, 0, 0);
        shareboard.setAnimationStyle(R.style.popupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        shareboard.setBackgroundDrawable(dw);
        // Taps can only come after this assignment, so the WeChat branches of onClick see this key
        // and use it to look up image_url in AbSharedUtil.
        imgKey=key;
        shareboard.update();
    }

    /**
     * Same as share(Context, Bundle) but anchored on a view the caller supplies; context must
     * still be an Activity for the constructor's cast.
     */
    public static void share(Context context, View parent, Bundle bundle) {
        CustomShareBoard shareboard = new  CustomShareBoard(context, bundle);
        shareboard.showAtLocation(parent, Gravity.CENTER, 0, 0);
        shareboard.setAnimationStyle(R.style.popupAnimation);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        shareboard.setBackgroundDrawable(dw);
        imgKey="";
        shareboard.update();
    }

    /**
     * Missing string keys become null, except qq_title, qqzone_title and littleAppPath, which
     * default to empty. initView must run after all the reads, because it consults
     * isVerticallayout, view_gone and function.
     */
    public CustomShareBoard(Context context, Bundle bundle) {
        super(context);
        this.mActivity = (Activity) context;

        type = bundle.getString(TYPE);
        title = bundle.getString(TITLE);
        content = bundle.getString(CONTENT);
        targetUrl = bundle.getString(TARGETURL);
        imageUrl = bundle.getString(IMAGEURL);
        view_gone = bundle.getInt(VIEW_GONE, -1);
        function = bundle.getInt(FUNCTION, -1);//为1时不显示qq空间
        friend_circle = bundle.getString(FRIEND_CIRCLE);
        qq_title = bundle.getString(QQ_TITLE, "");
        qqzone_title = bundle.getString(QQZONE_TITLE, "");
        littleAppPath = bundle.getString(LITTLE_APPCATION_PATH, "");
        isVerticallayout = bundle.getBoolean(IS_VERTICAL_LAYOUT, false);
        littleAppdefaultResId = bundle.getInt(LITTLEAPP_DEFAULT_IMG_RESID, R.mipmap.app_icon);
        // Yields null when the key is absent; each use in shareListener is null-checked.
        mShareResultListener = (CustomShareBoard.OnShareResultListener) bundle.getSerializable(OnShareResultListener);

        initView(mActivity);
    }

    /**
     * Both the horizontal and the vertical icon sets are wired to onClick, since both exist in the
     * layout and only one of them is made visible.
     */
    private void initView(Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.custom_board, null);
        popView.findViewById(R.id.wechat).setOnClickListener(this);
        popView.findViewById(R.id.wechat_circle).setOnClickListener(this);
        popView.findViewById(R.id.qq).setOnClickListener(this);
        popView.findViewById(R.id.qzone).setOnClickListener(this);
        popView.findViewById(R.id.sms).setOnClickListener(this);
        popView.findViewById(R.id.button_cancle).setOnClickListener(this);
        popView.findViewById(R.id.get_money_rule).setOnClickListener(this);
        popView.findViewById(R.id.img_close).setOnClickListener(this);
        popView.findViewById(R.id.rl_share_littleapp).setOnClickListener(this);
        popView.findViewById(R.id.rl_share_friendcircle).setOnClickListener(this);
        popView.findViewById(R.id.rl_share_qq).setOnClickListener(this);
        popView.findViewById(R.id.rl_share_qqzone).setOnClickListener(this);
        //分享布局垂直或者水平方式
        if (isVerticallayout) {
            popView.findViewById(R.id.ll_horizontal_layout).setVisibility(View.GONE);
            popView.findViewById(R.id.ll_vertical_layout).setVisibility(View.VISIBLE);
        } else {
            popView.findViewById(R.id.ll_vertical_layout).setVisibility(View.GONE);
            popView.findViewById(R.id.ll_horizontal_layout).setVisibility(View.VISIBLE);
        }

        RelativeLayout rl = popView.findViewById(R.id.share_board_rel);
        TextView get_money_ = (TextView) popView.findViewById(R.id.get_money_);


        if (view_gone == 1) {
            // 为1时显示分享规则,否则隐藏
            rl.setVisibility(View.VISIBLE);
            get_money_.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
            get_money_.setVisibility(View.GONE);
        }
        // Only the value 1 hides the QQ Zone icon container; any other value, including the
        // default -1, leaves it as the layout defines it.
        if (function == 1) {
            //为1时不显示qq空间
            popView.findViewById(R.id.ll_bg_qq_zone).setVisibility(View.GONE);
        }
        //隐藏分享布局
        popView.findViewById(R.id.rv_main).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // A tap on the root view dismisses at once, without the fast double-click check
                // that the cancel and close buttons use.
                dismiss();
            }
        });
        setContentView(popView);
        // Full-screen size lets the root view receive taps around the panel.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);
    }

    /**
     * Writes the defaults into the fields themselves, so later taps on this board reuse them.
     * title is replaced only when null, while targetUrl and content are replaced when null or
     * empty; for example, a title of "" stays empty.
     */
    private void goToShareContent(SHARE_MEDIA shareMedia) {
        Log.d("shareLog1", String.valueOf(targetUrl));
        if (title == null) {
            title = "示例网";
        }
        if (TextUtils.isEmpty(targetUrl)) {
            targetUrl = "http://www.company.example";
        }
        if (TextUtils.isEmpty(content)) {
            content = Res.getString(R.string.happylife);
        }
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);  //标题
        // The thumbnail here is always the app icon resource, whatever imageUrl holds.
        web.setThumb(new UMImage(MyApplication.getContext(), R.mipmap.app_icon));  //缩略图
        web.setDescription(content);//描述
        // Results arrive later through shareListener, and this path leaves the board open.
        new ShareAction(mActivity).setPlatform(shareMedia).withMedia(web ).setCallback(shareListener).share();

    }

    /**
     * success always receives code 0, and both error and cancel call failure with the platform
     * name, so the listener can't tell them apart by the argument.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogJoneUtil.d("<performShare>onStart");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity,"成功了",Toast.LENGTH_LONG).show();
            String result = platform.toString();
            if (mShareResultListener != null) {
                mShareResultListener.success(0);
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String result = platform.toString();
            if (mShareResultListener != null) {
                mShareResultListener.failure(result);
            }
            Toast.makeText(mActivity,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String result = platform.toString();
            if (mShareResultListener != null) {
                mShareResultListener.failure(result);
            }
            Toast.makeText(mActivity,"取消了",Toast.LENGTH_LONG).show();
        }
    };


    @Override
    @Instrumented
    public void onClick(View view) {
        // Every branch except default first checks CommonUtil.isFastDoubleClick, so a tap that
        // follows another too quickly does nothing.
        switch (view.getId()) {
            case R.id.qq:
            case R.id.rl_share_qq:
                if (!CommonUtil.isFastDoubleClick()){
                    goToShareContent(SHARE_MEDIA.QQ);
                }
                break;
            case R.id.qzone:
            case R.id.rl_share_qqzone:
                if (!CommonUtil.isFastDoubleClick()){
                    goToShareContent(SHARE_MEDIA.QZONE);
                }
                break;
            case R.id.wechat_circle:
            case R.id.rl_share_friendcircle:
                if (!CommonUtil.isFastDoubleClick()){
                    // Reads image_url only when a key is set; unlike the WeChat chat branch, an
                    // empty key leaves image_url unchanged.
                    if(!TextUtils.isEmpty(imgKey)){
                        image_url = AbSharedUtil.getString(mActivity, imgKey);
                    }
                    // The override is written into title itself, so it stays there for any later
                    // tap on this board, including QQ.
                    if (!TextUtils.isEmpty(friend_circle)) {
                        this.title = friend_circle;
                    }
                        this.shareToWeiXinCircle(mActivity, targetUrl, content, title, imageUrl);
                }
                break;

            case R.id.wechat:
            case R.id.rl_share_littleapp:
                if (!CommonUtil.isFastDoubleClick()){
                    // Resets image_url to null when no key is set, so shareLitttleApple falls back
                    // to littleAppdefaultResId instead of an image left by an earlier board.
                    if(!TextUtils.isEmpty(imgKey))
                    {
                        image_url = AbSharedUtil.getString(mActivity, imgKey);
                    } else {
                        image_url = null;
                    }
                    Log.v("image_url", "image_url==" + image_url);
                    // view_gone also selects the target: 1 sends a mini-program card, and any
                    // other value sends a plain webpage to a WeChat chat.
                    if (view_gone == 1) {
                        this.shareLitttleApple(mActivity, targetUrl, content, title, imageUrl, littleAppPath);
                    } else {
                        this.shareToWeiXinFriends(mActivity, targetUrl, content, title, imageUrl);
                    }

                }
                break;
            case R.id.get_money_rule:
                if (!CommonUtil.isFastDoubleClick()){
                    // Opens the share rules page in the in-app web view with a fixed title.
                    WebViewWithTitleActivity.newIntance(mActivity, "https://h5.company.example/policy/index.html", "领取现金攻略","");
                }
                break;

            case R.id.button_cancle:
            case R.id.img_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each WeChat sender calls this once WeChat is found installed, so friend_circle is null
     * afterwards, while title keeps any override already copied into it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        friend_circle = null;
    }

    /**
     * Builds a webpage message for a WeChat chat (WXSceneSession) after checking that WeChat is
     * installed and registering the app ID. Any exception is caught and only printed, so the
     * caller gets no failure signal.
     */
    public void shareToWeiXinFriends(final Context context, final String webpageUrl, final String description, final String title, final String imageUrl) {
        try {
            //创建IWXAPI对象
            final IWXAPI finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            //判断是否安装微信客户端
            if (!finalWeixin.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                // Returns with the board still shown, so the user can pick another target.
                return;
            }

            //注册app
          finalWeixin.registerApp("YOUR_WX_APP_ID");
            dismiss();

            WXWebpageObject webpage = new WXWebpageObject(webpageUrl);

            WXTextObject textObject = new WXTextObject();
            textObject.text = description;

            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpage;
            msg.title = title;
            msg.description = description;
            //第三方分享的链接
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the transaction value that identifies
            // this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bitmap) {
                    Bitmap thumb_bitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumb_bitmap, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                    Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, false);
                    finalWeixin.sendReq(req);
                }
            });

            // The app icon is decoded, scaled to 90 by 90 and encoded as PNG bytes; needRecycle is
            // false, so the scaled copy is not recycled.
            Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
            Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, 90, 90, true);
            msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, false);
            finalWeixin.sendReq(req);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same steps as shareToWeiXinFriends but posts to the WeChat timeline
     * (WXSceneTimeline); title already carries any friend_circle override applied in onClick.
     */
    public void shareToWeiXinCircle(final Context context, final String webpageUrl, final String description, final String title, final String imageUrl) {
        final IWXAPI finalWeixin;
        try {
            //创建IWXAPI对象
            finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            //判断是否安装微信客户端
            if (!finalWeixin.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }

            //注册app
            finalWeixin.registerApp("YOUR_WX_APP_ID");
            dismiss();

            WXWebpageObject webpage = new WXWebpageObject(webpageUrl);
            WXTextObject textObject = new WXTextObject();
            textObject.text = description;

            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = webpage;
            msg.title = title;
            msg.description = description;
            //第三方分享的链接
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

            new DownloadImage(new getSucess() {
                @Override
                public void sucess(Bitmap bitmap) {
                    Bitmap thumb_bitmap = Bitmap.createScaledBitmap(bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumb_bitmap, false);
                    finalWeixin.sendReq(req);
                }

                @Override
                public void failue() {
                    Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
                    Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, 90, 90, true);
                    msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, false);
                    finalWeixin.sendReq(req);
                }
            });
            Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_icon);
            Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, 90, 90, true);
            msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, false);
            finalWeixin.sendReq(req);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a mini-program card to a WeChat chat; the card opens path in the release build of the
     * mini-program named in userName. When image_url is non-empty, Luban compresses it
     * asynchronously into getPath() and the result becomes the thumbnail. Otherwise, or when
     * compression fails, littleAppdefaultResId is used. Each branch sends the request, with or
     * without thumbData.
     */
    public void shareLitttleApple(final Context context, final String webpageUrl, final String description, final String title, final String imageUrl, final String path) {
        final IWXAPI finalWeixin;
        try {
            //创建IWXAPI对象
            finalWeixin = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            //判断是否安装微信客户端
            if (!finalWeixin.isWXAppInstalled()) {
                Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                return;
            }

            //注册app
            finalWeixin.registerApp("YOUR_WX_APP_ID");

            dismiss();
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = webpageUrl;
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
            miniProgramObj.path = path; //小程序路径信息
            final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = description;

            //第三方分享的链接
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            Log.i("========image_url", "==" + image_url);

            if (!StringUtils.isEmpty(image_url)) {
                // ignoreBy(100) sets Luban's size threshold in KB, below which a file is not
                // compressed.
                Luban.with(context)
                        .load(image_url)
                        .ignoreBy(100)
                        .setTargetDir(getPath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Rejects empty paths and GIF files, matching the extension
                                // case-insensitively.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                Log.i("========", "tester==" + file.getPath());
                                // Falls back to the default resource when the compressed file
                                // can't be decoded; if that also yields null, thumbBmp stays null
                                // and the request goes out without thumbData.
                                Bitmap bitmap = AbImageUtil.getBitmap(file);

                                //this is not good place for the decodeResource
                                bitmap = (bitmap == null) ? BitmapFactory.decodeResource(mActivity.getResources(), littleAppdefaultResId) : bitmap;

                                Bitmap thumbBmp = null;

                                if (bitmap != null) {
                                    thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                                }

                                if (thumbBmp != null) {
                                    // needRecycle is true, so the 150 by 150 thumbnail is recycled
                                    // right after encoding and must not be drawn afterwards.
                                    msg.thumbData = bmpToByteArray(thumbBmp, true);
                                }

                                boolean isReq = finalWeixin.sendReq(req);
                                Log.v("TAG", "tester isReq==" + isReq);
                            }


                            @Override
                            public void onError(Throwable e) {
                                // A compression failure still shares, with the default resource as
                                // the thumbnail.
                                Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), littleAppdefaultResId);

                                //this is not good place for the decodeResource
                                if (thumb_bitmap != null) {
                                    Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, THUMB_SIZE, THUMB_SIZE, true);

                                    if (thumb_bitmapbitmap != null) {
                                        msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, true);
                                    }
                                }

                                boolean isReq = finalWeixin.sendReq(req);
                                Log.v("TAG", "tester onError isReq==" + isReq);
                            }
                        }).launch();
            } else {
                // With no stored image, the default resource is scaled to THUMB_SIZE and used
                // directly, without the asynchronous step.
                Bitmap thumb_bitmap = BitmapFactory.decodeResource(mActivity.getResources(), littleAppdefaultResId);

                //this is not good place for the decodeResource
                if (thumb_bitmap != null) {
                    Bitmap thumb_bitmapbitmap = Bitmap.createScaledBitmap(thumb_bitmap, THUMB_SIZE, THUMB_SIZE, true);

                    if (thumb_bitmapbitmap != null) {
                        msg.thumbData = bmpToByteArray(thumb_bitmapbitmap, true);
                    }
                }

                boolean isReq = finalWeixin.sendReq(req);
                Log.v("TAG", "tester else isReq==" + isReq);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the Luban output directory under external storage and returns the same path whether
     * or not mkdirs created it; mkdirs returns false when the directory already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + APPConfig.YLDIR;
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    /**
     * Fetches an image URL off the main thread and passes the result to a getSucess callback from
     * onPostExecute, which AsyncTask runs on the main thread.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess) {
            this.getSucess = getSucess;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // execute must be given at least one URL, because params[0] is read without a length
            // check.
            return getBitmapStream(params[0]);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, which any download or decode error produces, goes to failue.
            if (bitmap != null && getSucess != null) {
                getSucess.sucess(bitmap);
            } else {
                getSucess.failue();
            }
        }

        /**
         * Sends two GET requests to the same URL: the first stream is read only for the bounds,
         * and the second one is decoded with the computed sample size. Any exception, network
         * errors included, is printed and gives null.
         */
        public Bitmap getBitmapStream(String urls) {
            final HttpGet httpGet = new HttpGet(urls);

            Bitmap bitmap = null;

            try {
                final DefaultHttpClient client = new DefaultHttpClient();
                final HttpResponse httpResponse = client.execute(httpGet);
                final HttpEntity httpEntity = httpResponse.getEntity();

                InputStream is = httpEntity.getContent();

                // 先只读取尺寸,再按采样率重新请求并解码
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(is, null, options);

                // Targets about 200 pixels wide by 100 high; see calculateInSampleSize for how the
                // factor is picked.
                options.inSampleSize = calculateInSampleSize(options, 200, 100);
                options.inJustDecodeBounds = false;

                is = client.execute(httpGet).getEntity().getContent();
                bitmap = BitmapFactory.decodeStream(is, null, options);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Doubles the factor while both halved dimensions, divided by it, still exceed the
         * request. Example: a 1000 by 800 image with a 200 by 100 request gives halves of 500 and
         * 400; factor 2 gives 250 and 200, still above, so the factor becomes 4; then 100 is not
         * above 100, so 4 is returned and the decoded image is 250 by 200.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // Images already within both limits keep factor 1 and are decoded at full size.
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;

                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }

    /**
     * Edge length in pixels of the square mini-program thumbnails; the webpage shares use a fixed
     * 90 instead.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 把bitmap转换成byte[]
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // PNG is lossless, so the quality value 100 has no effect. Recycling before toByteArray is
        // harmless because the bytes are already in output, but with needRecycle true the caller
        // must not touch bmp again.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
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
     * Callback pair for DownloadImage: sucess receives a non-null bitmap, and failue is called
     * when the download yields null.
     */
    public interface getSucess {
        void sucess(Bitmap bitmap);

        void failue();
    }


    /**
     * Implementations are passed in through the Bundle, so they must also be Serializable.
     */
    public interface OnShareResultListener {
        void success(int sucCode);//分享成功的code

        void failure(String failObject);//分享失败的信息
    }

    /**
     * @description 绘制微信小程序背景图,并在这个基础上绘制原图片
     */
    public static Bitmap drawWXMiniBitmap(Bitmap b, int width, int height) {
        // Creates a transparent width by height ARGB_8888 bitmap and draws b centred on it. For
        // example, a 100 by 80 image on a 200 by 160 canvas lands at (50, 40). Offsets use integer
        // division, and an image larger than the canvas gets negative offsets and is cropped on
        // every side.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint mPaint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, mPaint);

        int bWidth = b.getWidth();
        int bHeight = b.getHeight();
        //绘制要染化的图像
        canvas.drawBitmap(b, (width - bWidth) / 2, (height - bHeight) / 2, mPaint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
