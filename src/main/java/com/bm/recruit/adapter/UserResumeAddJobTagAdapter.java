/*
 * Shows a list of job tag strings, one per row, in a single TextView. ButterKnife fills that
 * TextView when the holder is built. The list is held by reference, and getMlist returns that same
 * object.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;

import java.util.ArrayList;

public class UserResumeAddJobTagAdapter extends HFAdapter {
    private ArrayList<String> mlist;

    private Context mContext;

    public UserResumeAddJobTagAdapter(Context context, ArrayList<String> list) {
        super();
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_userresume_addtags, parent, false);
        ViewHolderResume viewHolderResume = new ViewHolderResume(view);
        return viewHolderResume;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        ViewHolderResume viewHolderResume = (ViewHolderResume) holder;
        viewHolderResume.tvTitle.setText(mlist.get(position));
    }

    /**
     * Returns the live list that the adapter reads. Changes made through it appear only after the
     * caller notifies the adapter.
     */
    public ArrayList<String> getMlist() {
        return mlist;
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    public static class ViewHolderResume extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public ViewHolderResume(View view) {
            super(view);
            // Fills tvTitle through the matching ViewBinder. This must run in the constructor,
            // because onBindViewHolderHF uses tvTitle at once.
            ButterKnife.bind(this, view);
        }
    }

}
