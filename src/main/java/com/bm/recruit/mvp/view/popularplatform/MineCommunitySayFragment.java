/*
 * Lists the topics that the data source returns for the uid stored in shared preferences, in a
 * vertical list with pull to refresh and a load-more footer. onCreateView only inflates the
 * layout. The list is wired in onLazyInitView, where an MVCUltraHelper joins the pull-to-refresh
 * frame, an empty-state view, the footer, the data source and an adapter, and then starts the
 * first load. onDestroyView tears the helper down.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.MeTopicListAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.UserTopicListDataSource;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.recyclerview.MVCUltraHelper;
import com.bm.recruit.ptr.PtrClassicFrameLayout;
import com.bm.recruit.util.AbSharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "说说" tab of my community: the posts the user wrote, newest first, with pull to refresh and
 * load more.
 */
public class MineCommunitySayFragment extends BaseFragment {
    /**
     * Created only in onLazyInitView, so it is still null if the view is destroyed before lazy
     * init runs.
     */
    private MVCHelper<List<CircleArticleListItem>> mHelper;

    public static MineCommunitySayFragment newInstance() {
        return new MineCommunitySayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_community_say, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        View view = getView();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.re_mine_say);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // Inflated with a null root, so the layout params on its XML root are not applied until
        // something adds it to a parent.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_nobutton_view, null);
        mHelper = new MVCUltraHelper<List<CircleArticleListItem>>((PtrClassicFrameLayout) view.findViewById(R.id.ptr_mine_say),
                new BasicLoadView(emptyView), new BasicLoadMoreView());
        // The uid is read once, when the list is set up, and handed over as a string.
        mHelper.setDataSource(new UserTopicListDataSource(_mActivity, "MineCommunitySayFragment", AbSharedUtil.getString(_mActivity, "uid")));
        // The adapter is set after the data source and before refresh, so the first load finds
        // both in place.
        mHelper.setAdapter(new MeTopicListAdapter(_mActivity, new ArrayList<CircleArticleListItem>()));
        mHelper.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onLazyInitView ever created the helper.
        if (mHelper != null) mHelper.destory();
    }
}
