/*
 * Screen where the user enters a name and a bank card number before a withdrawal flow can
 * continue. On lazy init it asks the presenter for member info to prefill the name. The next
 * button validates the name and the card's Luhn check digit, then submits through the presenter. A
 * successful save triggers a second member-info request, whose answer either sends the user to
 * real-name verification or requests a web URL. That URL's status picks a web page, an error page
 * or a toast, while the tel field places a phone call after a CALL_PHONE permission check.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.PerfectBankInfoContract;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.data.model.SaveBankInfoResult;
import com.bm.recruit.rxmvp.presenter.PerfectBankInfoPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.StringUtils;
import com.bm.recruit.util.ToastUtilMsg;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.EasyPermissions;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view: the presenter calls back into the refresh, toast and progress
 * methods below, so the request methods here only build parameters and never read results
 * themselves.
 */
public class PerfectBankInfoFragment extends BaseMvpFragment<PerfectBankInfoPresenter> implements PerfectBankInfoContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Request code that ties the CALL_PHONE request in onViewClicked to the check in
     * onPermissionsGranted; the two uses must stay equal.
     */
    private static final int PHONE_STATE_PREM = 126;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    /**
     * Number dialled by the tel button; captured once from tv_tel's text in onLazyInitView, so
     * later changes to tv_tel are not picked up.
     */
    private String mPhoneNum;

    public static PerfectBankInfoFragment newInstance() {
        return new PerfectBankInfoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perfect_bankinfo;
    }

    @Override
    protected PerfectBankInfoPresenter getPresenter() {
        // Builds a fresh presenter bound to this fragment on each call; the request methods below
        // obtain it through getPresenter().
        return new PerfectBankInfoPresenter(_mActivity,this);
    }

    @Override
    public void showToast(String str) {
        ToastUtilMsg.showToast(_mActivity,str);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Trimming drops layout whitespace around the number before it is used in the tel: URI.
        mPhoneNum = tv_tel.getText().toString().trim();
        et_num.requestFocus();
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is styled and made clickable only at 16 or more trimmed characters, e.g. 15
                // digits leave it disabled and 16 enable it; the real card check still happens in
                // saveBankInfo.
                if(et_num.getText().toString().trim().length()>=16){
                    tv_next.setBackgroundResource(R.drawable.shape_vault_bt_back);
                    tv_next.setClickable(true);
                }else{
                    tv_next.setBackgroundResource(R.drawable.shape_unenable_back);
                    tv_next.setClickable(false);

                }
            }
        });
        // true marks this as the prefill request, so refreshMemberInfo only copies the full name
        // into et_name.
        requestRealName(true);
    }

    @Override
    public void refreshMemberInfo(boolean isEditName, MemberInfoModel memberInfoModel) {
        // isEditName is the flag given to requestRealName: true is the initial prefill, false is
        // the check run after a successful save.
        if(isEditName){
            //填充用户信息
            if(memberInfoModel!=null&&memberInfoModel.getData()!=null&&memberInfoModel.getData().getMemberBase()!=null){
                et_name.setText(memberInfoModel.getData().getMemberBase().getFullName());
            }
        }else{
            // Only code "10000" counts as success; a null model or any other code opens the
            // type-79 error page instead.
            if(memberInfoModel!=null&&TextUtils.equals(memberInfoModel.getCode(),"10000")){
                // An ID-valid flag of "0" sends the user to the type-72 screen and closes this
                // one, so no URL is requested.
                if(TextUtils.equals(memberInfoModel.getData().getMemberBase().getSecurityIdcardValid(),"0")){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",72);
                    bundle.putInt("formType",7);
                    PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                    showToast("请先进行实名认证");
                    _mActivity.onBackPressed();

                }else{
                    //判断是否核实银行卡
                    if(TextUtils.isEmpty(memberInfoModel.getData().getMemberBase().getSecurityBankcard())){
                        // Reached when the ID flag is not "0" but no bank card is recorded; if the
                        // flag is neither "0" nor "1" and a card exists, neither branch runs and
                        // nothing happens.
                        showToast("请核实银行卡信息");
                    }else if(TextUtils.equals(memberInfoModel.getData().getMemberBase().getSecurityIdcardValid(),"1")&&!TextUtils.isEmpty(memberInfoModel.getData().getMemberBase().getSecurityBankcard())){
                        //已实名且已绑卡，请求出口url
                        requestLanBeiVaultOutUrl();
                    }
                }
            }else{
                //请求失败
                Bundle bundle=new Bundle();
                // Type 79 with a generic network message is the error page used for a failed
                // member-info response.
                bundle.putInt("type",79);
                bundle.putString("msg","哎呀，网络开了个小差~");
                PlatformForFragmentActivity.newInstance(_mActivity,bundle);
            }

        }
    }
    //请求会员信息
    private void requestRealName(boolean isEdit){
        // Session parameters shared by every request on this screen; saveBankInfo adds fullName
        // and bankCard to the same three keys.
        Map<String,String> params = new HashMap<>();
        params.put("appkey", ParamUtils.getAppKey());
        params.put("token",ParamUtils.getToken());
        params.put("client_id",ParamUtils.getClientId());
        // The presenter reports back through refreshMemberInfo, which receives this flag as
        // isEditName.
        getPresenter().requestMemberInfo(isEdit,params);
    }

    @OnClick({R.id.fl_close, R.id.tv_next, R.id.tv_tel})
    public void onViewClicked(View view) {
        // Drops a click that follows another too closely; this applies to all three buttons, on
        // top of the binder's debouncing listener.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_next:
                saveBankInfo();
                break;
            case R.id.tv_tel:
                // With CALL_PHONE already granted the call is placed at once; otherwise the
                // permission is requested and onPermissionsGranted repeats the SIM check and the
                // call.
                if (EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE)) {
                    // ACTION_CALL dials directly rather than opening the dialer, so without a SIM
                    // card only a toast is shown.
                    if (UserUtils.hasSimCard()) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNum));
                        startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                        toast.show();
                        // Each Toast built directly in this class is also passed to VdsAgent after
                        // show.
                        VdsAgent.showToast(toast);
                    }
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.phone_telpe), PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions lets it route the result to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only PHONE_STATE_PREM is handled; the body repeats the tel-button branch, so a call
        // placed after granting behaves like one made with the permission already held.
        if (requestCode == PHONE_STATE_PREM) {
            if (UserUtils.hasSimCard()) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNum));
                startActivity(intent);
            } else {
                Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }

    /**
     * A denial is ignored; the tel button does nothing further until it is tapped again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }


    /**
     * Validates before any network call and stops at the first failure: empty name, name rejected
     * by verifyRealName with bounds 2 and 8, empty card, then a wrong check digit. Only input
     * passing all four reaches the presenter.
     */
    private void saveBankInfo() {
        //验证填入姓名和银行卡号是否合法
        String realName = et_name.getText().toString().trim();
        String idNum = et_num.getText().toString().trim();
        // 判断用户的真实姓名是否已经填入
        if (TextUtils.isEmpty(realName)) {
            showToast("输入姓名不能为空");
            return;
        }
        if (!StringUtils.verifyRealName(realName, 2, 8)) {
            Toast toast = Toast.makeText(_mActivity, "请填写正确的姓名", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        if (TextUtils.isEmpty(idNum)) {
            showToast("输入的银行卡号不能为空");
        } else if (!checkBankCard(idNum)) {
            showToast("请输入正确的银行卡号");
        } else {
            Map<String,String> params = new HashMap<>();
            params.put("appkey", ParamUtils.getAppKey());
            params.put("token",ParamUtils.getToken());
            params.put("client_id",ParamUtils.getClientId());
            params.put("fullName",realName);
            params.put("bankCard",idNum);
            // The outcome comes back through refreshSaveBankInfo.
            getPresenter().saveBankInfo(params);
        }
    }

    @Override
    public void refreshSaveBankInfo(SaveBankInfoResult saveBankInfoResult) {
        // A null result and a code other than "10000" both end with a toast; only success moves on
        // to the second member-info check.
        if(saveBankInfoResult==null){
            showToast("出错了");
        }else{
            if(TextUtils.equals(saveBankInfoResult.getCode(),"10000")){
                // false makes refreshMemberInfo run the verification and card checks instead of
                // refilling the name.
                requestRealName(false);
            }else{
                showToast(saveBankInfoResult.getMsg());
            }
        }

    }
    //请求兰贝提现出口url
    private void requestLanBeiVaultOutUrl(){
        // Uses the same three session keys as requestRealName, without card data; the presenter
        // answers through refreshLanBeiVaultOutUrl.
        Map<String,String> params = new HashMap<>();
        params.put("appkey", ParamUtils.getAppKey());
        params.put("client_id",ParamUtils.getClientId());
        params.put("token",ParamUtils.getToken());
        getPresenter().requestLanBeiVaultOutUrl(params);
    }
    @Override
    public void showProgressDialog() {
        CustomProgressDialog.showLoading(_mActivity);
    }

    @Override
    public void hideProgressDialog() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void refreshLanBeiVaultOutUrl(LanBeiVaultOutData lanBeiVaultOutData) {
        // Both the wrapper and its data must be present; the outer code is tested first, then the
        // data's own status string chooses the branch.
        if(lanBeiVaultOutData==null||lanBeiVaultOutData.getData()==null){
            showToast("出错了");
        }else{
            if((TextUtils.equals(lanBeiVaultOutData.getCode(),"10000"))){
                LanBeiVaultOutData.VaultOutUrlData vaultOutUrlData=lanBeiVaultOutData.getData();
                // Status "200" opens the returned URL in the web activity and closes this screen;
                // utlType "1" sets type 19 with one title, and any other value sets type 20 with
                // the other.
                if (TextUtils.equals(vaultOutUrlData.getStatus(),"200")){
                    Bundle bundle = new Bundle();
                    bundle.putString("weburl",vaultOutUrlData.getLanBeiWithdrawUrl());
                    //判断是开户还是提现
                    if(TextUtils.equals(vaultOutUrlData.getUtlType(),"1")){
                        bundle.putString("title","开户");
                        bundle.putInt("type",19);
                    }else{
                        bundle.putString("title","提现");
                        bundle.putInt("type",20);
                    }
                    WebViewForIntroInfoActivity.newIntance(_mActivity,bundle);
                    _mActivity.onBackPressed();
                }else{
                    // Status "113" shows the type-79 page with the server message plus a support
                    // sentence under content; a status matched by none of the branches below gives
                    // no feedback at all.
                    if(TextUtils.equals(vaultOutUrlData.getStatus(),"113")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",79);
                        bundle.putString("content",vaultOutUrlData.getMsg()
                                +"如需解决请联系客服电话：4000000000");
                        PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                    }else if(TextUtils.equals(vaultOutUrlData.getStatus(),"119")){
                        String cardNo=vaultOutUrlData.getBankCardNo();
                        // Only the last four characters of the bound card are shown, e.g.
                        // "6222021234567890" becomes "7890"; a missing or shorter number yields an
                        // empty suffix.
                        if(!TextUtils.isEmpty(cardNo)&&cardNo.length()>=4){
                            cardNo=cardNo.substring(cardNo.length()-4,cardNo.length());
                        }else{
                            cardNo="";
                        }
                        showToast("传入卡号和开户绑定银行卡不一致，请上传尾号为【"+cardNo+"】的银行卡");
                    }else if(TextUtils.equals(vaultOutUrlData.getStatus(),"103")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"105")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"106")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"114")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"115")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"failure")||
                            TextUtils.equals(vaultOutUrlData.getStatus(),"116")){
                        //将取款码 错误码做成同一处理
                        //跳转错误页面
                        Bundle bundle = new Bundle();
                        // The listed statuses, including the literal "failure", all map to the
                        // same generic error page as a failed member-info request.
                        bundle.putInt("type",79);
                        bundle.putString("msg","哎呀，网络开了个小差~");
                        PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                    }else if(TextUtils.equals(vaultOutUrlData.getStatus(),"107")||TextUtils.equals(vaultOutUrlData.getStatus(),"108")||TextUtils.equals(vaultOutUrlData.getStatus(),"111")||TextUtils.equals(vaultOutUrlData.getStatus(),"101")){
                        //跳转实名认证
                        Bundle bundle=new Bundle();
                        // These statuses lead to the same type-72 screen used when the ID flag is
                        // "0", then close this one.
                        bundle.putInt("type",72);
                        bundle.putInt("formType",7);
                        PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                        showToast("请先进行实名认证");
                        _mActivity.onBackPressed();
                    }else if(TextUtils.equals(vaultOutUrlData.getStatus(),"109")||TextUtils.equals(vaultOutUrlData.getStatus(),"117")){
                        // 109 and 117 differ only in the toast text; the user stays on this screen
                        // to correct the card.
                        if(TextUtils.equals(vaultOutUrlData.getStatus(),"109")){
                            showToast("请先完善银行卡信息");
                        }else{
                            showToast("请核实银行卡信息");
                        }
                    }else if(TextUtils.equals(vaultOutUrlData.getStatus(),"118")){
                        //账户已绑定其他手机
                        Bundle bundle = new Bundle();
                        // The registered mobile is passed through CommonUtils.midleReplaceStar
                        // before it goes into the content message.
                        bundle.putInt("type",79);
                        bundle.putString("content","你的账户已绑定"+ CommonUtils.midleReplaceStar(vaultOutUrlData.getRegMobile())+"手机，请用绑定的手机登录。如有疑问及时联系客服电话：4000000000");
                        PlatformForFragmentActivity.newInstance(_mActivity,bundle);
                    }
                }
            }else{
                // A non-"10000" code shows the server message, or a generic one when that message
                // is empty.
                showToast(!TextUtils.isEmpty(lanBeiVaultOutData.getMsg())?lanBeiVaultOutData.getMsg():"出错了");
            }

        }
    }
    /**
     * Treats the last character as the check digit and compares it with the one computed from the
     * rest, e.g. for "79927398713" the prefix gives '3', which matches. A one-character input
     * leaves an empty prefix, so getBankCardCheckCode returns 'N' and the card is rejected.
     */
    public static boolean checkBankCard(String cardId) {
        int bit = cardId.length();
        boolean matched = true;
        char bankCheckBit=getBankCardCheckCode(cardId.substring(0, bit-1));
        if(bankCheckBit == 'N'){
            matched = false;
        }else{
            if(cardId.charAt(cardId.length()-1)!=bankCheckBit){
                matched = false;
            }else{
                matched = true;
            }
        }
        return matched;
    }
    /**
     * Computes a Luhn check digit for a digits-only string; 'N' is returned for null, blank or
     * non-digit input and can never equal a real digit.
     */
    public static char getBankCardCheckCode(String nonCheckCodeCardId){
        if(nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length()== 0
                ||!nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts from the rightmost digit, so that digit, which sits next to the check digit
        // still to be appended, is doubled; a doubled value over 9 is reduced to its digit sum,
        // e.g. 8 becomes 16, then 7.
        for(int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if(j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Trace for "7992739871": the sum is 67, 67 % 10 is 7, so the result is 10 - 7 = 3, giving
        // '3'; a sum ending in 0 gives '0' rather than 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
