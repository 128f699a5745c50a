/*
 * Shows a paged list of topics for one circle and lets the host CircleHomeActivity ask for a
 * reload through the upDataCirclrTopic interface. onViewCreated reads the circle id from the
 * arguments and calls getPhoneData from BaseFragment. It then starts loading page 1 before wiring
 * the RecyclerView, the floating refresh button and the adapter. getCircleTopic builds the
 * article-list URL for a given page and runs CircleArticleListTask through the shared taskHelper.
 * On FAIL or EXCEPTION the callback shows a network-failure toast; on SUCESS it tells the activity
 * to stop updating and passes the items to the adapter. The button click and updataCircleTopic
 * both request page 1 again.
 */
package com.bm.recruit.mvp.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bm.recruit.R;
import com.bm.recruit.adapter.CircleTopicAdapter;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.model.datasource.CircleArticleListTask;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleHomeActivity;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicFragment extends BaseFragment implements CircleHomeActivity.upDataCirclrTopic{
    private static final String ARG_PARAM1 = "circlrId";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RecyclerView reCompanyJob;
    private TaskHelper<List<CircleArticleListItem>, String> taskHelper;
    private CircleTopicAdapter circleTopicAdapter;
    private List<CircleArticleListItem> mCircleArticleListItem;
    /**
     * Set to true in onViewCreated and not changed anywhere in this class, so every result reaches
     * addItem with the refresh flag set.
     */
    private boolean isRefresh;
    private FloatingActionButton fab_refesh;
    private String CircleId;
    public static CircleTopicFragment newInstance(String param1, String param2) {
        CircleTopicFragment fragment = new CircleTopicFragment();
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
        return inflater.inflate(R.layout.fragment_circle_topic, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        taskHelper=new TaskHelper<List<CircleArticleListItem>, String>();
        mCircleArticleListItem=new ArrayList<>();
        CircleId=getArguments().getString("circlrId");
        isRefresh=true;
        getPhoneData();
        getCircleTopic(1);
        reCompanyJob=(RecyclerView)getView().findViewById(R.id.re_circlehome_topic);
        fab_refesh=(FloatingActionButton)getView().findViewById(R.id.fab);
        // Attaching ties the button to the list's scrolling so it can hide and show as the list
        // moves; clicking it reloads page 1.
        fab_refesh.attachToRecyclerView(reCompanyJob);
        fab_refesh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                getCircleTopic(1);
            }
        });
        reCompanyJob.setLayoutManager(linearLayoutManager);
        // liteOrm is inherited from BaseFragment and handed to the adapter together with the
        // shared item list.
        circleTopicAdapter=new CircleTopicAdapter(getActivity(),mCircleArticleListItem,liteOrm);
        reCompanyJob.setAdapter(circleTopicAdapter);
    }
    /**
     * 分页获取圈子话题列表
     */
    public void getCircleTopic(int pager) {
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/articlelist").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("id",CircleId);
        builder.appendQueryParameter("limit", "10");
        builder.appendQueryParameter("page", ""+pager);
        // Each call replaces the task and callback on the same taskHelper before execute, so one
        // helper serves the first load, the button refreshes and the activity-triggered reloads.
        taskHelper.setTask(
                new CircleArticleListTask(builder));
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }
    Callback<List<CircleArticleListItem>, String> callback = new Callback<List<CircleArticleListItem>, String>() {

        @Override
        public void onPreExecute() {
            // 任务开始执行，可以啥都不干，也可以打印一个Log

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<CircleArticleListItem> data, String message) {
            // A result that arrives after the fragment has detached finds getActivity() null and
            // is dropped, so the toast and the activity cast below never run without a host.
            if (getActivity() == null) {
                return;
            }
            // 任务执行完毕，按结果处理
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast toast =Toast.makeText(getActivity(), Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    ((CircleHomeActivity)getActivity()).stopUpdata();
                    circleTopicAdapter.addItem(data,isRefresh);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int precent, long current, long total, Object message) {
            // 任务正在执行，可以啥都不干，也可以打印一个Log

        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * CircleHomeActivity calls this through the upDataCirclrTopic interface, and it reloads from
     * page 1.
     */
    @Override
    public void updataCircleTopic() {
        getCircleTopic(1);
    }
}
