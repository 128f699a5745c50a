/*
 * Shows a vertical list filled by JobFaceToFaceArrangeAdapter. The layout is inflated in
 * onCreateView and the list is set up in onActivityCreated, so the RecyclerView field stays null
 * until then.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm.recruit.R;
import com.bm.recruit.adapter.JobFaceToFaceArrangeAdapter;
import com.bm.recruit.mvp.base.lce.BaseFragment;

public class JobFaceToFaceArrangeFragment extends BaseFragment {
    public RecyclerView mRecFaceToFaceArrange;
    private JobFaceToFaceArrangeAdapter mJobFaceToFaceArrangeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_job_face_to_face_arrange, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() already returns the inflated layout that initView
        // searches.
        initView();
    }

    private void initView() {
        mRecFaceToFaceArrange = (RecyclerView) getView().findViewById(R.id.rec_face_to_face_arrange);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecFaceToFaceArrange.setLayoutManager(linearLayoutManager);
        // The adapter gets only the activity; no items are passed to it here.
        mJobFaceToFaceArrangeAdapter = new JobFaceToFaceArrangeAdapter(getActivity());
        mRecFaceToFaceArrange.setAdapter(mJobFaceToFaceArrangeAdapter);
    }
}
