/*
 * A ListView adapter that shows each SearchClassification's name as one text row. It reuses
 * recycled row views through a holder stored in each view's tag.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.SearchClassification;

import java.util.List;

public class CircleTypeAdapter extends BaseAdapter {
    private Context context;
    private List<SearchClassification> mlist;

    public CircleTypeAdapter(Context context, List<SearchClassification> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are simply positions, so an id changes whenever the list order or size changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in. The holder stored in its
        // tag then saves repeated findViewById calls each time the view is reused.
        if (view == null) {
            viewHolder = new viewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_type_list, null);
            viewHolder.tv_circle_type = view.findViewById(R.id.tv_circle_type);
            view.setTag(viewHolder);
        } else {
            viewHolder = (viewHolder) view.getTag();
        }
        viewHolder.tv_circle_type.setText(mlist.get(i).getName());
        return view;
    }

    public class viewHolder {
        public TextView tv_circle_type;
    }
}
