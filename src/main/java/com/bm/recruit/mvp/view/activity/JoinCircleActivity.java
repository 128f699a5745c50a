/*
 * Shows circle categories in a left-hand list and the circles of the selected category in a
 * swipe-refreshable list on the right, and lets the user open a circle, search, or start creating
 * one. mlist backs SearchMainAdapter and mSublist backs SearchMoreAdapter, so both are filled in
 * place rather than replaced. Categories come from an app cache first and then from a
 * classification task. Every path that selects a category ends in getSubClass, which swaps the
 * data source of listViewHelper and refreshes it: a row tap, the classification result, an
 * activity result and a posted RefreshJonCircleData event. A separate permission request runs at
 * start and may turn off circle creation through isCanOPen.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.SearchMainAdapter;
import com.bm.recruit.adapter.SearchMoreAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshJonCircleData;
import com.bm.recruit.mvp.model.datasource.SearchSubClassDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleCategoryList;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.task.ProductionClassificationTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JoinCircleActivity extends BaseActivity implements HFAdapter.OnItemClickListener {
    /**
     * Backing list of SearchMoreAdapter; onItemClick indexes into it with the tapped row position.
     */
    private List<SearchSubclass> mSublist;
    /**
     * Backing list of SearchMainAdapter and the list handed to CreatCircleActivity; filled from
     * the cache in onCreate and from the classification result.
     */
    private List<SearchClassification> mlist;
    private RecyclerView mListSubclass;
    private ListView mlistClassification;
    private SearchMainAdapter searchMainAdapter;
    private SearchMoreAdapter searchMoreAdapter;
    private TaskHelper<List<SearchClassification>, String> searchClassHelper;
    /**
     * Intent extra key written by newIntance and read in onCreate.
     */
    private static String CATGROYID = "CATGROYID";
    private Toolbar toolbar;
    private RelativeLayout rl_more_detail;
    private LinearLayout lin_serch;
    /**
     * Id of the category whose circles are shown; set on row taps and by both initial loads, and
     * forwarded to the circle screen in onItemClick.
     */
    private String typeId;
    /**
     * Category id from the launching intent; when absent it becomes the first category's id once
     * categories arrive.
     */
    private String catgroyId;
    private TaskHelper<BasicRequestResult, String> basicRequestResultStringTaskHelper;
    private static final String tag = "JoinCircleActivity";
    private static final String userPermissTag = "JoinCircleActivityp";
    /**
     * Starts true and is only ever set false, by the permission callback; the create button checks
     * it before opening CreatCircleActivity.
     */
    private boolean isCanOPen=true;
    /**
     * Last tapped category row, sent as a string to the circle screen; stays 0 until the user taps
     * a row.
     */
    private int mPostion;

    /**
     * Handles the permission check. On SUCESS, a matching status plus a message containing the
     * user_have_circles text disables creation and also stores false under ISCANOPENCIRCLE.
     * EXCEPTION shows a network toast; other codes do nothing.
     */
    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback =
            new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                    switch (code) {
                        case SUCESS:
                            if (result.status.equals(Res.getString(R.string.stauts))){
                                if (result.msg.contains(Res.getString(R.string.user_have_circles))){
                                   isCanOPen=false;
                                    AbSharedUtil.putBoolean(JoinCircleActivity.this,"ISCANOPENCIRCLE",false);
                                }
                            }

                            break;
                        case EXCEPTION:
                            Toast.makeText(JoinCircleActivity.this, Res.getString(R.string.networkfailure),
                                    Toast.LENGTH_SHORT).show();
                            break;
                    }
                }

                @Override
                public void onProgressUpdate(int i, long l, long l1, Object o) {

                }
            };
    /**
     * Handles the server category list and then loads circles for the chosen category.
     */
    private com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String> stringCallback =
            new com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String>() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute(Code code, Exception e, List<com.bm.recruit.mvp.model.enties.SearchClassification> searchClassifications, String s) {
                    switch (code) {
                        case SUCESS:
                            // A result of the same size as the current list counts as unchanged
                            // and stops here. For example, if the cache gave 5 categories and the
                            // server returns 5, nothing is redrawn or fetched.
                            if (mlist.size() == searchClassifications.size()) {
                                return;
                            }
                            // Items replace the current contents in place. mlist is also the list shown by
                            // searchMainAdapter, so it must stay the same instance.
                            mlist.clear();
                            mlist.addAll(searchClassifications);
                            // With an incoming category id, the matching row gets selected; the
                            // list is then redrawn and its subclasses loaded.
                            if (!TextUtils.isEmpty(catgroyId)){
                                for (int i=0;i<mlist.size();i++){
                                     if (catgroyId.equals(mlist.get(i).getId())){
                                        searchMainAdapter.setPosition(i);
                                         break;
                                    }
                                }
                             } else {
                                // With no incoming id, the first row is selected and both ids take
                                // its id.
                                typeId = mlist.get(0).getId();
                                catgroyId = searchClassifications.get(0).getId();
                                searchMainAdapter.setPosition(0);
                             }
                            searchMainAdapter.notifyDataSetChanged();
                            String token = AbSharedUtil.getString(JoinCircleActivity.this, "token");
                            String deviceInfo = UserUtils.getDeviceId(JoinCircleActivity.this);
                            getSubClass(token, catgroyId, deviceInfo, "1");
                            break;
                        case EXCEPTION:
                            // The failure toast appears only when the task supplies no message of
                            // its own.
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil(Res.getString(R.string.networkfailure));
                            }
                            break;
                        case FAIL:
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil(Res.getString(R.string.networkfailure));
                            }
                    }
                }

                @Override
                public void onProgressUpdate(int i, long l, long l1, Object o) {

                }
            };
    private TaskHelper<List<SearchSubclass>, String> searchSubClassHelper;
    private MVCHelper<List<SearchSubclass>> listViewHelper;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolBar;
    private com.bm.recruit.mvp.task.Callback<List<SearchSubclass>, String> stringSubCallback =
            new com.bm.recruit.mvp.task.Callback<List<SearchSubclass>, String>() {
                @Override
                public void onPreExecute() {

                }

                @Override
                public void onPostExecute(Code code, Exception e, List<SearchSubclass> searchSubclasses, String s) {
                    switch (code) {
                        case SUCESS:
                            ToastUtil("登陆成功");
                            searchMoreAdapter.notifyDataSetChanged();
                            break;
                        case EXCEPTION:
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil(Res.getString(R.string.networkfailure));
                            }
                            break;
                        case FAIL:
                            if (TextUtils.isEmpty(s)) {
                                ToastUtil(Res.getString(R.string.networkfailure));
                            }
                    }
                }

                @Override
                public void onProgressUpdate(int i, long l, long l1, Object o) {

                }
            };

    /**
     * Order matters: initView must run before the adapters are used. The permission request and
     * classification task start early. listViewHelper is built only after the classification
     * request starts, and getSubClass dereferences it, so it must exist before any classification
     * result is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        getUserOPenCirclePremiss();
        mlist = new ArrayList<>();
        mSublist = new ArrayList<>();
        catgroyId = getIntent().getStringExtra(CATGROYID);
        initToolbar();
        initView();
        getClassification();
        EventBus.getDefault().register(this);
        searchSubClassHelper = new TaskHelper<>();
        listViewHelper = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout);
        listViewHelper.setAdapter(searchMoreAdapter);
        // A cached category list under CATEGORY fills the screen at once; the network result then
        // only replaces it if its size differs.
        CircleCategoryList categorys=(CircleCategoryList) MyApplication.getInstance().getAcache().getAsObject("CATEGORY");
        if (categorys!=null &&!categorys.data.isEmpty()){
            mlist.addAll(categorys.data);
            // 如果有 也是取category_id 关联的，如果没有获取默认
            if (!TextUtils.isEmpty(catgroyId)){
                // Highlights the row whose id equals the incoming category id; with no match the
                // adapter's position is left unchanged.
                for (int i=0;i<mlist.size();i++){
                    if (catgroyId.equals(mlist.get(i).getId())){
                        searchMainAdapter.setPosition(i);
                    }
                }
            }
            searchMainAdapter.notifyDataSetChanged();
            String token = AbSharedUtil.getString(JoinCircleActivity.this, "token");
            // Circles are loaded for catgroyId, falling back to the first category, while typeId
            // is set to the first category in either case.
            if (TextUtils.isEmpty(catgroyId)){
                catgroyId=mlist.get(0).getId();
            }
            typeId=mlist.get(0).getId() ;
            String deviceInfo = UserUtils.getDeviceId(JoinCircleActivity.this);
            getSubClass(token, catgroyId, deviceInfo, "1");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("other_circlelist");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("other_circlelist");
        MobclickAgent.onPause(this);
    }
    /**
     * Builds a POST request with appkey, client_id (the device id) and the stored token as query
     * parameters; the answer arrives in callback.
     */
    private void getUserOPenCirclePremiss() {
        basicRequestResultStringTaskHelper = new TaskHelper<>();
        Uri.Builder uri = Uri.parse("https://service.example/api/v1/circle/canOpenCircle")
                .buildUpon();
        uri.appendQueryParameter("appkey","YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceId(this));
        uri.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        // userPermissTag names this request, separate from tag used for circle list loads.
        basicRequestResultStringTaskHelper.setTask(new RequestBasicTask(this, userPermissTag, uri, Request.Method.POST));
        basicRequestResultStringTaskHelper.setCallback(callback);
        basicRequestResultStringTaskHelper.execute();
    }

    /**
     * Binds the toolbar: the navigation icon finishes the activity and rl_more_detail starts
     * circle creation.
     */
    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        rl_more_detail = (RelativeLayout) toolbar.findViewById(R.id.rl_more_detail);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Logs an analytics event on every press, even those then ignored as fast double clicks.
        rl_more_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(JoinCircleActivity.this,"community_circlelist_chuangjian ");
                if (!CommonUtils.isFastDoubleClick()) {
                    // 判断当前的用户 是否在某一个圈子未解散
                    if (!isCanOPen){
                        Toast.makeText(JoinCircleActivity.this,Res.getString(R.string.you_have_circle),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The current category list is passed along so the create screen can offer the
                    // same categories.
                    CreatCircleActivity.newIntance(JoinCircleActivity.this,mlist);
                }
            }
        });
    }

    /**
     * Wires both lists to their adapters and backing lists, and finds the swipe layout that
     * onCreate hands to MVCSwipeRefreshHelper.
     */
    private void initView() {
        mListSubclass = (RecyclerView) findViewById(R.id.search_more_morelist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListSubclass.setLayoutManager(linearLayoutManager);
        mlistClassification = (ListView) findViewById(R.id.search_more_mainlist);
        searchMainAdapter = new SearchMainAdapter(this, mlist);
        searchMoreAdapter = new SearchMoreAdapter(this, mSublist);
        searchMoreAdapter.setOnItemClickListener(this);
        lin_serch=(LinearLayout) findViewById(R.id.lin_serch);
        mlistClassification.setAdapter(searchMainAdapter);
        mListSubclass.setAdapter(searchMoreAdapter);
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // Search opens SearchCircleActivity, guarded against fast repeated taps.
        lin_serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()){
                        startActivity(new Intent(JoinCircleActivity.this, SearchCircleActivity.class));
                    }
            }
        });

        // A category tap records the row, highlights it and reloads circles for that row's id;
        // typeId changes but catgroyId keeps its earlier value.
        mlistClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPostion=position;
                searchMainAdapter.setPosition(position);
                searchMainAdapter.notifyDataSetChanged();
                String token = AbSharedUtil.getString(JoinCircleActivity.this, "token");
                typeId = mlist.get(position).getId();
                String deviceId = UserUtils.getDeviceId(JoinCircleActivity.this);
                getSubClass(token, typeId, deviceId, "1");
            }
        });
    }

    /**
     * Each call creates a fresh TaskHelper, so a repeat call runs a new request whose result again
     * goes through stringCallback.
     */
    private void getClassification() {
        searchClassHelper = new TaskHelper<>();
        searchClassHelper.setTask(new ProductionClassificationTask(this));
        searchClassHelper.setCallback(stringCallback);
        searchClassHelper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the helper's data source with one bound to the given category, token and device id,
     * then refresh reloads the circle list from the start.
     */
    private void getSubClass(String token, String typeId, String deviceId, String page) {
        listViewHelper.setDataSource(new SearchSubClassDataSource(this, tag, "https://service.example/api/v1/circle/list",
                token, typeId, deviceId));
        listViewHelper.refresh();
    }


    /**
     * catId may be null or empty; onCreate then falls back to the first category.
     */
    public static void newIntance(Context context, String catId) {
        Intent intent = new Intent(context, JoinCircleActivity.class);
        intent.putExtra(CATGROYID,catId);
        context.startActivity(intent);
    }

    /**
     * Only RESULT_OK is handled. A non-empty POSTION extra must be a decimal integer string: "2"
     * highlights the third row and loads circles for the TYPTID extra. An empty or missing POSTION
     * reloads the categories instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                String token = AbSharedUtil.getString(this, "token");
               // This local typeId shadows the field, so the field is not updated here.
               String typeId=data.getStringExtra("TYPTID");
                String deviceId = UserUtils.getDeviceId(this);
                if (!TextUtils.isEmpty(data.getStringExtra("POSTION"))) {
                    searchMainAdapter.setPosition(Integer.parseInt(data.getStringExtra("POSTION")));
                    getSubClass(token,typeId,deviceId,"1");
                } else {
                    getClassification();
                }
                break;

        }

    }

    /**
     * Opens the circle at the tapped position, passing its id, true, the last tapped category row
     * as a string and the current typeId.
     */
    @Override
    public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
           if (mSublist.get(position).is_member()){
                CircleHomeCircleListActivity.newIntance(this, mSublist.get(position).getId(),true,mPostion+"",typeId);
           }else {
               CircleHomeCircleListActivity.newIntance(this, mSublist.get(position).getId(),true,mPostion+"",typeId);
           }
    }
    /**
     * EventBus subscriber that reselects a category and reloads its circles. Position and type are
     * turned into strings; for example, type 7 and position 2 highlight the third row and load
     * category "7". The position text must parse as an int.
     */
    @Subscribe
    @UiThread
    public void refresData(RefreshJonCircleData mRefreshdata) {
        String token = AbSharedUtil.getString(this, "token");
        String categoryId = mRefreshdata.getmType() + "";
        String deviceId = UserUtils.getDeviceId(this);
        if (!TextUtils.isEmpty(mRefreshdata.getMpostion() + "")) {
            int postion = Integer.parseInt(mRefreshdata.getMpostion() + "");
            searchMainAdapter.setPosition(postion);
            searchMainAdapter.notifyDataSetChanged();
            getSubClass(token, categoryId, deviceId, "1");
        } else {
            getClassification();
        }

    }
}
