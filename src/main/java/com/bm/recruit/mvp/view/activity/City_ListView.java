/*
 * Shows the city names passed in the launching intent's "city" extra and lets the user pick one.
 * Tapping a row returns the incoming "province" extra and the tapped city to the caller with
 * result code 50, then closes. The toolbar's back arrow closes without setting a result, so the
 * caller gets the default cancelled result. A "state" string is taken from saved state or the
 * intent and written back on every save.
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

import java.util.ArrayList;
import java.util.List;

public class City_ListView extends BaseActivity {
    List<String> list_Province = new ArrayList<String>();
    ListView list;
    String province;

    private Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.provinces_layout);
        initToolBar();
        // On recreation the saved "state" takes precedence over the intent extra, so
        // onSaveInstanceState must keep writing the same key.
        if (savedInstanceState != null) {
            state = savedInstanceState.getString("state");
        } else {
            state = getIntent().getStringExtra("state");
        }
        list = (ListView) findViewById(R.id.provnice_li);
        // The extra must hold a serializable List<String>; the cast is unchecked, so a wrong
        // element type only fails later, when the list is used.
        list_Province = (List<String>) getIntent().getSerializableExtra("city");
        province = getIntent().getStringExtra("province");
        Province_AdApter adapters = new Province_AdApter(list_Province,
                this);
        list.setAdapter(adapters);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The city is read from the row's TextView with id child, not looked up in
                // list_Province by position, so it depends on the adapter's row layout.
                TextView childView = (TextView) view.findViewById(R.id.child);
                Intent intent = new Intent(City_ListView.this, Province_ListView.class);
                intent.putExtra("province", province);
                intent.putExtra("city", childView.getText().toString());
                // Callers must check for result code 50; setResult ignores the intent's target
                // class and only passes its extras back.
                setResult(50, intent);
                finish();
            }
        });
    }

    private void initToolBar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mToolBar.setTitle(R.string.me_city);
        mToolBar.setNavigationIcon(R.mipmap.menu_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * Although declared after onCreate, this field is initialised to null before onCreate runs.
     */
    private String state = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("state", state);
    }
}
