/*
 * Draws a horizontal step progress bar. A grey track carries one dot per step, and the done color
 * is painted over it up to the completed step. The current step gets a larger dot, or a red circle
 * with a white cross when the error flag is set. onSizeChanged derives the track ends, the track's
 * vertical band and the dot spacing, and setTotalStep also recomputes the spacing, so the two can
 * run in either order. Only nextStep and reset request a redraw, and onDraw draws nothing until a
 * positive total is set.
 */
package com.bm.recruit.witgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class StepBar extends View {

    public static final String TAG = "StepBar";

    public static final int COLOR_BAR_UNDONE = 0xFFD5D5D5;   // 进度条未完成部分的颜色
    public static final int COLOR_BAR_DONE = 0xFFFFA300;     // 进度条已完成部分的颜色
    public static final int COLOR_BAR_ERROR = 0xFFFF0000; // 进度条报错部分的颜色

    public static final int DEFAULT_LINE_HEIGHT = 5;         // 进度条高度(默认5px)
    public static final int DEFAULT_SMALL_CIRCLE_RADIUS = 10;   // 进度点的半径(默认10px)
    public static final int DEFAULT_LARGE_CIRCLE_RADIUS = 20;   // 当前步骤的进度点半径(默认20px)

    public static final int DEFAULT_PADDING = 20; // 默认padding(20dp)

    private float mCenterY = 0;

    /**
     * Left end of the track and top edge of the band; set in onSizeChanged from the left padding,
     * the view height and mLineHeight.
     */
    private float mLeftX = 0,mLeftY = 0;
    /**
     * Right end of the track and bottom edge of the band; the right end is the width minus the
     * right padding.
     */
    private float mRightX = 0,mRightY = 0;


    /**
     * Stays at its last value while the total is 1, so every dot is then drawn at mLeftX.
     */
    private float mDistance = 0;    // 每个进度点之间的距离

    private float mLineHeight = DEFAULT_LINE_HEIGHT;

    private float mSmallRadius = DEFAULT_SMALL_CIRCLE_RADIUS; // 进度点的半径
    private float mLargeRadius = DEFAULT_LARGE_CIRCLE_RADIUS; // 选中进度点的半径

    private int mUnDoneColor = COLOR_BAR_UNDONE;   // 未完成部分颜色
    private int mDoneColor = COLOR_BAR_DONE;       // 已完成部分颜色

    // 总步骤数
    private int mTotalStep;
    // 完成步骤数
    private int mCompleteStep;

    // 是否出错
    private boolean isError = false;

    public StepBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StepBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StepBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StepBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * 初始化操作(目前为空)
     * @param context
     * @param attrs
     * @param defStyle
     */
    private void init(Context context, AttributeSet attrs, int defStyle){
    }

    /**
     * 设置总步骤数
     * @param totalStep
     */
    public void setTotalStep(int totalStep){
        // Rejects zero and negatives, which also keeps the divisor below from reaching zero.
        if(totalStep<=0){
            throw new IllegalArgumentException("\u6b65\u9aa4\u603b\u6570\u5fc5\u987b\u5927\u4e8e0!");
        }
        mTotalStep=totalStep;
        // Uses the track ends from the last onSizeChanged; before the first layout both are 0, the
        // spacing becomes 0, and the later size change recomputes it. No redraw is requested here.
        if(mTotalStep>1){
            mDistance = (mRightX - mLeftX) / (mTotalStep - 1);
        }
    }

    /**
     * 获取进度总步骤
     * @return
     */
    public int getTotalStep(){
        return mTotalStep;
    }

    /**
     * 设置进度完成步骤(超出 0~总步骤数 时忽略)
     * @param completeStep
     */
    public void setCompleteStep(int completeStep){
        // Out-of-range values are silently ignored. Nothing is redrawn, so the new value shows on
        // the next draw.
        if(completeStep<0 || completeStep>mTotalStep){
            return;
        }
        mCompleteStep=completeStep;
    }

    /**
     * 获取当前完成的步骤
     * @return
     */
    public int getCompleteStep(){
        return mCompleteStep;
    }

    /**
     * 获取某个步骤所在的位置
     * @param step
     * @return
     */
    public float getPositionByStep(int step){
        // Example: track from 20 to 620 with 4 steps gives spacing 200, so step 3 sits at 20 + 2 *
        // 200 = 420.
        if(step<1||step>mTotalStep){
            throw new IllegalArgumentException("step\u5fc5\u987b\u5728 1~\u603b\u6b65\u9aa4\u6570\u4e4b\u95f4!");
        }
        return mLeftX+(step-1)*mDistance;
    }

    /**
     * 跳到下一步
     */
    public void nextStep(){
        // Stops at the total, so repeated calls never move past the last dot.
        if(mCompleteStep==mTotalStep){
            return;
        }
        mCompleteStep++;
        invalidate();
    }

    /**
     * 重置为最原始的步骤
     */
    public void reset(){
        mCompleteStep=0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultWidth();
        // Default height of 120 px, used only when the parent leaves the height unspecified.
        int height = 120;

        int widthSize = width;
        int heightSize = height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Both EXACTLY and AT_MOST take the parent's size, so wrap_content fills the available
        // width rather than the default.
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (heightMode != MeasureSpec.UNSPECIFIED) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }

        Log.d(TAG,"onMeasure-->width:"+widthSize+" height:"+heightSize);

        setMeasuredDimension(widthSize, heightSize);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterY = getHeight()/2;

        mLeftX = getPaddingLeft();
        // The band is mLineHeight tall and centred on mCenterY, so a later setLineHeight only
        // takes effect after the next size change.
        mLeftY = mCenterY-mLineHeight/2;
        mRightX = getWidth()-getPaddingRight();
        mRightY = mCenterY+mLineHeight/2;

        Log.d(TAG, "onSizeChanged->mLeftX:" + mLeftX);
        Log.d(TAG, "onSizeChanged->mRightX:" + mRightX);

        if(mTotalStep>1) {
            mDistance = (mRightX - mLeftX) / (mTotalStep - 1);
            Log.d(TAG, "onSizeChanged->mDistance:" + mDistance);
        }

    }

    private int getDefaultWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Screen width less the default padding on each side, converted from dp.
        return width - 2 * dp2px(DEFAULT_PADDING);
    }

    public int dp2px(int dp){
        float scale=getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds half up. At density 1.5, 3 dp gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp*scale+0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no total set, or a completed step outside 0 to the total, nothing is drawn.
        if(mTotalStep<=0 || mCompleteStep<0 || mCompleteStep >mTotalStep){
            return;
        }

        // 首先绘制未完成的部分
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mUnDoneColor);

        // 1.绘制直线
        canvas.drawRect(mLeftX,mLeftY,mRightX,mRightY,paint);

        // 2.绘制进度点
        float centerX=mLeftX;
        // Every dot is drawn grey first; the done pass below paints over the ones already reached.
        for(int i=0;i<mTotalStep;i++){
            // 圆点
            canvas.drawCircle(centerX, mLeftY, mSmallRadius, paint);
            centerX += mDistance;
        }

        // 出错状态的红色圆和白色叉线
        Paint paint_error = new Paint();
        paint_error.setAntiAlias(true);
        paint_error.setStyle(Paint.Style.FILL);
        paint_error.setColor(COLOR_BAR_ERROR);
        Paint paint_error_line = new Paint();
        paint_error_line.setAntiAlias(true);
        paint_error_line.setStyle(Paint.Style.FILL);
        paint_error_line.setColor(Color.WHITE);
        paint_error_line.setStrokeWidth(5);

        centerX = mLeftX;
        paint.setColor(mDoneColor);
        // 绘制完成的部分
        for(int i=0;i<mCompleteStep;i++){

            // Segments join the previous dot to this one, so the first dot has no segment and the
            // track past the current step stays grey.
            if(i>0){
                // 直线
                canvas.drawRect(centerX-mDistance,mLeftY,centerX,mRightY,paint);
            }

            // 圆点
            canvas.drawCircle(centerX, mLeftY, mSmallRadius, paint);
            // 当前进度
            if(i==mCompleteStep-1){
                // Only the last completed dot is enlarged. centerX advances in the else branch
                // alone, so on the last pass it still holds the current dot's position.
                if(isError){
                    // 当前的红色错误状态
                    canvas.drawCircle(centerX,mLeftY,mLargeRadius,paint_error);
                    // Each end of the cross is offset by r * 0.707 - r / 3 from the centre on both
                    // axes. With r = 20 that is 14.14 - 6.67 = 7.47, giving a diagonal from (cx -
                    // 7.47, y - 7.47) to (cx + 7.47, y + 7.47). The double result is turned into a
                    // float through its string form.
                    canvas.drawLine(Float.valueOf(String.valueOf(centerX - mLargeRadius * 0.707 + mLargeRadius/3)), Float.valueOf(String.valueOf(mLeftY - mLargeRadius * 0.707 + mLargeRadius/3)), Float.valueOf(String.valueOf(centerX + mLargeRadius * 0.707 - mLargeRadius / 3)), Float.valueOf(String.valueOf(mLeftY + mLargeRadius * 0.707 - mLargeRadius / 3)), paint_error_line);
                    // The mirrored diagonal from lower left to upper right completes the cross.
                    canvas.drawLine(Float.valueOf(String.valueOf(centerX - mLargeRadius * 0.707 + mLargeRadius/3)), Float.valueOf(String.valueOf(mLeftY + mLargeRadius * 0.707 - mLargeRadius/3)), Float.valueOf(String.valueOf(centerX + mLargeRadius * 0.707 - mLargeRadius/3)), Float.valueOf(String.valueOf(mLeftY - mLargeRadius * 0.707 + mLargeRadius/3)), paint_error_line);
                }else{
                    // 当前进行的状态
                    canvas.drawCircle(centerX, mLeftY, mLargeRadius, paint);
                }
            }else{
                // 移动到下一个进度点
                centerX += mDistance;
            }
        }
    }

    /**
     * Read only by onSizeChanged, which sets the band edges from it.
     */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    /**
     * These setters request no redraw, so new values show on the next draw.
     */
    public void setSmallRadius(float smallRadius) {
        mSmallRadius = smallRadius;
    }

    public void setLargeRadius(float largeRadius) {
        mLargeRadius = largeRadius;
    }

    public void setUnDoneColor(int UnDoneColor) {
        mUnDoneColor = UnDoneColor;
    }

    public void setDoneColor(int DoneColor) {
        mDoneColor = DoneColor;
    }

    /**
     * Affects only the current step's dot, and shows on the next draw.
     */
    public void setIsError(boolean isError){
        this.isError = isError;
    }
}
