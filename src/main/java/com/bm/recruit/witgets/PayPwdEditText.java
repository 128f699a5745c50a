/*
 * Shows a numeric password as a row of boxes, one digit per box, while a zero-size, cursorless
 * EditText receives the real keystrokes. The EditText is added first and the box row afterwards,
 * so the row is drawn on top; the EditText's TextWatcher copies its text into the boxes on every
 * change. initStyle must run before any other method, because it creates editText and textViews;
 * until then both are null. pwdlength caps the input, decides when the OnTextFinishListener fires
 * and bounds the clearing loops, so it must match the number of boxes.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;

public class PayPwdEditText extends RelativeLayout {

    /**
     * Default of 6 is overwritten by initStyle before any view exists.
     */
    private int  pwdlength = 6;
    private Context context;
    private TextView[] textViews;
    private EditText editText;
    private LinearLayout linearLayout;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initStyle(int drawableRes, int pwdlength, float deviHeight, int devideColor, int txtCithorColor, int txtSize) {
        // Assigned before initEdit because the LengthFilter built there reads this field; for
        // example pwdlength 4 caps the hidden input at four digits.
        this.pwdlength = pwdlength;
        // Order matters: RelativeLayout draws children in the order they were added, so the
        // EditText added here sits beneath the boxes that initShowInput adds next.
        initEdit(drawableRes);
        initShowInput(drawableRes, pwdlength, deviHeight, devideColor, txtCithorColor, txtSize);
    }

    /**
     * 初始化editText
     *
     * @param drawableRes
     */
    private void initEdit(int drawableRes) {
        //初始化
        editText = new EditText(context);

        //重置输入框背景与颜色
        editText.setBackgroundColor(context.getResources().getColor(R.color.transparent)); // 重置背景
        editText.setCursorVisible(false); // 设置输入框中的光标不可见
        editText.setTextSize(0f);       // 设置字体尺寸为0，已达到隐藏的目的
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD); //设置输入框为密码类型
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdlength)});  //限制输入字符长度为密码长度
        //添加监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Forces the selection to the end of the hidden text, which the user can neither
                // see nor move with a cursor.
                Editable edittable = editText.getText();
                int len = edittable.length();         //获取当前文字长度
                Selection.setSelection(edittable, len);   //将光标移到末尾
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, deletions included, so the boxes always mirror the hidden
                // text before the completion check.
                initDatas(s);
                // Fires whenever a change leaves exactly pwdlength characters, e.g. on the sixth
                // digit when pwdlength is 6; the length filter prevents a seventh.
                if (s.length() == pwdlength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString().trim());
                }
            }
        });
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is RelativeLayout.TRUE, so the EditText is pinned to the bottom edge.
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        addView(editText,rl); // 添加到界面

    }

    /**
     * 初始化显示输入数字的控件
     *
     * @param drawableRes  背景图片
     * @param length       密码长度
     * @param deviHeight   间隔宽度dp
     * @param devideColor  间隔颜色
     * @param txtCithorCor 文字颜色
     * @param txtSize      文字大小
     */
    public void initShowInput(int drawableRes, int length, float deviHeight, int devideColor, int txtCithorCor, int txtSize) {
        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(rl);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout);

        // One box per digit; initStyle passes pwdlength here, and clearText and initDatas index
        // boxes up to pwdlength, so a different length would break them.
        textViews = new TextView[length];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);  //各输入框按权重平分宽度
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        // Divider width is converted from dp, e.g. deviHeight 5 at density 2.0 gives 10 px.
        LinearLayout.LayoutParams layoutParams_devide = new LinearLayout.LayoutParams(dip2px(context,deviHeight), ViewGroup.LayoutParams.MATCH_PARENT);       // 间隔


        for (int i = 0; i < textViews.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setWidth(dip2px(context,42));
            textView.setHeight(dip2px(context,43));

            textViews[i] = textView;

            textViews[i].setTextSize(txtSize);
            textViews[i].setBackgroundResource(drawableRes);
            // txtCithorCor is treated as a colour resource ID and resolved here, not as an ARGB
            // value.
            textViews[i].setTextColor(context.getResources().getColor(txtCithorCor));
            textViews[i].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

            linearLayout.addView(textView,layoutParams);

            // Dividers go only between boxes: six boxes give five dividers and eleven children in
            // the row.
            if (i < textViews.length - 1) {//添加间隔条
                View devide = new View(context);
                devide.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                linearLayout.addView(devide,layoutParams_devide);
            }
        }

    }

    /**
     * 重置显示密码的方式，原生和点点
     *
     * @param isShow
     */
    public void setShowPwd(boolean isShow) {
        // true masks every box with dots, false shows the digits as typed; calling this before
        // initStyle throws because textViews is still null.
        for (TextView textView : textViews) {
            if(isShow){
                textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else{
                textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    public void setInputType(int inputType){
        for(TextView textView:textViews){
            textView.setInputType(inputType);
        }
    }

    /**
     * Clearing the hidden text triggers afterTextChanged, which blanks the boxes through initDatas
     * without calling the listener (the length is 0); the loop below then blanks them again.
     */
    public void clearText() {
        editText.setText("");
        for (int i = 0; i < pwdlength; i++) {
            textViews[i].setText("");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }


    /**
     * Boxes 0 to length-1 receive the matching characters and the rest are blanked; for "12" with
     * pwdlength 6, boxes 0 and 1 show 1 and 2 and boxes 2 to 5 are empty.
     */
    public void initDatas(Editable s) {
        if (s.length() > 0) {
            int l = s.length();
            for (int i = 0; i < pwdlength; i++) {
                if (i < l) {
                    for (int j = 0; j < l; j++) {
                        char tempString = s.charAt(j);
                        textViews[j].setText(String.valueOf(tempString));
                    }
                } else {
                    textViews[i].setText("");
                }
            }

        } else {
            for (int i = 0; i < pwdlength; i++) {
                textViews[i].setText("");
            }
        }
    }

    /**
     * Returns an empty string when initStyle has not yet created the EditText.
     */
    public String getPwdText() {
        if (editText != null) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    /**
     * Rounds dp to the nearest pixel for positive values: 42 dp at density 3.0 gives 42 × 3 + 0.5
     * = 126.5, truncated to 126.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Requires initStyle to have run; focus is taken before the soft keyboard is requested for the
     * same EditText.
     */
    public void setFocus(){
        editText.requestFocus();
        editText.setFocusable(true);
        showKeyBord(editText);
    }

    public void showKeyBord(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show even when the request is not user-initiated.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public interface OnTextFinishListener {
         void onFinish(String text);
    }
}
