/*
 * Shows a pull-to-refresh list of article items from the hotRamble endpoint below a header of six
 * category tiles. Each tile opens CandidateForumActivity for a fixed forum id. onActivityCreated
 * first records a page start or page end with MobclickAgent, depending on the visibility hint.
 * initView then finds the list and the SwipeRefreshLayout and inflates the header. initEvent
 * builds the adapter, adds the header, and lets an MVCSwipeRefreshHelper drive loading from a
 * HomeFindAsyncDataSource. The fragment itself is the click listener for all six tiles, and
 * onClick logs an event name for each tile and opens the matching forum.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.recruit.R;
import com.bm.recruit.adapter.CommunityTopicListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseFragment;
import com.bm.recruit.mvp.model.datasource.HomeFindAsyncDataSource;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.view.activity.CandidateForumActivity;
import com.bm.recruit.mvp.viewhandler.MVCSwipeRefreshHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements View.OnClickListener{
    private PtrClassicFrameLayout mPtrFrameLayout;
    private MVCHelper<List<CircleArticleListItem>> mMVCHepler;
    private List<CircleArticleListItem> mCircleArticleListItems;
    private CommunityTopicListAdapter mCommunityTopicListAdapter;
    private RecyclerView mRecCommunityTopicList;
    private View mHeadView;
    private LinearLayout mLinMakeFriend;
    private LinearLayout mLinCommunityJob;
    private LinearLayout mLinLife;
    private LinearLayout mLinEmotion;
    private LinearLayout mLinJob;
    private LinearLayout mLinAmsuement;
    /**
     * Starts true and is cleared on the first onActivityCreated whether or not the fragment is
     * visible, so the page-start branch runs at most once per instance.
     */
    private boolean isFirstUsed = true;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_ommunity, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When visible on first use, the hint is applied again with setUserVisibleHint(true) and a
        // page start is recorded; when not visible, a page end is recorded instead.
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
                MobclickAgent.onPageStart("community_circlelist");

            }
        } else {
            isFirstUsed = false;
            MobclickAgent.onPageEnd("community_circlelist");
        }
        // initView must run before initEvent, because initEvent uses swipeRefreshLayout and
        // mHeadView, which initView assigns.
        initView();
        initEvent();
    }

    /****
     * 初始化页面
     */
    private void initView(){
        mRecCommunityTopicList=(RecyclerView) getView().findViewById(R.id.rec_community_topic);
        swipeRefreshLayout= (SwipeRefreshLayout) getView().findViewById(R.id.swipeRefreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecCommunityTopicList.setLayoutManager(manager);
        // The header is inflated with a null parent because it goes to the adapter as a header
        // view instead of being attached to this layout directly.
        mHeadView= LayoutInflater.from(getActivity()).inflate(R.layout.head_community_topic, null);
        mLinAmsuement=(LinearLayout)mHeadView.findViewById(R.id.lin_amusement);
        mLinCommunityJob=(LinearLayout)mHeadView.findViewById(R.id.lin_community_job);
        mLinEmotion=(LinearLayout)mHeadView.findViewById(R.id.lin_emotion);
        mLinJob=(LinearLayout)mHeadView.findViewById(R.id.lin_job);
        mLinLife=(LinearLayout)mHeadView.findViewById(R.id.lin_life);
        mLinMakeFriend=(LinearLayout)mHeadView.findViewById(R.id.lin_make_friend);

        mLinMakeFriend.setOnClickListener(this);
        mLinCommunityJob.setOnClickListener(this);
        mLinEmotion.setOnClickListener(this);
        mLinAmsuement.setOnClickListener(this);
        mLinJob.setOnClickListener(this);
        mLinLife.setOnClickListener(this);
    }

    /*****
     * 初始化事件
     */
    private void initEvent(){
        // getPhoneData from BaseFragment is called before the adapter is built with the inherited
        // liteOrm.
        getPhoneData();
        mCircleArticleListItems=new ArrayList<CircleArticleListItem>();
        mCommunityTopicListAdapter=new CommunityTopicListAdapter(getActivity(),mCircleArticleListItems,liteOrm);
        // The header is added before the adapter goes to the helper, and refresh starts the first
        // load only after both the data source and the adapter are set.
        mMVCHepler=new MVCSwipeRefreshHelper<List<CircleArticleListItem>>(swipeRefreshLayout);
        mCommunityTopicListAdapter.addHeader(mHeadView);
        mMVCHepler.setDataSource(new HomeFindAsyncDataSource(getActivity(),"https://api.recruit.example/api/v1/article/hotRamble"));
        mMVCHepler.setAdapter(mCommunityTopicListAdapter);
        mMVCHepler.refresh();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each tile id maps to one analytics event name and one forum id passed to
        // CandidateForumActivity.newIntance; a click on any other view falls through with no
        // action.
        switch (view.getId()){
            case R.id.lin_life:
                MobclickAgent.onEvent(getActivity(), "community_home_shenghuo");
                CandidateForumActivity.newIntance(getActivity(), "565beb7dc4aae15967757b5c");
                break;
            case R.id.lin_job:
                MobclickAgent.onEvent(getActivity(), "community_home_qiuzhi");
                CandidateForumActivity.newIntance(getActivity(), "565bec16c4aae15967757b65");
                break;
            case R.id.lin_make_friend:
                MobclickAgent.onEvent(getActivity(), "community_home_jiaoyou");
                CandidateForumActivity.newIntance(getActivity(), "565beba1c4aae15967757b5f");
                break;
            case R.id.lin_emotion:
                MobclickAgent.onEvent(getActivity(), "community_home_qinggan");
                CandidateForumActivity.newIntance(getActivity(), "565beb6cc4aae15967757b59");
                break;
            case R.id.lin_amusement:
                MobclickAgent.onEvent(getActivity(), "community_home_yule");
                CandidateForumActivity.newIntance(getActivity(), "565bebbfc4aae15967757b62");
                break;
            // For this tile the forum is opened before the analytics event is sent, the reverse of
            // the order in the other five cases.
            case R.id.lin_community_job:
                CandidateForumActivity.newIntance(getActivity(), "565beb5ec4aae15967757b56");
                MobclickAgent.onEvent(getActivity(), "community_home_gongzuo");
                break;
        }
    }
}
