/*
 * Shows the bank-card verification step. It reads the card number, ID number, name and card type
 * from its arguments, shows the card type, and waits for a phone number. A text watcher on the
 * phone field makes the next button clickable only while the entry passes UserUtils.isMobileNo and
 * the card-type label is non-empty. Pressing next puts the phone and the stored identity values
 * into a bundle with type 100, opens PlatformForFragmentActivity with it and pops this fragment.
 * The close button only goes back.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AuthenticationBankcardContract;
import com.bm.recruit.rxmvp.presenter.AuthenticationBankcardPresenter;
import com.bm.recruit.util.UserUtils;

/**
 * 验证银行卡信息
 */

public class AuthenticationBankcardFragment extends BaseMvpFragment<AuthenticationBankcardPresenter> implements AuthenticationBankcardContract.View{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cardtype)
    TextView tv_cardtype;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.tv_next)
    TextView tv_next;

    /**
     * These argument keys must match what the caller puts in the Bundle given to newInstance.
     */
    public static final String BANKCARD_NUM="bankcad_num";
    public static final String ID_CARD = "id_card";
    public static final String NAME = "name";
    public static final String BANKCARD_NAME = "bankcad_name"; //银行卡类型

    /**
     * Empty defaults stay in place when there are no arguments or a key is absent.
     */
    private String bankcard_num ="";
    private String idCard="";
    private String name ="";
    private String bankcard_name="";

    /**
     * args may be null; onLazyInitView then keeps every stored value empty.
     */
    public static AuthenticationBankcardFragment newInstance(Bundle args){
        AuthenticationBankcardFragment  fragment  = new  AuthenticationBankcardFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AuthenticationBankcardPresenter getPresenter() {
        return new AuthenticationBankcardPresenter (_mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authen_bankcard;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The card-type label is cleared before the arguments are read, so a missing BANKCARD_NAME
        // leaves it empty.
        tvTitle.setText("验证银行卡信息");
        tv_cardtype.setText("");
        if (getArguments()!=null){
            bankcard_num = getArguments().getString(BANKCARD_NUM,"");
            idCard = getArguments().getString(ID_CARD,"");
            name = getArguments().getString(NAME,"");
            bankcard_name = getArguments().getString(BANKCARD_NAME,"");
        }
        initEditText();
        // Next starts unclickable. Setting the card-type text afterwards does not fire the phone
        // watcher, so next stays disabled until the phone field is edited.
        changeClickable(false);
        tv_cardtype.setText(bankcard_name);  //银行卡类型
    }

    private void initEditText(){
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit. For example, a valid mobile number with an empty
                // card-type label still leaves next unclickable.
                boolean is = UserUtils.isMobileNo(s.toString());
                boolean isCartType = TextUtils.isEmpty(tv_cardtype.getText().toString().trim());
                if (is&&!isCartType){
                    changeClickable(true);
                }else {
                    changeClickable(false);
                }
            }
        });
    }

    /**
     * Only the clickable flag differs between the two states; both branches set the same
     * background drawable.
     */
    private void changeClickable(boolean cleckable){
        tv_next.setClickable(cleckable);
        if (cleckable){
            tv_next.setBackgroundResource(R.drawable.login_seletor_bg);
        }else {
            tv_next.setBackgroundResource(R.drawable.login_seletor_bg);
        }
    }

    @OnClick({R.id.fl_close, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:  //关闭
                // A fast repeat tap is ignored, on top of the debouncing listener attached by the
                // binder.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                _mActivity.onBackPressed();
                break;
            case R.id.tv_next:  //下一步
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // These keys match the argument keys AuthenticationFragment reads: phone_num,
                // isFromBankCard, name, id_card and bankCardNumber.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 100);  // 公共 Fragmentactivity
                bundle.putString("phone_num", et_phone.getText().toString().trim());
                bundle.putBoolean("isFromBankCard", true);
                bundle.putString("name",name);
                bundle.putString("id_card",idCard);
                bundle.putString("bankCardNumber",bankcard_num);
                PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                // This fragment is popped right after the next screen is started, so going back
                // from there does not return here.
                _mActivity.onBackPressed();
                break;

        }
    }

    /**
     * Delegates to the base fragment's ToastUtil.
     */
    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
