/*
 * Runs a live company search. Each edit of the search text sends a request to one of two
 * endpoints, picked by the type argument. refreshSearchCompanyInfo keeps only names that contain
 * the latest typed text. It highlights the match as HTML and keeps the matching IDs in the same
 * order. Tapping a row posts an EmploEditInfoBean with the plain name and its ID, then closes the
 * screen. A second watcher shows or hides the clear icon as the text becomes non-empty or empty.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.EmploEditInfoBean;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.SearchCompanyIdBean;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.CompanySearchContract;
import com.bm.recruit.rxmvp.presenter.CompanySearchPresenter;
import com.bm.recruit.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoIntoCompanySearchFragment extends BaseMvpFragment<CompanySearchPresenter> implements TextWatcher, CompanySearchContract.View {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_search_clear)
    ImageView iv_search_clear;

    /**
     * Set in onLazyInitView from the type; for any other type it stays null, and searchCompany
     * then sends nothing.
     */
    private String mCurrentApi;
    private int currentRequestt_Math;
    /**
     * Display strings with HTML highlight markup, index-aligned with IDSelectData; both are
     * replaced together on each usable response.
     */
    private List<String> mInputSelectData = new ArrayList<>();
    private List<String> IDSelectData = new ArrayList<>();
    private List<String> mInputTempSelectData = new ArrayList<>();
    private List<String> mAllSelectData = new ArrayList<>();

    private JoneBaseAdapter<String> mVagueAdapter;
    private View mView;
    private int type;
    private static final String TYPE = "type";
    /**
     * The two flags pick the endpoint and hint, and the mTytpe (9 or 10) of the bean posted when a
     * row is tapped.
     */
    public static final int COMPANY_COMMANT_FLAG = 1;
    public static final int COMPANY_MTX_FLAG = 2;

    public static AutoIntoCompanySearchFragment newInstance(int type) {
        AutoIntoCompanySearchFragment fragment = new AutoIntoCompanySearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument gives -1, which matches neither flag and so leaves the search without
        // an endpoint.
        type = getArguments().getInt(TYPE, -1);
    }

    @OnClick({R.id.rl_back, R.id.iv_search_clear})
    public void onViewClicked(View v) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            //清除按钮
            case R.id.iv_search_clear:
                // Clearing the text fires both watchers with empty text. The search returns early
                // and the icon is hidden, but the list keeps its last results.
                et_search.setText("");
                break;
            //返回
            case R.id.rl_back:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * The span covers the whole hint, and the true flag makes size a dp value, so 14 means 14dp; a
     * null EditText is ignored.
     */
    public static void setEditTextHintSize(EditText editText, String hintStr, int size) {
        if (editText == null) {
            return;
        }
        SpannableString ss = new SpannableString(hintStr);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (type == COMPANY_COMMANT_FLAG) {
            mCurrentApi = "https://life-api.recruit.example//rest/v1/company/findDispatchCompanyByLike";
            currentRequestt_Math = 1;
            setEditTextHintSize(et_search, "请输入职位,企业或者城市", 14);
        } else if (type == COMPANY_MTX_FLAG) {
            mCurrentApi = "https://life-api.recruit.example/rest/v1/workPlaceConfig/findManTianXinCompanyByLike";
            currentRequestt_Math = 0;
            setEditTextHintSize(et_search, "请搜索企业", 14);
        }
        // Added before the watcher from initSearch, so on each edit the search runs before the
        // clear-icon visibility update.
        et_search.addTextChangedListener(this);
        initSearch();
        initVagueRecycleView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.autointosearch_company;
    }

    @Subscribe
    public void refreshData(RefreshUrl bean) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Empty text returns without a request. A lone space or newline is deleted, which leaves the
     * buffer empty, so the search below is sent with an empty name. The response is then ignored
     * because searchName is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        if (StringUtils.isEmpty(input)) {
            return;
        }
        //过滤单独输入的空格和换行
        if (input.equals(" ")) {
            s.delete(0, 1);
        }
        if (input.equals("\n")) {
            s.delete(0, 1);
        }
        //调用接口
        searchCompany(s.toString());
    }

    @Override
    protected CompanySearchPresenter getPresenter() {
        return new CompanySearchPresenter(_mActivity, this);
    }

    public void searchCompany(String company) {
        // Records the latest query so the response filter uses the newest text, even for a reply
        // to an earlier request.
        searchName = company;
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("likeCompanyName", company);
        if (!StringUtils.isEmpty(mCurrentApi)) {
            getPresenter().submitSearchParames(urlParams, mCurrentApi);
        }
    }

    private void initVagueRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        mVagueAdapter = new JoneBaseAdapter<String>(recyclerView, R.layout.item_search_vague_textview) {
            @Override
            public void fillItemData(BGAViewHolderHelper viewHolderHelper, int i, String mallListBean) {
                // Html.fromHtml turns the font tag added by isContanit into colored text in the
                // row.
                viewHolderHelper.setText(R.id.tv_search_vague, Html.fromHtml(mallListBean));
            }
        };

        mVagueAdapter.setData(mInputSelectData);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mVagueAdapter);

        mVagueAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                hideSoftInput();
                if (type == COMPANY_COMMANT_FLAG) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(9);
                    // Converting the highlighted HTML back through Html.fromHtml drops the font
                    // tag, and "" + turns the result into a plain String name.
                    bean.setCompanyName("" + Html.fromHtml(mInputSelectData.get(position)));
                    // IDSelectData holds the IDs of the names in mInputSelectData, in the same
                    // order, so indexes line up.
                    bean.setCompanyID(IDSelectData.get(position).toString());
                    EventBus.getDefault().post(bean);
                } else if (type == COMPANY_MTX_FLAG) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(10);
                    bean.setCompanyName("" + Html.fromHtml(mInputSelectData.get(position)));
                    bean.setCompanyID(IDSelectData.get(position).toString());
                    EventBus.getDefault().post(bean);
                }
                _mActivity.onBackPressed();
            }
        });
    }

    String searchName;

    /**
     * Returns each source that contains key, in its original order, with every occurrence wrapped
     * in a colored font tag. For example, key "ab" and source "xaby" give "x<font
     * color='#26c4b6'>ab</font>y". The match is case-sensitive.
     */
    private List<String> isContanit(String key, boolean isinnerContanit, List<String> sourcelist) {
        List<String> searchlist = new ArrayList<>();
        for (String source : sourcelist) {
            if (source.contains(key)) {
                String targetHtml = "";
                targetHtml = source.replace(key, "<font color='#26c4b6'>" + key + "</font>");
                //添加包含的字段
                searchlist.add(targetHtml);
            }
        }
        return searchlist;
    }

    // 根据输入内容显示或隐藏清除按钮
    public void initSearch() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_search_clear.setVisibility(View.GONE);
                } else {
                    iv_search_clear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * IDs of every company in the last non-empty response, in response order, before filtering.
     */
    List<String> IDlist;

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void refreshSearchCompanyInfo(SearchCompanyIdBean searchCompanyIdBean) {
        // A null or empty response leaves the previously shown list and IDs untouched.
        if (searchCompanyIdBean != null && searchCompanyIdBean.getData() != null && searchCompanyIdBean.getData().size() > 0) {
            List<SearchCompanyIdBean.DataBean> data = searchCompanyIdBean.getData();
            IDlist = new ArrayList<>();
            IDlist.clear();
            List<String> allCompanyNames = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // The "" + conversion turns both values into strings; a null name becomes the text
                // "null".
                IDlist.add("" + data.get(i).getCompanyId());
                allCompanyNames.add("" + data.get(i).getCompanyName());
            }
            // With an empty query the IDs are rebuilt but the shown list is not refreshed.
            if (StringUtils.isEmpty(searchName)) {
                return;
            }
            mInputSelectData = isContanit(searchName, true, allCompanyNames);
            IDSelectData = new ArrayList<>();
            // Applies the same contains test as isContanit, so the IDs line up with the displayed
            // names. For example, names [A1, B2, A3] with query "A" keep the IDs at indexes 0 and
            // 2.
            for (int i = 0; i < allCompanyNames.size(); i++) {
                if (allCompanyNames.get(i).contains(searchName)) {
                    IDSelectData.add(IDlist.get(i));
                }
            }
            // 刷新 mVagueAdapter
            mVagueAdapter.setData(mInputSelectData);
        }
    }
}
