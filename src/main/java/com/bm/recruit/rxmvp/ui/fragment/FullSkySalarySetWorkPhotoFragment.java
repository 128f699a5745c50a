package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySettingContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserCompanyAddres;
import com.bm.recruit.rxmvp.data.model.UserWorkCardInfo;
import com.bm.recruit.rxmvp.presenter.FullSkySettingPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工牌设置: reads the user's work badge and saves it for clocking in.
 */
public class FullSkySalarySetWorkPhotoFragment extends BaseMvpFragment<FullSkySettingPresenter> implements FullSkySettingContract.View {
    private TextView mTvTitle;

    public static FullSkySalarySetWorkPhotoFragment newInstance() {
        return new FullSkySalarySetWorkPhotoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_setworkphoto;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        view.findViewById(R.id.fl_close).setOnClickListener(listener);
        view.findViewById(R.id.btn_save).setOnClickListener(listener);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.set_work_photo_title));
        mPresenter.getUserWorker(userParams());
    }

    private Map<String, String> userParams() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", AbSharedUtil.getString(_mActivity, "token"));
        return map;
    }

    public void onViewClicked(View view) {
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.btn_save:
                mPresenter.saveUserWorkerPhotoInfo(userParams());
                break;
        }
    }

    @Override
    protected FullSkySettingPresenter getPresenter() {
        return new FullSkySettingPresenter(_mActivity, this);
    }

    @Override
    public void reFreshSaveStatus(CurrencyModel currencyModel) {
        if (TextUtils.equals(currencyModel.getCode(), "10000")) {
            ToastUtil(Res.getString(R.string.save_success));
            EventBus.getDefault().post(new UserSaveStatus());
            pop();
        } else {
            ToastUtil(TextUtils.isEmpty(currencyModel.getMsg()) ? Res.getString(R.string.sava_failue) : currencyModel.getMsg());
        }
    }

    @Override
    public void refreshUserWorkerInfo(UserWorkCardInfo userWorkCardInfo) {
    }

    @Override
    public void refreshCompanyAddress(UserCompanyAddres userCompanyAddres) {
    }
}
