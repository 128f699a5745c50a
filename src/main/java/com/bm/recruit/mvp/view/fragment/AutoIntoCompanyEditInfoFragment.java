/*
 * Presents a one-line editor whose title argument picks both the input rules and which field of an
 * EmploEditInfoBean a save fills. onCreate reads the arguments, onLazyInitView configures the
 * input, and onViewClicked saves. Most titles post the bean on the EventBus at once and close the
 * screen. The bank-card title instead checks the length, stores the bean in emploedit and asks
 * BankTypePresenter to look the number up. refreshBankTypeInfo then may add the bank name and post
 * that stored bean before closing. A title that matches no branch makes save do nothing.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.data.EmploEditInfoBean;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.model.enties.BankTypeBean;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.BankTypeContract;
import com.bm.recruit.rxmvp.presenter.BankTypePresenter;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AutoIntoCompanyEditInfoFragment extends BaseMvpFragment<BankTypePresenter> implements BankTypeContract.View {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_company)
    EditText et_company;

    /**
     * This factory stores only INTO_COMPANY_SOURCE, so onCreate falls back to an empty TITLE and
     * no field rules apply. Only the two-argument factory yields a usable
     * screen.
     */
    public static AutoIntoCompanyEditInfoFragment newInstance(String company_source) {
        AutoIntoCompanyEditInfoFragment fragment = new AutoIntoCompanyEditInfoFragment();
        Bundle args = new Bundle();
        args.putString("INTO_COMPANY_SOURCE", company_source);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bundle keys shared by the two-argument factory and onCreate; a changed key must change in
     * both places.
     */
    private static final String TITLE = "TITLE";
    private static String OLD_CONTENT = "OLD_CONTENT";
    /**
     * Holds the bank-card bean between the save click and the refreshBankTypeInfo callback. Only
     * the bank-card branch assigns it, and only the type 1 reply reads it.
     */
    private EmploEditInfoBean emploedit;
    private View mView;

    private String title;
    private String oldcontent;
    private String company_source;

    /**
     * The title must equal exactly one of the strings tested in onLazyInitView and onViewClicked,
     * either a literal or a resource string, or the screen only edits text.
     */
    public static AutoIntoCompanyEditInfoFragment newInstance(String title, String oldcontent) {
        AutoIntoCompanyEditInfoFragment fragment = new AutoIntoCompanyEditInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(OLD_CONTENT, oldcontent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "" default lets the later title.equals calls run when the key is missing; oldcontent
        // has no default and may be null.
        title = getArguments().getString(TITLE, "");
        oldcontent = getArguments().getString(OLD_CONTENT);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tv_title.setText(title);
        // For the emergency phone title, input is capped at 11 characters, so a 12th typed
        // character is rejected, and a phone keypad is shown.
        if (title.equals("紧急联系电话")) {
            et_company.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_company.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (title.equals("紧急联系人姓名")) {
            // 姓名保持默认输入类型
        } else if (title.equals("银行卡号")) {
            // The bank-card title gets the phone keypad but no length filter; its 16–19 length
            // rule is applied only at save.
            et_company.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        et_company.setHint("请输入");
    }

    @OnClick({R.id.rl_back, R.id.edit_save})
    public void onViewClicked(View view) {
        // Adds a time-based guard on top of the binder's debouncing, so a quick second tap on back
        // or save is dropped.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                //返回
                _mActivity.onBackPressed();
                break;
            case R.id.edit_save:
                //保存
                if (title.equals(Res.getString(R.string.position_job))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(0);
                    bean.setPositionjob(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.finish_university))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(1);
                    bean.setUserUniversityName(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals("银行卡号")) {
                    String bankCardNum = et_company.getText().toString().trim();
                    // An empty card number shows a toast and keeps the screen open without a
                    // request.
                    if (StringUtils.isEmpty(bankCardNum)) {
                        ToastUtil("请输入银行卡号");
                        return;
                    }
                    // The length is measured after trimming: 15 characters is rejected, while 16
                    // and 19 pass.
                    if (bankCardNum == null || bankCardNum.length() < 16 || bankCardNum.length() > 19) {
                        ToastUtil("请输入16--19位纯数字银行卡号");
                        return;
                    }
                    // Unlike the other branches, this one neither posts nor closes here. That
                    // waits for the presenter's answer in refreshBankTypeInfo.
                    emploedit = new EmploEditInfoBean();
                    emploedit.setmTytpe(2);
                    emploedit.setBankcard(bankCardNum);
                    setEntryCompanyParams(bankCardNum);
                } else if (title.equals(Res.getString(R.string.bank_name))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(3);
                    bean.setBankname(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.gjj_card))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(4);
                    bean.setGjjcard(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.sb_card))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(5);
                    bean.setSbcard(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.QQ))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(6);
                    bean.setQq(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.wechat))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(7);
                    bean.setWechat(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals(Res.getString(R.string.work_exper))) {
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(8);
                    bean.setWorkexper(et_company.getText().toString().trim());
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals("紧急联系电话")) {
                    String SOSPhone = et_company.getText().toString().trim();
                    // The emergency phone only has to be non-empty; its length is limited by the
                    // input filter alone.
                    if (StringUtils.isEmpty(SOSPhone)) {
                        ToastUtil("请输入紧急联系电话");
                        return;
                    }
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(9);
                    bean.setSosphone(SOSPhone);
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                } else if (title.equals("紧急联系人姓名")) {
                    String SOSName = et_company.getText().toString().trim();
                    // An empty emergency contact name stops the save with a toast; any non-empty
                    // trimmed text is accepted.
                    if (StringUtils.isEmpty(SOSName)) {
                        ToastUtil("请输入紧急联系人姓名");
                        return;
                    }
                    EmploEditInfoBean bean = new EmploEditInfoBean();
                    bean.setmTytpe(10);
                    bean.setSosusername(SOSName);
                    EventBus.getDefault().post(bean);
                    _mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_edit_into_company;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the card number as the single "bank_card_num" parameter. The presenter's answer comes
     * back through refreshBankTypeInfo.
     */
    public void setEntryCompanyParams(String bankCardNum) {
        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("bank_card_num", bankCardNum);
        getPresenter().setBankTypeParames(urlParams);
    }

    @Override
    protected BankTypePresenter getPresenter() {
        return new BankTypePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * Only a response with code 10000 closes the screen. With type 1 and a non-empty bank name,
     * the name is added to emploedit and the bean is posted. With type 2, the name is only shown
     * as a toast. Any other code leaves the screen open and posts nothing.
     */
    @Override
    public void refreshBankTypeInfo(BankTypeBean bankTypeBean) {
        if (bankTypeBean != null) {
            if (bankTypeBean.getCode() == 10000) {
                if (bankTypeBean.getData() != null) {
                    BankTypeBean.DataBean data = bankTypeBean.getData();
                    if (data.getType() == 1) {
                        // 类型1:带上银行名称回传
                        if (data.getName() != null) {
                            String bankCardName = data.getName().getBankCardName();
                            if (!StringUtils.isEmpty(bankCardName)) {
                                emploedit.setBankname(bankCardName);
                                EventBus.getDefault().post(emploedit);
                            }
                        }
                    } else if (data.getType() == 2) {
                        // 类型2:只提示返回的信息
                        if (data.getName() != null) {
                            String bankCardName = data.getName().getBankCardName();
                            if (!StringUtils.isEmpty(bankCardName))
                                ToastUtil(bankCardName);
                        }
                    }
                }
                // Runs for every 10000 response, even when data is null or nothing was posted.
                _mActivity.onBackPressed();
            }
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl bean) {
    }
}
