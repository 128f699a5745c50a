/*
 * Shows one section per key of a map of AdvResourcePubRecordList groups. Each row shows the
 * group's getTool1_title and a two-column grid of its tool1 records through a
 * YLifeShoppingBootomAdapter. The map's keys are copied into mKeySet in the map's iteration order,
 * turning row positions into keys, while the map itself is kept by reference. After the caller
 * changes the map, addListAd must be called to recopy the keys and redraw.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecordList;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YLifeYShoppingAdapter extends HFAdapter {
    private Context mContext;
    private List<AdvResourcePubRecord> mList;
    /**
     * Row position to map key: if the map iterates keys 3 then 7, position 0 shows group 3 and
     * position 1 shows group 7.
     */
    private List<Integer> mKeySet = new ArrayList<>();
    private Map<Integer, AdvResourcePubRecordList> mListMapAd;

    public YLifeYShoppingAdapter(Context context, Map<Integer, AdvResourcePubRecordList> listMapAd) {
        mContext = context;
        mListMapAd = listMapAd;
        // Snapshot of the keys at construction; it is not refreshed until addListAd runs.
        for (Integer key : mListMapAd.keySet()) {
            mKeySet.add(key);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ylife_shopping, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The key at this position must still be in the map, otherwise get returns null here.
        List<AdvResourcePubRecord> tool1 = mListMapAd.get(mKeySet.get(position)).getTool1();
        AdvResourcePubRecordList advResourcePubRecordList = mListMapAd.get(mKeySet.get(position));
        // Every bind builds a new inner adapter and layout manager, so a recycled row's grid is
        // replaced rather than updated.
        YLifeShoppingBootomAdapter bootomAdapter = new YLifeShoppingBootomAdapter(mContext, tool1);
        viewHolder.mTvTitle.setText(advResourcePubRecordList.getTool1_title());
        // Span count 2 places the inner cards two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        viewHolder.mRvItemShopping.setLayoutManager(layoutManager);
        viewHolder.mRvItemShopping.setAdapter(bootomAdapter);


    }

    @Override
    public int getItemCountHF() {
        // One row per copied key, not per current map entry.
        return mKeySet.size();
    }

    public void addListAd() {
        // Clearing first keeps keys from repeating when the map is copied again.
        mKeySet.clear();


        for (Integer index : mListMapAd.keySet()) {
            // Logs each key as it is copied.
            String run = index + "";
            Log.d("userLog", run);
            mKeySet.add(index);

        }


        Log.d("user", "s");

        // Rebinds every row, so each grid is rebuilt from the map's current groups.
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the ViewHolder$$ViewBinder class can assign it.
         */
        @Bind(R.id.rv_item_shopping)
        RecyclerView mRvItemShopping;
        @Bind(R.id.tv_title)
        TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
