/*
 * Shows a list of province names passed in by the launching intent and, on a tap, opens
 * City_ListView with that province's cities parsed from the city.json asset. The tapped row's
 * position selects one inner list from gteCity(), which rebuilds the whole province-to-city
 * structure on each tap. A "state" value is read from the intent or the saved bundle and is
 * forwarded only when it is "1" or "2". When City_ListView returns result code 50, the chosen
 * province and city are passed back up with the same code and this screen finishes.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.adapter.Province_AdApter;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市级联
 */
public class Province_ListView extends BaseActivity {
    private Toolbar mToolBar;
    List<String> list_Province = new ArrayList<String>();
    List<List<Map<String, String>>> provinces = new ArrayList<>();
    ListView list;
    private TextView mRightTitle;
    /**
     * Mode value kept across recreation by onSaveInstanceState; it stays null when neither the
     * bundle nor the intent supplies it.
     */
    private String state=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provinces_layout);
        // A saved bundle takes priority over the launching intent, so after recreation the value
        // written in onSaveInstanceState is used.
        if (savedInstanceState!=null){
            state = savedInstanceState.getString("state");
        }else {
          state =getIntent().getStringExtra("state");
        }
        initToolBar();
        list = (ListView) findViewById(R.id.provnice_li);
        // Row p must line up with province key p+1 in city.json, because the click handler indexes
        // the parsed city lists by row position.
        list_Province = (List<String>) getIntent().getSerializableExtra("provice");
        Province_AdApter adapter  = new Province_AdApter(list_Province,this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The province name passed on is read from the tapped row's child TextView, not
                // from list_Province.
                TextView childView = (TextView) view.findViewById(R.id.child);
                Intent intent = new Intent(Province_ListView.this, City_ListView.class);
                // The "1" and "2" branches send the same extras, including state; any other value,
                // or null, sends city and province only.
                if(state!=null && state.equals("1")){
                    intent.putExtra("city", (Serializable) gteCity().get(position));
                    intent.putExtra("province", childView.getText().toString());
                    intent.putExtra("state", state);
                }else if(state!=null && state.equals("2")){
                    intent.putExtra("city", (Serializable) gteCity().get(position));
                    intent.putExtra("province", childView.getText().toString());
                    intent.putExtra("state", state);
                }else {
                    intent.putExtra("city", (Serializable) gteCity().get(position));
                    intent.putExtra("province", childView.getText().toString());
                }
                // Request code 10 is never checked on return; onActivityResult acts on result code
                // 50 alone.
                startActivityForResult(intent,10);
            }
        });
    }
    private  void initToolBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle(R.string.me_provice);
        mToolBar.setNavigationIcon(R.mipmap.menu_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Province_ListView.this.finish();
            }
        });
    }
    /**
     * 读取assets中的文件内容为字符串
     */
    public String getFromAssets(String fileName) {
        String jsonData = "";
        try {
            InputStreamReader reader = new InputStreamReader(getResources().getAssets()
                    .open(fileName));
            BufferedReader br = new BufferedReader(reader);
            String str = "";
            while ((str = br.readLine()) != null) {
                jsonData += str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;
    }
    /**
     * Reads province objects under keys "1" up to the count of top-level keys, so those keys must
     * run consecutively from 1. City keys use one counter that runs across all provinces: if
     * province 1 holds 3 cities, they are "1" to "3", and province 2 starts at "4". Returns one
     * list of city names per province, in key order. A JSONException stops the parse and returns
     * the lists built up to that point.
     */
    public List<List<String>> gteCity() {
        List<List<String>> citys = new ArrayList<>();
        List<JSONObject> mProvinceObjList = new ArrayList<JSONObject>();
        String json = getFromAssets("city.json");
        try {
            JSONObject demoJson = new JSONObject(json);
            for (int i = 1; i <= demoJson.length(); i++ ) {
                JSONObject province = demoJson.getJSONObject(i+"");
                mProvinceObjList.add(province);
            }
            int count = 1;
            provinces.clear();
            for (int j = 0; j < mProvinceObjList.size(); j++) {
                JSONObject demoJson2 = mProvinceObjList.get(j);
                Map<String,String> map = null;
                List<String> city = new ArrayList<>();
                List<Map<String,String>> cities = new ArrayList<>();
                // Each province contributes as many cities as it has keys; they are looked up by
                // counter value, not by the province's own key names.
                for (int k = 0; k < demoJson2.length(); k++) {
                    city.add(demoJson2.getString(""+count));
                    // Each map pairs a city name with its counter key, so the first city of
                    // province 2 in the example above maps to "4".
                    map = new HashMap<>();
                    map.put(demoJson2.getString(""+count),""+count);
                    cities.add(map);
                    count++;
                }
                citys.add(city);
                // The provinces field is cleared before filling, so each call leaves one full set.
                provinces.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return citys;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 50 carries the chosen province and city. They are relayed with the same code
        // before finishing, so each picker screen in the chain closes in turn; any other result
        // code keeps this list open.
        if(resultCode==50){
            Intent intent = new Intent(this, PersonInfoActivity.class);
            intent.putExtra("province",data.getStringExtra("province"));
            intent.putExtra("city",data.getStringExtra("city"));
            setResult(50,intent);
            finish();
        }
    }
    /**保存当前的状态*/
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state",state);
    }
}
