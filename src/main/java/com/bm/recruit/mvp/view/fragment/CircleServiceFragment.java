/*
 * Shows a vertical list of service menu entries for one circle. The circle id arrives in the
 * argument bundle under "circlrId", and newInstance fills that key from its first parameter. Once
 * the view exists, onViewCreated builds the adapter over an empty list and sends one request to
 * the service-menu endpoint. The TaskHelper runs CircleServiceTask and reports back through
 * listStringCallback, which passes the returned entries to the adapter only on SUCESS. The
 * remaining overrides forward visibility, pause and resume events to VdsAgent.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleServiceAdapter;
import com.bm.recruit.mvp.model.enties.CircleServiceMenu;
import com.bm.recruit.mvp.model.task.CircleServiceTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CircleServiceFragment extends Fragment {
    /**
     * The value "circlrId" is the same key onViewCreated reads the circle id from, so a fragment
     * made through newInstance delivers its first argument there.
     */
    private static final String ARG_PARAM1 = "circlrId";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private String circlrId;
    private RecyclerView recyclerView;
    private TaskHelper<List<CircleServiceMenu>, String> mCirclrServiceHelper;
    private CircleServiceAdapter circleServiceAdapter;
    private List<CircleServiceMenu> circleServiceMenuList;
    /**
     * Both parameters go into the argument bundle, which the framework keeps when it re-creates
     * the fragment, instead of being passed through a constructor.
     */
    public static CircleServiceFragment newInstance(String param1, String param2) {
        CircleServiceFragment fragment = new CircleServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.recyclerview_layout, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id is read from the arguments without a null check, so the fragment must be created
        // with an arguments bundle, for example through newInstance.
        circlrId=getArguments().getString("circlrId");
        mCirclrServiceHelper=new TaskHelper<List<CircleServiceMenu>, String>();
        circleServiceMenuList=new ArrayList<CircleServiceMenu>();
        circleServiceAdapter=new CircleServiceAdapter(getActivity(),circleServiceMenuList);
        recyclerView=(RecyclerView)getView().findViewById(R.id.re_circle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(circleServiceAdapter);
        // The request is sent only after the RecyclerView has its adapter, so the callback's
        // addItem finds the adapter already attached.
        getCircleService();
    }

    /***
     * 获取服务
     */
    private void getCircleService(){
        // Builds the menu request URL with the app key and the circle id as query parameters, then
        // hands the builder to CircleServiceTask.
        Uri.Builder builder=Uri.parse("https://api.recruit.example/api/v1/circle/service/menu").buildUpon();
        builder.appendQueryParameter("appkey","YOUR_APP_KEY");
        builder.appendQueryParameter("id",circlrId);
        mCirclrServiceHelper.setTask(new CircleServiceTask(getActivity(),builder));
        mCirclrServiceHelper.setCallback(listStringCallback);
        mCirclrServiceHelper.execute();
    }
    /***
     * 获取服务/回调
     */
    Callback<List<CircleServiceMenu>,String> listStringCallback =new Callback<List<CircleServiceMenu>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<CircleServiceMenu> circleServiceMenus, String s) {
            // Only SUCESS is handled; FAIL, EXCEPTION or any other code returns without touching
            // the list or showing a message.
            switch (code){
                case SUCESS:
                    circleServiceAdapter.addItem(circleServiceMenus);
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then reports the same event to VdsAgent,
        // in line with the @Instrumented annotation on the class.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
