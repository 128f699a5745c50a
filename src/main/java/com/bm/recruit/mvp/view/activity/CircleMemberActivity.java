/*
 * Shows the member list of one circle through a pull-to-refresh list and lets the user share that
 * circle. newIntance packs the circle id and CircleDetails into the Intent, and onCreate reads
 * them back before anything else runs. initView builds the toolbar, the refresh header and the
 * list; initData then joins the data source, adapter and refresh frame in one helper and starts
 * the first load. The invite button and the share-code callback each fill a Bundle from
 * circleDetails and pass it to CustomShareBoard, while onResume and onPause report page start and
 * end to analytics.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.adapter.CirclemembersAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.datasource.GetCircleMembeDataSource;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.CircleMembers;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.ptr.PtrFrameLayout;
import com.bm.recruit.ptr.header.MaterialHeader;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.DensityUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.CustomShareBoard;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * des:圈子成员列表
 */

public class CircleMemberActivity extends BaseActivity {

    /**
     * Request tag given to RequestBasicTask in getShareCode to label the share-code request.
     */
    private static final String Tag = "getShareCodeTag";
    private RecyclerView reCircleMembers;
    private Toolbar toolbar;
    private TextView tv_inivt;
    //下拉刷新
    private PtrClassicFrameLayout mPtrFrameLayout;
    private List<CircleMembers> membersList;
    /**
     * Tag handed to GetCircleMembeDataSource for the member-list requests.
     */
    private static final String TagGetMember = "TagGetMember";
    /**
     * Built in initData as an MVCUltraHelper bound to mPtrFrameLayout, so a pull on the frame
     * reloads the list through the data source.
     */
    private MVCHelper<List<CircleMembers>> getMembersHpler;
    private CirclemembersAdapter circlemembersAdapter;
    /**
     * 圈子id
     */
    private String CircleId;
    /**
     * Extra keys that newIntance writes and onCreate reads; both sides use these constants, so the
     * names must stay matched.
     */
    private static final String CIRCLEID = "CIRCLEID";
    private static final String CRCLEDETAIL = "CRCLEDETAIL";
    /**
     * Read from the Intent in onCreate and dereferenced in both share paths, so sharing needs a
     * non-null value with a non-null entity.
     */
    private CircleDetails circleDetails;
    private TaskHelper<BasicRequestResult, String> getCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_circlemembers);
        // Holds null if the extra is missing, and it is passed unchanged to the data source.
        CircleId = getIntent().getStringExtra(CIRCLEID);
        circleDetails = (CircleDetails) getIntent().getSerializableExtra(CRCLEDETAIL);
        // initView must come before initData, because initData hands mPtrFrameLayout to the helper
        // and would otherwise pass null.
        initView();
        initData();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_inivt = (TextView) toolbar.findViewById(R.id.tv_inivt);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_inivt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", circleDetails.entity.name);

                // A non-empty circleType other than "1" picks the job-list share link; an empty
                // type or "1" picks the invite link. For example, type "2" with id 5 gives a query
                // of "id=5&appSource=android".
                if (!TextUtils.isEmpty(circleDetails.entity.circleType) && !circleDetails.entity.circleType.equals("1")) {
                    String id = "id=" + circleDetails.entity.getId();
                    String appSource = "&appSource=" + "android";
                    String targetUrl = "https://app.recruit.example/app//appShare/jobListShare?" + id + appSource;


                    bundle.putString("targetUrl", targetUrl);

                } else {
                    // The invite link carries the user id stored in shared preferences under "uid"
                    // as ic, followed by the circle id.
                    String ic = "ic=" + AbSharedUtil.getString(CircleMemberActivity.this, "uid");
                    String id = "&id=" + circleDetails.entity.id;


                    String targetUrl = "https://app.recruit.example/app//appShare/inviteShare.html?" + ic + id;
                    bundle.putString("targetUrl", targetUrl);
                }

                // Image, description and type "1" are set the same way whichever link was chosen.
                bundle.putString("imageUrl", circleDetails.entity.icon);
                bundle.putString("content", circleDetails.entity.description);
                bundle.putString("type", "1");
                CustomShareBoard.share(CircleMemberActivity.this, bundle);
            }
        });
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding of 15dp above and 10dp below is converted to pixels for the current screen
        // density.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);

        // The refresh indicator stays visible for at least 800 ms, and the header takes 800 ms to
        // close.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        // The header is both the shown view and a UI handler, so it follows the pull and refresh
        // states.
        mPtrFrameLayout.addPtrUIHandler(header);

        reCircleMembers = (RecyclerView) findViewById(R.id.reCircleMembers);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        reCircleMembers.setLayoutManager(mLayoutManager);

    }

    private void initData() {
        membersList = new ArrayList<>();
        // The adapter gets this same list object, which the helper fills when the data source
        // returns members.
        circlemembersAdapter = new CirclemembersAdapter(this, membersList);
        getMembersHpler = new MVCUltraHelper<List<CircleMembers>>(mPtrFrameLayout);
        getMembersHpler.setDataSource(new GetCircleMembeDataSource(this, TagGetMember, CircleId));
        getMembersHpler.setAdapter(circlemembersAdapter);
        // Starts the first load without a pull gesture.
        getMembersHpler.refresh();

    }

    /**
     * Callers start this screen here so that both extras are set under the keys onCreate reads.
     */
    public static void newIntance(Context context, String CircleId, CircleDetails circleDetails) {
        Intent intent = new Intent(context, CircleMemberActivity.class);
        intent.putExtra(CIRCLEID, CircleId);
        intent.putExtra(CRCLEDETAIL, circleDetails);
        context.startActivity(intent);
    }

    private void getShareCode() {
        getCodeHelper = new TaskHelper<>();
        // The appkey, the stored token and the device ids are sent as query parameters on a POST.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/reward/genShareCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        getCodeHelper.setTask(new RequestBasicTask(this, Tag, builder, Request.Method.POST));
        getCodeHelper.setCallback(getCodeCallback);
        getCodeHelper.execute();
    }

    Callback<BasicRequestResult, String> getCodeCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }

        // The received result and input are not read; only the outcome code decides what happens.
        @Override
        public void onPostExecute(Code code, Exception e, final BasicRequestResult basicRequestResult, String input) {

            switch (code) {

                // FAIL has no break and falls through, so it shows the same network-failure toast
                // as EXCEPTION.
                case FAIL:

                case EXCEPTION:
                    Toast.makeText(CircleMemberActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;

                case SUCESS:
                    Bundle bundle = new Bundle();
                    bundle.putString("title", circleDetails.entity.name);
                    // The article link is built from the circle id with a fixed status=1, not from
                    // the returned code.
                    String targetUrl= "https://app.recruit.example/app/appShare/articleShare.html" + "?id=" + circleDetails.entity.id + "&status=1";
                    bundle.putString("targetUrl",targetUrl);
                    bundle.putString("imageUrl", circleDetails.entity.icon);
                    bundle.putString("content", circleDetails.entity.description);
                    bundle.putString("type", "1");
                    CustomShareBoard.share(CircleMemberActivity.this, bundle);


                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name "circle_memberlist" must match the one ended in onPause so that the two
        // calls pair up.
        MobclickAgent.onPageStart("circle_memberlist");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("circle_memberlist");
    }
}
