/*
 * Fills the title text and nested RecyclerView fields of a YLifeYShoppingAdapter.ViewHolder from
 * tv_title and rv_item_shopping, failing if either id is absent, and nulls both on unbind.
 */
package com.bm.recruit.adapter;

import android.view.View;

import com.bm.recruit.R;

public class YLifeYShoppingAdapter$ViewHolder$$ViewBinder<T extends com.bm.recruit.adapter.YLifeYShoppingAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.rv_item_shopping, "field 'mRvItemShopping'");
        target.mRvItemShopping = finder.castView(view, R.id.rv_item_shopping, "field 'mRvItemShopping'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mRvItemShopping = null;
    }
}
