/*
 * Lists the names of the cities that UserUtils.getProvince reads from branch.json, showing the
 * saved "cityName" in the header as the current choice. A tapped row returns that city's name and
 * id and closes the screen. The back control closes it without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.CityId;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city the job lists are for, out of the cities in branch.json. The pick goes back as
 * "picked_city" (name) and "picked_city_id" (branch id) with RESULT_OK.
 */
public class CityPickerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_title);
        ((TextView) findViewById(R.id.tv_list_title)).setText(R.string.city_picker_title);
        ((TextView) findViewById(R.id.tv_list_header)).setText(AbSharedUtil.getString(this, "cityName"));
        // Kept final so the click listener reads the same list. names is built in the same order,
        // so a row's position also indexes its CityId.
        final List<CityId> cities = UserUtils.getProvince("branch.json");
        List<String> names = new ArrayList<>();
        for (CityId city : cities) {
            names.add(city.getCityName());
        }
        ListView listView = (ListView) findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("picked_city", cities.get(position).getCityName());
                data.putExtra("picked_city_id", cities.get(position).getId());
                // The result must be set before finish for the caller's onActivityResult to
                // receive it.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.tv_list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller gets RESULT_CANCELED with null data.
                finish();
            }
        });
    }
}
