/*
 * A layout that shows a fixed number of text labels sliding across the screen in a loop, cycling
 * through a string array. initDanmuItemViews creates one TextView per slot and stores it in
 * mChildList. Each TextView is animated by createTransAnim. When an animation ends, the view is
 * removed and createDanmuView puts the next string into the same slot, so mPosition moves through
 * the data and wraps to the start. stop() detaches the animation listeners first, so nothing is
 * respawned, then clears every view.
 */
package com.bm.recruit.witgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 伪弹幕，资源循环复用
 */


public class DanMuView  extends RelativeLayout {

    private int mWidth;
    private boolean mIsWorking = false;// 弹幕是否启动中
    private Context mContext;
    /**
     * Number of slots, which is also the number of labels on screen at once. initDanmuItemViews
     * lowers it to the data length when the data is shorter.
     */
    private int mMaxShowNum = 2;//同时显示的最多弹幕条数
    private int mRowNum = 2;// 弹幕显示行数
    /**
     * Each animation takes one of these durations in milliseconds, so labels in different slots
     * move at different speeds.
     */
    private int[] mSpeeds = {7500, 7800, 8000, 8200, 8500};// 弹幕飞屏时长
    private List<View> mChildList;
    private int mDelayDuration = 500;
    private int mScreenWidth;
    private String[] mStrContents;
    private XCDirection mDirection = XCDirection.FROM_RIGHT_TO_LEFT;// 弹幕运动方向 默认从右向左
    /**
     * msg.what is the slot index. Each message animates that slot's view one screen width plus its
     * own width. When it ends, the slot is refilled and a message for the same slot is sent again
     * mDelayDuration milliseconds later, so the chain repeats until stop() removes the pending
     * messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            ViewPropertyAnimator animator ;
            if (mDirection == XCDirection.FROM_RIGHT_TO_LEFT) {
                animator = mChildList.get(msg.what).animate().translationXBy(-(mScreenWidth + mChildList.get(msg.what).getWidth()));
            } else {
                animator = mChildList.get(msg.what).animate().translationXBy(mScreenWidth + mChildList.get(msg.what).getWidth());
            }
            Random random = new Random(System.currentTimeMillis());
            // The generator is seeded with the current time, so picks made in the same millisecond
            // get the same duration. nextInt(100)%5 chooses one of the five speeds.
            int durationIndex = random.nextInt(100) % mSpeeds.length;
            animator.setDuration(mSpeeds[durationIndex]);
            animator.setInterpolator(new LinearInterpolator());
            final int pos = msg.what;

            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
               
                    // Moves mPosition to the next string, wrapping to 0 after the last, and builds
                    // a replacement view in the same slot.
                    removeView(mChildList.get(pos));
                    mPosition++;
                    if (mPosition >= mStrContents.length) {//数据已经遍历过了，遍历一次归零
                        mPosition = 0;
                    }

                    createDanmuView(pos, mStrContents[mPosition],true);
                    mHandler.sendEmptyMessageDelayed(pos, mDelayDuration);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    };
    /**
     * Index of the string most recently placed in a slot.
     */
    private int mPosition = 0;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 获取弹幕启动状态
     */
    public boolean isWorking() {
        return mIsWorking;
    }

    /**
     * 初始化
     */
    private void init() {
        mScreenWidth = getScreenWidth();
        mChildList = new ArrayList<>();
        mRandom = new Random();
    }

    /**
     * 设置弹幕运动方向
     */
    public void setDirection(XCDirection direction) {
        mDirection = direction;
    }

    /**
     * 初始化弹幕显示内容
     *
     */
    public void initDanmuItemViews(String[] data) {
        mStrContents = data;
        // With empty data no views are created and mPosition becomes -1. With 1 string, one slot
        // is used.
        if (mStrContents.length <= mMaxShowNum) {//首次加载，根据数据长短决定当前显示的行数
            mMaxShowNum = mStrContents.length;
        }
        for (int i = 0; i < mMaxShowNum; i++) {
            createDanmuView(i, data[i],false);
        }
        // Set to the last string already shown, so the first refill takes the next one. Example: 5
        // strings and 2 slots show strings 0 and 1, then refills use 2, 3, 4, 0 and so on.
        mPosition = mMaxShowNum - 1;
    }

    /**
     * 创建移动动画
     */

    private void createTransAnim(final int i, final TextView tv) {

        Animation animation;
      
         // Slides horizontally across the screen in the chosen direction until fully off the far
         // edge; the y coordinate stays constant.
         if (mDirection == XCDirection.FROM_RIGHT_TO_LEFT) {
             // Moves from the right screen edge to fully past the left edge, or the reverse, with
             // y held constant.
             animation = new TranslateAnimation(mScreenWidth, -(mScreenWidth + tv.getWidth()), tv.getY(), tv.getY());
         } else {
             animation = new TranslateAnimation(-(mScreenWidth + tv.getWidth()), mScreenWidth, tv.getY(), tv.getY());
         }
         Random random = new Random(System.currentTimeMillis());
         int durationIndex = random.nextInt(100) % mSpeeds.length;
         animation.setDuration(mSpeeds[durationIndex]);
         animation.setInterpolator(new LinearInterpolator());
         animation.setAnimationListener(new Animation.AnimationListener() {
             @Override
             public void onAnimationStart(Animation animation) {

             }

             @Override
             public void onAnimationEnd(Animation animationn) {
                 // Removing the finished view and creating a new one in slot i keeps the number of
                 // labels fixed. The new view gets its own animation through createDanmuView.
                 removeView(tv);

                 mPosition++;
                 if (mPosition >= mStrContents.length) {//数据已经遍历过了，遍历一次归零
                     mPosition = 0;
                 }

                 createDanmuView(i, mStrContents[mPosition],true);
            
             }

             @Override
             public void onAnimationRepeat(Animation animation) {

             }
         });

        // The Animation is attached to the view, which lets stop() find it through getAnimation()
        // and cancel it.
        tv.setAnimation(animation);
        animation.start();
    }

