/*
 * Base for dialogs built from a layout, with chainable setters that return the subclass type D.
 * The constructor removes the title, sets the layout from getLayoutRes() and calls onCreateData(),
 * so the views exist before any setter or show(). Subclass field initialisers have not yet run at
 * that point. Clicks on views registered through setOnCilckListener reach onClick(View), which
 * passes the view id on to the subclass. show() applies the gravity and the optional
 * screen-fraction size to the window before showing.
 */
package com.bm.recruit.witgets.dialog.commondialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Dialog built from getLayoutRes(): the content and onCreateData() are set up in the constructor,
 * so setters work before show(). Views registered with setOnCilckListener report to onClick(v, id).
 */
public abstract class BaseDialog<D extends BaseDialog> extends Dialog implements View.OnClickListener {
    /**
     * Set by callers and read by subclasses; this class never calls it.
     */
    protected OnDialogClickListener onDialogClickListener;
    protected Context context;
    /**
     * Fraction of the screen width; 0 or less keeps wrap_content.
     */
    private float mScaleWidth;
    private float mScaleHeight;
    private int mGravity = Gravity.CENTER;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutRes());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        onCreateData();
    }

    public abstract int getLayoutRes();

    public abstract void onCreateData();

    /**
     * Receives every registered click along with the view's id.
     */
    public abstract void onClick(View v, int id);

    @Override
    public void onClick(View v) {
        onClick(v, v.getId());
    }

    public D setOnDialogClickListener(OnDialogClickListener listener) {
        onDialogClickListener = listener;
        // Unchecked cast: it holds only when D is the subclass itself.
        return (D) this;
    }

    public D setOnCilckListener(int... ids) {
        for (int id : ids) {
            // Ids not found in the layout are skipped.
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
        return (D) this;
    }

    public D setText(int viewId, @NonNull String content) {
        View view = findViewById(viewId);
        // Views that are not TextViews are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setText(content);
        }
        return (D) this;
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public D setViewVisiable(int viewId, int visibility) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
        return (D) this;
    }

    public D setScaleWidth(float scale) {
        mScaleWidth = scale;
        return (D) this;
    }

    public D setScaleHeight(float scale) {
        mScaleHeight = scale;
        return (D) this;
    }

    public D setGravity(int gravity) {
        mGravity = gravity;
        return (D) this;
    }

    /** animation 1 pops the dialog in, 2 slides it up from the bottom; other values show it plainly. */
    public void show(int animation) {
        Window window = getWindow();
        if (window != null) {
            if (animation == 1) {
                window.setWindowAnimations(android.R.style.Animation_Dialog);
            } else if (animation == 2) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
        show();
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = mGravity;
            // A scale of 0.8 on a screen 1080 pixels wide gives 864 pixels.
            lp.width = mScaleWidth > 0 ? (int) (dm.widthPixels * mScaleWidth) : WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = mScaleHeight > 0 ? (int) (dm.heightPixels * mScaleHeight) : WindowManager.LayoutParams.WRAP_CONTENT;
            // Attributes are set before super.show() so the first layout uses them, and every
            // show() applies them again.
            window.setAttributes(lp);
        }
        super.show();
    }
}
