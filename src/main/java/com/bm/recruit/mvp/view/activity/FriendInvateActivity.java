/*
 * Shows the user's invite page with three parts: a QR code for the invite link carrying the stored
 * uid, the number of people already invited, and a toolbar link to the invite records. onCreate
 * binds the views and then starts a background thread that loads the avatar from the stored
 * USERIMGPATH value. That thread posts message 2 when it gets a bitmap and message 1 otherwise,
 * and the handler then encodes the QR code with either the avatar or the app icon as its logo.
 * getCount then sends a POST task, and its callback writes three styled text pieces.
 * DownloadImage, getBitmapStream and calculateInSampleSize form a separate downsampled image
 * download path with a success/failure callback.
 */
package com.bm.recruit.mvp.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.DisplayUtils;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.ImageUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.BabushkaText;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 邀请好友
 */
public class FriendInvateActivity extends BaseActivity   implements View.OnClickListener {
    private Toolbar mToolbar;
    private ImageView img_content,wechat,wechat_circle,qzone,qq;
    private BabushkaText tv_content;
    private RelativeLayout rl_more;
    //二维码显示的bitmap
    private Bitmap logo;

    private String filePath;



    /**
     * Built while the activity is constructed, so it runs on the main thread's looper and the QR
     * encoding starts there. Message 1 falls back to the app avatar resource. Message 2 uses the
     * logo field, which the loader thread sets before it sends the message.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    createChineseQRCodeWithLogo(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app_avatar));
                    break;

                case 2:
                    createChineseQRCodeWithLogo(logo);
                    break;
            }
        }
    };

    /**
     * Only SUCESS is handled, so on failure tv_content stays empty. Pieces are appended, not
     * replaced, so each successful reply adds three more before display redraws the text.
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> getCountCallBack = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code,final Exception e,BasicRequestResult result,String KEY) {
            switch (code){
                case SUCESS:
                    tv_content.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.haveinvite))
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#FFFFFF"))
                            .build());
                    // The server's count is the middle piece, between the two white labels.
                    tv_content.addPiece(new BabushkaText.Piece.Builder(result.getCount())
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#ffe8b0"))
                            .build());
                    tv_content.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.haveinvitecount))
                            .textSizeRelative(1.0f)
                            .textColor(Color.parseColor("#FFFFFF"))
                            .build());
                    tv_content.display();
                    break;

            }
        }

        @Override
        public void onProgressUpdate(int percent, long speed,long totalSize, Object data) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_invate);
        // Views are bound before any async work starts because the handler and the count callback
        // both write into img_content and tv_content.
        initView();
        getUserLogoBitmap();
        getCount();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // rl_more is looked up inside the toolbar's own view tree, so the layout must place it
        // within the toolbar.
        rl_more = (RelativeLayout) mToolbar.findViewById(R.id.rl_more);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_content=findViewById(R.id.img_content);
        wechat=findViewById(R.id.wechat);
        wechat_circle=findViewById(R.id.wechat_circle);
        qzone=findViewById(R.id.qzone);
        qq=findViewById(R.id.qq);

        tv_content=findViewById(R.id.tv_content);

        wechat.setOnClickListener(this);
        qzone.setOnClickListener(this);
        qq.setOnClickListener(this);
        wechat_circle.setOnClickListener(this);

        rl_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the invite record page in a web view, passing the stored uid as ic and
                // android as appSource.
                WebViewWithTitleActivity.newIntance(FriendInvateActivity.this, "https://app.m.invite-site.example/app/account/todayInviteRecord?ic="+ AbSharedUtil.getString(FriendInvateActivity.this,"uid")+ "&appSource=android",  Res.getString(R.string.invated_corad) , "h5_invate");

            }
        });


    }


    public interface getSucess{
        void sucess(Bitmap result);
        void failue();
    }

    /**
     * Runs getBitmapStream for the first execute argument off the main thread, then reports the
     * outcome on the main thread through the getSucess callback.
     */
    class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        getSucess getSucess;

