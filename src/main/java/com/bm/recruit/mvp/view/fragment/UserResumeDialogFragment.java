/*
 * Shows a full-screen, non-cancellable prompt about the user's resume whose images and texts
 * depend on an integer "type" fixed when the dialog is built. getInstance stores that type in the
 * arguments; onCreate picks the window style; onCreateView sets up the window, inflates and binds
 * the views, applies the type-specific look and wires the two buttons. Both buttons report the
 * same type back to an EditUserResume listener, which must be set with setEditUserResume before
 * the user clicks or the clicks do nothing. onDestroyView unbinds the views.
 */
package com.bm.recruit.mvp.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserResumeDialogFragment extends DialogFragment {
    public static final String TEST_TIME_DIALOG_TAG = "test_time_dialog_tag";
    @Bind(R.id.rl_background) RelativeLayout rl_background;
    @Bind(R.id.img_resume_avatar) ImageView imgResumeAvatar;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_content) TextView tvContent;
    @Bind(R.id.btn_edit_resume) TextView btnEditResume;
    @Bind(R.id.img_colose) ImageView imgColose;
    /**
     * Receiver of both button clicks; while it is null the dialog cannot be closed by the user,
     * since cancelling is disabled below.
     */
    private EditUserResume editUserResume;

    public void setEditUserResume(EditUserResume editUserResume) {
        this.editUserResume = editUserResume;
    }

    /**
     * Each method is given the type the dialog was created with, so one listener can serve dialogs
     * built for different screens.
     */
    public interface EditUserResume{
        void edtiResume(int t);

        void colose(int t);

    }

    /**
     * The type goes into the arguments bundle under "type" rather than a field, so it is still
     * there when the fragment is recreated and is read back in onCreateView and in both click
     * handlers.
     */
    public static UserResumeDialogFragment getInstance(int type) {
        UserResumeDialogFragment testTimeFragment = new UserResumeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        testTimeFragment.setArguments(bundle);
        return testTimeFragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be known before the dialog object is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Dialog默认的padding

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Width and height MATCH_PARENT make the window cover the whole screen, which the
        // full-screen background images rely on.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        //用户不能取消
        getDialog().setCancelable(false);
        //点击其他地方不消失
        getDialog().setCanceledOnTouchOutside(false);


        View view = inflater.inflate(R.layout.diaglog_resume_edit, container, false);
        // Binding must happen before the type branch below, which writes to the bound fields.
        ButterKnife.bind(this, view);

        // Type 1 keeps the layout's title, text and button label; types 2 and 4 differ only in the
        // background image, both hiding the title and using the second content text and the "go
        // edit" label. Any other value, for example 3 or 0, keeps the layout's background, hides
        // the title and shows the gold avatar.
        if (getArguments().getInt("type")==1){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_home);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);
        }else if (getArguments().getInt("type")==2){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_onejob);
            tvTitle.setVisibility(View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);
            tvContent.setText(Res.getString(R.string.resume_content_two));
            btnEditResume.setText(Res.getString(R.string.go_edit_resume));
        }else if (getArguments().getInt("type")==4){
            rl_background.setBackgroundResource(R.mipmap.resume_mask_counselor);
            tvTitle.setVisibility(View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_bg);
            tvContent.setText(Res.getString(R.string.resume_content_two));
            btnEditResume.setText(Res.getString(R.string.go_edit_resume));
        }else {
            tvTitle.setVisibility(View.GONE);
            imgResumeAvatar.setBackgroundResource(R.mipmap.icon_user_resume_gold);
            tvContent.setText(Res.getString(R.string.resume_content_two));
        }

        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a listener the tap is ignored and the dialog stays open.
                if (editUserResume!=null){

                    editUserResume.colose(getArguments().getInt("type"));
                }

            }
        });

        btnEditResume.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (editUserResume!=null){

                    // The listener decides what editing means for this type; the dialog does not
                    // dismiss itself here.
                    editUserResume.edtiResume(getArguments().getInt("type"));
                }
            }
        });



        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }
}
