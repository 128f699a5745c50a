/*
 * Holds a title row for a RecyclerView by inflating holder_title into the given parent; bind
 * writes the title text into that row.
 */
package com.bm.recruit.mvp.view.dropmenu.view.betterDoubleGrid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baiiu.filter.util.UIUtil;
import com.bm.recruit.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(Context context, ViewGroup parent) {
        super(UIUtil.infalte(context, R.layout.holder_title, parent));
    }

    /**
     * The cast assumes the root view of holder_title is itself a TextView; any other root type
     * throws ClassCastException here.
     */
    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
}
