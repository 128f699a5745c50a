/*
 * Searches companies by name. onCreate binds the views, reads a starting keyword from the
 * SEARCHKEY extra, asks for location permissions and wires the toolbar, list and search triggers.
 * No search runs at creation. Each search, started from the cancel-labelled view or from the
 * keyboard, reads the field, clears the adapter's old rows, sets the keyword on the adapter and
 * reports the field to analytics. getSearchData then attaches a fresh
 * SearchKeyWordsCompanyDataSource to the swipe-refresh helper and refreshes it. The dialog-button
 * callbacks do nothing.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avast.android.dialogs.iface.ISimpleDialogListener;
import com.bm.recruit.R;
import com.bm.recruit.adapter.SearchCompanyAttarchAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.datasource.SearchKeyWordsCompanyDataSource;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.witgets.EditTextWithDelete;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 企业名称搜索企业
 */
public class SearchCompanyAttarchActivity extends BaseActivity implements ISimpleDialogListener {
    /**
     * These fields are filled by the generated ViewBinder, so they must not be private.
     */
    @Bind(R.id.edt_search_company)
    EditTextWithDelete edtSearchCompany;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lin_serch)
    LinearLayout linSerch;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;


    private MVCHelper<List<EnterpriseItem>> mvcHelper;
    private SearchCompanyAttarchAdapter mSearchCompanyAttarchAdapter;
    /**
     * Extra key shared by newInstance and onCreate.
     */
    private static String SEARCHKEY = "SEARCHKEY";
    private String mSearchKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_company_attarch);
        // Binding must follow setContentView, so the lookups find this layout's views, and must
        // precede initView, which uses the fields.
        ButterKnife.bind(this);
        mSearchKey = getIntent().getStringExtra(SEARCHKEY);
        // A missing extra leaves mSearchKey as "" instead of null.
        if (TextUtils.isEmpty(mSearchKey)) {
            mSearchKey = "";
        }
        PermissionsUtil.checkPermissions(this, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        initView();

    }


    public static void newInstance(Context context, String searchKey) {
        Intent intent = new Intent(context, SearchCompanyAttarchActivity.class);
        intent.putExtra(SEARCHKEY, searchKey);
        context.startActivity(intent);
    }


    /**
     * 处理数据
     */
    private void getSearchData() {
        /*********************数据源*********************/
        mvcHelper.setDataSource(new SearchKeyWordsCompanyDataSource(this, mSearchKey));
        // Each search builds a new data source with the current mSearchKey; the adapter is set
        // before refresh so the loaded rows have somewhere to go.
        mvcHelper.setAdapter(mSearchCompanyAttarchAdapter);
        mvcHelper.refresh();
    }


    /**
     * 初始化view
     */
    private void initView() {

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        finish();
                    }
                });

        // The helper drives the swipe layout's refresh state and is created here, before any
        // search can call getSearchData.
        mvcHelper = new MVCSwipeRefreshHelper<List<EnterpriseItem>>(swipeRefreshLayout);
        mSearchCompanyAttarchAdapter = new SearchCompanyAttarchAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Despite its id, this view starts a search; it repeats the keyboard path step by step and
        // also hides the soft keyboard.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                /*用户发起搜索事件*/
                mSearchKey = edtSearchCompany.getText().toString();
                // Old results are cleared before the new load starts, so rows from the previous
                // keyword don't mix with the new ones.
                mSearchCompanyAttarchAdapter.getData().clear();
                mSearchCompanyAttarchAdapter.setmKeyWords(mSearchKey);
                GrowingIO.getInstance().trackEditText(edtSearchCompany);
                getSearchData();
                CommonUtils.hideSoftKeybord(SearchCompanyAttarchActivity.this);
            }
        });
        edtSearchCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event starts a search; event can be
                // null for editor actions, hence the null check.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mSearchKey = edtSearchCompany.getText().toString();
                    mSearchCompanyAttarchAdapter.getData().clear();
                    mSearchCompanyAttarchAdapter.setmKeyWords(mSearchKey);
                    GrowingIO.getInstance().trackEditText(edtSearchCompany);
                    getSearchData();
                    CommonUtils.hideSoftKeybord(SearchCompanyAttarchActivity.this);
                    // Returning true consumes the action, so the editor does not also handle the
                    // Enter key itself.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {

    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {

    }

    @Override
    public void onNeutralButtonClicked(int requestCode) {

    }

}
