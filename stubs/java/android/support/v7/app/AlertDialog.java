// Stand-in for the support library's AlertDialog: the platform AlertDialog, built by a Builder
// that applies what it was given through the dialog's own setters.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle, mMessage;
        private View mView;
        private final CharSequence[] mButtonTexts = new CharSequence[3];
        private final OnClickListener[] mButtonListeners = new OnClickListener[3];
        private boolean mCancelable = true;
        private OnCancelListener mOnCancelListener;
        private OnKeyListener mOnKeyListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            mContext = context;
            mTheme = themeResId;
        }

        public Builder setTitle(CharSequence title) { mTitle = title; return this; }
        public Builder setTitle(int titleId) { return setTitle(mContext.getText(titleId)); }
        public Builder setMessage(CharSequence message) { mMessage = message; return this; }
        public Builder setView(View view) { mView = view; return this; }
        /**
         * Inflates at once with no parent, so the layout's root layout_ attributes are dropped;
         * the support builder keeps the id and inflates it into the dialog's content panel.
         */
        public Builder setView(int layoutResId) { return setView(android.view.LayoutInflater.from(mContext).inflate(layoutResId, null)); }
        public Builder setCancelable(boolean cancelable) { mCancelable = cancelable; return this; }
        public Builder setOnCancelListener(OnCancelListener listener) { mOnCancelListener = listener; return this; }
        public Builder setOnKeyListener(OnKeyListener listener) { mOnKeyListener = listener; return this; }
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) { return button(0, text, listener); }
        public Builder setPositiveButton(int textId, OnClickListener listener) { return button(0, mContext.getText(textId), listener); }
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) { return button(1, text, listener); }
        public Builder setNegativeButton(int textId, OnClickListener listener) { return button(1, mContext.getText(textId), listener); }
        public Builder setNeutralButton(CharSequence text, OnClickListener listener) { return button(2, text, listener); }

        private Builder button(int index, CharSequence text, OnClickListener listener) {
            mButtonTexts[index] = text;
            mButtonListeners[index] = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, mTheme);
            if (mTitle != null) dialog.setTitle(mTitle);
            if (mMessage != null) dialog.setMessage(mMessage);
            if (mView != null) dialog.setView(mView);
            int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) if (mButtonTexts[i] != null) dialog.setButton(which[i], mButtonTexts[i], mButtonListeners[i]);
            dialog.setCancelable(mCancelable);
            if (mCancelable) dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(mOnCancelListener);
            if (mOnKeyListener != null) dialog.setOnKeyListener(mOnKeyListener);
            return dialog;
        }
    }
}
