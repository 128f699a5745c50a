/*
 * Binds the two image views of a gallery row holder. bind looks up each id in the source as a
 * required view and casts it into the holder's field, and unbind clears both fields.
 */
package com.bm.recruit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bm.recruit.R;

public class PIcGllaryAdpter$PicGllaryViewHolder$$ViewBinder<T extends PIcGllaryAdpter.PicGllaryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_pic, "field 'imgPic'");
        target.imgPic = finder.castView(view, R.id.img_pic, "field 'imgPic'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
        target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views once it is unbound.
        target.imgPic = null;
        target.imgDelete = null;
    }
}
