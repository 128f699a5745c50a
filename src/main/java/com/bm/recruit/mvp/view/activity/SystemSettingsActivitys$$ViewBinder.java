/*
 * Fills the view fields of a SystemSettingsActivitys target from its layout and clears them again.
 * bind looks up each id under source through the Finder, requires the view to exist and casts it
 * to the field's type, using the quoted field name in any failure message. unbind sets the same
 * seventeen fields to null, so the activity keeps no view references once it is unbound.
 */
package com.bm.recruit.mvp.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class SystemSettingsActivitys$$ViewBinder<T extends SystemSettingsActivitys> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds one id under source and fails, naming the quoted field, if the view is
        // absent. castView then fails the same way if the view is not of the field's type.
        // Renaming a layout id or changing a field's type in the activity must be matched on the
        // matching line here.
        target.mTvSettingPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_phone, "field 'mTvSettingPhone'"), R.id.tv_setting_phone, "field 'mTvSettingPhone'");
        target.mRlSettingPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_setting_phone, "field 'mRlSettingPhone'"), R.id.rl_setting_phone, "field 'mRlSettingPhone'");
        target.mTvSettingWechat = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_wechat, "field 'mTvSettingWechat'"), R.id.tv_setting_wechat, "field 'mTvSettingWechat'");
        target.mLlSettingWechat = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_setting_wechat, "field 'mLlSettingWechat'"), R.id.ll_setting_wechat, "field 'mLlSettingWechat'");
        target.mTvSettingQq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting_qq, "field 'mTvSettingQq'"), R.id.tv_setting_qq, "field 'mTvSettingQq'");
        target.mLlSettingQq = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_setting_qq, "field 'mLlSettingQq'"), R.id.ll_setting_qq, "field 'mLlSettingQq'");
        // ll_phone_wx_qq_layout is the container whose visibility the activity switches on login.
        // Its two lookups use the same id and field name, so the error message and the field
        // always agree.
        target.mLlPhoneWxQqLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_wx_qq_layout, "field 'mLlPhoneWxQqLayout'"), R.id.ll_phone_wx_qq_layout, "field 'mLlPhoneWxQqLayout'");
        target.tvCardNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'"), R.id.tv_card_number, "field 'tvCardNumber'");
        target.imgHaveSm = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_have_sm, "field 'imgHaveSm'"), R.id.img_have_sm, "field 'imgHaveSm'");
        target.imgShiming = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_shiming, "field 'imgShiming'"), R.id.img_shiming, "field 'imgShiming'");
        target.imgBank = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_bank, "field 'imgBank'"), R.id.img_bank, "field 'imgBank'");
        target.imgWx = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'"), R.id.img_wx, "field 'imgWx'");
        target.imgQQ = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_qq, "field 'imgQQ'"), R.id.img_qq, "field 'imgQQ'");
        target.tv_idcard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'"), R.id.tv_idcard, "field 'tv_idcard'");
        target.mRlBack = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'"), R.id.rl_back, "field 'mRlBack'");
        target.rlBank = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bank, "field 'rlBank'"), R.id.rl_bank, "field 'rlBank'");
        target.mRlAccountManageMent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_accountmangment, "field 'mRlAccountManageMent'"), R.id.rl_accountmangment, "field 'mRlAccountManageMent'");
    }

    /**
     * ButterKnife.unbind in the activity's onDestroy reaches this method. Afterwards every field
     * listed here is null, so a late callback that touches one of these views must check for null
     * first.
     */
    @Override
    public void unbind(T target) {
        target.mTvSettingPhone = null;
        target.mRlSettingPhone = null;
        target.mTvSettingWechat = null;
        target.mLlSettingWechat = null;
        target.mTvSettingQq = null;
        target.mLlSettingQq = null;
        target.mLlPhoneWxQqLayout = null;
        target.tvCardNumber = null;
        target.imgHaveSm = null;
        target.imgShiming = null;
        target.imgBank = null;
        target.imgWx = null;
        target.imgQQ = null;
        target.tv_idcard = null;
        target.mRlBack = null;
        target.rlBank = null;
        target.mRlAccountManageMent = null;
    }
}
