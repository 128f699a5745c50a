/*
 * Full-width sheet pinned to the bottom of the window that lists strings in a vertical
 * RecyclerView and reports the tapped string and its position through
 * BottomDialogItemClickCallBack. The constructor inflates bottom_dialog and sizes the window.
 * setData then installs the list, and a cancel view dismisses the dialog.
 */
package com.bm.recruit.witgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bm.recruit.R;
import com.bm.recruit.adapter.BottomDialogAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BottomDialog extends Dialog {
    private BottomDialogAdapter bottomDialogAdapter;
    private RecyclerView recyclerView;
    private TextView tvCancle;
    private BottomDialogItemClickCallBack mCallBack;

    public BottomDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_dialog);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        tvCancle = (TextView) findViewById(R.id.cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Width MATCH_PARENT, height WRAP_CONTENT and BOTTOM gravity make the dialog span the
        // screen width and sit at the bottom at the height of its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.bg_id_card);
    }

    public void setData(List<String> list) {

        // The adapter is created once and reused across calls, but the item listener is replaced
        // each time so that it captures the latest list. Clicks look up the text in that list by
        // position.
        if (bottomDialogAdapter == null) {
            bottomDialogAdapter = new BottomDialogAdapter(recyclerView);
        }
        bottomDialogAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Without a callback, taps are ignored.
                if (mCallBack != null) {
                    mCallBack.ItemClickCallBack(list.get(position), position);
                }

            }
        });
        recyclerView.setAdapter(bottomDialogAdapter);
        bottomDialogAdapter.setData(list);

    }

    /**
     * Receives the tapped item's text and its index in the list given to setData.
     */
    public interface BottomDialogItemClickCallBack {
        void ItemClickCallBack(String text, int position);
    }

    public BottomDialogItemClickCallBack getmCallBack() {
        return mCallBack;
    }

    public void setmCallBack(BottomDialogItemClickCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


}
