/*
 * Shows the user's bound bank card. On lazy init it sets the title and asks the presenter, with
 * client id and token, whether a card is bound; refreshIsBindCard then fills in the card name and
 * a masked card number. Failure codes are shown as a toast, and the close frame pops back.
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
import com.bm.recruit.rxmvp.contract.BankcardDetailContract;
import com.bm.recruit.rxmvp.data.model.BindcardInfoModel;
import com.bm.recruit.rxmvp.presenter.BankcardDetailPresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;

import java.util.HashMap;
import java.util.Map;

//银行卡详情界面
public class BankcardDetailFragment extends BaseMvpFragment<BankcardDetailPresenter> implements BankcardDetailContract.View {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_num)
    TextView tv_num;

    public static BankcardDetailFragment newInstance(Bundle args) {

        BankcardDetailFragment fragment = new BankcardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BankcardDetailPresenter getPresenter() {
        // Returns a new presenter on each call; isBindBankcard sends its request through the
        // mPresenter field rather than calling this method.
        return new BankcardDetailPresenter(_mActivity,this);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("银行卡信息");
        isBindBankcard();
    }


    //是否绑定银行卡
    private void isBindBankcard()
    {
        Map<String,String> params = new HashMap<>();
        params.put("clientId",ParamUtils.getClientId());
        params.put("token",ParamUtils.getToken());
        mPresenter.isBindBankcard(params);
    }

    //刷新是否绑定银行卡信息
    @Override
    public void refreshIsBindCard(BindcardInfoModel d) {
        if (d == null)return;
        // Code 10000 means the card was found. Its data object is then read directly, so the
        // success branch expects getData() to be non-null. The number goes through
        // CommonUtils.midleReplaceStar with 4 and 15 before display.
        if (TextUtils.equals(d.getCode(),"10000"))
        {
            tv_num.setText(CommonUtils.midleReplaceStar(d.getData().getBankCardNumber(),4,15));
            tv_type.setText(d.getData().getBankCardName());
        }else {
            showToast(d.getMsg());
        }
    }

    @Override
    public void showToast(String resultMsg) {
        ToastUtil(resultMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bankcard_detail;
    }


    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.fl_close:
                // This fast-double-click check stacks on the binder's debouncing listener, so a
                // second tap in quick succession does not trigger a second back press.
                if (!CommonUtil.isFastDoubleClick())_mActivity.onBackPressed();
                break;
        }
    }
}
