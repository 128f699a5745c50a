/*
 * Static result screen shown after binding a bank card. It only sets the title and offers two ways
 * back, the close frame and the finish button, both calling the activity's onBackPressed. It
 * extends BaseMvpFragment raw, with no presenter type, and takes no arguments.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;

//绑定银行卡结果
public class BindBankcardResultFragment extends BaseMvpFragment {
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public static BindBankcardResultFragment newInstance() {

        BindBankcardResultFragment fragment = new BindBankcardResultFragment();
        return fragment;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvTitle.setText("绑定结果");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bindbankcard_result;
    }

    @OnClick({R.id.fl_close, R.id.tv_finish})
    public void onViewClicked(View view) {
        // Both cases do the same thing; each one skips the back press when the fast-double-click
        // helper reports a repeat tap.
        switch (view.getId()) {
            case R.id.fl_close:
                if (!CommonUtil.isFastDoubleClick())
                    _mActivity.onBackPressed();
                break;
            case R.id.tv_finish:
                if (!CommonUtil.isFastDoubleClick())
                    _mActivity.onBackPressed();
                break;
        }
    }
}
