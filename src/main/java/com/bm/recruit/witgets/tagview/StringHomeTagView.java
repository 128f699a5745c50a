/*
 * Tag view for a FilterEntity. Setting the item also writes the entity's key into the inherited
 * text view as the visible label. All constructors chain to the three-argument one.
 */
package com.bm.recruit.witgets.tagview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;

import zhouyou.flexbox.widget.BaseTagView;

public class StringHomeTagView extends BaseTagView<FilterEntity> {
    public StringHomeTagView(Context context) {
        this(context, null);
    }

    public StringHomeTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StringHomeTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setItem(FilterEntity item) {
        super.setItem(item);
        // Runs after the base class stores the item, so the label always matches the stored
        // entity.
        textView.setText(item.getKey());
    }
}
