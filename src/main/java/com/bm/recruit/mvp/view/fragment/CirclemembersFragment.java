/*
 * Lists the members of one circle and loads more pages as the list is scrolled. onViewCreated
 * prepares the task helper, an empty member list, the page counter and the circle id read from the
 * arguments. onActivityCreated then attaches the layout manager and adapter, requests the first
 * page and installs a RecyclerOnScrollListener whose onLoadMore moves to the next page and
 * requests again. getCircleMembers adds the saved login token, a device id, the circle id and the
 * current page to the members URL. getMembersCallback passes the returned members to the adapter
 * on SUCESS only. The other overrides forward lifecycle and visibility events to VdsAgent.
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
import com.bm.recruit.adapter.CirclemembersAdapter;
import com.bm.recruit.mvp.imp.RecyclerOnScrollListener;
import com.bm.recruit.mvp.model.enties.CircleMembers;
import com.bm.recruit.mvp.model.task.CircleMembersTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CirclemembersFragment extends Fragment {
    private static final String ARG_PARAM1 = "circlrId";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private TaskHelper<List<CircleMembers>, String> getMembersHelper;
    private List<CircleMembers> membersList;
    private CirclemembersAdapter circlemembersAdapter;
    private RecyclerView reCircleMembers;
    private String CircleId;
    /**
     * Current page number. It is reset to 1 in onViewCreated, rises by one for each load-more
     * event and is never lowered in this class.
     */
    private int page;
    public static CirclemembersFragment newInstance(String param1, String param2) {
        CirclemembersFragment fragment = new CirclemembersFragment();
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
        View view = inflater.inflate(R.layout.fragment_circlemembers, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMembersHelper=new TaskHelper<List<CircleMembers>, String>();
        membersList=new ArrayList<>();
        page=1;
        CircleId=getArguments().getString("circlrId");
        // The RecyclerView is looked up here but configured in onActivityCreated, which the
        // framework calls after onViewCreated, so reCircleMembers is already set when that method
        // uses it.
        reCircleMembers=(RecyclerView)getView().findViewById(R.id.reCircleMembers);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        reCircleMembers.setLayoutManager(manager1);
        circlemembersAdapter=new CirclemembersAdapter(getActivity(),membersList);
        reCircleMembers.setAdapter(circlemembersAdapter);
        // The first page is requested only after the adapter is attached, so the callback's
        // addItem has a target.
        getCircleMembers();
        // manager1 is handed to the listener so it can read the list's scroll position when it
        // decides whether to call onLoadMore.
        reCircleMembers.setOnScrollListener(new RecyclerOnScrollListener(manager1) {

            @Override
            public void onHide() {

            }

            @Override
            public void onLoadMore() {
                // Every load-more call asks for the page after the last one requested.
                page++;
                getCircleMembers();
            }

            @Override
            public void onShow() {

            }
        });
    }

    /***
     *获取用户列表
     */
    private void getCircleMembers(){
        Uri.Builder builder=Uri.parse("https://api.recruit.example/api/v1/circle/members").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        // The token is read from shared preferences under the key "token" through AbSharedUtil;
        // client_id comes from UserUtils.getDeviceIds.
        builder.appendQueryParameter("token", AbSharedUtil.getString(getActivity(), "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        builder.appendQueryParameter("id",CircleId);
        // For example, after two load-more events page is 3, so the query carries page=3 together
        // with the page size of 15.
        builder.appendQueryParameter("page", String.valueOf(page));
        builder.appendQueryParameter("limt","15");
        getMembersHelper.setTask(new CircleMembersTask(builder));
        getMembersHelper.setCallback(getMembersCallback);
        getMembersHelper.execute();
    }

    Callback<List<CircleMembers>,String> getMembersCallback = new Callback<List<CircleMembers>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<CircleMembers> circleMemberses, String s) {
            // Only SUCESS passes the page's members to addItem; other codes leave the list
            // unchanged and show no message.
            switch (code){
                case SUCESS:
                    circlemembersAdapter.addItem(circleMemberses);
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
        // Each lifecycle override calls super first and then reports the same event to VdsAgent.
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
