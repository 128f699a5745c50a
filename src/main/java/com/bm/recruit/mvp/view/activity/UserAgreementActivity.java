/*
 * Shows the user-agreement menu. Back closes the screen, and each of the three agreement items
 * opens CompanyDetailActivity with its own title and a fixed document code.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;

import butterknife.OnClick;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @OnClick({R.id.rl_back, R.id.user_private_agreement, R.id.private_policy, R.id.full_sky_clause})
    public void onViewClicked(View view) {
        // A fast repeat tap is dropped here, on top of the debouncing already done by the
        // generated binder.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.user_private_agreement:
                // The title comes from resources, and the string "2", "8" or "9" differs per item
                // and is passed through unchanged.
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.user_a), "2");
                break;
            case R.id.private_policy:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.private_agreement), "8");
                break;
            case R.id.full_sky_clause:
                CompanyDetailActivity.newInatance(this, Res.getString(R.string.fullsky_salary_agreement), "9");
                break;
        }
    }
}