        public DownloadImage(getSucess getSucess){
            this.getSucess = getSucess;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null bitmap, which getBitmapStream returns on any exception, leads to failue.
            if(bitmap!=null&&getSucess!=null){
                getSucess.sucess(bitmap);
            }else{
                getSucess.failue();
            }
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return getBitmapStream(params[0]);
        }
    }


    /**
     * Downloads in two requests. The first stream is read only for the image size. Because that
     * stream is then consumed, the same GET runs again to get a fresh stream, which is decoded
     * with the computed sample size. Any exception is printed and null is returned.
     */
    public Bitmap getBitmapStream(String ImageUrl) {
        HttpGet getRequest = new HttpGet(ImageUrl);
        BitmapFactory.Options options;
        Bitmap imgBitmap = null;
        try {
            HttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(getRequest);
            HttpEntity entity = response.getEntity();
            InputStream inputStream = entity.getContent();

            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);

            options.inSampleSize = calculateInSampleSize(options, 200,
                    100);

            options.inJustDecodeBounds = false;
            inputStream = client.execute(getRequest).getEntity().getContent();

            imgBitmap = BitmapFactory.decodeStream(inputStream, null, options);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imgBitmap;
    }

    /**
     * Picks the largest power of two that keeps both half-dimensions above the requested size.
     * Example: 1600x800 with 200x100 gives halves of 800 and 400. Since 800>200 and 400>100, the
     * size becomes 2. Since 400>200 and 200>100, it becomes 4. Then 200>200 fails, so 4 is
     * returned and the image decodes to 400x200. An image already within both bounds keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                     int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth){
            final int halfWidth = width / 2;
            final int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) > reqWidth&&(halfHeight/inSampleSize>reqHeight)){
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void getCount(){
        // Asks for the registration count for this uid; the id travels in the query string even
        // though the request is sent as POST.
        Uri.Builder builder = Uri.parse("https://life-api.service-host.example/api/v1/account/countRegisterPromotion").buildUpon();
        builder.appendQueryParameter("id",AbSharedUtil.getString(this,"uid"));
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        RequestBasicTask task = new RequestBasicTask(this, "getCount",builder, Request.Method.POST);
        taskHelper.setTask(task);
        taskHelper.setCallback(getCountCallBack);
        taskHelper.execute();
    }
    /**
     * 获取头像
     *
     * */
    private void getUserLogoBitmap() {
        final String imguseravatar= AbSharedUtil.getString(this, "USERIMGPATH");
        // A missing or empty avatar path skips the download and goes straight to the app icon
        // logo.
        if(!TextUtils.isEmpty(imguseravatar)){
            try {

                // The plain thread only sets logo and posts a message; all UI work stays with the
                // handler.
                new Thread(){
                    @Override
                    public void run() {

                        super.run();
                        logo = ImageUtils.getBitmapStream(imguseravatar);
                        if(logo==null){
                            handler.sendEmptyMessage(1);
                        }else{
                            handler.sendEmptyMessage(2);
                        }
                    }
                }.start();

            } catch (Exception e) {
                // This catch covers only creating and starting the thread; exceptions thrown
                // inside run do not reach it.
                handler.sendEmptyMessage(1);
            }


        }else{
           handler.sendEmptyMessage(1);
        }

    }

    /**
     * 创建带logo的中文二维码
     */
    private void createChineseQRCodeWithLogo(Bitmap logo) {

        // Encodes the invite share link, with the stored uid as ic, into a 200dp black QR code
        // with the given logo. On success the code replaces img_content's image; on failure a
        // short toast is shown.
        QRCodeEncoder.encodeQRCode("https://app.m.invite-site.example/app/inviteShare?ic="+AbSharedUtil.getString(this,"uid"),
                DisplayUtils.dp2px(this, 200),
                Color.parseColor("#000000"),
                logo,
                new QRCodeEncoder.Delegate() {
                    @Override
                    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                        img_content.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onEncodeQRCodeFailure() {
                        Toast.makeText(FriendInvateActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletion errors are logged and swallowed, so onDestroy does not throw because of them.
        try {
            FileUtils.deleteFiles(filePath);
        } catch (Exception e) {
            Log.d("null",e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {

    }
}