    /**
     * 创建移动动画
     */

    private void createViewPropertyAnimator(final int i, final TextView tv) {
        // Same slot-refill loop as createTransAnim, using ViewPropertyAnimator translation instead
        // of a view Animation.
        ViewPropertyAnimator animator ;

        if (mDirection == XCDirection.FROM_RIGHT_TO_LEFT) {
            animator = tv.animate().translationXBy(-(mScreenWidth + tv.getWidth()));
        } else {
            animator = tv.animate().translationXBy(mScreenWidth + tv.getWidth());
        }
        Random random = new Random(System.currentTimeMillis());
        int durationIndex = random.nextInt(100) % mSpeeds.length;
        animator.setDuration(mSpeeds[durationIndex]);
        animator.setInterpolator(new LinearInterpolator());
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                removeView(tv);

                mPosition++;
                if (mPosition >= mStrContents.length) {//数据已经遍历过了，遍历一次归零
                    mPosition = 0;
                }
             
                createDanmuView(i, mStrContents[mPosition],true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
    private Random mRandom;

    /**
     * 利用多个TextView轮询展示
     */
    public void createDanmuView(int i, String str ,boolean replace) {
        // 用代码动态添加TextView
        TextView tvItem = new TextView(mContext);
        tvItem.setTextColor(Color.WHITE);
        tvItem.setBackgroundResource(R.drawable.bg_item_danmu);
        tvItem.setText(str);
        tvItem.setTextSize(10);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int height = tvItem.getMeasuredHeight();
        // Slot 0 sits 2 px from the top and every other slot 100 px. With more than two slots, the
        // labels from slot 1 onward share one row.
        if (i == 0) {
            lp.topMargin = 2;
        } else {
            lp.topMargin = 100;
        }

        tvItem.setLayoutParams(lp);
        tvItem.setPadding(DensityUtil.dpToPx(getResources(), 10),
                DensityUtil.dpToPx(getResources(), 2), DensityUtil.dpToPx(getResources(), 10),
                DensityUtil.dpToPx(getResources(), 2));
        addView(tvItem);
        // During the first load, add builds the list in slot order. A refill overwrites its slot
        // so the list size stays equal to mMaxShowNum.
        if (replace ) {
            mChildList.set(i, tvItem);
        } else {
            mChildList.add(i, tvItem);
        }

        createTransAnim(i, tvItem);
    }

    boolean isFirst = true;

    /**
     * 开始播放
     */
    public void start() {
        this.setVisibility(View.VISIBLE);//启动前open开始显示弹幕View
        if (isFirst) {
            for (int i = 0; i < mChildList.size(); i++) {
            }
            isFirst = false;
        }

        mIsWorking = true;
    }

    /**
     * 停止播放
     */
    public void stop() {
        //取消弹幕的滑动
        mHandler.removeCallbacksAndMessages(null);
        // The listener is cleared before cancel. Otherwise cancel would trigger onAnimationEnd,
        // which would create a replacement view after the stop.
        for (int i = 0; i < mChildList.size(); i++) {// 如果Item正在进行飞屏动画，立刻停止
            if (mChildList.get(i).getAnimation() != null) {
                mChildList.get(i).getAnimation().setAnimationListener(null);
                mChildList.get(i).getAnimation().cancel();
                mChildList.get(i).clearAnimation();
            }
        }
        // After stop, the slots are empty. initDanmuItemViews must run again before labels appear;
        // start() alone does not create them.
        mChildList.clear();
        removeAllViews();
        setVisibility(View.GONE);//停止后close开始隐藏弹幕View
        mIsWorking = false;
    }


    //关闭打开弹幕方法:淡入淡出效果
    private void switchAnimation(final XCAction action) {
        // Fades the whole view out over 400 ms or in over 1000 ms, and sets its visibility once
        // the fade ends.
        AlphaAnimation alphaAnimation;
        if (action == XCAction.HIDE) {
            alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(400);
        } else {
            alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
        }
        startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                if (action == XCAction.HIDE) {
                    DanMuView.this.setVisibility(View.GONE);
                } else {
                    DanMuView.this.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 弹幕方向枚举
     */
    public static enum XCDirection {
        FROM_RIGHT_TO_LEFT,//从右向左
        FORM_LEFT_TO_RIGHT// 从左向右
    }

    public enum XCAction {
        SHOW, HIDE
    }

    /**
     * 获取屏幕宽度
     */
    private int getScreenWidth() {
        // Read once in init, so a later change in screen width is not reflected in the slide
        // distance.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
