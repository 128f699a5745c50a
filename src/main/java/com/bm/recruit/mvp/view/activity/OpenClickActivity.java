/*
 * Runs when a push notification is tapped. It reads the notification's JSON payload from the
 * intent's data URI, or from the "JMessageExtra" extra when there is no URI. It reports the open
 * to JPush, parses the nested n_extras string with Gson into a PushExtrasBean, and pushIntoPage
 * uses its noticeType to open a matching screen, post an event, or bring the app to the front. For
 * any non-null bean it then calls actionJpushOclick, which POSTs the open status to the server and
 * finishes this activity once the request completes. onDestroy cancels requests queued under the
 * "jpush" tag, and the static helpers check the app's process and task state.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.PushBean;
import com.bm.recruit.mvp.model.enties.PushExtrasBean;
import com.bm.recruit.mvp.model.enties.userresume.JobDetail;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.mvp.model.task.JoneDefinedBaseRequestTask;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理点击通知后的intent数据：上报极光打开事件，并根据推送的 noticeType 跳转到对应页面。
 */
public class OpenClickActivity extends BaseActivity {
	private static final String TAG = "OpenClickActivity";
	/**
	 * Keys of the notification JSON payload; rom_type is passed to JPush as the push-channel code,
	 * and n_extras holds a nested JSON string with the app's routing fields.
	 */
	private static final String KEY_MSGID = "msg_id";
	private static final String KEY_WHICH_PUSH_SDK = "rom_type";
	private static final String KEY_TITLE = "n_title";
	private static final String KEY_CONTENT = "n_content";
	private static final String KEY_EXTRAS = "n_extras";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_click);
		handleOpenClick();
	}

	/**
	 * 处理点击事件
	 */
	private void handleOpenClick() {
		Log.d(TAG, "用户点击打开了通知");
		// 获取用户点击消息的信息
		String data = null;
		// A data URI takes priority, and its whole string is treated as the JSON payload.
		Uri uri = getIntent().getData();
		if (uri != null) {
			String schema = uri.toString();
			data = schema;
		}

		// Falls back to the extras only when the URI was missing or empty.
		if (TextUtils.isEmpty(data)) {
			if (getIntent().getExtras() != null) {
				data = getIntent().getExtras().getString("JMessageExtra");
			}
		}

		Log.w(TAG, "OpenClickActivity msg content is " + data);

		// With no payload there is nothing to report or route, so the method returns at this
		// point.
		if (TextUtils.isEmpty(data)) {
			return;
		}

		String msgId, title, content, extras;
		byte rom_type;
		try {
			JSONObject contentJson = new JSONObject(data);
			// optString and optInt return "" or 0 for missing keys, so only a payload that is not
			// valid JSON reaches the catch block.
			msgId = contentJson.optString(KEY_MSGID);
			// Narrowed to byte because reportNotificationOpened takes the channel code as a byte.
			rom_type = (byte) contentJson.optInt(KEY_WHICH_PUSH_SDK);
			title = contentJson.optString(KEY_TITLE);
			content = contentJson.optString(KEY_CONTENT);
			extras = contentJson.optString(KEY_EXTRAS);
			JPushInterface.reportNotificationOpened(this, msgId, rom_type);
			// Gson returns null for an empty extras string, and pushIntoPage returns early on a
			// null bean.
			PushExtrasBean pushExtrasBean = new Gson().fromJson(extras, PushExtrasBean.class);
			pushIntoPage(this, pushExtrasBean,0);
		} catch (JSONException e) {
			Log.w(TAG, "parse notification error");
			finish();
		}
	}

	public void pushIntoPage(Context context, PushExtrasBean bean,int type){
		if(bean==null)return;
		// Every field is normalised from null to "", so the equals checks below cannot throw and
		// the query parameters never receive null.
		String noticeType=bean.getNoticeType()==null?"":bean.getNoticeType();
		String id=bean.getId()==null?"":bean.getId();
		String title=bean.getTitle()==null?"":bean.getTitle();
		String branchId=bean.getBranchId()==null?"":bean.getBranchId();
		String sendTimes=bean.getSendTimes()==null?"":bean.getSendTimes();
		String url=bean.getLinkUrl()==null?"":bean.getLinkUrl();
		Log.v("TAG","dev noticeType="+noticeType+" id="+id+" branchId="+branchId);
		if(noticeType.equals("notice")){
			Intent intent=new Intent(context, MessageActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets this start from any Context, since the method is public
			// and is not limited to Activity callers.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}else if(noticeType.equals("interview")){
            Intent intent = new Intent(context, CircledoingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("WEBURL", "https://h5.jobsite.example/app/interview/interviewDetail.html?"+id+".html?appSource=android");
            bundle.putString("TITLE", "");
            bundle.putString("TITLEEVENT", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else if(noticeType.equals("zhongbao")){
            Intent intent = new Intent(context, CircledoingActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("WEBURL", id);
            bundle.putString("TITLE", title);
            bundle.putString("TITLEEVENT", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);
            context.startActivity(intent);
	    }else if(noticeType.equals("activity")){
	        Intent intent=new Intent(context, SystemAnnountActivitys.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(intent);
        }
		else if(noticeType.equals("QuerySalaryBrochure")){
			// Opens no screen; it posts a RefreshUrl event to any EventBus subscribers.
			EventBus.getDefault().post(new RefreshUrl(744600));
		}
		//点击jpush 通知跳转到职位详情
		else if(noticeType.equals("regeister_push_to_jobinfo")){
			// Opens the job detail page in PlatformForFragmentActivity, selected by type 55, and
			// passes the pushed job and branch ids.
			Bundle bundle=new Bundle();
			bundle.putInt("type", 55);
			bundle.putString("jobId", id);
			bundle.putString("branchId", branchId);
			bundle.putBoolean("isNewTask", true);
			bundle.putString("fromWhere","PushJob");
			PlatformForFragmentActivity.newInstance(context, bundle);
		}
		//跳转文章详情
        else if(noticeType.equals("jobapply_push_to_article")){
            Bundle bundle=new Bundle();
            bundle.putInt("type", 21);
            bundle.putString("article_id", id);
            bundle.putBoolean("isNewTask", true);
            bundle.putInt("to_praise", -1);
            bundle.putInt("to_comment", -1);
            PlatformForFragmentActivity.newInstance(context, bundle);
        }
        else if (TextUtils.equals(noticeType , "activity_pushto_h5")){
            WebViewWithTitleActivity
                    .newIntance(context , url , "活动" , "");
        }
		else if(noticeType.equals("fulldaysalary")){

            // If the process is not running, the splash screen is launched. If it is running in
            // the background, setTopApp moves its task to the front. If it is already in the
            // foreground, setTopApp returns false and the splash screen is launched.
            if (!isAppRuning(context)) {
                Intent intent = new Intent(context, SplashMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                if (!setTopApp(context)) {
                    Intent intent = new Intent(context, SplashMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }
		} else if (noticeType.equals("INTERVIEWNOTICE")) {
            // Builds a UserNoticeCenter with the job-apply id as link entity id, the job-base id
            // in the weburl field and an empty JobDetail for the order detail page.
            JobDetail job = new JobDetail();
            String linkEntityId = bean.getJobApplyId() == null ? "" : bean.getJobApplyId();
            String jobbaseId = bean.getJobBaseId() == null ? "" : bean.getJobBaseId();
            UserNoticeCenter entity = new UserNoticeCenter();
            entity.setLinkEntityId(linkEntityId);
            entity.setWeburl(jobbaseId);
            entity.setJobDetail(job);

			UserOrderDetailActivity.newInstance(context, entity);

		} else if (noticeType.equals("towallet")) {      //跳转钱包页面

            // Without a login token it uses the same splash or bring-to-front logic as
            // fulldaysalary; with a token it opens the wallet page, selected by type 95.
            if (TextUtils.isEmpty(ParamUtils.getToken())) {
                if (!isAppRuning(context)) {
                    Intent intent = new Intent(context, SplashMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    if (!setTopApp(context)) {
                        Intent intent = new Intent(context, SplashMessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                }
            } else {
                Bundle bundle=new Bundle();
                bundle.putInt("type", 95);
                bundle.putBoolean("isNewTask", true);
                PlatformForFragmentActivity.newInstance(context, bundle);
            }


        } else if (noticeType.equals("push_to_jumpCashTask")) {
            // Opens the page selected by type 70 in a new task.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 70);
            bundle.putBoolean("isNewTask", true);
            PlatformForFragmentActivity.newInstance(context, bundle);
        } else if (noticeType.equals("push_to_jumpHome")) {
            // When the process is running it opens the home activity at positionCode 1, and
            // CLEAR_TOP removes activities stacked above any existing instance; otherwise the app
            // starts from the splash screen.
            if (isAppRuning(context))  {
                Intent intent = new Intent(context, HomeAlexLazzyActivity.class);
                intent.putExtra("positionCode" , 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, SplashMessageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }

		// Runs for every non-null bean, including a noticeType that matches no branch, so each
		// open is reported.
		actionJpushOclick(id, context, sendTimes);
	}

    /**
     * Returns true when any running process has this app's process name, whatever its importance.
     */
    private static boolean isAppRuning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRunningForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            // Also requires foreground importance, so a process that is alive only in the
            // background returns false.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(context.getApplicationInfo().processName))
                return true;
        }
        return false;
    }

    /**
     * Returns false both when the app is already in the foreground and when none of up to 100
     * running tasks has a top activity from this package; it returns true only after moving the
     * matching task to the front.
     */
    public static boolean setTopApp(Context context) {
        if (isRunningForeground(context)) {
            return false;
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id, 0);
                    return true;
                }
            }
        }
        return false;
    }
	/**
	 * 上报服务器通知打开状态
	 */
	private void actionJpushOclick(String jobOrArticleId, Context context, String sendTimes){
		String url = "https://life-api.jobsite.example/api/push/setPushOpenStatus";
		// Query parameters carry the user id, the pushed job or article id, the platform and the
		// send time, and the request is sent as a POST.
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("appUserId", ParamUtils.getUid());
		builder.appendQueryParameter("jobOrArticleId", jobOrArticleId);
		builder.appendQueryParameter("openPlatform", "Android");
		builder.appendQueryParameter("sendTimes", sendTimes);
		Log.d("url==" , builder.toString());
		TaskHelper<PushBean, String> taskHelper = new TaskHelper<>();
		taskHelper.setTask(new JoneDefinedBaseRequestTask
				(context, builder, "jpush", Request.Method.POST, 2000, 1, PushBean.class));
		taskHelper.setCallback(new com.bm.recruit.mvp.task.Callback<PushBean, String>() {
			@Override
			public void onPreExecute() {

			}

			@Override
			public void onProgressUpdate(int percent, long cur, long count, Object tag) {

			}

			@Override
			public void onPostExecute(Code code, Exception e, PushBean result, String tag) {
				// Success, failure and exception all finish this activity, so it closes only after
				// the report has ended.
				switch (code){
					case SUCESS:
						// 完成后移除自己
						finish();
						break;
					case FAIL:
						finish();
						break;
					case EXCEPTION:
						finish();
						break;
					default:
						break;
				}
			}
		});
		taskHelper.execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any report still queued under the same tag when the activity is destroyed.
		MyVolley.cancleQueue("jpush");
	}

	private String getPushSDKName(byte pushsdk) {

		String name;
		switch (pushsdk) {
			case 0:
				name = "jpush";
				break;
			case 1:
				name = "xiaomi";
				break;
			case 2:
				name = "huawei";
				break;
			case 3:
				name = "meizu";
				break;
			case 4:
				name = "oppo";
				break;
			case 8:
				name = "fcm";
				break;
			default:
				name = "jpush";
		}

		return name;
	}
}
