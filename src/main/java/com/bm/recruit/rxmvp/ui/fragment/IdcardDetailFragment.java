/*
 * Shows ID card details for the account given by the token and clientId: name, sex, masked card
 * number and validity, each in a labelled row. onLazyInitView sets the title and asks the
 * presenter. The presenter answers in refreshIdCardAuth, which fills the rows when the code is
 * 10000 and shows the returned message otherwise.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.IdCardDetailContract;
import com.bm.recruit.rxmvp.data.model.IdCardAuthResult;
import com.bm.recruit.rxmvp.presenter.IdCardDetailPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.ItemHorLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class IdcardDetailFragment extends BaseMvpFragment<IdCardDetailPresenter> implements IdCardDetailContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.item_name)
    ItemHorLinearLayout item_name;
    @Bind(R.id.item_sex)
    ItemHorLinearLayout item_sex;
    @Bind(R.id.item_num)
    ItemHorLinearLayout item_num;
    @Bind(R.id.item_validity)
    ItemHorLinearLayout item_validity;


    public static IdcardDetailFragment newInstance() {
        IdcardDetailFragment idcardDetailFragment = new IdcardDetailFragment();
        return idcardDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcard_detail;
    }


    @Override
    protected IdCardDetailPresenter getPresenter() {
        return new IdCardDetailPresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("身份证");
        isIdcardAuthen();
    }

    /**
     * Sends only the token and clientId. The card details come back in refreshIdCardAuth.
     */
    private void isIdcardAuthen() {
        Map<String, String> param = new HashMap<>();
        param.put("token", ParamUtils.getToken());
        param.put("clientId", ParamUtils.getClientId());
        mPresenter.isIdcardAuthen(param);
    }

    @Override
    public void refreshIdCardAuth(IdCardAuthResult result) {
        // A null result is dropped without a message. On code 10000, getData() is read without a
        // null check, so a success response must carry data.
        if (result==null)return;
        if (TextUtils.equals(result.getCode(), "10000")) {
                item_name.setRightText(result.getData().getName());
                item_sex.setRightText(result.getData().getSex());
                // midleReplaceStar is given positions 10 and 14 of the card number, and only its
                // output is shown. The raw number never reaches the screen.
                String  IDMasking= CommonUtils.midleReplaceStar(result.getData().getCardCode(), 10, 14);
                item_num.setRightText(IDMasking);
                item_validity.setRightText(result.getData().getExpiryDate());
        }else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil(msg);
    }

    /**
     * The back press is skipped when isFastDoubleClick reports a repeat tap.
     */
    @OnClick({R.id.fl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;

        }
    }

}
