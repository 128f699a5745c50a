/*
 * Shows a full-screen dialog with no title, built from the diaglog_home_good_job layout, whose
 * only wired control is the close image. Tapping it calls the CallBannerName registered through
 * setCurrentClose, if any, and then dismisses the dialog. The back key can cancel the dialog
 * without calling that callback; a touch outside cannot cancel it.
 */
package com.bm.recruit.mvp.view.popularplatform.recruit;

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

import com.bm.recruit.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeGoodJobDialogFragment extends DialogFragment {

    /**
     * May be null; it is set through setCurrentClose and called only from the close image's click.
     */
    CallBannerName CallBanner;
    public static HomeGoodJobDialogFragment getInstance() {
        HomeGoodJobDialogFragment fragment = new HomeGoodJobDialogFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//此处设置去除对话框头，此句一定要放在setView之前
        // 0x000000 has an alpha of 0, so the window background is fully transparent and only the
        // inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();


        // MATCH_PARENT for both width and height makes the window cover the screen; CENTER only
        // matters if the layout is smaller than the window.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wlp);

        // Back cancels the dialog, but touches outside it do not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.diaglog_home_good_job, container, false);
        view.findViewById(R.id.img_colose).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The callback runs only on this path and before dismiss(); a back-key cancel
                // skips it.
                if (CallBanner!=null){
                    CallBanner.callSuccess();
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

     public interface CallBannerName{
        void callSuccess();
    }

    public void setCurrentClose(CallBannerName CallBanner) {
        this.CallBanner = CallBanner;
    }


}
