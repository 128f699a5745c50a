/*
 * Shows UserIntegralLogItem records, each as a description over its formatted log date, beside a
 * value rendered through the addgold string format. The class also implements IDataAdapter so a
 * loader can push pages in. notifyDataChanged either replaces or extends the backing list and then
 * redraws, while getData and isEmpty read that same list. The holder finds its views with
 * findViewById.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.UserIntegralLogItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;

import java.util.List;

public class UserUseGoldeListAdapter extends HFAdapter implements IDataAdapter<List<UserIntegralLogItem>>{

    private Context context;
    private List<UserIntegralLogItem> logItems;

    public UserUseGoldeListAdapter(Context context, List<UserIntegralLogItem> logItems) {
        this.context = context;
        this.logItems = logItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_use_gold, parent, false);
        return new UserGoldUseViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        UserGoldUseViewHolder viewHolder = (UserGoldUseViewHolder)holder;
        UserIntegralLogItem item = logItems.get(viewHolder.getLayoutPosition());
        // The newline puts the formatted date on a second line under the description.
        viewHolder.tv_mission.setText(item.getDescription() + "\n" + CommonUtils.getStandardDate(item.getLogDate()));
        // item.getValue() is substituted into the placeholder of the addgold format string.
        viewHolder.tv_use_gold.setText(String.format(Res.getString(R.string.addgold), item.getValue()));
    }

    @Override
    public int getItemCountHF() {
        return logItems.size();
    }

    @Override
    public void notifyDataChanged(List<UserIntegralLogItem> data, boolean isRefresh) {
        // On refresh the old entries are dropped first, so the new page replaces the list;
        // otherwise the page is appended after the rows already shown.
        if (isRefresh){
            logItems.clear();
        }
        // data must not be null, and an empty page leaves the list unchanged apart from a
        // refresh's clear.
        logItems.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<UserIntegralLogItem> getData() {
        return logItems;
    }

    @Override
    public boolean isEmpty() {
        return logItems.isEmpty();
    }

    public class UserGoldUseViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_mission,tv_use_gold;

        public UserGoldUseViewHolder(View itemView) {
            super(itemView);
            tv_mission = (TextView)itemView.findViewById(R.id.tv_mission);
            tv_use_gold = (TextView)itemView.findViewById(R.id.tv_use_gold);
        }
    }

}
