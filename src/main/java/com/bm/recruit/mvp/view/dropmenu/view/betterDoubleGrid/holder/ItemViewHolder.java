/*
 * Wraps one inflated holder_item row for a RecyclerView. The constructor finds the
 * FilterCheckedTextView and keeps the click listener it was given. bind then fills in the text and
 * hooks that same listener onto the view.
 */
package com.bm.recruit.mvp.view.dropmenu.view.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.bm.recruit.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final FilterCheckedTextView textView;
    private View.OnClickListener mListener;

    public ItemViewHolder(Context context, ViewGroup parent,View.OnClickListener lt) {
        super(UIUtil.infalte(context, R.layout.holder_item, parent));

        textView = ButterKnife.findById(itemView, R.id.tv_item);
        this.mListener = lt;
    }

    public void bind(String t,int position) {
        textView.setText(t);
        // The position is stored as the view's tag, so the one listener shared by every row can
        // find it on the clicked view.
        textView.setTag(position);
        textView.setOnClickListener(mListener);
    }
}
