package com.bm.recruit.mvp.view.popularplatform.adapter;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class CommunitySyaAdapter$TolkViewHolde$$ViewBinder<T extends CommunitySyaAdapter.TolkViewHolde> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent from the view.
        // The adapter inflates adapter_tolk_listitem for this holder, so every id below must exist
        // in that layout.
        target.imgUserAvatar = finder.castView(finder.findRequiredView(source, R.id.img_user_avatar, "field 'imgUserAvatar'"), R.id.img_user_avatar, "field 'imgUserAvatar'");
        target.tvUsername = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        // The resource id and the field name are spelled differently. Both must stay as written:
        // the id has to match the layout, and the field has to match the holder.
        target.imgTolkContent = finder.castView(finder.findRequiredView(source, R.id.ing_tolk_content, "field 'imgTolkContent'"), R.id.ing_tolk_content, "field 'imgTolkContent'");
        target.tvCircleName = finder.castView(finder.findRequiredView(source, R.id.tv_circle_name, "field 'tvCircleName'"), R.id.tv_circle_name, "field 'tvCircleName'");
        target.imgDoPrise = finder.castView(finder.findRequiredView(source, R.id.img_do_prise, "field 'imgDoPrise'"), R.id.img_do_prise, "field 'imgDoPrise'");
        target.tvDoPrise = finder.castView(finder.findRequiredView(source, R.id.tv_do_prise, "field 'tvDoPrise'"), R.id.tv_do_prise, "field 'tvDoPrise'");
        target.linDoPrise = finder.castView(finder.findRequiredView(source, R.id.lin_do_prise, "field 'linDoPrise'"), R.id.lin_do_prise, "field 'linDoPrise'");
        target.tvRePeply = finder.castView(finder.findRequiredView(source, R.id.tv_re_peply, "field 'tvRePeply'"), R.id.tv_re_peply, "field 'tvRePeply'");
        target.linReply = finder.castView(finder.findRequiredView(source, R.id.lin_reply, "field 'linReply'"), R.id.lin_reply, "field 'linReply'");
        target.tvHfContent = finder.castView(finder.findRequiredView(source, R.id.tv_hf_content, "field 'tvHfContent'"), R.id.tv_hf_content, "field 'tvHfContent'");
        target.tvHfContent1 = finder.castView(finder.findRequiredView(source, R.id.tv_hf_content1, "field 'tvHfContent1'"), R.id.tv_hf_content1, "field 'tvHfContent1'");
        target.rlaHf = finder.castView(finder.findRequiredView(source, R.id.rla_hf, "field 'rlaHf'"), R.id.rla_hf, "field 'rlaHf'");
        // notRedMessageViewHolder binds the same lin_parent id, but casts it to RelativeLayout.
        // Each row type's layout must therefore use the view type its holder expects.
        target.linParent = finder.castView(finder.findRequiredView(source, R.id.lin_parent, "field 'linParent'"), R.id.lin_parent, "field 'linParent'");
        target.mTvLookMore = finder.castView(finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore'"), R.id.tv_look_more, "field 'mTvLookMore'");
        target.linActivity = finder.castView(finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'"), R.id.lin_activity, "field 'linActivity'");
        target.ImgActivityAvatar = finder.castView(finder.findRequiredView(source, R.id.img_activity_avatar, "field 'ImgActivityAvatar'"), R.id.img_activity_avatar, "field 'ImgActivityAvatar'");
        target.tvActivityTitle = finder.castView(finder.findRequiredView(source, R.id.tv_activity_title, "field 'tvActivityTitle'"), R.id.tv_activity_title, "field 'tvActivityTitle'");
        target.tvActivityContent = finder.castView(finder.findRequiredView(source, R.id.tv_activity_content, "field 'tvActivityContent'"), R.id.tv_activity_content, "field 'tvActivityContent'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference so an unbound holder no longer keeps its row views. Keep this
        // list in step with bind.
        target.imgUserAvatar = null;
        target.tvUsername = null;
        target.tvTime = null;
        target.tvContent = null;
        target.imgTolkContent = null;
        target.tvCircleName = null;
        target.imgDoPrise = null;
        target.tvDoPrise = null;
        target.linDoPrise = null;
        target.tvRePeply = null;
        target.linReply = null;
        target.tvHfContent = null;
        target.tvHfContent1 = null;
        target.rlaHf = null;
        target.linParent = null;
        target.mTvLookMore = null;
        target.linActivity = null;
        target.ImgActivityAvatar = null;
        target.tvActivityTitle = null;
        target.tvActivityContent = null;
    }
}
