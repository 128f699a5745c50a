/*
 * Builds one StringHomeTagView per FilterEntity for a flexbox tag list, labelled with the entity's
 * key. Its size, padding and text size depend on a mode number given at construction and, for mode
 * 101, on a per-row count set through setLineNum. Widths come from the raw display width in
 * pixels. Two entities count as the same tag when their keys match, and an entity with an empty
 * key yields an invisible placeholder tag.
 */
package com.bm.recruit.witgets.tagview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bm.recruit.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.bm.recruit.util.DensityUtil;

import java.util.List;

import zhouyou.flexbox.adapter.TagAdapter;

public class StringHomeTagAdapter extends TagAdapter<StringHomeTagView, FilterEntity> {
    private Context context;
    /**
     * Layout mode that picks a branch in addTag; the constructors without a number leave it at 0,
     * which takes the default five-per-row branch.
     */
    private int mNumber;
    /**
     * -1 means no per-row count was set, so mode 101 keeps the text view's own width.
     */
    private int lineNum = -1;

    public StringHomeTagAdapter(Context context, List<FilterEntity> datas, List<FilterEntity> selectDatas){
        super(context, datas, selectDatas);
        this.context = context;
    }
    public StringHomeTagAdapter(Context context, List<FilterEntity> datas, List<FilterEntity> selectDatas , int number){
        super(context, datas, selectDatas);
        this.context = context;
        this.mNumber = number;
    }

    public StringHomeTagAdapter(Context context, List<FilterEntity> datas){
        this(context, datas, null);
    }

    @Override
    protected boolean checkIsItemSame(StringHomeTagView view, FilterEntity obj) {
        // Tags are matched by key text alone; any other fields of the entity are ignored.
        return TextUtils.equals(view.getItem().getKey(), obj.getKey());
    }

    @Override
    protected boolean checkIsItemNull(FilterEntity obj) {
        // A null or empty key marks a placeholder entry.
        return TextUtils.isEmpty(obj.getKey());
    }

    /**
     * Read only inside addTag, so it affects only tags built after this call.
     */
    public void setLineNum(@NonNull int num){
        this.lineNum = num;
    }

    @Override
    protected StringHomeTagView addTag(FilterEntity s) {
        final StringHomeTagView stringTagView = new StringHomeTagView(getContext());
        TextView textView = stringTagView.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int itemHeight,itemWidth;
        // The text view's existing params object is changed in place; nothing assigns a new one.
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Two per row with 190 px left over: on a 1080 px display, (1080 - 190) / 2 = 445 px wide.
        if(mNumber==2){
            stringTagView.setPadding(0, 10, 0, 10);
            int width = wm.getDefaultDisplay().getWidth();
            itemWidth = (width-190)/2;
            itemHeight = DensityUtil.dip2px(context, 25);
            params.width = itemWidth;
            params.height = itemHeight;

        }else if(mNumber==100){
            stringTagView.setPadding(10, 10, 10, 10);
            itemHeight = DensityUtil.dip2px(context, 28);
            params.height = itemHeight;
        }else if(mNumber==101){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int space = DensityUtil.dip2px(context, 10);
            int width;
            // share the screen width evenly among lineNum tags, with equal gaps between them
            if(lineNum!=-1){
                width = wm.getDefaultDisplay().getWidth();
                // With lineNum 4 and space 30 px, there are five gaps: (1080 - 5 * 30) / 4 = 232
                // px per tag.
                itemWidth = (width-(lineNum+1)*space)/lineNum;
                params.width = itemWidth;
                stringTagView.setPadding(0, 0, 0, 0);
            }
            // The height is set whether or not lineNum was given.
            itemHeight = DensityUtil.dip2px(context, 32);
            params.height = itemHeight;
        }else if(mNumber==102){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            stringTagView.setPadding(4, 4, 4, 4);
            itemHeight = DensityUtil.dip2px(context, 18);
            params.height = itemHeight;
        }else{
            // Five per row: (1080 - 45) / 5 = 207 px each. Padding values here are raw pixels, not
            // dp.
            stringTagView.setPadding(10, 10, 10, 10);
            int width = wm.getDefaultDisplay().getWidth();
            itemWidth = (width-45)/5;
            itemHeight = DensityUtil.dip2px(context, 36);
            params.width = itemWidth;
            params.height = itemHeight;
        }
        textView.setGravity(Gravity.CENTER);
        // The drawables and colours are fields inherited from TagAdapter, copied onto each new
        // tag.
        stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
        stringTagView.setItemSelectDrawable(itemSelectDrawable);
        stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
        stringTagView.setItemSelectTextColor(itemSelectTextColor);
        stringTagView.setItem(s);
        if(checkIsItemNull(s)){
            // INVISIBLE rather than GONE, so the empty slot still takes up its place in the row.
            stringTagView.setVisibility(View.INVISIBLE);
        }
        return stringTagView;
    }
}
