/*
 * Supplies a fixed sixteen rows of the face-to-face arrangement layout to a RecyclerView. Binding
 * does nothing, so every row shows whatever the layout itself holds. The holder only looks up its
 * five text views so they are ready for later use.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

public class JobFaceToFaceArrangeAdapter extends HFAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    public JobFaceToFaceArrangeAdapter(Context context){
        mContext=context;
        mInflater= LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view= mInflater.inflate(R.layout.adapter_face_to_face_arrange,parent,false);
        jobFaceToFaceArrangeViewHolder viewHolder=new jobFaceToFaceArrangeViewHolder(view);
        return viewHolder;
    }
    @Override
    public int getItemCountHF() {
        // The count is a constant and does not depend on any data; no list backs these rows.
        return 16;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Looks up the row's text views once per created view; mTvFaceData is tied to tv_time, and
     * mTvFaceTime is tied to tv_face_time.
     */
    public class jobFaceToFaceArrangeViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvFaceTime;
        public TextView mTvFacejob;
        public TextView mTvFaceData;
        public TextView mTvFaceAddress;
        public TextView mTvCompnayName;

        public jobFaceToFaceArrangeViewHolder(View itemView) {
            super(itemView);
            mTvCompnayName= (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvFaceAddress= (TextView) itemView.findViewById(R.id.tv_face_address);
            mTvFaceData= (TextView) itemView.findViewById(R.id.tv_time);
            mTvFacejob= (TextView) itemView.findViewById(R.id.tv_job);
            mTvFaceTime= (TextView) itemView.findViewById(R.id.tv_face_time);
        }
    }
}
