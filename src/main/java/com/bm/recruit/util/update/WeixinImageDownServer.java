/*
 * Downloads an image for a key and records its local path in shared preferences under that key.
 * The old file is deleted first. On a non-empty download the new path is stored and the YLDIR
 * directory is cleared. When the result is missing or empty, a file made from a fallback drawable
 * is stored instead.
 */
package com.bm.recruit.util.update;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.bm.recruit.R;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.FileUtils;
import com.bm.recruit.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * IntentService runs intents one at a time on a worker thread, so these per-intent fields are
 * overwritten by each request.
 */
public class WeixinImageDownServer extends IntentService {
	private String mImgUrl;
	private int defaultResId;
	private String mImgPathKey;

	public WeixinImageDownServer() {
		super("ADIntentService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			mImgUrl = intent.getStringExtra("imagedownUrl");
			// When the intent has no drawable id, the app icon is used as the fallback image.
			defaultResId = intent.getIntExtra("defaultResId",	R.mipmap.app_icon);
			mImgPathKey = intent.getStringExtra("imagePathKey");
			adWork(intent);
		}
	}

	private void adWork(Intent intent) {
		// Deletes the file recorded by the previous run for this key before downloading, so the
		// old image does not remain on disk.
		String keypath = AbSharedUtil.getString(mImgPathKey);
		if (!StringUtils.isEmpty(keypath) && FileUtils.isExists(keypath)) {
			FileUtils.deleteFiles(keypath);
		}
		File realFile = adIo(intent);
		// A zero-length file counts as a failure, just like null.
		if (realFile != null && realFile.length() > 0) {
			AbSharedUtil.putString(this, mImgPathKey,
					realFile.getAbsolutePath());
			String dir = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + APPConfig.YLDIR;
			FileUtils.delAllFile(dir);
		} else {
			File realFile1 = FileUtils.getFile(BitmapFactory
					.decodeResource(getResources(), defaultResId));
			AbSharedUtil.putString(getApplicationContext(), mImgPathKey,
					realFile1.getAbsolutePath());
		}
	}

	/** 下载图片 */
	private File adIo(Intent intent) {

		// The name joins the "nn" extra, the current millis and ".png"; if "nn" is missing, Java
		// concatenation writes the text "null".
		File file = FileUtils.getDiskCacheDir(getApplicationContext(), intent
				.getStringExtra("nn")
				+ System.currentTimeMillis() + ".png");
		FileOutputStream os = null;
		InputStream is = null;
		try {
			URL url = new URL(mImgUrl);
			HttpURLConnection con = (HttpURLConnection) url.openConnection();
			// Identity encoding asks the server for an uncompressed body, so the raw bytes are
			// written to the file.
			con.setRequestProperty("Accept-Encoding", "identity");
			con.connect();
			con.getContentLength();
			is = con.getInputStream();

			os = new FileOutputStream(file, true);
			byte[] buffer = new byte[8192];
			int length;
			// The loop ends when read returns -1 at end of stream, or 0.
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
				os.flush();
			}
		} catch (Exception e) {
			Log.i("updateException", e.toString());
			// On any failure the caller gets a fallback file built from defaultResId instead of a
			// partial download.
			file = FileUtils.getFile(BitmapFactory.decodeResource(
					getResources(), defaultResId));
		} finally {
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (Exception e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return file;
	}
}
