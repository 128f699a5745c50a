package com.bm.recruit.mvp.view.popularplatform.adapter;

import butterknife.ButterKnife;

import com.bm.recruit.R;

/**
 * Binds the unread-message banner. lin_parent is cast to RelativeLayout here, so the
 * not_red_message layout must declare that type.
 */
public class CommunitySyaAdapter$notRedMessageViewHolder$$ViewBinder<T extends CommunitySyaAdapter.notRedMessageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvMessage = finder.castView(finder.findRequiredView(source, R.id.tv_not_red_message, "field 'mTvMessage'"), R.id.tv_not_red_message, "field 'mTvMessage'");
        target.mLinParent = finder.castView(finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'"), R.id.lin_parent, "field 'mLinParent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMessage = null;
        target.mLinParent = null;
    }
}
