/*
 * Full-screen transparent dialog that asks the user about their resume. The close icon dismisses
 * it without contacting the server. Either button sends an updateNotice request whose isAdd value
 * comes from the checkbox, then dismisses; the right-now button also opens the resume info screen.
 * context is captured in onAttach and check_agree in onCreateView, and both must be set before a
 * button click reaches closeAndNext.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.UpdateNoteBean;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class NoteDialogFragement extends DialogFragment  {


    private Activity context;
    private CheckBox check_agree;
    private int mToLoginJD = 50053;
    private int mToBindJD = 50054;

    public static NoteDialogFragement getInstance() {

        return new NoteDialogFragement();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so the request and the intent can still use the activity after the dialog itself
        // has been dismissed.
        context = getActivity();
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout is visible
        // over the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(lp);
        getDialog().setCancelable(true);
        // The back key can cancel the dialog, but a tap outside its content cannot.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.note_dialog_, container, false);
        ButterKnife.bind(this,view);

        // Wired by hand rather than through ButterKnife; closing this way skips the updateNotice
        // request.
        view.findViewById(R.id.img_colose).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
        // Looked up directly, not through the binder, which binds no fields for this class.
        check_agree = (CheckBox) view.findViewById(R.id.check_agree);
        return view;
    }
    @OnClick({R.id.right_now_button, R.id.next_tip_button})
    public void onViewClicked(View view) {
        if(CommonUtils.isFastDoubleClick())
            return;
        Intent intent = null;
        switch (view.getId()) {
            case R.id.right_now_button:
                // Both buttons report the checkbox state and dismiss the dialog; only this one
                // also opens the resume info screen.
                closeAndNext();
                intent = new Intent(context, MyResumeBaseInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.next_tip_button:
                closeAndNext();
                break;
        }
    }

    public void closeAndNext() {
        // Unchecked sends isAdd "1" and checked sends isAdd "2"; the request is started before
        // dismiss, so it goes out even as the dialog closes.
        if (!check_agree.isChecked()) {
            getOnresumeFail("1");
        } else {
            getOnresumeFail("2");
        }
        dismiss();
    }

    private void getOnresumeFail(String isAdd) {
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/rest/v1/resumeInfo/updateNotice").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("isAdd", isAdd);
        // 查询参数含 token，只记录地址
        LogJoneUtil.d("TAG=getOnresumeFail=", builder.build().buildUpon().clearQuery().toString());
        // Sent as a GET with the tag "getOnresumeFail" and a response parsed into UpdateNoteBean.
        taskHelper.setTask(new JoneBaseRequestTask(context, builder,
                "getOnresumeFail", Request.Method.GET, UpdateNoteBean.class));
        taskHelper.setCallback(new Callback<UpdateNoteBean, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long count, long speed, Object extra) {

            }

            @Override
            public void onPostExecute(Code retCode, Exception e, UpdateNoteBean data,
                    String extra) {
                // Both branches do nothing, so the server's reply, success or failure, has no
                // effect on the app.
                switch (retCode) {
                    case SUCESS:
                        break;

                    default:
                        break;
                }
            }
        });

        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
