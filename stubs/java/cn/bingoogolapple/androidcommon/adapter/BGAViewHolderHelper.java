// Stand-in for BGA androidcommon adapter: finds and caches an item's views, sets their content and
// forwards child clicks and checked changes to the adapter's listeners.
package cn.bingoogolapple.androidcommon.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    protected final SparseArray<View> mViews = new SparseArray<>();
    protected final ViewGroup mAdapterView;
    protected final BGARecyclerViewHolder mRecyclerViewHolder;
    protected final View mConvertView;
    protected int mPosition;

    public BGAViewHolderHelper(ViewGroup adapterView, BGARecyclerViewHolder holder) {
        mAdapterView = adapterView;
        mRecyclerViewHolder = holder;
        mConvertView = holder.itemView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    private int position() {
        return mRecyclerViewHolder.getAdapterPosition() >= 0 ? mRecyclerViewHolder.getAdapterPositionWrapper() : mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public void setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
    }

    public void setItemChildLongClickListener(int viewId) {
        // This stub only marks the view long-clickable and attaches no long-click listener, unlike
        // the library, where the helper sets itself as the view's long-click listener.
        getView(viewId).setLongClickable(true);
    }

    public void setItemChildCheckedChangeListener(int viewId) {
        View view = getView(viewId);
        if (view instanceof CompoundButton) ((CompoundButton) view).setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        BGAOnItemChildClickListener listener = mRecyclerViewHolder.mAdapter.mOnItemChildClickListener;
        if (listener != null) listener.onItemChildClick(mAdapterView, v, position());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BGAOnItemChildCheckedChangeListener listener = mRecyclerViewHolder.mAdapter.mOnItemChildCheckedChangeListener;
        if (listener != null) listener.onItemChildCheckedChanged(mAdapterView, buttonView, position(), isChecked);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setTextColor(int viewId, int textColor) {
        getTextView(viewId).setTextColor(textColor);
        return this;
    }

    public BGAViewHolderHelper setTextColorRes(int viewId, int textColorResId) {
        getTextView(viewId).setTextColor(mConvertView.getContext().getResources().getColor(textColorResId));
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BGAViewHolderHelper setChecked(int viewId, boolean checked) {
        ((CompoundButton) getView(viewId)).setChecked(checked);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        getImageView(viewId).setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BGAViewHolderHelper setBackgroundColorRes(int viewId, int colorResId) {
        getView(viewId).setBackgroundColor(mConvertView.getContext().getResources().getColor(colorResId));
        return this;
    }
}
