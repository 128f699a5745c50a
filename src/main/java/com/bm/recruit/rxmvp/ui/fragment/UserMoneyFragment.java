/*
 * Shows the user's wallet balance and linked bank card, and runs the withdrawal flow. onResume
 * asks the presenter for the balance, and refreshUserMoney stores the card-auth, contract-signed
 * and card fields and redraws the card row. Both that callback and the text watcher on et_num
 * restyle bt_out when the amount is at least MIN_QUOTA, a card is known, and the amount does not
 * exceed the balance. A bt_out click validates again, then either requests contract signing, which
 * opens an ElectronicProtocolDialog, or requests the cash-out, which opens the result screen on
 * success.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.activity.WebViewWithTitleActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.UserMoneyContract;
import com.bm.recruit.rxmvp.data.model.SignContractResult;
import com.bm.recruit.rxmvp.data.model.TakeCashResult;
import com.bm.recruit.rxmvp.data.model.UserMoneyModel;
import com.bm.recruit.rxmvp.presenter.UserMoneyPresenter;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.ElectronicProtocolDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the presenter's view callbacks; the state fields declared below the click handler are
 * filled by those callbacks and read by the watcher and the click checks.
 */
public class UserMoneyFragment extends BaseMvpFragment<UserMoneyPresenter> implements UserMoneyContract.View {

