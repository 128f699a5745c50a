// Stand-in for the zhouyou flexbox tag library: makes a tag view per item for a TagFlowLayout,
// keeps the selection and reports it to the subscribe listener.
package zhouyou.flexbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.BaseTagView;
import zhouyou.flexbox.widget.TagFlowLayout;

public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    private final Context mContext;
    protected List<T> source;
    protected List<T> selectItems;
    protected int itemDefaultDrawable, itemSelectDrawable;
    protected int itemDefaultTextColor = Color.parseColor("#333333"), itemSelectTextColor = Color.WHITE;
    private TagFlowLayout mRootView;
    private OnFlexboxSubscribeListener<T> mOnSubscribeListener;
    private boolean mSingleCancelable;

    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        mContext = context;
        this.source = source;
        this.selectItems = selectItems != null ? selectItems : new ArrayList<T>();
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract V addTag(T item);

    protected abstract boolean checkIsItemSame(V view, T item);

    protected boolean checkIsItemNull(T item) {
        return item == null;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        mOnSubscribeListener = listener;
    }

    // Whether tapping the one selected tag in single mode clears it again (by default it stays).
    public void setSingleSelectModeFalse(boolean cancelable) {
        mSingleCancelable = cancelable;
    }

    public void bindTagFlowLayout(TagFlowLayout rootView) {
        mRootView = rootView;
    }

    public void notifyDataSetChanged() {
        if (mRootView == null) return;
        mRootView.removeAllViews();
        for (T item : source) {
            final V view = addTag(item);
            view.setChecked(!checkIsItemNull(item) && isSelected(view));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(view);
                }
            });
            mRootView.addView(view);
        }
    }

    private boolean isSelected(V view) {
        for (T selected : selectItems) if (checkIsItemSame(view, selected)) return true;
        return false;
    }

    private void unselect(V view) {
        for (Iterator<T> it = selectItems.iterator(); it.hasNext(); ) if (checkIsItemSame(view, it.next())) it.remove();
    }

    @SuppressWarnings("unchecked")
    private void onTagClick(V view) {
        boolean selected = isSelected(view);
        if (mRootView.getMode() == TagFlowLayout.MODE_SINGLE_SELECT) {
            if (selected && !mSingleCancelable) return;
            selectItems.clear();
            for (int i = 0; i < mRootView.getChildCount(); i++) ((V) mRootView.getChildAt(i)).setChecked(false);
            if (!selected) {
                selectItems.add(view.getItem());
                view.setChecked(true);
            }
        } else if (selected) {
            unselect(view);
            view.setChecked(false);
        } else {
            if (mRootView.getMaxSelection() > 0 && selectItems.size() >= mRootView.getMaxSelection()) return;
            selectItems.add(view.getItem());
            view.setChecked(true);
        }
        if (mOnSubscribeListener != null) mOnSubscribeListener.onSubscribe(new ArrayList<>(selectItems));
    }
}
