/*
 * Shows a job adviser's name, work number, phone, QQ and WeChat, taken from an AdviserInfo passed
 * in the arguments. The user can call the phone number or copy the QQ and WeChat ids. onCreateView
 * binds the views before filling them, and onLazyInitView sets the title. Tapping the phone
 * contact saves the number in mPhoneNumber and dials at once if CALL_PHONE is already held;
 * otherwise it requests the permission. A grant comes back through onRequestPermissionsResult and
 * EasyPermissions to onPermissionsGranted, which dials the saved number.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.AdviserInfo;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.permission.AfterPermissionGranted;
import com.bm.recruit.util.permission.EasyPermissions;

import java.io.Serializable;
import java.util.List;

/**********************************************************
 * 类的功能描述：求职顾问
 **********************************************************/
public class MyJobAdviserFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    private static final int PHONE_STATE_PREM = 0x7e;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_tel)
    TextView tv_tel;
    @Bind(R.id.tv_telcontact)
    TextView tv_telcontact;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_qq)
    TextView tv_qq;
    @Bind(R.id.tv_qqcontact)
    TextView tv_qqcontact;
    @Bind(R.id.tv_wechat)
    TextView tv_wechat;
    @Bind(R.id.tv_wechatcontact)
    TextView tv_wechatcontact;
    /**
     * Set on each phone tap so that the later grant callback dials the same number. It stays null
     * if no tap has happened yet.
     */
    private String mPhoneNumber;
    public static MyJobAdviserFragment newInstance(Bundle bundle) {
        MyJobAdviserFragment fragment = new MyJobAdviserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myjob_adviser, container, false);
        // Must come before initView, because initView writes into the bound fields.
        ButterKnife.bind(this, view);
        initView(getArguments());
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("求职顾问");
    }

    /**
     * Returns without change when there are no arguments or no "AdviserInfo" entry, leaving the
     * layout's default text. A non-AdviserInfo value fails the cast.
     */
    private void initView(Bundle arguments) {
        if (arguments==null){
            return ;
        }
        Serializable info = arguments.getSerializable("AdviserInfo");
        if (info!=null){
            AdviserInfo adviserInfo= (AdviserInfo) info;
            tv_name.setText(adviserInfo.getData().getCustomerName());
            // For example, a work number of A12 is shown as 工号：A12.
            tv_num.setText("工号："+adviserInfo.getData().getWorkNumber());
            tv_tel.setText(adviserInfo.getData().getMobile());
            tv_qq.setText(adviserInfo.getData().getQq());
            tv_wechat.setText(adviserInfo.getData().getWx());
        }
    }

    @OnClick({R.id.fl_close,R.id.tv_telcontact,R.id.tv_qqcontact, R.id.tv_wechatcontact})
    public void onClick(View view) {
        // A second guard on top of the binder's debouncing: a tap inside the fast-double-click
        // window is ignored.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_telcontact:
                // Read from the displayed text and trimmed, then stored before the permission
                // check so the grant path can use it.
                mPhoneNumber = tv_tel.getText().toString().trim();
                boolean b = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE);
                if (b) {
                    // With the permission held but no SIM, only the nosim toast appears and no
                    // call is started.
                    if (UserUtils.hasSimCard()) {
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
                    } else {
                        Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    String rationale = getString(R.string.phone_telpe);
                    EasyPermissions.requestPermissions(this, rationale, PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_qqcontact:
                // 复制QQ号到剪贴板
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the trimmed QQ text on the clipboard as plain text with a null label.
                cmb.setPrimaryClip(ClipData.newPlainText(null, tv_qq.getText().toString().trim()));
                break;
            case R.id.tv_wechatcontact:
                // 复制微信号到剪贴板
                ClipboardManager cmbWechat = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmbWechat.setPrimaryClip(ClipData.newPlainText(null, tv_wechat.getText().toString().trim()));
                Toast.makeText(_mActivity, "复制成功", Toast.LENGTH_LONG).show();
                break;

        }
    }
    /**
     * Tied to the same request code as the phone request. It only asks for CALL_PHONE again when
     * it is still missing and never starts a call itself.
     */
    @AfterPermissionGranted(PHONE_STATE_PREM)
    @Override
    public void getPhoneData() {
        boolean b = EasyPermissions.hasPermissions(_mActivity, Manifest.permission.CALL_PHONE);
        if (!b) {
            String rationale = getString(R.string.phone_telpe);
            EasyPermissions.requestPermissions(this, rationale, PHONE_STATE_PREM, Manifest.permission.CALL_PHONE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this fragment as the callbacks, so the result is routed to onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The only place a call starts after a request. It uses mPhoneNumber as stored at tap time
        // and repeats the SIM check.
        if (requestCode == PHONE_STATE_PREM) {
            if (UserUtils.hasSimCard()) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumber)));
            } else {
                Toast.makeText(_mActivity, Res.getString(R.string.nosim), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Denial does nothing: no message is shown and no call is made.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls the nine TextView fields.
        ButterKnife.unbind(this);
    }
}
