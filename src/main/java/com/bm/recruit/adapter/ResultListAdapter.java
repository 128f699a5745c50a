/*
 * Lists city search results with the search keyword highlighted in each name. changeData swaps in
 * new results and redraws. setmKeyWords only stores the keyword, which shows at the next redraw,
 * so it should be set before changeData. A null list gives zero rows.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CitySelect;
import com.bm.recruit.util.StringUtils;

import java.util.List;

public class ResultListAdapter extends BaseAdapter {

    private List<CitySelect> mCities;
    private Context mContext;
    private String mKeyWords;

    public ResultListAdapter(Context context, List<CitySelect> cities) {
        mCities = cities;
        mContext = context;
    }

    /**
     * With no list yet, the given one is adopted directly. Otherwise the existing list is cleared
     * and the given entries are copied in, so the adapter keeps the same list object.
     */
    public void changeData(List<CitySelect> cities) {
        if (mCities == null) {
            mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    public void setmKeyWords(String mKeyWords) {
        this.mKeyWords = mKeyWords;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CitySelect getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // Highlights occurrences of mKeyWords within the city name in a fixed colour; the holder's
        // TextView takes the styled result.
        holder.name.setText(StringUtils.getHighLightKeyWord(Color.parseColor("#31C4B6"), mCities.get(position).getName(), mKeyWords));

        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }

}