    @Bind(R.id.fl_close)
    FrameLayout flClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.bt_out)
    Button bt_out;
    @Bind(R.id.img_bank)
    ImageView img_bank;
    @Bind(R.id.tv_bank)
    TextView tv_bank;
    @Bind(R.id.tv_bankintro)
    TextView tv_bankintro;
    @Bind(R.id.tv_bind)
    TextView tv_bind;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.img_save)
    ImageView img_save;

    /**
     * Kept so onDestroy can dismiss it; replaced on each successful sign-contract result.
     */
    private ElectronicProtocolDialog electronicProtocolDialog;

    /**
     * Stores the bundle as the fragment arguments.
     */
    public static UserMoneyFragment newInstance(Bundle bundle) {
        UserMoneyFragment fragment = new UserMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sets the header text, hides img_save and reuses tv_save as the header action for the income
     * and expense details, then attaches the amount watcher.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        img_save.setVisibility(View.GONE);
        tvTitle.setText("我的钱包");
        tv_save.setText("收支明细");
        tv_save.setVisibility(View.VISIBLE);
        initEditText();
    }


    private void initEditText() {
        et_num.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // inputNum always mirrors the trimmed field text, and requestTakeCash sends it as
                // is.
                inputNum = s.toString().trim();
                try {
                    // The enabled look needs a non-empty amount of at least 20, a card name and
                    // number, and an amount no larger than the balance text. For example, with a
                    // balance of 50.00, input 30 enables the look, while 15 or 60 disables it.
                    if (!TextUtils.isEmpty(inputNum) && Float.valueOf(inputNum)>=MIN_QUOTA && !TextUtils.isEmpty(bankcardName) && !TextUtils.isEmpty(bankCardNum)  && Float.valueOf(inputNum) <= Float.valueOf(tvMoney.getText().toString().trim())) {
                        changeButtonEnable(true);
                    } else {
                        changeButtonEnable(false);

                    }
                }catch (Exception e){
                    e.printStackTrace();
                    changeButtonEnable(false);

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from card binding, signing or the result screen
        // refreshes the balance, card and contract state.
        requestUserMoney();
    }

    private void requestUserMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        mPresenter.requestUserMoney(map);
    }

    @Override
    protected UserMoneyPresenter getPresenter() {

        // The presenter receives this fragment as its view, so results come back through the
        // refresh and doTakeCash callbacks.
        return new UserMoneyPresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_usermonry;
    }


    @OnClick({R.id.fl_close, R.id.tv_allout, R.id.rl_bankcard_info, R.id.bt_out, R.id.tv_bind, R.id.tv_intro, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                // isFastDoubleClick guards each action against a rapid second tap, on top of the
                // binder's own debouncing.
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.tv_allout: {
                if (!CommonUtil.isFastDoubleClick()) {
                    // Copies the whole balance into the field; the watcher then re-evaluates the
                    // button look.
                    et_num.setText(tvMoney.getText().toString().trim());
                }
            }
            break;
            case R.id.rl_bankcard_info: {
                // The card screen (type 108) opens only after refreshUserMoney has found at least
                // one card; this case has no double-click guard.
                if (isBindBankCard) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 108);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                }
            }
            break;
            case R.id.bt_out: {
                // The checks run on every click whatever the button looks like, since
                // changeButtonEnable only swaps drawables.
                if (!CommonUtil.isFastDoubleClick()) {
                    //未认证
                    if (TextUtils.equals(isCardAuth, "2")) {
                        showToast("请先绑定银行卡");
                        return;
                    }
                    if(TextUtils.isEmpty(bankcardName) || TextUtils.isEmpty(bankCardNum)){
                        showToast("请先绑定银行卡");
                        return;
                    }
                    if (TextUtils.isEmpty(inputNum)) {
                        showToast("输入金额不能为空");
                        return;
                    }
                    if (!TextUtils.isEmpty(inputNum)) {
                        try {
                            if( Float.valueOf(inputNum)<MIN_QUOTA){
                                showToast("提现金额不能小于" + MIN_QUOTA + "元");
                                return;
                            }
                            if(Float.valueOf(inputNum)> Float.valueOf(tvMoney.getText().toString().trim())){
                                showToast("提现金额不能大于总金额");
                                return;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // isSignContract defaults to "2", so only a server value of "1" goes straight
                    // to cash-out. Otherwise the contract is signed first, and the user must tap
                    // again once the dialog has closed and the balance has reloaded.
                    if(TextUtils.equals(isSignContract, "1")){
                        //已签约
                        requestTakeCash();
                    }else{
                        //未签约
                        requestSignContract();
                    }
                }
            }
            break;
            case R.id.tv_bind: {
                if (!CommonUtil.isFastDoubleClick()) {
                    //未认证
                    if (TextUtils.equals(isCardAuth, "2")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 72);
                        bundle.putInt("formType", 19);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    } else {
                        //已认证
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 99);
                        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                    }
                }
            }
            break;
            case R.id.tv_intro:{
                if (!CommonUtil.isFastDoubleClick()) {
                    WebViewWithTitleActivity.newIntance(_mActivity, "https://h5.recruit.example/app/#/withdraw", "提现说明", "");

                }
            }
            break;
            case R.id.tv_save:{
                if (!CommonUtil.isFastDoubleClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 97);
                    PlatformForFragmentActivity.newInstance(_mActivity, bundle);

                }
            }
            break;
        }
    }

    /**
     * 申请提现协议签约
     */
    private void requestSignContract(){
        // Sends only the session token and client id; the presenter answers through
        // refreshSignContract.
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        mPresenter.requestSignContract(map);
    }

    /**
     * 申请提现协议签约 返回结果
     */
    @Override
    public void refreshSignContract(SignContractResult result){
        // A null result and any code other than "10000" both show the same failure toast.
        if(result==null){
            showToast("操作失败");
            return;
        }
        // "10000" is treated as success here, in refreshTakeCash and in refreshUserMoney; the
        // result data is what the dialog loads.
        if(TextUtils.equals("10000", result.getCode())){
            electronicProtocolDialog = new ElectronicProtocolDialog(_mActivity);
            electronicProtocolDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onDialogClick(Dialog dialog, int clickId) {
                    switch (clickId){
                        // Closing the dialog reloads the balance, so the updated isSignContract is
                        // read before the next withdrawal attempt.
                        case R.id.img_colose:
                            electronicProtocolDialog.dismiss();
                            requestUserMoney();
                            break;

                    }
                }
            });
            electronicProtocolDialog.show(2);
            electronicProtocolDialog.loadUrl(result.getData());
        }else{
            showToast("操作失败");
        }
    }

    /**
     * These defaults describe the state before any balance result: no card, card auth "2",
     * contract "2", and empty card strings, so the watcher keeps the button in its disabled look.
     */
    private boolean isBindBankCard;
    /**
     * Minimum withdrawal amount, shared by the watcher, the click check and the toast text.
     */
    private final int MIN_QUOTA=20;
    private String isCardAuth="2", inputNum, bankCardNum="", bankcardName="", isSignContract="2";

    //改变按钮的状态
    private void changeButtonEnable(boolean flag) {
        // Changes only the background drawable; the button stays clickable in both states.
        if (flag) {
            bt_out.setBackgroundResource(R.drawable.login_seletor_bg);
        } else {
            bt_out.setBackgroundResource(R.drawable.login_no_touch);
        }
    }

    /**
     * 申请提现
     */
    private void requestTakeCash(){
        Map<String, String> map = new HashMap<>();
        map.put("token", ParamUtils.getToken());
        map.put("clientId", ParamUtils.getClientId());
        // The amount goes out as the raw trimmed text, and the card number is the full number of
        // the first listed card.
        map.put("money", inputNum);
        map.put("bankCardNumber", bankCardNum);
        mPresenter.requestTakeCash(map);
    }

    /**
     * 申请提现返回结果
     */
    @Override
    public void refreshTakeCash(TakeCashResult result) {
        // A null result and a non-success code both show the same failure toast.
        if (result == null) {
            showToast("提现失败");
            return;
        }
        if(TextUtils.equals("10000", result.getCode())){
            // Passes the card name and amount under the keys UserMoneyWithdrawalResultFragment
            // reads; this fragment's onResume reloads the balance when the user returns.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 98);
            bundle.putString(UserMoneyWithdrawalResultFragment.BANKCARD_NAME, bankcardName);
            bundle.putString( UserMoneyWithdrawalResultFragment.MONEY_NUM, inputNum);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }else{
            showToast("提现失败");
        }
    }

    @Override
    public void doTakeCashStart() {
        // The start and end hooks show and hide a shared progress dialog around the cash-out
        // request.
        CustomProgressDialog.showLoading(_mActivity, false);
    }

    @Override
    public void doTakeCashEnd() {
        CustomProgressDialog.stopLoading();
    }


    /**
     * 获取用户钱包金额 返回结果
     */
    @Override
    public void refreshUserMoney(UserMoneyModel model) {
        if (model == null) {
            return;
        }
        // Any other code, or a success without data, shows the server message instead.
        if (model != null && TextUtils.equals(model.getCode(), "10000") && model.getData() != null) {
            tvMoney.setText(model.getData().getTotalBalance());
            isCardAuth=model.getData().getIsCardAuth();
            isSignContract=model.getData().getIsSignContract();
            //已绑定银行卡
            if(model.getData().getBankList()!=null && model.getData().getBankList().size()>0){
                isBindBankCard=true;
                tv_bind.setVisibility(View.GONE);
                String name=model.getData().getBankList().get(0).getBankCardName();
                bankcardName=model.getData().getBankList().get(0).getBankCardName();

                bankCardNum=model.getData().getBankList().get(0).getBankCardNumber();

                String tv_bankContent;
                // Numbers longer than four characters show only their last four, so
                // 6222000012345678 becomes "name(5678)"; a number of four characters or fewer
                // appears whole.
                if(model.getData().getBankList().get(0).getBankCardNumber().length()>4){
                    tv_bankContent=name+"("+model.getData().getBankList().get(0).getBankCardNumber().
                            substring(
                                    model.getData().getBankList().get(0).getBankCardNumber().length()-4
                                    ,model.getData().getBankList().get(0).getBankCardNumber().length())+")";
                }else{
                    tv_bankContent=name+"("+model.getData().getBankList().get(0).getBankCardNumber()+")";
                }
                tv_bank.setText(tv_bankContent);
                tv_bankintro.setText( "预计两小时内到账，每日限额1万元");

                try{
                    // Re-checks an amount that is already typed against the fresh balance, since
                    // the watcher fires only on text changes. For example, input 30 with a new
                    // balance of 25 gives the disabled look.
                    if(!TextUtils.isEmpty(inputNum) && Float.valueOf(inputNum)>=MIN_QUOTA && Float.valueOf(inputNum) <= Float.valueOf(model.getData().getTotalBalance())){
                        changeButtonEnable(true);
                    }else {
                        changeButtonEnable(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    changeButtonEnable(false);

                }

                // A missing or failing logo falls back to the default card image.
                Glide.with(_mActivity)
                        .load(model.getData().getBankList().get(0).getBankLogo())
                        .placeholder(R.mipmap.withdrawcard)
                        .error(R.mipmap.withdrawcard)
                        .dontAnimate()
                        .into(img_bank);
            }else{
                // Clearing the card strings makes both the watcher and the click check reject
                // withdrawal until a card is bound.
                isBindBankCard=false;
                bankcardName="";
                bankCardNum="";
                changeButtonEnable(false);
                tv_bind.setVisibility(View.VISIBLE);
                tv_bank.setText("银行卡");
                tv_bankintro.setText("提现到银行卡");
                img_bank.setImageResource(R.mipmap.withdrawcard);
            }
        } else {
            showToast(model.getMsg());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the protocol dialog, if one was created, so it does not outlive the fragment.
        if (electronicProtocolDialog != null) {
            electronicProtocolDialog.dismiss();
        }
    }

}
