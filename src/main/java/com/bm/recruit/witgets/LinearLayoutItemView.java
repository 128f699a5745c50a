/*
 * A custom LinearLayout that reads its own XML attributes, inflates a fixed row layout holding a
 * left icon, left text, center text and right icon, and applies those attributes to the inflated
 * children. All three constructors end in the three-argument one, which must call initAttrs before
 * initItmeView because initItmeView reads the fields that initAttrs fills. For the size, margin,
 * image, color and text-size attributes, zero means "not set", so the inflated layout's own values
 * stay in place when such an attribute is absent. After construction, setCenterShow and
 * setCenterText change the center text at run time.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.util.Res;

/***
 * 列表项封装
 *
 * */


public class LinearLayoutItemView extends LinearLayout{

    /**
     * initItmeView casts this view's layout params to FrameLayout.LayoutParams when
     * rl_content_height is nonzero, so in the inflated layout its parent must be a FrameLayout.
     */
    private RelativeLayout rl_content;
    /**
     * Height in pixels; 0 keeps the height given in the inflated layout.
     */
    private int rl_content_height;
    private ImageView iv_left;
    private boolean iv_left_show;
    private int iv_left_width;
    private int iv_left_height;
    private int iv_left_margin_left;
    private int iv_left_margin_right;
    /**
     * Drawable resource id; 0 means none was given, and the layout's own image is kept.
     */
    private int iv_left_src;
    private TextView tv_center;
    private boolean tv_center_show;
    private int tv_center_width;
    private int tv_center_height;
    private int tv_center_margin_left;
    private int tv_center_margin_right;
    /**
     * Holds a color resource id, not a color value; initItmeView resolves it through Res.getColor.
     */
    private int tv_center_color;
    /**
     * Already converted to pixels by getDimension and applied with COMPLEX_UNIT_PX, so 14sp at a
     * font scale of 3 is stored as 42f and set as 42px, which is the same visual size.
     */
    private float tv_center_size;
    /**
     * Raw gravity flags; the default 0 is still passed to setGravity, so it replaces any gravity
     * set in the inflated layout.
     */
    private int tv_center_gravity;
    private String tv_center_text;
    private ImageView iv_right;
    private boolean iv_right_show;
    private int iv_right_width;
    private int iv_right_height;
    private int iv_right_margin_left;
    private int iv_right_margin_right;
    private int iv_right_src;
    private TextView tv_left;
    private boolean tv_left_show;
    private int tv_left_width;
    private int tv_left_height;
    /**
     * Matches the attribute name tv_leftr_margin_left read in initAttrs.
     */
    private int tv_leftr_margin_left;
    private int tv_left_margin_right;
    private int tv_left_color;
    private float tv_left_size;
    private int tv_left_gravity;
    private String tv_left_text;


    /**
     * With null attrs every attribute takes its default, so all four children are shown and keep
     * their layout sizes.
     */
    public LinearLayoutItemView(Context context) {
        this(context,null);
    }

