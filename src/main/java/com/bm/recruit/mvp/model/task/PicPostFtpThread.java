/*
 * Background thread that compresses a picture and uploads the compressed file over FTP, reporting
 * the outcome through an optional uploadSucess callback. run first asks CompressImageUtil for a
 * compressed copy. An empty path counts as failure and resets the local image directory; otherwise
 * FTP.uploadSingleFile reports steps to a listener whose step text picks success or failure. An
 * IOException also reports failure, and callbacks come from the worker side, so receivers should
 * not assume the main thread.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.CompressImageUtil;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.ftp.FTP;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/*
 * 
 * 上传图片到ftp的线程
 * 
 * 
 */
public class PicPostFtpThread extends Thread {
    private String head;
    private String picUri;

    private Context context;
    private String savepath;

    /**
     * May stay null; every callback site checks for null, so uploading without a listener is
     * allowed.
     */
    uploadSucess uploadSucess;

    /**
     * Set this before start(), because run reads the field from the worker thread without
     * synchronization.
     */
    public void setUploadSucess(uploadSucess uploadSucess) {
        this.uploadSucess = uploadSucess;
    }

    public interface uploadSucess {
        /**
         * 上传成功
         */
        void uploadSucess();

        /**
         * 上传失败
         */
        void upLoadFailued();

    }

    /**
     * An analytics event is logged on construction, so creating a thread that is never started is
     * still counted.
     */
    public PicPostFtpThread(Context context, String head,
                            String picUri,
                            String savepath) {
        this.picUri = picUri;
        this.head = head;
        this.context = context;
        this.savepath = savepath;
        MobclickAgent.onEvent(context, "topic_uploadpic");

    }

    @Override
    public void run() {
        FTP ftp = new FTP();

        try {


            // Compresses the picture at picUri into the savepath field and returns the written
            // path; the field and this local differ only by letter case.
            String savePath = CompressImageUtil.getimage(picUri, savepath);
            Log.d("usersavePath111==", savepath);

            // A null or empty path means compression produced nothing: failure is reported, then
            // the image directory under external storage is deleted and recreated, so the next
            // attempt starts from an empty folder.
            if (TextUtils.isEmpty(savePath)) {
                if (uploadSucess != null)
                    uploadSucess.upLoadFailued();
                //删除旧文件
                AppUtils.delete(new File(Environment.getExternalStorageDirectory()
                        + APPConfig.YLDIRIMG));
                FileUtils.creatFile(APPConfig.YLDIRIMG);
                return;
            }


            ftp.uploadSingleFile(new File(savePath), head,
                    new FTP.UploadProgressListener() {
                        @Override
                        public void onUploadProgress(String currentStep,
                                                     long uploadSize, File file) {

                            // Only these three exact step strings trigger callbacks, and other
                            // progress steps are ignored; if none of them ever arrives, no
                            // callback is made.
                            if (currentStep.equals("ftp文件上传成功")) {
                                Log.d("TAG", "FTP_UPLOAD_SUCCESS");
                                if (uploadSucess != null)
                                    uploadSucess.uploadSucess();
                            } else if (currentStep.equals("ftp文件上传失败")) {
                                Log.d("TAG", "FTP_UPLOAD_FAIL");
                                if (uploadSucess != null)
                                    uploadSucess.upLoadFailued();
                            } else if (currentStep.equals("ftp连接失败")) {
                                if (uploadSucess != null)
                                    uploadSucess.upLoadFailued();
                            }
                        }
                    });
        } catch (IOException e) {
            // An IOException from compression or upload ends as a failure callback.
            e.printStackTrace();

            if (uploadSucess != null)
                uploadSucess.upLoadFailued();

        }

    }

    /**
     * This setter and setPicUri only take effect if called before start(), since run reads the
     * fields when it begins.
     */
    public void setSavepath(String savepath) {
        this.savepath = savepath;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

}
