/*
 * Shows the verification result screen with the save icon hidden and a fixed title. The close and
 * next buttons both just go back through the activity, after a fast-double-click check.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.util.CommonUtils;

public class HeadAuthResultFragment extends BaseMvpFragment{

    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public static HeadAuthResultFragment newInstance() {
        return new HeadAuthResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_headauth_result;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        img_save.setVisibility(View.GONE);
        tvTitle.setText("认证结果");
    }


    /**
     * Both ids lead to onBackPressed, so tapping next ends the screen the same way close does, and
     * a quick second tap is ignored.
     */
    @OnClick({R.id.fl_close, R.id.tv_next})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_next:
                _mActivity.onBackPressed();
                break;
        }
    }

}
