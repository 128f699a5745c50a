/*
 * Lists popular cities in a RecyclerView and, when a row is tapped, records the chosen city in
 * shared preferences and hands it back to the hosting Activity as a result before closing it. The
 * constructor keeps the caller's list as given, and both the item count and binding read from it.
 * The click handler looks the tapped entry up again by layout position. The Context must be an
 * Activity, because the click handler casts it to call setResult and finish.
 */
package com.bm.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HotCityListAdapter extends HFAdapter {
    private Context context;
    private List<CityId> cities;
    public HotCityListAdapter(Context context, List<CityId> cities){
        this.cities=cities;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_hot_city, parent, false);
        HotCityViewHolder viewHolder =new HotCityViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final HotCityViewHolder hotCityViewHolder= (HotCityViewHolder) holder;
        // Reads the entry by the holder's layout position rather than by the position argument;
        // the click handler below does the same.
        final CityId cityId = cities.get(hotCityViewHolder.getLayoutPosition());
        // Shows only the part before the first ampersand, so a stored name like "A&B" displays as
        // "A", while the full name is what gets passed on and saved.
        hotCityViewHolder.tvCityName.setText(cityId.getCityName().split("\\&")[0]);
        hotCityViewHolder.lin_hot_city.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(context, HomeAlexLazzyActivity.class);
                // The result carries the full city name under "cityName"; the same value is also
                // saved as "citySecond" here and, after the codes are resolved, as "cityName".
                intent.putExtra("cityName", cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
                AbSharedUtil.putString(context, "citySecond", cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
               // Resolves the city codes. Each loop pass first writes 2 when the tapped name is
               // 苏州, then writes the id of any entry whose name equals the tapped one, or 1 if
               // that id is empty. Later passes overwrite earlier ones, so with [苏州 id 5, another
               // city] tapping 苏州 leaves 2, because the second pass writes 2 again.
               if (UserUtils.isHaveThis(cities, cityId.getCityName())) {
                   for (int i = 0; i < cities.size(); i++) {
                       if (cities.get(hotCityViewHolder.getLayoutPosition()).getCityName().equals("苏州")) {
                           AbSharedUtil.putString(context, "citycode", "2");
                           AbSharedUtil.putString(context, "cityCodeSecond", "2");
                       }
                       if (cities.get(i).getCityName().equals(cities.get(hotCityViewHolder.getLayoutPosition()).getCityName())) {
                           if (!TextUtils.isEmpty(cities.get(i).getId())) {
                               AbSharedUtil.putString(context, "citycode", cities.get(i).getId()+"");
                               AbSharedUtil.putString(context, "cityCodeSecond", cities.get(i).getId()+"");
                           } else {
                               AbSharedUtil.putString(context, "citycode", "1");
                               AbSharedUtil.putString(context, "cityCodeSecond", "1");
                           }
                       }
                   }
               } else {
                   // When UserUtils.isHaveThis is false, only cityCodeSecond is set, to 1;
                   // citycode keeps whatever value it had before.
                   AbSharedUtil.putString(context, "cityCodeSecond", "1");
               }
                AbSharedUtil.putString(context, "cityName", cities.get(hotCityViewHolder.getLayoutPosition()).getCityName());
                ((Activity)context).setResult(Activity.RESULT_OK,intent);
                Log.d("选择城市",AbSharedUtil.getString(context,"cityCodeSecond"));
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return cities.size();
    }
    private class HotCityViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCityName;
        public LinearLayout lin_hot_city;
        public HotCityViewHolder(View itemView) {
            super(itemView);
            tvCityName=(TextView)itemView.findViewById(R.id.tv_city_name);
            lin_hot_city=(LinearLayout)itemView.findViewById(R.id.lin_hot_city);

        }
    }
}
