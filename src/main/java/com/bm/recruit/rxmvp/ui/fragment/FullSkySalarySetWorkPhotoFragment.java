/*
 * Shows the user's work badge and lets them pick one of the company's work places before saving.
 * Loading is a chain: onLazyInitView asks for the badge. refreshUserWorkerInfo keeps it and, when
 * it names a company, asks for that company's places. refreshCompanyAddress keeps the list and
 * preselects the badge's current place. The badge, place list and chosen place are shared by these
 * callbacks, the place dialog and save, and save sends nothing until both a badge and a place are
 * set. A successful save posts UserSaveStatus and pops the fragment.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySettingContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.UserSaveStatus;
import com.bm.recruit.rxmvp.data.model.CurrencyModel;
import com.bm.recruit.rxmvp.data.model.UserCompanyAddres;
import com.bm.recruit.rxmvp.data.model.UserCompanyAddresChild;
import com.bm.recruit.rxmvp.data.model.UserWorkCardInfo;
import com.bm.recruit.rxmvp.data.model.UserWorkerCardInfoChild;
import com.bm.recruit.rxmvp.presenter.FullSkySettingPresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工牌设置: shows the user's work badge (photo, company) and the company's work places, and saves
 * the badge with the place chosen for clocking in.
 */
public class FullSkySalarySetWorkPhotoFragment extends BaseMvpFragment<FullSkySettingPresenter> implements FullSkySettingContract.View {
    private TextView mTvTitle;
    private ImageView mImgBadge;
    private TextView mTvCompanyName;
    private TextView mTvWorkPlace;
    /**
     * The badge from the last successful load, null until then. Save sends its company id and
     * image path back unchanged.
     */
    private UserWorkerCardInfoChild mBadge;
    /**
     * Null until the company's places arrive. While it is null the place picker does not open.
     */
    private List<UserCompanyAddresChild> mPlaces;
    /**
     * The place now chosen, either preselected from the badge or picked in the dialog. Save
     * refuses to run without it.
     */
    private UserCompanyAddresChild mPlace;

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
        mImgBadge = (ImageView) view.findViewById(R.id.img_badge);
        mTvCompanyName = (TextView) view.findViewById(R.id.tv_company_name);
        mTvWorkPlace = (TextView) view.findViewById(R.id.tv_work_place);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        view.findViewById(R.id.fl_close).setOnClickListener(listener);
        view.findViewById(R.id.btn_save).setOnClickListener(listener);
        mTvWorkPlace.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.set_work_photo_title));
        mPresenter.getUserWorker(userParams());
    }

    /**
     * Builds a fresh map on each call, so callers can add their own keys without those keys
     * reaching other requests.
     */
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
            case R.id.tv_work_place:
                // Before the places have loaded, a tap on the place field does nothing.
                if (mPlaces != null) {
                    // The dialog lists names in the same order as mPlaces, so the tapped index
                    // which points back at the matching place.
                    String[] names = new String[mPlaces.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = mPlaces.get(i).getWorkPlace();
                    }
                    new AlertDialog.Builder(_mActivity).setTitle(R.string.choose_work_place).setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showPlace(mPlaces.get(which));
                        }
                    }).show();
                }
                break;
            case R.id.btn_save:
                // A missing badge and a missing place give the same prompt to choose a work place.
                if (mBadge == null || mPlace == null) {
                    ToastUtil(Res.getString(R.string.choose_work_place));
                    return;
                }
                Map<String, String> map = userParams();
                map.put("companyId", mBadge.getCompanyId());
                map.put("workPlaceConfigId", mPlace.getId());
                map.put("badgeImgpath", mBadge.getBadgeImgpath());
                mPresenter.saveUserWorkerPhotoInfo(map);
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
        // A failing code or missing data shows the server message and stops here. The places are
        // then never requested, and mBadge keeps whatever value it had before.
        if (!TextUtils.equals(userWorkCardInfo.getCode(), "10000") || userWorkCardInfo.getData() == null) {
            ToastUtil(userWorkCardInfo.getMsg());
            return;
        }
        mBadge = userWorkCardInfo.getData();
        mTvCompanyName.setText(mBadge.getCompanyName());
        Glide.with(_mActivity).load(mBadge.getBadgeImgpath()).into(mImgBadge);
        // When the badge has no company id, no places are requested. mPlaces stays null, and save
        // prompts for a place unless one was already chosen.
        if (!TextUtils.isEmpty(mBadge.getCompanyId())) {
            Map<String, String> map = userParams();
            map.put("companyId", mBadge.getCompanyId());
            mPresenter.getCompanyAddress(map);
        }
    }

    /** The company's work places; the badge's own is shown first. */
    @Override
    public void refreshCompanyAddress(UserCompanyAddres userCompanyAddres) {
        if (!TextUtils.equals(userCompanyAddres.getCode(), "10000") || userCompanyAddres.getData() == null) {
            ToastUtil(userCompanyAddres.getMsg());
            return;
        }
        // Each answer replaces the whole list the picker reads.
        mPlaces = userCompanyAddres.getData();
        for (UserCompanyAddresChild place : mPlaces) {
            // Compares the ids as strings, and TextUtils.equals treats two nulls as equal. The
            // loop does not stop at a match, so if several places match, the last one is shown. If
            // none match, the earlier choice stays.
            if (TextUtils.equals(place.getId(), mBadge.getWorkPlaceConfigId())) {
                showPlace(place);
            }
        }
    }

    /**
     * Sets the choice and its label together, so the text on screen always names the place that
     * save will send.
     */
    private void showPlace(UserCompanyAddresChild place) {
        mPlace = place;
        mTvWorkPlace.setText(place.getWorkPlace());
    }
}
