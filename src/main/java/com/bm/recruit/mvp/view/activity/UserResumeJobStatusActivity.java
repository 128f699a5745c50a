/*
 * Lets the user pick a job-seeking status from a list and saves it to the résumé. A row's position
 * is sent as employment_status in a POST built by saveStatus and run through a TaskHelper; on a
 * failed reply the screen stays open with a toast. On success it marks the résumé as updated,
 * posts a RefreshUrl or a ChangeUserResume event depending on the befrom extra, and closes.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the résumé's job-seeking status (user_jobs_stutas: 0 looking, 1 employed and open, 2 not
 * looking) and saves it. The résumé screens reload on the ChangeUserResume event; the
 * recruitment-special and overseas flows carry on with their own RefreshUrl code.
 */
public class UserResumeJobStatusActivity extends BaseActivity {
    private static final String RESUME_ID = "resume_id";
    private static final String BEFROM = "befrom";
    private static final String UPDATE_RESUME = "updateresume";

    public static void newInstance(Context context, String resumeId, int type) {
        // Without a caller flow, befrom is null and the update code is -1, so a save always ends
        // in ChangeUserResume.
        newInstance(context, resumeId, type, null, -1);
    }

    public static void newInstance(Context context, String resumeId, int type, String befrom, int updateResume) {
        Intent intent = new Intent(context, UserResumeJobStatusActivity.class);
        intent.putExtra(RESUME_ID, resumeId);
        intent.putExtra(BEFROM, befrom);
        intent.putExtra(UPDATE_RESUME, updateResume);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_title);
        ((TextView) findViewById(R.id.tv_list_title)).setText(R.string.job_status_title);
        ListView listView = (ListView) findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.user_jobs_stutas)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's position is the saved value: tapping the third row sends
                // employment_status 2.
                saveStatus(position);
            }
        });
        findViewById(R.id.tv_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * All request fields ride as query parameters of the POST url: app key, device id, stored
     * token, the résumé id from the intent and the status number.
     */
    private void saveStatus(int status) {
        Uri.Builder uri = Uri.parse("https://api.jobs.example/api/v7/resume/saveResumeInfo").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        uri.appendQueryParameter("id", getIntent().getStringExtra(RESUME_ID));
        uri.appendQueryParameter("employment_status", String.valueOf(status));
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        helper.setTask(new RequestBasicTask(this, "savejobstatus", uri, Request.Method.POST));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object tag) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                // Three ways to fail: the task did not report success, no result came back, or its
                // status differs from the success string. Each is handled the same way.
                if (code != Code.SUCESS || result == null || !TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                    // The server's own message is preferred; with no result or an empty msg the
                    // network-failure text is shown. Returning keeps the screen open to try again.
                    ToastUtil(result != null && !TextUtils.isEmpty(result.msg) ? result.msg : Res.getString(R.string.networkfailure));
                    return;
                }
                // Records in shared preferences that the résumé was changed by the user; only a
                // successful save reaches here.
                AbSharedUtil.putBoolean(UserResumeJobStatusActivity.this, "is_update_resume_by_personal", true);
                String befrom = getIntent().getStringExtra(BEFROM);
                // Both special flows get back the update code they passed in, or -1 if none was
                // given; every other caller gets ChangeUserResume with type 1244.
                if (TextUtils.equals(befrom, "recruitmentspecial") || TextUtils.equals(befrom, "overseaswork")) {
                    EventBus.getDefault().post(new RefreshUrl(getIntent().getIntExtra(UPDATE_RESUME, -1)));
                } else {
                    ChangeUserResume change = new ChangeUserResume();
                    change.setmTytpe(1244);
                    EventBus.getDefault().post(change);
                }
                // The screen closes only after a successful save.
                finish();
            }
        });
        helper.execute();
    }
}
