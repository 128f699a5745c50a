/*
 * Adapter on the HF base that reports zero items and never creates or binds a row of its own, so
 * it adds no rows to any list it backs.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class UserGoldeListAdapter extends HFAdapter {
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
