/*
 * Shows the user's followed companies in a swipe-to-refresh list; when the list is empty, a
 * separate view offers selectable company labels and a button that opens recommendations for the
 * chosen labels. Views are bound in onCreateView. onActivityCreated then builds the adapter, sets
 * up the list loader (getUserAttarchCompany) and the label tags (creatData), which starts a
 * network fetch that fills mData. The list helper is refreshed on every resume and whenever the
 * adapter calls refreshData. EventBus events toggle the red-dot badge and resume navigation after
 * a login started with one of the two request codes.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.HomeUserAttarchCompanyAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.MvpFragment;
import com.bm.recruit.mvp.data.RedShowHide;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.HomeJobLoadView;
import com.bm.recruit.mvp.model.datasource.GetUserAttarchCompanyDataSource;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.model.enties.EnterpriseLabels;
import com.bm.recruit.mvp.model.task.GetEnterPriseListDataTask;
import com.bm.recruit.mvp.model.task.GetEnterpriseLabelTask;
import com.bm.recruit.mvp.presenter.presenterimp.HomeMessagePresenter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MessageActivity;
import com.bm.recruit.mvp.view.activity.RecommendCompanyActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;
import com.bm.recruit.mvp.view.dropmenu.library.FlowTagLayout;
import com.bm.recruit.mvp.view.dropmenu.library.OnTagSelectListener;
import com.bm.recruit.mvp.view.dropmenu.view.doubleGrid.DoubleGridView;
import com.bm.recruit.mvp.view.interfaceview.HomeMessageView;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 关注企业
 */
public class HomeUserAttachCompanyFragment extends MvpFragment<HomeMessagePresenter> implements HomeMessageView, View.OnClickListener, HomeUserAttarchCompanyAdapter.RefreshData {
    /**
     * Argument bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_earn_gold)
    LinearLayout rlEarnGold;
    @Bind(R.id.tv_red_pornt)
    TextView tvRedPornt;
    @Bind(R.id.rl_more_detail)
    RelativeLayout rlMoreDetail;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Empty-state layout, inflated with no parent; it holds fa and button and is handed to the
     * load view of the list helper.
     */
    private View mEmptyView;
    private FlowTagLayout fa;
    private TagAdapter<String> mFaAdapter;
    /**
     * Label strings for fa; created in onActivityCreated before creatData uses it, then replaced
     * by searchCompanyLabel.
     */
    private List<String> mData;
    private Button button;
    /**
     * Selected labels, each followed by a comma: selecting items "A" and "C" gives "A,C,". It is
     * null until the first selection and "" once every tag is deselected.
     */
    private String mLabels;
    private HomeUserAttarchCompanyAdapter mHomeUserAttarchCompanyAdapter;
    private MVCHelper<List<EnterpriseItem>> mvcHelper;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request codes given to LoginWithThirdActivity and matched against RefreshUrl values in
     * toAttrachCompnay to choose what to open after login.
     */
    public static int mtoLogin = 111222;
    public static int mToLoginMessage = 23423424;

