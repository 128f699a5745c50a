/*
 * Shows either a user's social-security record or their provident-fund record, chosen by an
 * integer flag given at creation. newInstance stores the flag in the arguments and onCreate reads
 * it back. onLazyInitView then shows the matching section with an empty-state image and sends one
 * POST request to the matching endpoint. The callback writes the returned fields into that
 * section's rows, or switches the loading layout on a "no record" status. The request tag built
 * from the flag is reused in onDestroyView to cancel the request before the bound views are
 * cleared.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.EmployeeContractData;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.ItemHorLinearLayout;
import com.bm.recruit.witgets.LoadingLayout;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;

public class SocialSecurityChildFragment extends BaseFragment {

    @Bind(R.id.ihll_social_security_account)
    ItemHorLinearLayout ihll_social_security_account;
    @Bind(R.id.ll_social_security)
    LinearLayout ll_social_security;
    @Bind(R.id.ll_accumulation_fund)
    LinearLayout ll_accumulation_fund;
    @Bind(R.id.iv_loading_empty)
    ImageView iv_loading_empty;
    @Bind(R.id.tv_loading_empty)
    TextView tv_loading_empty;
    /**
     * Shared by both modes: the callback changes its status whichever section the flag selects.
     */
    @Bind(R.id.ll_loading_social_security)
    LoadingLayout ll_loading_social_security;
    @Bind(R.id.ihll_accumulation_fund_account)
    ItemHorLinearLayout ihll_accumulation_fund_account;
    @Bind(R.id.ihll_accumulation_fund_dist)
    ItemHorLinearLayout ihll_accumulation_fund_dist;
    @Bind(R.id.ihll_accumulation_fund_base)
    ItemHorLinearLayout ihll_accumulation_fund_base;
    @Bind(R.id.ihll_accumulation_fund_start)
    ItemHorLinearLayout ihll_accumulation_fund_start;
    @Bind(R.id.ihll_accumulation_fund_supple_proporty)
    ItemHorLinearLayout ihll_accumulation_fund_supple_proporty;
    @Bind(R.id.ihll_accumulation_fund_supple_start)
    ItemHorLinearLayout ihll_accumulation_fund_supple_start;
    @Bind(R.id.ihll_social_security_base)
    ItemHorLinearLayout ihll_social_security_base;
    @Bind(R.id.ihll_social_security_nature)
    ItemHorLinearLayout ihll_social_security_nature;
    @Bind(R.id.ihll_social_security_dist)
    ItemHorLinearLayout ihll_social_security_dist;
    @Bind(R.id.ihll_social_security_start)
    ItemHorLinearLayout ihll_social_security_start;
    @Bind(R.id.ihll_social_security_medical_account)
    ItemHorLinearLayout ihll_social_security_medical_account;
    /**
     * 0 selects social security and any other value selects the provident fund. The flag decides
     * the visible section, the endpoint and the request tag.
     */
    private int flag;

    /**
     * The flag goes through the arguments Bundle, which Android keeps when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static SocialSecurityChildFragment newInstance(int flag) {
        SocialSecurityChildFragment fragment = new SocialSecurityChildFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its default 0, so the fragment falls back to the
        // social-security view.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_socialsecurity_child, container, false);
        // Fills every @Bind field from the inflated view. initView and the callback depend on this
        // having run, and onDestroyView undoes it.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Views are set up before the request starts because the callback writes into the section
        // that initView makes visible.
        super.onLazyInitView(savedInstanceState);
        initView();
        getSocialSecurityInfo();
    }

    private void initView() {
        // Hides the other section and sets the matching empty-state message, so only one group of
        // rows is on screen.
        if (flag == 0) {
            ll_social_security.setVisibility(View.VISIBLE);
            ll_accumulation_fund.setVisibility(View.GONE);
            tv_loading_empty.setText("您的社保不在示例平台发放哦~");
        } else {
            ll_social_security.setVisibility(View.GONE);
            ll_accumulation_fund.setVisibility(View.VISIBLE);
            tv_loading_empty.setText("您的公积金不在示例平台发放哦~");
        }
        iv_loading_empty.setImageResource(R.mipmap.icon_empty_employee);
        // Shown up front as the default empty state. This class never hides it directly; later
        // changes come only through the loading layout's setStatus calls.
        iv_loading_empty.setVisibility(View.VISIBLE);//默认空白

    }

    private void getSocialSecurityInfo() {
        TaskHelper<EmployeeContractData, String> task = new TaskHelper<EmployeeContractData, String>();
        Uri.Builder uri = null;
        if (flag == 0)
            uri = Uri.parse("https://service.example/api/hro/employeeserver/socialInfor").buildUpon();
        else
            uri = Uri.parse("https://service.example/api/hro/employeeserver/providentInfo").buildUpon();
        // Each value is added as a query parameter, which Uri.Builder percent-encodes, even though
        // the request is sent as POST.
        uri.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", ParamUtils.getClientId());
        uri.appendQueryParameter("token", ParamUtils.getToken());
        // getPath leaves out the query string, so the logged text carries no phone number or
        // token.
        LogJoneUtil.d("url<>" + uri.build().getPath());
        // The tag is "getSocialSecurityInfo" plus the flag, e.g. "getSocialSecurityInfo1" for the
        // provident fund. It must match the tag cancelled in onDestroyView.
        task.setTask(new JoneBaseRequestTask(_mActivity, uri, "getSocialSecurityInfo" + flag, Request.Method.POST, EmployeeContractData.class));
        task.setCallback(new Callback<EmployeeContractData, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long cur, long count, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, EmployeeContractData bean, String tag) {
                // Stopped before any early return, so the dialog closes for every outcome code.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        // FAIL and EXCEPTION share one network-failure toast; the exception itself
                        // is not inspected.
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A null body, or null data below, returns without touching the views,
                        // which leaves the empty state from initView.
                        if (bean == null) return;
                        if (flag == 0) {
                            // A status equal to the success string resource sets the loading
                            // layout to status 0. It then copies six social-security values into
                            // the right-hand text of their rows.
                            if (TextUtils.equals(bean.status, Res.getString(R.string.sucess))) {
                                if (bean.data == null) return;
                                ll_loading_social_security.setStatus(0);
                                ihll_social_security_account.setRightText(bean.data.getSocialAccount());
                                ihll_social_security_base.setRightText(bean.data.getSocialBase());
                                ihll_social_security_nature.setRightText(bean.data.getSocialCategory());
                                ihll_social_security_dist.setRightText(bean.data.getSocialCity());
                                ihll_social_security_start.setRightText(bean.data.getSocialMonth());
                                ihll_social_security_medical_account.setRightText(bean.data.getSocialCardAccount());
                            } else {
                                // Only the exact status "noSocialSecurity" sets status 1; any
                                // other non-success status changes nothing on screen.
                                if (TextUtils.equals(bean.status, "noSocialSecurity")) {
                                    ll_loading_social_security.setStatus(1);
                                }
                            }
                        } else {
                            // Same pattern as the social-security branch, using the provident
                            // fields and the "noProvidentFund" status.
                            if (TextUtils.equals(bean.status, Res.getString(R.string.sucess))) {
                                if (bean.data == null) return;
                                ll_loading_social_security.setStatus(0);
                                ihll_accumulation_fund_account.setRightText(bean.data.getProvidentAccount());
                                ihll_accumulation_fund_dist.setRightText(bean.data.getProvidentCity());
                                ihll_accumulation_fund_base.setRightText(bean.data.getProvidentBase());
                                ihll_accumulation_fund_start.setRightText(bean.data.getProvidentMonth());
                                ihll_accumulation_fund_supple_proporty.setRightText(bean.data.getProvidentRatio());
                                ihll_accumulation_fund_supple_start.setRightText(bean.data.getProvidentMonth_b());
                            } else {
                                if (TextUtils.equals(bean.status, "noProvidentFund")) {
                                    ll_loading_social_security.setStatus(1);
                                }
                            }
                        }

                        break;

                    default:
                        break;
                }
            }
        });
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same tag given to the request, so a request still pending for this flag
        // is dropped once the view is gone. This runs before unbind clears the fields.
        MyVolley.cancleQueue("getSocialSecurityInfo" + flag);
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
