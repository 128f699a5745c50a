/*
 * Shows the employee services of one enterprise, whose id and name arrive in the fragment
 * arguments. On lazy init it sets up the toolbar and a three-column grid, registers on EventBus
 * and posts a request for the user's service card. On success, the card's salary, staff and other
 * menus are flattened into a position-keyed map of header (type 0) and item (type 1) wrappers and
 * handed to the adapter; three fixed salary entries go in front of the salary menus. A click looks
 * up that map by adapter position, then opens a screen, a feedback web page or a card dialog. A
 * CompanyData event swaps the enterprise and fetches again.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.EmployeeServicesAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.model.enties.EmployeeServiceWrapperItem;
import com.bm.recruit.mvp.model.enties.InnerCircleMenu;
import com.bm.recruit.mvp.model.enties.ServerCard;
import com.bm.recruit.mvp.model.enties.ServerCardList;
import com.bm.recruit.mvp.model.enties.userresume.InnerEnterprise;
import com.bm.recruit.mvp.model.task.EmployeeServicesTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.LoanApplicationActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.PermissionsUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmployeeServicesFragment extends BaseFragment {

    public static final String TAG = EmployeeServicesFragment.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_esc_change_enterprise)
    TextView mTvEscChangeEnterprise;
    @Bind(R.id.ll_open_employee_services)
    LinearLayout mLlOpenEmployeeServices;
    @Bind(R.id.ll_no_open_services)
    LinearLayout mLlNoOpenServices;
    @Bind(R.id.tv_enterprise_name)
    TextView mTvEnterpriseName;
    @Bind(R.id.rv_employee_services)
    RecyclerView mRvEmployeeServices;
    private EmployeeServicesAdapter mServicesAdapter;
    /**
     * Comes from the arguments and is replaced by refreshData; it is sent as the enterprise_id
     * query parameter.
     */
    private String mEnterprise_id;
    /**
     * Holds either the server's card, when its status is 1, or an empty card built in its place.
     */
    private ServerCard mServerCard;
    /**
     * Shown in the header unless the card carries its own enterprise name.
     */
    private String mEnterprise_name;
    /**
     * Keys are adapter positions 0..n-1, put in that order; the map is rebuilt on each successful
     * response and read back by the item click listener.
     */
    private LinkedHashMap<Integer, EmployeeServiceWrapperItem> mHashMap;


    /**
     * The argument keys must match the ones initData reads back.
     */
    public static EmployeeServicesFragment newInstance(String enterprise_id, String enterprise_name) {
        Bundle args = new Bundle();
        args.putString("enterprise_id", enterprise_id);
        args.putString("enterprise_name", enterprise_name);
        EmployeeServicesFragment fragment = new EmployeeServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_employee_services, container, false);
        // Binding must happen here, before onLazyInitView touches mToolbar or the grid.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters: initAdapter creates mHashMap and the adapter, and both must exist before
     * obtainServiceCardInfo's callback fills them.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        mEnterprise_id = getArguments().getString("enterprise_id");
        mEnterprise_name = getArguments().getString("enterprise_name");
        initAdapter();
        obtainServiceCardInfo();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // initView runs first, so the toolbar is set and the open layout is visible before any
        // data loads.
        initView();
        initData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mHashMap = new LinkedHashMap<>();
        mServicesAdapter = new EmployeeServicesAdapter(_mActivity);
        // The grid never scrolls itself, and nested scrolling is turned off below, so the list
        // does no scrolling of its own.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity,3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // This tells the RecyclerView that adapter changes do not alter its own size.
        mRvEmployeeServices.setHasFixedSize(true);
        mRvEmployeeServices.setNestedScrollingEnabled(false);
        mRvEmployeeServices.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For example, a header at position 0 takes all 3 spans and fills a row, while
                // each item takes 1 span, so items sit three to a row under it.
                int viewType = mServicesAdapter.getItemViewType(position);
                // section headers (type 0) span the whole row
                int spanCount = viewType == 0 ? gridLayoutManager.getSpanCount() : 1;
                return spanCount;
            }
        });
        mServicesAdapter.setOnItemClickListener(new EmployeeServicesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Adapter positions equal the keys showServices put into mHashMap, so the position
                // maps straight to its wrapped menu.
                InnerCircleMenu innerCircleMenu = mHashMap.get(position).getInnerCircleMenu();
                final String title = innerCircleMenu.getTitle();
                // The three fixed entries are recognised by their localized titles, the same
                // string resources that showServices assigns them.
                if (TextUtils.equals(title, getString(R.string.advance_salary))) {
                    startActivity(new Intent(_mActivity,LoanApplicationActivity.class));
                } else if (TextUtils.equals(title, getString(R.string.check_salary))) {
                    checkSalary();
                } else if (TextUtils.equals(title, getString(R.string.salary_unusual))) {
                    // A second tap in quick succession is ignored.
                    if (CommonUtil.isFastDoubleClick()) {
                        return;
                    } else {
                        // With no stored city code, the b parameter is 1; otherwise it is the
                        // stored code. Token, client id and mobile are appended only when a token
                        // is stored.
                        String c = AbSharedUtil.getString(_mActivity, "cityCodeSecond");
                        String token = "";
                        if (TextUtils.isEmpty(c)) {
                            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                                token = "" + "&token=" + AbSharedUtil.getString(_mActivity, "token") + "&client_id=" + UserUtils.getDeviceIds(_mActivity) + "&mobile=" + ParamUtils.getMobilePhone();
                            }
                            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.service.example/app/feedback.html" + "?appSource=android" + token + "&b=" + 1, Res.getString(R.string.fkyi),"h5_feedback");
                        } else {
                            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))) {
                                token = "" + "&token=" + AbSharedUtil.getString(_mActivity, "token") + "&client_id=" + UserUtils.getDeviceIds(_mActivity) + "&mobile=" + ParamUtils.getMobilePhone();
                            }
                            WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.service.example/app/feedback.html" + "?appSource=android" + token + "&b=" + AbSharedUtil.getString(_mActivity, "cityCodeSecond"), Res.getString(R.string.fkyi),"h5_feedback");
                        }
                    }
                } else {
                    // Any other menu opens the card dialog; only its contact callback does
                    // anything, while closeDialog is left empty.
                    EmployeeServiceCardDialogFragment feeApplyDialog = EmployeeServiceCardDialogFragment.newIntance(innerCircleMenu);
                    feeApplyDialog.setOnClickListener(new EmployeeServiceCardDialogFragment.OnCardClickListener() {
                        @Override
                        public void contactLeader(String phoneNum) {
                            ContactLeader(phoneNum);
                        }

                        @Override
                        public void closeDialog() {

                        }
                    });
                    feeApplyDialog.show(getChildFragmentManager(), EmployeeServiceCardDialogFragment.class.getSimpleName());
                }
            }
        });
        mRvEmployeeServices.setAdapter(mServicesAdapter);
    }

    /**
     * 获取切换刷新数据
     */
    @Subscribe
    public void refreshData(CompanyData data) {
        if (data != null) {
            mEnterprise_name = data.getCompanyName();
            mEnterprise_id = data.getCompanyId();
            obtainServiceCardInfo();
        }
    }

    private void initView() {
        setHasOptionsMenu(true);
        mToolbar.setNavigationIcon(R.mipmap.menu_back);
        _mActivity.setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        showOpenView();
    }

    private void showOpenView() {
        // The views are null after unbind, so the method returns without change. INVISIBLE keeps
        // the hidden layout's space.
        if (mLlNoOpenServices == null || mLlOpenEmployeeServices == null) return;
        mLlNoOpenServices.setVisibility(View.INVISIBLE);
        mLlOpenEmployeeServices.setVisibility(View.VISIBLE);
    }

    private void showNoOpenView() {
        if (mLlNoOpenServices == null || mLlOpenEmployeeServices == null) return;
        mLlNoOpenServices.setVisibility(View.VISIBLE);
        mLlOpenEmployeeServices.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, which the null checks in showOpenView,
        // showNoOpenView and the response callback rely on. Unregistering stops refreshData from
        // being called.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests queued under this tag once the view is gone.
        MyVolley.cancleQueue("getEmployeeService");
    }

    @OnClick({R.id.tv_esc_change_enterprise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_esc_change_enterprise:
                SearcCompanyActivity.newIntance(_mActivity, "110");
                break;
        }
    }

    /**
     * 查看工资
     */
    private void checkSalary() {
        // Pushes the salary confirmation fragment onto this fragment stack.
        start(ConfirmCheckSalaryFragment.newInstance("个人资料"));
    }

    /**
     * 拨打班长电话
     */
    private void ContactLeader(final String leaderPhone) {
        // Asks before calling. Without CALL_PHONE the positive button only requests the permission
        // and places no call, so the user must tap again. With the permission, the call goes out
        // only when a SIM is present; otherwise a toast is shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle("拨打" + leaderPhone);
        builder.setPositiveButton(R.string.call_phone, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (PermissionsUtil.lacksPermission(_mActivity, "android.permission.CALL_PHONE")) {
                    PermissionsUtil.checkPermissions(_mActivity, "android.permission.CALL_PHONE");
                } else {
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + leaderPhone));
                        startActivity(intent);
                    } else {
                        Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog dialog = builder.create();
        dialog.show();
        setDiologTheme(dialog);
    }

    /**
     * 获取服务卡信息
     */
    private void obtainServiceCardInfo() {
        // All parameters go in the query string even though the method is POST; the token comes
        // from shared preferences and the enterprise id is the current one.
        TaskHelper<ServerCardList, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.service.example/api/v8.1/account/servercard/getMyServerCard").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(_mActivity));
        builder.appendQueryParameter("client_type", "3");
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("enterprise_id", mEnterprise_id);
        helper.setTask(new EmployeeServicesTask(_mActivity,builder,Request.Method.POST));

        helper.setCallback(new Callback<ServerCardList, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity, false);

            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extra) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, ServerCardList data, String extra) {
                // Loading is stopped first, whatever the outcome.
                CustomProgressDialog.stopLoading();
                switch (code){
                    // Both failure codes only toast, and the grid keeps its previous contents.
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, Res.getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        // Returns when the views were already unbound.
                        if (mLlNoOpenServices == null || mLlOpenEmployeeServices == null) return;
                        // Non-null data shows the open layout and null shows the not-open one. A
                        // status that doesn't match leaves the open layout showing with the old
                        // grid.
                        if (data != null) {
                            showOpenView();
                            if (TextUtils.equals(data.getStatus(),Res.getString(R.string.sucess))) {
                                ServerCard serviceCard = data.getData();
                                // Cleared before rebuilding so that entries from a previous
                                // enterprise don't linger at higher positions.
                                mHashMap.clear();
                                // A null card, or one whose status isn't 1, is replaced by an
                                // empty card with an empty salary list, so the grid still shows
                                // the salary header and the three fixed entries.
                                if (null != serviceCard && serviceCard.getStatus() == 1) {
                                    mServerCard = serviceCard;
                                } else {
                                    mServerCard = new ServerCard();
                                    List<InnerCircleMenu> salaryMenus = new ArrayList<>();
                                    mServerCard.setSalaryMenus(salaryMenus);
                                }
                                showServices();
                            }
                        } else {
                            showNoOpenView();
                        }
                        break;
                }

            }
        });
        helper.execute();
    }

    /**
     * Worked example: 2 salary menus from the server, no staff menus and 1 other menu give salary
     * header 0, salary items 1–5 (3 fixed plus 2), other header 6 and other item 7, eight entries
     * in all; the staff section is skipped.
     */
    private void showServices() {
        mTvEnterpriseName.setText(mEnterprise_name);
        // A card that carries an enterprise overrides the name taken from the arguments or the
        // event.
        InnerEnterprise enterprise = mServerCard.getEnterprise();
        if (enterprise != null) {
            String enterpriseName = enterprise.getEnterpriseName();
            mTvEnterpriseName.setText(enterpriseName);
        }
        List<InnerCircleMenu> salaryMenus = mServerCard.getSalaryMenus();
        List<InnerCircleMenu> staffMenus = mServerCard.getStaffMenus();
        List<InnerCircleMenu> otherMenus = mServerCard.getOtherMenus();
        InnerCircleMenu menu = new InnerCircleMenu();
        InnerCircleMenu checkSalary = new InnerCircleMenu();
        InnerCircleMenu salaryUnusual = new InnerCircleMenu();
        menu.setTitle(getString(R.string.advance_salary));
        menu.setDescription("");
        menu.setLink("");
        // The fixed entries store a drawable resource id, turned into a string, in the icon field.
        menu.setIcon(String.valueOf(R.mipmap.advance_salary));
        checkSalary.setTitle(getString(R.string.check_salary));
        checkSalary.setDescription("");
        checkSalary.setLink("");
        checkSalary.setIcon(String.valueOf(R.mipmap.check_salary));
        salaryUnusual.setTitle(getString(R.string.salary_unusual));
        salaryUnusual.setDescription("");
        salaryUnusual.setLink("");
        salaryUnusual.setIcon(String.valueOf(R.mipmap.salary_unusual));
        if (salaryMenus == null) {
            salaryMenus = new ArrayList<>();
        }
        // The fixed entries go in front of the server's salary entries, and the card's own list is
        // changed in place.
        salaryMenus.add(0, menu);
        salaryMenus.add(1, checkSalary);
        salaryMenus.add(2, salaryUnusual);

        int position = 0;

        if (salaryMenus != null && salaryMenus.size() > 0) {
            InnerCircleMenu item = new InnerCircleMenu();
            item.setTitle(getString(R.string.salary_service));
            EmployeeServiceWrapperItem headItem = new EmployeeServiceWrapperItem(0, item);
            mHashMap.put(position,headItem);
            position++;
            for (int i = 0; i < salaryMenus.size(); i++) {
                InnerCircleMenu innerCircleMenu = salaryMenus.get(i);
                EmployeeServiceWrapperItem employeeServiceWrapperItem = new EmployeeServiceWrapperItem(1, innerCircleMenu);
                mHashMap.put(position,employeeServiceWrapperItem);
                position++;
            }
        }

        // Empty or null sections get neither header nor items, so positions stay contiguous.
        if (staffMenus != null && staffMenus.size() > 0) {
            InnerCircleMenu item = new InnerCircleMenu();
            item.setTitle(getString(R.string.staff_service));
            EmployeeServiceWrapperItem headItem = new EmployeeServiceWrapperItem(0, item);
            mHashMap.put(position,headItem);
            position++;
            for (int i = 0; i < staffMenus.size(); i++) {
                InnerCircleMenu innerCircleMenu = staffMenus.get(i);
                EmployeeServiceWrapperItem employeeServiceWrapperItem = new EmployeeServiceWrapperItem(1, innerCircleMenu);
                mHashMap.put(position,employeeServiceWrapperItem);
                position++;
            }

        }

        if (otherMenus != null && otherMenus.size() > 0) {
            InnerCircleMenu item = new InnerCircleMenu();
            item.setTitle(getString(R.string.other_service));
            EmployeeServiceWrapperItem headItem = new EmployeeServiceWrapperItem(0, item);
            mHashMap.put(position,headItem);
            position++;
            for (int i = 0; i < otherMenus.size(); i++) {
                InnerCircleMenu innerCircleMenu = otherMenus.get(i);
                EmployeeServiceWrapperItem employeeServiceWrapperItem = new EmployeeServiceWrapperItem(1, innerCircleMenu);
                mHashMap.put(position,employeeServiceWrapperItem);

                position++;
            }
        }
        // The adapter receives the whole position-keyed map that the click listener reads back.
        mServicesAdapter.addData(mHashMap);
    }
}