    public HomeUserAttachCompanyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeUserAttachCompanyFragment.
     */
    public static HomeUserAttachCompanyFragment newInstance(String param1, String param2) {
        HomeUserAttachCompanyFragment fragment = new HomeUserAttachCompanyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor rather than
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Registered here and unregistered in onDestroy, so events can arrive while no view is
        // bound; handlers that touch views must check that the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home_user_attach_company, container, false);
        // Inflated with a null parent, so it is not attached here; fa and button are looked up
        // inside it because ButterKnife.bind below only searches the main layout.
        this.mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_user_attarch_company, null);
        fa = ButterKnife.findById(mEmptyView, R.id.ft_tag_dta);
        button = ButterKnife.findById(mEmptyView, R.id.btn_attarch);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since rlMoreDetail is null until then.
        rlMoreDetail.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must exist before creatData, which hands it to the grid and to the tag adapter.
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        mHomeUserAttarchCompanyAdapter = new HomeUserAttarchCompanyAdapter(getActivity());
        // Lets the adapter call refreshData to reload the list.
        mHomeUserAttarchCompanyAdapter.setRefreshData(this);
        rlSearch.setOnClickListener(this);
        // getUserAttarchCompany needs the adapter and swipeRefreshLayout set up above; creatData
        // needs mData and fa.
        getUserAttarchCompany();
        creatData();
    }

    @Override
    public HomeMessagePresenter createPresenter() {
        return new HomeMessagePresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String msg, Throwable e, boolean pullToRefresh) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void setDatas(Object data) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_more_detail:
                if (!CommonUtil.isFastDoubleClick()) {
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    }
                    // A non-empty stored token counts as logged in: the badge is hidden by a
                    // RedShowHide(false) event, which changStatus handles, and messages open.
                    // Otherwise login starts with mToLoginMessage, so that toAttrachCompnay can
                    // open messages once it finishes.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    } else {
                        LoginWithThirdActivity.newIntent(getActivity(), mToLoginMessage);
                    }
                }

                break;
            case R.id.rl_search:
                if (!CommonUtil.isFastDoubleClick()) {
                    // Opens company search with an empty keyword.
                    SearchCompanyAttarchActivity.newInstance(getActivity(), "");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void creatData() {
        MyApplication.setmNumber(5);
        DoubleGridView doubleGridView = new DoubleGridView(getActivity());
        //默认选用此布局数据
        doubleGridView.setTopGridData(mData);
        fa.setTagCheckedMode(2);
        mFaAdapter = new TagAdapter<>(getActivity(), 4);
        fa.setAdapter(mFaAdapter);
        // mData is still empty here; the tags appear when the searchCompanyLabel callback refills
        // mData and passes it to this adapter.
        mFaAdapter.onlyAddAll(mData);
        fa.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Rebuilds mLabels from scratch on every change, reading each selected position's
                // text from the parent's adapter.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                        sb.append(",");
                        mLabels = sb.toString();
                    }
                } else {
                    mLabels = "";
                }

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    // A label must be chosen before login is checked; with no label only a prompt
                    // is shown.
                    if (!TextUtils.isEmpty(mLabels)) {
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                            RecommendCompanyActivity.newInstance(getActivity(), mLabels);
                        } else {
                            // After login, toAttrachCompnay matches mtoLogin and opens the
                            // recommendations with the labels still held in mLabels.
                            LoginWithThirdActivity.newIntent(getActivity(), mtoLogin);
                        }
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "请选择标签", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        });
        // Runs after mFaAdapter is created, because the callback fills that adapter.
        searchCompanyLabel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; EventBus may still deliver events until onDestroy, which is why
        // changStatus checks for a null view.
        ButterKnife.unbind(this);
    }

    /**
     * 刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated runs before the first onResume, so mvcHelper already exists; each
        // return to this screen reloads the list.
        mvcHelper.refresh();
    }

    @Override
    public void setData(JSONObject jsonObject) {

    }

    private void getUserAttarchCompany() {

        HomeJobLoadView homeJobLoadView = new HomeJobLoadView(getActivity(), mEmptyView);
        homeJobLoadView.setClic(false);
        // The helper drives swipeRefreshLayout, is given a load view that holds mEmptyView, and
        // pages data from the data source into the adapter.
        mvcHelper = new MVCSwipeRefreshHelper<List<EnterpriseItem>>(swipeRefreshLayout, new HomeJobLoadView(getActivity(), mEmptyView), new BasicLoadMoreView());
        mvcHelper.setDataSource(new GetUserAttarchCompanyDataSource(getActivity()));
        mvcHelper.setAdapter(mHomeUserAttarchCompanyAdapter);
        // Starts the first load as soon as the helper is wired.
        mvcHelper.refresh();
    }

    /**
     * 搜索企业标签
     */
    private void searchCompanyLabel() {
        // Requests the first page of at most 100 enterprise labels.
        TaskHelper<EnterpriseLabels, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v4/enterprise/enterpriseLabels").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("limit", "100");
        builder.appendQueryParameter("page", "1");
        taskHelper.setTask(new GetEnterpriseLabelTask(getActivity(), builder));
        taskHelper.setCallback(new Callback<EnterpriseLabels, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, EnterpriseLabels data, String message) {
                switch (code) {
                    case SUCESS:
                        // value is split on commas and replaces mData: "A,B" becomes the two tags
                        // "A" and "B". When data.data is null or value is empty, the old labels
                        // stay. Result codes other than SUCESS are ignored.
                        if (data.data != null && !TextUtils.isEmpty(data.data.value)) {
                            mData.clear();
                            String[] values = data.data.value.split(",");
                            for (int i = 0; i < values.length; i++) {
                                mData.add(values[i]);
                            }
                            mFaAdapter.onlyAddAll(mData);
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long currentLen, long totalLen, Object values) {

            }
        });
        taskHelper.execute();
    }


    /**
     * 根据关键字搜索企业集合
     */
    private void findConpanyByLabel(String label) {
        // Requests the first page of up to 15 companies for label, sending the device id plus the
        // token and city code read from shared preferences.
        TaskHelper<List<EnterpriseItem>, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/v5/enterprise/findByLabel").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("baidu_city_id", AbSharedUtil.getString(getActivity(), "CITYCODE"));
        builder.appendQueryParameter("page", "1");
        builder.appendQueryParameter("limit", "15");
        builder.appendQueryParameter("label", label);
        taskHelper.setTask(new GetEnterPriseListDataTask(getActivity(), builder));
        taskHelper.setCallback(new Callback<List<EnterpriseItem>, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, List<EnterpriseItem> data, String message) {
                switch (code) {
                    case SUCESS:

                        break;

                }
            }

            @Override
            public void onProgressUpdate(int percent, long currentLen, long totalLen, Object values) {

            }
        });
        taskHelper.execute();
    }

    @Subscribe
    public void changStatus(RedShowHide redShowHide) {
        // Events can arrive after onDestroyView has nulled the views; without this check
        // setVisibility would throw.
        if (tvRedPornt == null) {
            return;
        }
        if (redShowHide.isShow()) {
            tvRedPornt.setVisibility(View.VISIBLE);
        } else {
            tvRedPornt.setVisibility(View.GONE);
        }
    }

    /**
     * 点击获取更多标签企业
     */
    @Subscribe
    public void toAttrachCompnay(RefreshUrl more) {
        // The value is the request code a login was started with: mtoLogin opens the
        // recommendations for mLabels, and mToLoginMessage opens messages.
        if (more.getmValue() == mtoLogin)
            RecommendCompanyActivity.newInstance(getActivity(), mLabels);
        else if (more.getmValue() == mToLoginMessage) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is checked again on the UI thread, so messages open only if the
                    // login actually stored one.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(getActivity(), "token"))) {
                        EventBus.getDefault().post(new RedShowHide(false));
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    }
                }
            });
        }
    }

    @Override
    public void getMessage() {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void refreshData() {
        // Called back by the adapter; it reloads the list through the same helper that onResume
        // uses.
        mvcHelper.refresh();
    }
}