    public LinearLayoutItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LinearLayoutItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Has to run first, because initItmeView decides visibility and sizes from the fields
        // filled here.
        initAttrs(context, attrs);//获取自定义属性
        // Inflated without a parent, so addView gives the row default layout params generated by
        // this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_linearlayout_view, null);
        initItmeView(view);
        // Children declared inside this view in XML are added only after the constructor returns,
        // so this check does not remove them.
        if (getChildCount()>0){
            removeAllViews();
        }
        addView(view);
    }


    /**
     * Looks up the container and the four children, then for each child either hides it with GONE,
     * so it takes no space, or shows it and overrides only the values whose attribute was nonzero.
     * Each cast names the params type its parent must produce: RelativeLayout for iv_left and
     * tv_left, LinearLayout for iv_right and tv_center.
     */
    private void initItmeView(View view ){
        rl_content =view.findViewById(R.id.rl_content);
        iv_left =  view.findViewById(R.id.iv_left);
        iv_right =  view.findViewById(R.id.iv_right);
        tv_center =  view.findViewById(R.id.tv_center);
        tv_left = view.findViewById(R.id.tv_left);

        if (rl_content_height!=0){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_content.getLayoutParams();
            layoutParams.height = rl_content_height;
            rl_content.setLayoutParams(layoutParams);
        }

        if (iv_left_show){
            iv_left.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_left.getLayoutParams();
            if (iv_left_width!=0){
                layoutParams.width = iv_left_width;
            }
            if (iv_left_height!=0){
                layoutParams.height = iv_left_height;
            }
            if (iv_left_margin_left!=0){
                layoutParams.leftMargin = iv_left_margin_left;
            }
            if (iv_left_margin_right!=0){
                layoutParams.rightMargin = iv_left_margin_right;
            }
            if (iv_left_src!=0){
                iv_left.setImageResource(iv_left_src);
            }
            // Setting the mutated params back makes the view lay out again with the new size and
            // margins.
            iv_left.setLayoutParams(layoutParams);
        }else {
            iv_left.setVisibility(View.GONE);
        }

        if (iv_right_show){
            iv_right.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_right.getLayoutParams();
            if (iv_right_width!=0){
                layoutParams.width = iv_right_width;
            }
            if (iv_right_height!=0){
                layoutParams.height = iv_right_height;
            }
            if (iv_right_margin_left!=0){
                layoutParams.leftMargin = iv_right_margin_left;
            }
            if (iv_right_margin_right!=0){
                layoutParams.rightMargin = iv_right_margin_right;
            }
            if (iv_right_src!=0){
                iv_right.setImageResource(iv_right_src);
            }
            iv_right.setLayoutParams(layoutParams);
        }else {
            iv_right.setVisibility(View.GONE);
        }

        if (tv_center_show){
            tv_center.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_center.getLayoutParams();
            if (tv_center_width!=0){
                layoutParams.width = tv_center_width;
            }
            if (tv_center_height!=0){
                layoutParams.height = tv_center_height;
            }
            if (tv_center_margin_left!=0){
                layoutParams.leftMargin = tv_center_margin_left;
            }
            if (tv_center_margin_right!=0){
                layoutParams.rightMargin = tv_center_margin_right;
            }
            // Only a nonzero resource id is resolved; the layout's text color stays otherwise.
            if (tv_center_color!=0){
                tv_center.setTextColor(Res.getColor(tv_center_color));
            }
            if (tv_center_size!=0){
                tv_center.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv_center_size);
            }
            // Runs even when no gravity attribute was given, so a value of 0 overrides the gravity
            // from the layout.
            tv_center.setGravity(tv_center_gravity);
            tv_center.setLayoutParams(layoutParams);
            // tv_center_text is null when the attribute is absent, which TextView shows as empty
            // text.
            tv_center.setText(tv_center_text);
        }else {
            tv_center.setVisibility(View.GONE);
        }

        if (tv_left_show){
            tv_left.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_left.getLayoutParams();
            if (tv_left_width!=0){
                layoutParams.width = tv_left_width;
            }
            if (tv_left_height!=0){
                layoutParams.height = tv_left_height;
            }
            if (tv_leftr_margin_left!=0){
                layoutParams.leftMargin = tv_leftr_margin_left;
            }
            if (tv_left_margin_right!=0){
                layoutParams.rightMargin = tv_left_margin_right;
            }
            if (tv_left_color!=0){
                tv_left.setTextColor(Res.getColor(tv_left_color));
            }
            if (tv_left_size!=0){
                tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv_left_size);
            }
            // As with tv_center, gravity and text are applied whether or not their attributes were
            // set.
            tv_left.setGravity(tv_left_gravity);
            tv_left.setLayoutParams(layoutParams);
            tv_left.setText(tv_left_text);
        }else {
            tv_left.setVisibility(View.GONE);
        }
    }

    /***
     * 获取自定义属性
     * */
    private void initAttrs(Context context, @Nullable AttributeSet attrs) {
        // Reads every attribute into the fields in one pass. Dimensions come back from
        // getDimension in pixels and, except the two text sizes, are truncated to int: 4dp at a
        // density of 2.625 gives 10.5f, stored as 10.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutItemView);
        rl_content_height = (int) array.getDimension(R.styleable.LinearLayoutItemView_rl_content_height, 0);
        // The four show flags default to true, so a child is hidden only when its flag is
        // explicitly false.
        iv_left_show = array.getBoolean(R.styleable.LinearLayoutItemView_iv_left_show, true);
        iv_left_width = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_left_width, 0);
        iv_left_height = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_left_height, 0);
        iv_left_margin_left = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_left_margin_left, 0);
        iv_left_margin_right = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_left_margin_right, 0);
        iv_left_src = array.getResourceId(R.styleable.LinearLayoutItemView_iv_left_src, 0);
        iv_right_show = array.getBoolean(R.styleable.LinearLayoutItemView_iv_right_show,true);
        iv_right_width = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_right_width, 0);
        iv_right_height = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_right_height, 0);
        iv_right_margin_left = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_right_margin_left, 0);
        iv_right_margin_right = (int) array.getDimension(R.styleable.LinearLayoutItemView_iv_right_margin_right, 0);
        iv_right_src = array.getResourceId(R.styleable.LinearLayoutItemView_iv_right_src, 0);
        tv_center_show = array.getBoolean(R.styleable.LinearLayoutItemView_tv_center_show,true);
        tv_center_width = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_center_width, 0);
        tv_center_height = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_center_height, 0);
        tv_center_margin_left = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_center_margin_left, 0);
        tv_center_margin_right = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_center_margin_right, 0);
        // getResourceId returns the default for a literal color such as #FF0000, so only a color
        // resource reference takes effect; a literal becomes 0 and is ignored.
        tv_center_color = array.getResourceId(R.styleable.LinearLayoutItemView_tv_center_color, 0);
        tv_center_size = array.getDimension(R.styleable.LinearLayoutItemView_tv_center_size, 0);
        // Gravity is read as a plain int, so the attribute's flags reach setGravity unchanged.
        tv_center_gravity = array.getInt(R.styleable.LinearLayoutItemView_tv_center_gravity, 0);
        tv_center_text = array.getString(R.styleable.LinearLayoutItemView_tv_center_text);
        tv_left_show = array.getBoolean(R.styleable.LinearLayoutItemView_tv_left_show,true);
        tv_left_width = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_left_width, 0);
        tv_left_height = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_left_height, 0);
        tv_leftr_margin_left = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_leftr_margin_left, 0);
        tv_left_margin_right = (int) array.getDimension(R.styleable.LinearLayoutItemView_tv_left_margin_right, 0);
        tv_left_color = array.getResourceId(R.styleable.LinearLayoutItemView_tv_left_color, 0);
        tv_left_size = array.getDimension(R.styleable.LinearLayoutItemView_tv_left_size, 0);
        tv_left_gravity = array.getInt(R.styleable.LinearLayoutItemView_tv_left_gravity, 0);
        tv_left_text = array.getString(R.styleable.LinearLayoutItemView_tv_left_text);
        Log.d("tag", "<tv_center_size>" + tv_center_size+"<tv_left_size>"+tv_left_size);
        // Must come after the last read; the TypedArray cannot be used once recycled.
        array.recycle();
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and passes it straight
     * through. Showing a center text that tv_center_show hid leaves it without the attribute size,
     * color, margins and text, since initItmeView skipped them for a hidden child.
     */
    public void setCenterShow(int show){
        if(tv_center!=null){
            tv_center.setVisibility(show);
        }
    }

    /**
     * A null argument is turned into an empty string before it is set.
     */
    public void setCenterText(String text){
        if(tv_center!=null){
            tv_center.setText(text == null ? "" : text);
        }
    }
}
