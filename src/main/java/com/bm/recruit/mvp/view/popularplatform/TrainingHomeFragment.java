/*
 * Shows a paged list of training offers in a pull-to-refresh list, and opens the tapped offer's
 * web detail page once the login and phone-binding check passes. Each time the fragment becomes
 * visible, a refresh sets pageIndex and isRefresh, and getTrainingList fetches that page. Its
 * callback reads isRefresh to decide whether to replace mDatas or append rows, and whether
 * load-more stays on. When the check fails, the tapped id waits in train_id until an EventBus
 * RefreshUrl event carrying one of the two request codes reopens it.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.TrainingInfo;
import com.bm.recruit.mvp.model.enties.platform.TrainingProfessional;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IsLoginAndBindPhone;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingHomeFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tf_refresh)
    TwinklingRefreshLayout tf_refresh;
    @Bind(R.id.rv_recycle)
    RecyclerView rv_recycle;
    /**
     * Created in initRecycleView during the lazy init, so it is null until then; the response
     * handler checks for that.
     */
    private JoneBaseAdapter adapter;

    /**
     * Sent as the page query parameter. It starts at 0, but every refresh sets it to 1, so the
     * first request asks for page 1 and each load-more asks for the next page.
     */
    private int pageIndex;
    /**
     * Backing list handed to the adapter; refreshes clear and refill it, and item taps read the
     * offer id from it by position.
     */
    private List<TrainingInfo> mDatas = new ArrayList<>();
    /**
     * True for a pull-down refresh and false for load-more. The refresh listener sets it just
     * before each request, and the response handler reads it again when the reply arrives.
     */
    private boolean isRefresh;
    /**
     * Both codes go to IsLoginAndBindPhone and are compared with the value of incoming RefreshUrl
     * events; reFreshUrl reopens the detail only for these two values.
     */
    private int mToLoginDetali = 50065;//跳转到登录详情的请求码
    private int mToBindDetail = 50066;//跳转到绑定手机详情的请求码
    /**
     * Id of the last tapped offer, kept so that reFreshUrl can open the same detail later; it
     * stays null until an item is tapped.
     */
    private String  train_id;

    public static TrainingHomeFragment newInstance() {
        TrainingHomeFragment trainingFragment = new TrainingHomeFragment();
        return trainingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =inflater.inflate(R.layout.fragment_training_home, container,false);
        // Binding fills tv_title, tf_refresh and rv_recycle here, before onLazyInitView uses them.
        ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView; reFreshUrl only receives events between the
        // two calls.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();//初始化控件
        initRecycleView();
        initRefresh();//初始化头尾部刷新
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // tf_refresh is null before binding and after unbind. startRefresh drives the refresh
        // listener set in initRefresh, so every return to this page reloads from page 1.
        if(tf_refresh!=null){
            tf_refresh.startRefresh();//开始刷新
        }
    }
    private void initRefresh() {

        ProgressLayout progressLayout = new ProgressLayout(_mActivity);
        tf_refresh.setHeaderView(progressLayout);//设置头部刷新视图
        tf_refresh.setFloatRefresh(true);
        // Load-more starts off and is switched on only by the response handling in
        // getTrainingList, so no later page is requested before page 1 has answered.
        tf_refresh.setEnableLoadmore(false);
        tf_refresh.setEnableOverScroll(false);
        tf_refresh.setHeaderHeight(100);
        tf_refresh.setMaxHeadHeight(120);
        tf_refresh.setBottomHeight(40);
        tf_refresh.setMaxBottomHeight(80);
        tf_refresh.setTargetView(rv_recycle);
        tf_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes every pull-down start over at the first page.
                pageIndex = 1;
                isRefresh = true;
                getTrainingList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The counter is raised before the request and lowered again on failure, so a
                // failed load-more asks for the same page next time.
                pageIndex++;
                isRefresh = false;
                getTrainingList();
            }
        });
    }

    private void initRecycleView() {
        adapter = new JoneBaseAdapter<TrainingInfo>(rv_recycle, R.layout.adapter_platform_training_item) {

            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                // Registering both child views is what lets the item-child listener below receive
                // taps on the banner image and the join button.
                helper.setItemChildClickListener(R.id.tv_button_in);
                helper.setItemChildClickListener(R.id.iv_training_adv);
            }

            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TrainingInfo model) {
                setItemData(helper,model);
            }
        };

        //设置数据
        adapter.setData(mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false); //垂直
        //设置布局管理器
        rv_recycle.setLayoutManager(layoutManager);
        //设置适配器
        rv_recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // Rapid repeat taps are dropped before any detail page or login prompt opens.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                switch (childView.getId()) {
                    case R.id.iv_training_adv:
                    case R.id.tv_button_in:
                        // The id is stored in the field, not just passed on, because reFreshUrl
                        // needs it after the login or binding step.
                        train_id = mDatas.get(position).id+"";
                        trainingDetali(train_id);
                        break;
                }
            }
        });
    }

    /**
     * 跳转到详情
     */
    private void trainingDetali(String train_id) {

        // The page opens only when isLoginOrBind returns true; the two request codes passed here
        // are the ones reFreshUrl later waits for.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginDetali, mToBindDetail)) {
            //跳转web详情
            String url =
                    "https://life-api.training-portal.example/IntegrationPlatform/views/training.html?appSource=android"
                            + "&appkey=" + "YOUR_APP_KEY"
                            + "&client_id=" + UserUtils.getDeviceIds(_mActivity)
                            + "&token=" + AbSharedUtil.getString(_mActivity, "token")
                            + "&train_id=" + train_id
                            + "&yl_user_id=" + AbSharedUtil.getString(_mActivity, "userId");
            WebviewForPaltformActivity.newIntance(_mActivity, url,"\u4e13\u4e1a\u57f9\u8bad", 0);


        }

    }

    /**
     * 赋值
     */
    private void setItemData(BGAViewHolderHelper helper, TrainingInfo model) {

        // A null or empty image string skips the load and leaves the image view untouched.
        if (!TextUtils.isEmpty(model.image)) {
            Glide.with(_mActivity)
                    .load(model.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .into(helper.getImageView(R.id.iv_training_adv));
        }
        helper.setText(R.id.tv_training_school, model.getSchool());
        helper.setText(R.id.tv_training_position, model.getPositionn());
        helper.setText(R.id.tv_training_time, model.getGuige());
        helper.setText(R.id.tv_training_title, model.getDesc());
        helper.setText(R.id.tv_current_prices, model.getCurrentPrices());
        TextView tv_old_price = helper.getTextView(R.id.tv_old_prices);
        tv_old_price.setText(model.getOldPrices());
        // Draws a line through the old price so it reads as crossed out next to the current price.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_current_info, model.getCantuanInfo());
        helper.setText(R.id.tv_button_in, model.getHasIn());

    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.training_home_title));


    }

    @OnClick({R.id.fl_close})
    @Instrumented
    public void onClick(View v) {
        // The analytics hook runs before the double-click check, so it sees every tap, including
        // those that are then ignored.
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.fl_close:

                // Closes the whole host activity, not only this fragment.
                _mActivity.finish();
                break;
        }
    }

    /**
     * 培训列表
     */
    private void getTrainingList() {

        final TaskHelper helper = new TaskHelper();

        Uri.Builder builder = Uri.parse("https://life-api.platform-service.example/api/platform/v1/training/list").buildUpon();

        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // Page size is 15. The page value is 1 for a refresh and rises by one with each load-more,
        // for example 1, then 2, then 3.
        builder.appendQueryParameter("size", "15");// 一页显示多少条
        builder.appendQueryParameter("page", pageIndex + "");// 第几页


        LogJoneUtil.d("url==getTrainingList>", builder.toString());
        // The tag getTrainingList matches the one passed to MyVolley.cancleQueue in onDestroyView,
        // so requests still queued when the view is torn down are cancelled by it.
        helper.setTask(new JoneBaseRequestTask(_mActivity, builder, "getTrainingList", Request.Method.GET, TrainingProfessional.class));
        helper.setCallback(new Callback<TrainingProfessional, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code checkNetAsyncTask, Exception e, TrainingProfessional trainingList, String tag) {
                //刷新
                if (isRefresh) {
                    // The spinner is stopped before the result is checked, so it also stops when
                    // the status check below returns early; the null check covers a reply arriving
                    // after unbind.
                    if (tf_refresh != null) {
                        tf_refresh.finishRefreshing();
                    }
                } else {
                    if (tf_refresh != null) {
                        tf_refresh.finishLoadmore();
                    }
                }

                // Only FAIL, EXCEPTION and SUCESS are handled; any other code leaves the list and
                // pageIndex unchanged.
                switch (checkNetAsyncTask) {
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        // A failed refresh needs no rollback because the next refresh sets
                        // pageIndex to 1 again anyway.
                        if (!isRefresh) pageIndex--;
                        break;
                    case SUCESS:
                        if (trainingList != null && trainingList.data != null ) {
                            //获取数据成功

                            if (!TextUtils.equals(Res.getString(R.string.sucess), trainingList.status)) {
                                return;
                            }
                            if (trainingList.data.size() > 0) {

                                if (isRefresh) {
                                    // The same mDatas object is cleared and refilled, then handed
                                    // to the adapter again, so item taps index the rows just
                                    // shown.
                                    mDatas.clear();
                                    mDatas.addAll(trainingList.data);
                                    if (adapter != null) adapter.setData(mDatas);
                                    if (tf_refresh != null) tf_refresh.setEnableLoadmore(true);
                                } else {
                                    // Later pages are appended through the adapter, and load-more
                                    // stays on after any non-empty page. For example, 15 rows on
                                    // page 2 lead to a request for page 3 next.
                                    if (adapter != null) adapter.addMoreData(trainingList.data);
                                    if (tf_refresh != null) tf_refresh.setEnableLoadmore(true);
                                }
                            } else {
                                // An empty first page clears mDatas and pushes the change
                                // to the adapter here; an empty later page turns load-more off
                                // because no more pages are expected.
                                if (isRefresh) {
                                    ToastUtil(Res.getString(R.string.toast_no_data));
                                    mDatas.clear();
                                    if (adapter != null) adapter.setData(mDatas);
                                    if (tf_refresh != null) tf_refresh.setEnableLoadmore(true);
                                } else {
                                    if (tf_refresh != null) tf_refresh.setEnableLoadmore(false);
                                }
                            }

                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long speed, Object tag) {

            }
        });

        helper.execute();
    }
    @Subscribe
    public void reFreshUrl(RefreshUrl url){
        // Events whose value is neither request code are ignored, so other RefreshUrl events do
        // not open this detail.
        if (url == null) return;
        int  mValue=    url.getmValue();
        if(mValue==mToLoginDetali||mValue==mToBindDetail){
            //跳转web详情
           trainingDetali(train_id);

        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view can register again;
        // EventBus rejects a second registration of a still-registered subscriber.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("getTrainingList");
    }

    /*
	 * 友盟统计
	 */
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same constant, so the analytics tool
        // can pair them to time this page.
        MobclickAgent.onPageStart(MobEventConstant.peixun_tuangou_liebiao); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.peixun_tuangou_liebiao);
    }

}
