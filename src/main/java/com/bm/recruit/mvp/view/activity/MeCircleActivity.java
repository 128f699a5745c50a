/*
 * Shows the user's joined circles in a pull-to-refresh list and lets them start creating a new
 * circle. onCreate first sends a POST permission check, and its callback clears isCanOPen when the
 * server reports that the user already owns a circle. initEvent then fills mlist with circle
 * categories, either from the ACache entry "CATEGORY" or, when that entry is missing or empty,
 * from a ProductionClassificationTask. An MVCHelper binds a HomeGroupAsyncDataSource to
 * MeCircleAdapter, and both the adapter's footer and the empty view carry a create button. Both
 * requests are asynchronous, so the result of creatCircle depends on whether they have finished
 * when the user taps.
 */
package com.bm.recruit.mvp.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.MeCircleAdapter;
import com.bm.recruit.dao.ACache;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleCategoryList;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.ProductionClassificationTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 我的圈子列表页面
 */
public class MeCircleActivity extends BaseActivity {

    /**
     * Request tag passed to the list data source.
     */
    private static final String userAddcircleTag = "userAddcircleTag";
    /**
     * Request tag for the circle-opening permission check.
     */
    private static final String userPermissTag = "HomeMeFragmentuserpriss";
    private Button btn_creat_circle, empty_creat_circle_button;
    private RecyclerView re_me_circle;
    private MeCircleAdapter meCircleAdapter;
    private MVCHelper<List<UserAddCircleLItem>> mvcHelper;
    private Toolbar toolbar;
    private TaskHelper<List<SearchClassification>, String> searchClassHelper;
    /**
     * Set in onPause and read in onResume, so coming back to this page reloads the list. The first
     * onResume after onCreate skips that reload because initEvent has already started one.
     */
    private boolean isOnpose;
    /**
     * Categories handed to CreatCircleActivity. They come from the cache or the classification
     * request, and the list stays empty if both give nothing.
     */
    private List<SearchClassification> mlist;
    private View emptyView;
    private ACache aCache;
    private View viewFoot;
    private CircleCategoryList circleCategoryList;//本地缓存的圈子分类
    /**
     * Starts true, so creation is allowed until the permission response says otherwise. Only the
     * permission callback sets it to false.
     */
    private boolean isCanOPen = true;//用户是否能够开启圈子
    private TaskHelper<BasicRequestResult, String> basicRequestResultStringTaskHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_circle);
        getPhoneData();
        if (liteOrm == null) {
            finish();
        }
        // The permission request starts before the list is built, so its answer may arrive before
        // or after the user taps a create button.
        getUserOPenCirclePremiss();
        initToolbar();
        initEvent();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * 圈子分类数据
     */
    private void getClassification() {
        // searchClassHelper is created in initEvent, so this can only run after that assignment,
        // which is the order initEvent uses.
        searchClassHelper.setTask(new ProductionClassificationTask(this));
        searchClassHelper.setCallback(stringCallback);
        searchClassHelper.execute();
    }

    /**
     * On success, replaces mlist with the fetched categories unless both lists have the same size.
     * On EXCEPTION or FAIL, shows the server message, or the generic network error when the
     * message is empty.
     */
    private com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String> stringCallback = new com.bm.recruit.mvp.task.Callback<List<SearchClassification>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<SearchClassification> returnList, String msg) {
            switch (code) {
                case SUCESS:
                    // getClassification only runs while mlist is still empty, so equal sizes here
                    // mean the server also returned no categories, and there is nothing to copy.
                    if (mlist.size() == returnList.size()) {
                        return;
                    } else {
                        mlist.clear();
                        mlist.addAll(returnList);
                    }

                    break;
                case EXCEPTION:
                case FAIL:
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                    } else {
                        ToastUtil(msg);
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object o) {

        }
    };

    private void initEvent() {
        MyApplication.getInstance();
        aCache = MyApplication.getAcache();
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_me_circle_view, null);
        empty_creat_circle_button = (Button) emptyView.findViewById(R.id.btn_creat_circle);
        mlist = new ArrayList<>();
        searchClassHelper = new TaskHelper<>();
        // Categories cached under "CATEGORY". When this entry exists, its data list is read
        // directly to decide between the cache and a network request.
        circleCategoryList = (CircleCategoryList) aCache.getAsObject("CATEGORY");
        if (circleCategoryList != null && !circleCategoryList.data.isEmpty()) {
            mlist.addAll(circleCategoryList.data);
        } else {
            getClassification();
        }
        viewFoot = LayoutInflater.from(this).inflate(R.layout.include_creat_circle, null);
        btn_creat_circle = (Button) viewFoot.findViewById(R.id.btn_creat_circle);
        PtrClassicFrameLayout mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        PtrFrameLayout.LayoutParams lp = new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The header gets 15dp of top padding and 10dp of bottom padding, converted to pixels for
        // this device.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        header.setLayoutParams(lp);
        // The refresh indicator stays visible for at least 800 ms, and the header takes 800 ms to
        // close.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        meCircleAdapter = new MeCircleAdapter(this);
        re_me_circle = (RecyclerView) findViewById(R.id.re_me_circle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_me_circle.setLayoutManager(linearLayoutManager);
        // Combines pull-to-refresh with paging. BasicLoadView shows emptyView when no circles come
        // back, and that view's create button works the same as the footer's.
        mvcHelper = new MVCUltraHelper(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        // The footer with the create button is attached before the adapter is handed to the
        // helper, so it is in place from the first load.
        meCircleAdapter.addFooter(viewFoot);
        mvcHelper.setDataSource(new HomeGroupAsyncDataSource(this, "https://api.example/api/v2/circle/mycircle", userAddcircleTag, true,liteOrm));
        mvcHelper.setAdapter(meCircleAdapter);
        // First load. Later reloads come from a pull or from onResume after a pause.
        mvcHelper.refresh();
        btn_creat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Repeated rapid taps on the footer button are ignored, and each accepted tap is
                // logged as an analytics event before creatCircle runs.
                if (!CommonUtils.isFastDoubleClick()){
                    MobclickAgent.onEvent(MeCircleActivity.this, "community_circlelist_chuangjian ");
                    creatCircle();
                }
            }
        });
        empty_creat_circle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                creatCircle();
            }
        });
    }

    /**
     * Shows a toast instead of opening the editor once the permission check has cleared isCanOPen.
     * Otherwise opens CreatCircleActivity with the category list, or with null instead of an empty
     * list when no categories are loaded.
     */
    private void creatCircle() {
        if (!isCanOPen) {
            Toast toast = Toast.makeText(this, Res.getString(R.string.you_have_circle), Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            if (mlist.isEmpty()) {
                CreatCircleActivity.newIntance(this, null);
            } else {
                CreatCircleActivity.newIntance(this, mlist);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        isOnpose = true;
        MobclickAgent.onPageEnd("ucenter_circlemanager");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ucenter_circlemanager");
        MobclickAgent.onResume(this);

        // Reloads the list only when the page is coming back from a pause, not on its first
        // appearance.
        if (isOnpose) {
            mvcHelper.refresh();
            isOnpose = true;
        }
    }

    private void getUserOPenCirclePremiss() {
        basicRequestResultStringTaskHelper = new TaskHelper<>();
        // Adds the app key, the device id and the stored "token" as query parameters before the
        // POST is sent through RequestBasicTask.
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/canOpenCircle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        basicRequestResultStringTaskHelper.setTask(new RequestBasicTask(this, userPermissTag, builder, Request.Method.POST));
        basicRequestResultStringTaskHelper.setCallback(callback);
        basicRequestResultStringTaskHelper.execute();
    }

    com.bm.recruit.mvp.task.Callback<BasicRequestResult, String> callback = new com.bm.recruit.mvp.task.Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extraData) {

        }

        // Creation is disabled only by a success whose status equals R.string.stauts and whose
        // message contains R.string.user_have_circle. In that case false is also stored under
        // "ISCANOPENCIRCLE" in shared preferences. EXCEPTION shows the network error, while FAIL
        // is silent and leaves creation allowed.
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {
                case SUCESS:
                    if (result.status.equals(Res.getString(R.string.stauts)) && result.msg.contains(Res.getString(R.string.user_have_circle))) {//用户已有圈子，不能再开启
                        isCanOPen = false;
                        AbSharedUtil.putBoolean(MeCircleActivity.this, "ISCANOPENCIRCLE", false);
                    }
                    break;
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    break;
                case FAIL:
                    break;
            }
        }
    };

}
