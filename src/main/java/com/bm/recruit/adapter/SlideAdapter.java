/*
 * Supplies GBSlideBar with a drawable, label and text colour for each position. The constructor
 * turns each resource into a StateListDrawable, and a plain drawable is wrapped under an empty
 * state set. Labels come from a fixed three-entry array, so getText answers only positions 0 to 2,
 * whatever count the drawables give.
 */
package com.bm.recruit.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.bm.recruit.witgets.slidebar.GBSlideBarAdapter;

public class SlideAdapter implements GBSlideBarAdapter {

    protected StateListDrawable[] mItems;
    protected String[] content={"Tag","More","Reject"};
   protected int[] textColor;
    public SlideAdapter(Resources res, int[] resIds) {
        int N = resIds.length;
        mItems = new StateListDrawable[N];
        for (int i = 0; i < N; i++) {
            Drawable drawable = res.getDrawable(resIds[i]);
            if (drawable instanceof StateListDrawable) {
                mItems[i] = (StateListDrawable) drawable;
            } else {
                mItems[i] = new StateListDrawable();
                // An empty state array matches any view state, so the plain drawable shows in
                // every state.
                mItems[i].addState(new int[]{}, drawable);
            }
        }
    }

    @Override
    public int getCount() {
        return mItems.length;
    }



    @Override
    public String getText(int position) {
        return content[position];
    }

    @Override
    public StateListDrawable getItem(int position) {
        return mItems[position];
    }

    @Override
    public int getTextColor(int position) {
        // textColor stays null until setTextColor runs, so that call must come before this one.
        return textColor[position];
    }

    public  void setTextColor(int[] resIds){
        textColor=resIds;
    }
}
