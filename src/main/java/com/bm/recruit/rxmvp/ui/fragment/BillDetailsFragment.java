/*
 * Loads and shows one withdrawal bill. At lazy init the bill id comes from the fragment arguments
 * and is sent, with the token and client id, to the presenter. refreshBillDetails then fills the
 * amount, bank line and three times from the response, or toasts the server message. The close
 * frame pops back, guarded by a fast-double-click check.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.BillDetailsContract;
import com.bm.recruit.rxmvp.data.model.BillDetailModel;
import com.bm.recruit.rxmvp.presenter.BillDetailsPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.ParamUtils;

import java.util.HashMap;
import java.util.Map;

//账单详情
public class BillDetailsFragment extends BaseMvpFragment<BillDetailsPresenter> implements BillDetailsContract.View {

    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_apply_time)
    TextView tv_apply_time;
    @Bind(R.id.tv_bank)
    TextView tv_bank;
    @Bind(R.id.tv_process_time)
    TextView tv_process_time;
    @Bind(R.id.tv_payment_time)
    TextView tv_payment_time;
    @Bind(R.id.money_num)
    TextView money_num;

    /**
     * Stays empty when no arguments or no billId key are given, and the empty id is still sent in
     * the request.
     */
    private String billId = "";

    public static BillDetailsFragment newInstance(Bundle args) {

        BillDetailsFragment fragment = new BillDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Read before requestBillDetail so that the request carries the passed id.
        if (getArguments() != null)
        {
            billId = getArguments().getString("billId","");
        }
        img_save.setVisibility(View.GONE);
        tvTitle.setText("账单详情");
        requestBillDetail();
    }

    @Override
    public void showToast(String resultMsg) {
        ToastUtil(resultMsg);
    }

    @Override
    protected BillDetailsPresenter getPresenter() {
        return new BillDetailsPresenter(_mActivity,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_details;
    }

    @Override
    public void refreshBillDetails(BillDetailModel d) {
        if (d == null)return;
        // Success needs both code 10000 and a non-null data object; if either is missing, the code
        // falls through to the toast, which shows getMsg().
        if (TextUtils.equals(d.getCode(), "10000") && d.getData() != null)
        {
            // The amount is shown as a debit, so 100.00 becomes -¥100.00.
            money_num.setText("-¥"+d.getData().getApplyCashAmount());

            String cardNum = d.getData().getBankCardNum();
            // Keeps the last four digits: 6222021234 (length 10) becomes substring(6, 10) = 1234,
            // and the line reads Bank(1234). An empty or shorter number is used as is.
            if (!TextUtils.isEmpty(cardNum) && cardNum.length() >= 4)
            {
                cardNum =  d.getData().getBankCardNum().substring(d.getData().getBankCardNum().length()-4,d.getData().getBankCardNum().length());
            }
            tv_bank.setText(d.getData().getBankName()+"("+cardNum+")");
            // The millisecond values go through Long.valueOf and DateUtils.formatMilliseconds. Any
            // exception is only printed, so times set before it stay and later ones keep their
            // previous text. Processing time and payment time both use the update time.
            try {
                tv_apply_time.setText(DateUtils.formatMilliseconds(Long.valueOf(d.getData().getCreateTimeMills()),"yyyy-MM-dd HH:mm:ss"));
                tv_process_time.setText(DateUtils.formatMilliseconds(Long.valueOf(d.getData().getUpdateTimeMills()),"yyyy-MM-dd HH:mm:ss"));
                tv_payment_time.setText(DateUtils.formatMilliseconds(Long.valueOf(d.getData().getUpdateTimeMills()),"yyyy-MM-dd HH:mm:ss"));
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }else {
            showToast(d.getMsg());
        }
    }

    //获取账单详情
    private void requestBillDetail()
    {
        Map<String,String> params = new HashMap<>();
        params.put("token", ParamUtils.getToken());
        params.put("billId",billId);
        params.put("clientId",ParamUtils.getClientId());
        getPresenter().requestBillDetails(params);
    }

    @OnClick({R.id.fl_close})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }
}
