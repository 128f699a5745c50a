/*
 * Runs the SMS verification step for two flows, chosen by the isFromBankCard argument: binding a
 * bank card, or real-name identity authentication. On lazy init it reads its arguments, falls back
 * to the stored mobile number, shows the masked number, and at once asks the presenter to send a
 * code for the chosen flow. The presenter answers through the refresh methods. Code "10000" starts
 * a 60-second resend countdown or opens PlatformForFragmentActivity with a result type and pops
 * this fragment. Other outcomes show a toast or an AuthenFailDialog. mdDisposable is shared by
 * startTime, its completion action and onDestroy.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.AuthenticationContract;
import com.bm.recruit.rxmvp.data.model.AddBankCardResult;
import com.bm.recruit.rxmvp.data.model.AuthenIdcardSendResult;
import com.bm.recruit.rxmvp.data.model.BankCardSendCodeResult;
import com.bm.recruit.rxmvp.data.model.BaseInfoSaveResult;
import com.bm.recruit.rxmvp.presenter.AuthenticationPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.dialog.AuthenFailDialog;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 身份验证
 */

public class AuthenticationFragment  extends BaseMvpFragment<AuthenticationPresenter> implements AuthenticationContract.View{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_next)
    Button bt_next;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.tv_smstip)
    TextView tv_smstip;

    /**
     * Replaced by a new dialog on each call to showFailDialog.
     */
    private AuthenFailDialog authenFailDialog=null;
    /**
     * Holds the running countdown so completion and onDestroy can dispose it.
     */
    private Disposable mdDisposable;

    /**
     * PHOME_NUM, NAME, ID_CARD, BANKCARD_NUM and IS_FROM_BANKCARD use the same key strings
     * AuthenticationBankcardFragment puts in its bundle.
     */
    public static final String PHOME_NUM = "phone_num";
    public static final String FROM_TYPE = "from_type";

    public static final String NAME = "name";
    public static final String ID_CARD = "id_card";
    public static final String BANKCARD_NUM="bankCardNumber"; //银行卡号

    public static final String IS_FROM_BANKCARD ="isFromBankCard";

    private String name="";
    private String idCard="";
    private String bankCardNumber="";
    private String phoneNum = "";

    /**
     * Only forwarded under FROM_TYPE after a successful real-name authentication.
     */
    private int mType = 0;   //来自哪里的
    private boolean isFromBankCard = false; //是否来自添加银行卡

    public static AuthenticationFragment newInstance(Bundle args){
        AuthenticationFragment                fragment                =new                 AuthenticationFragment                ();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AuthenticationPresenter getPresenter() {
        return new AuthenticationPresenter (_mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        tvTitle.setText("身份验证");

        if (getArguments()!=null){
            phoneNum = getArguments().getString(PHOME_NUM,"");
            mType = getArguments().getInt(FROM_TYPE, 0);
            isFromBankCard=getArguments().getBoolean(IS_FROM_BANKCARD,false);
            name = getArguments().getString(NAME,"");
            bankCardNumber = getArguments().getString(BANKCARD_NUM,"");
            idCard = getArguments().getString(ID_CARD,"");
        }

        // An empty or missing phone argument falls back to ParamUtils.getMobilePhone, and that
        // number is used for both display and requests.
        if (TextUtils.isEmpty(phoneNum)){
            phoneNum = ParamUtils.getMobilePhone();
        }
        // Only the displayed text is masked, through midleReplaceStar with 3 and 9. The unmasked
        // phoneNum is still what goes into the request maps.
        setPhoneNum(CommonUtils.midleReplaceStar(phoneNum,3,9));

        // A code is requested as soon as the view initialises, so the countdown normally starts
        // without a tap on tv_code.
        if (isFromBankCard){  //是否来自绑定银行卡
            applyBindBankCardSendCode();
        }else {
            sendAuthCode();
        }

        initEditText();
    }

    private void initEditText(){
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so next stays disabled until a non-blank
                // code is typed.
                boolean is = TextUtils.isEmpty(s.toString().trim());
                if (is){
                    changeEnable(false);
                }else {
                    changeEnable(true);
                }
            }
        });
    }

    /**
     * Sets both the enabled flag and a matching background, so a disabled button also looks
     * disabled.
     */
    private void changeEnable(boolean change){
        if (change){
            bt_next.setEnabled(true);
            bt_next.setBackgroundResource(R.drawable.login_seletor_bg);
        }else {
            bt_next.setEnabled(false);
            bt_next.setBackgroundResource(R.drawable.login_no_touch);
        }
    }

    /**
     * Bank-card flow code request; it includes the card number plus clientId and token from
     * ParamUtils.
     */
    private void applyBindBankCardSendCode(){
        Map<String,String> map = new HashMap<>();
        map.put("bankCardNumber",bankCardNumber);  //银行卡号
        map.put("mobile",phoneNum);
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        mPresenter.applyBindBankCardSendCode(map);
    }

    @Override
    public void refreshBindBankCardSendCode(BankCardSendCodeResult bankCardSendCodeResult) {
        // A null result returns silently: no toast, and no countdown starts.
        if (bankCardSendCodeResult==null){
            return;
        }
        // Only code "10000" counts as success; any other code shows the server message as a toast.
        if (TextUtils.equals(bankCardSendCodeResult.getCode(),"10000")){
            startTime();
        }else {
            showToast(bankCardSendCodeResult.getMsg());
        }
    }

    private void setPhoneNum(String phoneNum){
        // The prefix before phoneNum is 15 characters: 10 for the request text, the full-width
        // comma, 3 for the input prompt, and the newline. The span therefore starts at the first
        // character of the number.
        String tip = "本次操作需要短信确认，请输入\n" + phoneNum + " 收到的短信验证码";
        SpannableString textSpanned = new SpannableString(tip);
        String oldMesage = "本次操作需要短信确认，请输入\n"+phoneNum;
        int colorMessageLength = oldMesage.length();
        // With an 11-character masked number, colorMessageLength is 15 + 11 = 26, so characters 15
        // to 25 (the number alone) take the colour.
        textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FFA300")), 15,colorMessageLength,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_smstip.setText(textSpanned);
    }

    /**
     * 实名认证
     */
    private void sendAuthCode() {
        // Real-name flow code request; unlike the bank-card request it sends only the mobile
        // number.
        Map<String,String> map = new HashMap<>();
        map.put("mobile",phoneNum);
        mPresenter.authenIdentitySendCode(map);
    }

    @OnClick({R.id.fl_close, R.id.bt_next, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:  //关闭
                // Close and next ignore fast repeat taps. tv_code has no such check and relies on
                // being unclickable during the countdown.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                _mActivity.onBackPressed();
                break;
            case R.id.bt_next:  //下一步
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                if (isFromBankCard){ //来自绑定银行卡
                    addUserBankCard();
                }else {
                    addRealNameAuthentication();
                }
                break;

            case R.id.tv_code:  //获取验证码
                if (isFromBankCard){ //来自绑定银行卡
                    applyBindBankCardSendCode();
                }else {
                    sendAuthCode();
                }
                break;
        }
    }

    private void addUserBankCard(){
        Map<String,String> map = new HashMap<>();
        // The typed code is trimmed, matching the blank check that enables bt_next.
        map.put("smsCode",et_input.getText().toString().trim());
        map.put("mobile",phoneNum);
        map.put("bankCardNumber",bankCardNumber);
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        mPresenter.addUserBankCard(map);
    }

    @Override
    public void refreshAddBankCard(AddBankCardResult mAdd) {
        // A null response shows the bank-card failure dialog (from = 2) with an empty message.
        if (mAdd==null){
            showFailDialog(2,"");
            return;
        }
        // "10000" opens the next screen with type 104 and pops this fragment. "10002" shows the
        // failure dialog with the server message. Any other code gets no visible response.
        if (TextUtils.equals(mAdd.getCode(),"10000")){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 104);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            _mActivity.onBackPressed();
        }else if (TextUtils.equals(mAdd.getCode(),"10002")){
            showFailDialog(2,mAdd.getMsg());
        }
    }

    /**
     * 实名认证
     */
    private void addRealNameAuthentication(){
        // Sends the typed code with the name, phone, ID number and session values read from the
        // arguments and ParamUtils.
        Map<String,String> map = new HashMap<>();
        map.put("smsCode", et_input.getText().toString().trim());
        map.put("name",name);
        map.put("mobile",phoneNum);
        map.put("idCard",idCard);
        map.put("clientId",ParamUtils.getClientId());
        map.put("token",ParamUtils.getToken());
        mPresenter.addRealNameAuthentication(map);
    }

    @Override
    public void refreshRealNameAuthentication(BaseInfoSaveResult authenResult) {
        // A null result, or any code other than "10000", shows the real-name failure dialog (from
        // = 1) with an empty message.
        if (authenResult==null){
            showFailDialog(1,"");
            return;
        }
        if (authenResult!=null&& TextUtils.equals(authenResult.getCode(),"10000")){
            Bundle bundle = new Bundle();
            bundle.putInt("type", 101);
            // mType from the arguments is passed on under FROM_TYPE, so the next screen knows
            // where the flow began.
            bundle.putInt(FROM_TYPE, mType);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
            _mActivity.onBackPressed();
        }else {
            showFailDialog(1,"");
        }
    }

    /**
     * 弹出失败窗口
     */
    private void showFailDialog(final int from,String message) {
        // from (1 for real-name, 2 for bank card) picks the dialog's variant and text. It is also
        // forwarded as formType when the user retries the real-name flow.
        authenFailDialog = new AuthenFailDialog(_mActivity,from);
        authenFailDialog.setTextContent(from,message);
        authenFailDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                switch (id) {
                    // Retry opens a fresh add screen (type 99 for bank card, type 72 otherwise)
                    // and pops this fragment. It does not resend a code here.
                    case R.id.tv_readd:   //再次添加
                        if(isFromBankCard){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 99);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            _mActivity.onBackPressed();
                        }else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 72);
                            bundle.putInt("formType", from);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            _mActivity.onBackPressed();
                        }
                        break;
                    case R.id.img_close:  //关闭
                        // Close only dismisses the dialog and leaves this fragment in place, so
                        // the user can enter another code.
                        authenFailDialog.dismiss();
                        break;
                }
            }
        });
        authenFailDialog.show();
        // Reports the shown dialog to the VdsAgent SDK after show.
        VdsAgent.showDialog((Dialog) authenFailDialog);
    }

    @Override
    public void refreshAuthenIdentityCode(AuthenIdcardSendResult authenIdcardSendResult) {
        // "10000" starts the resend countdown; any other code shows the server message.
        if (TextUtils.equals(authenIdcardSendResult.getCode(), "10000")) {
            startTime();
        } else {
            showToast(authenIdcardSendResult.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }

    @Override
    public void showProgressDialog() {
        // Shows a loading dialog for the presenter's requests; dismissProgressDialog stops it.
        CommonProgressDialog.showLoading(_mActivity,false,null);
    }

    @Override
    public void dismissProgressDialog() {
        CommonProgressDialog.stopLoading();
    }

    private void startTime(){
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59, one per second, with the first
        // value at once, and then completes.
        mdDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        try {
                            // tv_code may already be nulled by unbind when a tick arrives, so the
                            // update is skipped instead of failing.
                            if (tv_code!=null) {
                                // The label counts down as 59 - aLong: 59 on the first tick, 0 on
                                // the last one at about 59 seconds. tv_code is made unclickable on
                                // every tick.
                                tv_code.setText("重新发送" + (59 -aLong) + "秒");
                                tv_code.setClickable(false);
                            }
                        }catch (Exception e){}
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion, tv_code becomes clickable again and shows the default
                        // get-code text, so the user can request a new code.
                        if (mdDisposable!=null){
                            mdDisposable.dispose();
                            if (tv_code!=null){
                                tv_code.setClickable(true);
                                tv_code.setText(Res.getString(R.string.get_code));
                            }

                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown when the fragment is destroyed, so no tick or completion
        // touches it afterwards.
        if (mdDisposable!=null&&!mdDisposable.isDisposed())
            mdDisposable.dispose();
    }
}
