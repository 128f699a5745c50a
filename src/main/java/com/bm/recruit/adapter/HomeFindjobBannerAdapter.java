/*
 * An HFAdapter that reports zero items, creates no view holder and binds nothing.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class HomeFindjobBannerAdapter extends HFAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCountHF() {
        return 0;
    }

}
