/*
 * Cycles through a list of child views with enter and exit animations from resources, advancing
 * every 3000 ms, and reports taps on any child with its index. setViews replaces the children and
 * starts flipping. stopFilter stops it, and only another setViews call restarts it.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    /**
     * Read only in init and never set in this class, so the durations from the animation resources
     * apply rather than animDuration.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 3000;
    private int animDuration = 3000;
    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mContext = context;
        int resId1 = R.anim.anim_marquee_in;
        int resId2 = R.anim.anim_marquee_out;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, resId1);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, resId2);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    public void setViews(final List<View> views) {
        // A null or empty list is ignored and the current children keep flipping.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Copied into a final local so each click listener reports its own index.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener field is read at click time, so a listener set after setViews
                    // still receives clicks.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                // A view already attached elsewhere would make addView throw, so its old parent is
                // emptied first; this also detaches that parent's other children.
                parent.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void stopFilter(){
        stopFlipping();
    }

}
