/*
 * Fills a ListView with search categories, each row showing a name and an icon loaded by Glide. A
 * row is drawn highlighted when its model is flagged selected or its index equals the position
 * last passed to setPosition. Rows are recycled through a view holder kept in the view's tag.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.util.Res;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchMainAdapter extends BaseAdapter {
    private Context ctx;
    private List<SearchClassification> list;
    private int layout = R.layout.search_more_mainlist_item;
    /**
     * Defaults to 0, so the first row is highlighted until setPosition is called.
     */
    private int selectPosition;

    public SearchMainAdapter(Context ctx, List<SearchClassification> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchClassification model = list.get(i);
        Holder holder = null;
        View v = null;
        // Inflates and caches child views only for a new row; a recycled row reuses the Holder
        // stored in its tag.
        if (view == null) {
            holder = new Holder();
            v = View.inflate(ctx, layout, null);
            holder.txt = (TextView) v.findViewById(R.id.Search_more_mainitem_txt);
            holder.img = (ImageView) v.findViewById(R.id.Search_more_mainitem_img);
            holder.layout = (LinearLayout) v.findViewById(R.id.Search_more_mainitem_layout);
            v.setTag(holder);
        } else {
            v = view;
            holder = (Holder) v.getTag();
        }

        holder.txt.setText(model.getName());
        // Either condition highlights a row, so a model flagged selected and the row at
        // selectPosition can both appear highlighted at once.
        if (model.isSelect() || selectPosition == i) {
            holder.layout.setBackgroundResource(R.drawable.tab_circle_select);
            holder.txt.setTextColor(Res.getColor(R.color.white));
        } else {
            holder.layout.setBackgroundResource(R.drawable.search_more_mainlistselect);
            holder.txt.setTextColor(Res.getColor(R.color.text_color));
        }
        // The default avatar appears when the icon fails to load, so a recycled row never keeps
        // the previous image.
        Glide.with(ctx)
                .load(model.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar)
                .into(holder.img);
        return v;
    }

    private static class Holder {
        TextView txt;
        ImageView img;
        LinearLayout layout;
    }

    /**
     * 更新选中位置
     */
    public void setPosition(int position) {
        // Only stores the index; rows already on screen change only when the list is redrawn.
        selectPosition = position;
    }
}
