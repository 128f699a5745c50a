/*
 * Searches circles by a keyword typed into the search field and shows the matches in a vertical
 * list. newIntance starts the screen with two string extras, and onCreate turns each into a
 * non-null string before handing both to SearchCircleAdapter. When the keyboard's search action
 * fires with non-empty text, searchCircle builds a query URL and runs GetUserAddCircleTask through
 * TaskHelper. The result arrives asynchronously in userAddCircleLItemStringCallback, which shows
 * either the list or a "not found" message.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.SearchCircleAdapter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.GetUserAddCircleTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述:搜索圈子
 */


public class SearchCircleActivity extends BaseActivity {


    private RecyclerView re_search_circle;
    private EditTextWithDelete noSmileEdittext;
    private TextView tv_cancle, tv_empty_content;
    private Toolbar toolbar;
    /**
     * Backing list given to the adapter in initData; a successful search later points this field
     * at the returned list.
     */
    private List<UserAddCircleLItem> usecirclerList;
    private SearchCircleAdapter searchCircleAdapter;
    /**
     * Read from the "POSTION" extra and passed to the adapter unchanged; after onCreate it is
     * never null.
     */
    private String postion;
    /**
     * Read from the "TYPTID" extra; like postion, it becomes "" when the extra is missing.
     */
    private String typeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_circle);
        // These keys must match the ones newIntance writes, or both values fall back to "".
        postion = getIntent().getStringExtra("POSTION");
        typeId = getIntent().getStringExtra("TYPTID");
        // TextUtils.isEmpty is true for both null and "", so an absent extra becomes an empty
        // string rather than null.
        if (TextUtils.isEmpty(postion)) {
            postion = "";
        }

        if (TextUtils.isEmpty(typeId)) {
            typeId = "";
        }

        // initView must run first, because initData calls setAdapter on re_search_circle, which is
        // only looked up in initView.
        initView();
        initData();


    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        re_search_circle = (RecyclerView) findViewById(R.id.re_search_circle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_search_circle.setLayoutManager(linearLayoutManager);
        noSmileEdittext = (EditTextWithDelete) findViewById(R.id.edt_search_circle);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        tv_empty_content = (TextView) findViewById(R.id.tv_empty_content);
        // The cancel text only closes the screen; the VdsAgent call reports the click to the
        // analytics SDK first.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });


    }

    private void initData() {
        usecirclerList = new ArrayList<>();


        searchCircleAdapter = new SearchCircleAdapter(this, usecirclerList, postion, typeId);
        re_search_circle.setAdapter(searchCircleAdapter);
        noSmileEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action starts a query, and blank text is skipped, so no
                // request is sent with an empty keyword.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(noSmileEdittext.getText().toString()))
                        searchCircle(noSmileEdittext.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }


    /**
     * 根据用户输入的圈子名称按名称搜索使用圈子
     * @param key 搜索关键字
     */
    public void searchCircle(String key) {
        // The request is a URL carrying the stored login token, the device id, the app key, the
        // keyword and an is_admin flag; appendQueryParameter encodes the keyword, so spaces and
        // non-ASCII text are safe in the query string.
        TaskHelper<List<UserAddCircleLItem>, String> taskHelper = new TaskHelper<>();
        Uri.Builder bulder = Uri.parse("https://service.example/api/v2/circle/search").buildUpon();
        bulder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        bulder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        bulder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        bulder.appendQueryParameter("keyword", key);
        bulder.appendQueryParameter("is_admin", "true");//  是否管理员
        // Task and callback must be set before execute; the task is tagged "searcheCircle".
        taskHelper.setTask(new GetUserAddCircleTask(this, "searcheCircle", bulder));
        taskHelper.setCallback(userAddCircleLItemStringCallback);
        taskHelper.execute();
    }

    Callback<List<UserAddCircleLItem>, String> userAddCircleLItemStringCallback=new Callback<List<UserAddCircleLItem>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int total, long current, long speed, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<UserAddCircleLItem> data, String tag) {
            // Only SUCESS is handled; any other code, and the exception e, leave the current list
            // and message as they are.
            switch (code) {
                case SUCESS:
                    usecirclerList = data;
                    // With an empty result, the message replaces the list; otherwise the list is
                    // shown and the message is hidden.
                    if (usecirclerList.isEmpty()) {
                        tv_empty_content.setVisibility(View.VISIBLE);
                        tv_empty_content.setText(Res.getString(R.string.notfind));
                        re_search_circle.setVisibility(View.GONE);
                    } else {
                        re_search_circle.setVisibility(View.VISIBLE);

                        // The new results go to the adapter through addItem; the adapter, not
                        // usecirclerList, decides what the list shows.
                        searchCircleAdapter.addItem(data);
                        tv_empty_content.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    };


    /**
     * Writes postion and typet under the same keys that onCreate reads.
     */
    public static void newIntance(Context context, String postion, String typet) {
        Intent intent = new Intent(context, SearchCircleActivity.class);
        intent.putExtra("POSTION", postion);
        intent.putExtra("TYPTID", typet);
        context.startActivity(intent);
    }


}
