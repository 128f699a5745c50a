/*
 * Shows the user's circles in a vertical RecyclerView with pull-to-refresh and an empty view that
 * offers a button to add circles. initData connects an MVCSwipeRefreshHelper to a
 * HomeGroupAsyncDataSource and to AdapterHomeGroup, then starts the first load. Each onResume also
 * runs GetUserAddCircleTask through TaskHelper. On success, its callback passes the result to the
 * same adapter and asks the helper to refresh again. The adapter, the empty view and the helper
 * are shared between these paths, so initView must run before initData, and both must run before
 * the task's callback reaches the helper.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bm.recruit.R;
import com.bm.recruit.adapter.AdapterHomeGroup;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.data.SelectCommunityView;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.HomeGroupAsyncDataSource;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.model.task.GetUserAddCircleTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有接到的圈子
 */
public class UserAttachAllCircleFragment extends BaseFragment {
    /**
     * Tag for the data source's request; the task's request to the same endpoint uses the separate
     * tag below.
     */
    private static final String userAddcircleTag ="userAddcircleTag";
    private static final String userAddcircleTags ="userAddcircleTags";

    private SwipeRefreshLayout mRefreshData;//下拉刷新
    private RecyclerView rec_user_circle;
    private Toolbar toolbar;
    private PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Declared as MVCHelper but built in initData as an MVCSwipeRefreshHelper; it stays null until
     * initData runs.
     */
    MVCHelper<List<UserAddCircleLItem>> getUserCircleHelper;
    /**
     * initView replaces this list, and the adapter holds that replacement, not the one created
     * here.
     */
    private List<UserAddCircleLItem> mList=new ArrayList<>();
    private List<UserAddCircleLItem> usecirclerList=new ArrayList<>();

    private AdapterHomeGroup adapterHomeGroup;
    private Button btn_add_circle;
    private  View emptyView;
    /**
     * Cleared during the first onActivityCreated on either branch, so the "community_mycircle"
     * page start is sent only when the fragment is visible on that first pass.
     */
    private boolean isFirstUsed=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_attach_circle, container, false);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView, getPhoneData and initData run only after the fragment's view exists, because
        // initView looks views up through getView().
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            if(isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
                MobclickAgent.onPageStart("community_mycircle");
            }
        } else {
            isFirstUsed = false;
            MobclickAgent.onPageEnd("community_mycircle");
        }
        initView();
        getPhoneData();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("circle_follow");
        getuserAddCircle();
    }

    private void initView() {
        mRefreshData = (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayout);
        rec_user_circle= (RecyclerView) getView().findViewById(R.id.rec_user_circle);
        rec_user_circle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mList = new ArrayList<>();
        usecirclerList = new ArrayList<>();
        adapterHomeGroup = new AdapterHomeGroup(getActivity(), mList);
        // Inflated with no parent, so it stays detached until initData hands it to BasicLoadView
        // to show when there is no data.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_home_circle,null);

        btn_add_circle = (Button) emptyView.findViewById(R.id.btn_add_circle);
    }

    /**
     * 初始化下拉数据
     */
    private  void initData() {
        // Wraps the swipe layout, with BasicLoadView for the empty and loading states and
        // BasicLoadMoreView for the list footer.
        getUserCircleHelper = new MVCSwipeRefreshHelper<List<UserAddCircleLItem>>(mRefreshData, new BasicLoadView(emptyView), new BasicLoadMoreView());

        getUserCircleHelper.setAdapter(adapterHomeGroup);

        // liteOrm is inherited from BaseFragment and passed to the data source along with the
        // endpoint and userAddcircleTag.
        getUserCircleHelper.setDataSource(new HomeGroupAsyncDataSource(getActivity(), "https://service.jobs.example/api/v2/circle/mycircle", userAddcircleTag, false, liteOrm));
        getUserCircleHelper.refresh();

        btn_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click check drops rapid repeat taps, so only one
                // SelectCommunityView event is posted to EventBus subscribers.
                if (!CommonUtils.isFastDoubleClick()) {
                    EventBus.getDefault().post(new SelectCommunityView(1));
                }
            }
        });
    }

    /**
     * A single shared callback serves every request made by getuserAddCircle.
     */
    Callback<List<UserAddCircleLItem>, String> userAddCircleLItemStringCallback = new Callback<List<UserAddCircleLItem>, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Code code, Exception e, List<UserAddCircleLItem> result, String extra) {
            switch (code) {
                // Only SUCESS is handled; any other code is ignored and gives the user no
                // feedback.
                case SUCESS:
                    // Passes the fetched list to the adapter with true, then reloads the helper
                    // through its own data source.
                    adapterHomeGroup.addUserCreatCricleList(result, true);

                    getUserCircleHelper.refresh();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extraData) {
        }

    };


    /**
     * 获取用户关注的圈子列表
     *
     */
    private void getuserAddCircle() {

        // Builds the request from the stored token and uid, the device ids, the app key and
        // is_admin=true.
        TaskHelper<List<UserAddCircleLItem>, String> helper = new TaskHelper<List<UserAddCircleLItem>, String>();
        Uri.Builder builder = Uri.parse("https://service.jobs.example/api/v2/circle/mycircle").buildUpon();
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("uid", AbSharedUtil.getString(getActivity(), "uid"));
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("is_admin","true");

        // Uses userAddcircleTags, which keeps this request apart from the data source's
        // userAddcircleTag.
        helper.setTask(new GetUserAddCircleTask(getActivity(), userAddcircleTags, builder));
        helper.setCallback(userAddCircleLItemStringCallback);
        // The result is delivered to userAddCircleLItemStringCallback.
        helper.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onPause();
        // Ends the "circle_follow" page that onResume starts.
        MobclickAgent.onPageEnd("circle_follow");
        MobclickAgent.onPause(getActivity());
    }
}
