/*
 * Collects a bank card number for a user whose identity has been verified. On lazy init it asks
 * the presenter for identity status, and refreshIdCardAuth stores the verified name and ID number.
 * The text watcher callback keeps a space-free copy of the typed number. The next button is
 * enabled only when the number has 16 or 19 digits and a name is known. Because the identity reply
 * and the typing can arrive in either order, both paths re-check that rule. Pressing next requests
 * the card's bank name, and a "10000" reply opens the platform screen with all collected data.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AddBankCradContract;
import com.bm.recruit.rxmvp.data.model.BankcardResult;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;
import com.bm.recruit.rxmvp.presenter.AddBankCradPresenter;
import com.bm.recruit.rxmvp.util.BankCardTextWatcher;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class AddBankCradFragment extends BaseMvpFragment<AddBankCradPresenter> implements AddBankCradContract.View,BankCardTextWatcher.BankCardTextChanged {
    @Bind(R.id.tv_title)//标题
             TextView tvTitle;
    private  BankCardTextWatcher bankCardTextWatcher;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_tip)//提示
             TextView tv_tip;
    @Bind(R.id.tv_name)//真实姓名
             TextView tv_name;
    /**
     * Holds the card number with spaces removed; it stays empty until the user types and is reset
     * to empty when the box is cleared.
     */
    private String input_bankcard_num="";
    /**
     * An empty user_name means identity is not verified, and BankCardAfterTextChanged treats it as
     * a gate on the next button.
     */
    private String user_name="";//用户姓名
    private String cardCode="";//身份证号

    public static   AddBankCradFragment newInstance() {
        AddBankCradFragment addBankCradFragment = new AddBankCradFragment();
        return addBankCradFragment;
    }
    @Override
    protected AddBankCradPresenter getPresenter() {
        return new AddBankCradPresenter(_mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_bankcard;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("添加银行卡");
        // Text changes in et_num come back through BankCardAfterTextChanged once this fragment is
        // registered as the callback.
        bankCardTextWatcher = new BankCardTextWatcher(et_num,26);
        BankCardTextWatcher.bind(et_num);
        bankCardTextWatcher.setBankCardTextChanged(this);
        // The identity request goes out before any input, so the button state is settled later,
        // when refreshIdCardAuth runs.
        isIdcardAuthen();
        showToast("请先完成银行卡绑定");
    }
    private void setNameTips(String name) {
        String tips = "请输入 "+ name+" 本人的银行卡信息";
        SpannableString spanStr = new SpannableString(tips);
        // The span runs from index 4, just after the prefix and its space, to the end of the name.
        // For a two-character name, start is 4 + 2 = 6, so only characters 4 and 5 are coloured.
        int start=("请输入 "+name).length();
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA300")), 4, start,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_tip.setText(spanStr);
        tv_tip.setVisibility(View.VISIBLE);
    }
    /**
     * 获取银行卡的姓名
     */
    private void requestBankCardName() {
        Map<String, String> map = new HashMap<>();
        map.put("bankCardNumber", input_bankcard_num);
        mPresenter.requestBankCardName(map);
    }
    /**获取银行卡的姓名返回
     * @param bankcardResult
     */
    @Override
    public void refreshBankCardName(BankcardResult bankcardResult) {
        // A null reply is ignored and leaves the button state as it was.
        if (bankcardResult==null){return;}
        if (TextUtils.equals(bankcardResult.getCode(), "10000")){
            // The bundle carries type 103 with the card number, the verified name, the ID number
            // and the returned bank name for the next screen.
            Bundle bundle=new Bundle();
            bundle.putInt("type",103);
            bundle.putString("bankcad_num",input_bankcard_num);
            bundle.putString("name",user_name);
            bundle.putString("id_card",cardCode);
            bundle.putString("bankcad_name",bankcardResult.getData());
            PlatformForFragmentActivity.newInstance(_mActivity,bundle);
            // The next screen is launched first, and this screen is then closed with a back press.
            _mActivity.onBackPressed();
        }else {
            showToast(bankcardResult.getMsg());
        }
    }
    /**
     * 身份验证认证
     */
    private void isIdcardAuthen() {
        Map<String,String> map=new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        mPresenter.isIdcardAuthen(map);
    }
    /**身份验证认证返回
     * @param idCardAuthResult
     */
    @Override
    public void refreshIdCardAuth(IdCardAuthResult idCardAuthResult) {
        // With no reply, identity is treated as unverified, so the stored name and ID are cleared
        // and the button is disabled.
        if (idCardAuthResult==null){
            user_name="";
            cardCode="";
            changeEnable(false);
            return;
        }
        if (TextUtils.equals(idCardAuthResult.getCode(), "10000")){
            cardCode=idCardAuthResult.getData().getCardCode();
            user_name=idCardAuthResult.getData().getName();
            tv_name.setText(idCardAuthResult.getData().getName());
            setNameTips(idCardAuthResult.getData().getName());
       // The user may have typed a complete number before this reply arrived, so the length rule
       // is applied here as well.
       if ((input_bankcard_num.length()==16)||(input_bankcard_num.length()==19)){
        changeEnable(true);
        }else {
        changeEnable(false);
        }
        } else {
            cardCode = "";
            user_name = "";
            showToast(idCardAuthResult.getMsg());
            changeEnable(false);
        }
    }

    /**
     * 银行卡监听TextWatcher
     *
     * @param s
     */
    @Override
    public void BankCardAfterTextChanged(Editable s) {
        String number =s.toString().trim();
        if (!TextUtils.isEmpty(number)) {
            // For example, "6222 0200 1234 5678" becomes 16 digits, which enables the button only
            // if user_name is already set.
            input_bankcard_num = number.replaceAll(" ","");
            if (((input_bankcard_num.length()==16)||(input_bankcard_num.length()==19))&&(!TextUtils.isEmpty(user_name))){
                changeEnable(true);
            }else {
                changeEnable(false);
            }
        }else {
            input_bankcard_num="";
            changeEnable(false);
        }
    }
    /*
    使下一步按钮可用
    @param enable
    */
    private void changeEnable(boolean enable) {
        // Besides the background, clickable is switched so that a disabled button does not
        // dispatch clicks to onViewClicked.
        if (enable) {
            tv_next.setClickable(true);
            tv_next.setBackgroundResource(R.drawable.login_seletor_bg);
        } else {
            tv_next.setClickable(false);
            tv_next.setBackgroundResource(R.drawable.login_no_touch);
        }
    }
    @OnClick({R.id.fl_close, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close://关闭
                // CommonUtil.isFastDoubleClick adds a second guard on top of the binder's
                // debouncing listener.
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.tv_next://下一步
                if (!CommonUtil.isFastDoubleClick()) {
                    // The request sends only the space-free card number; the name and ID are added
                    // later, when the reply succeeds.
                    requestBankCardName();
                }
                break;
        }
    }
    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    public void showProgressDialog() {
        CommonProgressDialog.showLoading(_mActivity, false, null);
    }

    @Override
    public void dismissProgressDialog() {
        CommonProgressDialog.stopLoading();
    }

}
