/*
 * Keeps header and footer Views in two lists and maps each list position either to one of them or,
 * shifted by the header count, to the subclass's items. Each header and footer gets its own
 * negative view type built from its index, so onCreateViewHolder can turn the type back into the
 * View. Item click and long-click listeners are attached when an item holder is created and report
 * positions without the headers.
 */
package com.bm.recruit.mvp.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with header and footer views around the subclass's items. Subclasses see
 * item positions without the headers, and so do the item click listeners.
 */
public abstract class HFAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types run from -10000 downward and footer types from -20000 downward, so any item
     * type the subclass returns in these ranges would be taken for a header or footer.
     */
    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Each add refreshes the whole list, since every later position shifts by one.
     */
    public void addHeader(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    /**
     * Item changes from the subclass should refresh through here, because position-based
     * notifications would need headers.size() added to their positions.
     */
    public void notifyDataSetChangedHF() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return headers.size() + getItemCountHF() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 2 headers, 5 items and 1 footer: the count is 8, positions 0 and 1 give
        // -10000 and -10001, positions 2 to 6 ask getItemViewTypeHF for 0 to 4, and position 7
        // gives -20000.
        int items = getItemCountHF();
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        if (position >= headers.size() + items) {
            return TYPE_FOOTER - (position - headers.size() - items);
        }
        return getItemViewTypeHF(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reverses the mapping: header index = -10000 - viewType, so -10001 gives headers.get(1).
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return new FixedViewHolder(detach(headers.get(TYPE_HEADER - viewType)));
        }
        // Footer index = -20000 - viewType; the lower bound keeps the index below footers.size().
        if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - footers.size()) {
            return new FixedViewHolder(detach(footers.get(TYPE_FOOTER - viewType)));
        }
        final RecyclerView.ViewHolder holder = onCreateViewHolderHF(parent, viewType);
        // A click listener the subclass set on the item itself stays in charge.
        if (onItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so replacing one listener with
                    // another reaches existing holders, but holders created while it was null get
                    // none. Example: with 2 headers, layout position 4 reports item position 2.
                    onItemClickListener.onItemClick(HFAdapter.this, holder, holder.getLayoutPosition() - headers.size());
                }
            });
        }
        // Unlike the click case, this replaces any long-click listener the subclass set on the
        // item view.
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(HFAdapter.this, holder, holder.getLayoutPosition() - headers.size());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and footers have no data to bind, so binding skips them.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        onBindViewHolderHF(holder, position - headers.size());
    }

    /**
     * By default every item shares type 0; override this to use several item types.
     */
    public int getItemViewTypeHF(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int type);

    public abstract void onBindViewHolderHF(RecyclerView.ViewHolder vh, int position);

    /**
     * Counts items only; getItemCount adds the headers and footers.
     */
    public abstract int getItemCountHF();

    /**
     * A View can have only one parent, so a header or footer still attached to an earlier holder's
     * parent is removed before being wrapped again.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position);
    }
}
