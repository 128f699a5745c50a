/*
 * Starts an update check by building a CheckUpdateTask from a non-null context and running it,
 * either in dialog style (arguments 1 and true) or notification style (2 and false). Only the
 * latest dialog-style task is kept in a static field, so cancleCheckUpdateTask can stop it later.
 */
package com.bm.recruit.util.update;

import android.content.Context;
import android.util.Log;

import com.bm.recruit.util.LogJoneUtil;

/**
 * android 检测升级
 * 
 * 
 */
public class UpdateChecker {
	/**
	 * Holds only the most recent dialog-style task; notification tasks are never stored, so cancel
	 * cannot reach them.
	 */
	private static CheckUpdateTask checkForDialog;
	
	/**
	 * 用对话框的方式提示用户升级
	 * 
	 * @param context
	 */
	public static void checkForDialog(Context context,int isLogin) {
		if (null != context) {
			checkForDialog = new CheckUpdateTask(context,
					1, isLogin, true);
			checkForDialog.execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}
	/**
	 * 用对话框的方式提示用户升级
	 * 
	 * @param context
	 */
	public static void checkForDialog(Context context,int isLogin,boolean isMandatory) {
		if (null != context) {
			checkForDialog = new CheckUpdateTask(context,
					1, isLogin, true, isMandatory);
			checkForDialog.execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}

	/**
	 * 用通知栏提示用户升级
	 * 
	 * @param context
	 */
	public static void checkForNotification(Context context,int isLogin) {
		if (null != context) {
			new CheckUpdateTask(context, 2,isLogin,
					false).execute();
		} else {
			Log.e("UpdateChecker", "The arg context is null");
		}
	}

	/**
	 * Cancels only the last stored dialog task; any exception it raises is logged and swallowed.
	 */
	public static void cancleCheckUpdateTask() {
		try {
			if (checkForDialog != null)
				checkForDialog.cancleCheckUpdateTask();
		} catch (Exception e) {
			LogJoneUtil.d("cancleCheckUpdateTask<>" + e.getMessage());
		}
	}

}
