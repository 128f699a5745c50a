/*
 * Shows a RecyclerView list of photo thumbnails, each with its own delete button. Rows are read
 * from an internal photo list that addPhotoData appends to. Pressing delete first removes the row
 * from that list and refreshes the affected rows. It then reports the same position to the
 * registered deletData listener so the owner can drop its own copy.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PIcGllaryAdpter extends HFAdapter {

    private Context mContext;
    private List<String> mList;
    private deletData deletData;
    /**
     * Backing list for every row: the item count and each bound image both read from it.
     */
    private List<String> mPhotoList = new ArrayList<>();


    /**
     * Register this before rows can be deleted, because the delete handler calls the listener
     * directly.
     */
    public void setRemoveData(deletData deletData) {
        this.deletData = deletData;
    }

    public interface deletData {
        void removeData(int position);
    }

    public PIcGllaryAdpter(Context context, List<String> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_picgllary, parent, false);
        return new PicGllaryViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder_, final int position) {
        PicGllaryViewHolder mHolder = (PicGllaryViewHolder) holder_;
        // Glide loads the path or URL at this position and shows the default avatar until the
        // image arrives.
        Glide.with(mContext)
                .load(mPhotoList.get(position))
                .placeholder(R.mipmap.icon_default_avatar)
                .into(mHolder.imgPic);
        mHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Local removal runs before the callback, so the listener is told about a position
                // the adapter has already dropped.
                deleteData(position);
                deletData.removeData(position);

            }
        });

    }

    public class PicGllaryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_pic)
        ImageView imgPic;
        @Bind(R.id.img_delete)
        ImageView imgDelete;

        public PicGllaryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCountHF() {
        return mPhotoList.size();
    }

    public void addPhotoData(List<String> mData) {
        // Appends rather than replaces, so calling with [a] and then with [b] gives two rows, a
        // then b.
        mPhotoList.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     */

    private void deleteData(int pos) {
        // notifyItemRemoved animates the removal, and the range change then rebinds the rows from
        // pos onward so their click handlers capture their new positions.
        mPhotoList.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, getItemCount());
    }
}
