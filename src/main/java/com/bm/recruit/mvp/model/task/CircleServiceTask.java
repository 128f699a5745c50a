/*
 * Fetches service menus through MyVolley.onGetObjectRequest and receives the reply parsed as
 * CircleServiceMenus. The sender always gets a List, built as a fresh copy of the menu entries. A
 * failure message is turned into an empty list sent as data, so only Volley errors reach
 * sendError. The context serves as the returned handle's tag.
 */
package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.bm.recruit.http.volley.RequestJsonListener;
import com.bm.recruit.mvp.RequestHandle;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.enties.CircleServiceMenus;
import com.bm.recruit.mvp.task.IAsyncTask;
import com.bm.recruit.mvp.task.ProgressSender;
import com.bm.recruit.mvp.task.ResponseSender;
import com.bm.recruit.util.MyVolley;

import java.util.ArrayList;
import java.util.List;

public class CircleServiceTask implements IAsyncTask<List<CircleServiceMenu>, String> {


    private Uri.Builder builder ;
    private Context context;

    public CircleServiceTask(Context context, Uri.Builder builder) {

        this.builder = builder;
        this.context = context;

    }

    @Override
    public RequestHandle execute(final ResponseSender<List<CircleServiceMenu>, String> sender, ProgressSender progressSender) throws Exception {

        MyVolley.onGetObjectRequest(context, builder, context, CircleServiceMenus.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object type) {

                CircleServiceMenus s = (CircleServiceMenus) type;
                // A new list is built so the receiver gets a non-null list. For example, a null
                // menu or an empty menu yields an empty list, and three menu entries yield a list
                // of those three.
                List<CircleServiceMenu> saysList = new ArrayList<>();
                if(s.menu != null && ! s.menu.isEmpty()){
                    saysList.addAll(s.menu);
                }
                sender.sendData(saysList);

            }

            @Override
            public void requestError(VolleyError error) {
                sender.sendError(error);
            }

            @Override
            public void requestFaile(String msg) {
                // The failure is reported as success with an empty list, so the receiver cannot
                // tell it apart from a reply with no menu entries.
                List<CircleServiceMenu> s = new ArrayList<>();
                sender.sendData(s);
            }
        });


        // The handle is given the context as its tag, the same object passed as the third argument
        // of onGetObjectRequest.
        return new VolleyRequestHandles(MyVolley.getRequestQueue(), context);
    }

}
