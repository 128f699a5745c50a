/*
 * Collects a real name and an ID card number, checks them locally and submits them through
 * SaveCardNamePresenter. The type given to newInstance decides what follows when the server
 * answers with code "10000". The check-salary type asks for a salary page link and opens it. The
 * entry-job type replaces this screen with AutoIntoCompanyFragment, and the settings type just
 * goes back. The presenter reports back through refreshNameAndIdCard and refreshSalaryUrl, and
 * every failure ends in a toast.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SaveResultBean;
import com.bm.recruit.mvp.view.fragment.AutoIntoCompanyFragment;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.SaveCardNameContract;
import com.bm.recruit.rxmvp.presenter.SaveCardNamePresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.IdcardValidator;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.witgets.dialog.CheckSalaryTipDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 保存身份证姓名
 */

public class SaveIdCardAndName extends BaseMvpFragment<SaveCardNamePresenter> implements SaveCardNameContract.View {

    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.et_cardnum)
    EditText et_cardnum;
    @Bind(R.id.et_name)
    EditText et_name;
    /**
     * Created in onLazyInitView and used by the next-button check in onViewClicked.
     */
    private IdcardValidator mIdcardValidator;

    @Bind(R.id.tv_title)
    TextView mTvtitle;
    //查询自己的工资
    public static final int TYPE_CHECK_SALARY = 1;
    //入职的时候
    public static final int TYPE_ENTRY_JOB = 2;
    //设置里面的
    public static final int TYPE_SETTINT = 4;

    /**
     * Stays -1 when no arguments were given. -1 matches none of the TYPE_ constants, so a
     * successful save then triggers no follow-up step.
     */
    private int mType = -1;

    /**
     * Sent to the server only for the entry-job type.
     */
    private String resumeId;

    /**
     * The type and resumeId are stored under the keys "type" and "resumeId", and onCreate reads
     * them back under the same keys.
     */
    public static SaveIdCardAndName newInstance(int type, String resumeId) {
        SaveIdCardAndName fragment = new SaveIdCardAndName();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("resumeId", resumeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", -1);
            // Bundle.getString with a default returns "" both when the key is missing and when
            // null was stored. So a null resumeId passed to newInstance arrives here as "".
            resumeId = getArguments().getString("resumeId", "");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcard_name;
    }

    @Override
    protected SaveCardNamePresenter getPresenter() {
        return new SaveCardNamePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String des) {
        ToastUtilMsg.showToast(_mActivity, des);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The validator is built here together with the title, once the lazy view setup runs.
        mIdcardValidator = new IdcardValidator();
        mTvtitle.setText("基本信息");

    }

    @OnClick({R.id.tv_next, R.id.fl_close})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing that the binder already applies.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                // The checks run in order: empty name, empty card number, name format, then card
                // validity. The first one that fails shows its own toast and stops. For example,
                // with both fields blank, only the empty-name toast appears.
                String name = et_name.getText().toString().trim();
                String cardNum = et_cardnum.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast toast = Toast.makeText(_mActivity, "输入姓名不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (TextUtils.isEmpty(cardNum)) {
                    Toast toast = Toast.makeText(_mActivity, "输入的身份证号不能为空", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }

                if (!StringUtils.verifyRealName(name, 2, 8)) {
                    Toast toast = Toast.makeText(_mActivity, "请填写正确的姓名", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                if (!mIdcardValidator.isValidatedAllIdcard(cardNum)) {
                    Toast toast = Toast.makeText(_mActivity, "请填写正确的身份证号", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return;
                }
                // Only input that passes all four checks reaches the request.
                saveNameAndIdCard(name, cardNum);
                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl mEvent) {
        if (mEvent == null) {
            return;
        }
        mEvent.getmValue();
    }


    /**
     * Code "10000" counts as success, and the next step depends on mType. Any other code shows the
     * server's message, and a null bean shows a generic error.
     */
    @Override
    public void refreshNameAndIdCard(SaveResultBean bean) {
        if (bean != null) {
            if (TextUtils.equals(bean.getCode(), "10000")) {
                if (mType == TYPE_CHECK_SALARY) {
                    //查询工资
                    requestSalaryUrl();
                } else if (mType == TYPE_ENTRY_JOB) {
                    // startWithPop removes this form as it opens the next screen. Going back from
                    // there therefore skips the form.
                    startWithPop(AutoIntoCompanyFragment.newInstance(bean.getData(), true));
                } else if (mType == TYPE_SETTINT) {
                    _mActivity.onBackPressed();
                }
            } else {
                Toast toast = Toast.makeText(_mActivity, bean.getMsg(), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else {
            Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Builds the credential parameters plus the ID number and full name, and hands them to the
     * presenter. The answer comes back in refreshNameAndIdCard.
     */
    private void saveNameAndIdCard(String name, String cardNum) {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("idCard", cardNum);
        params.put("fullName", name);
        // For example, with mType 2 the map also carries resumeId. For types 1 and 4 it does not.
        if (mType == TYPE_ENTRY_JOB) {
            params.put("resumeId", resumeId);
        }
        getPresenter().saveNameAndIdCard(params);
    }

    /**
     * Requires code "10000" first, then branches on the link status. "200" opens the salary page
     * in a web view. "100" or "101" shows a tip dialog, and "102" shows a no-permission toast. Any
     * other status, or missing data, shows a generic error.
     */
    @Override
    public void refreshSalaryUrl(LanBeiUrlData value) {
        if (value == null || !TextUtils.equals(value.getCode(), "10000")) {
            ToastUtilMsg.showToast(_mActivity, "出错了");
            return;
        }
        LanBeiSalaryUrl lanbeiUrl = value.getData();
        if (lanbeiUrl != null) {
            if (TextUtils.equals(lanbeiUrl.getStatus(), "200")) {
                //成功 跳转到web页
                Bundle bundle = new Bundle();
                bundle.putString("weburl", lanbeiUrl.getLanBeiSalaryUrl());
                bundle.putString("title", "工资详情");
                bundle.putInt("type", 17);
                WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                // Closes the form right after starting the web page, so it is not waiting
                // underneath when the user returns.
                _mActivity.onBackPressed();
            } else if (TextUtils.equals(lanbeiUrl.getStatus(), "100") || TextUtils.equals(lanbeiUrl.getStatus(), "101")) {
                CheckSalaryTipDialog checkSalaryTipDialog = new CheckSalaryTipDialog(_mActivity);
                checkSalaryTipDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, int which) {
                        // Any click in the tip dialog only dismisses it, whichever button was
                        // pressed.
                        checkSalaryTipDialog.dismiss();
                    }
                });
                checkSalaryTipDialog.show();
            } else if (TextUtils.equals(lanbeiUrl.getStatus(), "102")) {
                Toast toast = Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else {
            Toast toast = Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }

    }

    //请求工资链接
    private void requestSalaryUrl() {
        // Sends only the credential parameters, without name or ID. The link arrives in
        // refreshSalaryUrl.
        Map<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        getPresenter().requestSalaryUrl(params);
    }

}
