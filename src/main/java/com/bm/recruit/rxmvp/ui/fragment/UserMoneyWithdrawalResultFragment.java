/*
 * Shows the outcome of a successful withdrawal. The amount and card name from the arguments are
 * built into one congratulation line, and both the close icon and the confirm button leave the
 * screen through the activity's back handling.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;

public class UserMoneyWithdrawalResultFragment extends BaseMvpFragment {
    /**
     * Argument keys that UserMoneyFragment.refreshTakeCash fills when it opens this screen.
     */
    public final static String MONEY_NUM="money_num";
    public final static  String BANKCARD_NAME="bankcard_name";

    @Bind(R.id.fl_close)
    FrameLayout flClose;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.bt_confirm)
    Button bt_confirm;
    @Bind(R.id.tv_intro)
    TextView tv_intro;

    public static UserMoneyWithdrawalResultFragment newInstance(Bundle bundle) {
        UserMoneyWithdrawalResultFragment fragment = new UserMoneyWithdrawalResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("结果详情");
        // With no arguments both values stay empty; with arguments but a missing key, the amount
        // becomes "0.00" and the name "".
        String moneyNum="";
        String bankNmae="";
        if(getArguments()!=null){
            moneyNum=getArguments().getString(MONEY_NUM, "0.00");
            bankNmae=getArguments().getString(BANKCARD_NAME, "");

        }
        // For example, amount "30" and card name "X" give the line 恭喜你成功提现30元至X.
        tv_intro.setText("恭喜你成功提现"+moneyNum+"元至"+bankNmae);
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fragment_withdrawal_result;
    }


    @OnClick({R.id.fl_close, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Both ids do the same thing, each guarded against a rapid second tap.
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.bt_confirm:
                if (!CommonUtil.isFastDoubleClick()) {
                    _mActivity.onBackPressed();
                }
                break;
        }
    }
}
