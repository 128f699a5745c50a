/*
 * Presenter for a HomeGroupView that fetches the first page of a food list over HTTP and reports
 * the result through the view's tip. getInitData builds the GET URL and queues a Volley string
 * request. Volley's callbacks later parse the JSON with Gson and show either the item count or the
 * error text.
 */
package com.bm.recruit.mvp.presenter.presenterimp;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bm.recruit.mvp.base.MvpBasePresenter;
import com.bm.recruit.mvp.model.enties.GroupGam;
import com.bm.recruit.mvp.presenter.ipresenter.IHomeGroupPresenter;
import com.bm.recruit.mvp.view.interfaceview.HomeGroupView;
import com.bm.recruit.util.MyVolley;
import com.google.gson.Gson;

import java.util.List;

public class HomeGroupPresenter extends MvpBasePresenter<HomeGroupView>implements IHomeGroupPresenter {



    @Override
    public void getInitData(String... args) {
        // buildUpon keeps the endpoint and appendQueryParameter encodes and appends each pair,
        // producing findFoodsList?page=1&size=2.
        Uri.Builder builder=Uri.parse("http://app.recruit.example/api/mallAndBank/findFoodsList").buildUpon();
        builder.appendQueryParameter("page","1");
        builder.appendQueryParameter("size","2");

        StringRequest re=new StringRequest(Request.Method.GET, builder.toString(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Gson g = new Gson();
                // Gson leaves fields absent from the JSON as null, so a response without foodList
                // or items is ignored here.
                GroupGam gam = g.fromJson(response,GroupGam.class);
                // Checks go from outer to inner, so each later dereference is reached only when
                // its parent is non-null; a null gam also covers an empty response body.
                if (gam == null || gam.foodList == null || gam.foodList.items == null) {
                    return;
                }
                List bd = gam.foodList.items;
                // Example: a response whose foodList.items holds three entries shows the tip
                // listsize===3.
                getView().showTip("listsize==="+bd.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and non-2xx responses arrive here instead of
                // onResponse, and the tip shows the VolleyError's toString.
                getView().showTip("cuole==="+error.toString());
            }
        });
        // Nothing is sent until the request joins the shared queue. The callbacks fire later, so
        // getInitData returns before any tip appears.
        MyVolley.getRequestQueue().add(re);

    }

    @Override
    public void getMoreData(String... args) {

    }
}
