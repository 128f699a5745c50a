/*
 * Shows update prompts tied to a live Activity. show inflates a custom layout whose update button
 * starts MyIntentService with a fixed APK path. show2 uses a plain AlertDialog whose download
 * button starts DownloadService with the URL. Both methods do nothing when the context is not a
 * running Activity.
 */
package com.bm.recruit.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.down.MyIntentService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Dialog
 * 
 * 
 */
class UpdateDialog {

	static void show(final Context context, String content,final String downloadUrl,final String packageSize) {
		// Skipped silently for application contexts or a finishing Activity, which avoids showing
		// a window with no live host.
		if (isContextValid(context)) {
    		AlertDialog.Builder builder=new AlertDialog.Builder(context);
    		LayoutInflater inflater=LayoutInflater.from(context);
    		View view=inflater.inflate(R.layout.update_manage_dialog, null);
    		TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
    		TextView tv_update=(TextView) view.findViewById(R.id.tv_update);
    		ImageView img_colose=(ImageView) view.findViewById(R.id.img_colose);
    		tv_content.setText(content);
    		final Dialog dialog=builder.create();
			dialog.show();
			VdsAgent.showDialog(dialog);
			// The content view is set after show(), so the custom layout replaces the
			// AlertDialog's default content in the window.
			dialog.getWindow().setContentView(view);
			// The transparent window background lets only the inflated layout's own drawing
			// appear.
			dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			// Outside taps do not close the dialog; it closes through the buttons, and the back
			// key is not blocked here.
			dialog.setCanceledOnTouchOutside(false); 
			dialog.getWindow().setGravity(Gravity.CENTER);
			tv_update.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					dialog.dismiss();
					// Every download targets the same file at the root of external storage, so a
					// new download reuses that path.
					String apkPath = Environment.getExternalStorageDirectory().getPath()+"/banma.apk";
					MyIntentService.startUpdateService(context,downloadUrl,apkPath,packageSize);
				}
			});
			img_colose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					dialog.dismiss();
				}
			});
		}
	}
	/**
	 * 提示用户升级的对话框
	 * 
	 * @param context
	 * @param content
	 * @param downloadUrl
	 */
	static void show2(final Context context, String content,
			final String downloadUrl) {

		if (isContextValid(context)) {

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.android_auto_update_dialog_title);
			// The content is parsed as HTML, so tags in the server text are rendered rather than
			// shown literally.
			builder.setMessage(Html.fromHtml(content)).setPositiveButton(
					R.string.android_auto_update_dialog_btn_download,
					new DialogInterface.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(DialogInterface dialog, int id) {
							VdsAgent.onClick(this, dialog, id);
							goToDownload(context, downloadUrl);
						}
					});
			AlertDialog alert = builder.create();
			alert.setCanceledOnTouchOutside(false);
			alert.show();
			VdsAgent.showDialog(alert);
		}
	}

	/**
	 * Returns true only for an Activity that is not finishing; any other Context type gives false.
	 */
	private static boolean isContextValid(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (!activity.isFinishing()) {
				return true;
			}
		}
		return false;
	}

	private static void goToDownload(Context context, String downloadUrl) {
		// The intent targets the component through the application context; the download address
		// travels in the "url" extra.
		Intent intent = new Intent(context.getApplicationContext(),
				DownloadService.class);

		intent.putExtra("url", downloadUrl);
		context.startService(intent);
	}

}
